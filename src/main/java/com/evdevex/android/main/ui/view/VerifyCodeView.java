/*
 * Code entry where an EditText takes the typing and a row of TextViews mirrors it, one character
 * per box. After each text change the boxes are refilled from the text, and the new length is
 * compared with the last one to tell the listener whether a box was filled or emptied.
 */
package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;

/**
 * Four-digit code input. The digits are typed into a transparent EditText lying over the boxes,
 * and each box shows one of them.
 */
public class VerifyCodeView extends RelativeLayout {

    @BindView(R.id.container_et)
    LinearLayout containerEt;
    @BindView(R.id.et)
    EditText et;

    private InputCompleteListener mInputCompleteListener;
    /**
     * Length seen at the previous change, starting at 0; afterTextChanged only gets the new text,
     * so the comparison relies on this.
     */
    private int mLength;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation attaches the layout to this view first, so ButterKnife.bind can find
        // container_et and et under it.
        inflate(context, R.layout.view_verify_code, this);
        ButterKnife.bind(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every child of container_et must be a TextView; boxes past the text are cleared,
                // and characters beyond the last box are not shown.
                for (int i = 0; i < containerEt.getChildCount(); i++) {
                    ((TextView) containerEt.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                int oldLength = mLength;
                mLength = s.length();
                // mLength is already updated, so a listener set later compares against the current
                // text.
                if (mInputCompleteListener == null) {
                    return;
                }
                // Equal lengths, as when one character replaces another, call neither method;
                // pasting "12" into an empty field calls inputComplete(1) once.
                if (mLength > oldLength) {
                    // 传最后填上的格子的下标，四位填满时为 3
                    mInputCompleteListener.inputComplete(mLength - 1);
                } else if (mLength < oldLength) {
                    mInputCompleteListener.deleteContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }

    /**
     * 输入的验证码
     */
    public String getTextContent() {
        return et.getText().toString();
    }

    public interface InputCompleteListener {

        /**
         * @param inputSize 0-based index of the box just filled
         */
        void inputComplete(int inputSize);

        void deleteContent();
    }
}
