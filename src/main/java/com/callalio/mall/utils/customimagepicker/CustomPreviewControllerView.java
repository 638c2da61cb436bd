/*
 * Supplies the preview screen overlay for the ypx image picker: a title bar with a back button, a
 * tappable index badge, a "next" button and a horizontal strip of the currently selected items.
 * initData stores the config, presenter and the shared selection list, then builds the strip and
 * the click handlers. After that, each onPageSelected call from the picker records the page's item
 * and position and redraws the strip highlight, the badge and the next button. Tapping the badge
 * adds the current item to, or removes it from, the same list object the strip's adapter was built
 * with, so the strip and badge follow every change.
 */
package com.callalio.mall.utils.customimagepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.R;
import com.ypx.imagepicker.adapter.MultiPreviewAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.helper.recyclerviewitemhelper.SimpleItemTouchHelperCallback;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PCornerUtils;
import com.ypx.imagepicker.utils.PStatusBarUtil;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.base.PreviewControllerView;

import java.util.ArrayList;

public class CustomPreviewControllerView extends PreviewControllerView {

    private RecyclerView mPreviewRecyclerView;
    private ImageView mBackImg;
    private TextView mTvIndex;
    private TextView mTvNext;
    private RelativeLayout mTitleBar;
    /**
     * Pager position of the page last reported by onPageSelected; it is also stored as the item's
     * select index when the badge adds it.
     */
    private int mCurrentItemPosition;
    /**
     * The same list object is handed to MultiPreviewAdapter, so badge taps change what the strip
     * shows once notifyDataSetChanged runs.
     */
    private ArrayList<ImageItem> selectedList;
    private BaseSelectConfig selectConfig;
    private IPickerPresenter presenter;
    private MultiPreviewAdapter previewAdapter;
    /**
     * Item of the page on screen; it is set by onPageSelected, which all badge, strip and button
     * refreshes read from.
     */
    private ImageItem currentImageItem;



