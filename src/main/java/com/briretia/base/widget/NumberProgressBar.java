/*
 * Draws a thin horizontal bar with the percentage text between its filled and empty parts. The
 * setters store state and request a redraw, onMeasure sizes the height to the taller of text and
 * bar plus padding, and onDraw lays out filled bar, text and remaining bar from left to right.
 */
package com.briretia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.briretia.base.R;

/**
 * Horizontal progress bar with the percentage drawn at the end of the reached part:
 * reached bar, "45%", unreached bar.
 */
public class NumberProgressBar extends View {
    /**
     * Stays above zero because setMax ignores other values, so the divisions in onDraw never
     * divide by zero.
     */
    private int max = 100;
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        reachedPaint.setColor(color);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(color);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Values outside 0..max are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int content = (int) Math.max(textPaint.descent() - textPaint.ascent(), barHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying as long keeps progress * 100 from overflowing int; progress 90 of max 200
        // yields "45%".
        String text = progress * 100L / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The travel excludes the text and both gaps so the text still fits at full progress.
        // Example: 300 px between paddings, text 30, gaps 6 each, progress 45 of 100 gives left +
        // 258 * 45 / 100 = left + 116.1.
        float reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / max;
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        // With no progress the text starts at the left edge instead of after a gap.
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        // Ascent is negative, so subtracting half of descent plus ascent puts the baseline where
        // the text is centred vertically.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // The empty part is skipped once the text reaches the right edge, as at 100%.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
