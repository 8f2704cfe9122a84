/*
 * Stores and reads string, int, long and boolean values in one private SharedPreferences file,
 * through a lazily created shared instance. Each call opens the file by name. Writes use apply, so
 * the in-memory value changes at once and the disk write happens later. Reads return the caller's
 * default when the key is missing, or when the stored value is of another type and the read
 * throws.
 */
package com.melmero.smartparcel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    public final static String PREF_INTRO_USER_AGREEMENT = "PREF_USER_AGREEMENT";

    public final static String PREF_MAIN_VALUE = "PREF_MAIN_VALUE";


    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile MyPreference preference;
    private Context mContext = null;

    private final String PREF_NAME = "com.melmero.smartparcel.halibut";

    private MyPreference(Context context) {
        mContext = context;
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * waiting threads from both creating one; the first caller's context is kept.
     */
    static public MyPreference getInstance(Context context) {
        if (preference == null) {
            synchronized (MyPreference.class) {
                if (preference == null)
                    preference = new MyPreference(context);
            }
        }
        return preference;
    }

    public String getValue(String key, String value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            // Example: after put(key, 5), getValue(key, "x") throws ClassCastException, which is
            // caught here, so the call returns "x".
            return pref.getString(key, value);
        } catch (Exception e) {
            return value;
        }
    }

    public void put(String key, String value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void remove(String key) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove(key);
        edit.apply();
    }

    public int getValue(String key, int value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            return pref.getInt(key, value);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * The overload is picked by the default's type: getValue(key, 0) reads an int and
     * getValue(key, 0L) reads a long, so a value saved with put(key, 7) read as a long falls back
     * to the default.
     */
    public long getValue(String key, long value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            return pref.getLong(key, value);
        } catch (Exception e) {
            return value;
        }
    }

    public void put(String key, boolean value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public boolean getValue(String key, boolean dftValue) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            return pref.getBoolean(key, dftValue);
        } catch (Exception e) {
            return dftValue;
        }
    }

    public void put(String key, int value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void put(String key, long value) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.apply();
    }

}
