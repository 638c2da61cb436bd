/*
 * Binds the second-level category rows, each with a name, an arrow and a nested list of its
 * third-level entries. A row counts as expanded when its id equals the inherited chooseId. Only an
 * expanded row with a non-empty third list shows the nested list. Each bind builds a fresh
 * ShopAddClassifyListAdapter for the row. A click on a third-level entry highlights it there and
 * is passed out through OnRecyclerViewItemListener along with that entry.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopAddClassifyRightAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {


    private final List<ClassifyBean> mList;
    private final Context mContext;

    /**
     * Receives the clicked view and the clicked third-level bean. With no listener registered, a
     * click only updates the highlight.
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, ClassifyBean bean);
    }

    private ShopAddClassifyRightAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemListener(ShopAddClassifyRightAdapter.OnRecyclerViewItemListener onItemListener) {
        this.mOnRecyclerViewItemListener = onItemListener;
    }

    public ShopAddClassifyRightAdapter(Context context, List<ClassifyBean> input) {
        super(R.layout.shop_classify_add_right_item, input);
        this.mContext = context;
        this.mList = input;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean item) {
        holder.setText(R.id.shop_add_classify_right_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The nested list is rebuilt on each bind from the row's own third list, so a recycled
        // view does not keep the previous row's entries.
        if (item.getThirdList() != null && item.getThirdList().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ShopAddClassifyListAdapter mRecyclerAdapter = new ShopAddClassifyListAdapter(mContext, item.getThirdList());
            recyclerView.setAdapter(mRecyclerAdapter);
            mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The highlight is chosen by id, not position. notifyDataSetChanged then
                    // restyles the nested rows, so the previous choice loses its highlight.
                    mRecyclerAdapter.setChooseId(item.getThirdList().get(position).getId());
                    mRecyclerAdapter.notifyDataSetChanged();
                    if (mOnRecyclerViewItemListener != null) {
                        mOnRecyclerViewItemListener.onItemClickListener(view, item.getThirdList().get(position));
                    }
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // This block overrides the visibility set above: a collapsed row hides the list, and an
        // expanded row shows it only when it has entries. For example, a chosen row with three
        // entries shows the up arrow and the list, while a chosen row with none shows the up arrow
        // and no list.
        if (chooseId == item.getId()) {
            holder.setImageResource(R.id.shop_add_classify_right_icon, R.drawable.shop_goods_add_classify_up_icon);
            if (item.getThirdList() != null && item.getThirdList().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            holder.setImageResource(R.id.shop_add_classify_right_icon, R.drawable.shop_goods_add_classify_down_icon);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
