/*
 * Binds one shop coupon row: the discount and threshold amounts formatted through
 * NumberUtil.moneyNoZero, the shop name, the description, a validity range and a claim-state
 * button.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺优惠卷列表
 */
public class ShopCouponListAdapter extends MyBaseQuickAdapter<ShopCouponBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<ShopCouponBean> mList;

    public ShopCouponListAdapter(Context context, List<ShopCouponBean> list) {
        super(R.layout.coupon_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponBean item) {

        helper.setText(R.id.coupon_item_cut_money, NumberUtil.moneyNoZero(item.getCutMoney()));
        // The threshold amount sits between the 满 and 元可用 labels.
        helper.setText(R.id.coupon_item_limit_money, "满" + NumberUtil.moneyNoZero(item.getLimitMoney()) + "元可用");
        helper.setText(R.id.coupon_item_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        helper.setText(R.id.coupon_item_desr, !StringUtil.isNullOrEmpty(item.getDescr()) ? item.getDescr() : "");

        // A timestamp of ten or more characters is cut to its first ten, so a 19-character string
        // keeps only 10. Shorter ones are shown whole, and null or empty ones become empty.
        String createDate = StringUtil.isNullOrEmpty(item.getCreateTime()) ? "" : item.getCreateTime().length() > 9 ? item.getCreateTime().substring(0, 10) : item.getCreateTime();
        String expireDate = StringUtil.isNullOrEmpty(item.getExpireTime()) ? "" : item.getExpireTime().length() > 9 ? item.getExpireTime().substring(0, 10) : item.getExpireTime();
        // The 至 separator and the expiry are added only when an expiry exists. A coupon with an
        // expiry but no creation time therefore shows text starting with 至.
        helper.setText(R.id.coupon_item_time, createDate + (StringUtil.isNullOrEmpty(expireDate) ? "" : "至" + expireDate));

        // isTake 1 marks a claimed coupon with the gray stroke button. Every other value,
        // including 0, shows the unclaimed label on the theme background.
        if (item.getIsTake() == 1){
            helper.setText(R.id.coupon_item_btn, "已领取");
            helper.setBackgroundResource(R.id.coupon_item_btn, R.drawable.shape_gray_stroke_bg);
        }else {
            helper.setText(R.id.coupon_item_btn, "未领取");
            helper.setBackgroundResource(R.id.coupon_item_btn, R.drawable.shape_theme_bg);
        }
    }

}
