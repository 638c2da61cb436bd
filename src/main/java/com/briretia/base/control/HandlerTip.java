/*
 * Shares one Handler for delayed work: postDelayed wraps a HandlerCallback in a Runnable and posts
 * it.
 */
package com.briretia.base.control;

import android.os.Handler;

public class HandlerTip {
    private static final HandlerTip mDelayded = new HandlerTip();
    /**
     * Built with no Looper argument, so it uses the looper of the thread that first loads this
     * class, and callbacks run there.
     */
    private final Handler handler = new Handler();

    public static HandlerTip getInstance() {
        return mDelayded;
    }

    public Handler getHandler() {
        return handler;
    }

    public void postDelayed(int delayedMillis, HandlerCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.postDelayed();
            }
        }, delayedMillis);
    }

    public interface HandlerCallback {
        void postDelayed();
    }
}
