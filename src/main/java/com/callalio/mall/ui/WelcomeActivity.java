/*
 * Shows a swipe guide whose pages are built in code from the pages array; the button on the last
 * page records that the guide was seen, opens the tabs screen and closes this one.
 */
package com.callalio.mall.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.utils.PreferencesManager;
import com.briretia.base.manager.UiManager;

/**
 * 引导页：首次启动时由 SplashActivity 打开，最后一页“立即体验”后不再显示并进入首页
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Its length sets the page count, and its last index decides which page shows the start
     * button, so an added entry moves the button to the new last page.
     */
    private final String[] pages = {"商品分类 · 一键下单", "订单售后 · 随时查看", "申请入驻 · 开店经营"};

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false because the view is added to the container by
                // hand below and returned as the key that isViewFromObject compares.
                View view = LayoutInflater.from(mContext).inflate(R.layout.welcome_page_item, container, false);
                ((TextView) view.findViewById(R.id.welcome_page_tv)).setText(pages[position]);
                View startBtn = view.findViewById(R.id.welcome_start_btn);
                // 只有最后一页显示进入按钮
                startBtn.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
                startBtn.setOnClickListener(v -> toMain());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private void toMain() {
        // The flag is written first, then the tabs screen opens and finish removes this guide from
        // the back stack, so Back from the tabs does not return here.
        PreferencesManager.getInstance().setFirstTime(false);
        UiManager.switcher(mContext, TabsActivity.class);
        finish();
    }
}
