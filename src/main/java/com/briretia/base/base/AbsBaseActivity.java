/*
 * Gives every screen shared setup and teardown. onCreate builds a SwipeBackActivityHelper before
 * the subclass init hooks run, and onPostCreate then moves the content into its SwipeBackLayout,
 * so the swipe gesture only works from onPostCreate on. Disposables passed to addDisposable and
 * messages posted to handler are both released in onDestroy. showMessage, showProgress and
 * hideProgress forward to ToastUtil and DailogShowUtil with this activity as context.
 */
package com.briretia.base.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.briretia.base.base.swipeback.SwipeBackLayout;
import com.briretia.base.base.swipeback.app.SwipeBackActivityBase;
import com.briretia.base.base.swipeback.app.SwipeBackActivityHelper;
import com.briretia.base.control.DailogShowUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. onCreate sets getLayoutResource() as content, binds it with ButterKnife,
 * wraps it in a SwipeBackLayout and then calls onInitView() and onInitView(Bundle). Messages
 * posted to handler reach handleMsg on the main thread until the activity is destroyed.
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements SwipeBackActivityBase {
    protected Context mContext;
    protected int displayWidth;
    private SwipeBackActivityHelper mHelper;
    /**
     * Holds every Disposable given to addDisposable; clear() in onDestroy disposes them and leaves
     * the container reusable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A message already queued can still arrive during teardown; this check drops it so
            // handleMsg never runs on a destroyed screen.
            if (!isDestroyed()) {
                handleMsg(msg);
            }
        }
    };

    protected abstract void handleMsg(Message msg);

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    protected abstract void onInitView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        // A layout id of 0 means the subclass sets and binds its content itself.
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
            ButterKnife.bind(this);
        }
        // onActivityCreate only clears the window background and builds the layout; the content is
        // moved into it later, in onPostCreate.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // onInitView() runs before onInitView(Bundle); when a layout id was given, bound views are
        // ready here, but the swipe layout is not attached yet.
        onInitView();
        onInitView(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    protected void onDestroy() {
        // Requests still running are disposed, so no reply reaches a destroyed screen.
        compositeDisposable.clear();
        // A null token removes every pending message and runnable of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    public void showProgress(String msg) {
        DailogShowUtil.dialogShow(mContext);
    }

    /**
     * Closes the dialog opened by showProgress.
     */
    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    public int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // Only valid from onCreate on, since getSwipeBackLayout needs mHelper.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
