/*
 * Connects ClassifyFragment's @BindView fields and its search-button click handler to views in the
 * layout root. The constructor looks up each id, assigns the view to the matching field and sends
 * search-button clicks to onClick through a DebouncingOnClickListener. unbind clears those fields
 * and the listener, and may be called once.
 */
package com.callalio.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  private View homeSearchBtnView;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.home_search_btn, "field 'homeSearchBtn' and method 'onClick'");
    target.homeSearchBtn = Utils.castView(view, R.id.home_search_btn, "field 'homeSearchBtn'", LinearLayout.class);
    // The button is kept here so unbind can detach its click listener later.
    homeSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.reclyViewCate = Utils.findRequiredViewAsType(source, R.id.recly_view_cate, "field 'reclyViewCate'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataLay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'listNoDataLay'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.homeSearchBtn = null;
    target.reclyViewCate = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataLay = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    homeSearchBtnView.setOnClickListener(null);
    homeSearchBtnView = null;
  }
}
