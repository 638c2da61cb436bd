/*
 * Connects OrderEvaluateActivity's view fields and its submit-button click to the views of the
 * layout, and undoes both in unbind.
 */
package com.callalio.mall.ui.order;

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

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  private View listViewBtnView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the quoted field name
    // appears in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.mReclyView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReclyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listViewTv = Utils.findRequiredViewAsType(source, R.id.list_view_tv, "field 'listViewTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.list_view_btn, "field 'listViewBtn' and method 'onViewClicked'");
    target.listViewBtn = Utils.castView(view, R.id.list_view_btn, "field 'listViewBtn'", RelativeLayout.class);
    listViewBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the click listener drops its
   * reference to the activity.
   */
  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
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

    listViewBtnView.setOnClickListener(null);
    listViewBtnView = null;
  }
}
