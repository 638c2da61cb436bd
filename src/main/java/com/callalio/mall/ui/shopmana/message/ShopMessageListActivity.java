/*
 * Shows two message lists in a swipeable pager with a sliding tab strip above it, on a screen
 * whose title bar has a back button. In onInitView the title bar is set up, then setFragmentView
 * builds one list fragment per tab (types 2 and 3). It wires them through a pager adapter to the
 * ViewPager and hands that pager to the tab strip. The adapter reads mFragments and mTitles by the
 * same position, so the two must keep the same length and order.
 */
package com.callalio.mall.ui.shopmana.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 消息中心列表
 */
public class ShopMessageListActivity extends BaseActivity {
	@BindView(R.id.top_title)
	MyTitleView topTitle;
	/**
	 * Tab captions, indexed by page position. getPageTitle reads them with the same index as
	 * mFragments, so adding a third fragment without a third title would throw an index error.
	 */
	private String[] mTitles = {"订单消息", "店铺通知"};
	private ArrayList<ShopMessageListFragment> mFragments = new ArrayList<>();
	@BindView(R.id.sliding_tab_layout)
	SlidingTabLayout mSlidingTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	MyPagerAdapter mAdapter;

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setSwipeBackEnable(false);
		topTitle.setTitle("消息中心");
		topTitle.setBgColor(3, this);
		topTitle.setLeftButtonVisibility(View.VISIBLE);
		topTitle.setLeftBackGround(R.drawable.back_black);
		topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

			@Override
			public void onLeftBtnClick() {
				hintKbTwo();
				finish();
			}
		});
		// Runs once per onInitView call. Calling it again would append a second pair of fragments
		// to mFragments.
		setFragmentView();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.coupon_list_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	private void setFragmentView() {
		// Type 2 backs the first tab and type 3 the second. The number is stored as the fragment's
		// "type" argument and is sent with each of its list requests.
		mFragments.add(ShopMessageListFragment.newInstance(2));
		mFragments.add(ShopMessageListFragment.newInstance(3));
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		// The adapter is set before the tab strip receives the pager, so the pager already has its
		// pages and titles at that point.
		mViewPager.setAdapter(mAdapter);
		mSlidingTabLayout.setViewPager(mViewPager);
		mSlidingTabLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Hands out the prebuilt fragments from mFragments instead of creating new ones in getItem.
	 * The page count follows that list's size.
	 */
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
			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

	}
}
