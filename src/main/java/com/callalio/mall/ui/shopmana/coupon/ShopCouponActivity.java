/*
 * Shows the shop coupon screen as two ShopCouponFragment pages inside a ViewPager driven by a
 * sliding tab strip. The pages are created with arguments 1 and 2 and titled in-effect and
 * expired. The bottom add-coupon button is visible on the first page and hidden on the second.
 * Tapping it opens ShopCouponAddActivity. The views are injected by ButterKnife.
 */
package com.callalio.mall.ui.shopmana.coupon;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.shopmana.coupon.fragment.ShopCouponFragment;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 店铺优惠券 页面
 */
public class ShopCouponActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout mSlidingTabLayout;              // 顶部切换
    @BindView(R.id.view_pager)
    ViewPager mViewPager;                            // 中间 滑动 fragment

    @BindView(R.id.list_view_bottom_btn)
    RelativeLayout listViewBottomBtn;                // 新增优惠券 按钮

    /**
     * Tab titles are matched by position to mFragments, so the two lists must stay in the same
     * order.
     */
    private final String[] mTitles = {"生效中", "已失效"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected int getLayoutResource() {
        // The order list layout is reused here. It must keep supplying the title, tab strip, pager
        // and bottom button ids bound below.
        return R.layout.order_list_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setSwipeBackEnable(false);                          // 设置不可以 向左滑动， 退出页面
        topTitle.setTitle("优惠券");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Page 0 is selected first, and it offers adding, so the button starts visible.
        listViewBottomBtn.setVisibility(View.VISIBLE);

        // Argument 1 feeds the first tab (in effect) and 2 the second (expired). Swapping them
        // would mislabel the lists.
        mFragments.add(ShopCouponFragment.newInstance(1));
        mFragments.add(ShopCouponFragment.newInstance(2));
        // 顶部的滑动组件  绑定
        mSlidingTabLayout.setViewPager(mViewPager, mTitles, this, mFragments);

        // The limit equals the page count, which is 2, so both fragments stay alive and keep their
        // state when the user switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the expired tab, where adding a coupon is hidden. Every other
                // position, which here is only 0, shows the button again.
                if(position==1){
                    listViewBottomBtn.setVisibility(View.GONE);
                }else{
                    listViewBottomBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.list_view_bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_view_bottom_btn:         // 新增优惠券
                // No result is read back from the add page. Its save is announced through EventBus
                // instead.
                UiManager.switcher(mContext, ShopCouponAddActivity.class);
                break;
            default:
                break;
        }
    }
}
