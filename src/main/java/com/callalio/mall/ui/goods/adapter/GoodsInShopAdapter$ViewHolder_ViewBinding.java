/*
 * Binds each view field of the shop-goods ViewHolder to the child view with the matching id in the
 * item layout, and clears those fields again on unbind. The constructor looks up every id under
 * the source view and casts it to the field's type. unbind nulls the same fields and can succeed
 * only once per binding object.
 */
package com.callalio.mall.ui.goods.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.CustomRoundAngleImageView;

public class GoodsInShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private GoodsInShopAdapter.ViewHolder target;

  public GoodsInShopAdapter$ViewHolder_ViewBinding(GoodsInShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butterknife raises an error if the id is absent or the view is of another type, and the
    // quoted string names the field in that error, so a layout change that drops or retypes a view
    // fails here at bind time.
    target.goodGridItemIcon = Utils.findRequiredViewAsType(source, R.id.good_grid_item_icon, "field 'goodGridItemIcon'", CustomRoundAngleImageView.class);
    target.goodGridItemTitle = Utils.findRequiredViewAsType(source, R.id.good_grid_item_title, "field 'goodGridItemTitle'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    target.goodGridItemFrontMoney = Utils.findRequiredViewAsType(source, R.id.good_grid_item_front_money, "field 'goodGridItemFrontMoney'", TextView.class);
    target.goodGridItemAfterMoney = Utils.findRequiredViewAsType(source, R.id.good_grid_item_after_money, "field 'goodGridItemAfterMoney'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.goodGridItemCartNum = Utils.findRequiredViewAsType(source, R.id.good_grid_item_cart_num, "field 'goodGridItemCartNum'", TextView.class);
    target.goodGridItemCartBtn = Utils.findRequiredViewAsType(source, R.id.good_grid_item_cart_btn, "field 'goodGridItemCartBtn'", FrameLayout.class);
    target.itemGoodLay = Utils.findRequiredViewAsType(source, R.id.item_good_lay, "field 'itemGoodLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsInShopAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call hits the check above
    // even though the fields are still being cleared.
    this.target = null;

    target.goodGridItemIcon = null;
    target.goodGridItemTitle = null;
    target.tvSold = null;
    target.tvUnit = null;
    target.tvNoLogin = null;
    target.goodGridItemFrontMoney = null;
    target.goodGridItemAfterMoney = null;
    target.llPrice = null;
    target.goodGridItemCartNum = null;
    target.goodGridItemCartBtn = null;
    target.itemGoodLay = null;
  }
}
