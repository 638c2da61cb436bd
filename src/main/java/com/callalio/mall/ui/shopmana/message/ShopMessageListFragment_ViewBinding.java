/*
 * Fills the fragment's recycler view, refresh layout and empty-state view from a given root view,
 * and nulls them on unbind. There is no single-argument constructor here, so the caller must pass
 * the fragment's inflated view.
 */
package com.callalio.mall.ui.shopmana.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopMessageListFragment_ViewBinding implements Unbinder {
	private ShopMessageListFragment target;

	@UiThread
	public ShopMessageListFragment_ViewBinding(ShopMessageListFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		// The empty-state view is looked up as a plain View, so any view type under that id is
		// accepted.
		target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopMessageListFragment target = this.target;
		// As in the activity binding, unbinding twice throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.listNoDataLay = null;
	}
}
