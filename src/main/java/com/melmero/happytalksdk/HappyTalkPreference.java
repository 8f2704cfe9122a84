/*
 * Wraps one private SharedPreferences file for string, boolean and int values. Each call reopens
 * the file by name from the stored context, and every write commits synchronously. A read returns
 * the given default if the stored value has a different type or the lookup throws.
 */
package com.melmero.happytalksdk;

import android.content.Context;
import android.content.SharedPreferences;

public class HappyTalkPreference {
    private final String PREF_NAME = "com.melmero.happytalk";

    /**
     * Created lazily in getInstance by double-checked locking; only the first caller's context is
     * used.
     */
    private static volatile HappyTalkPreference preference;

    /**
     * Static, so the public constructor replaces the context for every instance.
     */
    static Context mContext;

    public HappyTalkPreference(Context applicationContext) {
        super();
        mContext = applicationContext;
    }

    public static HappyTalkPreference getInstance(Context context) {
        if (preference == null) {
            synchronized (HappyTalkPreference.class) {
                if (preference == null) {
                    preference = new HappyTalkPreference(context);
                }
            }
        }

        return preference;
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes to storage before returning; its boolean result is not used.
        editor.commit();
    }

    public void put(String key, boolean value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void put(String key, int value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public String getValue(String dkey, String dvalue) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            // getString throws ClassCastException when the key holds another type, which the catch
            // turns into the default.
            return prefs.getString(dkey, dvalue);
        } catch (Exception e) {
            return dvalue;
        }
    }

    public int getValue(String dkey, int dvalue) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            return prefs.getInt(dkey, dvalue);
        } catch (Exception e) {
            return dvalue;
        }
    }

    public boolean getValue(String dkey, boolean dvalue) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            return prefs.getBoolean(dkey, dvalue);
        } catch (Exception e) {
            return dvalue;
        }
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
}
