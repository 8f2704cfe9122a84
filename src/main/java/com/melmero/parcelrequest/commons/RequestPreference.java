/*
 * Wraps one private SharedPreferences file and offers typed reads and writes for string, int,
 * boolean and string-set values. Each call looks the file up again from the stored Context, and
 * each write commits at once. Most methods return the default or do nothing when the Context is
 * null, and reads fall back to the default on any exception, for example when a key holds a value
 * of another type. The string-set methods skip the null check.
 */
package com.melmero.parcelrequest.commons;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class RequestPreference {
    /**
     * Public key names for callers; this class never reads them itself.
     */
    public static final String PREF_MAIN_VALUE = "PREF_MAIN_VALUE";
    public static final String PREF_INTRO_USER_AGREEMENT = "PREF_USER_AGREEMENT";
    public static final String PREF_REQUEST_COMPANY_TYPE = "PREF_REQUEST_COMPANY_TYPE";

    /**
     * Every method reads and writes this one file in MODE_PRIVATE.
     */
    private final String PREF_NAME = "com.melmero.parcelrequest";

    private Context mContext;

    public RequestPreference(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null both when the key is absent and when the read fails, never an empty set. A null
     * mContext throws here instead of returning null.
     */
    public Set<String> getStringSet(final String key) {
        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        try{
            return pref.getStringSet(key, null);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Example: a key stored with put(key, 5) makes getString throw ClassCastException, and the
     * default is returned instead.
     */
    public String getValue(final String key, final String defaultValue) {
        if (mContext == null) {
            return defaultValue;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            try{
                return pref.getString(key, defaultValue);
            }catch (Exception e){
                return defaultValue;
            }
        }
    }

    /**
     * commit() writes synchronously on the calling thread, and its success flag is dropped, so a
     * failed write goes unnoticed.
     */
    public void put(final String key, final String value) {
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Unlike the other writers, this has no null check, so a null mContext throws a
     * NullPointerException.
     */
    public void putStringSet(final String key, final Set<String> values) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME
                , Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor = pref.edit() ;
        editor.putStringSet(key, values) ;
        editor.commit() ;
    }
    public void remove(final String key) {
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(key);
            editor.commit();
        }
    }
    /**
     * Which overload runs depends on the static type of the default argument. A key saved as a
     * string, such as "5", fails getInt and yields the default.
     */
    public int getValue(final String key, final int defaultValue) {
        if (mContext == null) {
            return defaultValue;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            try{
                return pref.getInt(key, defaultValue);
            }catch (Exception e){
                return defaultValue;
            }
        }
    }


    /**
     * The put overloads store a different preference type for the same key name; the last write
     * sets the type that later reads must match.
     */
    public void put(final String key, final boolean value) {
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
    /**
     * Returns the default when the key is absent or was stored as another type.
     */
    public boolean getValue(final String key, final boolean defaultValue) {
        if (mContext == null) {
            return defaultValue;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

            try{
                return pref.getBoolean(key, defaultValue);
            }catch (Exception e){
                return defaultValue;
            }
        }
    }

    public void put(final String key, final int value) {
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }
}
