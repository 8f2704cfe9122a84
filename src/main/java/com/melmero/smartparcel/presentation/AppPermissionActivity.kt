/*
 * Shows a full-screen panel in one of two modes, chosen by the "inapp" extra. In-app mode shows
 * iconFirst, and its button only closes the screen. Otherwise it shows a permission image picked
 * by API level, and its button saves APP_PERMISSION_DIALOG as true in alarmPreferences before
 * closing. Both modes, and back presses from either dispatcher, end in backPressEvent. That method
 * publishes ClosePermission only outside in-app mode, then finishes with no animation.
 */
package com.melmero.smartparcel.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.window.OnBackInvokedCallback

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import app.databinding.ActionButtonBinding

class AppPermissionActivity : AppCompatActivity() {
    /**
     * Set from the intent in onCreate; a missing extra counts as false.
     */
    private var isInapp = false


    /**
     * Lazy, so each callback object is created only when it is first registered in onCreate.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * In-app closes publish nothing, so ClosePermission subscribers only hear about the permission
     * panel.
     */
    internal fun backPressEvent() {
        if(!isInapp) {
            RxBus.publish(RxEvent.ClosePermission())
        }
        finish()
        // Called right after finish to turn off the exit transition.
        overridePendingTransition(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInapp = intent.getBooleanExtra("inapp",false)

        // Dark status bar icons are requested because the status bar color is set to a transparent
        // resource next.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_dark_00000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        val binding = DataBindingUtil.setContentView<ActionButtonBinding>(this, com.melmero.smartparcel.R.layout.activity_app_permission)

        // The platform dispatcher on API 33+ calls its handler only when the manifest sets
        // enableOnBackInvokedCallback, so the AndroidX dispatcher's is added on every version.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            onBackInvokedDispatcher.registerOnBackInvokedCallback(0, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        if(isInapp){
            val image = resources.getDrawable(com.melmero.smartparcel.R.drawable.inapp_renewal, null)
            binding.iconSecond.visibility = View.GONE
            binding.iconFirst.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener{
                backPressEvent()
            }
        } else {
            // API 33 and above get the sdk33 image; older versions get the sdk32 one.
            val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resources.getDrawable(com.melmero.smartparcel.R.mipmap.bg_permission_sdk33, null)
            } else {
                resources.getDrawable(com.melmero.smartparcel.R.mipmap.bg_permission_sdk32, null)
            }

            binding.iconSecond.setImageDrawable(image)
            binding.iconSecond.visibility = View.VISIBLE
            binding.iconFirst.visibility = View.GONE
            binding.actionButton.setOnClickListener {
                val app = (applicationContext as SmartParcel)
                // apply() writes asynchronously, and the flag is saved only when the button is
                // tapped, not on back presses.
                app.alarmPreferences.edit().putBoolean("APP_PERMISSION_DIALOG", true).apply()

                backPressEvent()
            }
        }
    }
}
