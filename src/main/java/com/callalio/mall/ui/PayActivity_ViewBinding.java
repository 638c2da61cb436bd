/*
 * Binds PayActivity's view fields and click handlers from its layout. The constructor looks up
 * each id under the given root view, stores the view in the matching target field, and routes the
 * five clickable views to onViewClicked through debouncing listeners. It keeps its own references
 * to those five views so that unbind can detach their listeners after clearing the target's
 * fields. Binding is one-shot: unbind works once, and a second call throws.
 */
package com.callalio.mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Each of these five fields holds one clickable view and is kept only so unbind can remove its
   * listener.
   */
  private View view7f0803e4;

  private View view7f0803de;

  private View view7f0803ea;

  private View view7f0803e6;

  private View view7f0803e0;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // a different type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payDialogMoney = Utils.findRequiredViewAsType(source, R.id.pay_dialog_money, "field 'payDialogMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.giveBalancePayTv = Utils.findRequiredViewAsType(source, R.id.give_balance_pay_tv, "field 'giveBalancePayTv'", TextView.class);
    target.payGoodGiveImg = Utils.findRequiredViewAsType(source, R.id.pay_good_give_img, "field 'payGoodGiveImg'", ImageView.class);
    // Each clickable view is fetched once, cast for the target field and given a listener, so one
    // view object serves both roles.
    view = Utils.findRequiredView(source, R.id.pay_good_give_btn, "field 'payGoodGiveBtn' and method 'onViewClicked'");
    target.payGoodGiveBtn = Utils.castView(view, R.id.pay_good_give_btn, "field 'payGoodGiveBtn'", LinearLayout.class);
    view7f0803e4 = view;
    // All five listeners call the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payAliImg = Utils.findRequiredViewAsType(source, R.id.pay_ali_img, "field 'payAliImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_ali_btn, "field 'payAliBtn' and method 'onViewClicked'");
    target.payAliBtn = Utils.castView(view, R.id.pay_ali_btn, "field 'payAliBtn'", LinearLayout.class);
    view7f0803de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWechatImg = Utils.findRequiredViewAsType(source, R.id.pay_wechat_img, "field 'payWechatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_btn, "field 'payWechatBtn' and method 'onViewClicked'");
    target.payWechatBtn = Utils.castView(view, R.id.pay_wechat_btn, "field 'payWechatBtn'", LinearLayout.class);
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balancePayTv = Utils.findRequiredViewAsType(source, R.id.balance_pay_tv, "field 'balancePayTv'", TextView.class);
    target.payGoodUnionpayImg = Utils.findRequiredViewAsType(source, R.id.pay_good_unionpay_img, "field 'payGoodUnionpayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_good_unionpay_btn, "field 'payGoodUnionpayBtn' and method 'onViewClicked'");
    target.payGoodUnionpayBtn = Utils.castView(view, R.id.pay_good_unionpay_btn, "field 'payGoodUnionpayBtn'", LinearLayout.class);
    view7f0803e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_dialog_btn, "field 'payDialogBtn' and method 'onViewClicked'");
    target.payDialogBtn = Utils.castView(view, R.id.pay_dialog_btn, "field 'payDialogBtn'", TextView.class);
    view7f0803e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target doubles as the bound flag, so null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.payDialogMoney = null;
    target.tvPayTime = null;
    target.giveBalancePayTv = null;
    target.payGoodGiveImg = null;
    target.payGoodGiveBtn = null;
    target.payAliImg = null;
    target.payAliBtn = null;
    target.payWechatImg = null;
    target.payWechatBtn = null;
    target.balancePayTv = null;
    target.payGoodUnionpayImg = null;
    target.payGoodUnionpayBtn = null;
    target.payDialogBtn = null;

    // Clearing the listeners stops these views from holding a reference to the activity through
    // the anonymous listener classes.
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
    view7f0803de.setOnClickListener(null);
    view7f0803de = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f0803e6.setOnClickListener(null);
    view7f0803e6 = null;
    view7f0803e0.setOnClickListener(null);
    view7f0803e0 = null;
  }
}
