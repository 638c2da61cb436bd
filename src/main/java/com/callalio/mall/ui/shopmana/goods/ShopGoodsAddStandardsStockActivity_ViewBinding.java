/*
 * Connects ShopGoodsAddStandardsStockActivity to its layout. It finds the title, the header list,
 * the data list and the push button under a source view, stores them in the activity's fields, and
 * sends button taps to onClick. unbind clears the fields and the listener and fails on a second
 * call.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopGoodsAddStandardsStockActivity_ViewBinding implements Unbinder {
  private ShopGoodsAddStandardsStockActivity target;

  /**
   * Keeps the push button so unbind can remove its listener after the field is nulled.
   */
  private View view2131232072;

  public ShopGoodsAddStandardsStockActivity_ViewBinding(ShopGoodsAddStandardsStockActivity target) {
    // Looks views up in the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsAddStandardsStockActivity_ViewBinding(final ShopGoodsAddStandardsStockActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_push_btn, "field 'shopGoodsAddStandPushBtn' and method 'onClick'");
    target.shopGoodsAddStandPushBtn = Utils.castView(view, R.id.shop_goods_add_stand_push_btn, "field 'shopGoodsAddStandPushBtn'", RelativeLayout.class);
    view2131232072 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodsAddStandardsStockActivity target = this.target;
    // Marks the binding as cleared; any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerView = null;
    target.shopGoodsAddStandPushBtn = null;

    view2131232072.setOnClickListener(null);
    view2131232072 = null;
  }
}
