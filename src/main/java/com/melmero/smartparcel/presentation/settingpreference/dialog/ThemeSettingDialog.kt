/*
 * Lets the user choose between following the system theme, a light theme and a dark theme. The
 * current setting is read from SmartParcelThemePreference to pre-check one radio button. Every
 * radio click publishes an AppThemeSettingDialog event with that Theme's typeValue straight away,
 * and the confirm button only closes the dialog.
 */
package com.melmero.smartparcel.presentation.settingpreference.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.databinding.DarkModeSettingDialogBinding
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class ThemeSettingDialog : DialogFragment() {
    /**
     * typeValue is the integer carried in the RxBus event: 0 for system, 1 for light and 2 for
     * dark.
     */
    enum class Theme(val typeValue: Int) {
        SYSTEM(0),
        LIGHT(1),
        DARK(2)
    }

    /**
     * The system-theme flag is checked first, so it wins even when the custom dark flag is also
     * set, and anything else counts as light. activity!! throws if the fragment is not attached.
     */
    private fun initValue(): Theme {
        val prefs = SmartParcelThemePreference(activity!!)
        return when {
            prefs.useSystemTheme() -> Theme.SYSTEM
            prefs.isCustomDarkTheme() -> Theme.DARK
            else -> Theme.LIGHT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val builder = AlertDialog.Builder(activity)

        val view = DarkModeSettingDialogBinding.inflate(activity.layoutInflater)

        // The radios map in reverse order: the third is SYSTEM, the second LIGHT and the first
        // DARK.
        when (initValue()) {
            Theme.SYSTEM -> view.thirdRadio.isChecked = true
            Theme.LIGHT -> view.secondRadio.isChecked = true
            Theme.DARK -> view.firstRadio.isChecked = true
        }

        view.thirdRadio.setOnClickListener {
            RxBus.publish(RxEvent.AppThemeSettingDialog(Theme.SYSTEM.typeValue))
        }
        view.secondRadio.setOnClickListener {
            RxBus.publish(RxEvent.AppThemeSettingDialog(Theme.LIGHT.typeValue))
        }
        view.firstRadio.setOnClickListener {
            RxBus.publish(RxEvent.AppThemeSettingDialog(Theme.DARK.typeValue))
        }

        builder.setView(view.root)
            .setTitle(getString(R.string.theme_setting_dialog_title))
            .setPositiveButton(activity.getString(R.string.positive_btn_confirm)) { dialog, _ ->
                dialog.dismiss()
            }
        // Back presses and outside touches do not close the dialog, so it can only be left through
        // the confirm button.
        isCancelable = false
        return builder.create()
    }
}
