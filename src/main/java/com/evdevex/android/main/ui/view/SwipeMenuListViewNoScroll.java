package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-height list of the SYB plan rows, for use inside a ScrollView.
 */
public class SwipeMenuListViewNoScroll extends ListViewNoScroll {

    public SwipeMenuListViewNoScroll(Context context) {
        super(context);
    }

    public SwipeMenuListViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListViewNoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
