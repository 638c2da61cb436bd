/*
 * Binds one shop row: icon, name, address, a distance label and a nested list of category chips
 * built from a comma-separated string. It also sets a check icon and a button area whose
 * visibility depends on edit mode and chooseId. The isAlter flag from setAlterView is read on each
 * bind, and the nested RecyclerView gets a new SpecLayoutManager and a new ShopClassifyListAdapter
 * every time.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.widget.tablayout.SearchSpaceItemDecoration;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.decoration.SpecLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商铺列表
 */
public class ShopListAdapter extends MyBaseQuickAdapter<ShopBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<ShopBean> mList;

    private boolean isAlter = false; //是否可编辑

    public ShopListAdapter(Context context, List<ShopBean> list) {
        super(R.layout.shop_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        CustomRoundAngleImageView icon = helper.getView(R.id.item_shop_list_icon);
        // The icon is loaded through Glides, with 400 and 400 passed beside the default_1_1
        // drawable.
        Glides.getInstance().load(mContext, item.getIcon(), icon, R.drawable.default_1_1, 400, 400);

        helper.setText(R.id.item_shop_list_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        helper.setText(R.id.item_shop_list_address, !StringUtil.isNullOrEmpty(item.getAddress()) ? item.getAddress() : "");

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new SpecLayoutManager());
        // Held views are recycled together with their decorations, so a SearchSpaceItemDecoration
        // is added only when none is attached. Adding one on every bind would stack the spacing
        // each time a row is reused.
        if (recyclerView.getItemDecorationCount() > 0) {
            if (recyclerView.getItemDecorationAt(0) == null) {
                recyclerView.addItemDecoration(new SearchSpaceItemDecoration(mContext));
            }
        } else {
            recyclerView.addItemDecoration(new SearchSpaceItemDecoration(mContext));
        }

        // Distance is divided by 1000.0 and given a km suffix, so 2500 is formatted as
        // moneyNoZero(2.5) followed by km. A zero or negative distance shows empty text.
        helper.setText(R.id.item_shop_list_distance, item.getDistance() > 0 ? NumberUtil.moneyNoZero(item.getDistance() / 1000.0) + "km" : "");

        if (!StringUtil.isNullOrEmpty(item.getCategoryNames())) {
            List<String> categoryList = new ArrayList<>();
            // categoryNames is split on commas into one chip per piece, so "A,B,C" yields three
            // chips.
            categoryList.addAll(Arrays.asList(item.getCategoryNames().split(",")));
            if (categoryList.size() > 0) {
                ShopClassifyListAdapter adapter = new ShopClassifyListAdapter(mContext, categoryList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    }
                });
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        helper.setImageResource(R.id.item_shop_list_check_icon, item.isCheck() ? R.drawable.login_icon_sel : R.drawable.login_icon_nol);
        // The check icon appears only in edit mode, and the button area is hidden when chooseId is
        // 1.
        helper.setGone(R.id.item_shop_list_check_icon, !isAlter);
        helper.setGone(R.id.item_shop_list_btn_lay, chooseId == 1);

    }

    /**
     * Only stores the flag. Rows already on screen change only when they are bound again.
     */
    public void setAlterView(boolean alter) {
        isAlter = alter;
    }
}
