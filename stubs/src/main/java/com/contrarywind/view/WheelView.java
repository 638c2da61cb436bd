// Stand-in for Android-PickerView's WheelView (com.contrarywind.view, not served by any registry here):
// a vertical list of items with a current index; drag or tap a row to move the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<Object> items = new ArrayList<>();
    private int current;
    private String label = "";
    /**
     * Starts false, so every visible row gets the label; the library's wheel starts with the label
     * on the centre row only.
     */
    private boolean centerLabelOnly;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private OnItemSelectedListener listener;
    private float downY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        current = Math.max(0, Math.min(current, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabelOnly) {
        this.centerLabelOnly = centerLabelOnly;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        // Scales by sp, so the user's font scale counts, and applies any value; the library's
        // wheel multiplies by display density and ignores sizes of zero or less.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTextXOffset(int px) {
        textXOffset = px;
        invalidate();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paintCenter.getTextSize() * 4);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float rowHeight = itemHeight();
        float x = getWidth() / 2f + textXOffset;
        for (int offset = -VISIBLE_ROWS / 2; offset <= VISIBLE_ROWS / 2; offset++) {
            int index = current + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint paint = offset == 0 ? paintCenter : paintOuter;
            String text = String.valueOf(items.get(index));
            if (offset == 0 || !centerLabelOnly) {
                text += label;
            }
            float baseline = centerY + offset * rowHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(text, x, baseline, paint);
        }
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paintDivider);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((downY - event.getY()) / rowHeight);
                if (steps != 0) {
                    moved = true;
                    downY -= steps * rowHeight;
                    select(current + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    int row = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    select(current + row);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int index) {
        index = Math.max(0, Math.min(index, items.size() - 1));
        if (index != current && index >= 0) {
            current = index;
            invalidate();
            if (listener != null) {
                // Called at each row a drag passes; the library's wheel reports a selection only
                // once the wheel has come to rest.
                listener.onItemSelected(current);
            }
        }
    }
}
