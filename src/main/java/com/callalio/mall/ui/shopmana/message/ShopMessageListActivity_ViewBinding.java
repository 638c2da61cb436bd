/*
 * Fills the activity's title bar, tab strip and pager fields with views looked up by id, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time with the field's name in the message.
 */
package com.callalio.mall.ui.shopmana.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopMessageListActivity_ViewBinding implements Unbinder {
	private ShopMessageListActivity target;

	@UiThread
	public ShopMessageListActivity_ViewBinding(ShopMessageListActivity target) {
		// With no root given, the search runs over the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShopMessageListActivity_ViewBinding(ShopMessageListActivity target, View source) {
		this.target = target;

		target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
		target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShopMessageListActivity target = this.target;
		// Unbinding may happen only once. A second call throws instead of clearing the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topTitle = null;
		target.mSlidingTabLayout = null;
		target.mViewPager = null;
	}
}
