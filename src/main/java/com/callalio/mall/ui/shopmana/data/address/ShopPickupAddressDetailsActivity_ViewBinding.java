/*
 * Connects ShopPickupAddressDetailsActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's matching field and attaches click listeners to the clickable
 * ones. unbind later undoes all of this. The five clickable views are also kept in this object's
 * own fields, because unbind needs them to remove listeners after the activity's fields have been
 * cleared. Construction must come after the activity's content view is set, and unbind may be
 * called only once.
 */
package com.callalio.mall.ui.shopmana.data.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

/**
 * ShopPickupAddressDetailsActivity ViewBinding
 *          自提点 详情界面
 */

public class ShopPickupAddressDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShopPickupAddressDetailsActivity target;

  /**
   * Each view7f0804xx field holds one clickable view so that unbind can remove its listener; these
   * fields are written only in the constructor.
   */
  private View view7f0804bb;

  private View view7f0804be;

  private View view7f0804c0;

  private View view7f0804c2;

  private View view7f0804b3;

  public ShopPickupAddressDetailsActivity_ViewBinding(
      ShopPickupAddressDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPickupAddressDetailsActivity_ViewBinding(
      final ShopPickupAddressDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted field name appears in that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopAddressAddNameEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_name_et, "field 'shopAddressAddNameEt'", EditText.class);
    target.shopAddressAddPhoneEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_phone_et, "field 'shopAddressAddPhoneEt'", EditText.class);
    target.shopAddressAddSiteTv = Utils.findRequiredViewAsType(source, R.id.shop_address_add_site_tv, "field 'shopAddressAddSiteTv'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same instance can be
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_address_add_site_btn, "field 'shopAddressAddSiteBtn' and method 'onClick'");
    target.shopAddressAddSiteBtn = Utils.castView(view, R.id.shop_address_add_site_btn, "field 'shopAddressAddSiteBtn'", LinearLayout.class);
    view7f0804bb = view;
    // DebouncingOnClickListener filters rapid repeat taps; every clickable view here passes the
    // clicked view to the same target.onClick, which tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopAddressAddDesrEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_desr_et, "field 'shopAddressAddDesrEt'", EditText.class);
    target.shopAddressAddCodeEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_code_et, "field 'shopAddressAddCodeEt'", EditText.class);
    target.shopAddressDefOneIcon = Utils.findRequiredViewAsType(source, R.id.shop_address_def_one_icon, "field 'shopAddressDefOneIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_def_one_btn, "field 'shopAddressDefOneBtn' and method 'onClick'");
    target.shopAddressDefOneBtn = Utils.castView(view, R.id.shop_address_def_one_btn, "field 'shopAddressDefOneBtn'", LinearLayout.class);
    view7f0804be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopAddressDefTwoIcon = Utils.findRequiredViewAsType(source, R.id.shop_address_def_two_icon, "field 'shopAddressDefTwoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_def_two_btn, "field 'shopAddressDefTwoBtn' and method 'onClick'");
    target.shopAddressDefTwoBtn = Utils.castView(view, R.id.shop_address_def_two_btn, "field 'shopAddressDefTwoBtn'", LinearLayout.class);
    view7f0804c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_delete_btn, "field 'shopAddressDeleteBtn' and method 'onClick'");
    target.shopAddressDeleteBtn = Utils.castView(view, R.id.shop_address_delete_btn, "field 'shopAddressDeleteBtn'", TextView.class);
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_add_btn, "field 'shopAddressAddBtn' and method 'onClick'");
    target.shopAddressAddBtn = Utils.castView(view, R.id.shop_address_add_btn, "field 'shopAddressAddBtn'", TextView.class);
    view7f0804b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shopAddressAddNameView = Utils.findRequiredViewAsType(source, R.id.shop_address_add_name_view, "field 'shopAddressAddNameView'", LinearLayout.class);
    target.shopAddressAddCodeView = Utils.findRequiredViewAsType(source, R.id.shop_address_add_code_view, "field 'shopAddressAddCodeView'", LinearLayout.class);
    target.shopAddressAddTimeEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_time_et, "field 'shopAddressAddTimeEt'", EditText.class);
    target.shopAddressAddPickupTimeView = Utils.findRequiredViewAsType(source, R.id.shop_address_add_pickup_time_view, "field 'shopAddressAddPickupTimeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopPickupAddressDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding on to views after unbinding.
    target.topTitle = null;
    target.shopAddressAddNameEt = null;
    target.shopAddressAddPhoneEt = null;
    target.shopAddressAddSiteTv = null;
    target.shopAddressAddSiteBtn = null;
    target.shopAddressAddDesrEt = null;
    target.shopAddressAddCodeEt = null;
    target.shopAddressDefOneIcon = null;
    target.shopAddressDefOneBtn = null;
    target.shopAddressDefTwoIcon = null;
    target.shopAddressDefTwoBtn = null;
    target.shopAddressDeleteBtn = null;
    target.shopAddressAddBtn = null;
    target.shopAddressAddNameView = null;
    target.shopAddressAddCodeView = null;
    target.shopAddressAddTimeEt = null;
    target.shopAddressAddPickupTimeView = null;

    // Listeners are removed from the kept views because each one captures target, and would
    // otherwise keep the activity reachable from the view tree.
    view7f0804bb.setOnClickListener(null);
    view7f0804bb = null;
    view7f0804be.setOnClickListener(null);
    view7f0804be = null;
    view7f0804c0.setOnClickListener(null);
    view7f0804c0 = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
    view7f0804b3.setOnClickListener(null);
    view7f0804b3 = null;
  }
}
