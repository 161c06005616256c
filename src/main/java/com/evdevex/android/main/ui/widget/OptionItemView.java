/*
 * Displays a row with a title label and an editable content field, inflated from
 * option_item_layout into this FrameLayout. The constructor inflates the child views, reads
 * OptionsTextStyle attributes into fields, then applies them. That order matters, because
 * calcTextDimens uses the views from initView and the values from init. The setters change the
 * same title and content views afterwards, and clicks on the inflated row go to an
 * OptionOnClickListener.
 */
package com.evdevex.android.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdevex.android.R;

/**
 * 可进行内容调整的item view
 */

public class OptionItemView extends FrameLayout {

    private View view;
    private TextView mTitle;
    private String mTextValue;
    private int mTextSize;

    private String mTextContent;
    private EditText mContent;

    private Drawable mDrawableLeft;
    private Drawable mDrawableRight;

    private OptionOnClickListener mOnClickListener;

    private int mContentTextColor;
    private int mContentTextSize;
    private String mTextHintContent;
    private boolean isHide;


    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        init(attrs);
        calcTextDimens();
    }

    public void initView() {
        // Inflated without a parent and then added as the only child, so this view is the row that
        // receives the clickable flag and click handling.
        view = inflate(getContext(), R.layout.option_item_layout, null);
        mTitle = (TextView) view.findViewById(R.id.option_title);
        mContent = (EditText) view.findViewById(R.id.option_content);
        addView(view);
    }

    public void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.OptionsTextStyle);

        // Indices into R.styleable.OptionsTextStyle
        mTextSize = ta.getDimensionPixelSize(9, getResources().getDimensionPixelSize(R.dimen.option_item_view14));

        mTextValue = ta.getString(5);

        mDrawableLeft = ta.getDrawable(7);
        mDrawableRight = ta.getDrawable(3);

        mTextContent = ta.getString(6);

        mContentTextColor = ta.getColor(0, getResources().getColor(R.color.black_light));
        mContentTextSize = ta.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.option_item_view12));

        // When true, calcTextDimens strips every compound drawable from the content field,
        // including the one read at index 3.
        isHide = ta.getBoolean(2,false);

        mTextHintContent=ta.getString(8);
    }


    private void calcTextDimens() {
        mTitle.setText(mTextValue);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        mContent.setText(mTextContent);
        mContent.setTextColor(mContentTextColor);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        mContent.setHint(mTextHintContent);
        mContent.setHintTextColor(getResources().getColor(R.color.gray_light));

        if (mDrawableLeft != null){
            // Compound drawables need explicit bounds. Each one here is sized to its own minimum
            // width and height.
            mDrawableLeft.setBounds(0, 0,
                    mDrawableLeft.getMinimumWidth(), mDrawableLeft.getMinimumHeight());
            mTitle.setCompoundDrawables(mDrawableLeft, null, null, null);
        }

        if (mDrawableRight != null){
            mDrawableRight.setBounds(0, 0,
                    mDrawableRight.getMinimumWidth(), mDrawableRight.getMinimumHeight());
            mContent.setCompoundDrawables(null, null, mDrawableRight, null);
        }

        // Runs after the right drawable is applied, so the hide flag overrides it.
        if (isHide==true){
            mContent.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setTitle(String text){
        mTitle.setText(text);
    }

    public void setContent(String text){
        // A null text leaves the current content as it is instead of clearing it.
        if(text!=null)
        mContent.setText(text);
    }

    public void setContentTextColor(int color){
        // Expects a color resource id, not a color value, and resolves it as a color state list.
        mContent.setTextColor(getResources().getColorStateList(color));
    }

    public void setHintContent(int id){
        mContent.setHint(getResources().getString(id));
    }

    public String getContent(){
        return this.mContent.getText().toString();
    }

    public void setContent(int id) {
        setContent(getResources().getString(id));
    }

    /**
     * The local variable shadows the field, so the stored mDrawableRight is left unchanged.
     */
    public void setContentDrawableRight(int id){
        Drawable mDrawableRight = getResources().getDrawable(id);
        if (mDrawableRight == null) return;
        mDrawableRight.setBounds(0, 0,
                mDrawableRight.getMinimumWidth(), mDrawableRight.getMinimumHeight());
        mContent.setCompoundDrawables(null, null, mDrawableRight, null);
    }

    /**
     * Focus is always requested, even when focusable is false.
     */
    public void setTextViewFocusable(boolean focusable){
        this.mContent.setFocusable(focusable);
        this.mContent.setFocusableInTouchMode(focusable);
        this.mContent.requestFocus();
        this.mContent.requestFocusFromTouch();
    }
    public void setOIVClickable(boolean clickable){
        this.view.setClickable(clickable);
    }

    /**
     * Replaces any earlier click handler on the row. The null check means clicks are ignored when
     * a null listener was passed.
     */
    public void setOptionOnClickListener(OptionOnClickListener listener){
        this.mOnClickListener = listener;
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.optionOnClick(v);
                }
            }
        });
    }

    public interface OptionOnClickListener{
        void optionOnClick(View v);
    }

    public void setInputStyle(int inputType) {
        // Takes InputType flags and passes them straight to the content field.
        this.mContent.setInputType(inputType);
    }

}
