/*
 * Binds the four views of ShopEvaluateListFragment from its inflated layout by id and clears them
 * again. The constructor looks up each id in source, and the ButterKnife lookup throws if a view
 * is missing or has the wrong type. unbind sets the fields and the stored target to null, and
 * calling it a second time throws IllegalStateException.
 */
package com.callalio.mall.ui.store.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluateListFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until the first unbind; a null value here marks the bindings as
   * cleared.
   */
  private ShopEvaluateListFragment target;

  @UiThread
  public ShopEvaluateListFragment_ViewBinding(ShopEvaluateListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
    target.recyclerViewTitle = null;
  }
}
