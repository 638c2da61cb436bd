/*
 * Binds each string to a row of a confirmation list, showing it as the row title and hiding the
 * row's separator view on the final row only.
 */
package com.callalio.mall.ui.popwindow.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class ConfirmListAdapter extends MyBaseQuickAdapter<String, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<String> mList;

    public ConfirmListAdapter(Context context, List<String> list) {
        super(R.layout.confirm_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String  item) {
        helper.setText(R.id.confirm_item_title, item);
        // With three items, position 2 equals size minus one, so only that row's separator is
        // gone; every earlier row keeps it.
        helper.setGone(R.id.confirm_item_view, helper.getLayoutPosition() == mList.size() - 1);
    }
}
