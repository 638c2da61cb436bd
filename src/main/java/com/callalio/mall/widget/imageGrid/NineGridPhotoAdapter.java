/*
 * Adapts a list of images to a grid of square cells and appends one add cell after the photos
 * while fewer than maxNum are present. Each ViewHolder binds either the add cell or a photo cell
 * and wires the click, add, delete and long-click callbacks to the adapter's listeners. A long
 * press in edit mode switches the adapter into dragging mode, which hides the add cell on visible
 * rows, and starts a drag through the stored ItemTouchHelper. The touch callback swaps entries in
 * the same list returned by getData, then calls setDragging(false) and setRefreshDataList when the
 * drag ends.
 */
package com.callalio.mall.widget.imageGrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.callalio.mall.R;
import com.callalio.mall.model.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：新增图片可以拖动删除适配器
 */
public class NineGridPhotoAdapter extends RecyclerView.Adapter<NineGridPhotoAdapter.ViewHolder> implements Serializable {
    private final Context mContext;
    private final int size; // 水平方向数量
    private final int displayWidth; // 可用总宽度
    private final List<ImageBean> mList;
    private final int maxNum; // 最大值

    /**
     * True from a long-press drag start until clearView; onBind reads it to hide the add cell.
     */
    private boolean isDragging;
    private ItemTouchHelper helper;
    /**
     * Drawable resource id shown in the add cell. It is applied when views are created, so it has
     * to be set before the first holder is made.
     */
    private int addImage;
    private boolean mIsEditMode;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private OnRecyclerViewItemAddListener mOnRecyclerViewItemAddListener;
    private OnRecyclerViewItemDeleteListener mOnRecyclerViewItemDeleteListener;
    /**
     * Kept from onAttachedToRecyclerView so setDragging can reach the visible holders; null until
     * the adapter is attached.
     */
    private RecyclerView mRecyclerView;

    //---------------------接口和设置监听函数------------------------------------

    //条目点击回调
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    //添加图片回调
    public interface OnRecyclerViewItemAddListener {
        void onItemAddClickListener(int position);
    }

    //删除图片回调
    public interface OnRecyclerViewItemDeleteListener {
        void onItemDeleteClickListener(View view, int position);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public void setOnRecyclerViewItemAddListener(OnRecyclerViewItemAddListener onRecyclerViewItemAddListener) {
        mOnRecyclerViewItemAddListener = onRecyclerViewItemAddListener;
    }

    public void setOnRecyclerViewItemDeleteListener(OnRecyclerViewItemDeleteListener onRecyclerViewItemDeleteListener) {
        mOnRecyclerViewItemDeleteListener = onRecyclerViewItemDeleteListener;
    }


    public NineGridPhotoAdapter(Context context, List<ImageBean> list, int displayWidth, int size, int maxNum) {
        mContext = context;
        this.displayWidth = displayWidth;
        mList = list;
        this.size = size;
        this.maxNum = maxNum;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(this,view);
        viewHolder.mGridItemAdd.setImageResource(addImage);
        // Each cell is a square of displayWidth / size pixels, e.g. 1077 / 3 = 359, with integer
        // division dropping the remainder. The cast below assumes the frame's parent in the item
        // layout is a LinearLayout, or it throws ClassCastException.
        int width = displayWidth / size;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mGridItemView.getLayoutParams();

        params.width = width;
        params.height = width;
        viewHolder.mGridItemView.setLayoutParams(params);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        holder.onBind();
    }

    public void setItemTouchHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }

