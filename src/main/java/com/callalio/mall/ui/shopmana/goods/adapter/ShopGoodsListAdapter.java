/*
 * Fills one row of the shop goods list from a GoodsBean: the icon, title, split price, stock and
 * sold counts and goods id, then which of six action buttons show, chosen by the goods status and
 * on-shelf flag. The list passed to the constructor is the adapter's data, so the owner changes
 * that list and then calls a notify method. Click handling for the buttons is set up by the owner.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<GoodsBean> mList;

    public ShopGoodsListAdapter(Context mContext, List<GoodsBean> mList){
        // The same list object becomes the base adapter's data, so rows follow whatever the caller
        // later adds or removes.
        super(R.layout.shop_goods_list_item,mList);
        this.mContext=mContext;
        this.mList=mList;
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ShapeableImageView mShopIcon = helper.getView(R.id.shop_goods_item_icon);
        // The icon loads at 400 by 400, with default_1_1 as the placeholder.
        Glides.getInstance().load(mContext,item.getIcon(),mShopIcon,R.drawable.default_1_1, 400,400);
        // A null or empty title shows as blank text.
        helper.setText(R.id.shop_goods_item_title,StringUtil.isNullOrEmpty(item.getTitle())?"":item.getTitle());
        helper.setText(R.id.shop_goods_item_money_front, NumberUtil.moneyIntegerPart(item.getNowPrice()));
        // The price spans two views: the integer part, then a dot plus the decimals.
        helper.setText(R.id.shop_goods_item_money_after,"."+NumberUtil.moneyDecimals(item.getNowPrice()));
        helper.setText(R.id.shop_goods_item_data,"库存 "+item.getStore()+"     已售 "+item.getSold());
        helper.setText(R.id.shop_goods_item_code,"商品编号："+item.getId());

        // setGone(id, true) hides a button and false shows it. For status 1 or 3 the visible ones
        // are two, three and six.
        switch (item.getStatus()) {
            case 1:
            case 3:
                helper.setGone(R.id.shop_goods_item_one_btn,true);
                helper.setGone(R.id.shop_goods_item_two_btn,false);
                helper.setGone(R.id.shop_goods_item_three_btn,false);
                helper.setGone(R.id.shop_goods_item_four_btn,true);
                helper.setGone(R.id.shop_goods_item_five_btn,true);
                helper.setGone(R.id.shop_goods_item_six_btn,false);
                break;
            case 2:
                helper.setGone(R.id.shop_goods_item_six_btn,false);
                // Under status 2 the on-shelf flag decides the rest: with 1 the visible buttons
                // are one, three and six; with 0 they are two, four, five and six.
                switch (item.getOnShelf()) {
                    case 1:
                        helper.setGone(R.id.shop_goods_item_one_btn,false);
                        helper.setGone(R.id.shop_goods_item_two_btn,true);
                        helper.setGone(R.id.shop_goods_item_three_btn,false);
                        helper.setGone(R.id.shop_goods_item_four_btn,true);
                        helper.setGone(R.id.shop_goods_item_five_btn,true);
                        break;
                    case 0:
                        helper.setGone(R.id.shop_goods_item_one_btn,true);
                        helper.setGone(R.id.shop_goods_item_two_btn,false);
                        helper.setGone(R.id.shop_goods_item_three_btn,true);
                        helper.setGone(R.id.shop_goods_item_four_btn,false);
                        helper.setGone(R.id.shop_goods_item_five_btn,false);
                        break;
                }
                break;
        }


    }
}
