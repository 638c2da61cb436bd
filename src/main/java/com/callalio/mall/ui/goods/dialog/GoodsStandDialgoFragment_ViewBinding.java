/*
 * Binds the goods spec dialog's views from the inflated layout into the fragment's fields, and
 * wires its five clickable views to the fragment's single onViewClicked handler. Every lookup is
 * required, so the constructor fails if any id is missing from the source view or the view has a
 * different type. The five clickable views are also kept in this binding so that unbind can detach
 * their listeners after clearing every field on the fragment. A second unbind is rejected.
 */
package com.callalio.mall.ui.goods.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.MaxHeightScrollView;

public class GoodsStandDialgoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private GoodsStandDialgoFragment target;

  /**
   * Each of these view fields holds a view that was given a click listener, and is kept only so
   * unbind can remove that listener later.
   */
  private View standDialogDissView;

  private View goodStandLessenView;

  private View goodStandAddView;

  private View goodStandCartView;

  private View goodStandPayView;

  public GoodsStandDialgoFragment_ViewBinding(final GoodsStandDialgoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, if the id is missing from source. The typed variant also throws when the view is not
    // of the requested class.
    target.goodStandImg = Utils.findRequiredViewAsType(source, R.id.good_stand_img, "field 'goodStandImg'", ImageView.class);
    target.goodStandTv = Utils.findRequiredViewAsType(source, R.id.good_stand_tv, "field 'goodStandTv'", TextView.class);
    // Clickable views are first looked up as a plain View, so the same instance can be cast into
    // the fragment's field and also stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.stand_dialog_diss_btn, "field 'standDialogDissBtn' and method 'onViewClicked'");
    target.standDialogDissBtn = Utils.castView(view, R.id.stand_dialog_diss_btn, "field 'standDialogDissBtn'", RelativeLayout.class);
    standDialogDissView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so the fragment has to tell them apart
        // by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.goodStandMoney = Utils.findRequiredViewAsType(source, R.id.good_stand_money, "field 'goodStandMoney'", TextView.class);
    target.goodStandStoneNum = Utils.findRequiredViewAsType(source, R.id.good_stand_stone_num, "field 'goodStandStoneNum'", TextView.class);
    target.goodStandStockNum = Utils.findRequiredViewAsType(source, R.id.good_stand_stock_num, "field 'goodStandStockNum'", TextView.class);
    target.goodStandDataLay = Utils.findRequiredViewAsType(source, R.id.good_stand_data_lay, "field 'goodStandDataLay'", LinearLayout.class);
    target.goodStandLay = Utils.findRequiredViewAsType(source, R.id.good_stand_lay, "field 'goodStandLay'", LinearLayout.class);
    // The custom scroll view class is checked at bind time, so the cast fails if the layout puts a
    // different view class at this id.
    target.goodStandScrollView = Utils.findRequiredViewAsType(source, R.id.good_stand_scroll_view, "field 'goodStandScrollView'", MaxHeightScrollView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn' and method 'onViewClicked'");
    target.goodStandLessenBtn = Utils.castView(view, R.id.good_stand_lessen_btn, "field 'goodStandLessenBtn'", ImageView.class);
    goodStandLessenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodStandNum = Utils.findRequiredViewAsType(source, R.id.good_stand_num, "field 'goodStandNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_add_btn, "field 'goodStandAddBtn' and method 'onViewClicked'");
    target.goodStandAddBtn = Utils.castView(view, R.id.good_stand_add_btn, "field 'goodStandAddBtn'", ImageView.class);
    goodStandAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsStandNameTitle = Utils.findRequiredViewAsType(source, R.id.goods_stand_name_title, "field 'goodsStandNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_stand_cart_btn, "field 'goodStandCartBtn' and method 'onViewClicked'");
    target.goodStandCartBtn = Utils.castView(view, R.id.good_stand_cart_btn, "field 'goodStandCartBtn'", TextView.class);
    goodStandCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_stand_pay_btn, "field 'goodStandPayBtn' and method 'onViewClicked'");
    target.goodStandPayBtn = Utils.castView(view, R.id.good_stand_pay_btn, "field 'goodStandPayBtn'", TextView.class);
    goodStandPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layGoodStand = Utils.findRequiredViewAsType(source, R.id.lay_good_stand, "field 'layGoodStand'", LinearLayout.class);
    target.fragmetGoodStand = Utils.findRequiredViewAsType(source, R.id.fragmet_good_stand, "field 'fragmetGoodStand'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's view fields
    // can still be nulled below.
    GoodsStandDialgoFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodStandImg = null;
    target.goodStandTv = null;
    target.standDialogDissBtn = null;
    target.goodStandMoney = null;
    target.goodStandStoneNum = null;
    target.goodStandStockNum = null;
    target.goodStandDataLay = null;
    target.goodStandLay = null;
    target.goodStandScrollView = null;
    target.goodStandLessenBtn = null;
    target.goodStandNum = null;
    target.goodStandAddBtn = null;
    target.goodsStandNameTitle = null;
    target.goodStandCartBtn = null;
    target.goodStandPayBtn = null;
    target.layGoodStand = null;
    target.fragmetGoodStand = null;
    target.llNormal = null;
    target.tvIntegral = null;
    target.tvIntegralPrice = null;
    target.llIntegralPrice = null;
    target.llIntegral = null;
    target.tvNoLogin = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // keeping the fragment reachable after unbind.
    standDialogDissView.setOnClickListener(null);
    standDialogDissView = null;
    goodStandLessenView.setOnClickListener(null);
    goodStandLessenView = null;
    goodStandAddView.setOnClickListener(null);
    goodStandAddView = null;
    goodStandCartView.setOnClickListener(null);
    goodStandCartView = null;
    goodStandPayView.setOnClickListener(null);
    goodStandPayView = null;
  }
}
