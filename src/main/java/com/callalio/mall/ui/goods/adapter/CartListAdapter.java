/*
 * Binds one cart row per shop, and each row holds a nested RecyclerView of that shop's goods. Each
 * bind sets the shop's selection icon, coupon button and free-shipping hint, then builds a fresh
 * CartGoodsAdapter over item.getGoods(). Taps in the nested list go to the single
 * OnCartGoodsClickLister as a type code, the shop's layout position and the goods position. The
 * listener is read when a tap happens, so it may be set after rows are bound; with none set, taps
 * are dropped.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.GoodsCartBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class CartListAdapter extends MyBaseQuickAdapter<GoodsCartBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<GoodsCartBean> mList;
    private OnCartGoodsClickLister mCartGoodsClickListener;


    public CartListAdapter(Context mContext, List<GoodsCartBean> mList) {
        super(R.layout.goods_cart_item, mList);
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnCartGoodsClickListener(OnCartGoodsClickLister listener) {
        mCartGoodsClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCartBean item) {
        holder.setText(R.id.good_cart_item_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        RecyclerView mRecycleView = holder.getView(R.id.recycler_view);
        if (item.isGroupSelected()) {
            holder.setImageResource(R.id.shop_all_select, R.drawable.cart_sel_icon);
        } else {
            holder.setImageResource(R.id.shop_all_select, R.drawable.cart_nol_icon);
        }
        // The coupon button is shown only when getIsHaveCoupon() is exactly 1; any other value
        // hides it.
        holder.setGone(R.id.good_cart_item_shop_coupon_btn, item.getIsHaveCoupon() != 1);    //是否有优惠券

        // This is the amount still missing for free shipping. With a limit of 99 and a group total
        // of 60 it is 39, and the hint names that gap. At a total of 99 or more it is zero or
        // negative, and the hint says the threshold is met.
        double albe = item.getFreightLimit() - item.getGroupMoney();
        if (item.getFreightLimit() > 0) {    //满额包邮
            holder.setText(R.id.good_cart_item_discount_tv, "满" + NumberUtil.moneyNoZero(item.getFreightLimit()) + "包邮 " + (albe > 0 ? "，还差" + NumberUtil.moneyNoZero(albe) + "元可享包邮" : "，已享包邮"));
            holder.setGone(R.id.good_cart_item_discount_tv, false);
        } else {
            // A limit of zero or below means no threshold, so the hint is hidden.
            holder.setGone(R.id.good_cart_item_discount_tv, true);
        }

        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on each bind with the two-argument constructor, so goods rows
        // here always use the normal, non-fail layout.
        CartGoodsAdapter goodsAdapter = new CartGoodsAdapter(mContext, item.getGoods());
        // Only these four views raise item-child clicks; other taps on a goods row reach the item
        // click listener.
        goodsAdapter.addChildClickViewIds(R.id.cart_item_add_btn, R.id.cart_item_cut_btn, R.id.good_cart_select_btn, R.id.cart_item_num);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (mCartGoodsClickListener != null) {
                    // Type 0 is a tap on the whole goods row. The shop position is read from the
                    // holder at tap time, so it follows the row if the outer list shifted after
                    // binding.
                    mCartGoodsClickListener.onCartGoodsClick(0, holder.getLayoutPosition(), position);
                }

            }
        });
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Codes 1 to 4 stand for the add, cut, select and quantity views. Any other id
                // falls through without a call.
                switch (view.getId()) {
                    case R.id.cart_item_add_btn:
                        if (mCartGoodsClickListener != null) {
                            mCartGoodsClickListener.onCartGoodsClick(1, holder.getLayoutPosition(), position);
                        }
                        break;
                    case R.id.cart_item_cut_btn:
                        if (mCartGoodsClickListener != null) {
                            mCartGoodsClickListener.onCartGoodsClick(2, holder.getLayoutPosition(), position);
                        }
                        break;
                    case R.id.good_cart_select_btn:
                        if (mCartGoodsClickListener != null) {
                            mCartGoodsClickListener.onCartGoodsClick(3, holder.getLayoutPosition(), position);
                        }
                        break;
                    case R.id.cart_item_num:
                        if (mCartGoodsClickListener != null) {
                            mCartGoodsClickListener.onCartGoodsClick(4, holder.getLayoutPosition(), position);
                        }
                        break;

                }
            }
        });

        mRecycleView.setAdapter(goodsAdapter);
    }

    /**
     * The type is 0 for a row tap or 1 to 4 for a child view, groupPosition is the shop row and
     * child is the goods row inside it.
     */
    public interface OnCartGoodsClickLister {
        void onCartGoodsClick(int type, int groupPosition, int child);
    }

}
