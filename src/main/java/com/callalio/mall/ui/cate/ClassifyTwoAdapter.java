/*
 * Renders second-level category rows with the name in two text views. A check mark is shown only
 * on the row whose position equals the inherited postion field.
 */
package com.callalio.mall.ui.cate;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ClassifyTwoAdapter extends MyBaseQuickAdapter<ClassifyBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<ClassifyBean> mList;

    public ClassifyTwoAdapter(Context mContext, List<ClassifyBean> mList) {
        super(R.layout.classify_item_home_two,mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.tv_choose, !StringUtil.isNullOrEmpty(item.getName())?item.getName():"");
        helper.setText(R.id.tv_choose_none, !StringUtil.isNullOrEmpty(item.getName())?item.getName():"");

        // setVisible false makes iv_choose INVISIBLE rather than GONE, so unselected rows keep the
        // same layout space.
        helper.setVisible(R.id.iv_choose, helper.getAbsoluteAdapterPosition()==postion);
    }

}
