/*
 * Binds goods cards in a category list: icon, title, unit, label line, shop name and a price split
 * into whole and fractional parts. The shop row and the price block depend on item data and on the
 * login state from UserUtil. Login is read on every bind, so a change appears only once rows are
 * rebound.
 */
package com.callalio.mall.ui.cate;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodInCateAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<GoodsBean> mList;

    public GoodInCateAdapter(Context mContext, List<GoodsBean> mList) {
        super(R.layout.goods_item_in_cate,mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView DropImage = helper.getView(R.id.good_grid_item_icon);
        Glides.getInstance().load(mContext, item.getIcon(), DropImage,R.drawable.default_1_1);
        helper.setText(R.id.good_grid_item_title, item.getTitle()!=null?item.getTitle():"");
        // A unit such as kg is shown as /kg, and a null or empty unit gives an empty text.
        helper.setText(R.id.tv_unit, !StringUtil.isNullOrEmpty(item.getUnitPrice())?"/"+item.getUnitPrice():"");
        String str="";
        if (item.getGoodLabelList()!=null && item.getGoodLabelList().size()>0){
            // Each label name is followed by a space, so labels A and B give "A B " with a
            // trailing space. A null or empty list leaves the text empty.
            for (GoodsBean.GoodLabelListBean labelBean:item.getGoodLabelList()) {
                  str+=labelBean.getName()+" ";
            }
        }
        helper.setText(R.id.tv_hint,str==null?"":str);

        helper.setText(R.id.tv_shop_name, item.getShopName()!=null?item.getShopName():"");

        // The price is drawn in two views, the second prefixed with a dot. If the helpers return
        // 12 and 50, the card reads 12.50.
        helper.setText(R.id.good_grid_item_front_money, NumberUtil.moneyIntegerPart(item.getNowPrice()));
        helper.setText(R.id.good_grid_item_after_money, "."+NumberUtil.moneyDecimals(item.getNowPrice()));

        helper.setVisible(R.id.ll_shop, item.getShopId()>0);

        // Logged-in users see ll_price with tv_no_login hidden; logged-out users get the reverse.
        if (UserUtil.isLogin()){
            helper.setGone(R.id.ll_price,false);
            helper.setGone(R.id.tv_no_login,true);
        }else {
            helper.setGone(R.id.ll_price,true);
            helper.setGone(R.id.tv_no_login,false);
        }
    }

}
