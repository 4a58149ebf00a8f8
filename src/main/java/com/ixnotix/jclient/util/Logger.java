package com.ixnotix.jclient.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log, so that all of the app's logging goes through one place.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
