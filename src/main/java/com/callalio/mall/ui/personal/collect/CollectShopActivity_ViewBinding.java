/*
 * Connects CollectShopActivity's fields to the views in its layout and routes taps on the
 * select-all row and the delete button to onViewClicked. Each required lookup fails with the
 * quoted field name if the view is missing or has the wrong type. unbind nulls every field and
 * detaches both click listeners, and may be called only once.
 */
package com.callalio.mall.ui.personal.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class CollectShopActivity_ViewBinding implements Unbinder {
  private CollectShopActivity target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View layoutAllCollectBtnView;

  private View collectDeleteBtnView;

  /**
   * Without a given view, lookups search the window's decor view, so the content view must already
   * be set.
   */
  public CollectShopActivity_ViewBinding(CollectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectShopActivity_ViewBinding(final CollectShopActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    // This view fills a field and also takes a click handler, which is why it is looked up once
    // and then cast instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn' and method 'onViewClicked'");
    target.layoutAllCollectBtn = Utils.castView(view, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn'", LinearLayout.class);
    layoutAllCollectBtnView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap on the
    // delete button opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_delete_btn, "field 'collectDeleteBtn' and method 'onViewClicked'");
    target.collectDeleteBtn = Utils.castView(view, R.id.collect_delete_btn, "field 'collectDeleteBtn'", TextView.class);
    collectDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectBottomLay = Utils.findRequiredViewAsType(source, R.id.collect_bottom_lay, "field 'collectBottomLay'", LinearLayout.class);
    // Kept as a plain View, since the activity only toggles its visibility.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    CollectShopActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnCollect = null;
    target.layoutAllCollectBtn = null;
    target.collectDeleteBtn = null;
    target.collectBottomLay = null;
    target.listNoDataLay = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    layoutAllCollectBtnView.setOnClickListener(null);
    layoutAllCollectBtnView = null;
    collectDeleteBtnView.setOnClickListener(null);
    collectDeleteBtnView = null;
  }
}
