/*
 * Binds the right-hand category list, where each row shows a second-level category name above a
 * nested three-column grid of its third-level categories. Tapping a grid cell opens
 * GoodsListActivity through UiManager.switcher with that cell's id and name, plus the shop id
 * given at construction. The grid gets a fresh layout manager and a fresh ClassifyGridAdapter on
 * every bind, and it is hidden when there are no third-level entries.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.goods.GoodsListActivity;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类
 */
public class ClassifyRightAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<ClassifyBean> mList;

    /**
     * The shop id is fixed for the adapter's lifetime and is sent with every goods-list
     * navigation.
     */
    private final int shopId;

    public ClassifyRightAdapter(Context context, List<ClassifyBean> list, int shopId) {
        super(R.layout.shop_classify_right_item, list);
        mContext = context;
        mList = list;
        this.shopId = shopId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.shop_classify_right_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (item.getThirdList() != null && item.getThirdList().size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ClassifyGridAdapter adapter = new ClassifyGridAdapter(mContext, item.getThirdList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    HashMap<String, Object> map = new HashMap<>();
                    // position indexes item.getThirdList(), the same list handed to the grid
                    // adapter, so the map entries describe the cell that was tapped.
                    map.put("categoryId", item.getThirdList().get(position).getId());
                    map.put("title", item.getThirdList().get(position).getName());
                    map.put("shopId", shopId);
                    UiManager.switcher(mContext, map, GoodsListActivity.class);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty third list sets GONE rather than INVISIBLE, so the row collapses to
            // just its name.
            recyclerView.setVisibility(View.GONE);
        }
    }

}
