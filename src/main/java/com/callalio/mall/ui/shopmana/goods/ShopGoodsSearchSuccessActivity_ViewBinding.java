/*
 * Binds the search screen's views to the activity's fields and sends clicks on the back, clear and
 * search buttons to the activity's onClick. Every view is looked up under the given root, or under
 * the activity's decor view by default. unbind clears those fields, removes the three click
 * listeners and throws if it is called a second time.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodsSearchSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShopGoodsSearchSuccessActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewSource;

  private View viewSource0;

  private View viewSource1;

  @UiThread
  public ShopGoodsSearchSuccessActivity_ViewBinding(
      ShopGoodsSearchSuccessActivity target) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsSearchSuccessActivity_ViewBinding(
      final ShopGoodsSearchSuccessActivity target, View source) {
    this.target = target;

    // A required view whose id is not in the layout causes an exception that names the field.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    viewSource = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks and forwards the rest to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_diss_btn, "field 'searchDissBtn' and method 'onClick'");
    target.searchDissBtn = Utils.castView(view, R.id.search_diss_btn, "field 'searchDissBtn'", RelativeLayout.class);
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", RelativeLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsSearchSuccessActivity target = this.target;
    // Clearing target first means any later unbind fails here and does nothing else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.backBtn = null;
    target.searchEt = null;
    target.searchDissBtn = null;
    target.searchBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // unbound.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
