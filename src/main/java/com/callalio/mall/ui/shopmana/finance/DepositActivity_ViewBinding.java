/*
 * Connects DepositActivity to its layout. The constructor finds each view by id, assigns it to the
 * activity's field and sends clicks on tv_withdraw and tv_pay to the activity's onClick. unbind
 * reverses this and may run only once. The two clickable views are also held here so their
 * listeners can be removed after the activity's fields are nulled.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

/**
 * 保障金
 */

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * view7f080741 holds tv_withdraw and view7f080719 holds tv_pay; both are kept only for unbind.
   */
  private View view7f080741;

  private View view7f080719;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // The decor view is the search root, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view7f080741 = view;
    // Both buttons share onClick, which switches on the view id, and the debouncing listener
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f080719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    // The id list_no_data_lay is bound to the field named listNoDataScorll; the field name and the
    // id differ.
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'listNoDataScorll'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvMoney = null;
    target.tvWithdraw = null;
    target.tvPay = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f080741.setOnClickListener(null);
    view7f080741 = null;
    view7f080719.setOnClickListener(null);
    view7f080719 = null;
  }
}
