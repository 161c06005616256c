package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for SlantedTextView (com.haozhang.lib), which no registry serves: paints a filled
 * triangle in its top-right corner, where the app's layouts put it, with its text across it.
 * The setters return the view, as the app chains them.
 */
public class SlantedTextView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private String text = "";
    private int slantedLength;

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SlantedTextView setText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public SlantedTextView setTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    /** The triangle's sides in px, at most the view's size. */
    public SlantedTextView setSlantedLength(int length) {
        slantedLength = length;
        invalidate();
        return this;
    }

    /** The corner of the ribbon: this stand-in always paints the top-right one. */
    public SlantedTextView setMode(int mode) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float side = Math.min(slantedLength, Math.min(w, getHeight()));
        path.reset();
        path.moveTo(w - side, 0);
        path.lineTo(w, 0);
        path.lineTo(w, side);
        path.close();
        canvas.drawPath(path, backPaint);
        // 文字沿斜边方向，居中于三角形
        float x = w - side / 4;
        float y = side / 4;
        canvas.save();
        canvas.rotate(45, x, y);
        canvas.drawText(text, x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
