/*
 * Binds the third-level category rows of the add-category picker, each showing its name and
 * marking the row whose id equals chooseId, a field inherited from MyBaseQuickAdapter.
 * ShopAddClassifyRightAdapter creates one of these for each expanded row. On a click it sets
 * chooseId and calls notifyDataSetChanged, so the rows restyle around the new choice.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopAddClassifyListAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private final List<ClassifyBean> mList;
    private final Context mContext;

    public ShopAddClassifyListAdapter(Context context, List<ClassifyBean> input) {
        super(R.layout.shop_classify_add_right_content_item, input);
        this.mContext = context;
        this.mList = input;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean item) {
        holder.setText(R.id.shop_add_classify_right_content_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        // All three style calls compare the same id, so exactly the rows matching chooseId get the
        // tinted background, teal text and visible icon. With no match, every row shows white,
        // grey text and no icon.
        holder.setBackgroundColor(R.id.shop_add_classify_right_content_view, chooseId == item.getId() ? Color.parseColor("#EDFBFC") : Color.parseColor("#FFFFFF"));
        holder.setTextColor(R.id.shop_add_classify_right_content_name, Color.parseColor(chooseId == item.getId() ? "#50B3B8" : "#999999"));
        holder.setGone(R.id.shop_add_classify_right_content_icon, chooseId == item.getId() ? false : true);
    }
}
