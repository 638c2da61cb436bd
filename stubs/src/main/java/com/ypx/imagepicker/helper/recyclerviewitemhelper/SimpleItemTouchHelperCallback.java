// Stand-in for YImagePicker's SimpleItemTouchHelperCallback (com.ypx.imagepicker.helper.recyclerviewitemhelper,
// not served by any registry here): long-press drag to reorder the preview strip.
package com.ypx.imagepicker.helper.recyclerviewitemhelper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.adapter.MultiPreviewAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final MultiPreviewAdapter adapter;

    public SimpleItemTouchHelperCallback(MultiPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from,
                          RecyclerView.ViewHolder to) {
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
