/*
 * Shows a confirmation popup telling the user that order collection and delivery alerts for a shop
 * will stop. The shop code and name arrive as intent extras. Back navigation hits empty callbacks,
 * so the popup closes only through its two buttons. Confirming publishes a DisconnectShop event
 * with the shop code on the shared Rx bus. Closing publishes nothing.
 */
package com.melmero.shopping.presentation.shoplist

import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.ConfirmDialogBaseBinding
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.shopping.R

class PopupShopDisconnect : NewBaseActivity() {
    private lateinit var binding: ConfirmDialogBaseBinding
    // 뒤로가기를 막는다
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
        }
    }
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.popup_disconnect_shop)

        val shopCode = intent.getStringExtra("shopCode")
        val shopName = intent.getStringExtra("shopName")
        // A missing shopName extra is interpolated as the text null.
        binding.messageText.text =  "'$shopName' 주문내역의\n수집 및 배송조회 알림이 중단됩니다."
        // API 33+ also registers on OnBackInvokedDispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback. Every version uses the lifecycle-bound
        // OnBackPressedDispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.confirmButton.setOnClickListener {
            // finish() only marks the activity to close, so the bus event after it is still
            // published before the listener returns.
            finish()
            // shopCode를 이벤트로 발생해서 넘겨준다.
            CommonRxBus.publish(CommonRxEvent.DisconnectShop(shopCode ?: ""))
        }
    }
}
