/*
 * Wires a shopping-cart fragment to its layout through Butter Knife's Unbinder contract. The
 * constructor looks up nineteen views under the given root by id, stores them in the fragment's
 * fields, and routes clicks on five of them to the fragment's single onClick(View). unbind()
 * reverses this by clearing those fields and detaching each listener. It may run only once per
 * instance, because a second call throws, so the fragment must not touch its view fields after
 * unbind.
 */
package com.callalio.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ShoppingCartFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View cartNotDataBtnView;

  private View layoutAllCartBtnView;

  private View goodsCartPayBtnView;

  private View goodsCartDelBtnView;

  private View tvClearGoodView;

  /**
   * Each required lookup throws, naming the field in its message, when the id is absent from
   * source or the view has another type. A layout change therefore fails here at bind time rather
   * than as a later NullPointerException.
   */
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.cartListDataLay = Utils.findRequiredViewAsType(source, R.id.cart_list_data_lay, "field 'cartListDataLay'", RelativeLayout.class);
    // For clickable views the plain view is fetched first, so the same object can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.cart_not_data_btn, "field 'cartNotDataBtn' and method 'onClick'");
    target.cartNotDataBtn = Utils.castView(view, R.id.cart_not_data_btn, "field 'cartNotDataBtn'", TextView.class);
    cartNotDataBtnView = view;
    // All five listeners pass the clicked view to the same onClick, so the fragment tells the
    // buttons apart by the view's id. The debouncing base class drops further taps on debounced
    // views until the main thread re-enables them, which stops a quick double tap from running the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartListNotDataLay = Utils.findRequiredViewAsType(source, R.id.cart_list_not_data_lay, "field 'cartListNotDataLay'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_all_cart_btn, "field 'layoutAllCartBtn' and method 'onClick'");
    target.layoutAllCartBtn = Utils.castView(view, R.id.layout_all_cart_btn, "field 'layoutAllCartBtn'", LinearLayout.class);
    layoutAllCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsCartTotalMoney = Utils.findRequiredViewAsType(source, R.id.goods_cart_total_money, "field 'goodsCartTotalMoney'", TextView.class);
    target.cartMoneyLay = Utils.findRequiredViewAsType(source, R.id.cart_money_lay, "field 'cartMoneyLay'", LinearLayout.class);
    target.goodsCartCheckNumber = Utils.findRequiredViewAsType(source, R.id.goods_cart_check_number, "field 'goodsCartCheckNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_cart_pay_btn, "field 'goodsCartPayBtn' and method 'onClick'");
    target.goodsCartPayBtn = Utils.castView(view, R.id.goods_cart_pay_btn, "field 'goodsCartPayBtn'", TextView.class);
    goodsCartPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_cart_del_btn, "field 'goodsCartDelBtn' and method 'onClick'");
    target.goodsCartDelBtn = Utils.castView(view, R.id.goods_cart_del_btn, "field 'goodsCartDelBtn'", TextView.class);
    goodsCartDelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartBottomLay = Utils.findRequiredViewAsType(source, R.id.cart_bottom_lay, "field 'cartBottomLay'", LinearLayout.class);
    target.tvFailNumber = Utils.findRequiredViewAsType(source, R.id.tv_fail_number, "field 'tvFailNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_good, "field 'tvClearGood' and method 'onClick'");
    target.tvClearGood = Utils.castView(view, R.id.tv_clear_good, "field 'tvClearGood'", TextView.class);
    tvClearGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewLoss = Utils.findRequiredViewAsType(source, R.id.recycler_view_loss, "field 'recyclerViewLoss'", RecyclerView.class);
    target.cartListDataLayLoss = Utils.findRequiredViewAsType(source, R.id.cart_list_data_lay_loss, "field 'cartListDataLayLoss'", RelativeLayout.class);
    target.llGoodFails = Utils.findRequiredViewAsType(source, R.id.ll_good_fails, "field 'llGoodFails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a second call
    // finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.cartListDataLay = null;
    target.cartNotDataBtn = null;
    target.cartListNotDataLay = null;
    target.mRefreshLayout = null;
    target.btnCart = null;
    target.layoutAllCartBtn = null;
    target.goodsCartTotalMoney = null;
    target.cartMoneyLay = null;
    target.goodsCartCheckNumber = null;
    target.goodsCartPayBtn = null;
    target.goodsCartDelBtn = null;
    target.cartBottomLay = null;
    target.tvFailNumber = null;
    target.tvClearGood = null;
    target.recyclerViewLoss = null;
    target.cartListDataLayLoss = null;
    target.llGoodFails = null;

    // Listeners are removed because the anonymous listeners capture the fragment. A view that
    // outlives the unbind would otherwise keep the fragment reachable.
    cartNotDataBtnView.setOnClickListener(null);
    cartNotDataBtnView = null;
    layoutAllCartBtnView.setOnClickListener(null);
    layoutAllCartBtnView = null;
    goodsCartPayBtnView.setOnClickListener(null);
    goodsCartPayBtnView = null;
    goodsCartDelBtnView.setOnClickListener(null);
    goodsCartDelBtnView = null;
    tvClearGoodView.setOnClickListener(null);
    tvClearGoodView = null;
  }
}
