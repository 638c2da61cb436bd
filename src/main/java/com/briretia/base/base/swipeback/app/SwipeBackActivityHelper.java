/*
 * Sets up swipe-to-close in two steps that must run in order: onActivityCreate early in onCreate,
 * then onPostCreate once the content view exists.
 */
package com.briretia.base.base.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.briretia.base.base.swipeback.SwipeBackLayout;

/**
 * Gives an activity a SwipeBackLayout: onActivityCreate makes the window background transparent
 * and creates the layout, onPostCreate moves the content into it.
 */
public class SwipeBackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        // Window and decor backgrounds are cleared so the screen beneath shows through while the
        // content slides away.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackground(null);
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    public void onPostCreate() {
        // Fails if onActivityCreate has not run, since mSwipeBackLayout is still null.
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        if (mSwipeBackLayout != null) {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
