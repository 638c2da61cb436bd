/*
 * Fills each row of the integral rank list from a RankUserBean: a round avatar with a default
 * header fallback, a rank number, a nickname and the gained credits.
 */
package com.callalio.mall.ui.integral;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.briretia.base.control.Glides;

import java.io.Serializable;
import java.util.List;

public class IntegralRankAdapter extends MyBaseQuickAdapter<RankUserBean, BaseViewHolder> implements Serializable {

    private List<RankUserBean> mList;
    private Context mContext;

    public IntegralRankAdapter(Context context, List<RankUserBean> data) {
        super(R.layout.integral_item_rank, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        Glides.getInstance().loadCircle(mContext, item.getHeader(), ivLogo, R.drawable.default_header, 200, 200);
        // The rank is the absolute adapter position plus 4. Position 0 shows "4", which follows
        // the three separate top slots bound in the rank activity.
        helper.setText(R.id.tv_number, (helper.getAbsoluteAdapterPosition() + 4) + "");
        // A null nickname is shown as an empty string instead of being passed through.
        helper.setText(R.id.tv_nickname, item.getNickName() != null ? item.getNickName() : "");
        helper.setText(R.id.tv_credits, item.getGainCredits());
    }
}
