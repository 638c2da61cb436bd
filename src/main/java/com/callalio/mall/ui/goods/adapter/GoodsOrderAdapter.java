/*
 * Binds OrderGoodsBean rows for orders, showing image, spec, name, unit, quantity and a price that
 * can be cash, credits or both. The isMakeOrder flag is fixed at construction and switches every
 * row to a card style with margins, red price text and a separate credits layout for goods with
 * credits. When chooseId is 1, each row also shows an after-sales button whose text and colours
 * follow the bean's isReturn and status.
 */
package com.callalio.mall.ui.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderAdapter extends MyBaseQuickAdapter<OrderGoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<OrderGoodsBean> mList;
    boolean isDetail;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }


    /**
     * Only this constructor sets isMakeOrder; the two-argument one leaves it false.
     */
    public GoodsOrderAdapter(Context context, List<OrderGoodsBean> list, boolean isMakeOrder) {
        super(R.layout.order_goods_item, list);
        this.mContext = context;
        this.mList = list;
        this.isMakeOrder = isMakeOrder;
    }

    public GoodsOrderAdapter(Context context, List<OrderGoodsBean> list) {
        super(R.layout.order_goods_item, list);
        this.mContext = context;
        this.mList = list;
    }

    boolean isMakeOrder;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderGoodsBean bean) {
        View llMain = baseViewHolder.getView(R.id.ll_main_bg);
        ImageView icon = baseViewHolder.getView(R.id.order_good_item_icon);
        TextView tvTitle = baseViewHolder.getView(R.id.order_good_item_name);
        Glides.getInstance().load(mContext, bean.getImgUrl(), icon, R.drawable.default_1_1);

        // A non-empty property list is shown after the "规格：" label, and an empty one clears the
        // text.
        baseViewHolder.setText(R.id.order_good_item_stand, !StringUtil.isNullOrEmpty(bean.getPropertyNames()) ? "规格：" + bean.getPropertyNames() : "");
        baseViewHolder.setText(R.id.tv_unit, !StringUtil.isNullOrEmpty(bean.getUnitPrice()) ? "/" + bean.getUnitPrice() : "");
        baseViewHolder.setText(R.id.order_good_item_name, !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
        baseViewHolder.setText(R.id.tv_integral, NumberUtil.doubleNone(bean.getCredits()));
        baseViewHolder.setVisible(R.id.ll_integral, bean.getCredits() > 0);
        if (isMakeOrder) {
            llMain.setBackgroundResource(R.drawable.shape_white_stroke10_bg);
            // The cast holds only while ll_main_bg sits in a LinearLayout. The margins are 15dp
            // left and right, 10dp top and 0 bottom, each converted to pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llMain.getLayoutParams();
            layoutParams.setMargins(ScreenUtil.dp2px(mContext, 15), ScreenUtil.dp2px(mContext, 10), ScreenUtil.dp2px(mContext, 15), 0);
            llMain.setLayoutParams(layoutParams);
        }
        double price = bean.getPrice();
        // This overrides the setVisible call above, so a row without credits collapses the credits
        // block instead of leaving blank space.
        baseViewHolder.setGone(R.id.ll_integral, !(bean.getCredits() > 0));
        baseViewHolder.setGone(R.id.ll_price, !(price > 0));
        // The joining label between the two amounts shows only when both are positive. For
        // example, credits 100 and price 9.9 show it, while credits 0 hides it.
        baseViewHolder.setGone(R.id.tv_add_show, !(bean.getCredits() > 0) || !(price > 0));
        baseViewHolder.setText(R.id.order_good_item_money_front, NumberUtil.moneyIntegerPart(price));
        baseViewHolder.setText(R.id.order_good_item_money_after, "." + NumberUtil.moneyDecimals(price));
        baseViewHolder.setText(R.id.order_good_item_num, "x" + bean.getNum());

        baseViewHolder.setText(R.id.tv_integral_make_order, NumberUtil.doubleNone(bean.getCredits()));
        baseViewHolder.setText(R.id.tv_integral_price, NumberUtil.moneyNoZero(bean.getPrice()));
        baseViewHolder.setGone(R.id.ll_integral_price, !(bean.getPrice() > 0));
        // In make-order mode, goods with credits use ll_make_order_integral in place of ll_order.
        // Every other case uses ll_order.
        if (isMakeOrder && bean.getCredits() > 0) {
            baseViewHolder.setGone(R.id.ll_make_order_integral, false);
            baseViewHolder.setGone(R.id.ll_order, true);
        } else {
            baseViewHolder.setGone(R.id.ll_make_order_integral, true);
            baseViewHolder.setGone(R.id.ll_order, false);
        }
        if (chooseId == 1) {
            // For returned goods, status 1 to 3 reads as refund in progress, 4 and 5 as refund
            // succeeded, 6 as refund and return succeeded, 7 as failed, 8 as cancelled and 9 as
            // customer-service handling; other values set no text here.
            if (bean.getIsReturn() == 1) {
                switch (bean.getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "退款中");
                        break;
                    case 4:
                    case 5:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "退款成功");
                        break;
                    case 6:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "退款退货成功");
                        break;
                    case 7:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "退款退货失败");
                        break;
                    case 8:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "售后申请已取消");
                        break;
                    case 9:
                        baseViewHolder.setText(R.id.order_good_item_refund_btn, "客服介入");
                        break;
                }
                // Every after-sales state shares the green outlined style, while goods not
                // returned get the gray "申请售后" button.
                baseViewHolder.setTextColor(R.id.order_good_item_refund_btn, Color.parseColor("#30CB70"));
                baseViewHolder.setBackgroundResource(R.id.order_good_item_refund_btn, R.drawable.shape_theme_line_stroke_bg);
            } else {
                baseViewHolder.setText(R.id.order_good_item_refund_btn, "申请售后");
                baseViewHolder.setTextColor(R.id.order_good_item_refund_btn, Color.parseColor("#666666"));
                baseViewHolder.setBackgroundResource(R.id.order_good_item_refund_btn, R.drawable.shape_gray_line_stroke_bg);
            }
            baseViewHolder.setGone(R.id.order_good_item_left_view, true);
            baseViewHolder.setGone(R.id.order_good_item_right_view, false);
            baseViewHolder.setGone(R.id.order_good_item_refund_btn, false);
        } else {
            // When chooseId is not 1, the left view replaces the right view and the refund button
            // is hidden.
            baseViewHolder.setGone(R.id.order_good_item_left_view, false);
            baseViewHolder.setGone(R.id.order_good_item_right_view, true);
            baseViewHolder.setGone(R.id.order_good_item_refund_btn, true);

        }
        if (isMakeOrder) {
            // Red prices are set only in make-order mode. Since the mode never changes within an
            // adapter, recycled rows need no reset.
            baseViewHolder.setTextColor(R.id.order_good_item_money_front_yuan, Color.parseColor("#FF5A5A"));
            baseViewHolder.setTextColor(R.id.order_good_item_money_front, Color.parseColor("#FF5A5A"));
            baseViewHolder.setTextColor(R.id.order_good_item_money_after, Color.parseColor("#FF5A5A"));
        }
    }
}
