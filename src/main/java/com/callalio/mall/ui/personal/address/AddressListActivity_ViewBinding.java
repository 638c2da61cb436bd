/*
 * Connects an AddressListActivity to its layout by storing each looked-up view in the activity's
 * fields. Clicks on the placeholder button and the bottom bar are both routed to onViewClicked.
 * Those two views are also kept here, so unbind can remove their listeners after it has nulled the
 * activity's fields. A second unbind throws.
 */
package com.callalio.mall.ui.personal.address;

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

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already released.
   */
  private AddressListActivity target;

  /**
   * Held apart from the activity's field because unbind clears that field before it detaches the
   * listener.
   */
  private View listNoDataBtnView;

  private View listViewBtnView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // Looked up untyped and then cast so the same view can also take a listener. The description
    // names both the field and the method for a missing-view error.
    view = Utils.findRequiredView(source, R.id.list_no_data_btn, "field 'listNoDataBtn' and method 'onViewClicked'");
    target.listNoDataBtn = Utils.castView(view, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    listNoDataBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReclyView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReclyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listViewTv = Utils.findRequiredViewAsType(source, R.id.list_view_tv, "field 'listViewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_view_btn, "field 'listViewBtn' and method 'onViewClicked'");
    target.listViewBtn = Utils.castView(view, R.id.list_view_btn, "field 'listViewBtn'", RelativeLayout.class);
    listViewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Fails on a repeated call instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.mReclyView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
    target.listViewTv = null;
    target.listViewBtn = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    listNoDataBtnView.setOnClickListener(null);
    listNoDataBtnView = null;
    listViewBtnView.setOnClickListener(null);
    listViewBtnView = null;
  }
}
