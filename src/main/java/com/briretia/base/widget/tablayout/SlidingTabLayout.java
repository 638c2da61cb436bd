/*
 * Horizontal scrolling strip of text tabs kept in step with a ViewPager. Binding a pager registers
 * this view as its page-change listener and builds one TextView per adapter page inside an inner
 * LinearLayout. Tab taps call setCurrentItem, and the pager's callbacks come back here:
 * onPageScrolled stores the current page and scroll fraction and scrolls the strip, onPageSelected
 * recolours the titles, and onDraw uses the stored values to place the underline between the
 * current tab and the next.
 */
package com.briretia.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briretia.base.R;

import java.util.ArrayList;

/**
 * Tab strip for a ViewPager: one tab per page titled with the adapter's page title, the selected
 * one in the theme colour with an underline that follows the paging. Tapping a tab selects its
 * page; tabs share the width and scroll when they do not fit.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Only child of the scroll view; tabs are added in adapter order, so a child index equals its
     * page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor;
    private final int normalColor;
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager viewPager;
    /**
     * Page the underline is drawn from, with currentOffset the fraction toward the next page; both
     * are written by onPageScrolled or notifyDataSetChanged and read by onDraw.
     */
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to at least the strip's width so weighted tabs can
        // share spare space.
        setFillViewport(true);
        // Makes sure onDraw runs, since the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        normalColor = ContextCompat.getColor(context, R.color.abc_black);
        indicatorPaint.setColor(selectedColor);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter.
     */
    public void setViewPager(ViewPager vp) {
        // Checked up front because notifyDataSetChanged reads the adapter's count and titles.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        viewPager = vp;
        // Removing first keeps the listener from being registered twice when the same pager is
        // bound again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Gives the pager an adapter over fragments, titled by titles in the same order, then binds
     * to it.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        // titles needs at least as many entries as fragments, because getPageTitle indexes it by
        // page position.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp);
    }

    /**
     * Rebuilds the tabs from the adapter, e.g. after its titles changed.
     */
    public void notifyDataSetChanged() {
        // Must run only after a pager is bound, since it reads viewPager.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            tab.setText(adapter.getPageTitle(i));
            // Each click listener captures its own copy of the index, as the loop variable is not
            // effectively final.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Wrap width with weight 1: each tab keeps its text width and any spare space is split
            // evenly; when the texts are wider than the strip there is no spare space and the
            // strip scrolls.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the underline at the pager's current page with no offset, so it is right before
        // any scroll callback arrives.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the current tab near the middle of the strip.
            int offset = (int) (positionOffset * tab.getWidth());
            // Example: tab left 300, width 100, offset 0.5, strip width 400 gives scrollTo(300 +
            // 50 - 150) = 200; HorizontalScrollView clamps the value to its scroll range.
            scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws on every scroll step so the underline moves smoothly, not only on page changes.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only text colours change here; the underline position comes from onPageScrolled.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        // No tabs, or a page index beyond them, leaves the underline undrawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (currentOffset > 0 && next != null) {
            // Interpolates both edges toward the next tab: with currentOffset 0.25, a tab spanning
            // 0..100 and the next 100..260, the edges become 25..140.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // The underline spans the middle half of the tab.
        float inset = (right - left) / 4;
        // Continuing the example, width 115 gives inset 28.75, so the bar spans 53.75..111.25
        // along the bottom indicatorHeight pixels.
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }

    /**
     * Serves the caller's own fragment instances by position, with titles from the array at the
     * same position.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
