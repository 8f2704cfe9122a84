/*
 * Static, process-wide holder for the SDK version, the current user's identity and the application
 * Context, which SocketManager reads.
 */
package com.melmero.happytalksdk;

import android.content.Context;

class StateData {

    public static String SDKVersion = "0.03";

    public static String userId;
    public static String userName;
    public static String uuid;
    public static String type;
    public static String code;

    public static String uid = "";

    public static Context AppContext;
}
