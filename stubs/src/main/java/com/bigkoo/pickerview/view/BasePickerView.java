// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view, not served by any registry here):
// inflates the app's picker layout into a bottom container, shown over the activity's content or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    /** Holds the inflated layout; sits at the bottom of a FrameLayout in both modes. */
    protected final FrameLayout contentContainer;
    protected final View layout;
    private final FrameLayout rootView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog || !(context instanceof Activity)) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            // A tap outside the panel always dismisses in this stub, which has no
            // setOutSideCancelable; in the library that setting decides it.
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    /** Called by the subclass once its wheels are set up. */
    protected void onLayoutReady() {
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
    }

    /** A view of the app's layout by its id name, or null. */
    protected View findView(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : layout.findViewById(id);
    }

    protected WheelView requireWheel(String idName) {
        View view = findView(idName);
        if (!(view instanceof WheelView)) {
            throw new IllegalStateException("picker layout has no WheelView with id '" + idName + "'");
        }
        WheelView wheel = (WheelView) view;
        wheel.setTextSize(options.textSizeContent);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.isCenterLabel(options.isCenterLabel);
        if (options.textColorCenter != null) {
            wheel.setTextColorCenter(options.textColorCenter);
        }
        if (options.textColorOut != null) {
            wheel.setTextColorOut(options.textColorOut);
        }
        if (options.dividerColor != null) {
            wheel.setDividerColor(options.dividerColor);
        }
        return wheel;
    }

    /** The dialog in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The view is removed at once here, where the library first slides it out with an animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
