/*
 * Shows a confirmation activity that can appear over the lock screen and wake the display. Back
 * navigation and a tap on the title both save the agreeCheck state under "MAKESHOP_POPUP" and
 * close. Back uses onBackPressed below Android 13 and an OnBackInvokedCallback from 13 on. The
 * confirm button opens MainAuthActivity without saving the checkbox. The callback is registered in
 * onCreate and unregistered in onDestroy, both only on API 33 and up.
 */
package com.melmero.shopping.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import app.binding.ConfirmDialogBinding
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences

class DialogAuthShop : Activity() {

    lateinit var activityAuthDialogBinding : ConfirmDialogBinding

    @get:RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private val invokedCallback : OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private fun backPressEvent(){
        // Saves whatever the checkbox shows at the moment back is pressed.
        AppPreferences(this).putBoolean("MAKESHOP_POPUP", activityAuthDialogBinding.agreeCheck.isChecked)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.setFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )

        activityAuthDialogBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_dialog)
        // Below API 33 this step is skipped and onBackPressed handles back instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )

        // Dark status bar icons over a translucent black status bar.
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.parseColor("#70000000")

        activityAuthDialogBinding.titleText.setOnClickListener {
            // Same save-and-close as backPressEvent.
            AppPreferences(this).putBoolean("MAKESHOP_POPUP", activityAuthDialogBinding.agreeCheck.isChecked)
            finish()
        }

        activityAuthDialogBinding.confirmButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Opening MainAuthActivity does not write the preference.
                var intent =  Intent(this@DialogAuthShop, MainAuthActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onDestroy() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // Same version check as the registration, so it unregisters only a callback that was
            // registered.
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        super.onDestroy()
    }

    // Android 13 미만 버전 뒤로가기 이벤트
    override fun onBackPressed() {
        backPressEvent()
    }
}
