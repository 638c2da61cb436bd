/*
 * Fills a list of help entries: each row shows its title, and the divider is hidden on the last
 * row.
 */
package com.callalio.mall.ui.personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.bean.HelpBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class HelpListAdapter extends MyBaseQuickAdapter<HelpBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<HelpBean> mList;

    public HelpListAdapter(Context context, List<HelpBean> data) {
        super(R.layout.help_list_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        // A null or empty title is shown as an empty string, so a recycled row never keeps old
        // text.
        helper.setText(R.id.help_item_title, StringUtil.isNullOrEmpty(item.getTitle()) ? "" : item.getTitle());
        // The divider is hidden only when the row position equals the last index; with 5 items,
        // position 4 hides it and positions 0 to 3 show it.
        helper.setGone(R.id.help_item_view, mList.size() - 1 == helper.getLayoutPosition());
    }
}
