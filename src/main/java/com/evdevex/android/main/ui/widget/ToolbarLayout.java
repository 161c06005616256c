package com.evdevex.android.main.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevex.android.R;

/**
 * 重写toolbarLayout
 */
public class ToolbarLayout extends RelativeLayout implements View.OnClickListener{

    RelativeLayout mTitlebar;
    RelativeLayout mTitleIv;
    TextView mTitleTv;
    TextView mSearchHintIv;
    ImageView mLeftIv;
    ImageView mRightIv;
    TextView mRightTv;
    ImageView mTitleBarBg;
    private ToolbarLayout.OnClickListener mOnClickListener;

    /**
     * Leaves every child field null, so the title, icon and click setters need an instance built
     * through Builder.
     */
    public ToolbarLayout(Context context) {
        super(context);
    }

    /**
     * Used only by Builder. Puts the toolbar at the top and the content under it, or behind it
     * when isOverlay is true. A null content throws before anything is inflated.
     */
    private ToolbarLayout(Context context, View content, boolean isOverlay) {
        super(context);

        if (null == content) {
            throw new IllegalArgumentException("The content view can not be null.");
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // inflate toolbar and its content view
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!isOverlay) {
            // The BELOW rule works only if the root of common_toobar has the id toolbar_layout,
            // because mTitlebar is the only sibling. In overlay mode the content fills the parent
            // from the top.
            contentLayoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar_layout);
        }

        // 布局通用toolbar布局
        mTitlebar = (RelativeLayout) inflater.inflate(R.layout.common_toobar, null);
        mLeftIv = (ImageView) mTitlebar.findViewById(R.id.titlebar_left_btn);
        mTitleIv = (RelativeLayout) mTitlebar.findViewById(R.id.toolbar_search);
        mTitleTv = (TextView) mTitlebar.findViewById(R.id.titlebar_title_txt);
        mRightIv = (ImageView) mTitlebar.findViewById(R.id.titlebar_right_btn);
        mRightTv = (TextView) mTitlebar.findViewById(R.id.titlebar_right_txt);
        mTitleBarBg = (ImageView) mTitlebar.findViewById(R.id.titlebar_bg);
        mSearchHintIv = (TextView) mTitlebar.findViewById(R.id.toolbar_search_hint);
        // All five views share this class's onClick, which dispatches by view id. Every id must
        // exist in the layout, or the loop throws on a null view.
        setOnClickListener(mLeftIv, mTitleIv, mTitleTv, mRightIv,mRightTv);
        setBackgroundResource(android.R.color.transparent);
        mTitleBarBg.setBackgroundResource(android.R.color.transparent);


