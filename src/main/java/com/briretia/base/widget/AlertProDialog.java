/*
 * Builds and shows a small loading spinner as a dialog. builder() creates the dialog and must run
 * before show or showNotMiss, which use it directly; dissmiss does nothing if it was never built
 * or is not showing. Each show call sets whether back closes it, and showDialog skips showing for
 * a finishing or destroyed activity.
 */
package com.briretia.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载框：a spinner on a dark rounded square, without dimming the screen.
 */
public class AlertProDialog {
    private final Context context;
    private Dialog dialog;

    public AlertProDialog(Context context) {
        this.context = context;
    }

    public AlertProDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp of padding around the spinner, e.g. 60px at density 3.
        int padding = (int) (20 * density);
        FrameLayout box = new FrameLayout(context);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha 0x99 (153 of 255), so black at about 60% opacity.
        background.setColor(0x99000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));

        dialog = new Dialog(context);
        // Must come before setContentView, as window features cannot be requested after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Touches outside never close it; whether back does is decided per show call.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded box visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return this;
    }

    /**
     * Back closes this one.
     */
    public void show() {
        dialog.setCancelable(true);
        showDialog();
    }

    /**
     * Back does not close this one; only dissmiss() does.
     */
    public void showNotMiss() {
        dialog.setCancelable(false);
        showDialog();
    }

    public void dissmiss() {
        // The isShowing check makes repeated calls, or calls before any show, do nothing.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window was already gone with its activity.
                e.printStackTrace();
            }
        }
    }

    private void showDialog() {
        // A dialog cannot be added to the window of a finished activity.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }
}
