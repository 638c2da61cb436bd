/*
 * Binds one coupon row of a RecyclerView list. It fills amounts, description, validity dates and
 * usage counts from a ShopCouponBean, and shows or hides an expandable detail area from the bean's
 * open flag. It then uses chooseId to pick one of two color and button schemes. Each bind sets
 * every text the row shows, so a recycled row never keeps text from an earlier coupon. Colors and
 * buttons are reset only when chooseId is 1 or 2.
 */
package com.callalio.mall.ui.shopmana.coupon.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/************************************************************
 ** @Description: 优惠券列表adapter
 ************************************************************/
public class ShopCouponAdapter extends MyBaseQuickAdapter<ShopCouponBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<ShopCouponBean> mList;

    public ShopCouponAdapter(Context context, List<ShopCouponBean> data) {
        super(R.layout.shop_coupon_list_item,data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCouponBean item) {

        // The open flag drives both the arrow icon and whether the detail view is gone. The
        // fragment flips the flag and rebinds the row to expand or collapse it.
        holder.setImageResource(R.id.shop_coupon_item_more_icon,item.isOpen()?R.drawable.shop_coupon_up_icon:R.drawable.shop_coupon_down_icon);
        holder.setGone(R.id.shop_coupon_item_more_view,!item.isOpen());
        holder.setText(R.id.shop_coupon_item_cut_money, NumberUtil.moneyNoZero(item.getCutMoney()));
        // Minimum-spend label built from the limit amount, in the form 满X元可用.
        holder.setText(R.id.shop_coupon_item_limit_money,"满"+NumberUtil.moneyNoZero(item.getLimitMoney())+"元可用");
        // An empty or null description yields an empty string rather than a lone bullet.
        holder.setText(R.id.shop_coupon_item_desc,!StringUtil.isNullOrEmpty(item.getDescr())?"· "+item.getDescr():"");
        // The validity text runs from creation time to expiry time, and DateUtil.timeFormatTen
        // formats both ends.
        holder.setText(R.id.shop_coupon_item_time,"· 有效期"+DateUtil.timeFormatTen(item.getCreateTime())+"至"+DateUtil.timeFormatTen(item.getExpireTime()));

        // Null or empty counts show as "0", so a sparse reply still fills all three count fields.
        holder.setText(R.id.shop_coupon_item_surplus_number,!StringUtil.isNullOrEmpty(item.getSurplusNum())?item.getSurplusNum():"0");
        holder.setText(R.id.shop_coupon_item_take_number,!StringUtil.isNullOrEmpty(item.getTakeNum())?item.getTakeNum():"0");
        holder.setText(R.id.shop_coupon_item_use_number,!StringUtil.isNullOrEmpty(item.getUseNum())?item.getUseNum():"0");

        // The total gets the ￥ prefix, and a null or empty value shows as "￥0".
        holder.setText(R.id.shop_coupon_item_total_money,!StringUtil.isNullOrEmpty(item.getUseTotalMoney())?"￥"+item.getUseTotalMoney():"￥0");

        // Values other than 1 and 2 match no case, which leaves colors and button visibility as
        // the layout or an earlier bind set them.
        switch (chooseId){
            case 1:
                holder.setTextColor(R.id.shop_coupon_item_cut_money_tag, Color.parseColor("#FA5849"));
                holder.setTextColor(R.id.shop_coupon_item_cut_money, Color.parseColor("#FA5849"));

                holder.setTextColor(R.id.shop_coupon_item_limit_money, Color.parseColor("#333333"));
                holder.setTextColor(R.id.shop_coupon_item_title, Color.parseColor("#333333"));
                holder.setTextColor(R.id.shop_coupon_item_desc, Color.parseColor("#999999"));
                holder.setTextColor(R.id.shop_coupon_item_time, Color.parseColor("#999999"));

                // setGone(id, false) shows a view, so case 1 shows the discard and look buttons
                // and hides delete.
                holder.setGone(R.id.shop_coupon_item_discard_btn,false);
                holder.setGone(R.id.shop_coupon_item_look_btn,false);
                holder.setGone(R.id.shop_coupon_item_del_btn,true);
                break;
            case 2:
                holder.setTextColor(R.id.shop_coupon_item_cut_money_tag, Color.parseColor("#CCCCCC"));
                holder.setTextColor(R.id.shop_coupon_item_cut_money, Color.parseColor("#CCCCCC"));

                holder.setTextColor(R.id.shop_coupon_item_limit_money, Color.parseColor("#CCCCCC"));
                holder.setTextColor(R.id.shop_coupon_item_title, Color.parseColor("#CCCCCC"));
                holder.setTextColor(R.id.shop_coupon_item_desc, Color.parseColor("#CCCCCC"));
                holder.setTextColor(R.id.shop_coupon_item_time, Color.parseColor("#CCCCCC"));

                // Case 2 is the inverse: every text turns grey and only the delete button is
                // shown.
                holder.setGone(R.id.shop_coupon_item_discard_btn,true);
                holder.setGone(R.id.shop_coupon_item_look_btn,true);
                holder.setGone(R.id.shop_coupon_item_del_btn,false);
                break;
        }

    }

}
