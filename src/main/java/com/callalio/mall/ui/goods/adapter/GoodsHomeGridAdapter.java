/*
 * Shows goods as a three-column strip of square icons with titles. The constructor fixes one icon
 * size from the screen width. onCreateViewHolder applies that size to each new cell, and
 * onBindViewHolder loads the icon and title for a position. Taps reach an optional listener with
 * that position.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;

import java.io.Serializable;
import java.util.List;

public class GoodsHomeGridAdapter extends RecyclerView.Adapter<GoodsHomeGridAdapter.ViewHolder> implements Serializable {
    /**
     * Held by reference, so changes made by the caller show up once the adapter is notified.
     */
    private final List<GoodsBean> mList;
    private final Context mContext;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private final int displayWidth;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    public GoodsHomeGridAdapter(Context context, List<GoodsBean> list) {
        this.mContext = context;
        this.mList = list;
        // For a 1080 px screen where 64 dp converts to 192 px, each icon is (1080 − 192) / 3 = 296
        // px square; integer division drops remainders.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 64)) / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_home_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Only the icon is sized, not the whole cell. The cast requires the icon's parent in
        // goods_home_item to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.goodsHomeItemIcon.getLayoutParams();
        params.width = displayWidth;
        params.height = displayWidth;
        holder.goodsHomeItemIcon.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder == null) return;
        // Replaces any listener from an earlier bind of this recycled view and reports the
        // position captured in this call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRecyclerViewItemListener != null) {
                    mOnRecyclerViewItemListener.onItemClickListener(view, position);
                }
            }
        });
        GoodsBean itemBean = mList.get(position);

        Glides.getInstance().load(mContext, itemBean.getIcon(), holder.goodsHomeItemIcon, R.drawable.default_1_1,400 , 400);
        // An empty string is set for a missing title so a recycled cell does not keep the previous
        // item's text.
        holder.goodsHomeItemTitle.setText(!StringUtil.isNullOrEmpty(itemBean.getTitle()) ? itemBean.getTitle() : "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An inner holder whose fields ButterKnife.bind fills from the item view while the holder is
     * being constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_home_item_icon)
        CustomRoundAngleImageView goodsHomeItemIcon;
        @BindView(R.id.goods_home_item_title)
        TextView goodsHomeItemTitle;
        @BindView(R.id.goods_home_item_lay)
        LinearLayout goodsHomeItemLay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; when unset, taps on a cell are ignored.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }
}
