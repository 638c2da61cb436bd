/*
 * Connects WithdrawsFragmentDialog to its layout. The ali, wechat and cancel buttons become
 * fields, and all four buttons, including the bank button that has no field, forward clicks to
 * onViewClicked through debouncing listeners. unbind clears the three fields, detaches all four
 * listeners, and throws if the bindings were already cleared.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class WithdrawsFragmentDialog_ViewBinding implements Unbinder {
    private WithdrawsFragmentDialog target;

    /**
     * These four views are kept only so that unbind can remove their click listeners.
     */
    private View aliBtnView;
    private View wechatBtnView;
    private View cancelBtnView;
    private View bankBtnView;

    public WithdrawsFragmentDialog_ViewBinding(final WithdrawsFragmentDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.withdraws_ali_btn, "field 'withdrawsAliBtn' and method 'onViewClicked'");
        target.withdrawsAliBtn = Utils.castView(view, R.id.withdraws_ali_btn, "field 'withdrawsAliBtn'", LinearLayout.class);
        aliBtnView = view;
        // The debouncing listener drops a second click until the main thread has processed the
        // first, so one tap yields one setConfirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraws_wechat_btn, "field 'withdrawsWechatBtn' and method 'onViewClicked'");
        target.withdrawsWechatBtn = Utils.castView(view, R.id.withdraws_wechat_btn, "field 'withdrawsWechatBtn'", LinearLayout.class);
        wechatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraws_cancel_btn, "field 'withdrawsCancelBtn' and method 'onViewClicked'");
        target.withdrawsCancelBtn = Utils.castView(view, R.id.withdraws_cancel_btn, "field 'withdrawsCancelBtn'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bank button is looked up only to attach its listener. It is still required, so a
        // layout without it makes findRequiredView throw IllegalStateException.
        view = Utils.findRequiredView(source, R.id.withdraws_bank_btn, "method 'onViewClicked'");
        bankBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawsFragmentDialog target = this.target;
        // Clearing target first means a repeated unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawsAliBtn = null;
        target.withdrawsWechatBtn = null;
        target.withdrawsCancelBtn = null;

        aliBtnView.setOnClickListener(null);
        aliBtnView = null;
        wechatBtnView.setOnClickListener(null);
        wechatBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        // The bank button has no field to clear, so its listener is the only reference released
        // for it.
        bankBtnView.setOnClickListener(null);
        bankBtnView = null;
    }
}
