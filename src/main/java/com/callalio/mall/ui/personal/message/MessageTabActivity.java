/*
 * Shows a two-page message screen, with a ViewPager holding one MessageFragment for index 0 and
 * one for index 1. A SlidingTabLayout reads its titles from mTitles. Two custom header buttons
 * also switch pages, and every page change records the index in position and redraws the selected
 * header through initTab. setFragmentView must run after the views are bound, because it wires the
 * pager and the tabs together.
 */
package com.callalio.mall.ui.personal.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**消息
 */
public class MessageTabActivity extends BaseActivity{

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.ll_sys)
    LinearLayout llSys;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * Titles follow fragment order: index 0 system, index 1 order. There must be at least as many
     * titles as fragments, or getPageTitle goes out of bounds.
     */
    private final String[] mTitles = {"系统消息","订单消息"};
    @Override
    protected int getLayoutResource() {
        return R.layout.message_activity_tab;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("消息");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        setFragmentView();

    }

    private MessageFragment frag0;
    private MessageFragment frag1;
    /**
     * Filled before the adapter is attached, because getCount reads its size.
     */
    private final ArrayList<MessageFragment> mFragments=new ArrayList<MessageFragment>();
    private MyPagerAdapter mAdapter;
    /**
     * Index of the current page; initTab reads it to decide which header shows as selected.
     */
    int position;
    private void setFragmentView() {
        frag0 = new MessageFragment();
        frag0 = MessageFragment.newInstance(0);
        frag1 = new MessageFragment();
        frag1 = MessageFragment.newInstance(1);
        mFragments.add(frag0);
        mFragments.add(frag1);
        mAdapter=new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                position = i;
                //设置tab的选中状态
                initTab();
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        // The tab layout is attached after the adapter is set, so it can take the page count and
        // titles from it.
        slidingTabLayout.setViewPager(viewPager);
        // With a limit of 2, both pages stay alive, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // ViewPager fires no onPageSelected for the initial page, so header 0 is selected by hand
        // here.
        position=0;
        initTab();
    }

    /**
     * 设置tab的选中状态,以及底部的横条的显示
     */
    private void initTab(){
        // Any position other than 0 or 1 leaves the headers as they were.
        switch (position){
            case 0:
                tvSys.setSelected(true);
                ivSys.setVisibility(View.VISIBLE);
                tvOrder.setSelected(false);
                ivOrder.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvSys.setSelected(false);
                ivSys.setVisibility(View.INVISIBLE);
                tvOrder.setSelected(true);
                ivOrder.setVisibility(View.VISIBLE);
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    @OnClick({R.id.ll_sys, R.id.ll_order})
    public void onClick(View v) {
        // Setting the current item fires onPageSelected, which updates position and the headers;
        // the click itself does not touch them.
        switch (v.getId()) {
            case R.id.ll_sys:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_order:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
