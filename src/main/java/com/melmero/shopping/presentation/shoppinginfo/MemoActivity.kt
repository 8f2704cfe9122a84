/*
 * Lets the user write or edit a memo and hands the result back by publishing a ModifyMemo event on
 * CommonRxBus before finishing, rather than through an activity result. onCreate reads the "memo"
 * and "isModify" extras, prefills the input only when editing a non-empty memo, and wires the
 * save, cancel, touch and text listeners. The transparent flag, set by onCreate and by the text
 * watcher, drives the save button's look and whether it can be clicked. In modify mode an options
 * menu offers delete, which after confirmation publishes an empty memo.
 */
package com.melmero.shopping.presentation.shoppinginfo

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.shopping.R
import com.melmero.shopping.ui.BaseActionBarActivity
import app.binding.MemoLayoutBinding
import kotlin.properties.Delegates

class MemoActivity : BaseActionBarActivity() {
    lateinit var binding: MemoLayoutBinding
    private var isModifyMode: Boolean = false
    /**
     * The observer runs on every assignment, even when the value is unchanged, and restyles the
     * memo text and save button. The initial false triggers nothing, so the layout's own styling
     * shows until the first assignment. It reads binding, so it must not be assigned before
     * onCreate sets binding.
     */
    private var transparent: Boolean by Delegates.observable(false) { _, _, _ ->
        with(binding.storeMemoText) {
            if (transparent) {
                setTextColor(ContextCompat.getColor(this@MemoActivity,
                    com.melmero.commonlibrary.R.color.color_dark_ffffff_btn_disable_text))
                binding.storeMemoButton.background = ContextCompat.getDrawable(this@MemoActivity,
                    com.melmero.commonlibrary.R.drawable.bg_round_12_keycolor_transp_20 )
            } else {
                setTextColor(ContextCompat.getColor(this@MemoActivity,
                    com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change))

                binding.storeMemoButton.background = ContextCompat.getDrawable(this@MemoActivity,
                    com.melmero.commonlibrary.R.drawable.bg_round_radius_12_keycolor )

            }
        }
    }

    /**
     * Saving and deleting both go through here, so the event is always published before the
     * activity closes. Delete sends an empty string.
     */
    private fun finishWithRxEvent(memoValue: String) {
        CommonRxBus.publish(CommonRxEvent.ModifyMemo(memoValue))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo)

        title = getString(com.melmero.commonlibrary.R.string.title_memo_activity)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        // 액션바 처리
        setMyActionBar(supportActionBar)

        // A missing extra becomes an empty string, so a new memo and an empty edit both take the
        // else branch below.
        val memoText = intent.getStringExtra("memo")?: ""
        isModifyMode = intent.getBooleanExtra("isModify", false)

        if (isModifyMode && memoText.isNotEmpty()) {
            binding.memoInput.setText(memoText)
        } else {
            // For example, opening with isModify=true and memo="" leaves the input empty and the
            // save button dimmed.
            transparent = true
        }

        // 저장하기 버튼
        binding.storeMemoButton.setOnClickListener {
            finishWithRxEvent(binding.memoInput.text.toString())
        }
        // This must run after the branch above so that it reflects the transparent value just
        // chosen.
        binding.storeMemoButton.isClickable = !transparent

        // 취소 버튼
        binding.cancelButton.setOnClickListener {
            finish()
        }

        // 부모 뷰가 memo의 touch event를 가로채지 않도록 처리
        binding.memoInput.setOnTouchListener { v: View, event: MotionEvent ->
            if (v.id == R.id.memo) {
                // While a finger is down, the parent is told not to intercept, so the input can
                // scroll its own text. On ACTION_UP that request is released again.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer-index bits, so the comparison with ACTION_UP also
                // holds for multi-touch events.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the input still handles focus,
            // cursor and scrolling itself.
            false
        }

        binding.memoInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is ignored, leaving the button state as it was.
                s?: return
                // Typing text and then deleting every character dims and disables save again. A
                // single space counts as non-empty and enables it.
                if (s.isEmpty()) {
                    transparent = true
                    binding.storeMemoButton.isClickable = false
                } else {
                    transparent = false
                    binding.storeMemoButton.isClickable = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The delete item is inflated only in modify mode.
        if (isModifyMode) menuInflater.inflate(R.menu.shop_menu_memo, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete_memo -> {
                showMemoDeleteDialog()
            }
        }
        // The superclass is still called after delete is handled, so its handling of other items
        // is kept.
        return super.onOptionsItemSelected(item)
    }

    private fun showMemoDeleteDialog() {
        // Confirming publishes an empty memo as the deletion signal and closes the activity. The
        // negative button only dismisses the dialog and keeps the editor open.
        AlertDialog.Builder(this)
            .setMessage(getString(com.melmero.commonlibrary.R.string.delete_memo_msg))
            .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_ok)) { dialog, which ->
                finishWithRxEvent("")
            }
            .setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_negative)) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
}
