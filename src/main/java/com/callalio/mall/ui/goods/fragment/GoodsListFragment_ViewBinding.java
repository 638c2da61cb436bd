/*
 * Links the fragment's view fields to the views found in source and routes taps on the three sort
 * buttons to target.onClick through DebouncingOnClickListener. The constructor must run on the UI
 * thread before any field is read. unbind nulls every field and detaches the three listeners; a
 * second call throws IllegalStateException.
 */
package com.callalio.mall.ui.goods.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that the bindings are already gone.
   */
  private GoodsListFragment target;

  /**
   * These three fields keep the click-wired sort buttons so unbind can remove their listeners
   * after target's fields are nulled.
   */
  private View view7f0801f8;

  private View view7f0801fe;

  private View view7f0801fa;

  @UiThread
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its description, if the view is missing from source
    // or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    // One lookup serves both the field and the listener, so the same view object is stored and
    // cast.
    view = Utils.findRequiredView(source, R.id.goods_sort_one_btn, "field 'goodsSortOneBtn' and method 'onClick'");
    target.goodsSortOneBtn = Utils.castView(view, R.id.goods_sort_one_btn, "field 'goodsSortOneBtn'", TextView.class);
    view7f0801f8 = view;
    // DebouncingOnClickListener drops taps that follow another too quickly, so one tap starts one
    // reload in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsSortTwoTv = Utils.findRequiredViewAsType(source, R.id.goods_sort_two_tv, "field 'goodsSortTwoTv'", TextView.class);
    target.goodsSortTwoIcon = Utils.findRequiredViewAsType(source, R.id.goods_sort_two_icon, "field 'goodsSortTwoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_sort_two_btn, "field 'goodsSortTwoBtn' and method 'onClick'");
    target.goodsSortTwoBtn = Utils.castView(view, R.id.goods_sort_two_btn, "field 'goodsSortTwoBtn'", LinearLayout.class);
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsSortThreeTv = Utils.findRequiredViewAsType(source, R.id.goods_sort_three_tv, "field 'goodsSortThreeTv'", TextView.class);
    target.goodsSortThreeIcon = Utils.findRequiredViewAsType(source, R.id.goods_sort_three_icon, "field 'goodsSortThreeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_sort_three_btn, "field 'goodsSortThreeBtn' and method 'onClick'");
    target.goodsSortThreeBtn = Utils.castView(view, R.id.goods_sort_three_btn, "field 'goodsSortThreeBtn'", LinearLayout.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.goodsSortLayView = Utils.findRequiredViewAsType(source, R.id.goods_sort_lay_view, "field 'goodsSortLayView'", LinearLayout.class);
    target.goodsSortOneIv = Utils.findRequiredViewAsType(source, R.id.goods_sort_one_iv, "field 'goodsSortOneIv'", ImageView.class);
    target.goodsSortTwoIv = Utils.findRequiredViewAsType(source, R.id.goods_sort_two_iv, "field 'goodsSortTwoIv'", ImageView.class);
    target.goodsSortThreeIv = Utils.findRequiredViewAsType(source, R.id.goods_sort_three_iv, "field 'goodsSortThreeIv'", ImageView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListFragment target = this.target;
    // Guards against a second unbind, which would otherwise find target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
    target.goodsSortOneBtn = null;
    target.goodsSortTwoTv = null;
    target.goodsSortTwoIcon = null;
    target.goodsSortTwoBtn = null;
    target.goodsSortThreeTv = null;
    target.goodsSortThreeIcon = null;
    target.goodsSortThreeBtn = null;
    target.goodsSortLayView = null;
    target.goodsSortOneIv = null;
    target.goodsSortTwoIv = null;
    target.goodsSortThreeIv = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;

    // Removing the listeners stops the buttons from calling onClick on a fragment whose fields are
    // now null.
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
  }
}
