package com.evdevex.android.main.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evdevex.android.main.MyApplication;

/**
 * The app's one SharedPreferences file. Every value is kept as a string.
 */
public class PreferenceUtil {
    private static final String NAME = "ygs_preference";

    private static SharedPreferences sp() {
        return MyApplication.sContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "".
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }

    /**
     * Reads a value stored with putString("true"/"false").
     */
    public static boolean getBoolean(String key, boolean defValue) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? defValue : Boolean.parseBoolean(value);
    }
}
