/*
 * Connects the goods-adding activity's view fields to views in its layout and sends clicks on six
 * of those views to the activity's onClick. The constructor finds each view by id under a root
 * view and casts it to the field's type. For clickable views it also keeps the view in a field of
 * this class and attaches a listener. unbind undoes all of this and may run only once per binding,
 * since a second call throws. The one-argument constructor reads the window's decor view, so it
 * must run after the activity's content view is set, or the required lookups fail.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.briretia.base.widget.MyTitleView;

public class ShopGoodsAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag telling whether the bindings are still
   * live.
   */
  private ShopGoodsAddActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * have been cleared.
   */
  private View shopGoodsAddIconClick;
  private View shopGoodsAddClassifyBtnClick;
  private View shopGoodsAddStandBtnClick;
  private View shopGoodsAddStandAddBtnClick;
  private View shopGoodsAddPushBtnClick;
  private View shopGoodsAddStandDelBtnClick;

  public ShopGoodsAddActivity_ViewBinding(ShopGoodsAddActivity target) {
    // Uses the decor view as the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsAddActivity_ViewBinding(final ShopGoodsAddActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is not found or the view is not
    // of the given class. The quoted text names the field in that message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Clickable views are first fetched as a plain View, so the same reference can be cast into
    // the activity field and also stored for unbinding.
    View view = Utils.findRequiredView(source, R.id.shop_goods_add_icon, "field 'shopGoodsAddIcon' and method 'onClick'");
    target.shopGoodsAddIcon = Utils.castView(view, R.id.shop_goods_add_icon, "field 'shopGoodsAddIcon'", ShapeableImageView.class);
    shopGoodsAddIconClick = view;
    // The debouncing listener ignores a click that arrives before a main-thread post from the
    // previous click has run. A quick double tap on any of these views therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, leaving the activity to
        // tell the buttons apart.
        target.onClick(p0);
      }
    });
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", NinePhotoChoiceView.class);
    target.shopGoodsAddTitle = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_title, "field 'shopGoodsAddTitle'", EditText.class);
    target.shopGoodsAddNowPrice = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_now_price, "field 'shopGoodsAddNowPrice'", EditText.class);
    target.shopGoodsAddOldPrice = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_old_price, "field 'shopGoodsAddOldPrice'", EditText.class);
    target.shopGoodsAddClassifyName = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_classify_name, "field 'shopGoodsAddClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_classify_btn, "field 'shopGoodsAddClassifyBtn' and method 'onClick'");
    target.shopGoodsAddClassifyBtn = Utils.castView(view, R.id.shop_goods_add_classify_btn, "field 'shopGoodsAddClassifyBtn'", LinearLayout.class);
    shopGoodsAddClassifyBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopGoodsAddStandIcon = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_icon, "field 'shopGoodsAddStandIcon'", ShapeableImageView.class);
    target.shopGoodsAddStandName = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_name, "field 'shopGoodsAddStandName'", TextView.class);
    target.shopGoodsAddStandMoney = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_money, "field 'shopGoodsAddStandMoney'", TextView.class);
    target.shopGoodsAddStandStock = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_stock, "field 'shopGoodsAddStandStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_btn, "field 'shopGoodsAddStandBtn' and method 'onClick'");
    target.shopGoodsAddStandBtn = Utils.castView(view, R.id.shop_goods_add_stand_btn, "field 'shopGoodsAddStandBtn'", LinearLayout.class);
    shopGoodsAddStandBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.shopGoodsAddStandAddIcon = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_add_icon, "field 'shopGoodsAddStandAddIcon'", ImageView.class);
    target.shopGoodsAddStandAddTv = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_add_tv, "field 'shopGoodsAddStandAddTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_add_btn, "field 'shopGoodsAddStandAddBtn' and method 'onClick'");
    target.shopGoodsAddStandAddBtn = Utils.castView(view, R.id.shop_goods_add_stand_add_btn, "field 'shopGoodsAddStandAddBtn'", LinearLayout.class);
    shopGoodsAddStandAddBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button is cast to TextView while the other clickable ones are LinearLayout. The field's
    // declared type must match what the layout holds, or castView throws.
    view = Utils.findRequiredView(source, R.id.shop_goods_add_push_btn, "field 'shopGoodsAddPushBtn' and method 'onClick'");
    target.shopGoodsAddPushBtn = Utils.castView(view, R.id.shop_goods_add_push_btn, "field 'shopGoodsAddPushBtn'", TextView.class);
    shopGoodsAddPushBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopGoodsUnitPrice = Utils.findRequiredViewAsType(source, R.id.shop_goods_unit_price, "field 'shopGoodsUnitPrice'", EditText.class);
    target.shopGoodsAddStandDelIcon = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_del_icon, "field 'shopGoodsAddStandDelIcon'", ImageView.class);
    target.shopGoodsAddStandDelTv = Utils.findRequiredViewAsType(source, R.id.shop_goods_add_stand_del_tv, "field 'shopGoodsAddStandDelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_goods_add_stand_del_btn, "field 'shopGoodsAddStandDelBtn' and method 'onClick'");
    target.shopGoodsAddStandDelBtn = Utils.castView(view, R.id.shop_goods_add_stand_del_btn, "field 'shopGoodsAddStandDelBtn'", LinearLayout.class);
    shopGoodsAddStandDelBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopGoodsAddActivity target = this.target;
    // A second unbind fails here with a clear message, before it can reach the already-cleared
    // click views below and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind, and code that reads
    // them later gets null.
    target.topTitle = null;
    target.shopGoodsAddIcon = null;
    target.imageRecyclerView = null;
    target.shopGoodsAddTitle = null;
    target.shopGoodsAddNowPrice = null;
    target.shopGoodsAddOldPrice = null;
    target.shopGoodsAddClassifyName = null;
    target.shopGoodsAddClassifyBtn = null;
    target.shopGoodsAddStandIcon = null;
    target.shopGoodsAddStandName = null;
    target.shopGoodsAddStandMoney = null;
    target.shopGoodsAddStandStock = null;
    target.shopGoodsAddStandBtn = null;
    target.mRecyclerView = null;
    target.shopGoodsAddStandAddIcon = null;
    target.shopGoodsAddStandAddTv = null;
    target.shopGoodsAddStandAddBtn = null;
    target.shopGoodsAddPushBtn = null;
    target.shopGoodsUnitPrice = null;
    target.shopGoodsAddStandDelIcon = null;
    target.shopGoodsAddStandDelTv = null;
    target.shopGoodsAddStandDelBtn = null;

    // Each anonymous listener captures the activity, so removing it drops the view's reference
    // back to the activity before the stored view is released.
    shopGoodsAddIconClick.setOnClickListener(null);
    shopGoodsAddIconClick = null;
    shopGoodsAddClassifyBtnClick.setOnClickListener(null);
    shopGoodsAddClassifyBtnClick = null;
    shopGoodsAddStandBtnClick.setOnClickListener(null);
    shopGoodsAddStandBtnClick = null;
    shopGoodsAddStandAddBtnClick.setOnClickListener(null);
    shopGoodsAddStandAddBtnClick = null;
    shopGoodsAddPushBtnClick.setOnClickListener(null);
    shopGoodsAddPushBtnClick = null;
    shopGoodsAddStandDelBtnClick.setOnClickListener(null);
    shopGoodsAddStandDelBtnClick = null;
  }
}
