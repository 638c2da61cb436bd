/*
 * Shows the goods of an order being submitted as compact rows through MyBaseQuickAdapter with the
 * order_goods_item_make layout. Each row gets only the bean's image and quantity. The context is
 * kept for image loading.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.briretia.base.control.Glides;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单商品适配器
 */
public class GoodsOrderMakeAdapter extends MyBaseQuickAdapter<OrderGoodsBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<OrderGoodsBean> mList;

    public GoodsOrderMakeAdapter(Context context, List<OrderGoodsBean> list) {
        super(R.layout.order_goods_item_make, list);
        this.mContext = context;
        this.mList = list;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderGoodsBean bean) {
        ImageView icon = baseViewHolder.getView(R.id.order_good_item_icon);
        Glides.getInstance().load(mContext, bean.getImgUrl(), icon, R.drawable.default_1_1);

        // The quantity is prefixed with "x", e.g. num 3 gives "x3".
        baseViewHolder.setText(R.id.order_good_item_num, "x" + bean.getNum());
    }
}
