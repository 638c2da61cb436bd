/*
 * Connects CollectShopFragment's annotated fields to views in its inflated layout and sends clicks
 * on the select-all row and the delete button to onViewClicked. The constructor looks up each view
 * by id, fails if a required view is missing or has the wrong type, and keeps the two clickable
 * views so that unbind can detach their listeners. unbind clears the fragment's view fields and
 * can run only once.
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

public class CollectShopFragment_ViewBinding implements Unbinder {
  private CollectShopFragment target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View layoutAllCollectBtnView;
  private View collectDeleteBtnView;

  public CollectShopFragment_ViewBinding(final CollectShopFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn' and method 'onViewClicked'");
    target.layoutAllCollectBtn = Utils.castView(view, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn'", LinearLayout.class);
    layoutAllCollectBtnView = view;
    // The debouncing listener filters out rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_delete_btn, "field 'collectDeleteBtn' and method 'onViewClicked'");
    target.collectDeleteBtn = Utils.castView(view, R.id.collect_delete_btn, "field 'collectDeleteBtn'", TextView.class);
    collectDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.collectBottomLay = Utils.findRequiredViewAsType(source, R.id.collect_bottom_lay, "field 'collectBottomLay'", LinearLayout.class);
    // Bound as a plain View because the fragment only changes its visibility.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    CollectShopFragment target = this.target;
    // Because target is set to null right after this check, a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btnCollect = null;
    target.layoutAllCollectBtn = null;
    target.collectDeleteBtn = null;
    target.collectBottomLay = null;
    target.listNoDataLay = null;

    // Removing the listeners releases the references they hold to the fragment.
    layoutAllCollectBtnView.setOnClickListener(null);
    layoutAllCollectBtnView = null;
    collectDeleteBtnView.setOnClickListener(null);
    collectDeleteBtnView = null;
  }
}
