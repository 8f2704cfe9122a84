/*
 * Shows a prompt, even over the lock screen, asking the user to grant this app
 * notification-listener access. The confirm button opens the system listener settings, checks the
 * secure setting for this package, shows a toast if it is absent, and then closes. A tap on the
 * title closes the prompt; if the checkbox is ticked, it first stores a time three days ahead
 * under NOTI_ACCESS_TIME in the alarm preferences. On every resume, the prompt closes itself once
 * preferences report that access is granted.
 */
package com.melmero.smartparcel.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.CheckDialogBinding
import preferences.AppPreferences
import com.melmero.commonlibrary.R
import com.melmero.smartparcel.SmartParcel
import java.util.Calendar

class DialogNotificationAccess : AppCompatActivity() {

    private lateinit var binding: CheckDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_dark_00000000)
        // These flags let the prompt show over the keyguard and wake and hold the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        setContentView(com.melmero.smartparcel.R.layout.activity_noti_access)
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_noti_access)
        binding.confirmButton.setOnClickListener {

            val startIntent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            startActivityForResult(startIntent, 2222)

            val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
            // The setting is a flattened list of component names, so a substring match on the
            // package name finds this app's listener; a null or empty value means none are
            // enabled.
            val enabled = !TextUtils.isEmpty(flat) && flat!!.contains(packageName)
            if (!enabled) {

                Toast.makeText(this, "'스마트택배'를 체크해 주세요.", Toast.LENGTH_SHORT).show()
            }
            finish()
        }

        binding.titleText.setOnClickListener {
            if (binding.agreeCheckBox.isChecked) {
                val app = applicationContext as SmartParcel

                // Don't ask again for three days
                val calendar = Calendar.getInstance()
                // For example, a tap at noon on the 1st stores the millisecond time of noon on the
                // 4th.
                calendar.add(Calendar.DAY_OF_MONTH, 3)
                val date = calendar.time

                app.getAlarmPreferences()
                        .edit()
                        .putLong("NOTI_ACCESS_TIME", date.time)
                        .commit()
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        if (AppPreferences.getInstance().isNotificationAccessGranted()) {
            finish()
        }
    }
}
