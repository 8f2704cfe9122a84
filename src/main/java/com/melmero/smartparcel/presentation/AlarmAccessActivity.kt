/*
 * Shows a screen over the lock screen that asks the user to allow exact-alarm scheduling.
 * Confirming opens the system settings and sets a flag, and onResume then ends the flow when the
 * user returns. Tapping the title ends the flow directly. Either way, AlarmAccessFinished is
 * published on RxBus before the screen closes.
 */
package com.melmero.smartparcel.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.CheckableItemBinding
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class AlarmAccessActivity : Activity() {

  private lateinit var binding: CheckableItemBinding

  private var goRequestAlarmSettingScreen: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Reset on every creation so the onResume that follows launch does not close the screen before
    // the user acts.
    goRequestAlarmSettingScreen = false
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.addFlags(
      WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
          WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
          WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
          WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )
    window.setFlags(
      WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
      WindowManager.LayoutParams.FLAG_BLUR_BEHIND
    )

    binding = DataBindingUtil.setContentView(this, R.layout.view_alarm_access)

    binding.confirmButton.setOnClickListener {
      goRequestAlarmSettingScreen = true

      val intent = Intent()
      intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
      startActivity(intent)
    }

    binding.titleView.setOnClickListener {
      // The preference is written only when the box is ticked. An unticked box leaves any earlier
      // value unchanged.
      if (binding.checkBox.isChecked) {
        (applicationContext as SmartParcel).getAlarmPreferences().edit()
          .putBoolean("ALARM_PERMISSION_DIALOG", true)
          .apply()
      }
      RxBus.publish(RxEvent.AlarmAccessFinished())

      finish()
    }
  }

  override fun onResume() {
    super.onResume()

    // Set only after settings were opened. Returning from settings finishes the flow without
    // checking whether access was granted.
    if (goRequestAlarmSettingScreen) {
      RxBus.publish(RxEvent.AlarmAccessFinished())

      finish()
    }
  }
}
