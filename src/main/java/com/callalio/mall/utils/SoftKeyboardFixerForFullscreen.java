package com.callalio.mall.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent or hidden status bar the window no longer resizes for the soft keyboard, so
 * inputs at the bottom end up under it. This shrinks the content view to the visible part of the
 * window whenever that part changes, and gives the height back when the keyboard closes.
 */
public class SoftKeyboardFixerForFullscreen {
    private final View content;
    private final ViewGroup.LayoutParams params;
    private int lastVisibleHeight;

    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // In full screen the content starts at the top of the screen, so bottom is its height.
        int visibleHeight = visible.bottom;
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        // More than a quarter of the screen hidden means the keyboard is open.
        if (fullHeight - visibleHeight > fullHeight / 4) {
            params.height = visibleHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
