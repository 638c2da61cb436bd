/*
 * Spaces a two-column goods grid evenly. For each item it reads the span index from the grid or
 * staggered layout params. Even spans get half the gap on the right and odd spans get half on the
 * left, so two neighbouring halves add up to one full gap.
 */
package com.callalio.mall.widget.tablayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps for a two-column goods grid (grid or staggered): 10dp between the columns, shared
 * half on each side, and 10dp below every item.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public StaggeredDividerItemDecoration(Context context) {
        space = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Stays 0 under other layout managers, so every item is then treated as a left-column
        // item.
        int spanIndex = 0;
        Object params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // At density 3 the gap is 30: the left item gets 15 on its right, the right item 15 on its
        // left, and each item gets 30 below.
        if (spanIndex % 2 == 0) {
            outRect.set(0, 0, space / 2, space);
        } else {
            outRect.set(space / 2, 0, 0, space);
        }
    }
}
