/*
 * Looks up the views of ShopOrderDetailsActivity's layout, stores them in the activity's fields,
 * and sends clicks on seven of them to the activity's single onClick method. The two-argument
 * constructor does all the lookups against a root view, and the one-argument constructor passes in
 * the activity's window decor view. Each clickable view is also kept in a private field of this
 * class, so that unbind can later detach its listener after the activity's own fields are nulled.
 * unbind may be called only once, because a second call throws.
 */
package com.callalio.mall.ui.shopmana.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

/**
 * Implements Unbinder, so whoever creates this binding keeps it and calls unbind to release every
 * reference it set up.
 */
public class ShopOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound and is set back to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private ShopOrderDetailsActivity target;

  /**
   * Only views that get a click listener are also kept here, because unbind needs them to remove
   * the listener; views that are only displayed live solely in the activity's fields.
   */
  private View view7f0805c8;

  private View view7f0805c1;

  private View view7f0805c0;

  private View view7f0805d4;

  private View view7f0805b4;

  private View view7f0805cb;

  private View view7f0805d0;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs; otherwise the required lookups fail.
   */
  public ShopOrderDetailsActivity_ViewBinding(ShopOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter target is final because the anonymous click listeners below capture it and call
   * onClick on it.
   */
  public ShopOrderDetailsActivity_ViewBinding(final ShopOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step; the
    // quoted text only labels the field in the exception thrown when the id is missing or the type
    // does not match.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.shop_order_details_status, "field 'shopOrderDetailsStatus'", TextView.class);
    target.shopOrderDetailsStatusDesc = Utils.findRequiredViewAsType(source, R.id.shop_order_details_status_desc, "field 'shopOrderDetailsStatusDesc'", TextView.class);
    target.shopOrderDetailsDownTimeHour = Utils.findRequiredViewAsType(source, R.id.shop_order_details_down_time_hour, "field 'shopOrderDetailsDownTimeHour'", TextView.class);
    target.shopOrderDetailsDownTimeMinute = Utils.findRequiredViewAsType(source, R.id.shop_order_details_down_time_minute, "field 'shopOrderDetailsDownTimeMinute'", TextView.class);
    target.shopOrderDetailsDownTimeSecond = Utils.findRequiredViewAsType(source, R.id.shop_order_details_down_time_second, "field 'shopOrderDetailsDownTimeSecond'", TextView.class);
    target.shopOrderDetailsDownTimeView = Utils.findRequiredViewAsType(source, R.id.shop_order_details_down_time_view, "field 'shopOrderDetailsDownTimeView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.shopOrderDetailsPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_details_pay_money, "field 'shopOrderDetailsPayMoney'", TextView.class);
    target.shopOrderDetailsFreightTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_details_freight_title, "field 'shopOrderDetailsFreightTitle'", TextView.class);
    target.shopOrderDetailsFreightMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_details_freight_money, "field 'shopOrderDetailsFreightMoney'", TextView.class);
    target.shopOrderDetailsFreightLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_freight_lay, "field 'shopOrderDetailsFreightLay'", LinearLayout.class);
    target.shopOrderDetailsCouponMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_details_coupon_money, "field 'shopOrderDetailsCouponMoney'", TextView.class);
    target.shopOrderDetailsCouponLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_coupon_lay, "field 'shopOrderDetailsCouponLay'", LinearLayout.class);
    target.shopOrderDetailsVouchersMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_details_vouchers_money, "field 'shopOrderDetailsVouchersMoney'", TextView.class);
    target.shopOrderDetailsVouchersLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_vouchers_lay, "field 'shopOrderDetailsVouchersLay'", LinearLayout.class);
    target.shopOrderDetailsTotalNum = Utils.findRequiredViewAsType(source, R.id.shop_order_details_total_num, "field 'shopOrderDetailsTotalNum'", TextView.class);
    target.shopOrderDetailsTotalMoney = Utils.findRequiredViewAsType(source, R.id.shop_order_details_total_money, "field 'shopOrderDetailsTotalMoney'", TextView.class);
    target.shopOrderDetailsPayUserName = Utils.findRequiredViewAsType(source, R.id.shop_order_details_pay_user_name, "field 'shopOrderDetailsPayUserName'", TextView.class);
    // Clickable views take two steps: findRequiredView returns a plain View, which is saved for
    // listener removal, and castView then narrows it for the typed field.
    view = Utils.findRequiredView(source, R.id.shop_order_details_pay_user_phone_btn, "field 'shopOrderDetailsPayUserPhoneBtn' and method 'onClick'");
    target.shopOrderDetailsPayUserPhoneBtn = Utils.castView(view, R.id.shop_order_details_pay_user_phone_btn, "field 'shopOrderDetailsPayUserPhoneBtn'", TextView.class);
    view7f0805c8 = view;
    // A DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled on the main thread, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the activity must tell the
        // buttons apart by the id of the view it is passed.
        target.onClick(p0);
      }
    });
    target.shopOrderDetailsLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_details_logistics_title, "field 'shopOrderDetailsLogisticsTitle'", TextView.class);
    // The logistics "look" button is bound as a LinearLayout, which shows that any view type in
    // this layout can act as a click target.
    view = Utils.findRequiredView(source, R.id.shop_order_details_logistics_look_btn, "field 'shopOrderDetailsLogisticsLookBtn' and method 'onClick'");
    target.shopOrderDetailsLogisticsLookBtn = Utils.castView(view, R.id.shop_order_details_logistics_look_btn, "field 'shopOrderDetailsLogisticsLookBtn'", LinearLayout.class);
    view7f0805c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logistics copy button is a RelativeLayout; its click goes through the same shared
    // onClick path as the buttons above.
    view = Utils.findRequiredView(source, R.id.shop_order_details_logistics_copy_btn, "field 'shopOrderDetailsLogisticsCopyBtn' and method 'onClick'");
    target.shopOrderDetailsLogisticsCopyBtn = Utils.castView(view, R.id.shop_order_details_logistics_copy_btn, "field 'shopOrderDetailsLogisticsCopyBtn'", RelativeLayout.class);
    view7f0805c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopOrderDetailsUserAddressName = Utils.findRequiredViewAsType(source, R.id.shop_order_details_user_address_name, "field 'shopOrderDetailsUserAddressName'", TextView.class);
    target.shopOrderDetailsUserAddressContent = Utils.findRequiredViewAsType(source, R.id.shop_order_details_user_address_content, "field 'shopOrderDetailsUserAddressContent'", TextView.class);
    // The address copy button follows the same find, cast, save and listen sequence, and its saved
    // view is cleared again in unbind.
    view = Utils.findRequiredView(source, R.id.shop_order_details_user_address_copy_btn, "field 'shopOrderDetailsUserAddressCopyBtn' and method 'onClick'");
    target.shopOrderDetailsUserAddressCopyBtn = Utils.castView(view, R.id.shop_order_details_user_address_copy_btn, "field 'shopOrderDetailsUserAddressCopyBtn'", RelativeLayout.class);
    view7f0805d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopOrderDetailsLogisticsView = Utils.findRequiredViewAsType(source, R.id.shop_order_details_logistics_view, "field 'shopOrderDetailsLogisticsView'", LinearLayout.class);
    target.shopOrderDetailsCodeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_code_tv, "field 'shopOrderDetailsCodeTv'", TextView.class);
    // The code copy button is a TextView here, while the other two copy buttons are
    // RelativeLayouts; the cast type has to match the layout or the binding throws.
    view = Utils.findRequiredView(source, R.id.shop_order_details_code_copy_btn, "field 'shopOrderDetailsCodeCopyBtn' and method 'onClick'");
    target.shopOrderDetailsCodeCopyBtn = Utils.castView(view, R.id.shop_order_details_code_copy_btn, "field 'shopOrderDetailsCodeCopyBtn'", TextView.class);
    view7f0805b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopOrderDetailsCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_create_time_tv, "field 'shopOrderDetailsCreateTimeTv'", TextView.class);
    target.shopOrderDetailsPayTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_pay_time_tv, "field 'shopOrderDetailsPayTimeTv'", TextView.class);
    target.shopOrderDetailsPayTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_pay_time_lay, "field 'shopOrderDetailsPayTimeLay'", LinearLayout.class);
    target.shopOrderDetailsShipTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_ship_time_tv, "field 'shopOrderDetailsShipTimeTv'", TextView.class);
    target.shopOrderDetailsShipTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_ship_time_lay, "field 'shopOrderDetailsShipTimeLay'", LinearLayout.class);
    target.shopOrderDetailsReceiptTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_receipt_time_tv, "field 'shopOrderDetailsReceiptTimeTv'", TextView.class);
    target.shopOrderDetailsReceiptTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_receipt_time_lay, "field 'shopOrderDetailsReceiptTimeLay'", LinearLayout.class);
    target.shopOrderDetailsCancelTimeTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_details_cancel_time_title, "field 'shopOrderDetailsCancelTimeTitle'", TextView.class);
    target.orderCancelTimeTv = Utils.findRequiredViewAsType(source, R.id.order_cancel_time_tv, "field 'orderCancelTimeTv'", TextView.class);
    target.shopOrderDetailsCancelTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_order_details_cancel_time_lay, "field 'shopOrderDetailsCancelTimeLay'", LinearLayout.class);
    // The send button and the take-code button further down are the last two click targets, and
    // they are wired exactly like the ones before them.
    view = Utils.findRequiredView(source, R.id.shop_order_details_send_btn, "field 'shopOrderDetailsSendBtn' and method 'onClick'");
    target.shopOrderDetailsSendBtn = Utils.castView(view, R.id.shop_order_details_send_btn, "field 'shopOrderDetailsSendBtn'", TextView.class);
    view7f0805cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopOrderDetailsBtnView = Utils.findRequiredViewAsType(source, R.id.shop_order_details_btn_view, "field 'shopOrderDetailsBtnView'", RelativeLayout.class);
    target.shopOrderDetailsView = Utils.findRequiredViewAsType(source, R.id.shop_order_details_view, "field 'shopOrderDetailsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_order_details_take_code_btn, "field 'shopOrderDetailsTakeCodeBtn' and method 'onClick'");
    target.shopOrderDetailsTakeCodeBtn = Utils.castView(view, R.id.shop_order_details_take_code_btn, "field 'shopOrderDetailsTakeCodeBtn'", TextView.class);
    view7f0805d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local variable so that this.target can be cleared first while
    // the fields below are still reachable.
    ShopOrderDetailsActivity target = this.target;
    // Calling unbind a second time fails here, because this.target is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of a layout that is going
    // away.
    target.topTitle = null;
    target.shopOrderDetailsStatus = null;
    target.shopOrderDetailsStatusDesc = null;
    target.shopOrderDetailsDownTimeHour = null;
    target.shopOrderDetailsDownTimeMinute = null;
    target.shopOrderDetailsDownTimeSecond = null;
    target.shopOrderDetailsDownTimeView = null;
    target.mRecyclerView = null;
    target.shopOrderDetailsPayMoney = null;
    target.shopOrderDetailsFreightTitle = null;
    target.shopOrderDetailsFreightMoney = null;
    target.shopOrderDetailsFreightLay = null;
    target.shopOrderDetailsCouponMoney = null;
    target.shopOrderDetailsCouponLay = null;
    target.shopOrderDetailsVouchersMoney = null;
    target.shopOrderDetailsVouchersLay = null;
    target.shopOrderDetailsTotalNum = null;
    target.shopOrderDetailsTotalMoney = null;
    target.shopOrderDetailsPayUserName = null;
    target.shopOrderDetailsPayUserPhoneBtn = null;
    target.shopOrderDetailsLogisticsTitle = null;
    target.shopOrderDetailsLogisticsLookBtn = null;
    target.shopOrderDetailsLogisticsCopyBtn = null;
    target.shopOrderDetailsUserAddressName = null;
    target.shopOrderDetailsUserAddressContent = null;
    target.shopOrderDetailsUserAddressCopyBtn = null;
    target.shopOrderDetailsLogisticsView = null;
    target.shopOrderDetailsCodeTv = null;
    target.shopOrderDetailsCodeCopyBtn = null;
    target.shopOrderDetailsCreateTimeTv = null;
    target.shopOrderDetailsPayTimeTv = null;
    target.shopOrderDetailsPayTimeLay = null;
    target.shopOrderDetailsShipTimeTv = null;
    target.shopOrderDetailsShipTimeLay = null;
    target.shopOrderDetailsReceiptTimeTv = null;
    target.shopOrderDetailsReceiptTimeLay = null;
    target.shopOrderDetailsCancelTimeTitle = null;
    target.orderCancelTimeTv = null;
    target.shopOrderDetailsCancelTimeLay = null;
    target.shopOrderDetailsSendBtn = null;
    target.shopOrderDetailsBtnView = null;
    target.shopOrderDetailsView = null;
    target.shopOrderDetailsTakeCodeBtn = null;

    // Removing each listener drops the listener's captured reference to the activity, and nulling
    // the saved view releases this object's own hold on it.
    view7f0805c8.setOnClickListener(null);
    view7f0805c8 = null;
    view7f0805c1.setOnClickListener(null);
    view7f0805c1 = null;
    view7f0805c0.setOnClickListener(null);
    view7f0805c0 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0805b4.setOnClickListener(null);
    view7f0805b4 = null;
    view7f0805cb.setOnClickListener(null);
    view7f0805cb = null;
    view7f0805d0.setOnClickListener(null);
    view7f0805d0 = null;
  }
}
