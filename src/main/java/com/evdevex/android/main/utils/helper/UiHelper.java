/*
 * Posts every toast to the main looper so callers on any thread can show text through CToast; the
 * message and duration are settled before posting.
 */
package com.evdevex.android.main.utils.helper;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.ui.widget.CToast;

/**
 * Toasts through CToast, from any thread.
 */
public class UiHelper {
    public static final String TOKEN_MESSAGE = "账号可能在其他设备登录，请重新登录";
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void shortToast(String msg) {
        shortToast(msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(@StringRes int resId) {
        shortToast(MyApplication.sContext.getString(resId));
    }

    /**
     * A duration over 2000 ms shows the long toast.
     */
    public static void shortToast(final String msg, int durationMs) {
        // 3000 maps to LENGTH_LONG, while 2000 or less maps to LENGTH_SHORT, including the small
        // constant Toast.LENGTH_SHORT passed by shortToast(msg).
        final int duration = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // Posting happens even when already on the main thread, so the toast appears after the
        // current message finishes.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                CToast.makeText(MyApplication.sContext, msg == null ? "" : msg, duration);
            }
        });
    }
}
