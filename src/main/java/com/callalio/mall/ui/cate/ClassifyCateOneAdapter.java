/*
 * Draws top-level category tiles with an icon and a name, and highlights the tile whose position
 * matches the inherited postion field. The highlight is shown by the icon's selected state and by
 * swapping which of two name text views is visible.
 */
package com.callalio.mall.ui.cate;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ClassifyCateOneAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<ClassifyBean> mList;

    public ClassifyCateOneAdapter(Context mContext, List<ClassifyBean> mList) {
        super(R.layout.classify_item_cate_top, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        ImageView knowledgeGridItemImage =  helper.getView(R.id.classify_grid_item_image);
        Glides.getInstance().load(mContext, item.getIcon(),knowledgeGridItemImage,R.drawable.default_1_1);
        // Both name views get the same text up front, so the branch below only has to toggle
        // visibility.
        helper.setText(R.id.tv_choose_done, !StringUtil.isNullOrEmpty(item.getName())?item.getName():"");
        helper.setText(R.id.tv_choose, !StringUtil.isNullOrEmpty(item.getName())?item.getName():"");
        // Compares against the absolute adapter position. For example, with postion 2 the third
        // row gets setSelected(true) and tv_choose_done, while every other row shows tv_choose.
        if (helper.getAbsoluteAdapterPosition()==postion){
            knowledgeGridItemImage.setSelected(true);
            helper.setGone(R.id.tv_choose_done,false);
            helper.setGone(R.id.tv_choose,true);
        }else {
            knowledgeGridItemImage.setSelected(false);
            helper.setGone(R.id.tv_choose_done,true);
            helper.setGone(R.id.tv_choose,false);
        }
    }

}
