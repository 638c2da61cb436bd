/*
 * Binds the views of the refund logistics screen to fields of an OrderRefundLogisticsActivity and
 * sends two button clicks to it. The constructor finds each required view under source by id,
 * casts it to the expected type and stores it on target. The logistics-name button and the submit
 * button get debouncing listeners that both call target.onViewClicked. Both views are also kept in
 * fields so unbind can detach their listeners. unbind clears everything and works only once.
 */
package com.callalio.mall.ui.order;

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

public class OrderRefundLogisticsActivity_ViewBinding implements Unbinder {
  private OrderRefundLogisticsActivity target;

  private View view7f0901bd;

  private View view7f0901bf;

  public OrderRefundLogisticsActivity_ViewBinding(OrderRefundLogisticsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundLogisticsActivity_ViewBinding(final OrderRefundLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderRefundShopPhone = Utils.findRequiredViewAsType(source, R.id.order_refund_shop_phone, "field 'orderRefundShopPhone'", TextView.class);
    target.orderRefundShopAddress = Utils.findRequiredViewAsType(source, R.id.order_refund_shop_address, "field 'orderRefundShopAddress'", TextView.class);
    target.orderRefundLogisticsName = Utils.findRequiredViewAsType(source, R.id.order_refund_logistics_name, "field 'orderRefundLogisticsName'", TextView.class);
    // A single lookup serves both the field and the click handler, so its error text names both.
    // The raw view is kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.order_refund_logistics_name_btn, "field 'orderRefundLogisticsNameBtn' and method 'onViewClicked'");
    target.orderRefundLogisticsNameBtn = Utils.castView(view, R.id.order_refund_logistics_name_btn, "field 'orderRefundLogisticsNameBtn'", LinearLayout.class);
    view7f0901bd = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRefundLogisticsCode = Utils.findRequiredViewAsType(source, R.id.order_refund_logistics_code, "field 'orderRefundLogisticsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.push_refund_order_btn, "field 'pushRefundOrderBtn' and method 'onViewClicked'");
    target.pushRefundOrderBtn = Utils.castView(view, R.id.push_refund_order_btn, "field 'pushRefundOrderBtn'", RelativeLayout.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundLogisticsActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.orderRefundShopPhone = null;
    target.orderRefundShopAddress = null;
    target.orderRefundLogisticsName = null;
    target.orderRefundLogisticsNameBtn = null;
    target.orderRefundLogisticsCode = null;
    target.pushRefundOrderBtn = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which refer
    // to target.
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
