/*
 * Connects ShopGoodsAddStandardsActivity to its layout. It looks up the title, the list and two
 * buttons under a source view, stores them in the activity's fields, and sends taps on both
 * buttons to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopGoodsAddStandardsActivity_ViewBinding implements Unbinder {
  private ShopGoodsAddStandardsActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener after the activity's
   * fields are cleared.
   */
  private View view2131232067;

  private View view2131232071;

  public ShopGoodsAddStandardsActivity_ViewBinding(ShopGoodsAddStandardsActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsAddStandardsActivity_ViewBinding(final ShopGoodsAddStandardsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
    // naming the field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_desc_btn, "field 'shopGoodsAddStandDescBtn' and method 'onClick'");
    target.shopGoodsAddStandDescBtn = Utils.castView(view, R.id.shop_goods_add_stand_desc_btn, "field 'shopGoodsAddStandDescBtn'", ImageView.class);
    view2131232067 = view;
    // The debouncing listener ignores a second click that comes before the first one's post has
    // run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_next_btn, "field 'shopGoodsAddStandNextBtn' and method 'onClick'");
    target.shopGoodsAddStandNextBtn = Utils.castView(view, R.id.shop_goods_add_stand_next_btn, "field 'shopGoodsAddStandNextBtn'", RelativeLayout.class);
    view2131232071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodsAddStandardsActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.shopGoodsAddStandDescBtn = null;
    target.shopGoodsAddStandNextBtn = null;

    // Detaching the listeners means the views no longer reach the activity through the click
    // callbacks.
    view2131232067.setOnClickListener(null);
    view2131232067 = null;
    view2131232071.setOnClickListener(null);
    view2131232071 = null;
  }
}
