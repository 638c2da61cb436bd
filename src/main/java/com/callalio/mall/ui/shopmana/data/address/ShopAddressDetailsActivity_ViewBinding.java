/*
 * Binds the views of ShopAddressDetailsActivity's layout to that activity's fields and routes
 * clicks on five of them to its single onClick(View) method. The constructor looks up each
 * required view under a root view and casts it to the field's type. For each clickable view it
 * also keeps a reference and attaches a debouncing listener. unbind() reverses this by nulling
 * every field on the activity and detaching every kept listener, and it can succeed only once per
 * binding.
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

public class ShopAddressDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings were already
   * released.
   */
  private ShopAddressDetailsActivity target;

  /**
   * Each of these View fields keeps one clickable view so that unbind() can remove its listener;
   * this one holds the site button.
   */
  private View view2131231931;

  private View view2131231934;

  private View view2131231936;

  private View view2131231938;

  private View view2131231923;

  /**
   * Uses the activity window's decor view as the lookup root, so every id must exist somewhere in
   * the activity's inflated content.
   */
  public ShopAddressDetailsActivity_ViewBinding(ShopAddressDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddressDetailsActivity_ViewBinding(final ShopAddressDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout change fails here at bind time instead of leaving a null field for
    // later.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopAddressAddNameEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_name_et, "field 'shopAddressAddNameEt'", EditText.class);
    target.shopAddressAddPhoneEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_phone_et, "field 'shopAddressAddPhoneEt'", EditText.class);
    target.shopAddressAddSiteTv = Utils.findRequiredViewAsType(source, R.id.shop_address_add_site_tv, "field 'shopAddressAddSiteTv'", TextView.class);
    // The view is fetched untyped first so the same reference can both be cast into the field and
    // be kept for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.shop_address_add_site_btn, "field 'shopAddressAddSiteBtn' and method 'onClick'");
    target.shopAddressAddSiteBtn = Utils.castView(view, R.id.shop_address_add_site_btn, "field 'shopAddressAddSiteBtn'", LinearLayout.class);
    view2131231931 = view;
    // All five clickable views share target.onClick, so that method must tell them apart by view
    // id. The debouncing listener drops a further click that arrives before the previous one has
    // been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopAddressAddDesrEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_desr_et, "field 'shopAddressAddDesrEt'", EditText.class);
    target.shopAddressAddCodeEt = Utils.findRequiredViewAsType(source, R.id.shop_address_add_code_et, "field 'shopAddressAddCodeEt'", EditText.class);
    target.shopAddressDefOneIcon = Utils.findRequiredViewAsType(source, R.id.shop_address_def_one_icon, "field 'shopAddressDefOneIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_def_one_btn, "field 'shopAddressDefOneBtn' and method 'onClick'");
    target.shopAddressDefOneBtn = Utils.castView(view, R.id.shop_address_def_one_btn, "field 'shopAddressDefOneBtn'", LinearLayout.class);
    view2131231934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopAddressDefTwoIcon = Utils.findRequiredViewAsType(source, R.id.shop_address_def_two_icon, "field 'shopAddressDefTwoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_def_two_btn, "field 'shopAddressDefTwoBtn' and method 'onClick'");
    target.shopAddressDefTwoBtn = Utils.castView(view, R.id.shop_address_def_two_btn, "field 'shopAddressDefTwoBtn'", LinearLayout.class);
    view2131231936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_delete_btn, "field 'shopAddressDeleteBtn' and method 'onClick'");
    target.shopAddressDeleteBtn = Utils.castView(view, R.id.shop_address_delete_btn, "field 'shopAddressDeleteBtn'", TextView.class);
    view2131231938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_add_btn, "field 'shopAddressAddBtn' and method 'onClick'");
    target.shopAddressAddBtn = Utils.castView(view, R.id.shop_address_add_btn, "field 'shopAddressAddBtn'", TextView.class);
    view2131231923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopAddressAddNameView = Utils.findRequiredViewAsType(source, R.id.shop_address_add_name_view, "field 'shopAddressAddNameView'", LinearLayout.class);
    target.shopAddressAddCodeView = Utils.findRequiredViewAsType(source, R.id.shop_address_add_code_view, "field 'shopAddressAddCodeView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a repeated unbind() fail fast with
    // IllegalStateException instead of touching fields that were already cleared.
    ShopAddressDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous listeners, which hold the activity. These fields
    // cannot be null here, because the constructor either set all of them or threw.
    view2131231931.setOnClickListener(null);
    view2131231931 = null;
    view2131231934.setOnClickListener(null);
    view2131231934 = null;
    view2131231936.setOnClickListener(null);
    view2131231936 = null;
    view2131231938.setOnClickListener(null);
    view2131231938 = null;
    view2131231923.setOnClickListener(null);
    view2131231923 = null;
  }
}
