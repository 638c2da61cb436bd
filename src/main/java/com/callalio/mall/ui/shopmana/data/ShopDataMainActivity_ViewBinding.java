/*
 * Connects ShopDataMainActivity's layout to its fields and click handler. The constructor finds
 * each required view under the given root and stores it in the activity. For the seven tappable
 * rows, it also installs a debouncing listener that forwards to the activity's onClick. It keeps
 * its own references to those rows so that unbind can detach their listeners. unbind clears every
 * activity field and listener, and it may run only once per instance.
 */
package com.callalio.mall.ui.shopmana.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopDataMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ShopDataMainActivity target;

  /**
   * References to the seven clickable rows, kept only so unbind can remove their listeners.
   */
  private View view2131232002;
  private View view2131231998;
  private View view2131232000;
  private View view2131231993;
  private View view2131231997;
  private View view2131231996;
  private View view2131231994;

  public ShopDataMainActivity_ViewBinding(ShopDataMainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDataMainActivity_ViewBinding(final ShopDataMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is absent or has another type. The quoted string names
    // the field for that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // For each clickable row, the view is fetched once, cast to the field's type, stored in the
    // activity and here, and then given a listener.
    view = Utils.findRequiredView(source, R.id.shop_data_address_btn, "field 'shopDataAddressBtn' and method 'onClick'");
    target.shopDataAddressBtn = Utils.castView(view, R.id.shop_data_address_btn, "field 'shopDataAddressBtn'", LinearLayout.class);
    view2131232002 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_data_phone_btn, "field 'shopDataPhoneBtn' and method 'onClick'");
    target.shopDataPhoneBtn = Utils.castView(view, R.id.shop_data_phone_btn, "field 'shopDataPhoneBtn'", LinearLayout.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_data_introduce_btn, "field 'shopDataIntroduceBtn' and method 'onClick'");
    target.shopDataIntroduceBtn = Utils.castView(view, R.id.shop_data_introduce_btn, "field 'shopDataIntroduceBtn'", LinearLayout.class);
    view2131232000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Icons are only read and redrawn, never tapped, so they get no listener.
    target.shopDataIntegralIcon = Utils.findRequiredViewAsType(source, R.id.shop_data_integral_icon, "field 'shopDataIntegralIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_data_integral_btn, "field 'shopDataIntegralBtn' and method 'onClick'");
    target.shopDataIntegralBtn = Utils.castView(view, R.id.shop_data_integral_btn, "field 'shopDataIntegralBtn'", RelativeLayout.class);
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_data_take_address_btn, "field 'shopDataTakeAddressBtn' and method 'onClick'");
    target.shopDataTakeAddressBtn = Utils.castView(view, R.id.shop_data_take_address_btn, "field 'shopDataTakeAddressBtn'", LinearLayout.class);
    view2131231997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopDataPickupOneIcon = Utils.findRequiredViewAsType(source, R.id.shop_data_pickup_one_icon, "field 'shopDataPickupOneIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_data_pickup_one_btn, "field 'shopDataPickupOneBtn' and method 'onClick'");
    target.shopDataPickupOneBtn = Utils.castView(view, R.id.shop_data_pickup_one_btn, "field 'shopDataPickupOneBtn'", RelativeLayout.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopDataPickupTwoIcon = Utils.findRequiredViewAsType(source, R.id.shop_data_pickup_two_icon, "field 'shopDataPickupTwoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_data_pickup_two_btn, "field 'shopDataPickupTwoBtn' and method 'onClick'");
    target.shopDataPickupTwoBtn = Utils.castView(view, R.id.shop_data_pickup_two_btn, "field 'shopDataPickupTwoBtn'", RelativeLayout.class);
    view2131231994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDataMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any code touching them will fail.
    target.topTitle = null;
    target.shopDataAddressBtn = null;
    target.shopDataPhoneBtn = null;
    target.shopDataIntroduceBtn = null;
    target.shopDataIntegralIcon = null;
    target.shopDataIntegralBtn = null;
    target.shopDataTakeAddressBtn = null;
    target.shopDataPickupOneIcon = null;
    target.shopDataPickupOneBtn = null;
    target.shopDataPickupTwoIcon = null;
    target.shopDataPickupTwoBtn = null;

    // Listeners are removed too, because each one reaches the activity through its captured
    // target.
    view2131232002.setOnClickListener(null);
    view2131232002 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131232000.setOnClickListener(null);
    view2131232000 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
    view2131231997.setOnClickListener(null);
    view2131231997 = null;
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131231994.setOnClickListener(null);
    view2131231994 = null;
  }
}
