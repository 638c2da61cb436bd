/*
 * Binds each UserCouponBean to a coupon_list_item row: shop icon, discount amount, spending
 * threshold, shop name, description, validity period and a status-dependent button. Text fields
 * fall back to an empty string when the bean value is null or empty, and both dates are cut to at
 * most their first 10 characters. The status switch then picks the text colors, the button text
 * and the ll_left background for statuses 1, 2 and 3.
 */
package com.callalio.mall.ui.personal.coupon.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.coupon.bean.UserCouponBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :优惠券的适配器
 */
public class CouponListAdapter extends MyBaseQuickAdapter<UserCouponBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<UserCouponBean> mList;

    /**
     * The same list reference is passed to the base adapter and also kept in mList.
     */
    public CouponListAdapter(Context context, List<UserCouponBean> list) {
        super(R.layout.coupon_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCouponBean item) {
        CustomRoundAngleImageView shopIcon = helper.getView(R.id.coupon_item_shop_icon);
        // Passes default_1_1 and the sizes 400 by 400 to Glides along with the bean's icon value.
        Glides.getInstance().load(mContext, item.getIcon(), shopIcon, R.drawable.default_1_1, 400, 400);
        helper.setText(R.id.coupon_item_cut_money, NumberUtil.moneyNoZero(item.getCutMoney()));
        // The threshold text wraps the formatted limit amount between fixed prefix and suffix
        // characters.
        helper.setText(R.id.coupon_item_limit_money, "满" + NumberUtil.moneyNoZero(item.getLimitMoney()) + "元可用");
        helper.setText(R.id.coupon_item_shop_name, StringUtil.isNullOrEmpty(item.getShopName()) ? "" : item.getShopName());
        helper.setText(R.id.coupon_item_desr, StringUtil.isNullOrEmpty(item.getDescr()) ? "" : item.getDescr());
        // A value longer than 9 characters is cut to its first 10: a 19-character timestamp keeps
        // characters 0 to 9, while a value of 9 or fewer characters is shown whole.
        String startTime = StringUtil.isNullOrEmpty(item.getCreateTime()) ? "" :
                (item.getCreateTime().length() > 9 ? item.getCreateTime().substring(0, 10) : item.getCreateTime());
        String endTime = StringUtil.isNullOrEmpty(item.getExpireTime()) ? "" :
                (item.getExpireTime().length() > 9 ? item.getExpireTime().substring(0, 10) : item.getExpireTime());
        // The separator and the end date are added only when the end date is non-empty. If the
        // start date is empty but the end date is present, the text begins with the separator.
        helper.setText(R.id.coupon_item_time, startTime + (StringUtil.isNullOrEmpty(endTime) ? "" : "至" + endTime));
        // Status 1 gets a dark shop name and a green threshold and button. Statuses 2 and 3 share
        // the gray colors and differ only in the button text and the ll_left background. Any other
        // status value leaves these views as they were.
        switch (item.getStatus()) {
            case 1:
                helper.setTextColor(R.id.coupon_item_shop_name, Color.parseColor("#333333"));
                helper.setTextColor(R.id.coupon_item_limit_money, Color.parseColor("#30CB70"));
                helper.setTextColor(R.id.coupon_item_btn, Color.parseColor("#30CB70"));
                helper.setText(R.id.coupon_item_btn, "立即使用");
                helper.setBackgroundResource(R.id.ll_left, R.drawable.coupon_bg);
                helper.setImageResource(R.id.coupon_item_tag_icon, R.drawable.coupon_bg_limit_gray);
                break;
            case 2:
                helper.setTextColor(R.id.coupon_item_shop_name, Color.parseColor("#999999"));
                helper.setTextColor(R.id.coupon_item_limit_money, Color.parseColor("#D1D3D5"));
                helper.setTextColor(R.id.coupon_item_btn, Color.parseColor("#D1D3D5"));
                helper.setText(R.id.coupon_item_btn, "已使用");
                helper.setBackgroundResource(R.id.ll_left, R.drawable.coupon_bg);
                helper.setImageResource(R.id.coupon_item_tag_icon, R.drawable.coupon_bg_limit_gray);
                break;
            case 3:
                helper.setTextColor(R.id.coupon_item_shop_name, Color.parseColor("#999999"));
                helper.setTextColor(R.id.coupon_item_limit_money, Color.parseColor("#D1D3D5"));
                helper.setTextColor(R.id.coupon_item_btn, Color.parseColor("#D1D3D5"));
                helper.setText(R.id.coupon_item_btn, "已过期");
                helper.setBackgroundResource(R.id.ll_left, R.drawable.shape_gray_stroke_bg);
                helper.setImageResource(R.id.coupon_item_tag_icon, R.drawable.coupon_bg_limit_gray);
                break;
        }
    }

}
