/*
 * A dialog fragment that collects a six-digit payment password in a grid input and passes it, or a
 * cancellation, to listeners the caller registers. Views are bound in onCreateView and released in
 * onDestroyView, and onInitView wires the grid once they exist. A password reaches the confirm
 * listener in one of two ways: the grid reports that input is finished, or the right button is
 * pressed and its checks pass. Both ways, and the left button, dismiss the dialog. A listener left
 * null is skipped, but the dialog still closes.
 */
package com.callalio.mall.ui.popwindow;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.widget.gridverificationview.GridPasswordView;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

public class PayPasswordDialogFragment extends BaseDialogFragment {

    @BindView(R.id.gridPasswordView)
    GridPasswordView gridPasswordView1;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound fields
     * and click listeners.
     */
    Unbinder unbinder;
    private OnPasswordConfirmListen mOnPasswordConfirmListen;

    private OnPasswordCancelListen mOnPasswordCancelListen;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_pay_pwd;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    protected void onInitView() {
        // onInputFinish confirms and dismisses straight away, without the empty and length checks
        // that the right button applies.
        gridPasswordView1.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                if (mOnPasswordConfirmListen != null) {
                    mOnPasswordConfirmListen.setPasswordConfirm(psw);
                }
                dismiss();

            }
        });
        // 显示软件盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after onInitView returns, on the looper of the thread that created
                // the Handler, so gridPasswordView1 must still be bound by then.
                gridPasswordView1.forceInputViewGetFocus();
            }
        }, 200);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the @BindView fields are
        // null until this line runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields and removes both click listeners; a second unbind
        // on the same binder throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Left reports a cancellation and closes; right validates the entry before it confirms.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (mOnPasswordCancelListen != null) {
                    mOnPasswordCancelListen.setPasswordCancel();
                }
                dismiss();
                break;
            case R.id.btn_right:
                // An empty entry shows a toast and returns, so the dialog stays open for more
                // input.
                if (StringUtil.isNullOrEmpty(gridPasswordView1.getPassWord())) {
                    ToastUtil.show("请输入密码", mContext);
                    return;
                }

                // Only exactly six characters pass: "12345" has length 5, so a toast is shown and
                // the dialog stays open with no callback.
                if (gridPasswordView1.getPassWord().length() != 6) {
                    ToastUtil.show("请输入6位密码", mContext);
                    return;
                }

                if (mOnPasswordConfirmListen != null) {
                    mOnPasswordConfirmListen.setPasswordConfirm(gridPasswordView1.getPassWord());
                }
                dismiss();
                break;
        }
    }

    public interface OnPasswordConfirmListen {
        void setPasswordConfirm(String psw);
    }

    /**
     * Replaces any earlier listener; passing null turns the confirm callback off, but confirming
     * still dismisses the dialog.
     */
    public void setOnPasswordConfirmListen(OnPasswordConfirmListen onOperationConfirmListen) {
        this.mOnPasswordConfirmListen = onOperationConfirmListen;
    }

    public interface OnPasswordCancelListen {
        void setPasswordCancel();
    }

    public void setOnPasswordCancelListen(OnPasswordCancelListen onOperationCancelListen) {
        this.mOnPasswordCancelListen = onOperationCancelListen;
    }
}
