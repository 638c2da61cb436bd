/*
 * Wires the widgets of a refund-details screen to fields of an OrderRefundDetailsActivity and
 * routes taps on six of those widgets to the activity's single onViewClicked handler. The
 * constructor looks up every view under a root, assigns it to the matching activity field and, for
 * the six clickable ones, keeps its own reference and installs a debouncing click listener. unbind
 * later reverses both steps: it nulls the activity fields and removes the listeners through the
 * kept references. The shared state is the target reference, which is the only record of whether
 * binding is still live, so construction must come before unbind, and unbind can run once only.
 */
package com.callalio.mall.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.ninegrid.NineGridView;
import com.briretia.base.widget.MyTitleView;

public class OrderRefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity while bindings are live; unbind sets it to null, and that null is
   * what makes a second unbind call fail.
   */
  private OrderRefundDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. Each of the six view fields
   * below plays the same role for one clickable widget.
   */
  private View view7f0803b2;

  private View view7f0803b5;

  private View view7f0803b7;

  private View view7f0803b6;

  private View view7f0803b4;

  private View view7f0803b3;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. The activity's content view must already be set, or the lookups find nothing and
   * the required-view checks throw.
   */
  public OrderRefundDetailsActivity_ViewBinding(OrderRefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing under source, and each cast throws if
   * the view has another type. The quoted string only names the field or method in that error
   * message, so a layout change surfaces at bind time rather than later as a null field.
   */
  public OrderRefundDetailsActivity_ViewBinding(final OrderRefundDetailsActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view: it is cast into the activity field and
    // also stored in one of the view fields, so its listener can be cleared later.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderRefundStatus = Utils.findRequiredViewAsType(source, R.id.order_refund_status, "field 'orderRefundStatus'", TextView.class);
    target.orderRefundStatusDesr = Utils.findRequiredViewAsType(source, R.id.order_refund_status_desr, "field 'orderRefundStatusDesr'", TextView.class);
    target.orderRefundGoodMoney = Utils.findRequiredViewAsType(source, R.id.order_refund_good_money, "field 'orderRefundGoodMoney'", TextView.class);
    target.orderRefundPayTypeTv = Utils.findRequiredViewAsType(source, R.id.order_refund_pay_type_tv, "field 'orderRefundPayTypeTv'", TextView.class);
    target.orderRefundPayTypeMoney = Utils.findRequiredViewAsType(source, R.id.order_refund_pay_type_money, "field 'orderRefundPayTypeMoney'", TextView.class);
    target.orderShopImg = Utils.findRequiredViewAsType(source, R.id.order_shop_img, "field 'orderShopImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.returnOrderReason = Utils.findRequiredViewAsType(source, R.id.return_order_reason, "field 'returnOrderReason'", TextView.class);
    // Found and cast in two steps because the same view serves both as a field and as a click
    // source. The listener needs the plain View, and the field needs the TextView.
    view = Utils.findRequiredView(source, R.id.order_refund_code_copy_btn, "field 'orderRefundCodeCopyBtn' and method 'onViewClicked'");
    target.orderRefundCodeCopyBtn = Utils.castView(view, R.id.order_refund_code_copy_btn, "field 'orderRefundCodeCopyBtn'", TextView.class);
    view7f0803b2 = view;
    // The listener calls back into the activity with the tapped view, and
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs. All six buttons
    // share onViewClicked, so that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.returnRefundOrderTime = Utils.findRequiredViewAsType(source, R.id.return_refund_order_time, "field 'returnRefundOrderTime'", TextView.class);
    target.returnRefundOrderPayTime = Utils.findRequiredViewAsType(source, R.id.return_refund_order_pay_time, "field 'returnRefundOrderPayTime'", TextView.class);
    target.returnRefundOrderMoney = Utils.findRequiredViewAsType(source, R.id.return_refund_order_money, "field 'returnRefundOrderMoney'", TextView.class);
    target.returnRefundOrderReason = Utils.findRequiredViewAsType(source, R.id.return_refund_order_reason, "field 'returnRefundOrderReason'", TextView.class);
    target.orderRefundReasonLay = Utils.findRequiredViewAsType(source, R.id.order_refund_reason_lay, "field 'orderRefundReasonLay'", LinearLayout.class);
    target.returnRefundOrderFail = Utils.findRequiredViewAsType(source, R.id.return_refund_order_fail, "field 'returnRefundOrderFail'", TextView.class);
    target.orderRefundFailLay = Utils.findRequiredViewAsType(source, R.id.order_refund_fail_lay, "field 'orderRefundFailLay'", LinearLayout.class);
    target.goodEvaluateImages = Utils.findRequiredViewAsType(source, R.id.good_evaluate_images, "field 'goodEvaluateImages'", NineGridView.class);
    // Same find, cast, store and listen sequence as the copy button. The view field that holds
    // each button follows its own naming, not the order of the buttons, so unbind must pair each
    // field with the right listener.
    view = Utils.findRequiredView(source, R.id.order_refund_details_one_btn, "field 'orderRefundDetailsOneBtn' and method 'onViewClicked'");
    target.orderRefundDetailsOneBtn = Utils.castView(view, R.id.order_refund_details_one_btn, "field 'orderRefundDetailsOneBtn'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_details_two_btn, "field 'orderRefundDetailsTwoBtn' and method 'onViewClicked'");
    target.orderRefundDetailsTwoBtn = Utils.castView(view, R.id.order_refund_details_two_btn, "field 'orderRefundDetailsTwoBtn'", TextView.class);
    view7f0803b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_details_three_btn, "field 'orderRefundDetailsThreeBtn' and method 'onViewClicked'");
    target.orderRefundDetailsThreeBtn = Utils.castView(view, R.id.order_refund_details_three_btn, "field 'orderRefundDetailsThreeBtn'", TextView.class);
    view7f0803b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_details_four_btn, "field 'orderRefundDetailsFourBtn' and method 'onViewClicked'");
    target.orderRefundDetailsFourBtn = Utils.castView(view, R.id.order_refund_details_four_btn, "field 'orderRefundDetailsFourBtn'", TextView.class);
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_details_five_btn, "field 'orderRefundDetailsFiveBtn' and method 'onViewClicked'");
    target.orderRefundDetailsFiveBtn = Utils.castView(view, R.id.order_refund_details_five_btn, "field 'orderRefundDetailsFiveBtn'", TextView.class);
    view7f0803b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups are display-only views and layouts with no listener, so no extra
    // reference is kept for them.
    target.orderRefundBtnLay = Utils.findRequiredViewAsType(source, R.id.order_refund_btn_lay, "field 'orderRefundBtnLay'", LinearLayout.class);
    target.orderItemTotalNum = Utils.findRequiredViewAsType(source, R.id.order_item_total_num, "field 'orderItemTotalNum'", TextView.class);
    target.orderItemTotalMoneyFront = Utils.findRequiredViewAsType(source, R.id.order_item_total_money_front, "field 'orderItemTotalMoneyFront'", TextView.class);
    target.orderItemTotalAfter = Utils.findRequiredViewAsType(source, R.id.order_item_total_after, "field 'orderItemTotalAfter'", TextView.class);
    target.returnType = Utils.findRequiredViewAsType(source, R.id.return_type, "field 'returnType'", TextView.class);
    target.returnRefundOrderReasonHint = Utils.findRequiredViewAsType(source, R.id.return_refund_order_reason_hint, "field 'returnRefundOrderReasonHint'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds references to its views once
    // unbinding is done.
    target.topTitle = null;
    target.orderRefundStatus = null;
    target.orderRefundStatusDesr = null;
    target.orderRefundGoodMoney = null;
    target.orderRefundPayTypeTv = null;
    target.orderRefundPayTypeMoney = null;
    target.orderShopImg = null;
    target.mRecyclerView = null;
    target.returnOrderReason = null;
    target.orderRefundCodeCopyBtn = null;
    target.returnRefundOrderTime = null;
    target.returnRefundOrderPayTime = null;
    target.returnRefundOrderMoney = null;
    target.returnRefundOrderReason = null;
    target.orderRefundReasonLay = null;
    target.returnRefundOrderFail = null;
    target.orderRefundFailLay = null;
    target.goodEvaluateImages = null;
    target.orderRefundDetailsOneBtn = null;
    target.orderRefundDetailsTwoBtn = null;
    target.orderRefundDetailsThreeBtn = null;
    target.orderRefundDetailsFourBtn = null;
    target.orderRefundDetailsFiveBtn = null;
    target.orderRefundBtnLay = null;
    target.orderItemTotalNum = null;
    target.orderItemTotalMoneyFront = null;
    target.orderItemTotalAfter = null;
    target.returnType = null;
    target.returnRefundOrderReasonHint = null;
    target.tvBeizhu = null;
    target.llBeizhu = null;
    target.tvTime = null;
    target.timeLl = null;

    // Each listener is an anonymous class that captures target, so the views would keep the
    // activity reachable until their listeners are set to null here. Each view field is then
    // cleared as well.
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
    view7f0803b7.setOnClickListener(null);
    view7f0803b7 = null;
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
    view7f0803b3.setOnClickListener(null);
    view7f0803b3 = null;
  }
}
