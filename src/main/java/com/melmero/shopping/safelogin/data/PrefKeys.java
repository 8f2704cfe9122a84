package com.melmero.shopping.safelogin.data;

/**
 * Preference Keys. 
 */
public class PrefKeys {

	/** 저장된 SP ID 목록 */
	public static final String PREF_SPIDS  ="pref_spids";
}
