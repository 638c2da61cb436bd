/*
 * Looks up the four views that the order list activity uses, starting from a root view, and stores
 * them in its fields; unbind sets those fields back to null. Each lookup is required, so a layout
 * without one of these ids fails at bind time with an error that names the field. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShopOfflineOrderListActivity_ViewBinding implements Unbinder {
  private ShopOfflineOrderListActivity target;

  public ShopOfflineOrderListActivity_ViewBinding(ShopOfflineOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOfflineOrderListActivity_ViewBinding(ShopOfflineOrderListActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // listNoDataLay is kept as a plain View, so no type is checked for it.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    ShopOfflineOrderListActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
  }
}
