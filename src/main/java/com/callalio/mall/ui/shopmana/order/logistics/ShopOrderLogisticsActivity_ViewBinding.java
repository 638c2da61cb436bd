/*
 * Binds the views of ShopOrderLogisticsActivity to its fields by resource id and routes taps on
 * the copy button to target.onClick. The constructor assigns the activity's fields directly, so
 * they must not be private, and each lookup is required. unbind reverses all of this and may run
 * only once.
 */
package com.callalio.mall.ui.shopmana.order.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShopOrderLogisticsActivity_ViewBinding implements Unbinder {
  private ShopOrderLogisticsActivity target;

  /**
   * Holds the copy button so unbind can remove the click listener from the same view it was set
   * on.
   */
  private View view2131232226;

  public ShopOrderLogisticsActivity_ViewBinding(ShopOrderLogisticsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderLogisticsActivity_ViewBinding(final ShopOrderLogisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopOrderLogisticsCodeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_logistics_code_tv, "field 'shopOrderLogisticsCodeTv'", TextView.class);
    // Fetched as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.shop_order_logistics_code_copy_btn, "field 'shopOrderLogisticsCodeCopyBtn' and method 'onClick'");
    target.shopOrderLogisticsCodeCopyBtn = Utils.castView(view, R.id.shop_order_logistics_code_copy_btn, "field 'shopOrderLogisticsCodeCopyBtn'", TextView.class);
    view2131232226 = view;
    // Rapid repeated taps are filtered by DebouncingOnClickListener; doClick passes the tapped
    // view to onClick, whose id switch selects the copy case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The field is a plain View, so no cast is needed.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    ShopOrderLogisticsActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopOrderLogisticsCodeTv = null;
    target.shopOrderLogisticsCodeCopyBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;

    // The listener is removed before the view reference is dropped, so the view no longer reaches
    // the activity through it.
    view2131232226.setOnClickListener(null);
    view2131232226 = null;
  }
}
