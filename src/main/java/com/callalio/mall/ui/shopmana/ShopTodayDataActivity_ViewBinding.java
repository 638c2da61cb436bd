/*
 * Binds the seven views of the today-data screen into the activity's fields and releases them on
 * unbind. Every lookup is required and typed, so a layout that lacks one of these ids, or holds a
 * view of another type under it, fails at bind time with a message that names the field. The
 * one-argument constructor binds against the window's decor view, so it must run after the content
 * view is set. unbind works only once and leaves all seven fields null.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopTodayDataActivity_ViewBinding implements Unbinder {
  private ShopTodayDataActivity target;

  public ShopTodayDataActivity_ViewBinding(ShopTodayDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopTodayDataActivity_ViewBinding(ShopTodayDataActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopTodayDataTime = Utils.findRequiredViewAsType(source, R.id.shop_today_data_time, "field 'shopTodayDataTime'", TextView.class);
    target.shopTodayDataMoney = Utils.findRequiredViewAsType(source, R.id.shop_today_data_money, "field 'shopTodayDataMoney'", TextView.class);
    target.shopTodayDataPayNumber = Utils.findRequiredViewAsType(source, R.id.shop_today_data_pay_number, "field 'shopTodayDataPayNumber'", TextView.class);
    target.shopTodayDataVisitorNumber = Utils.findRequiredViewAsType(source, R.id.shop_today_data_visitor_number, "field 'shopTodayDataVisitorNumber'", TextView.class);
    target.shopTodayDataOrderNumber = Utils.findRequiredViewAsType(source, R.id.shop_today_data_order_number, "field 'shopTodayDataOrderNumber'", TextView.class);
    target.shopTodayDataTotalVisitorNumber = Utils.findRequiredViewAsType(source, R.id.shop_today_data_total_visitor_number, "field 'shopTodayDataTotalVisitorNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopTodayDataActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopTodayDataTime = null;
    target.shopTodayDataMoney = null;
    target.shopTodayDataPayNumber = null;
    target.shopTodayDataVisitorNumber = null;
    target.shopTodayDataOrderNumber = null;
    target.shopTodayDataTotalVisitorNumber = null;
  }
}
