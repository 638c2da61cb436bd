/*
 * Renders search results in either a list style or a grid style from one item layout, chosen by
 * the type passed at construction. Each item shows its title, or an empty string when the title is
 * null or empty.
 */
package com.callalio.mall.ui.auxiliary.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.NewsBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：搜索适配类
 */
public class SearchAdapter extends MyBaseQuickAdapter<NewsBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<NewsBean> mList;
    private final int type;

    public SearchAdapter(Context mContext, List<NewsBean> mList, int type) {
        super(R.layout.search_list_item,mList);
        this.mContext = mContext;
        this.type = type;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // Type 2 shows search_list_item_name and search_line_lay and hides the grid name. Any
        // other value, such as 1, does the reverse.
        if (type == 2) {
            helper.setText(R.id.search_list_item_name, !StringUtil.isNullOrEmpty(item.getTitle())?item.getTitle():"");
            helper.setGone(R.id.search_grid_item_name,true);
            helper.setGone(R.id.search_line_lay,false);
        } else {
            helper.setText(R.id.search_grid_item_name, !StringUtil.isNullOrEmpty(item.getTitle())?item.getTitle():"");
            helper.setGone(R.id.search_line_lay,true);
            helper.setGone(R.id.search_grid_item_name,false);
        }
    }

}
