/*
 * Static wrapper over android.util.Log that writes every message under one fixed tag. Each message
 * is prefixed with "[File::method]" for the calling code, found by stack depth. Output is off
 * until init or setDebuggable is called with true, and both of them write the same shared flag.
 * The two-argument overloads accept a tag but ignore it and still use TAG.
 */
package com.melmero.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 로그 클래스
 */
public class SLog {

    static final String TAG = "SmartPacel";
    /**
     * Static and shared by all callers; it starts false, so every call is a no-op until enabled.
     */
    private static boolean ISDEBUGGABLE = false;

    public static String buildLog(String msg) {

        // The fixed index 4 counts frames from the thread stack call down through buildLog and one
        // public logging method. Calling buildLog directly, or through an extra helper, therefore
        // names the wrong frame.
        StackTraceElement trace = Thread.currentThread().getStackTrace()[4];
        StringBuilder sb = new StringBuilder();
        sb.append("[");

        // Either name can be missing from a frame, and the fallbacks keep the prefix well formed.
        String fileName = trace.getFileName();
        if (TextUtils.isEmpty(fileName))
            sb.append("UnknownFile");
        else
            sb.append(fileName.replace(".java", ""));

        sb.append("::");
        String methodName = trace.getMethodName();
        if (TextUtils.isEmpty(methodName))
            sb.append("UnknownMethod");
        else
            sb.append(methodName);

        sb.append("]");
        sb.append(msg);

        return sb.toString();
    }

    public static final void v(String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.v(TAG, buildLog(msg));
    }

    public static final void d(String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.d(TAG, buildLog(msg));
    }

    public static final void i(String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.i(TAG, buildLog(msg));
    }

    public static final void w(String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.w(TAG, buildLog(msg));
    }

    public static final void e(String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.e(TAG, buildLog(msg));
    }

    /**
     * The tag argument is unused: output goes to TAG like the one-argument form, and the same is
     * true of each two-argument overload below.
     */
    public static final void d(String tag, String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.d(TAG, buildLog(msg));
    }

    public static final void e(String tag, String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.e(TAG, buildLog(msg));
    }


    public static final void i(String tag, String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.i(TAG, buildLog(msg));
    }

    public static final void v(String tag, String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.v(TAG, buildLog(msg));
    }


    public static final void w(String tag, String msg) {
        if (!ISDEBUGGABLE)
            return;

        Log.w(TAG, buildLog(msg));
    }

    /**
     * Has the same effect as setDebuggable; either can switch logging on or off at any time.
     */
    public static void init(boolean isDebuggable) {
        ISDEBUGGABLE = isDebuggable;
    }


    public static void setDebuggable(boolean debug) {
        ISDEBUGGABLE = debug;
    }
}
