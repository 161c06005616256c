/*
 * Sends messages to android.util.Log at debug, warning or error level, under the fixed tag or one
 * the caller gives.
 */
package com.evdevex.android.main.utils;

import android.util.Log;

/**
 * Log wrapper under one tag.
 */
public class Logger {
    private static final String TAG = "ygs";

    public static boolean isDebug() {
        return true;
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // Logs an empty message followed by the throwable's stack trace.
        Log.e(TAG, "", t);
    }
}
