/*
 * Connects ShopBankCardAddActivity's five annotated fields to views in its layout and routes taps
 * on the save button to the activity's onClick. The constructor looks up every required view and
 * assigns it to the matching field, and unbind clears the fields and the save button's listener.
 * Each lookup is required, so a layout missing any of these ids fails as soon as the binding is
 * created.
 */
package com.callalio.mall.ui.shopmana.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopBankCardAddActivity_ViewBinding implements Unbinder {
  private ShopBankCardAddActivity target;

  private View shopAddBankBtnView;

  @UiThread
  public ShopBankCardAddActivity_ViewBinding(ShopBankCardAddActivity target) {
    // With no view given, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBankCardAddActivity_ViewBinding(final ShopBankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopAddBankCodeEt = Utils.findRequiredViewAsType(source, R.id.shop_add_bank_code_et, "field 'shopAddBankCodeEt'", EditText.class);
    target.shopAddBankUserNameEt = Utils.findRequiredViewAsType(source, R.id.shop_add_bank_user_name_et, "field 'shopAddBankUserNameEt'", EditText.class);
    target.shopAddBankNameEt = Utils.findRequiredViewAsType(source, R.id.shop_add_bank_name_et, "field 'shopAddBankNameEt'", EditText.class);
    target.shopAddBankBranchNameEt = Utils.findRequiredViewAsType(source, R.id.shop_add_bank_branch_name_et, "field 'shopAddBankBranchNameEt'", EditText.class);
    // The save button backs both a field and the click handler; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.shop_add_bank_btn, "field 'shopAddBankBtn' and method 'onClick'");
    target.shopAddBankBtn = Utils.castView(view, R.id.shop_add_bank_btn, "field 'shopAddBankBtn'", TextView.class);
    shopAddBankBtnView = view;
    // The debouncing listener forwards the click to target.onClick, which validates the form and
    // submits it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBankCardAddActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopAddBankCodeEt = null;
    target.shopAddBankUserNameEt = null;
    target.shopAddBankNameEt = null;
    target.shopAddBankBranchNameEt = null;
    target.shopAddBankBtn = null;

    // Removing the listener stops later taps from reaching onClick after the fields have been set
    // to null.
    shopAddBankBtnView.setOnClickListener(null);
    shopAddBankBtnView = null;
  }
}
