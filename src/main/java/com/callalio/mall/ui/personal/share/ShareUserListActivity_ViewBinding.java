/*
 * Binds ShareUserListActivity's five annotated view fields to views found by id and clears them
 * again on unbind. There are no click listeners here, so unbind only nulls fields.
 */
package com.callalio.mall.ui.personal.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShareUserListActivity_ViewBinding implements Unbinder {
  private ShareUserListActivity target;

  @UiThread
  public ShareUserListActivity_ViewBinding(ShareUserListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserListActivity_ViewBinding(ShareUserListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shareUserTotalSize = Utils.findRequiredViewAsType(source, R.id.share_user_total_size, "field 'shareUserTotalSize'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // listNoDataLay is a plain View, so no cast is needed. A missing id still throws with this
    // description.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUserListActivity target = this.target;
    // Calling unbind twice fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shareUserTotalSize = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
  }
}
