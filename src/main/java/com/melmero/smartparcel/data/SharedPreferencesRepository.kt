/*
 * Implements PreferenceRepository as a thin pass-through to the injected SharedPreferences. Reads
 * return the supplied default for absent keys.
 */
package com.melmero.smartparcel.data

import android.content.SharedPreferences
import com.melmero.smartparcel.domain.PreferenceRepository

class SharedPreferencesRepository(private val sharedPreferences: SharedPreferences) : PreferenceRepository {
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    /**
     * Each put opens its own editor and calls apply(), so the value is visible to reads at once
     * while the disk write happens in the background.
     */
    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
}
