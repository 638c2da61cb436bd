/*
 * Connects the fragment's annotated view fields to views in its inflated layout, and later clears
 * them. The constructor looks up each view by id in source and assigns it to target. unbind drops
 * those references and can succeed only once per binding.
 */
package com.callalio.mall.ui.shopmana.coupon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCouponFragment_ViewBinding implements Unbinder {
  private ShopCouponFragment target;

  @UiThread
  public ShopCouponFragment_ViewBinding(ShopCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so any
    // layout change must keep these ids and types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // listNoDataLay is typed View, so this lookup checks only that the view exists.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", TextView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCouponFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds any of the bound views after unbind.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
    target.recyclerViewTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
  }
}
