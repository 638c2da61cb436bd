package com.callalio.mall.widget.tablayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps around tag-like items laid out in a flowing list: 10dp to the right of and below each
 * item.
 */
public class SearchSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SearchSpaceItemDecoration(Context context) {
        space = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }
}
