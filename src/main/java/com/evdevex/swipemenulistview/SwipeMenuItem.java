/*
 * Holds the look of one swipe menu button, filled in through setters after construction; anything
 * not set keeps its default of null or 0.
 */
package com.evdevex.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable mBackground;
    private int mWidth;
    private String mTitle;
    private int mTitleSize;
    private int mTitleColor;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    /**
     * @param width px
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setTitle(int resId) {
        // The title is resolved from the resource id at once; the context kept by the constructor
        // is used only here.
        mTitle = mContext.getString(resId);
    }

    /**
     * @param size sp
     */
    public void setTitleSize(int size) {
        mTitleSize = size;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
    }
}
