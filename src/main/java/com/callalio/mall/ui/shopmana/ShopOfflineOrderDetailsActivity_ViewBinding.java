/*
 * Binds ShopOfflineOrderDetailsActivity's ten view fields to its layout and sends clicks on the
 * delete button to the activity's onClick. The constructor fails at once if any id is missing or
 * has the wrong type. The delete button is also held here, so unbind can remove its listener after
 * nulling the activity fields. unbind may run only once; a second call throws.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopOfflineOrderDetailsActivity_ViewBinding implements Unbinder {
  private ShopOfflineOrderDetailsActivity target;

  private View view7f0805a6;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ShopOfflineOrderDetailsActivity_ViewBinding(ShopOfflineOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOfflineOrderDetailsActivity_ViewBinding(
      final ShopOfflineOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopOfflineOrderItemCode = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_code, "field 'shopOfflineOrderItemCode'", TextView.class);
    target.storeOrderItemStatus = Utils.findRequiredViewAsType(source, R.id.store_offline_order_item_status, "field 'storeOrderItemStatus'", TextView.class);
    target.shopOfflineOrderItemShopName = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_shop_name, "field 'shopOfflineOrderItemShopName'", TextView.class);
    target.shopOfflineOrderItemPayType = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_type, "field 'shopOfflineOrderItemPayType'", TextView.class);
    target.shopOfflineOrderItemTime = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_time, "field 'shopOfflineOrderItemTime'", TextView.class);
    target.shopOfflineOrderItemCouponMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_coupon_money, "field 'shopOfflineOrderItemCouponMoney'", TextView.class);
    target.shopOfflineOrderItemRedMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_red_money, "field 'shopOfflineOrderItemRedMoney'", TextView.class);
    target.shopOfflineOrderItemPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_money, "field 'shopOfflineOrderItemPayMoney'", TextView.class);
    // The delete button is the only clickable view. Its debounced listener drops rapid repeat
    // taps, and the activity's onClick picks its branch by the view's id.
    view = Utils.findRequiredView(source, R.id.shop_offline_order_item_del_btn, "field 'shopOfflineOrderItemDelBtn' and method 'onClick'");
    target.shopOfflineOrderItemDelBtn = Utils.castView(view, R.id.shop_offline_order_item_del_btn, "field 'shopOfflineOrderItemDelBtn'", TextView.class);
    view7f0805a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail at once. Removing the listener stops the
    // button from holding the activity through the anonymous listener.
    ShopOfflineOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopOfflineOrderItemCode = null;
    target.storeOrderItemStatus = null;
    target.shopOfflineOrderItemShopName = null;
    target.shopOfflineOrderItemPayType = null;
    target.shopOfflineOrderItemTime = null;
    target.shopOfflineOrderItemCouponMoney = null;
    target.shopOfflineOrderItemRedMoney = null;
    target.shopOfflineOrderItemPayMoney = null;
    target.shopOfflineOrderItemDelBtn = null;

    view7f0805a6.setOnClickListener(null);
    view7f0805a6 = null;
  }
}
