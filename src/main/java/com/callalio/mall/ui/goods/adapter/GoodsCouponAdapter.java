/*
 * Binds one coupon row: discount amount, minimum spend, description, validity period, and either
 * the owning shop's name or a platform label.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsCouponAdapter extends MyBaseQuickAdapter<ShopCouponBean,BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<ShopCouponBean> mList;

    public GoodsCouponAdapter(Context mContext, List<ShopCouponBean> mList) {
        super(R.layout.coupon_list_item,mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCouponBean item) {

        holder.setText(R.id.coupon_item_cut_money, NumberUtil.moneyNoZero(item.getCutMoney()));
        holder.setText(R.id.coupon_item_limit_money, "满" + NumberUtil.moneyNoZero(item.getLimitMoney()) + "元可用");
        holder.setText(R.id.coupon_item_desr, !StringUtil.isNullOrEmpty(item.getDescr()) ? item.getDescr() : "");
        // A timestamp longer than nine characters keeps only its first ten, so a 19-character
        // date-time shrinks to ten characters. Shorter values are used whole, and empty ones
        // become empty text.
        String startTime = !StringUtil.isNullOrEmpty(item.getCreateTime()) ? item.getCreateTime().length() > 9 ? item.getCreateTime().substring(0, 10) : item.getCreateTime() : "";
        String end = !StringUtil.isNullOrEmpty(item.getExpireTime()) ? item.getExpireTime().length() > 9 ? item.getExpireTime().substring(0, 10) : item.getExpireTime() : "";
        // The separator and end date are added only when an end date exists. With an end but no
        // start, the text begins with the separator.
        holder.setText(R.id.coupon_item_time, startTime + (StringUtil.isNullOrEmpty(end) ? "" : "至" + end));
        // Any shop id of 1 or lower, including 0 and negatives, gets the fixed platform label
        // instead of the shop name.
        if(item.getShopId() <= 1){  //平台优惠券
            holder.setText(R.id.coupon_item_shop_name, "平台店铺");
        }else{
            holder.setText(R.id.coupon_item_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        }

    }

}
