package com.callalio.mall.widget.imageGrid;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for NinePhotoChoiceView. The grid does not scroll by itself: it is laid out at full
 * height inside the screen's own scrolling content.
 */
public class NineGridLayoutManager extends GridLayoutManager {

    public NineGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
