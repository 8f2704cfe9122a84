/*
 * Holds shared constants for the wear module: two path strings, a client timeout value and a group
 * key.
 */
package com.melmero.smartparcel.wear.util;

public class  Constants {

    public static final String START_ACTIVITY_PATH = "/start/MainActivity";
    public static final String CLEAR_NOTIFICATIONS_PATH = "/clear";

    public static final int GOOGLE_API_CLIENT_TIMEOUT = 10;

    public static final String GROUP_kEY = "group_key";

}
