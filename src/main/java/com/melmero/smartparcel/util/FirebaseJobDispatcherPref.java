/*
 * Thin wrapper over the "ALARMPREF" SharedPreferences for reading and writing string and boolean
 * values. Each method logs and returns the default, or does nothing, when the preferences object
 * is null. Writes use commit, which blocks until the value is saved.
 */
package com.melmero.smartparcel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melmero.log.SLog;

public class FirebaseJobDispatcherPref {
    private static final String PREF_NAME = "ALARMPREF";

    private SharedPreferences mPref;


    public FirebaseJobDispatcherPref(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        if (mPref == null) {
            SLog.e("SharedPreferences is null");
            return defValue;
        }
        return mPref.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (mPref == null) {
            SLog.e("SharedPreferences is null");
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        if (mPref == null) {
            SLog.e("SharedPreferences is null");
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The overload is chosen by the default's type. Reading a key that was stored with the other
     * type makes SharedPreferences throw ClassCastException.
     */
    public boolean getValue(String key, boolean dftValue) {
        if (mPref == null) {
            SLog.e("SharedPreferences is null");
            return dftValue;

        }
        return mPref.getBoolean(key, dftValue);
    }


}
