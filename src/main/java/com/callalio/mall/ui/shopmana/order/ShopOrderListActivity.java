/*
 * Shows the shop's orders in four swipeable tabs, each a ShopOrderListFragment created with an
 * order-status code, and opens on the tab index passed in the starting intent. onCreate binds the
 * annotated views with ButterKnife, and onInitView depends on those bound fields to size the
 * status-bar spacer and build the pager. The back button hides the keyboard and closes the screen,
 * while the search button opens SearchActivity with a jumpType parameter.
 */
package com.callalio.mall.ui.shopmana.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.shopmana.order.fragment.ShopOrderListFragment;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopOrderListActivity extends BaseActivity {
  @BindView(R.id.viewTopStatus)
  View viewTopStatus;
  @BindView(R.id.shop_order_back_btn)
  RelativeLayout shopOrderBackBtn;
  @BindView(R.id.shop_order_search_btn)
  LinearLayout shopOrderSearchBtn;
  @BindView(R.id.sliding_tab_layout)
  SlidingTabLayout mSlidingTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.shop_order_search_title)
  TextView shopOrderSearchTitle;

  /**
   * Position of the tab to show first; it is an index into both mTitles and mFragments, so 0
   * selects the first tab and 3 selects the last.
   */
  private int currentTabIndex = 0;

  /**
   * Titles are matched to fragments by position, so this array and the add calls in
   * setFragmentView must stay in the same order and have the same length.
   */
  private final String[] mTitles =
      {
          "待付款", "待发货", "已发货", "全部"
      };
  private final ArrayList<Fragment> mFragments     = new ArrayList<>();

  @Override
  protected void handleMsg(Message msg) {
    super.handleMsg(msg);
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    shopOrderSearchTitle.setHint("搜索订单");
    setSwipeBackEnable(false);
    currentTabIndex = getIntent().getIntExtra("currentTabIndex", 0);
    // When the status-bar font colour can be changed, the spacer view is made exactly as tall as
    // the status bar. Otherwise the spacer is hidden and StatusBarUtil is asked to show the status
    // bar instead.
    if (StatusBarUtil.isSupportStatusBarFontChange() == true) {
      viewTopStatus.setVisibility(View.VISIBLE);
      // The height is changed on the existing params object, and setLayoutParams is called again
      // so that the new height actually takes effect.
      viewTopStatus.getLayoutParams().height = getStatusBarHeight();
      viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
    } else {
      viewTopStatus.setVisibility(View.GONE);
      StatusBarUtil.setStatusShow((BaseActivity) mContext);
    }
    setFragmentView();
  }

  private void setFragmentView() {
    // Tab order: to pay (1), to ship (2), shipped (3), all (0)
    mFragments.add(ShopOrderListFragment.newInstance(1));
    mFragments.add(ShopOrderListFragment.newInstance(2));
    mFragments.add(ShopOrderListFragment.newInstance(3));
    mFragments.add(ShopOrderListFragment.newInstance(0));
    mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
    // An offscreen limit equal to the page count (4) keeps every tab's fragment alive, so
    // switching tabs does not rebuild a list.
    mViewPager.setOffscreenPageLimit(mFragments.size());
    // The tab is selected only after setViewPager has attached the pages, because there is nothing
    // to select before that.
    mViewPager.setCurrentItem(currentTabIndex);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.shop_order_back_btn, R.id.shop_order_search_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.shop_order_back_btn:
        // hintKbTwo is called before finish, while the window is still in place.
        hintKbTwo();
        finish();
        break;
      case R.id.shop_order_search_btn:
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("jumpType", 3);
        // The map carries jumpType 3 through UiManager.switcher to SearchActivity.
        UiManager.switcher(mContext, objectHashMap, SearchActivity.class);
        break;
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.shop_order_list_activity;
  }
}
