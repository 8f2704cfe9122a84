/*
 * Adapts one lambda into a TextWatcher: only afterTextChanged forwards the edited text, and the
 * before and during callbacks do nothing.
 */
package com.melmero.shopping.ui

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(val textchangeListener: (Editable?) -> Unit): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        textchangeListener.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