    public CustomPreviewControllerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_custom_preview;
    }

    @Override
    protected void initView(View view) {
        // The ids must exist in layout_custom_preview, the layout that getLayoutId supplies for
        // inflation.
        mTitleBar = view.findViewById(R.id.mTitleBar);
        mBackImg = view.findViewById(R.id.mBackImg);
        mTvNext = view.findViewById(R.id.mTvNext);
        mTvIndex = view.findViewById(R.id.mTvIndex);
        mPreviewRecyclerView = view.findViewById(R.id.mPreviewRecyclerView);
    }

    @Override
    public void setStatusBar() {
        // The cast requires this view to be created with an Activity context; any other Context
        // throws ClassCastException here.
        PStatusBarUtil.fullScreenWithCheckNotch((Activity) getContext(), Color.BLACK);
    }

    @Override
    public void initData(BaseSelectConfig config, IPickerPresenter presenter, PickerUiConfig uiConfig,
                         ArrayList<ImageItem> selectedList) {
        // The fields are assigned first because initPreviewList builds the adapter from
        // selectedList and presenter.
        this.selectConfig = config;
        this.presenter = presenter;
        this.selectedList = selectedList;
        initPreviewList();
        initListener();
    }

    private void initPreviewList() {
        mPreviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new MultiPreviewAdapter(selectedList, presenter);
        mPreviewRecyclerView.setAdapter(previewAdapter);
        // The ItemTouchHelper callback wraps the adapter, which lets the user drag items in the
        // horizontal strip.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(previewAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mPreviewRecyclerView);
    }

    private void initListener() {
        mTvIndex.setOnClickListener(view -> {

            // The badge toggles the current item. If the item is already selected it is removed.
            // If not, it is added unless the list is already at the maximum. For example, with a
            // maximum of 9 and 9 items selected, tapping an unselected item only shows the
            // presenter's over-limit tip and returns before any refresh.
            if (selectedList.contains(currentImageItem)) {
                selectedList.remove(currentImageItem);
            } else {
                if (selectedList.size() >= selectConfig.getMaxCount()) {
                    presenter.overMaxCountTip(getContext(), selectConfig.getMaxCount());
                    return;
                } else if (!selectedList.contains(currentImageItem)) {
                    selectedList.add(currentImageItem);
                    // The select index is set to the pager position, not to the item's place in
                    // selectedList.
                    currentImageItem.setSelectIndex(mCurrentItemPosition);
                    // Selecting an item while the overlay is hidden brings the overlay back.
                    if (mTitleBar.getVisibility() == View.GONE) singleTap();
                }
            }
            // The whole strip is redrawn because a removal shifts the positions of every later
            // item.
            previewAdapter.notifyDataSetChanged();
            refreshNextBtn();
        });

        //设置退出按钮点击事件
        mBackImg.setOnClickListener(view->{
            onBackPressed();
        });
    }

    @Override
    public View getCompleteView() {
        // The picker uses this view as its completion control, so enabling or disabling mTvNext in
        // refreshNextBtn controls whether picking can finish.
        return mTvNext;
    }


    @Override
    public void singleTap() {
        // Each animation is attached before the visibility change so that it plays as the view
        // hides or appears. A tap while the views are visible hides them, and a tap while they are
        // hidden shows them.
        if (mTitleBar.getVisibility() == View.VISIBLE) {
            mTitleBar.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_out));
            mTvIndex.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_out));
            mPreviewRecyclerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_fade_out));
            mTitleBar.setVisibility(View.GONE);
            mPreviewRecyclerView.setVisibility(View.GONE);
            mPreviewRecyclerView.setVisibility(View.GONE);
            mTvIndex.setVisibility(View.GONE);
        } else {
            mTitleBar.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_in));
            mTvIndex.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_in));
            mPreviewRecyclerView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_fade_in));
            mTitleBar.setVisibility(View.VISIBLE);
            mTvIndex.setVisibility(View.VISIBLE);
            mPreviewRecyclerView.setVisibility(View.VISIBLE);
            mPreviewRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPageSelected(int currentItemposition, ImageItem currentImageItem, int pageCount) {
        mCurrentItemPosition = currentItemposition;
        this.currentImageItem = currentImageItem;
        notifyPreviewList();
        refreshNextBtn();
    }

    private void notifyPreviewList() {
        // The adapter is told which item is being previewed. The strip only scrolls when that item
        // is selected, because indexOf would return -1 otherwise.
        previewAdapter.setPreviewImageItem(currentImageItem);
        if (selectedList.contains(currentImageItem)) {
            mPreviewRecyclerView.smoothScrollToPosition(selectedList.indexOf(currentImageItem));
        }
    }

    private void refreshNextBtn() {
        // The badge shows the item's 1-based order in the selection: an item at index 2 shows "3".
        // An item that is not selected gets an empty badge with the unselect icon.
        int selectIndex = selectedList.indexOf(currentImageItem);
        if (selectIndex >= 0) {
            mTvIndex.setText(String.format("%d", (selectIndex + 1)));
            Drawable drawable = PCornerUtils.cornerDrawableAndStroke(Color.parseColor(
                    "#859D7B"), (int) dp(30), (int) dp(1), Color.WHITE);
            mTvIndex.setBackground(drawable);
            // This jumps straight to the item, while notifyPreviewList scrolls there smoothly.
            mPreviewRecyclerView.scrollToPosition(selectIndex);
        } else {
            mTvIndex.setText("");
            mTvIndex.setBackground(getResources().getDrawable(R.mipmap.picker_icon_unselect));
        }

        // The next button is disabled only when the list is empty. One or more selected items
        // enable it with the other background and text colour.
        if (selectedList != null && selectedList.size() == 0) {
            mTvNext.setEnabled(false);
            mTvNext.setBackground(PCornerUtils.cornerDrawable(Color.parseColor("#50B0B0B0"), (int) dp(30)));
            mTvNext.setTextColor(Color.WHITE);
        } else {
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundResource(R.drawable.next_bg_image);
            mTvNext.setTextColor(Color.parseColor("#FF99A8"));
        }
    }

}
