// Stand-in for XPopup (not served by any registry here): a full-screen layer added over the
// activity's content (android.R.id.content). It dims what lies below (hasShadowBg), holds the
// subclass's getImplLayoutId() layout at its gravity, takes the back key and touches outside the
// content, and is removed again by dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout content;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(cap(widthMeasureSpec, BasePopupView.this.getMaxWidth()),
                        cap(heightMeasureSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        content.setClickable(true); // taps on the content are not "outside"
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private static int cap(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** 0 means no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the layout is inflated and before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once, the first time the popup is shown; the layout's views can be looked up. */
    protected void onCreate() {
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    int contentWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    /**
     * The popup callback hears nothing of creating, showing or dismissing in this stub, only of
     * the back key, whereas XPopup also calls its onCreated, onShow and onDismiss hooks.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (getParent() != null || activity == null) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
            }
            addView(content, new LayoutParams(contentWidth(), LayoutParams.WRAP_CONTENT, contentGravity()));
            initPopupContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        // Only this animation is played and dismiss removes the layer at once, whereas XPopup
        // animates both the showing and the dismissing for each animation it offers.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = popupInfo.autoFocusEditText ? firstEditText(content) : null;
            View target = editText != null ? editText : this;
            target.requestFocus();
            KeyboardUtils.showSoftInput(target);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        KeyboardUtils.hideSoftInput(this);
        ((ViewGroup) getParent()).removeView(this);
    }

    /** Hides the soft keyboard if a field of the popup holds it, else dismisses the popup. */
    public void dismissOrHideSoftInput() {
        View focused = findFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused instanceof EditText && imm != null && imm.isActive(focused)) {
            KeyboardUtils.hideSoftInput(focused);
        } else {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && getParent() != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                boolean handled = popupInfo.callback != null && popupInfo.callback.onBackPressed(this);
                if (!handled && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches never reach the screen below; a tap outside the content may dismiss.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect rect = new Rect();
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
