/*
 * Shows the user's orders as five swipeable pages under a sliding tab strip, each page an
 * OrderListFragment created with its own index from 0 to 4. onInitView sets up the title bar,
 * where back closes the screen and the right-hand text opens OrderRefundListActivity, then calls
 * setFragmentView to build the pages. The page shown first comes from the "currentTabIndex" intent
 * extra. setFragmentView fills mFragments, and the inner pager adapter reads both the page count
 * and each page from that list by position.
 */
package com.callalio.mall.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.order.fragment.OrderListFragment;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class OrderListActivity extends BaseActivity {
	@BindView(R.id.top_title)
	MyTitleView topTitle;
	@BindView(R.id.sliding_tab_layout)
	SlidingTabLayout mSlidingTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	private MyPagerAdapter mAdapter;                             //适配器
	/**
	 * Comes from the intent extra and defaults to 0, the first tab; ViewPager.setCurrentItem
	 * clamps any value outside 0–4 to the nearest page.
	 */
	private int currentTabIndex = 0;    //当前tab的索引
	/**
	 * Each title is read by the same position as mFragments, so adding or reordering a page means
	 * changing both together.
	 */
	private final String[] mTitles = {"全部", "待支付", "待发货", "待收货", "待评价"};

	private OrderListFragment frag0;

	private OrderListFragment frag1;
	private OrderListFragment frag2;
	private OrderListFragment frag3;
	private OrderListFragment frag4;

	/**
	 * Filled once in setFragmentView before the adapter is attached, because getCount and getItem
	 * read straight from this list.
	 */
	private final ArrayList<OrderListFragment> mFragments = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The @BindView fields stay null until this bind call assigns them.
		ButterKnife.bind(this);
	}

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		setSwipeBackEnable(false);
		currentTabIndex = getIntent().getIntExtra("currentTabIndex", 0);
		topTitle.setTitle("我的订单");
		topTitle.setBgColor(3, this);
		topTitle.setLeftBackGround(R.drawable.back_black);
		topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				hintKbTwo();
				finish();
			}
		});
		topTitle.setRightText("售后");
		topTitle.setRightColor(Color.parseColor("#333333"));
		topTitle.setRightSize(15);
		// Sets the right-side view of the title bar to wrap its content in both directions, so it
		// sizes itself to the text set above.
		ViewGroup.LayoutParams layoutParams = topTitle.iv_right.getLayoutParams();
		layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
		topTitle.iv_right.setLayoutParams(layoutParams);
		topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
			@Override
			public void onRightBtnClick() {
				UiManager.switcher(mContext, OrderRefundListActivity.class);
			}
		});
		setFragmentView();
	}

	/**
	 * 设置Fragment
	 */
	private void setFragmentView() {
		// The index passed to newInstance equals the tab position, so fragment N sits under
		// mTitles[N].
		OrderListFragment fragment0 = new OrderListFragment();
		frag0 = fragment0.newInstance(0);

		OrderListFragment fragment1 = new OrderListFragment();
		frag1 = fragment1.newInstance(1);

		OrderListFragment fragment2 = new OrderListFragment();
		frag2 = fragment2.newInstance(2);
		OrderListFragment fragment3 = new OrderListFragment();
		frag3 = fragment3.newInstance(3);
		OrderListFragment fragment4 = new OrderListFragment();
		frag4 = fragment4.newInstance(4);

		mFragments.add(frag0);
		mFragments.add(frag1);
		mFragments.add(frag2);
		mFragments.add(frag3);
		mFragments.add(frag4);

		// The adapter is created only after mFragments is filled, because the pager asks it for a
		// count as soon as it is attached.
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		// This must follow setAdapter, because the tab strip reads the page count and titles from
		// the pager's adapter.
		mSlidingTabLayout.setViewPager(mViewPager);
		// A limit equal to the page count, 5, keeps every other page alive whichever page is
		// current, so no fragment is destroyed and rebuilt while switching tabs.
		mViewPager.setOffscreenPageLimit(mFragments.size());            //防止切换时重复获取
		// This is called after the adapter is set so the requested page already exists.
		mViewPager.setCurrentItem(currentTabIndex);
	}


	@Override
	protected int getLayoutResource() {
		return R.layout.order_list_activity;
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
			// If mFragments ever held more pages than mTitles, this lookup would throw
			// ArrayIndexOutOfBoundsException.
			return mTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

	}
}
