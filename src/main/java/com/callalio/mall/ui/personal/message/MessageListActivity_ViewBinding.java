/*
 * Binds MessageListActivity's four annotated view fields to the views with the matching ids, by
 * default searching the window's decor view. unbind clears them again. ButterKnife's findRequired
 * helpers throw if a view is missing or has the wrong type, naming the field in the message.
 */
package com.callalio.mall.ui.personal.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mReclyView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReclyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // The binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mReclyView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
  }
}
