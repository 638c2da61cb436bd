/*
 * Binds the cells of one stock row's horizontal name strip, one cell per property name. It shares
 * its layout with ShopGoodsAddStandardsTitleAdapter but hides the title view and shows the name
 * view. Each cell gets the same fixed width, so when both adapters use the same displayWidth the
 * names line up under the group titles.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAddStandardsNameAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {

    private final List<String> mList;
    private final Context mContext;
    private final int displayWidth;

    public ShopGoodsAddStandardsNameAdapter(Context context, List<String> input, int displayWidth) {
        super(R.layout.shop_goods_add_standards_name_item, input);
        this.mContext = context;
        this.mList = input;
        this.displayWidth = displayWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setGone(R.id.shop_goods_add_standards_name_item_title, true);

        TextView mEditText = holder.getView(R.id.shop_goods_add_standards_name_item_name);
        RelativeLayout.LayoutParams linearWidth = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
        linearWidth.width = displayWidth;
        // Setting the layout params again after changing the width makes the view lay out at the
        // new pixel width.
        mEditText.setLayoutParams(linearWidth);

        mEditText.setText(StringUtil.isNullOrEmpty(item) ? "" : item);

    }
}
