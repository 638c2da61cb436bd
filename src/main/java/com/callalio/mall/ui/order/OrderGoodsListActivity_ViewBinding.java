/*
 * Looks up OrderGoodsListActivity's title bar, list and refresh layout by id from the given root
 * view, and clears them again in unbind. There are no click bindings.
 */
package com.callalio.mall.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class OrderGoodsListActivity_ViewBinding implements Unbinder {
  private OrderGoodsListActivity target;

  public OrderGoodsListActivity_ViewBinding(OrderGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsListActivity_ViewBinding(OrderGoodsListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderGoodsListActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