        // getDimension returns pixels as a float and the cast truncates. For example, 45dp at
        // density 2.75 gives 123.75, which becomes 123 px.
        int titlebarHeight = (int) getContext().getResources().getDimension(R.dimen.title_bar_height);
        RelativeLayout.LayoutParams titlebarLp = new LayoutParams(LayoutParams.MATCH_PARENT, titlebarHeight);
        // -1 is RelativeLayout.TRUE.
        titlebarLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        addView(mTitlebar, titlebarLp);
        // The content goes under the toolbar, so in overlay mode the toolbar is drawn over it and
        // gets touches first where the two overlap.
        addView(content, 0, contentLayoutParams);
    }

    /**
     * The value goes straight to setBackgroundColor, so pass an ARGB color int.
     */
    public void setBackground(int bgColorRes){
        setBackgroundColor(bgColorRes);
    }

    /**
     * This is also an ARGB color int, applied to the background image view behind the bar.
     */
    public void setTitlebarBg(int bgColorRes){
        mTitleBarBg.setBackgroundColor(bgColorRes);
    }

    private void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void setTitle(int resid) {
        mTitleTv.setVisibility(VISIBLE);
        mTitleTv.setText(resid);
    }
    /**
     * The size is in sp, because TextView.setTextSize(float) uses scaled pixels.
     */
    public void setTextColorSize(int mTextColor, float mTextSize){
        mTitleTv.setTextColor(mTextColor);
        mTitleTv.setTextSize(mTextSize);
    }

    public void setTitle(String title) {
        mTitleTv.setVisibility(VISIBLE);
        mTitleTv.setText(title);
    }

    /**
     * Accepts an Integer resource id, a Drawable or a Bitmap. Anything else, including null,
     * throws after the view has already been made visible.
     */
    public void setLeftIcon(Object icon) {
        mLeftIv.setVisibility(VISIBLE);
        if (icon instanceof Integer) {
            mLeftIv.setImageResource((Integer) icon);
        } else if (icon instanceof Drawable) {
            mLeftIv.setImageDrawable((Drawable) icon);
        } else if (icon instanceof Bitmap) {
            mLeftIv.setImageBitmap((Bitmap) icon);
        } else {
            throw new IllegalArgumentException("Icon must be resId,Bitmap or Drawable!");
        }
    }

    /**
     * 搜索
     */
    public void showSearchIcon(Object icon) {
        // Shows the search bar in place of the title. The argument is the hint text: an Integer
        // string id or a String. Other types, including null, leave the hint unchanged and do not
        // throw.
        mTitleIv.setVisibility(VISIBLE);
        mTitleTv.setVisibility(GONE);
        if (icon instanceof Integer) {
            mSearchHintIv.setText((Integer) icon);
        } else if (icon instanceof String) {
            mSearchHintIv.setText((String) icon);
        }
    }

    public void setRightIcon(Object icon) {
        // The right icon and the right text are exclusive; showing one hides the other.
        mRightIv.setVisibility(VISIBLE);
        mRightTv.setVisibility(GONE);
        if (icon instanceof Integer) {
            mRightIv.setImageResource((Integer) icon);
        } else if (icon instanceof Drawable) {
            mRightIv.setImageDrawable((Drawable) icon);
        } else if (icon instanceof Bitmap) {
            mRightIv.setImageBitmap((Bitmap) icon);
        } else {
            throw new IllegalArgumentException("Icon must be resId,Bitmap or Drawable!");
        }
    }

    public void setRightTxt(Object txt){
        // Only an Integer string id or a String is accepted, and the right icon is hidden first.
        mRightIv.setVisibility(GONE);
        mRightTv.setVisibility(VISIBLE);
        if(txt instanceof Integer){
            mRightTv.setText((Integer)txt);
        }else if(txt instanceof  String){
            mRightTv.setText((String)txt);
        }else {
            throw new IllegalArgumentException("Icon must be resId,String!");
        }
    }

    /**
     * Shows and styles the right text without hiding the right icon. The size is in sp.
     */
    public void setRightTxt(int mTextColor, float mTextSize){
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(mTextColor);
        mRightTv.setTextSize(mTextSize);
    }

    public TextView getRightTv(){
        return mRightTv;
    }

    /**
     * This sets the title color, not text. A plain int argument resolves to this overload rather
     * than setTitleTxt(Object), so to pass a string id, cast it to Object or call setTitle(int).
     */
    public void setTitleTxt(int color){
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setTextColor(color);
    }

    public void setTitleTxt(Object txt){
        // Hides the search bar so the title takes its place.
        mTitleIv.setVisibility(GONE);
        mTitleTv.setVisibility(VISIBLE);
        if(txt instanceof Integer){
            mTitleTv.setText((Integer)txt);
        }else if(txt instanceof  String){
            mTitleTv.setText((String)txt);
        }else {
            throw new IllegalArgumentException("Icon must be resId,String!");
        }
    }

    /**
     * This overloads View.setOnClickListener by parameter type. Passing null silences every
     * toolbar callback.
     */
    public void setOnClickListener(ToolbarLayout.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_btn: // 左边btn
                if (null != mOnClickListener) {
                    mOnClickListener.onLeftClick(v);
                }
                break;
            case R.id.titlebar_right_btn:// 右边btn
            case R.id.titlebar_right_txt:// 右边txt
                if (null != mOnClickListener) {
                    mOnClickListener.onRightClick(v);
                }
                break;
            // The search bar and the title both report as a center click.
            case R.id.toolbar_search:// 搜索栏
            case R.id.titlebar_title_txt:// 标题txt
                if (null != mOnClickListener) {
                    mOnClickListener.onCenterClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setContentView must be called before build(), or build() throws IllegalArgumentException.
     */
    public static class Builder {
        private LayoutInflater mInflater;
        private boolean mIsOverlay = false;
        private View mContentView;
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setContentView(int contentViewRes) {
            // Inflated without a parent, so the root's XML layout params are dropped. The
            // constructor applies MATCH_PARENT in both directions.
            mContentView = mInflater.inflate(contentViewRes, null);
            return this;
        }

        public Builder setOverlay(boolean isOverlay) {
            mIsOverlay = isOverlay;
            return this;
        }

        public ToolbarLayout build() {
            return new ToolbarLayout(mContext, mContentView, mIsOverlay);
        }
    }

    public interface OnClickListener {

        void onCenterClick(View view);


        void onLeftClick(View v);


        void onRightClick(View v);

    }

}
