/*
 * Drives drag-to-reorder for the photo grid. Drags are started by the adapter rather than by long
 * press. Grid layouts can drag in all four directions, other layouts only vertically, and swipes
 * are disabled. Each move step rotates entries in the adapter's backing list so the dragged photo
 * lands on the target slot, and any move involving the trailing add cell is refused. The dragged
 * item gets a light gray background; when the drag ends, the old background is restored, the
 * adapter leaves drag mode and reports the finish through its add listener.
 */
package com.callalio.mall.widget.imageGrid;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

class NineGridItemTouchCallback extends ItemTouchHelper.Callback {

    private final NineGridPhotoAdapter mAdapter;

    private Drawable mSavedBackground;

    public NineGridItemTouchCallback(NineGridPhotoAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 是否开启长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Long press is off here because the adapter's icon long-click handler calls startDrag
        // itself, and only in edit mode.
        return false;
    }

    /**
     * 是否开启左右滑动删除
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 设置方向监听
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        // Swipe flags are zero in both branches, which matches the disabled swipe; only the
        // allowed drag directions differ.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 网格布局 上下左右拖动
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            // 线性布局 上下拖动
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    /**
     * move(数据交换)
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 获取 拖拽ELEMENT 的下标
        int fromPosition = viewHolder.getAdapterPosition();
        // 获取 目标ELEMENT 的下标
        int toPosition = target.getAdapterPosition();

        // 如果是添加按钮，不作处理
        if (mAdapter.isAddItem(fromPosition) || mAdapter.isAddItem(toPosition)){
            // Returning false keeps the add cell fixed at the end and stops a photo from taking
            // its slot.
            return false;
        }
        // Adjacent swaps shift every item between the two positions by one. For example, moving
        // from 1 to 3 swaps (1,2) then (2,3), so the photo ends at 3 and the ones that were at 2
        // and 3 slide back to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mAdapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mAdapter.getData(), i, i - 1);
            }
        }
        // 交换位置
        mAdapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 选中后 改变item背景色
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        if (i != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            // The current background is kept so clearView can put it back after the gray
            // highlight.
            mSavedBackground = viewHolder.itemView.getBackground();
            //不是静止状态：改变view背景色
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, i);
    }

    /**
     * 移动结束
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Leaving drag mode rebinds the visible cells, which shows the add cell again and resets
        // the icon scale set on long press; the -1 report comes after that, once the list order is
        // final.
        viewHolder.itemView.setBackground(mSavedBackground);
        mAdapter.setDragging(false);

        mAdapter.setRefreshDataList();
    }


}
