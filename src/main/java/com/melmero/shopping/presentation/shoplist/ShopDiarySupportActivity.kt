/*
 * Runs a form where the user names a shopping mall, optionally gives its URL, picks a monthly
 * shopping frequency and sends a support request. The text watchers and the frequency popup each
 * rebuild the immutable supportEntity, and its observable delegate restyles and enables or
 * disables the send button on every assignment. Tapping send shows a Lottie overlay and passes the
 * current entity to the view model. The sendSupportResult observer hides the overlay and shows a
 * snackbar, and on success it also clears the form. onCreate must create the binding and view
 * model before initView and setObserver run, because both use them.
 */
package com.melmero.shopping.presentation.shoplist

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.AbstractShopRegisterBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.google.android.material.snackbar.Snackbar
import com.melmero.shopping.data.ShopDiaryShopRequestDataRepository
import com.melmero.shopping.domain.usecase.SendShopSupportRequestUseCase
import com.melmero.shopping.ui.BaseActionBarActivity
import kotlin.properties.Delegates

class ShopDiarySupportActivity : BaseActionBarActivity() {

    /**
     * A frequency of -1 means no frequency has been picked yet. mallUrl plays no part in enabling
     * the send button.
     */
    private data class SupportData(
        val mallName: String,
        val mallUrl: String,
        val frequency: Int,
    )


    lateinit var binding: AbstractShopRegisterBinding
    private lateinit var viewModel: ShopDiarySupportVm
    /**
     * The callback reads binding, so it must not fire before setContentView. It runs on every
     * assignment, even when the value is equal. Example: ("Shop", "", -1) leaves the button
     * disabled, and picking the third popup item gives frequency 3, which enables it.
     */
    private var supportEntity: SupportData by Delegates.observable(SupportData("", "", -1)) { property, oldValue, newValue ->
        if (newValue.mallName.isNotEmpty()
            && newValue.frequency > -1
        ) {
            binding.txtSend.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_non_change))
            binding.btnSend.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
            binding.btnSend.isEnabled = true
        } else {
            binding.txtSend.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_btn_disable_text))
            binding.btnSend.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
            binding.btnSend.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.activity_shop_support_request)
        viewModel = ShopDiarySupportVm(
            SendShopSupportRequestUseCase(
                ShopDiaryShopRequestDataRepository.getInstance()
            )
        )
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        initView()
        setObserver()
        // Setting the initial value does not invoke the callback, so this assignment applies the
        // disabled styling once binding exists.
        supportEntity = SupportData("", "", -1)

    }

    private fun setObserver() {
        viewModel.sendSupportResult.observe(this) {
            binding.layoutLottie.visibility = View.GONE
            // A false result leaves the fields untouched so the user can resend the same input.
            if (!it) {
                val errorSnackBar = Snackbar.make(
                    this, binding.root,
                    "오류가 발생하였습니다. 잠시 후 다시 이용해주세요.", Snackbar.LENGTH_INDEFINITE
                ).setAction("닫기") {

                }

                val messageTextView =
                    errorSnackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                messageTextView?.typeface = CommonFunction.getFontNomal(this)

                val commitTextView =
                    errorSnackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
                commitTextView?.typeface = CommonFunction.getFontNomal(this)

                errorSnackBar.show()
            } else {
                // Clearing editShop and editUrl fires their afterTextChanged watchers, which store
                // empty strings. editFrequency has no watcher, which is why the entity is still
                // reset explicitly below to bring frequency back to -1.
                binding.editUrl.setText("")
                binding.editShop.setText("")
                binding.editFrequency.setText("")
                supportEntity = SupportData("", "", -1)
                val errorSnackBar = Snackbar.make(
                    this, binding.root,
                    "전송이 완료되었습니다.", Snackbar.LENGTH_INDEFINITE
                ).setAction("닫기") {

                }
                val messageTextView =
                    errorSnackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                messageTextView?.typeface = CommonFunction.getFontNomal(this)

                val commitTextView =
                    errorSnackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
                commitTextView?.typeface = CommonFunction.getFontNomal(this)
                errorSnackBar.show()
            }
        }
    }

    private fun initView() {
        binding.lottieView.imageAssetsFolder = "images"
        binding.layoutLottie.visibility = View.GONE

        binding.editShop.addTextChangedListener(object : TextWatcher {
            // Before each edit, the app bar collapses and the content scrolls down by 1000 pixels.
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.appBarLayout.setExpanded(false)
                binding.rootScrollView.smoothScrollBy(0, 1000)
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The name is trimmed, so a name made only of spaces counts as empty and keeps the
                // button disabled.
                supportEntity =
                    SupportData(editable?.toString()?.trim() ?: "", supportEntity.mallUrl, supportEntity.frequency)
            }
        })

        binding.editUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.appBarLayout.setExpanded(false)
                binding.rootScrollView.smoothScrollBy(0, 1000)
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The URL is stored trimmed but is not required, so an empty URL can still be
                // sent.
                supportEntity =
                    SupportData(supportEntity.mallName, editable?.toString()?.trim() ?: "", supportEntity.frequency)
            }
        })

        binding.inputFrequency.setEndIconOnClickListener {
            showFrequencyPopup()

        }
        // Only ACTION_UP opens the popup and consumes the event. Other actions return false and
        // fall through to the default handling.
        binding.editFrequency.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    showFrequencyPopup()
                    true
                }
                else -> {
                    false
                }
            }

        }

        // The button can only be tapped while the delegate has enabled it, so mallName is
        // non-empty and frequency is between 1 and 5 here.
        binding.btnSend.setOnClickListener {
            binding.layoutLottie.visibility = View.VISIBLE
            val userId = CommonFunction.getUserId(this)
            viewModel.sendShopSupportRequest(
                userId,
                supportEntity.mallName,
                supportEntity.mallUrl,
                supportEntity.frequency
            )
        }

    }

    private fun showFrequencyPopup() {
        val view = binding.inputFrequency
        // The popup is anchored to the frequency input layout, whether it is opened from the end
        // icon or from a tap on the field.
        val popup = PopupMenu(this, view)
        // Menu item ids start at 1 and are stored as the selected frequency
        listOf("월 평균 2회 미만", "월 평균 3~5회", "월 평균 6~10회", "월 평균 11회~20회", "월 평균 21회 이상").forEachIndexed { index, s ->
            val spannable = SpannableString(s)
            spannable.setSpan(
                CommonFunction.getFontNomalSpan(this),
                0,
                spannable.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The id is index + 1, so the five options map to frequencies 1 through 5. For
            // example, the last option, at index 4, gets id 5.
            popup.menu.add(0, index + 1, 0, spannable)
        }
        popup.setOnMenuItemClickListener {
            // The title is the styled SpannableString, so the field shows the option text with the
            // same font span.
            binding.editFrequency.setText(it.title)
            // The chosen item id becomes the frequency that is later sent, and this assignment
            // re-runs the button-state check.
            supportEntity = SupportData(supportEntity.mallName, supportEntity.mallUrl, it.itemId)
            true
        }
        popup.show()
    }
}
