/*
 * Binds the left-hand category column, where each row's look is chosen from the bean's status
 * code. Every bind first resets the text colour and hides the view_left marker, then the status
 * branch adds its own styling, so a recycled row never carries over an earlier item's highlight.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class ClassifyLeftAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<ClassifyBean> mList;

    public ClassifyLeftAdapter(Context context, List<ClassifyBean> list) {
        super(R.layout.shop_classify_left_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.shop_classify_left_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        helper.setTextColor(R.id.shop_classify_left_name, mContext.getResources().getColor(R.color.txt_666666));
        helper.setVisible(R.id.view_left, false);
        // Status 1 is the highlighted row: accent text, a white background and a visible view_left
        // marker. For example, a row at status 3 keeps the gray 666666 text and the hidden marker,
        // and gets only the bottom-stroke background.
        if (item.getStatus() == 1){
            helper.setTextColor(R.id.shop_classify_left_name, mContext.getResources().getColor(R.color.colorAccent));
            helper.setBackgroundColor(R.id.shop_classify_left_name, Color.parseColor("#FFFFFF"));
            helper.setVisible(R.id.view_left, true);
        }
        else if (item.getStatus() == 2){
            helper.setBackgroundResource(R.id.shop_classify_left_name, R.drawable.shape_classify_top_stroke_bg);
        }
        else if (item.getStatus() == 3){
            helper.setBackgroundResource(R.id.shop_classify_left_name, R.drawable.shape_classify_bottom_stroke_bg);
        }
        else if (item.getStatus() == 4){
            helper.setBackgroundResource(R.id.shop_classify_left_name, R.drawable.shape_classify_right_stroke_bg);
        }
        else {
            helper.setBackgroundColor(R.id.shop_classify_left_name, Color.parseColor("#F7F7F7"));
        }
    }

}
