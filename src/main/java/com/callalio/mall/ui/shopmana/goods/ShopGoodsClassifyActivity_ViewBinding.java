/*
 * Binds ShopGoodsClassifyActivity's title bar, both category lists and the empty view to its
 * fields, and clears them again on unbind.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopGoodsClassifyActivity_ViewBinding implements Unbinder {
  private ShopGoodsClassifyActivity target;

  public ShopGoodsClassifyActivity_ViewBinding(ShopGoodsClassifyActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsClassifyActivity_ViewBinding(ShopGoodsClassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has a different type, so a
    // layout mismatch fails as soon as binding runs.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    ShopGoodsClassifyActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.listNoDataLay = null;
  }
}
