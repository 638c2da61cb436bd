/*
 * Links ShopFinanceActivity's annotated fields to views found by id under a root view, and
 * forwards clicks on the three button layouts to its onClick. Each lookup goes through the
 * ButterKnife Utils helpers, which throw when a required view is absent or has the wrong type. The
 * clickable views are kept so that unbind can detach their listeners and clear every reference.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopFinanceActivity_ViewBinding implements Unbinder {
  private ShopFinanceActivity target;

  /**
   * Held only so unbind can remove the click listeners that were set on these views.
   */
  private View withdrawalBtnView;
  private View oneBtnView;
  private View twoBtnView;

  public ShopFinanceActivity_ViewBinding(ShopFinanceActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopFinanceActivity_ViewBinding(final ShopFinanceActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopFinanceMoney = Utils.findRequiredViewAsType(source, R.id.shop_finance_money, "field 'shopFinanceMoney'", TextView.class);
    // Each button is found once and cast to LinearLayout for its field. It then gets a
    // DebouncingOnClickListener that calls target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.shop_finance_withdrawal_btn, "field 'shopFinanceWithdrawalBtn' and method 'onClick'");
    target.shopFinanceWithdrawalBtn = Utils.castView(view, R.id.shop_finance_withdrawal_btn, "field 'shopFinanceWithdrawalBtn'", LinearLayout.class);
    withdrawalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopFinanceTodayMoney = Utils.findRequiredViewAsType(source, R.id.shop_finance_today_money, "field 'shopFinanceTodayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_finance_one_btn, "field 'shopFinanceOneBtn' and method 'onClick'");
    target.shopFinanceOneBtn = Utils.castView(view, R.id.shop_finance_one_btn, "field 'shopFinanceOneBtn'", LinearLayout.class);
    oneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_finance_two_btn, "field 'shopFinanceTwoBtn' and method 'onClick'");
    target.shopFinanceTwoBtn = Utils.castView(view, R.id.shop_finance_two_btn, "field 'shopFinanceTwoBtn'", LinearLayout.class);
    twoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopFinanceMoney = null;
    target.shopFinanceWithdrawalBtn = null;
    target.shopFinanceTodayMoney = null;
    target.shopFinanceOneBtn = null;
    target.shopFinanceTwoBtn = null;

    withdrawalBtnView.setOnClickListener(null);
    withdrawalBtnView = null;
    oneBtnView.setOnClickListener(null);
    oneBtnView = null;
    twoBtnView.setOnClickListener(null);
    twoBtnView = null;
  }
}
