/*
 * Base fragment that takes care of shared lifecycle chores for subclasses. onAttach caches the
 * context, its AppCompatActivity form and the screen size; EventBus registration spans onCreate to
 * onDestroy; view setup runs through onCreateView and onViewCreated, and onDestroyView drops
 * pending handler messages and unbinds views. The remaining helpers pass status-bar height, toasts
 * and the progress dialog on to the base library utilities.
 */
package com.callalio.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briretia.base.control.DailogShowUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments. It inflates getLayoutResource(), binds it with ButterKnife, then
 * calls onInitView(). Replies posted to handler reach handleMsg while the view exists. The
 * fragment is registered with EventBus from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /**
     * Null when the host context is not an AppCompatActivity.
     */
    protected AppCompatActivity mContextA;
    /**
     * Screen size in pixels as read in onAttach; it is set nowhere else.
     */
    protected int displayWidth;
    protected int displayHeight;
    private Unbinder unbinder;

    /**
     * Messages that arrive after the view is gone (or before it exists) are dropped.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // getView is null before onCreateView and after onDestroyView, which is what limits
            // delivery to the view's lifetime.
            if (isAdded() && getView() != null) {
                handleMsg(msg);
            }
        }
    };

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof AppCompatActivity) {
            mContextA = (AppCompatActivity) context;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events still arrive while the view is destroyed
        // and re-created.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Kept so onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message and callback, so none reaches handleMsg after
        // the views are released.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            // Nulling afterwards keeps a later onDestroyView from unbinding the same bindings
            // twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus refuses to register a class without any @Subscribe method; this one keeps
     * fragments that subscribe to nothing registrable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
    }

    public int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(mContext);
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    public void showProgress(String msg) {
        DailogShowUtil.dialogShow(mContext);
    }

    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }
}
