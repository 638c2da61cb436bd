/*
 * Assigns StoreOrderListActivity's four view fields from views looked up by id under a root view,
 * which is the window's decor view by default, and unbind clears those fields again.
 */
package com.callalio.mall.ui.store.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class StoreOrderListActivity_ViewBinding implements Unbinder {
    private StoreOrderListActivity target;

    public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreOrderListActivity_ViewBinding(StoreOrderListActivity target, View source) {
        this.target = target;

        // A missing view, or a view of the wrong type, fails here with an exception naming the
        // quoted field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // No type check is needed because the field is a plain View.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    public void unbind() {
        StoreOrderListActivity target = this.target;
        // Bindings can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first means this object no longer holds the activity
        // after unbinding.
        this.target = null;

        target.topTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.listNoDataLay = null;
    }
}
