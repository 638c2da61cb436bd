/*
 * Shows the shop's refund and after-sales orders as four swipeable tabs, each holding a
 * ShopReturnOrderListFragment built with its own status number. onCreate binds the views with
 * ButterKnife. onInitView sets up the title bar, whose back button closes the screen.
 * setFragmentView then fills the fragment list and hands it, with the titles, to SlidingTabLayout
 * and the ViewPager.
 */
package com.callalio.mall.ui.shopmana.order;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.shopmana.order.fragment.ShopReturnOrderListFragment;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class ShopOrderRefundListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * The titles pair with mFragments by index: the title at index 0 labels the fragment for
     * status 1, and the one at index 3 labels status 0. Reordering one array without the other
     * mislabels the tabs.
     */
    private final String[] mTitles = {"待受理", "待收货", "退款成功", "全部"};
    /**
     * This is filled only by setFragmentView, so calling that method a second time would add four
     * more tabs.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        setSwipeBackEnable(false);
        topTitle.setTitle("退款/售后");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The soft keyboard is hidden before the activity finishes.
                hintKbTwo();
                finish();
            }
        });
        setFragmentView();
    }


    private void setFragmentView() {
        mFragments.add(ShopReturnOrderListFragment.newInstance(1));
        mFragments.add(ShopReturnOrderListFragment.newInstance(2));
        mFragments.add(ShopReturnOrderListFragment.newInstance(3));
        mFragments.add(ShopReturnOrderListFragment.newInstance(0));
        // Four titles and four fragments are passed here, so the two counts match.
        mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);
//设置缓存的界面数，可以使切换页面显示时不会重新刷新数据
        mViewPager.setOffscreenPageLimit(mFragments.size());
//设置初始显示的界面
        mViewPager.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields through the generated
        // ShopOrderRefundListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.order_list_activity;
    }
}
