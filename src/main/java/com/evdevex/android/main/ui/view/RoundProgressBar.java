/*
 * A bare View with two constructors; it overrides no drawing or measuring, so it shows only its
 * background.
 */
package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条
 */
public class RoundProgressBar extends View {

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
