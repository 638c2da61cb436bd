/*
 * Shows the saved goods and saved shops lists as two tabs in a ViewPager and owns the shared edit
 * toggle in the title bar. setFragmentView makes one CollectGoodFragment and one
 * CollectShopFragment, keeps them in goodFragment and shopFragment, and hands them to the pager
 * and the tabs. The title's right text button flips isAlter and passes it to both fragments
 * through setAlterOperate. Changing tabs turns edit mode off, and CollectGoodFragment calls
 * setAlterOperate itself after a delete.
 */
package com.callalio.mall.ui.personal.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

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

public class CollectMainNewActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Kept so setAlterOperate can reach both tabs directly. They are the same objects held in
     * mFragments.
     */
    CollectGoodFragment goodFragment;
    CollectShopFragment shopFragment;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles by position, in the same order as mFragments: goods first, then shops.
     */
    private final String[] mTitles = {"商品", "店铺"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Edit state behind the title button. Each tap inverts it.
     */
    private boolean isAlter = false;

    protected int getLayoutResource() {
        return R.layout.coupon_list_activity;
    }

    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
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
        topTitle.setTitle("收藏");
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
        // The right text starts as the non-edit label, and setAlterOperate swaps it.
        topTitle.setRightText("编辑");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15);
        // The right title view gets wrap-content width and height so it sizes itself to its text
        // label.
        ViewGroup.LayoutParams params = topTitle.iv_right.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(params);

        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                isAlter = !isAlter;
                setAlterOperate(isAlter);
            }
        });
        setFragmentView();
    }

    // 设置标题编辑按钮;
    public void setAlterOperate(boolean alter) {
        if(alter){
            topTitle.setRightText("完成");
        } else {
            topTitle.setRightText("编辑");
        }
        goodFragment.setAlter(alter);
        shopFragment.setAlter(alter);
    }

    /**
     * Pager adapter backed by mFragments and mTitles. getCount reads mFragments, so mTitles needs
     * at least as many entries.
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

    private void setFragmentView() {
        Fragment fg = new CollectGoodFragment();
        goodFragment = (CollectGoodFragment) fg;
        goodFragment = CollectGoodFragment.newInstance();
        fg = new CollectShopFragment();
        shopFragment = (CollectShopFragment) fg;
        shopFragment = CollectShopFragment.newInstance();
        mFragments.add(goodFragment);
        mFragments.add(shopFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With two pages, a limit of 2 keeps both fragments' views alive whichever tab shows, so
        // setAlterOperate finds both bound.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change ends edit mode on both fragments, so a selection never carries
                // across tabs.
                isAlter = false;
                setAlterOperate(isAlter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs read their titles from the pager adapter, so the pager must have its adapter
        // before this call.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setVisibility(View.VISIBLE);
    }
}
