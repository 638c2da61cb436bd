/*
 * Connects the views of the refund request layout to fields on OrderRefundPushActivity and sends
 * taps on three of them to the activity's onViewClicked. Every lookup is required, so a layout
 * without one of these ids fails when this object is built. The three clickable views are also
 * kept here, so that unbind can detach their listeners after it has cleared the activity's fields.
 * unbind can be called only once per instance.
 */
package com.callalio.mall.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.briretia.base.widget.MyTitleView;

public class OrderRefundPushActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private OrderRefundPushActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view, once the activity's own
   * field has been cleared.
   */
  private View pushRefundOrderTypeBtnView;

  private View pushRefundOrderReasonBtnView;

  private View pushRefundOrderBtnView;

  public OrderRefundPushActivity_ViewBinding(OrderRefundPushActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundPushActivity_ViewBinding(final OrderRefundPushActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pushRefundOrderMoneyExplain = Utils.findRequiredViewAsType(source, R.id.push_refund_order_money_explain, "field 'pushRefundOrderMoneyExplain'", TextView.class);
    target.orderRefundMuchLay = Utils.findRequiredViewAsType(source, R.id.order_refund_much_lay, "field 'orderRefundMuchLay'", LinearLayout.class);
    target.pushRefundOrderType = Utils.findRequiredViewAsType(source, R.id.push_refund_order_type, "field 'pushRefundOrderType'", TextView.class);
    // One lookup serves both a field and a click handler, so the description names both in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.push_refund_order_type_btn, "field 'pushRefundOrderTypeBtn' and method 'onViewClicked'");
    target.pushRefundOrderTypeBtn = Utils.castView(view, R.id.push_refund_order_type_btn, "field 'pushRefundOrderTypeBtn'", LinearLayout.class);
    pushRefundOrderTypeBtnView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushRefundOrderTypeLay = Utils.findRequiredViewAsType(source, R.id.push_refund_order_type_lay, "field 'pushRefundOrderTypeLay'", LinearLayout.class);
    target.pushRefundOrderReason = Utils.findRequiredViewAsType(source, R.id.push_refund_order_reason, "field 'pushRefundOrderReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_refund_order_reason_btn, "field 'pushRefundOrderReasonBtn' and method 'onViewClicked'");
    target.pushRefundOrderReasonBtn = Utils.castView(view, R.id.push_refund_order_reason_btn, "field 'pushRefundOrderReasonBtn'", LinearLayout.class);
    pushRefundOrderReasonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushRefundOrderExplain = Utils.findRequiredViewAsType(source, R.id.push_refund_order_explain, "field 'pushRefundOrderExplain'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", NinePhotoChoiceView.class);
    view = Utils.findRequiredView(source, R.id.push_refund_order_btn, "field 'pushRefundOrderBtn' and method 'onViewClicked'");
    target.pushRefundOrderBtn = Utils.castView(view, R.id.push_refund_order_btn, "field 'pushRefundOrderBtn'", RelativeLayout.class);
    pushRefundOrderBtnView = view;
    // All three clickable views call the same onViewClicked, so the activity has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundPushActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.pushRefundOrderMoneyExplain = null;
    target.orderRefundMuchLay = null;
    target.pushRefundOrderType = null;
    target.pushRefundOrderTypeBtn = null;
    target.pushRefundOrderTypeLay = null;
    target.pushRefundOrderReason = null;
    target.pushRefundOrderReasonBtn = null;
    target.pushRefundOrderExplain = null;
    target.imageRecyclerView = null;
    target.pushRefundOrderBtn = null;

    // Removing the listeners matters because each anonymous listener holds a reference to the
    // activity.
    pushRefundOrderTypeBtnView.setOnClickListener(null);
    pushRefundOrderTypeBtnView = null;
    pushRefundOrderReasonBtnView.setOnClickListener(null);
    pushRefundOrderReasonBtnView = null;
    pushRefundOrderBtnView.setOnClickListener(null);
    pushRefundOrderBtnView = null;
  }
}
