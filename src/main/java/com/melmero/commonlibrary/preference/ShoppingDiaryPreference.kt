/*
 * Stores and reads typed values in one private SharedPreferences file, and the overload used is
 * chosen by the Kotlin type of the default or value passed. The file is fetched through the
 * context on every call, and writes use apply, so they persist asynchronously.
 */
package com.melmero.commonlibrary.preference

import android.app.Activity
import android.content.Context

class ShoppingDiaryPreference(val context: Context) {

    private val PREF_NAME = "com.melmero.shopping"

    fun getValue(key: String, dftValue: String): String? {
        return context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).getString(key, dftValue)
    }

    fun getValue(key: String, dftValue: Int): Int {
        return context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).getInt(key, dftValue)
    }

    fun getValue(key: String, dftValue: Boolean): Boolean {
        return context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).getBoolean(key, dftValue)
    }

    fun getValue(key: String, dftValue: Long): Long {
        return context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).getLong(key, dftValue)
    }

    /**
     * Read a key back with the same type it was written as: put(k, 5L) followed by getValue(k, 0)
     * makes SharedPreferences throw ClassCastException.
     */
    fun put(key: String, value: Boolean) {
        context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    fun put(key: String, value: String) {
        context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
