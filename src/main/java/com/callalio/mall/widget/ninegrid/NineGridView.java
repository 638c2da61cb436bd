/*
 * Shows up to nine images in a three-column grid of square cells. setUrlList copies the first nine
 * entries, trims or adds ImageViews to match, starts a Glide load for each one and requests
 * layout. onMeasure and onLayout both derive the cell size from the width, padding and spacing. A
 * tap passes the image's index and the shared list to PictureShowUtil.
 */
package com.callalio.mall.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callalio.mall.utils.PictureShowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of up to nine images, three to a row with square cells. Tapping an image opens
 * the full-screen viewer at that image.
 */
public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX = 9;
    /**
     * 5dp as pixels, used both between columns and between rows.
     */
    private final int spacing;
    /**
     * Click listeners read this list when tapped, so a reused view opens the newest list at its
     * own index.
     */
    private final List<String> urls = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the first nine urls (or local paths), reusing the image views already added.
     */
    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            // With twelve urls, only the first nine are kept.
            urls.addAll(urlList.subList(0, Math.min(MAX, urlList.size())));
        }
        // Surplus views are dropped from the end: seven children and four urls removes three.
        while (getChildCount() > urls.size()) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < urls.size(); i++) {
            ImageView imageView;
            // A reused view keeps its listener, whose index was fixed to this same position when
            // it was created.
            if (i < getChildCount()) {
                imageView = (ImageView) getChildAt(i);
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final int index = i;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureShowUtil.imageShow(getContext(), index, urls);
                    }
                });
                addView(imageView);
            }
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // Width 330, no padding and spacing 15 give (330 - 30) / 3 = 100 per cell.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The max stops a width smaller than the padding and gaps from giving negative cells.
        int cell = Math.max(0, cellSize(width));
        int count = getChildCount();
        // Rounds up: four images need two rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 100 with spacing 15 give a height of 215 before padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.max(0, cellSize(r - l));
        for (int i = 0; i < getChildCount(); i++) {
            // Index 4 lands in column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
