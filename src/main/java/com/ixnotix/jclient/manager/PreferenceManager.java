/*
 * Keeps one static SharedPreferences store, which init() opens in private mode under a fixed name,
 * and reads or writes single string, int and long values in it. Each getter returns the given
 * default when the key is absent. Each commit method writes one key synchronously and returns
 * whether the write reached persistent storage.
 */
package com.ixnotix.jclient.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnotix.jclient.app.ClientApplication;

/**
 * The app's SharedPreferences; init() must run (ClientApplication.onCreate) before any get or
 * commit.
 */
public class PreferenceManager {

    private static final String PREFERENCES_NAME = "jclient";

    /**
     * Null until init() runs, so a getter or commit called before then throws a
     * NullPointerException.
     */
    private static SharedPreferences sPreferences;

    public static void init() {
        sPreferences = ClientApplication.getInstance().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPreferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sPreferences.getLong(key, defValue);
    }

    public static boolean commitString(String key, String value) {
        return sPreferences.edit().putString(key, value).commit();
    }

    public static boolean commitInt(String key, int value) {
        return sPreferences.edit().putInt(key, value).commit();
    }

    public static boolean commitLong(String key, long value) {
        return sPreferences.edit().putLong(key, value).commit();
    }
}
