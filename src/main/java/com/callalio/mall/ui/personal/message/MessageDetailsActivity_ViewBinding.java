/*
 * Assigns MessageDetailsActivity's five view fields from views found by id under a root view, and
 * clears them again on unbind.
 */
package com.callalio.mall.ui.personal.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.tencent.smtt.sdk.WebView;
import com.briretia.base.widget.MyTitleView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
	
		private MessageDetailsActivity target;
	
		public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
			// Uses the window's decor view as the search root, so every bound id must be somewhere
			// in the activity's window.
			this(target, target.getWindow().getDecorView());
		}
	
		public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
			this.target = target;
			
			// Each lookup fails with an exception naming the field if the id is missing or the
			// view has another type.
			target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
			target.aplaceTitle = Utils.findRequiredViewAsType(source, R.id.message_details_title, "field 'aplaceTitle'", TextView.class);
			target.aplaceTime = Utils.findRequiredViewAsType(source, R.id.message_details_time, "field 'aplaceTime'", TextView.class);
			target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view,"field 'mWebView'",WebView.class);
			target.aplaceLookNum = Utils.findRequiredViewAsType(source, R.id.message_details_look_num, "field 'aplaceLookNum'", TextView.class);
		}
	
		@Override
		public void unbind() {
			MessageDetailsActivity target = this.target;
			// Clearing target first makes a second unbind throw instead of running twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			this.target = null;
			
			// Nulls each field so the activity no longer holds its views.
			target.topTitle = null;
			target.aplaceTitle = null;
			target.aplaceTime = null;
			target.mWebView = null;
			target.aplaceLookNum = null;
		}
	
}
