/*
 * Connects GoodsEvaluateActivity's view fields to its layout. The constructor looks up each id
 * under the given root view and assigns it to the matching field, failing when a view is missing
 * or has the wrong type; unbind sets those fields back to null. Each instance can unbind only
 * once.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    // If the view is missing or has the wrong type, the lookup fails with a message that includes
    // this field description.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataLay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'listNoDataLay'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listViewTv = Utils.findRequiredViewAsType(source, R.id.list_view_tv, "field 'listViewTv'", TextView.class);
    target.listViewBtn = Utils.findRequiredViewAsType(source, R.id.list_view_btn, "field 'listViewBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.topTitle = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataLay = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listViewTv = null;
    target.listViewBtn = null;
  }
}
