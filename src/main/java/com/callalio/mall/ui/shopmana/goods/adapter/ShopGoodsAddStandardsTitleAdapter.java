/*
 * Binds the header cells for the spec groups, one per GoodsStandBean, each showing its group's
 * name. It reuses the name-item layout of ShopGoodsAddStandardsNameAdapter, with the name view
 * hidden and the title view shown. Each cell gets the width from setDisplayWidth, so the headers
 * line up with the name cells in the stock rows.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAddStandardsTitleAdapter extends MyBaseQuickAdapter<GoodsStandBean, BaseViewHolder> implements Serializable {

    private final List<GoodsStandBean> mList;
    private final Context mContext;
    private int displayWidth;

    public ShopGoodsAddStandardsTitleAdapter(Context context, List<GoodsStandBean> input) {
        super(R.layout.shop_goods_add_standards_name_item, input);
        this.mContext = context;
        this.mList = input;
    }

    /**
     * Until this is called, displayWidth is 0, so each header cell is given a width of 0 pixels.
     */
    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsStandBean item) {
        holder.setGone(R.id.shop_goods_add_standards_name_item_name, true);

        TextView mEditText = holder.getView(R.id.shop_goods_add_standards_name_item_title);
        RelativeLayout.LayoutParams linearWidth = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
        linearWidth.width = displayWidth;
        mEditText.setLayoutParams(linearWidth);
        mEditText.setText(!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");

    }
}
