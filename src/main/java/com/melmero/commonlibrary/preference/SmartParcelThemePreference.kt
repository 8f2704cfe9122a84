/*
 * Keeps three theme settings as booleans in a private SharedPreferences file opened once at
 * construction: whether to follow the system theme, a manual dark flag and a pending
 * view-recreation flag. isDarkModeActive combines them: when the system theme is followed it asks
 * the platform, and otherwise it returns the manual flag.
 */
package com.melmero.commonlibrary.preference

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.melmero.log.SLog

class SmartParcelThemePreference(private val context: Context) {
    private val PREF_NAME = "SmartParcelTheme"
    private val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private val IS_DARK_MODE = "IS_DARK_MODE"
    private val USE_SYS_THEME = "USE_SYS_THEME"
    private val RECREATE_VIEW = "RECREATE_VIEW"

    val isDarkModeActive: Boolean
        get() {
            var activate = false
            // Below API 29 (Q) the result stays false whatever is stored.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if(useSystemTheme()) {
                    // API 30 and up read the configuration's isNightModeActive. API 29 falls back
                    // to UiModeManager, where only MODE_NIGHT_YES counts, so MODE_NIGHT_AUTO
                    // yields false.
                    activate =  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        context.resources.configuration.isNightModeActive
                    } else {
                        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                        uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
                    }
                } else {
                    activate = isCustomDarkTheme()
                }
            }
            SLog.d("SmartParcelThemePref isDarkModeActive : $activate")
            return activate
        }

    fun useSystemTheme(): Boolean {
        // Defaults to true, so the system theme is followed until setUseSystemTheme(false) has
        // been stored.
        return pref.getBoolean(USE_SYS_THEME, true)
    }

    fun setIsCustomDarkTheme(value: Boolean) {
        pref.edit().putBoolean(IS_DARK_MODE, value).apply()
    }

    fun isCustomDarkTheme(): Boolean {
        return pref.getBoolean(IS_DARK_MODE, false)
    }

    fun setUseSystemTheme(value: Boolean) {
        pref.edit().putBoolean(USE_SYS_THEME, value).apply()
    }

    fun isRecreateView(): Boolean {
        return pref.getBoolean(RECREATE_VIEW, false)
    }

    fun setRecreateView(value: Boolean) {
        pref.edit().putBoolean(RECREATE_VIEW, value).apply()
    }
}
