/*
 * Binds each per-shop checkout summary (SubmitDetailsBean) into one list row showing the shop
 * name, sum, item count, pay money, freight or a free-shipping label, the shortfall to the shop's
 * free-freight limit, the coupon state, an editable remark and a nested list of that shop's goods.
 * Remark edits are written back into the bound bean and also reported, with the row's current
 * layout position, to an optional listener. Rows are recycled, so the remark field's watcher is
 * kept in the view's tag and removed before the field is refilled for a new item.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.bean.SubmitDetailsBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsPayAdapter extends MyBaseQuickAdapter<SubmitDetailsBean, BaseViewHolder> implements Serializable {

    private final List<SubmitDetailsBean> mList;

    private final Context mContext;

    /**
     * Optional. When it is null, remark edits only update the bean.
     */
    private OnItemRemarkClickLister mItemRemarkClickLister;

    public void setItemRemarkClickLister(OnItemRemarkClickLister itemRemarkClickLister) {
        mItemRemarkClickLister = itemRemarkClickLister;
    }

    public GoodsPayAdapter(Context context, List<SubmitDetailsBean> list) {
        super(R.layout.goods_pay_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SubmitDetailsBean item) {
        EditText remarkEdit = holder.getView(R.id.good_pay_item_remark);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        TextView couponName = holder.getView(R.id.good_pay_coupon_name);
        TextView couponNameNone = holder.getView(R.id.good_pay_coupon_name_none);
        // 商超名称
        String shopName = !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "";
        holder.setText(R.id.good_pay_shop_name, shopName);
        // 合计
        holder.setText(R.id.goods_pay_total_money, "￥" + item.getSum());
        String shopNum = "（" + "共" + item.getTotalNum() + "件商品）";
        holder.setText(R.id.good_pay_num, shopNum + "合计:");
        holder.setText(R.id.good_pay_money, item.getPayMoney() + "");
        holder.setText(R.id.good_pay_freight_money, item.getFreight() > 0 ? "￥" + item.getFreight() : "包邮");
        // 判断包邮商超
        if (item.getShop() != null) {
            // Shortfall to free freight is the shop's limit minus the order sum. For a limit of 99
            // and a sum of 80, poor is 19.0 and the row reads "(差￥19.0即可包邮)". At zero or below,
            // the text is cleared.
            double poor = item.getShop().getFreightLimit() - item.getSum();
            holder.setText(R.id.good_pay_freight_poor, poor > 0 ? "(差￥" + poor + "即可包邮)" : "");
        } else {
            // Without shop data the text is still cleared, so a recycled row never keeps another
            // shop's hint.
            holder.setText(R.id.good_pay_freight_poor, "");
        }
        // Both coupon views are hidden first, and then exactly one of them is shown below.
        couponName.setVisibility(View.GONE);
        couponNameNone.setVisibility(View.GONE);
        // A used coupon (flag 1) shows its deduction. Otherwise the row shows either the count of
        // usable coupons or a "none available" hint.
        if (item.getIsUseCoupon() == 1) {
            couponNameNone.setText("-￥" + item.getCouponMoney());
            couponNameNone.setVisibility(View.VISIBLE);
        } else {
            if (item.getUserCoupons() != null && item.getUserCoupons().size() > 0) {
                couponName.setHint(item.getUserCoupons().size() + "张优惠券可用");
                couponName.setVisibility(View.VISIBLE);
            } else {
                couponNameNone.setHint("暂无优惠券可用");
                couponNameNone.setVisibility(View.VISIBLE);
            }
            // Clearing the text lets the hint show, and it also wipes a deduction left behind by a
            // recycled row.
            couponNameNone.setText("");
        }
        // The old watcher has to go before setText. If it stayed, refilling the field would fire
        // it and write this text into the previously bound bean.
        if (remarkEdit.getTag() instanceof TextWatcher) {
            remarkEdit.removeTextChangedListener((TextWatcher) remarkEdit.getTag());
        }
        // The text is filled while no watcher is attached, so binding itself triggers no listener
        // callback.
        remarkEdit.setText(item.getRemark());
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mItemRemarkClickLister != null) {
                    // The position is read when the edit happens rather than when the row was
                    // bound, so it stays correct after the list shifts.
                    mItemRemarkClickLister.onItemRemarkhClick(s.toString(), holder.getLayoutPosition());
                }
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    item.setRemark("");
                } else {
                    item.setRemark(s.toString());
                }
            }
        };
        remarkEdit.addTextChangedListener(mTextWatcher);
        // The tag holds the watcher so the next bind of this view can find it and detach it.
        remarkEdit.setTag(mTextWatcher);
        if (item.getOrderGoods() != null && item.getOrderGoods().size() > 0) {
            // A new layout manager and a new GoodsOrderAdapter are created on every bind of the
            // row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new GoodsOrderAdapter(mContext, item.getOrderGoods()));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public interface OnItemRemarkClickLister {
        void onItemRemarkhClick(String msg, int pos);
    }
}
