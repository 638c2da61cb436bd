/*
 * Binds each view field of the activity by id, with type checks, and routes clicks on the express
 * and submit views to onViewClicked. unbind nulls every field and detaches both listeners. Bind
 * once after the layout is set, and unbind once.
 */
package com.callalio.mall.ui.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class GoodsIntegralPayActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private GoodsIntegralPayActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View goodPayExpressBtnView;

  private View goodPayBtnView;

  public GoodsIntegralPayActivity_ViewBinding(GoodsIntegralPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsIntegralPayActivity_ViewBinding(final GoodsIntegralPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.goodPayNoAddressLay = Utils.findRequiredViewAsType(source, R.id.good_pay_no_address_lay, "field 'goodPayNoAddressLay'", TextView.class);
    target.goodPayUserAddressTitle = Utils.findRequiredViewAsType(source, R.id.good_pay_user_address_title, "field 'goodPayUserAddressTitle'", TextView.class);
    target.goodPayUserDataTv = Utils.findRequiredViewAsType(source, R.id.good_pay_user_data_tv, "field 'goodPayUserDataTv'", TextView.class);
    target.goodPayYesAddressLay = Utils.findRequiredViewAsType(source, R.id.good_pay_yes_address_lay, "field 'goodPayYesAddressLay'", LinearLayout.class);
    // Found as a plain View first, then cast, because the untyped view is kept for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.good_pay_express_btn, "field 'goodPayExpressBtn' and method 'onViewClicked'");
    target.goodPayExpressBtn = Utils.castView(view, R.id.good_pay_express_btn, "field 'goodPayExpressBtn'", LinearLayout.class);
    goodPayExpressBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot start two
    // address pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.goodPayItemRemark = Utils.findRequiredViewAsType(source, R.id.good_pay_item_remark, "field 'goodPayItemRemark'", EditText.class);
    target.goodPayNum = Utils.findRequiredViewAsType(source, R.id.good_pay_num, "field 'goodPayNum'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    target.goodsPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.goods_pay_total_money, "field 'goodsPayTotalMoney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvIntegralBottom = Utils.findRequiredViewAsType(source, R.id.tv_integral_bottom, "field 'tvIntegralBottom'", TextView.class);
    target.tvIntegralPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_integral_price_bottom, "field 'tvIntegralPriceBottom'", TextView.class);
    target.llIntegralPriceBottom = Utils.findRequiredViewAsType(source, R.id.ll_integral_price_bottom, "field 'llIntegralPriceBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.good_pay_btn, "field 'goodPayBtn' and method 'onViewClicked'");
    target.goodPayBtn = Utils.castView(view, R.id.good_pay_btn, "field 'goodPayBtn'", TextView.class);
    goodPayBtnView = view;
    // The same debouncing guards the submit button against sending the order request twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsIntegralPayActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.goodPayNoAddressLay = null;
    target.goodPayUserAddressTitle = null;
    target.goodPayUserDataTv = null;
    target.goodPayYesAddressLay = null;
    target.goodPayExpressBtn = null;
    target.mRecyclerView = null;
    target.tvFee = null;
    target.goodPayItemRemark = null;
    target.goodPayNum = null;
    target.tvIntegral = null;
    target.tvIntegralPrice = null;
    target.llIntegralPrice = null;
    target.goodsPayTotalMoney = null;
    target.scrollView = null;
    target.tvIntegralBottom = null;
    target.tvIntegralPriceBottom = null;
    target.llIntegralPriceBottom = null;
    target.goodPayBtn = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    goodPayExpressBtnView.setOnClickListener(null);
    goodPayExpressBtnView = null;
    goodPayBtnView.setOnClickListener(null);
    goodPayBtnView = null;
  }
}
