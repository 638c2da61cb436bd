/*
 * Binds the views of a store payment screen to fields of StorePayActivity and sends clicks on five
 * of them to one handler, then undoes all of it in unbind. The constructor looks up each id under
 * a source view. A missing view, or one of the wrong type, makes Utils throw with the given
 * description string. Every click goes to target.onViewClicked(View), so that handler must tell
 * the views apart by the view it receives. The five clickable views are also kept in this object
 * so unbind can detach their listeners, and unbind may run only once.
 */
package com.callalio.mall.ui.store.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class StorePayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared, which is how a second unbind
   * call is detected.
   */
  private StorePayActivity target;

  /**
   * These five fields keep the raw clickable views so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View storePayCouponBtnView;
  private View storePayRedBtnView;
  private View storePayBtnView;
  private View storePayMoneyEtBtnView;
  private View storePayCouponListBtnView;

  public StorePayActivity_ViewBinding(StorePayActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StorePayActivity_ViewBinding(final StorePayActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.storePayMoneyEt = Utils.findRequiredViewAsType(source, R.id.store_pay_money_et, "field 'storePayMoneyEt'", EditText.class);
    // The description names both the field and the click method; Utils puts it in the exception
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.store_pay_coupon_btn, "field 'storePayCouponBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, so a layout change to another widget
    // type fails here at bind time instead of at first use.
    target.storePayCouponBtn = Utils.castView(view, R.id.store_pay_coupon_btn, "field 'storePayCouponBtn'", ImageView.class);
    storePayCouponBtnView = view;
    // Butterknife's debouncing listener ignores further clicks on bound views until the current
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_pay_red_btn, "field 'storePayRedBtn' and method 'onViewClicked'");
    target.storePayRedBtn = Utils.castView(view, R.id.store_pay_red_btn, "field 'storePayRedBtn'", ImageView.class);
    storePayRedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storePayMoney = Utils.findRequiredViewAsType(source, R.id.store_pay_money, "field 'storePayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_pay_btn, "field 'storePayBtn' and method 'onViewClicked'");
    target.storePayBtn = Utils.castView(view, R.id.store_pay_btn, "field 'storePayBtn'", TextView.class);
    storePayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_pay_money_et_btn, "field 'storePayMoneyEtBtn' and method 'onViewClicked'");
    target.storePayMoneyEtBtn = Utils.castView(view, R.id.store_pay_money_et_btn, "field 'storePayMoneyEtBtn'", LinearLayout.class);
    storePayMoneyEtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storePayCouponMoney = Utils.findRequiredViewAsType(source, R.id.store_pay_coupon_money, "field 'storePayCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_pay_coupon_list_btn, "field 'storePayCouponListBtn' and method 'onViewClicked'");
    target.storePayCouponListBtn = Utils.castView(view, R.id.store_pay_coupon_list_btn, "field 'storePayCouponListBtn'", LinearLayout.class);
    storePayCouponListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storePayRedMoney = Utils.findRequiredViewAsType(source, R.id.store_pay_red_money, "field 'storePayRedMoney'", TextView.class);
    target.storePayRedLay = Utils.findRequiredViewAsType(source, R.id.store_pay_red_lay, "field 'storePayRedLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StorePayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no bound views, and any use of these fields gives a
    // NullPointerException.
    target.topTitle = null;
    target.storePayMoneyEt = null;
    target.storePayCouponBtn = null;
    target.storePayRedBtn = null;
    target.storePayMoney = null;
    target.storePayBtn = null;
    target.storePayMoneyEtBtn = null;
    target.storePayCouponMoney = null;
    target.storePayCouponListBtn = null;
    target.storePayRedMoney = null;
    target.storePayRedLay = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; otherwise the views would keep the listeners, and through them the activity.
    storePayCouponBtnView.setOnClickListener(null);
    storePayCouponBtnView = null;
    storePayRedBtnView.setOnClickListener(null);
    storePayRedBtnView = null;
    storePayBtnView.setOnClickListener(null);
    storePayBtnView = null;
    storePayMoneyEtBtnView.setOnClickListener(null);
    storePayMoneyEtBtnView = null;
    storePayCouponListBtnView.setOnClickListener(null);
    storePayCouponListBtnView = null;
  }
}
