/*
 * TextWatcher that rewrites an EditText's number with thousands separators as the user types and
 * moves the cursor to the end.
 */
package com.melmero.commonlibrary.presentation.watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

class NumberCommaWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Skips empty text and text longer than 15 characters. Otherwise it strips the commas,
     * reformats the number and writes it back.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // 입력되는 text 에 변화가 있을 시
        if (charSequence.isNullOrEmpty() || charSequence.length > 15)
            return

        charSequence?.let {
            // Without this, setText would call this watcher again and recurse.
            editText.removeTextChangedListener(this) // 리스너 해제

            val formatString = makeComma(it.toString().replace(",", ""))
            editText.setText(formatString)
            editText.addTextChangedListener(this)  // 리스너 재설정

            try {
                editText.setSelection(formatString?.length ?: 0)
            } catch (e: Exception) {
                editText.setSelection(0)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    private fun makeComma(value: String): String? {
        // For example, "1234567" becomes "1,234,567". Text that is not a Long, such as "12a",
        // gives null.
        val parsed = value.toLongOrNull() ?: return null
        val formatter = DecimalFormat("###,###")
        return formatter.format(parsed)
    }
}
