/*
 * Wraps Android SharedPreferences with typed getters and setters. Every method reads or writes one
 * private preferences file, except getAlarmBoolean, which reads a second file that no method in
 * this class writes to. Getters swallow any exception from the store and return the caller's
 * default, while setters use apply, so they return before the disk write finishes.
 */
package com.melmero.shopping.commons;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Name of the main preferences file, used by every method except getAlarmBoolean.
     */
    private final String prefsName = "com.melmero.shopping";
    /**
     * Separate file read only by getAlarmBoolean; no method in this class writes to it.
     */
    private final String alarmPrefsName = "parcelalarm";

    /**
     * Every method except getString dereferences this without a null check, so a null context
     * throws NullPointerException there.
     */
    private Context context;

    public AppPreferences(Context cont) {
        this.context = cont;
    }

    /**
     * Any exception is swallowed and defValue returned, for example a ClassCastException when the
     * key holds a non-boolean value.
     */
    public boolean getAlarmBoolean(String key, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(alarmPrefsName, Context.MODE_PRIVATE);
        boolean retValue = defValue;

        try {
            retValue = settings.getBoolean(key, retValue);
        } catch (Exception e) {
        }

        return retValue;
    }

    public int getInt(String key, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        int retValue = defValue;

        try {
            retValue = settings.getInt(key, defValue);
        } catch (Exception e) {
        }

        return retValue;
    }

    /**
     * Returns a boxed Long, but the value is never null because it always starts from the
     * primitive default.
     */
    public Long getLong(String key, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        long retValue = defValue;

        try {
            retValue = settings.getLong(key, defValue);
        } catch (Exception e) {
        }

        return retValue;
    }

    /**
     * Only getter that checks for a null context, and in that case it returns "" rather than
     * defValue.
     */
    public String getString(String key, String defValue) {
        if( context != null ) {
            SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String retValue = defValue;

            try {
                retValue = settings.getString(key, defValue);
            } catch (Exception e) {
            }

            return retValue;
        } else {
            return "";
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean retValue = defValue;

        try {
            retValue = settings.getBoolean(key, retValue);
        } catch (Exception e) {
        }

        return retValue;
    }

    /**
     * apply updates the in-memory map at once and writes to disk asynchronously, so a get right
     * after this sees the new value.
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key in the main file only; the alarm file read by getAlarmBoolean is
     * untouched.
     */
    public void clear() {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
