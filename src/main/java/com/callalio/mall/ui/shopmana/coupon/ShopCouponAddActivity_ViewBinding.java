/*
 * Injects the ten views that ShopCouponAddActivity marks with @BindView into its fields. It gives
 * five of them click listeners that forward to its single onClick, which tells them apart by view
 * id. unbind clears every injected field, then detaches and drops each listener view. A second
 * call throws.
 */
package com.callalio.mall.ui.shopmana.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopCouponAddActivity_ViewBinding implements Unbinder {
  /**
   * Held so the listeners and unbind can reach the activity. It is nulled first in unbind so that
   * repeat calls can be detected.
   */
  private ShopCouponAddActivity target;

  /**
   * Each clickable view is kept in its own field, because unbind needs it after the matching
   * activity field is gone.
   */
  private View shopCouponAddEndTimeBtnView;

  private View shopCouponAddReceiveCutBtnView;

  private View shopCouponAddReceiveSizeEtView;

  private View shopCouponAddReceiveAddBtnView;

  private View shopCouponAddPushBtnView;

  public ShopCouponAddActivity_ViewBinding(ShopCouponAddActivity target) {
    // The decor view serves as the lookup root, so the content layout must be in place before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponAddActivity_ViewBinding(ShopCouponAddActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has the wrong type. A layout change therefore
    // fails at binding instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopCouponAddLimitMoneyEt = Utils.findRequiredViewAsType(source, R.id.shop_coupon_add_limit_money_et, "field 'shopCouponAddLimitMoneyEt'", EditText.class);
    target.shopCouponAddCutMoneyEt = Utils.findRequiredViewAsType(source, R.id.shop_coupon_add_cut_money_et, "field 'shopCouponAddCutMoneyEt'", EditText.class);
    target.shopCouponAddDesc = Utils.findRequiredViewAsType(source, R.id.shop_coupon_add_desc, "field 'shopCouponAddDesc'", EditText.class);
    target.shopCouponAddEndTime = Utils.findRequiredViewAsType(source, R.id.shop_coupon_add_end_time, "field 'shopCouponAddEndTime'", TextView.class);
    // The local view is reused for each of the five clickable views. It is stored in the matching
    // field before being reassigned.
    View view = Utils.findRequiredView(source, R.id.shop_coupon_add_end_time_btn, "field 'shopCouponAddEndTimeBtn' and method 'onClick'");
    target.shopCouponAddEndTimeBtn = Utils.castView(view, R.id.shop_coupon_add_end_time_btn, "field 'shopCouponAddEndTimeBtn'", LinearLayout.class);
    shopCouponAddEndTimeBtnView = view;
    // Debouncing drops rapid repeat taps. This matters most for the submit button, which would
    // otherwise send duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_coupon_add_receive_cut_btn, "field 'shopCouponAddReceiveCutBtn' and method 'onClick'");
    target.shopCouponAddReceiveCutBtn = Utils.castView(view, R.id.shop_coupon_add_receive_cut_btn, "field 'shopCouponAddReceiveCutBtn'", RelativeLayout.class);
    shopCouponAddReceiveCutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The claim count label is bound as a clickable TextView, so tapping it opens the input dialog
    // through onClick.
    view = Utils.findRequiredView(source, R.id.shop_coupon_add_receive_size_et, "field 'shopCouponAddReceiveSizeEt' and method 'onClick'");
    target.shopCouponAddReceiveSizeEt = Utils.castView(view, R.id.shop_coupon_add_receive_size_et, "field 'shopCouponAddReceiveSizeEt'", TextView.class);
    shopCouponAddReceiveSizeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_coupon_add_receive_add_btn, "field 'shopCouponAddReceiveAddBtn' and method 'onClick'");
    target.shopCouponAddReceiveAddBtn = Utils.castView(view, R.id.shop_coupon_add_receive_add_btn, "field 'shopCouponAddReceiveAddBtn'", RelativeLayout.class);
    shopCouponAddReceiveAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is also toggled by the activity's setClickable calls while a request is
    // running.
    view = Utils.findRequiredView(source, R.id.shop_coupon_add_push_btn, "field 'shopCouponAddPushBtn' and method 'onClick'");
    target.shopCouponAddPushBtn = Utils.castView(view, R.id.shop_coupon_add_push_btn, "field 'shopCouponAddPushBtn'", TextView.class);
    shopCouponAddPushBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCouponAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field loop makes any concurrent or later unbind hit the check
    // above.
    this.target = null;

    // The activity's fields are nulled so that its code does not use views after unbinding.
    target.topTitle = null;
    target.shopCouponAddLimitMoneyEt = null;
    target.shopCouponAddCutMoneyEt = null;
    target.shopCouponAddDesc = null;
    target.shopCouponAddEndTime = null;
    target.shopCouponAddEndTimeBtn = null;
    target.shopCouponAddReceiveCutBtn = null;
    target.shopCouponAddReceiveSizeEt = null;
    target.shopCouponAddReceiveAddBtn = null;
    target.shopCouponAddPushBtn = null;

    // Each listener is removed before its reference is dropped, which frees the listener's hold on
    // the activity.
    shopCouponAddEndTimeBtnView.setOnClickListener(null);
    shopCouponAddEndTimeBtnView = null;
    shopCouponAddReceiveCutBtnView.setOnClickListener(null);
    shopCouponAddReceiveCutBtnView = null;
    shopCouponAddReceiveSizeEtView.setOnClickListener(null);
    shopCouponAddReceiveSizeEtView = null;
    shopCouponAddReceiveAddBtnView.setOnClickListener(null);
    shopCouponAddReceiveAddBtnView = null;
    shopCouponAddPushBtnView.setOnClickListener(null);
    shopCouponAddPushBtnView = null;
  }
}
