/*
 * Shows a custom toast built from the view_toast layout, reusing one static Toast for every call
 * so messages replace each other instead of queuing. The first call inflates the layout, keeps its
 * text view and sets gravity, duration and view. Later calls only update the text and call show
 * again. The int overload resolves a string resource and delegates.
 */
package com.evdevex.android.main.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evdevex.android.R;

/**
 * 自定义显示一个toast
 *
 */
public class CToast {

    public static Toast sToast;
    private static String sOldMsg;
    private static TextView sTvMsg;
    private static long sOneTime;
    private static long sTwoTime;

    public static void makeText(Context mContext, String message, int duration) {
        if (sToast == null) {
            // The application context is used, so the static toast and text view hold no activity
            // context.
            View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.view_toast, null);
            sTvMsg = (TextView) view.findViewById(R.id.toast_content);
            sTvMsg.setText(message);
            sToast = new Toast(mContext.getApplicationContext());
            sToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 150);
            // Duration is set only on this first call, so the duration passed to later calls has
            // no effect.
            sToast.setDuration(duration);
            sToast.setView(view);
            sToast.show();
            sOneTime = System.currentTimeMillis();
        } else {
            sTwoTime = System.currentTimeMillis();
            // A repeated nonempty message keeps the current text and is shown again once the clock
            // has moved past the first show time.
            if (!TextUtils.isEmpty(message) && message.equals(sOldMsg)) {
                if (sTwoTime - sOneTime > 0) {
                    sToast.show();
                }
            } else {
                sOldMsg = message;
                if (sTvMsg != null) {
                    sTvMsg.setText(message);
                }
                sToast.show();
            }
        }
    }

    public static void makeText(final Context mContext, int resId, int duration) {
        String string = mContext.getResources().getString(resId);
        makeText(mContext, string, duration);
    }
}
