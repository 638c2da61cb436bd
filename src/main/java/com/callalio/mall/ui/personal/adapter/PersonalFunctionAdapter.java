/*
 * Fills a grid or list of personal-function shortcuts: each item shows an icon from a drawable
 * resource id and a text label taken from the item's path value.
 */
package com.callalio.mall.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.ImageBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class PersonalFunctionAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<ImageBean> mList;

    public PersonalFunctionAdapter(Context context, List<ImageBean> data) {
        super(R.layout.personal_function_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivlogo = helper.getView(R.id.iv_logo);
        // getDrawable supplies a resource id, so it must name a real drawable; the image is set on
        // every bind, so recycled views are overwritten.
        ivlogo.setImageResource(item.getDrawable());
        // The path value is used as the visible label; a null or empty path shows an empty string.
        helper.setText(R.id.tv_name, StringUtil.isNullOrEmpty(item.getPath()) ? "" : item.getPath());
    }
}
