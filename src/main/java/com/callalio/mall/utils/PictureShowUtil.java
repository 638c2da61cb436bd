/*
 * Builds an image viewer from plain views at call time: a full-screen black Dialog holding a
 * FrameLayout, with a ViewPager underneath and a counter TextView on top. A PagerAdapter over a
 * copy of the paths makes one ImageView per page, loads it with Glide and dismisses the dialog
 * when the image is tapped; a page listener rewrites the counter. The class has no fields, so each
 * call builds, fills and shows its own dialog and keeps nothing afterward.
 */
package com.callalio.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipe between the images, the counter shows "n/total", a tap closes.
 */
public class PictureShowUtil {

    /**
     * Shows paths (local files or URLs) starting at position.
     */
    public static void imageShow(Context context, int position, List<String> paths) {
        // A null or empty list returns before any dialog is built, so the later clamp never sees
        // size 0, where min(position, -1) would give -1.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // The copy means changes to the caller's list after this call cannot change the count the
        // pager relies on.
        final List<String> list = new ArrayList<>(paths);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        // Converts 24 dp to pixels: at density 3.0 the top margin is 72 px.
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = margin;
        root.addView(counter, counterParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object of each page is its own ImageView, because instantiateItem
                // returns the view it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page closes the whole viewer.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(list.get(index)).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                // Removes a page's view when the pager drops it from the pages it keeps, so views
                // far from the current one are not held.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                counter.setText((index + 1) + "/" + list.size());
            }
        });
        // Clamps position into 0..size-1: with 3 paths, position 5 gives 2 and -1 gives 0.
        int start = Math.max(0, Math.min(position, list.size() - 1));
        // The first page is set without animation and the counter is then set directly, because
        // onPageSelected does not fire when start is already the current item, as for start 0.
        pager.setCurrentItem(start, false);
        counter.setText((start + 1) + "/" + list.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
