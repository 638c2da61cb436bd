/*
 * Binds category grid cells that show an icon and a name. The icon comes either from a bundled
 * resource or from a loaded image source, depending on the item's id.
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

public class ClassifyOneAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<ClassifyBean> mList;

    public ClassifyOneAdapter(Context mContext, List<ClassifyBean> mList) {
        super(R.layout.shop_classify_grid_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        ImageView knowledgeGridItemImage =  helper.getView(R.id.classify_grid_item_image);
        // An id of 0 marks an item whose icon is a resource id from getIconInt. Any other id loads
        // getIcon through Glides, with default_1_1 as the last argument.
        if (item.getId()==0){
            knowledgeGridItemImage.setImageResource(item.getIconInt());
        }else {
            Glides.getInstance().load(mContext, item.getIcon(),knowledgeGridItemImage,R.drawable.default_1_1);
        }
        helper.setText(R.id.classify_grid_item_text, !StringUtil.isNullOrEmpty(item.getName())?item.getName():"");
    }

}
