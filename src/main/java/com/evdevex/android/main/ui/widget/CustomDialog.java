/*
 * Creates dialogs that show a given view centered on screen, sized either as a fraction of the
 * device width or from fixed dp dimensions. Both constructors set the content view first and then
 * rewrite the window's layout attributes.
 */
package com.evdevex.android.main.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evdevex.android.main.utils.SystemUtil;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, View view, int style) {
        super(context, style);
        setContentView(view);
        //按屏幕百分比设置宽度
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int ScreenWidth = SystemUtil.deviceWidth(context);//屏幕像素宽度
        // On a screen 1080 pixels wide this gives 864. The height keeps the window default.
        lp.width = (int) (0.8 * ScreenWidth);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public CustomDialog(Context context, int width, int height, View view, int style) {
        super(context, style);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float density = getDensity(context);
        // Width and height are taken in dp and scaled by display density; for example, 300 at
        // density 2.0 gives 600 pixels.
        lp.width = (int) (width * density);
        lp.height = (int) (height * density);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public float getDensity(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return density;
    }
}
