/*
 * Binds the collect screen's title bar, sliding tab strip and view pager from the layout into the
 * matching fields of CollectMainNewActivity, and clears them again in unbind.
 */
package com.callalio.mall.ui.personal.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class CollectMainNewActivity_ViewBinding implements Unbinder {
  private CollectMainNewActivity target;

  /**
   * With no view given, lookups search the window's decor view, so this works only once the
   * activity's content has been set.
   */
  public CollectMainNewActivity_ViewBinding(CollectMainNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectMainNewActivity_ViewBinding(CollectMainNewActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectMainNewActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
