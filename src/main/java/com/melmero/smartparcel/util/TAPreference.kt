/*
 * Wraps one private SharedPreferences file with typed get and put overloads for String, Int, Long
 * and Boolean. The overload is chosen by the type of the default or value, so getValue("k", 0)
 * reads an Int and getValue("k", 0L) reads a Long. Each call fetches the preferences afresh from
 * the context, and writes commit synchronously.
 */
package com.melmero.smartparcel.util

import android.content.Context

class TAPreference(private val mContext: Context) {
    private val PREF_NAME = "com.melmero.trendsave"

    fun getValue(key: String, dftValue: String): String? {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The default is also returned when the key holds another type, because the typed getter
        // then throws ClassCastException; all four getters handle this the same way.
        try {
            return sd.getString(key, dftValue)
        } catch (e: Exception) {
            return dftValue
        }

    }

    fun put(key: String, value: String) {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val prefEditor = sd.edit()
        prefEditor.putString(key, value)
        // commit() blocks until the change is written and its success result is not used; a later
        // getValue sees the new value.
        prefEditor.commit()
    }

    fun remove(key: String) {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val prefEditor = sd.edit()
        prefEditor.remove(key)
        // Removing a key that is not there changes nothing, and a later getValue returns its
        // default.
        prefEditor.commit()
    }

    fun getValue(key: String, dftValue: Int): Int {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        try {
            return sd.getInt(key, dftValue)
        } catch (e: Exception) {
            return dftValue
        }

    }

    fun getValue(key: String, dftValue: Long): Long {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        try {
            return sd.getLong(key, dftValue)
        } catch (e: Exception) {
            return dftValue
        }

    }

    fun put(key: String, value: Boolean) {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val prefEditor = sd.edit()
        prefEditor.putBoolean(key, value)
        prefEditor.commit()
    }

    fun getValue(key: String, dftValue: Boolean): Boolean {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        try {
            return sd.getBoolean(key, dftValue)
        } catch (e: Exception) {
            return dftValue
        }

    }

    fun put(key: String, value: Int) {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val prefEditor = sd.edit()
        prefEditor.putInt(key, value)
        prefEditor.commit()
    }

    fun put(key: String, value: Long) {
        val sd = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val prefEditor = sd.edit()
        prefEditor.putLong(key, value)
        prefEditor.commit()
    }
}
