/*
 * Static helpers for screen units and size, soft input, device id and model, phone-number checks,
 * two-decimal formatting and a click throttle whose last accepted time is shared by every caller
 * in the process.
 */
package com.evdevex.android.main.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Device, format and click helpers.
 */
public class SystemUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * One value for all callers, so a click accepted on one screen also throttles
     * isFastDoubleClick calls from any other within the interval.
     */
    private static long sLastClickTime;

    /**
     * True when called again within intervalMs of the last call that returned false.
     */
    public static boolean isFastDoubleClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        // With intervalMs 500, a call at 10000 returns false and records 10000, one at 10300
        // returns true without recording, and one at 10600 returns false again.
        if (now - sLastClickTime < intervalMs) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Two decimals with a '.' and no grouping, so the text parses back with Double.valueOf.
     */
    public static String decimalFormate(double value) {
        // US symbols fix the decimal point whatever the device locale; 1234.5 becomes 1234.50.
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Null is not one.
     */
    public static boolean checkPhoneNumber(String phone) {
        // The pattern needs a 1, then a digit from 3 to 9, then nine more digits.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isMobile(String phone) {
        return checkPhoneNumber(phone);
    }

    public static String getDeviceUUid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
