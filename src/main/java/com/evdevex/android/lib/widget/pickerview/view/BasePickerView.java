package com.evdevex.android.lib.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Bottom sheet that pickers show their content in.
 * A subclass builds the sheet in initDefault: initViews creates contentContainer, init the dialog
 * holding it and initEvents its listeners; the content then goes into contentContainer.
 * initDefault runs once, on the first show().
 */
public class BasePickerView {

    protected Context context;
    /** 选择器内容的父布局 */
    protected ViewGroup contentContainer;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the sheet; see the class comment. The base does nothing.
     */
    public void initDefault() {
    }

    protected void initViews() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        contentContainer = container;
    }

    protected void init() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentContainer);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void initEvents() {
        // 点击外部关闭
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void show() {
        if (mDialog == null) {
            initDefault();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
