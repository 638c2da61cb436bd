/*
 * Looks up every view the order details screen uses, starting from a root view, casts each one to
 * its widget type and stores it in the activity's fields. It also gives nine numbered buttons and
 * two copy buttons click listeners, and every tap goes to the activity's single onViewClicked
 * method. Every lookup is required: if an id is missing or a view has the wrong class, ButterKnife
 * throws an IllegalStateException built from the quoted field description. The binding keeps the
 * activity and the eleven clickable views in its own fields. This lets unbind later null every
 * bound activity field and detach the listeners, after which the binding cannot be unbound again.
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
import com.briretia.base.widget.MyScrollView;
import com.briretia.base.widget.MyTitleView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null and treats null as the sign
   * that bindings were already cleared, so a second unbind call throws.
   */
  private OrderDetailsActivity target;

  /**
   * Stored as a plain View next to the activity's typed field, so unbind can still reach the view
   * to remove its listener after the activity field has been nulled. The ten View fields below
   * work the same way.
   */
  private View orderCodeCopyBtnView;

  private View orderLogisticsCopyBtnView;

  private View orderDetailsOneBtnView;

  private View orderDetailsTwoBtnView;

  private View orderDetailsThreeBtnView;

  private View orderDetailsFourBtnView;

  private View orderDetailsFiveBtnView;

  private View orderDetailsSixBtnView;

  private View orderDetailsSevenBtnView;

  private View orderDetailsEightBtnView;

  private View orderDetailsNineBtnView;

  /**
   * Searches from the window's decor view, so every id is looked up in the whole activity view
   * tree. The layout must already be set on the activity, or the required lookups throw.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller pass the root to search. target is final because the anonymous click listeners
   * capture it and call back into it.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is fetched untyped first, so the
    // same instance can be cast into the activity field and also kept for listener removal.
    View view;
    // findRequiredViewAsType finds and casts in one step. For example, if top_title were declared
    // as a plain TextView in the layout, the cast to MyTitleView would fail here and the message
    // would name 'topTitle'.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderDetailsStatusTv = Utils.findRequiredViewAsType(source, R.id.order_details_status_tv, "field 'orderDetailsStatusTv'", TextView.class);
    target.orderDetailsStatusDesrTv = Utils.findRequiredViewAsType(source, R.id.order_details_status_desr_tv, "field 'orderDetailsStatusDesrTv'", TextView.class);
    target.orderDetailsAddressIcon = Utils.findRequiredViewAsType(source, R.id.order_details_address_icon, "field 'orderDetailsAddressIcon'", ImageView.class);
    target.orderDetailsAddressTitle = Utils.findRequiredViewAsType(source, R.id.order_details_address_title, "field 'orderDetailsAddressTitle'", TextView.class);
    target.orderDetailsAddressUserData = Utils.findRequiredViewAsType(source, R.id.order_details_address_user_data, "field 'orderDetailsAddressUserData'", TextView.class);
    target.orderDetailsShopName = Utils.findRequiredViewAsType(source, R.id.order_details_shop_name, "field 'orderDetailsShopName'", TextView.class);
    // Only the reference is stored; no adapter or layout manager is set here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.orderDetailsPayMoney = Utils.findRequiredViewAsType(source, R.id.order_details_pay_money, "field 'orderDetailsPayMoney'", TextView.class);
    target.orderDetailsFreightMoney = Utils.findRequiredViewAsType(source, R.id.order_details_freight_money, "field 'orderDetailsFreightMoney'", TextView.class);
    target.orderDetailsCouponMoney = Utils.findRequiredViewAsType(source, R.id.order_details_coupon_money, "field 'orderDetailsCouponMoney'", TextView.class);
    target.orderDetailsCouponLay = Utils.findRequiredViewAsType(source, R.id.order_details_coupon_lay, "field 'orderDetailsCouponLay'", LinearLayout.class);
    target.orderDetailsTotalNum = Utils.findRequiredViewAsType(source, R.id.order_details_total_num, "field 'orderDetailsTotalNum'", TextView.class);
    target.orderDetailsTotalMoney = Utils.findRequiredViewAsType(source, R.id.order_details_total_money, "field 'orderDetailsTotalMoney'", TextView.class);
    target.orderRemarks = Utils.findRequiredViewAsType(source, R.id.order_remarks, "field 'orderRemarks'", TextView.class);
    target.orderRemarksLay = Utils.findRequiredViewAsType(source, R.id.order_remarks_lay, "field 'orderRemarksLay'", LinearLayout.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    // For clickable views, the lookup and the cast are separate steps. A missing id reports both
    // the field and the method binding in its message, and castView then checks the widget type on
    // its own.
    view = Utils.findRequiredView(source, R.id.order_code_copy_btn, "field 'orderCodeCopyBtn' and method 'onViewClicked'");
    target.orderCodeCopyBtn = Utils.castView(view, R.id.order_code_copy_btn, "field 'orderCodeCopyBtn'", TextView.class);
    orderCodeCopyBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its queued re-enable. A quick double tap therefore reaches onViewClicked once, and a
    // tap on another bound button in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method with the tapped view, so the handler has to
        // tell the buttons apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.orderCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.order_create_time_tv, "field 'orderCreateTimeTv'", TextView.class);
    target.orderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'orderPayTimeTv'", TextView.class);
    target.orderPayTimeLay = Utils.findRequiredViewAsType(source, R.id.order_pay_time_lay, "field 'orderPayTimeLay'", LinearLayout.class);
    target.orderShipTimeTv = Utils.findRequiredViewAsType(source, R.id.order_ship_time_tv, "field 'orderShipTimeTv'", TextView.class);
    target.orderShipTimeLay = Utils.findRequiredViewAsType(source, R.id.order_ship_time_lay, "field 'orderShipTimeLay'", LinearLayout.class);
    target.orderReceiptTimeTv = Utils.findRequiredViewAsType(source, R.id.order_receipt_time_tv, "field 'orderReceiptTimeTv'", TextView.class);
    target.orderReceiptTimeLay = Utils.findRequiredViewAsType(source, R.id.order_receipt_time_lay, "field 'orderReceiptTimeLay'", LinearLayout.class);
    target.orderCancelTimeTitle = Utils.findRequiredViewAsType(source, R.id.order_cancel_time_title, "field 'orderCancelTimeTitle'", TextView.class);
    target.orderCancelTimeTv = Utils.findRequiredViewAsType(source, R.id.order_cancel_time_tv, "field 'orderCancelTimeTv'", TextView.class);
    target.orderCancelTimeLay = Utils.findRequiredViewAsType(source, R.id.order_cancel_time_lay, "field 'orderCancelTimeLay'", LinearLayout.class);
    target.orderLogisticsTv = Utils.findRequiredViewAsType(source, R.id.order_logistics_tv, "field 'orderLogisticsTv'", TextView.class);
    // Same split lookup and cast as the order code copy button, with the view kept in
    // orderLogisticsCopyBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.order_logistics_copy_btn, "field 'orderLogisticsCopyBtn' and method 'onViewClicked'");
    target.orderLogisticsCopyBtn = Utils.castView(view, R.id.order_logistics_copy_btn, "field 'orderLogisticsCopyBtn'", TextView.class);
    orderLogisticsCopyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderLogisticsLay = Utils.findRequiredViewAsType(source, R.id.order_logistics_lay, "field 'orderLogisticsLay'", LinearLayout.class);
    // The nine numbered buttons are bound one after another. Each lookup is independent, so their
    // order here has no effect, and each needs its own stored View field for unbind.
    view = Utils.findRequiredView(source, R.id.order_details_one_btn, "field 'orderDetailsOneBtn' and method 'onViewClicked'");
    target.orderDetailsOneBtn = Utils.castView(view, R.id.order_details_one_btn, "field 'orderDetailsOneBtn'", TextView.class);
    orderDetailsOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_two_btn, "field 'orderDetailsTwoBtn' and method 'onViewClicked'");
    target.orderDetailsTwoBtn = Utils.castView(view, R.id.order_details_two_btn, "field 'orderDetailsTwoBtn'", TextView.class);
    orderDetailsTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_three_btn, "field 'orderDetailsThreeBtn' and method 'onViewClicked'");
    target.orderDetailsThreeBtn = Utils.castView(view, R.id.order_details_three_btn, "field 'orderDetailsThreeBtn'", TextView.class);
    orderDetailsThreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_four_btn, "field 'orderDetailsFourBtn' and method 'onViewClicked'");
    target.orderDetailsFourBtn = Utils.castView(view, R.id.order_details_four_btn, "field 'orderDetailsFourBtn'", TextView.class);
    orderDetailsFourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_five_btn, "field 'orderDetailsFiveBtn' and method 'onViewClicked'");
    target.orderDetailsFiveBtn = Utils.castView(view, R.id.order_details_five_btn, "field 'orderDetailsFiveBtn'", TextView.class);
    orderDetailsFiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_six_btn, "field 'orderDetailsSixBtn' and method 'onViewClicked'");
    target.orderDetailsSixBtn = Utils.castView(view, R.id.order_details_six_btn, "field 'orderDetailsSixBtn'", TextView.class);
    orderDetailsSixBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_seven_btn, "field 'orderDetailsSevenBtn' and method 'onViewClicked'");
    target.orderDetailsSevenBtn = Utils.castView(view, R.id.order_details_seven_btn, "field 'orderDetailsSevenBtn'", TextView.class);
    orderDetailsSevenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_eight_btn, "field 'orderDetailsEightBtn' and method 'onViewClicked'");
    target.orderDetailsEightBtn = Utils.castView(view, R.id.order_details_eight_btn, "field 'orderDetailsEightBtn'", TextView.class);
    orderDetailsEightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_nine_btn, "field 'orderDetailsNineBtn' and method 'onViewClicked'");
    target.orderDetailsNineBtn = Utils.castView(view, R.id.order_details_nine_btn, "field 'orderDetailsNineBtn'", TextView.class);
    orderDetailsNineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderBtnLay is bound after the buttons it presumably contains. The order does not matter,
    // because every lookup reads from the view tree that is already complete.
    target.orderBtnLay = Utils.findRequiredViewAsType(source, R.id.order_btn_lay, "field 'orderBtnLay'", LinearLayout.class);
    target.orderDetailsFreightLay = Utils.findRequiredViewAsType(source, R.id.order_details_freight_lay, "field 'orderDetailsFreightLay'", LinearLayout.class);
    // Typed as the custom MyScrollView, so the layout must declare that exact class (or a
    // subclass). A framework ScrollView would make the cast throw.
    target.orderViewLay = Utils.findRequiredViewAsType(source, R.id.order_view_lay, "field 'orderViewLay'", MyScrollView.class);
    target.orderDetailsFreightTitle = Utils.findRequiredViewAsType(source, R.id.order_details_freight_title, "field 'orderDetailsFreightTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llShopTime = Utils.findRequiredViewAsType(source, R.id.ll_shop_time, "field 'llShopTime'", LinearLayout.class);
    target.orderDetailsAddressTitleRight = Utils.findRequiredViewAsType(source, R.id.order_details_address_title_right, "field 'orderDetailsAddressTitleRight'", TextView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    // Each LinearLayout here is only stored. Showing or hiding these sections is up to whoever
    // uses the fields afterwards.
    target.llCouponOrderNone = Utils.findRequiredViewAsType(source, R.id.ll_coupon_order_none, "field 'llCouponOrderNone'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Last lookup. If the constructor throws earlier, the fields bound before the failure stay set
    // on the activity.
    target.tvAddShow = Utils.findRequiredViewAsType(source, R.id.tv_add_show, "field 'tvAddShow'", TextView.class);
  }

  /**
   * Releases everything the constructor attached. It can be called only once per binding instance.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call throws instead of returning quietly, so callers that might unbind from more
    // than one path need their own guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields are nulled, while the local copy keeps
    // the activity reachable for the assignments below.
    this.target = null;

    // Drops the activity's references to the views, so after unbind any code that reads these
    // fields sees null rather than a detached view. The list mirrors every findRequiredViewAsType
    // and castView assignment in the constructor.
    target.topTitle = null;
    target.orderDetailsStatusTv = null;
    target.orderDetailsStatusDesrTv = null;
    target.orderDetailsAddressIcon = null;
    target.orderDetailsAddressTitle = null;
    target.orderDetailsAddressUserData = null;
    target.orderDetailsShopName = null;
    target.mRecyclerView = null;
    target.orderDetailsPayMoney = null;
    target.orderDetailsFreightMoney = null;
    target.orderDetailsCouponMoney = null;
    target.orderDetailsCouponLay = null;
    target.orderDetailsTotalNum = null;
    target.orderDetailsTotalMoney = null;
    target.orderRemarks = null;
    target.orderRemarksLay = null;
    target.orderCodeTv = null;
    // The typed field for the copy button is nulled here, but its listener is still attached. It
    // is removed further down through orderCodeCopyBtnView.
    target.orderCodeCopyBtn = null;
    target.orderCreateTimeTv = null;
    target.orderPayTimeTv = null;
    target.orderPayTimeLay = null;
    target.orderShipTimeTv = null;
    target.orderShipTimeLay = null;
    target.orderReceiptTimeTv = null;
    target.orderReceiptTimeLay = null;
    target.orderCancelTimeTitle = null;
    target.orderCancelTimeTv = null;
    target.orderCancelTimeLay = null;
    target.orderLogisticsTv = null;
    target.orderLogisticsCopyBtn = null;
    target.orderLogisticsLay = null;
    // Nulling the nine numbered button fields does not stop their listeners from firing; only the
    // setOnClickListener(null) calls below do that.
    target.orderDetailsOneBtn = null;
    target.orderDetailsTwoBtn = null;
    target.orderDetailsThreeBtn = null;
    target.orderDetailsFourBtn = null;
    target.orderDetailsFiveBtn = null;
    target.orderDetailsSixBtn = null;
    target.orderDetailsSevenBtn = null;
    target.orderDetailsEightBtn = null;
    target.orderDetailsNineBtn = null;
    target.orderBtnLay = null;
    target.orderDetailsFreightLay = null;
    target.orderViewLay = null;
    target.orderDetailsFreightTitle = null;
    target.tvTime = null;
    target.llShopTime = null;
    target.orderDetailsAddressTitleRight = null;
    target.llAddr = null;
    target.llCouponOrderNone = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.llPrice = null;
    target.tvAddShow = null;

    // Each anonymous listener captures the activity. Removing it stops a view that outlives the
    // binding from calling onViewClicked on an unbound activity. These fields are always set once
    // the constructor has finished, because every click binding is required.
    orderCodeCopyBtnView.setOnClickListener(null);
    orderCodeCopyBtnView = null;
    // Same detach and clear for the logistics copy button. The steps pair up: listener removed
    // first, then the stored reference dropped.
    orderLogisticsCopyBtnView.setOnClickListener(null);
    orderLogisticsCopyBtnView = null;
    // The nine numbered buttons are released in the order they were bound. Each one must appear
    // here, or its listener keeps the activity reachable.
    orderDetailsOneBtnView.setOnClickListener(null);
    orderDetailsOneBtnView = null;
    orderDetailsTwoBtnView.setOnClickListener(null);
    orderDetailsTwoBtnView = null;
    orderDetailsThreeBtnView.setOnClickListener(null);
    orderDetailsThreeBtnView = null;
    orderDetailsFourBtnView.setOnClickListener(null);
    orderDetailsFourBtnView = null;
    orderDetailsFiveBtnView.setOnClickListener(null);
    orderDetailsFiveBtnView = null;
    orderDetailsSixBtnView.setOnClickListener(null);
    orderDetailsSixBtnView = null;
    orderDetailsSevenBtnView.setOnClickListener(null);
    orderDetailsSevenBtnView = null;
    orderDetailsEightBtnView.setOnClickListener(null);
    orderDetailsEightBtnView = null;
    orderDetailsNineBtnView.setOnClickListener(null);
    // Last stored view cleared. After this the binding holds no references to the activity or its
    // views.
    orderDetailsNineBtnView = null;
  }
}
