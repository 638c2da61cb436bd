/*
 * Connects a GoodsGridAdapter.ViewHolder to the views inside one grid item and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by name and calls its
 * constructor with the item view. The constructor resolves every field by id from that view.
 * unbind then nulls each field, and it may succeed only once per binding.
 */
package com.callalio.mall.ui.goods.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.CustomRoundAngleImageView;

public class GoodsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding filled; a null value means unbind has already run,
   * and the check in unbind relies on that.
   */
  private GoodsGridAdapter.ViewHolder target;

  @UiThread
  public GoodsGridAdapter$ViewHolder_ViewBinding(GoodsGridAdapter.ViewHolder target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same holder even
    // though the constructor itself keeps no other state.
    this.target = target;

    // Each lookup is required: if the id is missing from the inflated item view, or the view there
    // is not of the requested class, the library throws IllegalStateException. The quoted field
    // name only serves to make that error message point at the right holder field, so a layout
    // change that drops or retypes any of these ids fails here when the holder is created, not
    // later during binding.
    target.goodGridItemIcon = Utils.findRequiredViewAsType(source, R.id.good_grid_item_icon, "field 'goodGridItemIcon'", CustomRoundAngleImageView.class);
    target.goodGridItemAlterIcon = Utils.findRequiredViewAsType(source, R.id.good_grid_item_alter_icon, "field 'goodGridItemAlterIcon'", ImageView.class);
    target.goodGridItemFrame = Utils.findRequiredViewAsType(source, R.id.good_grid_item_frame, "field 'goodGridItemFrame'", FrameLayout.class);
    target.goodGridItemTitle = Utils.findRequiredViewAsType(source, R.id.good_grid_item_title, "field 'goodGridItemTitle'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    target.goodGridItemFrontMoney = Utils.findRequiredViewAsType(source, R.id.good_grid_item_front_money, "field 'goodGridItemFrontMoney'", TextView.class);
    target.goodGridItemAfterMoney = Utils.findRequiredViewAsType(source, R.id.good_grid_item_after_money, "field 'goodGridItemAfterMoney'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.goodGridItemCartNum = Utils.findRequiredViewAsType(source, R.id.good_grid_item_cart_num, "field 'goodGridItemCartNum'", TextView.class);
    target.goodGridItemCartBtn = Utils.findRequiredViewAsType(source, R.id.good_grid_item_cart_btn, "field 'goodGridItemCartBtn'", FrameLayout.class);
    target.llNormalGood = Utils.findRequiredViewAsType(source, R.id.ll_normal_good, "field 'llNormalGood'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceIntegral = Utils.findRequiredViewAsType(source, R.id.ll_price_integral, "field 'llPriceIntegral'", LinearLayout.class);
    target.tvOldPriceIntegral = Utils.findRequiredViewAsType(source, R.id.tv_old_price_integral, "field 'tvOldPriceIntegral'", TextView.class);
    target.tvSoldIntegral = Utils.findRequiredViewAsType(source, R.id.tv_sold_integral, "field 'tvSoldIntegral'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llIntegralGood = Utils.findRequiredViewAsType(source, R.id.ll_integral_good, "field 'llIntegralGood'", LinearLayout.class);
    // This is the outermost item column; it comes last but order does not matter here, since each
    // lookup is independent of the others.
    target.itemGoodLay = Utils.findRequiredViewAsType(source, R.id.item_good_lay, "field 'itemGoodLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the holder's fields
    // are touched.
    GoodsGridAdapter.ViewHolder target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing, which exposes
    // double-release bugs in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any repeated call hits the check above, even if nulling
    // the fields below were interrupted.
    this.target = null;

    // Dropping every view reference lets the item's view tree be collected even while the holder
    // object itself is still reachable.
    target.goodGridItemIcon = null;
    target.goodGridItemAlterIcon = null;
    target.goodGridItemFrame = null;
    target.goodGridItemTitle = null;
    target.tvOldPrice = null;
    target.tvNoLogin = null;
    target.goodGridItemFrontMoney = null;
    target.goodGridItemAfterMoney = null;
    target.llPrice = null;
    target.tvSold = null;
    target.goodGridItemCartNum = null;
    target.goodGridItemCartBtn = null;
    target.llNormalGood = null;
    target.tvPrice = null;
    target.llPriceIntegral = null;
    target.tvOldPriceIntegral = null;
    target.tvSoldIntegral = null;
    target.tvIntegral = null;
    target.tvUnit = null;
    target.llIntegralGood = null;
    target.itemGoodLay = null;
  }
}
