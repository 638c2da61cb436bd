/*
 * Fills the row of order-status entries: each item shows an icon, a label from its path value, and
 * a count badge that is shown only when the count is positive.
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

public class PersonalOrderAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<ImageBean> mList;
    private int margins;
    private int radius;
    private int displayWidth;

    public PersonalOrderAdapter(Context context, List<ImageBean> data) {
        super(R.layout.personal_order_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivlogo = helper.getView(R.id.iv_logo);
        ivlogo.setImageResource(item.getDrawable());
        // A count of 3 shows the badge with "3"; a count of 0 or a negative count hides the badge,
        // so no "0" is ever displayed.
        if (item.getNum() > 0) {
            // Concatenating with an empty string passes text, not an int, so the count is not
            // taken for a string resource id by the int overload of setText.
            helper.setText(R.id.tv_num, ""+item.getNum());
            helper.setGone(R.id.tv_num, false);
        } else {
            // Hiding must also happen on bind, because a recycled row may still show the badge
            // from an earlier item.
            helper.setGone(R.id.tv_num, true);
        }
        // A null or empty path gives an empty label instead of leaving text from a recycled row.
        helper.setText(R.id.tv_name, StringUtil.isNullOrEmpty(item.getPath()) ? "" : item.getPath());
    }
}
