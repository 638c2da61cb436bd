/*
 * Shows the shop's goods in three swipeable tabs, one ShopGoodsListFragment each for status values
 * 1, 2 and 3, with a count appended to each tab title. onInitView builds the pager once and opens
 * it on the tab named by the currentTabIndex intent extra. The counts come from a statistics
 * request whose reply rewrites mTitles and refreshes the tab strip. That request is sent on start,
 * on each later resume and on certain OperatorEvent types. The back button closes the screen and
 * the search button opens SearchActivity.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.shopmana.goods.fragment.ShopGoodsListFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */

public class ShopGoodsListActivity extends BaseActivity {

	@BindView(R.id.viewTopStatus)
	View viewTopStatus;
	@BindView(R.id.shop_order_back_btn)
	RelativeLayout shopOrderBackBtn;
	@BindView(R.id.sliding_tab_layout)
	SlidingTabLayout mSlidingTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.shop_order_search_btn)
	LinearLayout shopOrderSearchBtn;

	private int currentTabIndex = 0;
	private MyPagerAdapter mAdapter;
	/**
	 * Titles shown until the counts arrive; getPageTitle indexes this array, so it must keep one
	 * entry per fragment.
	 */
	private String[] mTitles = {"商家销售", "待上架", "已下架"};
	private final ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Stays false until onInitView has sent the first statistics request, so onResume does not
	 * send it before then.
	 */
	private boolean isShow = false;

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
			case HandlerCode.FAIL:
				hideProgress();
				if (msg.obj != null) {
					showMessage(msg.obj.toString());
				}
				break;
			case HandlerCode.SUCCESS:
				NewsResponse news = (NewsResponse) msg.obj;
				// Only replies with request code 5119, the statistics request, are handled; their
				// data is read as a NewsBean holding the three counts.
				if (msg.arg1 == 5119) {
					NewsBean statics = GsonUtil.getObject(news.getData(), NewsBean.class);
					if (statics != null) {
						// Example: counts of 12, 3 and 0 give the titles 商家销售12, 待上架3 and 已下架0.
						mTitles = new String[]{"商家销售" + statics.getInSale(), "待上架" + statics.getWaitPutShelf(), "已下架" + statics.getOffShelf()};
						// The pager adapter is notified first, then the tab strip, which rebuilds
						// its tabs from getPageTitle.
						mAdapter.notifyDataSetChanged();
						mSlidingTabLayout.notifyDataSetChanged();
					}
				}
				break;
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.shop_order_list_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setSwipeBackEnable(false);
		currentTabIndex = getIntent().getIntExtra("currentTabIndex", 0);
		if (StatusBarUtil.isSupportStatusBarFontChange()) {
			viewTopStatus.setVisibility(View.VISIBLE);
			// The spacer view is sized to the status bar height so the content starts below the
			// bar.
			viewTopStatus.getLayoutParams().height = getStatusBarHeight();
			viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
		} else {
			viewTopStatus.setVisibility(View.GONE);
			StatusBarUtil.setStatusShow((BaseActivity) mContext);
		}
		setFragmentView();
		getGoodsStatics();
		isShow = true;
	}

	private void setFragmentView() {
		mFragments.add(ShopGoodsListFragment.newInstance(1));
		mFragments.add(ShopGoodsListFragment.newInstance(2));
		mFragments.add(ShopGoodsListFragment.newInstance(3));
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mSlidingTabLayout.setViewPager(mViewPager);
		// A limit equal to the fragment count keeps all three fragments alive while switching
		// tabs.
		mViewPager.setOffscreenPageLimit(mFragments.size());
		// ViewPager clamps an out-of-range index to the nearest existing page.
		mViewPager.setCurrentItem(currentTabIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isShow) {
			getGoodsStatics();
		}
	}

	@OnClick({R.id.shop_order_back_btn, R.id.shop_order_search_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.shop_order_back_btn:
				hintKbTwo();
				finish();
				break;
			case R.id.shop_order_search_btn:
				HashMap<String, Object> maps = new HashMap<String, Object>();
				// jumpType 4 is passed to SearchActivity as it is.
				maps.put("jumpType", 4);
				UiManager.switcher(mContext, maps, SearchActivity.class);
				break;
		}
	}

	/**
	 * 查询统计数
	 */
	private void getGoodsStatics() {
		HashMap<String, Object> maps = new HashMap<>();
		// The reply carries request code 5119 both ways, and handleMsg matches on it.
		maps.put("shopId", UserUtil.getShopId());
		UserApi.postMethod(handler, mContext, 5119, 5119, maps, Urls.SHOPGOODSSTATICS, (BaseActivity) mContext);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OperatorEvent msg) {
		// Only these five event types refresh the counts; any other type is ignored.
		switch (msg.getType()) {
			case 5096:
			case 5129:
			case 5115:
			case 5116:
			case 5117:
				getGoodsStatics();
				break;
		}
	}

	private class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Indexes mTitles directly, which holds exactly three entries to match the three
			// fragments.
			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}
	}
}
