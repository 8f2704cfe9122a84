/*
 * Preference key names. AuthManager saves the uuid and user id under UUID and USER_ID.
 */
package com.melmero.happytalksdk;

public class Constant {
    public static final String USER_ID = "USER_ID";
    public static final String UUID = "UUID";
    public static final String SWEAR_DATA = "SWEAR_DATA";
    public static final String SWEAR_VERSION = "SWEAR_VERSION";
}
