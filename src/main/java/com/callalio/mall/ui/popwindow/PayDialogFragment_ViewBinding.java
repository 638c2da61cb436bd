/*
 * Links the pay dialog's layout views to the fields of PayDialogFragment and routes clicks on six
 * of them to its onViewClicked. The constructor looks up each view in the inflated source and
 * assigns it. Views that take clicks are also kept here, so unbind can remove their listeners and
 * then clear every field it assigned.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

/**
 * Holds the fragment until unbind and throws if unbind is called a second time.
 */
public class PayDialogFragment_ViewBinding implements Unbinder {
    private PayDialogFragment target;

    /**
     * References to the six clickable views, needed only so unbind can detach their listeners.
     */
    private View dissBtnView;
    private View unionpayBtnView;
    private View aliBtnView;
    private View wechatBtnView;
    private View dialogBtnView;
    private View giveBtnView;

    /**
     * A required view that is missing or of the wrong type makes the lookup throw, with a message
     * naming the field. Each click listener is debounced, so a second click that comes before the
     * first has been processed is dropped.
     */
    public PayDialogFragment_ViewBinding(PayDialogFragment target, View source) {
        this.target = target;

        target.payDialogTitle = Utils.findRequiredViewAsType(source, R.id.pay_dialog_title, "field 'payDialogTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.pay_dialog_diss_btn, "field 'payDialogDissBtn' and method 'onViewClicked'");
        target.payDialogDissBtn = Utils.castView(view, R.id.pay_dialog_diss_btn, "field 'payDialogDissBtn'", RelativeLayout.class);
        dissBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.payDialogMoney = Utils.findRequiredViewAsType(source, R.id.pay_dialog_money, "field 'payDialogMoney'", TextView.class);
        target.balancePayTv = Utils.findRequiredViewAsType(source, R.id.balance_pay_tv, "field 'balancePayTv'", TextView.class);
        target.payGoodUnionpayImg = Utils.findRequiredViewAsType(source, R.id.pay_good_unionpay_img, "field 'payGoodUnionpayImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_good_unionpay_btn, "field 'payGoodUnionpayBtn' and method 'onViewClicked'");
        target.payGoodUnionpayBtn = Utils.castView(view, R.id.pay_good_unionpay_btn, "field 'payGoodUnionpayBtn'", LinearLayout.class);
        unionpayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.payAliImg = Utils.findRequiredViewAsType(source, R.id.pay_ali_img, "field 'payAliImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_ali_btn, "field 'payAliBtn' and method 'onViewClicked'");
        target.payAliBtn = Utils.castView(view, R.id.pay_ali_btn, "field 'payAliBtn'", LinearLayout.class);
        aliBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.payWechatImg = Utils.findRequiredViewAsType(source, R.id.pay_wechat_img, "field 'payWechatImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
        target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
        wechatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The confirm button is wired like the others; its own setClickable(false) in the fragment
        // adds to the debounce here.
        view = Utils.findRequiredView(source, R.id.pay_dialog_btn, "field 'payDialogBtn' and method 'onViewClicked'");
        target.payDialogBtn = Utils.castView(view, R.id.pay_dialog_btn, "field 'payDialogBtn'", TextView.class);
        dialogBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.giveBalancePayTv = Utils.findRequiredViewAsType(source, R.id.give_balance_pay_tv, "field 'giveBalancePayTv'", TextView.class);
        target.payGoodGiveImg = Utils.findRequiredViewAsType(source, R.id.pay_good_give_img, "field 'payGoodGiveImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_good_give_btn, "field 'payGoodGiveBtn' and method 'onViewClicked'");
        target.payGoodGiveBtn = Utils.castView(view, R.id.pay_good_give_btn, "field 'payGoodGiveBtn'", LinearLayout.class);
        giveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call hits the exception above rather than nulling
        // the fields twice.
        PayDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after the layout is gone; any
        // later use of them in handleMsg would then hit null.
        target.payDialogTitle = null;
        target.payDialogDissBtn = null;
        target.payDialogMoney = null;
        target.balancePayTv = null;
        target.payGoodUnionpayImg = null;
        target.payGoodUnionpayBtn = null;
        target.payAliImg = null;
        target.payAliBtn = null;
        target.payWechatImg = null;
        target.payWechatBtn = null;
        target.payDialogBtn = null;
        target.giveBalancePayTv = null;
        target.payGoodGiveImg = null;
        target.payGoodGiveBtn = null;

        // Listeners are removed so the detached views no longer point back at the fragment.
        dissBtnView.setOnClickListener(null);
        dissBtnView = null;
        unionpayBtnView.setOnClickListener(null);
        unionpayBtnView = null;
        aliBtnView.setOnClickListener(null);
        aliBtnView = null;
        wechatBtnView.setOnClickListener(null);
        wechatBtnView = null;
        dialogBtnView.setOnClickListener(null);
        dialogBtnView = null;
        giveBtnView.setOnClickListener(null);
        giveBtnView = null;
    }
}
