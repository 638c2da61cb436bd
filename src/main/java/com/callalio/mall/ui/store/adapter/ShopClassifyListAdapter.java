/*
 * Binds the category chips shown inside each shop row of ShopListAdapter, one string per chip.
 * Styling depends on chooseId, a field of the MyBaseQuickAdapter base, and not on the item, so
 * every chip in one adapter gets the same look.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类列表
 */
public class ShopClassifyListAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<String> mList;

    public ShopClassifyListAdapter(Context context, List<String> list) {
        super(R.layout.shop_classify_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.shop_classify_grid_item_name, StringUtil.isNullOrEmpty(item) ? "" : item);

        // chooseId 1 gives white text on the transparency15 background. Any other value, including
        // an unset one, gives 999999 gray text with the gray stroke.
        if (chooseId == 1){
            helper.setTextColor(R.id.shop_classify_grid_item_name, Color.parseColor("#FFFFFF"));
            helper.setBackgroundResource(R.id.shop_classify_grid_item_name, R.drawable.shape_white_transparency15_bg);
        }else {
            helper.setTextColor(R.id.shop_classify_grid_item_name, Color.parseColor("#999999"));
            helper.setBackgroundResource(R.id.shop_classify_grid_item_name, R.drawable.shape_gray_classify_stroke_bg);
        }
    }

}
