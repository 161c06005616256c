/*
 * Banner strip built in code: a full-size ViewPager with a row of dot ImageViews laid over its
 * bottom centre. setRes copies the banners, gives the pager a fresh adapter and one dot per
 * banner; the page-change listener then keeps the dot of the shown page highlighted. Each page is
 * an ImageView filled from the banner's ImgUrl, and its click goes to the listener if one is set.
 */
package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.bean.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one page per banner image, swiped by hand, with a dot per page at the bottom.
 * A tap on a page calls the SelectedItemOnclickListener with its banner and index.
 */
public class Kanner extends FrameLayout {

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private List<Banner.Model> mList = new ArrayList<>();
    /**
     * May stay null; page taps are then ignored.
     */
    private SelectedItemOnclickListener mListener;

    public Kanner(Context context) {
        this(context, null);
    }

    public Kanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Kanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        // 8dp, cast down without rounding: at density 1.5 this is 12 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mDots.setPadding(padding, padding, padding, padding);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Added once here, so it keeps working across the new adapters that setRes installs.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * Shows the banners. The list is copied, because the caller clears and refills its own list
     * before the next call.
     */
    public void setRes(List<Banner.Model> list) {
        mList = new ArrayList<>(list);
        mPager.setAdapter(new KannerAdapter());
        // Dots from an earlier call are removed before one empty ImageView per banner is added.
        mDots.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            mDots.addView(new ImageView(getContext()));
        }
        // Marks the first dot directly; with an empty list there are no dots and this does
        // nothing.
        showDot(0);
    }

    public void setSelectedItemOnclickListener(SelectedItemOnclickListener listener) {
        mListener = listener;
    }

    /**
     * Any position without a dot, such as -1, leaves every dot unselected.
     */
    private void showDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.dot_selected : R.drawable.dot_unselected);
        }
    }

    private class KannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned by instantiateItem, which is why
            // destroyItem can cast it back to a View.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The banner is captured here, so a tap reports the model and index this page was
            // built for.
            final Banner.Model model = mList.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The same placeholder drawable is passed for both image arguments.
            ImageLoader.loadImage(getContext(), model.ImgUrl, R.drawable.icon_placeholder,
                    R.drawable.icon_placeholder, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemOnclick(model, v, position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface SelectedItemOnclickListener {
        void itemOnclick(Banner.Model model, View view, int position);
    }
}
