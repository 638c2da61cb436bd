/*
 * Binds company names to the left-hand list of a logistics picker and marks the row whose layout
 * position equals chooseId as selected, with a visible icon and white background; every other row
 * gets a light grey background and no icon.
 */
package com.callalio.mall.ui.popwindow.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class LogisticsLeftAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<String> mList;

    public LogisticsLeftAdapter(Context context, List<String> list) {
        super(R.layout.logistics_company_left_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String  item) {
        // A null or empty name is shown as blank text.
        helper.setText(R.id.logistics_item_left_name, StringUtil.isNullOrEmpty(item) ? "" : item);

        if (chooseId  == helper.getLayoutPosition()) {
            helper.setVisible(R.id.logistics_item_left_icon, true);
            helper.setBackgroundColor(R.id.logistics_item_left_lay, Color.WHITE);
        }else{
            // Made invisible rather than gone, so the icon keeps its space and the row text does
            // not shift between states.
            helper.setVisible(R.id.logistics_item_left_icon, false);
            helper.setBackgroundColor(R.id.logistics_item_left_lay, Color.parseColor("#F8F8F8"));
        }
    }

}
