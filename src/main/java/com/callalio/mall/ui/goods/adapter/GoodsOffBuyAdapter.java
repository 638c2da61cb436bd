/*
 * Renders GoodsBean rows through MyBaseQuickAdapter's convert callback, showing image, title, unit
 * and a price split into integer and decimal parts. Each row shows a selected or unselected icon
 * from the bean's childSelected flag. An edit flag swaps the select button and the rl_no_edit
 * area.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsOffBuyAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> mList;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Read only while a row is being converted, so rows already on screen change only after they
     * are rebound.
     */
    private boolean isEdit;

    public GoodsOffBuyAdapter(Context context, List<GoodsBean> list) {
        super(R.layout.goods_buy_goods_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean bean) {
        ImageView icon = baseViewHolder.getView(R.id.good_cart_item_goods_icon);
        Glides.getInstance().load(mContext, bean.getIcon(), icon, R.drawable.default_1_1);

        baseViewHolder.setText(R.id.tv_unit, !StringUtil.isNullOrEmpty(bean.getUnitPrice()) ? "/" + bean.getUnitPrice() : "");
        baseViewHolder.setText(R.id.cart_item_goods_title, !StringUtil.isNullOrEmpty(bean.getTitle()) ? bean.getTitle() : "");
        baseViewHolder.setText(R.id.cart_item_goods_money_front, NumberUtil.moneyIntegerPart(bean.getNowPrice()));
        baseViewHolder.setText(R.id.cart_item_goods_money_after, "." + NumberUtil.moneyDecimals(bean.getNowPrice()));

        // The icon reflects the bean's own flag, so selection state lives in the data and survives
        // view recycling.
        if (bean.isChildSelected() == true) {
            baseViewHolder.setImageResource(R.id.good_cart_select_img, R.drawable.cart_sel_icon);
        } else {
            baseViewHolder.setImageResource(R.id.good_cart_select_img, R.drawable.cart_nol_icon);
        }

        // With edit on, the select button is shown and rl_no_edit is gone; with edit off, the
        // reverse.
        baseViewHolder.setGone(R.id.good_cart_select_btn, !isEdit);
        baseViewHolder.setGone(R.id.rl_no_edit, isEdit);
    }
}
