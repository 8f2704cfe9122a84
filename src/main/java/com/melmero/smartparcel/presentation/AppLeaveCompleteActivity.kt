/*
 * Shows a full-screen confirmation that may appear over the lock screen and wake the display.
 * Every way out runs backPressEvent: the confirm button, onBackPressed, and on API 33+ a platform
 * back callback. backPressEvent publishes AccountDrop(true) on RxBus, then finishes with no
 * animation. The platform callback is kept so onDestroy can unregister it.
 */
package com.melmero.smartparcel.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.window.OnBackInvokedCallback

import androidx.databinding.DataBindingUtil

import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import app.databinding.PermissionBinding

class AppLeaveCompleteActivity : Activity() {

    /**
     * Stays null below API 33, where back arrives through onBackPressed instead.
     */
    private var backCallback: OnBackInvokedCallback? = null

    private fun backPressEvent() {
        RxBus.publish(RxEvent.AccountDrop(true))
        overridePendingTransition(0,0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        val binding = DataBindingUtil.setContentView<PermissionBinding>(this, R.layout.dialog_leave_complete)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            val callback = OnBackInvokedCallback { backPressEvent() }
            backCallback = callback
            onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback)
        }

        // Set during creation, so every exit path returns result code 1000.
        setResult(1000)

        binding.permissionConfirm.setOnClickListener{
            backPressEvent()
        }
    }

    /**
     * super is skipped because the default would finish without publishing the AccountDrop event.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        backPressEvent()
    }

    override fun onDestroy() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            backCallback?.let { onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
            backCallback = null
        }
        super.onDestroy()
    }
}
