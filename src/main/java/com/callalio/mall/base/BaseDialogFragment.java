/*
 * Base dialog fragment that shows a full-screen, title-less dialog, inflates the subclass layout,
 * binds views with ButterKnife and then calls onInitView. The back key dismisses it without a
 * state check, and show adds it through a transaction that tolerates state loss. Messages sent to
 * handler reach the subclass's handleMsg only while the view sits in a window. The BaseView
 * methods route to toast, progress and error-dialog helpers through mContext, so they rely on
 * onCreate having run first.
 */
package com.callalio.mall.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.briretia.base.base.BaseView;
import com.briretia.base.control.DailogShowUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.widget.dialog.DialogManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {
    /**
     * Created in onViewCreated and released in onDestroyView; it stays null until a view is first
     * created.
     */
    private Unbinder unbinder;
    /**
     * Host activity, captured in onCreate; it is null before then and is what every BaseView
     * method passes to its helper.
     */
    protected Context mContext;

    /**
     * Messages reach handleMsg only while isViewAttached() holds and an activity is attached.
     * Anything sent after the view leaves its window is dropped.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isViewAttached()) {
                if (getActivity() == null) {
                    return;
                }
                final int JUDGE = msg.what;
                handleMsg(msg);
            }
        }
    };

    /**
     * Subclass hook; the no-argument Handler runs it on the looper of the thread that built the
     * fragment.
     */
    protected abstract void handleMsg(Message msg);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the fragment puts its view into the dialog, because window features
        // must be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setDialogWindowStyle(dialog.getWindow()); // 设置沉浸式状态栏
        // Resizes the window when the keyboard opens, so inputs near the bottom stay visible.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog's own cancel path does not
                // run; dismissAllowingStateLoss does not throw if state was already saved.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return true;
                }
                // Other keys return false and get default handling.
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Builds a fresh DialogFragment through its public constructor and sets its private
        // mDismissed and mShownByMe fields to false; any reflection failure is only printed, so
        // showing still goes ahead.
        try {
            @SuppressLint("PrivateApi")
            Class<?> dialogFragment = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor<?> constructor = dialogFragment.getConstructor();
            Object dialogFragmentObj = constructor.newInstance();

            @SuppressLint("DiscouragedPrivateApi") Field dismissedField = dialogFragment.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(dialogFragmentObj, false);

            @SuppressLint("DiscouragedPrivateApi") Field shownByMeField = dialogFragment.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(dialogFragmentObj, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Commits with commitAllowingStateLoss, so calling show after onSaveInstanceState does not
        // throw; the add runs when the manager executes pending transactions, and tag is the key
        // for later lookup.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means no layout, and the Fragment default view is used instead.
        if (getLayoutResource() != 0) {
            // Inflated without a parent, so the root's XML layout params are dropped; the window
            // is sized in onStart instead.
            View view = inflater.inflate(getLayoutResource(), null);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before onInitView so subclass setup can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        onInitView();
    }

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * True only when the fragment is added, has a view, and that view holds a window token, i.e.
     * it is attached to a window.
     */
    private boolean isViewAttached() {
        return isAdded() && getView() != null && getView().getWindowToken() != null ? true : false;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        if(getActivity() != null){
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs after super.onStart has shown the dialog, stretching its window to fill the
                // screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The translucent-navigation flag exists from API 19 on, hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; the null check covers a view that was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    @Override
    public void showProgress(String msg) {
        // The message text is not passed on; the helper gets only the context.
        DailogShowUtil.dialogShow(mContext);
    }

    @Override
    public void showProgress(String msg, int type) {
        // Behaves the same as the single-argument form; neither msg nor type reaches the helper.
        DailogShowUtil.dialogShow(mContext);
    }

    @Override
    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    @Override
    public void showErrorMessage(String title, String content) {
        // Shows an error dialog whose confirm button only dismisses it with animation.
        DialogManager.showErrorDialog(mContext, title, content, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 打开键盘
     */
    public static void openKeyboard(final EditText editText) {
        // Both focus modes are enabled so requestFocus can succeed in touch mode too.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        final Timer timer = new Timer();
        // Waits 100 ms on a Timer thread so focus can settle before the keyboard call; the task
        // cancels its own timer, so it runs once and the thread ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it closes the keyboard if it is
                // already open.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 100);
    }

    /**
     * Hides the keyboard for the activity's focused view; getActivity() is dereferenced unchecked,
     * so the fragment must be attached.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // It acts only when the input method is active and a focused view with a window token
        // exists; otherwise nothing happens.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
