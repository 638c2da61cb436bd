/*
 * Binds one cart product row: image, title, optional unit suffix, a price split across two text
 * views, spec label, quantity and selection icon. CartListAdapter creates it as the inner adapter
 * for each shop's goods list, and rows are bound through the convert callback. The isFail flag is
 * fixed at construction. When set, it switches every row to a layout with the fail button shown
 * and the select button and quantity editor hidden.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.CartGoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class CartGoodsAdapter extends MyBaseQuickAdapter<CartGoodsBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CartGoodsBean> mList;
    /**
     * Set only by the three-argument constructor; false keeps the normal cart layout.
     */
    private boolean isFail = false;

    public CartGoodsAdapter(Context mContext, List<CartGoodsBean> mList) {
        super(R.layout.goods_cart_goods_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    public CartGoodsAdapter(Context mContext, List<CartGoodsBean> mList, boolean isFail) {
        super(R.layout.goods_cart_goods_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.isFail = isFail;
    }


    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageView imgIcon = helper.getView(R.id.good_cart_item_goods_icon);
        TextView textNumber = helper.getView(R.id.cart_item_num);
        Glides.getInstance().load(mContext, item.getIcon(), imgIcon, R.drawable.default_1_1);
        helper.setText(R.id.cart_item_goods_title, !StringUtil.isNullOrEmpty(item.getTitle()) ? item.getTitle() : "");
        // A non-empty unit is shown with a leading slash; otherwise the view is cleared, so a
        // recycled row keeps no old text.
        helper.setText(R.id.tv_unit, !StringUtil.isNullOrEmpty(item.getUnitPrice())? "/"+item.getUnitPrice() :"");
        helper.setText(R.id.cart_item_goods_money_front, NumberUtil.moneyIntegerPart(item.getPrice()));
        // The price spans two text views. This one gets a literal "." in front of the
        // NumberUtil.moneyDecimals result.
        helper.setText(R.id.cart_item_goods_money_after, "." + NumberUtil.moneyDecimals(item.getPrice()));
        helper.setText(R.id.cart_list_aplace, !StringUtil.isNullOrEmpty(item.getPropertyName()) ? "规格：" + item.getPropertyName() : "");
        // Appending an empty string passes a String, so the text overload of setText is used for
        // the count.
        helper.setText(R.id.cart_item_num, item.getNum() + "");

        if (item.isChildSelected()) {
            helper.setImageResource(R.id.good_cart_select_img, R.drawable.cart_sel_icon);
        } else {
            helper.setImageResource(R.id.good_cart_select_img, R.drawable.cart_nol_icon);
        }

        // Only the fail case touches visibility. Since isFail is the same for every row of one
        // adapter, rows never need switching back.
        if(isFail){
            helper.setGone(R.id.good_cart_select_btn_fail, false);
            helper.setGone(R.id.good_cart_select_btn, true);
            helper.setGone(R.id.ll_number_edit, true);
        }
    }
}
