/*
 * Connects an AddressAddActivity to its layout by looking up each view id under a root view and
 * storing it in the activity's fields. Clicks on the site, delete and add buttons are routed to
 * the activity's single onViewClicked handler. The three clickable views are also kept here, so
 * unbind can detach their listeners after it has nulled the activity's fields. A binding can be
 * released only once; a second unbind throws.
 */
package com.callalio.mall.ui.personal.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class AddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private AddressAddActivity target;

  /**
   * Held apart from the activity's field because unbind nulls that field before it removes the
   * listener.
   */
  private View siteBtnView;

  private View deleteBtnView;

  private View addBtnView;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.addressAddNameEt = Utils.findRequiredViewAsType(source, R.id.address_add_name_et, "field 'addressAddNameEt'", EditText.class);
    target.addressAddPhoneEt = Utils.findRequiredViewAsType(source, R.id.address_add_phone_et, "field 'addressAddPhoneEt'", EditText.class);
    target.addressAddSiteTv = Utils.findRequiredViewAsType(source, R.id.address_add_site_tv, "field 'addressAddSiteTv'", TextView.class);
    // Looked up untyped and then cast because the same view also needs a listener. The description
    // names both the field and the method, so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.address_add_site_btn, "field 'addressAddSiteBtn' and method 'onViewClicked'");
    target.addressAddSiteBtn = Utils.castView(view, R.id.address_add_site_btn, "field 'addressAddSiteBtn'", LinearLayout.class);
    siteBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being dispatched, so a double tap reaches onViewClicked once. All three buttons
    // share that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressAddDesrEt = Utils.findRequiredViewAsType(source, R.id.address_add_desr_et, "field 'addressAddDesrEt'", EditText.class);
    target.addressAddDefaultImg = Utils.findRequiredViewAsType(source, R.id.address_add_default_img, "field 'addressAddDefaultImg'", ImageView.class);
    target.addressAddDefaultBtn = Utils.findRequiredViewAsType(source, R.id.address_add_default_btn, "field 'addressAddDefaultBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.address_delete_btn, "field 'addressDeleteBtn' and method 'onViewClicked'");
    target.addressDeleteBtn = Utils.castView(view, R.id.address_delete_btn, "field 'addressDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_add_btn, "field 'addressAddBtn' and method 'onViewClicked'");
    target.addressAddBtn = Utils.castView(view, R.id.address_add_btn, "field 'addressAddBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // Fails loudly on a repeated call rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.addressAddNameEt = null;
    target.addressAddPhoneEt = null;
    target.addressAddSiteTv = null;
    target.addressAddSiteBtn = null;
    target.addressAddDesrEt = null;
    target.addressAddDefaultImg = null;
    target.addressAddDefaultBtn = null;
    target.addressDeleteBtn = null;
    target.addressAddBtn = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    siteBtnView.setOnClickListener(null);
    siteBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
