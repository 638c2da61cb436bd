/*
 * Hosts a three-page ViewPager of coupon lists, with a sliding tab strip above it and a title bar
 * whose left button closes the screen. After onInitView sets up the title bar, it calls
 * setFragmentView. That method creates one CouponListFragment for each status value 1, 2 and 3 and
 * hands them to MyPagerAdapter. The adapter reads both mFragments and mTitles by page position, so
 * the two must stay in the same order and have the same length.
 */
package com.callalio.mall.ui.personal.coupon;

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
import com.callalio.mall.ui.personal.coupon.fragment.CouponListFragment;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class CouponListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles by page position: index 0 pairs with the status 1 fragment, index 1 with status 2
     * and index 2 with status 3.
     */
    private final String[] mTitles = { "待使用", "已使用", "已过期"};
    private final ArrayList<CouponListFragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.coupon_list_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window; topTitle, mSlidingTabLayout and
        // mViewPager stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setSwipeBackEnable(false);
        topTitle.setTitle("优惠券");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Calls hintKbTwo before finish so that it runs while the activity is still open.
                hintKbTwo();
                finish();
            }
        });
        setFragmentView();
    }

    /**
     * Appends to mFragments rather than replacing it, so it is meant to run once per activity
     * instance; the status given to each fragment follows the tab order of mTitles.
     */
    private void setFragmentView() {
        mFragments.add(CouponListFragment.newInstance(1));
        mFragments.add(CouponListFragment.newInstance(2));
        mFragments.add(CouponListFragment.newInstance(3));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The pager gets its adapter first, so the tab strip is attached to a pager that already
        // has its three pages and titles.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setVisibility(View.VISIBLE);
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
            // A position of 3 or more throws ArrayIndexOutOfBoundsException, so adding a fragment
            // to mFragments also needs a new title here.
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
