/*
 * Assigns MessageFragment's title view, recycler view, refresh layout and empty-state view from a
 * given root view, and clears them on unbind.
 */
package com.callalio.mall.ui.personal.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class MessageFragment_ViewBinding implements Unbinder {
	
		private MessageFragment target;
	
		/**
		 * Only a root-view constructor exists, so the caller passes the view that contains all
		 * four ids.
		 */
		public MessageFragment_ViewBinding(MessageFragment target, View source) {
			this.target = target;
			
			target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
			target.mReclyView = Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mReclyView'", RecyclerView.class);
			target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'mRefreshLayout'", SmartRefreshLayout.class);
			// The empty-state view is bound as a plain View, so a view of any type under that id
			// is accepted.
			target.listNoDataLay = Utils.findRequiredView(source,R.id.list_no_data_lay,"field 'listNoDataLay'");
		}
	
		@Override
		public void unbind() {
			MessageFragment target = this.target;
			// A second unbind throws because target was already cleared.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			this.target = null;

			target.topTitle = null;
			target.mReclyView = null;
			target.mRefreshLayout = null;
			target.listNoDataLay = null;
		}
	
}
