/*
 * Activity shown as a popup that collects a code and a term agreement for the shop and login id
 * passed in the intent, then sends them through HangrooCustomerVm. The agree button is enabled
 * only while the code field is non-empty and the checkbox is checked, and both the code property's
 * observer and the checkbox stream recompute this. The view model's result either shows an error
 * under the field or publishes a DoCrawling event with the returned value and closes the popup.
 * Back, close and system back all publish DoCrawling with an empty string and close.
 */
package com.melmero.shopping.presentation.hangroo

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import app.binding.CompanyCodeBinding
import kotlin.properties.Delegates
import reactive.CheckedChangesHelper.checkedChanges

class HangrooCustomerPopup : NewBaseActivity() {
    private var shopLoginId : String? = null
    private var shopCode : String? = null
    lateinit var binding : CompanyCodeBinding
    private lateinit var viewModel : HangrooCustomerVm
    /**
     * Registered on every version. API 33+ also registers on OnBackInvokedDispatcher in onCreate.
     */
    var backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressEvent()
        }
    }

    /**
     * A success sends DoCrawling with a non-empty value, so subscribers can tell this exit from a
     * success by the empty string.
     */
    private fun backPressEvent() {
        CommonRxBus.publish( CommonRxEvent.DoCrawling("") )
        finish()
    }

    /**
     * Text colour, background and enabled flag change together and must match enableAgreeButton.
     */
    fun disableAgreeButton() {
        binding.agreeText.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_btn_disable_text))
        binding.agreeButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
        binding.agreeButton.isEnabled = false
    }

    fun enableAgreeButton() {
        binding.agreeText.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_non_change))
        binding.agreeButton.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
        binding.agreeButton.isEnabled = true
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Runs on every assignment, even of the same value, and changes the button only while the box
     * is checked, since the checkbox handler already disables it when unchecked. For example, with
     * the box checked, typing "a" enables the button and deleting it disables it again. An actual
     * change also clears the error and masks the input again, undoing the reveal made by the error
     * observer.
     */
    private var hangrooCode by Delegates.observable("") { prop, old, new ->
        if (new.isEmpty()) {
            if (binding.checkTerm.isChecked)
                disableAgreeButton()
        } else {
            if (binding.checkTerm.isChecked)
                enableAgreeButton()
        }
        if (old != new) {
            binding.codeLayout.error = null
            binding.errorText.visibility = View.INVISIBLE

            val editText = binding.codeInput
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation is swapped.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: the observable delegate and the button helpers all read binding.
        binding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.layout_hangroo_popup)
        // API 33 and later also register on OnBackInvokedDispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback. Both paths end in backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                backPressEvent()
            }
        }
        // Tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Either extra may be missing; the agree tap then sends empty strings in their place.
        shopCode = intent.getStringExtra("shopCode")
        shopLoginId = intent.getStringExtra("shopLoginId")

        viewModel = HangrooCustomerVm(
            ShopLoginUseCase(
                ShoppingDiaryManager.getAccountDBAdapter(),
                HangrooDataRepository(),
                ShoppingCoreInfoWrapper.getInstance(false),
                ShopCategoryConfig.getInstance(),
                ErrorRepository.getInstance(),
                AppPreferences(this@HangrooCustomerPopup)
            )
        )

        // Called only after viewModel is assigned, because it observes viewModel.updateTerm.
        setObserver()

        // INVISIBLE keeps the view's space reserved, so showing it later does not move other
        // views.
        binding.errorText.visibility = View.INVISIBLE

        // Read once here and reused for every agree tap.
        val userId = CommonFunction.getUserId(this)
        val phoneNo = CommonFunction.getPhoneNo(this)
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, which still runs the delegate and
                // disables the button when the box is checked.
                hangrooCode = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Every check or uncheck clears focus and hides the keyboard first; checking enables the
        // button only if a code has already been typed.
        checkedChanges(binding.checkTerm)
            .observe { checked ->
                //임의로 체크/체크해제 한 경우
                binding.codeInput.clearFocus()
                hideKeyboard()

                if(checked) {
                    binding.checkTerm.setBackgroundResource(R.drawable.ic_checked_keycolor)
                    if(hangrooCode.isNotEmpty())
                        enableAgreeButton()
                    else
                        disableAgreeButton()
                } else {
                    binding.checkTerm.setBackgroundResource(R.drawable.ic_baseline_check_circle_outline_9e9e9e)
                    disableAgreeButton()
                }
            }
        binding.closeButton.setOnClickListener {
            backPressEvent()
        }

        binding.agreeButton.setOnClickListener {
            // The button is enabled only when the box is checked and a code is present; "Y" is
            // sent as the agreement value together with the ids read in onCreate.
            viewModel.updateTerm(shopCode ?: "", shopLoginId ?: "", hangrooCode, "Y", userId, phoneNo)
        }
    }

    private fun setObserver() {

        // The first value of the pair is the result and the second is a message. An empty first
        // value means failure: the message plus a fixed suffix is shown as the field error. Any
        // other value is published as DoCrawling, and the popup closes.
        viewModel.updateTerm.observe(this, Observer {
            SLog.e("viewModel.updateTerms : " + it)

            when(it.first.length) {
                0 -> {
                    binding.errorText.visibility = View.VISIBLE
                    binding.codeLayout.error = it.second + ". 다시 입력해주세요."

                    val editText = binding.codeInput
                    // Shows the typed code in plain text so it can be corrected; the next edit
                    // masks it again through the hangrooCode observer.
                    editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    editText.setSelection(editText.text?.length ?: 0)
                }
                else -> {
                    CommonRxBus.publish( CommonRxEvent.DoCrawling(it.first) )
                    finish()
                }
            }
        })
    }
}
