/*
 * Looks up the list screen's views by id and stores them in its fields; unbind clears them and can
 * run only once. The single-argument constructor searches the window's decor view, and no click
 * listeners are set here.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class ShopIntegralListActivity_ViewBinding implements Unbinder {
    private ShopIntegralListActivity target;

    public ShopIntegralListActivity_ViewBinding(ShopIntegralListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopIntegralListActivity_ViewBinding(ShopIntegralListActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopIntegralTotalNumber = Utils.findRequiredViewAsType(source, R.id.shop_integral_total_number, "field 'shopIntegralTotalNumber'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // listNoDataLay is kept as a plain View, so no type cast applies to it.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    public void unbind() {
        ShopIntegralListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.shopIntegralTotalNumber = null;
        target.listNoDataBtn = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.listNoDataLay = null;
    }
}
