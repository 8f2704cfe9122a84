/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind a process-wide singleton
 * with typed get and put calls. getInstance replaces the stored context on every call, and
 * getSharedPreferences opens the file lazily from whichever context is current, then caches the
 * handle. Every write goes through an editor and commit, which writes synchronously.
 */
package com.melmero.shopping.safelogin.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
	
	private static final String PREFS_NAME = "safe_parcel";
	private static PrefManager instance;
	private Context mContext;
	private SharedPreferences mSharedPref;
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. A newly set context is
	 * used only while no handle is cached, as at first use or after clear().
	 */
	public final synchronized static PrefManager getInstance(Context context) {
        if(instance == null) {
        	instance = new PrefManager();
        }
        instance.mContext = context;
        return instance;
	}
	
	public boolean getBoolean(String key, boolean defValue) {
		SharedPreferences pref = getSharedPreferences();
		return pref.getBoolean(key, defValue);
	}
	
	public int getInt(String key, int defValue) {
		SharedPreferences pref = getSharedPreferences();
		return pref.getInt(key, defValue);
	}
	
	public SharedPreferences getSharedPreferences() {
		if(mSharedPref == null) {
			mSharedPref = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}
		return mSharedPref;
	}
	
	public String getString(String key, String defValue) {
		SharedPreferences pref = getSharedPreferences();
		return pref.getString(key, defValue);
	}
	
	public void putBoolean(String key, boolean value) {
		SharedPreferences pref = getSharedPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public void putInt(String key, int value) {
		SharedPreferences pref = getSharedPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public void remove(String key) {
		SharedPreferences pref = getSharedPreferences();
		SharedPreferences.Editor editor = pref.edit();
		editor.remove(key);
		editor.commit();
	}
	
	public void setString(String key, String value) {
		SharedPreferences sharedPref = getSharedPreferences();
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	private PrefManager() { }
	
    /**
     * Drops only the cached handle, so stored values stay. The next access reopens the file
     * through the current context, and deleting a key needs remove.
     */
    public void clear() {
		mSharedPref = null;
	}
}
