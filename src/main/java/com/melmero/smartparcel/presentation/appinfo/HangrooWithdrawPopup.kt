/*
 * Shows a screen for withdrawing from a shop's terms and, on confirmation, asks HangrooCustomerVm
 * to set the term value to "N" for the shop code passed in the intent. onCreate inflates the
 * layout, builds the view model with a ShopLoginUseCase, registers the observer and then wires the
 * two buttons. The observer reports the outcome through CommonRxBus and closes the screen whether
 * the update succeeded or failed.
 */
package com.melmero.smartparcel.presentation.appinfo

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractWithdrawDialogBinding
import com.melmero.commonlibrary.CommonFunction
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
import com.melmero.shopping.presentation.hangroo.HangrooCustomerVm
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.smartparcel.R

class HangrooWithdrawPopup : NewBaseActivity() {

    private lateinit var binding: AbstractWithdrawDialogBinding
    private lateinit var viewModel : HangrooCustomerVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_hangroo_withdraw_term)
        val userId = CommonFunction.getUserId(this)
        val phoneNo = CommonFunction.getPhoneNo(this)
        // A missing shopCode extra becomes an empty string instead of null.
        val shopCode = intent.getStringExtra("shopCode") ?: ""

        viewModel = HangrooCustomerVm(
            ShopLoginUseCase(
                ShoppingDiaryManager.getAccountDBAdapter(),
                HangrooDataRepository(),
                ShoppingCoreInfoWrapper.getInstance(false),
                ShopCategoryConfig.getInstance(),
                ErrorRepository.getInstance(),
                AppPreferences(this)
            )
        )

        // Must run after viewModel is assigned above, because it reads the lateinit property.
        setObserver()

        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnWithdraw.setOnClickListener {
            // Read at click time rather than in onCreate, and a null id is sent as an empty
            // string.
            val customerId = CommonFunction.getHangrooCustomerId(this)
            viewModel.updateTerm(shopCode, customerId ?: "", "N", userId, phoneNo)
        }

    }

    private fun setObserver() {
        with(viewModel) {
            updateTerm.observe(this@HangrooWithdrawPopup, {
                SLog.e("viewModel.updateTerms : $it")
                // A non-empty first element counts as success; otherwise the second element is
                // passed on as the failure message.
                if (it.first.isNotEmpty()) { // 성공
                    CommonRxBus.publish(CommonRxEvent.ReloadHangrooTerm())
                    finish()
                } else {
                    CommonRxBus.publish (
                        CommonRxEvent.ShowFailedUpdateTermSnackbar(
                            it.second
                        )
                    )
                    finish()
                }
            })
        }
    }
}
