/*
 * Turns a hidden EditText into a six-cell code grid. Digits are typed into the EditText, and its
 * TextWatcher copies the whole text into the cells on every change, then tells the single
 * listener, if one is set. getPassWord reads the EditText directly, so the cells are only a mirror
 * of it. forceInputViewGetFocus focuses that EditText and asks for the soft keyboard.
 */
package com.callalio.mall.widget.gridverificationview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit password entry: a row of boxed cells drawn over a hidden EditText that takes the
 * input. Each cell shows a dot for an entered digit.
 */
public class GridPasswordView extends FrameLayout {
    /**
     * Sets the length filter, the number of cells and the finish check together, so changing it
     * changes all three.
     */
    private static final int LENGTH = 6;
    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");

    private final EditText inputView;
    private final TextView[] cells = new TextView[LENGTH];
    /** Subclasses that show the digits themselves instead of dots set this. */
    protected boolean showDigits;
    /**
     * Holds at most one listener; setting another replaces it, and while it is null changes only
     * update the cells.
     */
    private OnPasswordChangedListener listener;

    public interface OnPasswordChangedListener {
        /** Called after every change with the digits entered so far. */
        void onTextChanged(String psw);

        /** Called once all six digits are entered. */
        void onInputFinish(String psw);
    }

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 48dp as pixels; for example, density 2 gives a minimum height of 96px.
        setMinimumHeight((int) (48 * density));

        // Underneath: the real input, invisible. Taps fall through the cells onto it.
        inputView = new EditText(context);
        // The numeric class brings up a number keyboard.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so longer pasted input is cut and the length check in
        // the watcher can be met exactly.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // This and the next three lines hide the EditText's own drawing (cursor, long-press menu,
        // underline, glyphs), so only the cells show what was typed.
        inputView.setCursorVisible(false);
        inputView.setLongClickable(false);
        inputView.setBackground(null);
        inputView.setTextColor(Color.TRANSPARENT);
        // Added before the cell row, so the row is drawn over it.
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // On top: the boxed cells, separated by one-pixel lines.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        // At least one pixel wide: density 0.75 casts to 0, and the max raises it to 1.
        frame.setStroke(Math.max(1, (int) density), LINE_COLOR);
        row.setBackground(frame);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(LINE_COLOR);
        // A horizontal row only uses the divider's width; its height follows the row, so the 1
        // here has no effect.
        divider.setSize(Math.max(1, (int) density), 1);
        row.setDividerDrawable(divider);
        row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(20);
            cells[i] = cell;
            // Zero width with weight 1 gives the six cells equal shares of the row width.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // All six cells are rebuilt from the full text each time, so a deletion blanks the
                // trailing cells: "123" fills cells 0 to 2 and empties 3 to 5.
                for (int i = 0; i < LENGTH; i++) {
                    // showDigits is read at each change, so a subclass that sets it in its
                    // constructor after super still gets digits, since no text exists yet.
                    cells[i].setText(i < psw.length() ? (showDigits ? String.valueOf(psw.charAt(i)) : "●") : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    // Checked after onTextChanged, so a listener first gets the full text and then
                    // the finish call.
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return inputView.getText().toString();
    }

    /**
     * Focuses the input and opens the soft keyboard for it.
     */
    public void forceInputViewGetFocus() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request; the system may still leave the keyboard closed.
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
