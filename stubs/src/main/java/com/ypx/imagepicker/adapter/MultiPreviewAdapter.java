// Stand-in for YImagePicker's MultiPreviewAdapter (com.ypx.imagepicker.adapter, not served by any registry here): a strip of the selected
// items drawn by the presenter, the one being previewed at full opacity; items can be reordered.
package com.ypx.imagepicker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Collections;

public class MultiPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ImageItem> list;
    private final IPickerPresenter presenter;
    private ImageItem previewImageItem;

    public MultiPreviewAdapter(ArrayList<ImageItem> list, IPickerPresenter presenter) {
        this.list = list;
        this.presenter = presenter;
    }

    public void setPreviewImageItem(ImageItem item) {
        previewImageItem = item;
        notifyDataSetChanged();
    }

    /** Moves an item within the strip (and the selected list). */
    public void onItemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (60 * parent.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.leftMargin = size / 8;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItem item = list.get(position);
        holder.itemView.setAlpha(item == previewImageItem ? 1f : 0.5f);
        if (presenter != null) {
            presenter.displayImage(holder.itemView, item, holder.itemView.getLayoutParams().width, false);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
