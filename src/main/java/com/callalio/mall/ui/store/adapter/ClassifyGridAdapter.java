/*
 * Binds one category cell of a grid: an icon image loaded through Glides from the bean's icon
 * value, with the default_1_1 drawable passed along, and the category name as text.
 * ClassifyRightAdapter builds one of these for each row's third-level categories.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class ClassifyGridAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<ClassifyBean> mList;

    public ClassifyGridAdapter(Context context, List<ClassifyBean> list) {
        super(R.layout.classify_item_home_one, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        ImageView icon = helper.getView(R.id.classify_grid_item_image);
        Glides.getInstance().load(mContext, item.getIcon(), icon, R.drawable.default_1_1);
        // A null or empty name is bound as empty text, so a recycled cell never keeps the previous
        // category's label.
        helper.setText(R.id.classify_grid_item_text, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
    }

}
