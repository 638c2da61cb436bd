/*
 * Wires ShopOrderSendActivity's widgets to its fields and routes five button taps to its onClick
 * handler. The constructor looks up each view by id in the source view, checks its type, and
 * stores it into the activity's fields. For the five buttons it also attaches a ButterKnife
 * DebouncingOnClickListener, which filters rapid repeated clicks, and keeps the view so unbind can
 * detach the listener later. unbind clears every field and listener once; the binding cannot be
 * reused after that, so a second call fails.
 */
package com.callalio.mall.ui.shopmana.order.logistics;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopOrderSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null first, which is how a repeated unbind is
   * detected.
   */
  private ShopOrderSendActivity target;

  /**
   * These five view fields keep the click-wired buttons only so unbind can remove their listeners
   * without another lookup.
   */
  private View viewCopyBtn;

  private View viewScanBtn;

  private View viewCompanyBtn;

  private View viewReturnAddressBtn;

  private View viewPushBtn;

  /**
   * Uses the activity window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public ShopOrderSendActivity_ViewBinding(ShopOrderSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderSendActivity_ViewBinding(final ShopOrderSendActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because a button needs both the field assignment and the
    // listener from the same lookup.
    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view is not of the given
    // class; the quoted label appears in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopOrderSendUserAddressName = Utils.findRequiredViewAsType(source, R.id.shop_order_send_user_address_name, "field 'shopOrderSendUserAddressName'", TextView.class);
    target.shopOrderSendUserAddressContent = Utils.findRequiredViewAsType(source, R.id.shop_order_send_user_address_content, "field 'shopOrderSendUserAddressContent'", TextView.class);
    // Found untyped first so the same instance can be cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.shop_order_send_user_address_copy_btn, "field 'shopOrderSendUserAddressCopyBtn' and method 'onClick'");
    target.shopOrderSendUserAddressCopyBtn = Utils.castView(view, R.id.shop_order_send_user_address_copy_btn, "field 'shopOrderSendUserAddressCopyBtn'", RelativeLayout.class);
    viewCopyBtn = view;
    // The anonymous listener captures target, so it holds a reference to the activity until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopOrderSendScanCodeEt = Utils.findRequiredViewAsType(source, R.id.shop_order_send_scan_code_et, "field 'shopOrderSendScanCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_order_send_scan_btn, "field 'shopOrderSendScanBtn' and method 'onClick'");
    target.shopOrderSendScanBtn = Utils.castView(view, R.id.shop_order_send_scan_btn, "field 'shopOrderSendScanBtn'", RelativeLayout.class);
    viewScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopOrderSendCompanyName = Utils.findRequiredViewAsType(source, R.id.shop_order_send_company_name, "field 'shopOrderSendCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_send_company_btn, "field 'shopOrderSendCompanyBtn' and method 'onClick'");
    target.shopOrderSendCompanyBtn = Utils.castView(view, R.id.shop_order_send_company_btn, "field 'shopOrderSendCompanyBtn'", LinearLayout.class);
    viewCompanyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopOrderSendReturnAddress = Utils.findRequiredViewAsType(source, R.id.shop_order_send_return_address, "field 'shopOrderSendReturnAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_send_return_address_btn, "field 'shopOrderSendReturnAddressBtn' and method 'onClick'");
    target.shopOrderSendReturnAddressBtn = Utils.castView(view, R.id.shop_order_send_return_address_btn, "field 'shopOrderSendReturnAddressBtn'", LinearLayout.class);
    viewReturnAddressBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The push button is a TextView, unlike the copy and scan buttons (RelativeLayout) and the
    // company and return-address buttons (LinearLayout); castView enforces these types.
    view = Utils.findRequiredView(source, R.id.shop_order_send_push_btn, "field 'shopOrderSendPushBtn' and method 'onClick'");
    target.shopOrderSendPushBtn = Utils.castView(view, R.id.shop_order_send_push_btn, "field 'shopOrderSendPushBtn'", TextView.class);
    viewPushBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, with no listener; it is display-only here.
    target.shopOrderSendReturnAddressUser = Utils.findRequiredViewAsType(source, R.id.shop_order_send_return_address_user, "field 'shopOrderSendReturnAddressUser'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderSendActivity target = this.target;
    // Fails loudly on a second unbind instead of calling methods on views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopOrderSendUserAddressName = null;
    target.shopOrderSendUserAddressContent = null;
    target.shopOrderSendUserAddressCopyBtn = null;
    target.shopOrderSendScanCodeEt = null;
    target.shopOrderSendScanBtn = null;
    target.shopOrderSendCompanyName = null;
    target.shopOrderSendCompanyBtn = null;
    target.shopOrderSendReturnAddress = null;
    target.shopOrderSendReturnAddressBtn = null;
    target.shopOrderSendPushBtn = null;
    target.shopOrderSendReturnAddressUser = null;

    // Removing the listeners drops their captured reference to the activity; the views themselves
    // are then released.
    viewCopyBtn.setOnClickListener(null);
    viewCopyBtn = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
    viewCompanyBtn.setOnClickListener(null);
    viewCompanyBtn = null;
    viewReturnAddressBtn.setOnClickListener(null);
    viewReturnAddressBtn = null;
    viewPushBtn.setOnClickListener(null);
    viewPushBtn = null;
  }
}
