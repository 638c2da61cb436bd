/*
 * Binds CollectGoodActivity to its layout with ButterKnife. The constructor finds eight views by
 * ID under the source view and stores them in the activity's fields. It attaches debouncing click
 * listeners to the select-all row and the delete button, and both forward to onViewClicked, which
 * tells them apart by view ID. unbind nulls every field and removes both listeners, and it works
 * only once.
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

public class CollectGoodActivity_ViewBinding implements Unbinder {
  private CollectGoodActivity target;

  /**
   * Kept so unbind can detach this listener after the activity's field has been nulled, like
   * collectDeleteBtnView below.
   */
  private View layoutAllCollectBtnView;

  private View collectDeleteBtnView;

  public CollectGoodActivity_ViewBinding(CollectGoodActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectGoodActivity_ViewBinding(final CollectGoodActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
    // One lookup feeds both the field and the click listener, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn' and method 'onViewClicked'");
    target.layoutAllCollectBtn = Utils.castView(view, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn'", LinearLayout.class);
    layoutAllCollectBtnView = view;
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
    // Looked up as a plain View without a cast, matching the field's type.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    CollectGoodActivity target = this.target;
    // target is cleared just below, so calling unbind a second time throws here.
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

    layoutAllCollectBtnView.setOnClickListener(null);
    layoutAllCollectBtnView = null;
    collectDeleteBtnView.setOnClickListener(null);
    collectDeleteBtnView = null;
  }
}
