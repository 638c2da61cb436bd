/*
 * Connects ShopBankCardActivity's annotated fields to views in its layout and routes taps on
 * list_view_btn to the activity's onClick. The constructor looks up every required view in the
 * source view and assigns it, and unbind later clears those fields and the click listener.
 */
package com.callalio.mall.ui.shopmana.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShopBankCardActivity_ViewBinding implements Unbinder {
  private ShopBankCardActivity target;

  private View listViewBtnView;

  @UiThread
  public ShopBankCardActivity_ViewBinding(ShopBankCardActivity target) {
    // With no view given, lookups run against the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBankCardActivity_ViewBinding(final ShopBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This single view backs both the listViewBtn field and the click handler, and it is kept so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.list_view_btn, "field 'listViewBtn' and method 'onClick'");
    target.listViewBtn = Utils.castView(view, R.id.list_view_btn, "field 'listViewBtn'", LinearLayout.class);
    listViewBtnView = view;
    // The debouncing listener forwards the click to target.onClick, which opens the add-card
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBankCardActivity target = this.target;
    // Unbinding a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listViewBtn = null;
    target.listNoDataLay = null;

    // Detaching the listener stops later taps from calling into an activity whose fields are now
    // null.
    listViewBtnView.setOnClickListener(null);
    listViewBtnView = null;
  }
}
