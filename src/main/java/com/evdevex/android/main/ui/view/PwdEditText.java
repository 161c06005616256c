/*
 * EditText with only the two standard constructors and no added behaviour; InputCallBack declares
 * a callback that takes the entered password.
 */
package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框
 */
public class PwdEditText extends EditText {

    public PwdEditText(Context context) {
        super(context);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 密码输完的回调
     */
    public interface InputCallBack {
        void onInputFinish(String password);
    }
}
