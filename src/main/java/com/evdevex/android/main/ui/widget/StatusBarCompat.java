package com.evdevex.android.main.ui.widget;

import android.content.Context;

/**
 * 状态栏工具
 */
public class StatusBarCompat {

    /**
     * The status bar height in px, 0 when the system does not give one.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
