/*
 * Offers a choice of withdrawal method. Tapping the ali, wechat or bank button reports code 1, 2
 * or 3 to OnConfirmListen and dismisses the dialog, while cancel only dismisses. The views are
 * bound in onCreateView and released in onDestroyView; onInitView and handleMsg have nothing to do
 * here.
 */
package com.callalio.mall.ui.popwindow;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;

public class WithdrawsFragmentDialog extends BaseDialogFragment {

    /**
     * Holds the binding created in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @BindView(R.id.withdraws_ali_btn)
    LinearLayout withdrawsAliBtn;//支付宝
    @BindView(R.id.withdraws_wechat_btn)
    LinearLayout withdrawsWechatBtn;//微信
    @BindView(R.id.withdraws_cancel_btn)
    TextView withdrawsCancelBtn;//取消

    private OnConfirmListen mOnConfirmListen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout, so the fields point into this dialog's own
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void handleMsg(Message msg) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_withdraws;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Codes: 1 for ali, 2 for wechat, 3 for bank. The listener is optional, and every choice,
     * including cancel, dismisses the dialog.
     */
    @OnClick({R.id.withdraws_ali_btn, R.id.withdraws_wechat_btn, R.id.withdraws_bank_btn, R.id.withdraws_cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraws_ali_btn://支付宝
                if (mOnConfirmListen != null) {
                    mOnConfirmListen.setConfirm(1);
                }
                dismiss();
                break;
            case R.id.withdraws_wechat_btn://微信
                if (mOnConfirmListen != null) {
                    mOnConfirmListen.setConfirm(2);
                }
                dismiss();
                break;
            case R.id.withdraws_bank_btn://银行卡
                if (mOnConfirmListen != null) {
                    mOnConfirmListen.setConfirm(3);
                }
                dismiss();
                break;
            case R.id.withdraws_cancel_btn://取消
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes the choices only dismiss the dialog.
     */
    public void setOnConfirmListen(OnConfirmListen onConfirmListen) {
        mOnConfirmListen = onConfirmListen;
    }

    /**
     * setConfirm receives only 1, 2 or 3, matching the buttons in onViewClicked.
     */
    public interface OnConfirmListen {
        void setConfirm(int type);
    }
}
