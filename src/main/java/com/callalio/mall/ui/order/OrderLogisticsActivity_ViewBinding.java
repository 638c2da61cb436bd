/*
 * Fills OrderLogisticsActivity's five view fields by finding each id under a root view, and routes
 * clicks on the copy button to onViewClicked. The copy button view is kept in copyBtnView so that
 * unbind can remove its click listener as well as clearing the fields. A second call to unbind
 * throws.
 */
package com.callalio.mall.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
  private OrderLogisticsActivity target;

  private View copyBtnView;

  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderLogisticsActivity_ViewBinding(final OrderLogisticsActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderLogisticsCode = Utils.findRequiredViewAsType(source, R.id.order_logistics_code, "field 'orderLogisticsCode'", TextView.class);
    // The view is fetched once and then cast, so the same instance is stored in the field and
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.order_logistics_copy_btn, "field 'orderLogisticsCopyBtn' and method 'onViewClicked'");
    target.orderLogisticsCopyBtn = Utils.castView(view, R.id.order_logistics_copy_btn, "field 'orderLogisticsCopyBtn'", TextView.class);
    copyBtnView = view;
    // DebouncingOnClickListener turns rapid repeat taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This field is a plain View, so no type cast is applied to it.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    OrderLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.orderLogisticsCode = null;
    target.orderLogisticsCopyBtn = null;
    target.mRecyclerView = null;
    target.listNoDataLay = null;

    // Removing the listener stops the button from keeping a reference to the unbound activity.
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
  }
}
