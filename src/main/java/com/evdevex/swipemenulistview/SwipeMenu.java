package com.evdevex.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items of one row, for the row's adapter view type.
 */
public class SwipeMenu {

    private final int mViewType;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }
}
