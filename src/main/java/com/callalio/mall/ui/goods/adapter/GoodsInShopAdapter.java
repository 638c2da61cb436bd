/*
 * Shows a shop's goods as RecyclerView rows, each filled from the GoodsBean at its position with
 * image, title, unit, split price, monthly sales and cart count. Rows are inflated from one
 * layout, and their view fields are filled by Butterknife in the ViewHolder constructor. Two
 * optional listeners receive whole-row taps and cart-button taps with the position captured at
 * bind time. The price block appears only when UserUtil reports a login; otherwise a not-logged-in
 * text takes its place.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 商家商品适配器
 */
public class GoodsInShopAdapter extends RecyclerView.Adapter<GoodsInShopAdapter.ViewHolder> implements Serializable {
    private final Context mContext;
    /**
     * The caller's list is kept by reference and read directly by getItemCount and
     * onBindViewHolder, so changes to it appear only after the adapter is notified.
     */
    private final List<GoodsBean> mList;

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener onRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    /**
     * Read inside the click handlers when a tap happens, so a listener set after rows are bound
     * still receives taps; while it is null, taps are ignored.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    public void setOnRecyclerViewItemAddListener(OnRecyclerViewItemAddListener onRecyclerViewItemAddListener) {
        mOnRecyclerViewItemAddListener = onRecyclerViewItemAddListener;
    }

    private OnRecyclerViewItemAddListener mOnRecyclerViewItemAddListener;

    public GoodsInShopAdapter(Context context, List<GoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_item_in_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (null == holder) {
            return;
        }
        // Click handlers are reassigned on every bind because holders are recycled, and each
        // captures the position this bind was made for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemListener != null) {
                    mOnRecyclerViewItemListener.onItemClickListener(v, position);
                }
            }
        });
        holder.goodGridItemCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewItemAddListener != null) {
                    mOnRecyclerViewItemAddListener.onItemAddClickListener(v, position);
                }
            }
        });
        GoodsBean bean = mList.get(position);
        Glides.getInstance().load(mContext, bean.getIcon(), holder.goodGridItemIcon, R.drawable.default_1_1, 400, 400);
        holder.goodGridItemTitle.setText(!StringUtil.isNullOrEmpty(bean.getTitle()) ? bean.getTitle() : "");
        // A non-empty unit is shown after a slash, e.g. "kg" becomes "/kg"; a null or empty unit
        // clears the text.
        holder.tvUnit.setText(!StringUtil.isNullOrEmpty(bean.getUnitPrice()) ? "/" + bean.getUnitPrice() : "");
        // The price is split over two views, with the integer part here and the decimals after a
        // literal dot added on the next line.
        holder.goodGridItemFrontMoney.setText(NumberUtil.moneyIntegerPart(bean.getNowPrice()));
        holder.goodGridItemAfterMoney.setText("." + NumberUtil.moneyDecimals(bean.getNowPrice()));
        // Monthly sales label, e.g. sold 12 gives "月销 12件".
        holder.tvSold.setText("月销 " + bean.getSold() + "件");
        // Exactly one of the login prompt and the price block is visible, and both are set on
        // every bind so a recycled row never keeps the other state.
        if (UserUtil.isLogin() == true) {
            holder.tvNoLogin.setVisibility(View.GONE);
            holder.llPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvNoLogin.setVisibility(View.VISIBLE);
            holder.llPrice.setVisibility(View.GONE);
        }
        //设置购物车
        if (bean.getStandNum() >= 1) {
            // The badge shows only when standNum is at least 1 and cartNum is positive. For
            // example, standNum 0 with cartNum 3 hides it. Each branch sets visibility explicitly,
            // so a recycled row does not keep the previous item's badge.
            if (bean.getCartNum() > 0) {
                holder.goodGridItemCartNum.setText("" + bean.getCartNum());
                holder.goodGridItemCartNum.setVisibility(View.VISIBLE);
            } else {
                holder.goodGridItemCartNum.setVisibility(View.GONE);
            }
        } else {
            holder.goodGridItemCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-private fields let the generated binding class assign them from inside ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_grid_item_icon)
        CustomRoundAngleImageView goodGridItemIcon;
        @BindView(R.id.good_grid_item_title)
        TextView goodGridItemTitle;
        @BindView(R.id.tv_sold)
        TextView tvSold;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_no_login)
        TextView tvNoLogin;
        @BindView(R.id.good_grid_item_front_money)
        TextView goodGridItemFrontMoney;
        @BindView(R.id.good_grid_item_after_money)
        TextView goodGridItemAfterMoney;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.good_grid_item_cart_num)
        TextView goodGridItemCartNum;
        @BindView(R.id.good_grid_item_cart_btn)
        FrameLayout goodGridItemCartBtn;
        @BindView(R.id.item_good_lay)
        LinearLayout itemGoodLay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    public interface OnRecyclerViewItemAddListener {
        void onItemAddClickListener(View view, int position);
    }
}
