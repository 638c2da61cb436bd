package com.callalio.mall.utils.customimagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypx.imagepicker.views.base.PickerControllerView;

/**
 * Title bar of the goods image picker: back icon on the left, the folder title (with an arrow
 * when the folder list can be opened) and the complete button on the right.
 */
public class GoodsImagesTitleBar extends PickerControllerView {
    private final ImageView backView;
    private final TextView titleView;
    private final TextView completeView;
    private boolean showArrow;
    private boolean canToggleFolderList;

    public GoodsImagesTitleBar(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * density));
        setPadding(padding, 0, padding, 0);

        backView = new ImageView(context);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff333333);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        titleView.setText("所有图片");
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        completeView = new TextView(context);
        completeView.setTextSize(15);
        completeView.setGravity(Gravity.CENTER);
        completeView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(completeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCompleteText(String text) {
        completeView.setText(text);
    }

    /**
     * Background of the complete button while it can and cannot be pressed; null for none.
     */
    public void setCompleteBackground(Drawable enabled, Drawable disabled) {
        if (enabled == null && disabled == null) {
            completeView.setBackground(null);
            return;
        }
        StateListDrawable background = new StateListDrawable();
        if (enabled != null) {
            background.addState(new int[]{android.R.attr.state_enabled}, enabled);
        }
        if (disabled != null) {
            background.addState(new int[]{}, disabled);
        }
        completeView.setBackground(background);
    }

    /**
     * Text colour of the complete button while it can and cannot be pressed.
     */
    public void setCompleteTextColor(int enabledColor, int disabledColor) {
        completeView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}},
                new int[]{enabledColor, disabledColor}));
    }

    /**
     * Puts the folder title in the middle of the bar.
     */
    public void centerTitle() {
        titleView.setGravity(Gravity.CENTER);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        updateArrow();
    }

    public void setCanToggleFolderList(boolean canToggleFolderList) {
        this.canToggleFolderList = canToggleFolderList;
        updateArrow();
    }

    public void setBackIconID(int resId) {
        backView.setImageResource(resId);
    }

    // The arrow marks a title that opens the folder list, so it needs both flags.
    private void updateArrow() {
        String title = titleView.getText().toString().replace(" ▾", "");
        titleView.setText(showArrow && canToggleFolderList ? title + " ▾" : title);
    }
}
