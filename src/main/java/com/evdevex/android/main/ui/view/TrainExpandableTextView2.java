/*
 * A vertical LinearLayout that shows text cut to a set number of lines, with a text button
 * labelled "展开" or "收起" that animates the view open to the full text and back. setText raises
 * mRelayout, and the next onMeasure measures the text unclipped. If the text needs more lines than
 * the limit, onMeasure records the full text height and always measures the clipped state as well,
 * so the collapsed height is known even when the view starts expanded. A tap on the button flips
 * mCollapsed, saves it under mPosition in mCollapsedStatus, and runs a ValueAnimator between the
 * recorded heights while child touches are blocked. setText(text, position) cancels any running
 * animation and restores the stored state for the new position.
 */
package com.evdevex.android.main.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.utils.SystemUtil;

/**
 * Description:  可扩展可收起视图
 */
public class TrainExpandableTextView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Line limit used when the styled attribute for it is absent.
     */
    private static final int MAX_COLLAPSED_LINES = 2;
    /**
     * Animation length used when the attribute is absent, in milliseconds as
     * ValueAnimator.setDuration takes it.
     */
    private static final int DEFAULT_ANIM_DURATION = 200;

    protected TextView mTvContent;
    /**
     * A TextView used as the toggle button; setDrawbleAndText sets its label.
     */
    protected TextView mImgExpandCollapse;
    private Drawable mExpandDrawable;
    private Drawable mCollapseDrawable;
    /**
     * True while the text is clipped to mMaxCollapsedLines; it starts true, so a position with no
     * stored state shows the short form.
     */
    private boolean mCollapsed = true;
    /**
     * Collapsed flag for each position, written on every toggle and read by setText(text,
     * position), which uses true for positions not seen yet.
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private TrainExpandableTextView2.OnExpandStateChangeListener mListener;

    private int mMaxCollapsedLines;
    private int mAnimationDuration;
    /**
     * Raised when a toggle animation starts and cleared in onAnimationEnd; onInterceptTouchEvent
     * returns it to block child touches.
     */
    private boolean mAnimating;
    /**
     * The expand or collapse animator last started by a toggle tap.
     */
    private ValueAnimator mAnimator;
    /**
     * Raised by setText so that the next onMeasure does the full button-and-height pass.
     */
    private boolean mRelayout;
    /**
     * Full text height plus compound padding, taken with no line limit; expanding grows the layout
     * by this minus the text view's current height.
     */
    private int mTextHeightWithMaxLines;
    /**
     * Distance from the bottom of the text view to the bottom of this layout, subtracted from each
     * animated height to get the text view's max height.
     */
    private int mMarginBetweenTxtAndBottom;

    private int collapseExpandTextColor;
    private int contentTextColor;
    private float contentTextSize;
    private String textCollapse;
    private String textExpand;
    private float collapseExpandTextSize;
    /**
     * Layout height with the text clipped and the button shown; collapsing animates back to it.
     */
    private int mCollapsedHeight;
    /**
     * Alignment code for the button row; findViews maps 3, 4 and 5 to start, center and end, and
     * leaves any other value unapplied.
     */
    private int grarity;
    private int drawableGrarity;

    /**
     * The interface Expand state change listener.
     */
    public interface OnExpandStateChangeListener {
        /**
         * On expand collapse.
         *
         * @param textView the text view
         * @param isExpanded the is expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context the context
     */
    public TrainExpandableTextView2(final Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public TrainExpandableTextView2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Only attributes are read here; the children are inflated later in onFinishInflate.
        init(attrs);
    }

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context the context
     * @param attrs the attrs
     * @param defStyleAttr the def style attr
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TrainExpandableTextView2(final Context context, final AttributeSet attrs,
                                    final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public void setOrientation(int orientation) {
        // Horizontal orientation is refused with an exception, since the height arithmetic in
        // onClick assumes children stacked vertically.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Reads the styled attributes with fallbacks, then forces vertical orientation and hides the
     * view until setText gives it non-empty text.
     */
    private void init(final AttributeSet attrs) {
        mCollapsedStatus = new SparseBooleanArray();


        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ExpandableTextView);
        // Collapsed line limit, falling back to MAX_COLLAPSED_LINES.
        mMaxCollapsedLines = typedArray.getInt(9, MAX_COLLAPSED_LINES);
        mAnimationDuration = typedArray.getInt(0,
                DEFAULT_ANIM_DURATION);

        mExpandDrawable = typedArray.getDrawable(8);
        mCollapseDrawable = typedArray.getDrawable(1);
        textCollapse = typedArray.getString(10);
        textExpand = typedArray.getString(11);

        // 若 xml 中没有提供可折叠和可打开图标  则使用默认给出的图标
        if (mExpandDrawable == null) {
            mExpandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_gray_up);
        }
        if (mCollapseDrawable == null) {
            mCollapseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_gray_dowm);
        }

        TextUtils.isEmpty(textCollapse);
        TextUtils.isEmpty(textExpand);

        // Colors and the content size are stored here and applied in findViews; getDimension
        // returns pixels.
        contentTextColor =  typedArray.getColor(5, ContextCompat.getColor(getContext(), R.color.gray));
        contentTextSize = typedArray.getDimension(6, SystemUtil.dp2px(getContext(), 14));
        collapseExpandTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.black_light));
        collapseExpandTextSize = typedArray.getDimension(4, SystemUtil.px2dp(getContext(), 14));
        grarity = typedArray.getInt(2, 3); // 默认值为   left ： 3  center : 4  right : 5
        drawableGrarity = typedArray.getInt(7, 5); //默认值为 left : 3  center : 4  right : 5

        // Recycled only after the last read; the TypedArray must not be touched after this.
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Hidden at first; onMeasure skips its full pass while GONE.
        setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are created here because this runs once the view's XML has been inflated.
        findViews();
    }

    /**
     * Inflates the content layout into this view, aligns the button row from grarity, and sends
     * clicks from both the text and the button to onClick.
     */
    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_train_expandable_text2, this);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContent.setOnClickListener(this);

        LinearLayout mLlExpend = (LinearLayout) findViewById(R.id.ll_expend);
        switch (grarity){
            case 3:
                mLlExpend.setGravity(Gravity.START);
                break;
            case 4:
                mLlExpend.setGravity(Gravity.CENTER);
                break;
            case 5:
                mLlExpend.setGravity(Gravity.END);
                break;
        }

        mImgExpandCollapse = (TextView) findViewById(R.id.text_expend);
        mImgExpandCollapse.setOnClickListener(this);

        // The button color comes from the collapse/expand color attribute, and the content size
        // goes to the paint in pixels.
        mImgExpandCollapse.setTextColor(collapseExpandTextColor);
        mTvContent.setTextColor(contentTextColor);
        mTvContent.getPaint().setTextSize(contentTextSize);

    }

    @Override
    public void onClick(final View view) {
        // Taps on the content text also arrive here but are ignored, because only the button's id
        // is handled.
        if (view.getId() == R.id.text_expend) {
            // 判断 展开收起按钮的显示状态
            if (mImgExpandCollapse.getVisibility() != VISIBLE) {
                return;
            }
            //更改 折叠与展开 布尔值  并更改相应的文字
            mCollapsed = !mCollapsed;
            // Relabels the button for the new state.
            setDrawbleAndText(0);
            if (mCollapsedStatus != null) {
                mCollapsedStatus.put(mPosition, mCollapsed);
            }

            // Raised before the animator starts, so touches are intercepted for the whole run.
            mAnimating = true;

            ValueAnimator valueAnimator;
            // Collapsing returns to mCollapsedHeight; expanding grows by the hidden part of the
            // text, for example 200 px with an 80 px clipped text and 240 px full text goes to 360
            // px.
            if (mCollapsed) {
                valueAnimator = new ValueAnimator();
                valueAnimator = valueAnimator.ofInt(getHeight(),mCollapsedHeight);
            } else {

                valueAnimator = new ValueAnimator();
                valueAnimator = valueAnimator.ofInt(getHeight(),
                        getHeight() + mTextHeightWithMaxLines - mTvContent.getHeight());
            }

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    // Each frame sets the text view's max height and this layout's fixed height,
                    // then asks for layout; onMeasure takes its plain path because mRelayout is
                    // false.
                    mTvContent.setMaxHeight(value - mMarginBetweenTxtAndBottom);
                    getLayoutParams().height = value;
                    requestLayout();                    }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ends the touch block and reports the state; isExpanded is the inverse of
                    // mCollapsed.
                    mAnimating = false;
                    if (mListener != null) {
                        mListener.onExpandStateChanged(mTvContent, !mCollapsed);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


            valueAnimator.setDuration(mAnimationDuration);
            // Kept so that setText(text, position) can cancel this run when the view is rebound.
            mAnimator = valueAnimator;
            valueAnimator.start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch event away from the children until the animation ends.
        return mAnimating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full pass runs only after setText and only while visible; otherwise this is a plain
        // measure.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first, so the animation's later measure passes skip this work.
        mRelayout = false;

        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        mImgExpandCollapse.setVisibility(GONE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);

        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits within the limit keeps the button hidden, and no heights are recorded.
        if (mTvContent.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        // Taken while maxLines is unlimited, so this is the full text height.
        mTextHeightWithMaxLines = getRealTextViewHeight(mTvContent);

        // Saves mTvContent height and updates TextView visibilities
        // The collapsed lines are measured in either state, so collapsing has a height to return to.
        mTvContent.setMaxLines(mMaxCollapsedLines);

        // The button is shown before the second measure so that its height counts in the collapsed
        // height.
        mImgExpandCollapse.setVisibility(VISIBLE);

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //折叠 情况下 执行获取文本与视图底部的距离
        if (mCollapsed) {
            // Posted because getHeight reflects only a finished layout; the gap is read after the
            // collapsed layout has been placed.
            mTvContent.post(new Runnable() {
                @Override
                public void run() {
                    mMarginBetweenTxtAndBottom = getHeight() - mTvContent.getHeight();
                }
            });
            // Measured with the text clipped and the button shown, so this is the collapsed target
            // height.
            mCollapsedHeight = getMeasuredHeight();
        } else {
            // The same clipped measure is recorded here, and the gap is taken from measured
            // heights, because no collapsed layout will be drawn to read them from later.
            mCollapsedHeight = getMeasuredHeight();
            mMarginBetweenTxtAndBottom = getMeasuredHeight() - mTvContent.getMeasuredHeight();
            // Lines are unlimited again and the layout is measured once more, so an expanded view
            // shows the full text.
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The top of the line past the last one equals the laid-out text height, and the compound
     * padding is added, for example 5 lines of 20 px with 8 px padding at top and bottom gives 116
     * px; it needs the TextView's Layout, so it runs only after a measure.
     */
    private static int getRealTextViewHeight(@NonNull TextView textView) {
        /**
         * 注释：1. getLineCount  - 获取行数
         * 2.getLineTop            - 获取某行顶部距离布局顶部距离
         * 3.getCompoundPaddingTop   - 获取顶部边距
         * 4.getCompoundPaddingBottom - 获取底部边距
         */
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return textHeight + padding;
    }

    /**
     * Labels the button "展开" (expand) while collapsed and "收起" (collapse) while expanded; the
     * position argument is not read.
     */
    private void setDrawbleAndText(int position) {


        mImgExpandCollapse.setText(
                mCollapsed ?
                        "展开" :
                        "收起"

        );


    }

    /**
     * 设置 收缩 展开监听
     *
     * @param listener
     */
    public void setOnExpandStateChangeListener(final TrainExpandableTextView2.OnExpandStateChangeListener listener) {
        // Stored listener; it is called from onAnimationEnd after each toggle.
        mListener = listener;
    }

    /**
     * 设置需要折叠或展开文本
     *
     * @param text the text
     */
    public void setText(@Nullable CharSequence text) {
        // Raising mRelayout makes the next onMeasure decide the button and the heights again for
        // the new text.
        mRelayout = true;
        mTvContent.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 设置需要折叠或展开文本
     *
     * @param text the text
     * @param position the position
     */
    public void setText(@Nullable CharSequence text, int position) {
        if (mAnimator != null) {
            // Cancelling also fires onAnimationEnd, so mAnimating is cleared and the listener is
            // called with the state as it was before this rebind.
            mAnimator.cancel();
        }
        mPosition = position;
        // Restores the state saved for this position, or collapsed if none was saved, before the
        // relayout.
        mCollapsed = mCollapsedStatus.get(position, true);
        clearAnimation();
        setDrawbleAndText(position);
        setText(text);
        // Undoes any fixed height left by an animation; this needs the view to already have layout
        // params from a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * 获取文本
     *
     * @return the text
     */
    @Nullable
    public CharSequence getText() {
        // Before inflation the child view is null, and an empty string is returned instead.
        if (mTvContent == null) {
            return "";
        }
        return mTvContent.getText();
    }

}
