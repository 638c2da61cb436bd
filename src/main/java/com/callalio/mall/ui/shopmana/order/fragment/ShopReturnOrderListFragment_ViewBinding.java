package com.callalio.mall.ui.shopmana.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views by id. The required lookups fail at bind time if a view is missing from
 * the layout.
 */
public class ShopReturnOrderListFragment_ViewBinding implements Unbinder {
  private ShopReturnOrderListFragment target;

  public ShopReturnOrderListFragment_ViewBinding(ShopReturnOrderListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. The fragment's
    // view fields are nulled so the views are released.
    ShopReturnOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
  }
}