    public ItemTouchHelper getItemTouchHelper(){
        return helper;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public void setDragging(boolean dragging) {
        // Before attachment only the flag is stored. After attachment every visible holder is
        // rebound so the add cell is hidden or shown at once. Positions that are not laid out
        // return null and are skipped by the instanceof check.
        isDragging = dragging;
        if (mRecyclerView == null) {
            return;
        }
        for (int p = 0; p < getItemCount(); p++) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(p);
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).onBind();
            }
        }
    }

    public void setAddImage(int addImage){
        this.addImage = addImage;
    }

    public int getAddImage(){
        return addImage;
    }


    /**
     * Reports a finished drag through the add listener with position -1. That is never a valid
     * adapter position, so listeners can tell it apart from a tap on the add cell.
     */
    public void setRefreshDataList() {
        if (mOnRecyclerViewItemAddListener != null){
            mOnRecyclerViewItemAddListener.onItemAddClickListener(-1);
        }
    }

    public List<ImageBean> getData(){
        return mList;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add cell while the list is below the limit. For example, maxNum
        // 9 with 4 images gives 5 items with the add cell at 4; with 9 images there are 9 items
        // and no add cell.
        if (mList.size() < maxNum) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    public void setImageCanDrag(boolean isDrag){
        mIsEditMode = isDrag;
    }

    public boolean isAddItem(int position) {
        // True only for the last position while the list is below maxNum, which is exactly when
        // getItemCount added the extra slot.
        return position == getItemCount() - 1 && mList.size() < maxNum && mList.size() < getItemCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout mGridItemView;
        private final ImageView mGridItemIcon;
        private final ImageView mGridItemAdd;
        private final RelativeLayout mGridItemDelete;
        private final NineGridPhotoAdapter mAdapter;

        public ViewHolder(NineGridPhotoAdapter adapter, View itemView) {
            super(itemView);
            this.mAdapter = adapter;
            mGridItemView = itemView.findViewById(R.id.flaImage);
            mGridItemIcon = itemView.findViewById(R.id.iv_image);
            mGridItemAdd = itemView.findViewById(R.id.iv_image_add);
            mGridItemDelete = itemView.findViewById(R.id.iv_del);

        }

        public NineGridPhotoAdapter getAdapter(){
            return mAdapter;
        }

        /**
         * The position is read here and again inside each click handler, so callbacks report the
         * holder's current position even after drags have moved it.
         */
        public void onBind() {

                if (isAddItem(getAdapterPosition())) {
                    mGridItemIcon.setVisibility(View.GONE);
                    mGridItemDelete.setVisibility(View.GONE);
                    mGridItemAdd.setVisibility(View.VISIBLE);

                    // The add cell's whole frame is hidden while isDragging is set and shown again
                    // when dragging ends.
                    mGridItemView.setVisibility(isDragging? View.GONE : View.VISIBLE);
                } else {
                    // Rebinding after a drag resets the 1.1 lift scale applied on long press.
                    mGridItemIcon.setScaleX(1f);
                    mGridItemIcon.setScaleY(1f);
                    ImageBean imageBean = mList.get(getAdapterPosition());
                    load(mContext, imageBean.getPath(), mGridItemIcon, R.drawable.default_1_1);
                    mGridItemIcon.setVisibility(View.VISIBLE);
                    mGridItemDelete.setVisibility(View.VISIBLE);
                    mGridItemAdd.setVisibility(View.GONE);

                    mGridItemView.setVisibility(View.VISIBLE);
                }

            mGridItemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRecyclerViewItemAddListener != null) {
                        mOnRecyclerViewItemAddListener.onItemAddClickListener(getAdapterPosition());
                    }
                }
            });

            mGridItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRecyclerViewItemDeleteListener != null) {
                        mOnRecyclerViewItemDeleteListener.onItemDeleteClickListener(view, getAdapterPosition());
                    }
                }
            });

            mGridItemIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Outside edit mode the long press is still consumed, which keeps it from also
                    // firing the icon's click listener.
                    if (!mIsEditMode) {
                        return true;
                    }
                    if (helper != null) {
                        // setDragging rebinds this holder too, which resets its scale, so the 1.1
                        // lift has to be applied after that call and after startDrag.
                        setDragging(true);
                        helper.startDrag(ViewHolder.this);
                        mGridItemIcon.setScaleX(1.1f);
                        mGridItemIcon.setScaleY(1.1f);
                    }
                    return true;
                }
            });

            mGridItemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRecyclerViewItemListener != null) {
                        mOnRecyclerViewItemListener.onItemClickListener(view, getAdapterPosition());
                    }
                }
            });
        }
    }


    private void load(Context context, String url, ImageView imageView, int img) {
        RequestOptions options = new RequestOptions()
                .placeholder(img)
                .error(img)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The same drawable serves as placeholder and error image, and the disk cache stores the
        // decoded resource rather than the source data.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

}
