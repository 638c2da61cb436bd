/*
 * Binds a HomeFragment's view fields to views found under a root view, routes clicks on five of
 * those views to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each view by resource id, casts it to the field's type where one is needed, and stores
 * it on the target. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind clears the target fields, detaches those five listeners and drops
 * the kept views, and a second call throws.
 */
package com.callalio.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its sign that bindings were
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the target's own field has been set
   * to null; the four fields below serve the same purpose for their views.
   */
  private View view7f080214;

  private View view7f080218;

  private View view7f080216;

  private View view7f080213;

  private View view7f08025a;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredView fails with the given description in its message if the id is not under
    // source, so a layout missing any of these ids stops binding partway.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    target.homeLocationName = Utils.findRequiredViewAsType(source, R.id.home_location_name, "field 'homeLocationName'", TextView.class);
    // Finding first and casting second keeps an untyped View for setOnClickListener. The
    // description names both the field and the method, so a missing-id message points at both.
    view = Utils.findRequiredView(source, R.id.home_location_btn, "field 'homeLocationBtn' and method 'onViewClicked'");
    target.homeLocationBtn = Utils.castView(view, R.id.home_location_btn, "field 'homeLocationBtn'", LinearLayout.class);
    view7f080214 = view;
    // Each listener forwards the clicked view, so onViewClicked must tell the five sources apart
    // by the view it receives. The debouncing base ignores a click that comes right after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_btn, "field 'homeSearchBtn' and method 'onViewClicked'");
    target.homeSearchBtn = Utils.castView(view, R.id.home_search_btn, "field 'homeSearchBtn'", LinearLayout.class);
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_msg, "field 'homeMsg' and method 'onViewClicked'");
    target.homeMsg = Utils.castView(view, R.id.home_msg, "field 'homeMsg'", RelativeLayout.class);
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_kf, "field 'homeKf' and method 'onViewClicked'");
    target.homeKf = Utils.castView(view, R.id.home_kf, "field 'homeKf'", RelativeLayout.class);
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only; no listener is attached here, so its clicks do not reach
    // onViewClicked through this class.
    target.homeScanBtn = Utils.findRequiredViewAsType(source, R.id.home_scan_btn, "field 'homeScanBtn'", RelativeLayout.class);
    target.reclyViewCateOne = Utils.findRequiredViewAsType(source, R.id.recly_view_cate_one, "field 'reclyViewCateOne'", RecyclerView.class);
    target.reclyViewCateTwo = Utils.findRequiredViewAsType(source, R.id.recly_view_cate_two, "field 'reclyViewCateTwo'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvRightJiaobiao = Utils.findRequiredViewAsType(source, R.id.tv_right_jiaobiao, "field 'tvRightJiaobiao'", TextView.class);
    // Fifth and last clickable view, bound in the same find, cast, keep and listen steps as the
    // four above.
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    view7f08025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Left as a plain View, like viewTopStatus, since no specific type is requested.
    target.viewEmptyTop = Utils.findRequiredView(source, R.id.view_empty_top, "field 'viewEmptyTop'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Makes unbind callable once: after the first call this.target is null, so a repeat throws
    // instead of touching a fragment already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields that this constructor set are reset, which lets the fragment stop holding its
    // views past unbind.
    target.viewTopStatus = null;
    target.homeLocationName = null;
    target.homeLocationBtn = null;
    target.homeSearchBtn = null;
    target.homeMsg = null;
    target.homeKf = null;
    target.homeScanBtn = null;
    target.reclyViewCateOne = null;
    target.reclyViewCateTwo = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.ivMsg = null;
    target.tvRightJiaobiao = null;
    target.ivRank = null;
    target.llTopTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.viewEmptyTop = null;

    // The anonymous listeners capture target. Detaching them means a late click can no longer call
    // onViewClicked on a fragment whose view fields are now null.
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f08025a.setOnClickListener(null);
    view7f08025a = null;
  }
}
