/*
 * Builds PopupWindows that share one setup, focusable with a transparent background and closed by
 * outside touches, and dims or restores the whole activity window through its alpha; a dimmed
 * window stays dimmed until makeWindowLight or another setWindowAlpha call changes it.
 */
package com.evdevex.android.main.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * @Description PopupWindow 的创建与窗口明暗
 */
public class PopupWindowUtils {

    /**
     * 创建一个可获得焦点、点外部即关闭的 PopupWindow，不显示：由调用方 showAtLocation(parent, ...)。
     * @param parent 调用方显示时用的父 View，此处不用
     */
    public static PopupWindow getPopupWindowInCenter(View content, int width, int height, View parent) {
        return create(content, width, height);
    }

    /**
     * 创建并立即显示在 anchor 下方，偏移 xOff、yOff
     */
    public static PopupWindow getPopupWindowAsDropDown(View content, int width, int height, View anchor, int xOff, int yOff) {
        PopupWindow popupWindow = create(content, width, height);
        // Unlike getPopupWindowInCenter, the returned popup is already showing.
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return popupWindow;
    }

    private static PopupWindow create(View content, int width, int height) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown.
        PopupWindow popupWindow = new PopupWindow(content, width, height, true);
        // 有背景时点外部才会关闭并回调 OnDismissListener
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * 调暗窗口，alpha 取 0~1
     */
    public static void makeWindowDark(Activity activity, float alpha) {
        setWindowAlpha(activity, alpha);
    }

    /**
     * 恢复窗口亮度
     */
    public static void makeWindowLight(Activity activity) {
        setWindowAlpha(activity, 1f);
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changing lp alone has no effect; setAttributes applies it to the window.
        activity.getWindow().setAttributes(lp);
    }
}
