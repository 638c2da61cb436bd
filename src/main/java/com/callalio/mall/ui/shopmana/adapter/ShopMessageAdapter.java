/*
 * Fills one row of the shop message list for each MessageBean, picking what the row shows from the
 * push type. convert first sets the read marker and time, then hides the order, refund and goods
 * sections, and the matching case reveals exactly one of them. Types 16 and 17 fill the order
 * section, 18 and 19 the refund section, and 20 and 21 the goods review section. Any other type
 * shows only the read marker and time. Each case sets or clears every field it owns, because a
 * holder's views may be reused for a different item.
 */
package com.callalio.mall.ui.shopmana.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.message.bean.MessageBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.briretia.base.control.Glides;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopMessageAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {

    private final List<MessageBean> mList;
    private final Context mContext;


    public ShopMessageAdapter(Context context, List<MessageBean> list) {
        super(R.layout.shop_message_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ShapeableImageView mImageView = helper.getView(R.id.shop_message_item_order_icon);
        // The unread marker stays visible only when isRead is 0; any other value, such as 1, hides
        // it.
        helper.setGone(R.id.shop_message_item_read, item.getIsRead() != 0);
        // This creation time survives only for types outside 16 to 19, because those cases
        // overwrite the same view with a label.
        helper.setText(R.id.shop_message_item_time, StringUtil.isNullOrEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
        // All three sections start hidden so that a reused row cannot keep showing a section from
        // its previous item; the chosen case un-hides one.
        helper.setGone(R.id.shop_message_item_good_view, true);
        helper.setGone(R.id.shop_message_item_order_view, true);
        helper.setGone(R.id.shop_message_item_refund_view, true);
        switch (item.getPushType()) {
            case 16://买家已付款
            case 17://新订单
                // Type 17 and type 16 each write a fixed label into the time view instead of the
                // creation time.
                helper.setText(R.id.shop_message_item_time, item.getPushType() == 17 ? "新订单" : "买家已付款");
                if (item.getOrder() != null) {
                    helper.setText(R.id.shop_message_item_order_code, StringUtil.isNullOrEmpty(item.getOrder().getCode()) ? "" : item.getOrder().getCode());
                    // The pay money is appended to the currency sign as is, with no formatting.
                    helper.setText(R.id.shop_message_item_order_money, "￥" + item.getOrder().getPayMoney());
                    helper.setText(R.id.shop_message_item_order_size, "" + item.getOrder().getTotalNum() + "件");
                    // When the order has no user name, a fixed default user name is shown instead.
                    helper.setText(R.id.shop_message_item_order_user_name, StringUtil.isNullOrEmpty(item.getOrder().getUserName()) ? "青丝爱用户" : item.getOrder().getUserName());
                    // Only the first goods entry supplies the picture and name, however many goods
                    // the order holds.
                    if (item.getOrder().getOrderGoodsList() != null && item.getOrder().getOrderGoodsList().size() > 0) {
                        // The image loads with default_1_1 as the placeholder, and 500 is passed
                        // as both size arguments.
                        Glides.getInstance().load(mContext, item.getOrder().getOrderGoodsList().get(0).getImgUrl(), mImageView, R.drawable.default_1_1, 500, 500);
                        helper.setText(R.id.shop_message_item_order_name, StringUtil.isNullOrEmpty(item.getOrder().getOrderGoodsList().get(0).getName()) ? "" : item.getOrder().getOrderGoodsList().get(0).getName());
                    } else {
                        // The image is reset explicitly because the view may still hold a picture
                        // from an earlier row.
                        mImageView.setImageResource(R.drawable.default_1_1);
                        helper.setText(R.id.shop_message_item_order_name, "");
                    }
                } else {
                    // With no order attached, every order field gets an empty or zero placeholder
                    // so that no stale values remain.
                    helper.setText(R.id.shop_message_item_order_code, "");
                    helper.setText(R.id.shop_message_item_order_money, "￥0");
                    helper.setText(R.id.shop_message_item_order_size, "0件" );
                    helper.setText(R.id.shop_message_item_order_user_name,"青丝爱用户" );
                    mImageView.setImageResource(R.drawable.default_1_1);
                    helper.setText(R.id.shop_message_item_order_name, "");
                }
                // The order section becomes visible whether or not the order was null.
                helper.setGone(R.id.shop_message_item_order_view, false);
                break;
            case 18://待退款
            case 19://新退款申请
                // Type 19 and type 18 each put their own label into the time view, as the order
                // cases do.
                helper.setText(R.id.shop_message_item_time, item.getPushType() == 19 ? "新退款申请" : "待退款");
                if (item.getOrderReturn() != null) {
                    helper.setText(R.id.shop_message_item_refund_code, StringUtil.isNullOrEmpty(item.getOrderReturn().getCode()) ? "" : item.getOrderReturn().getCode());
                    helper.setText(R.id.shop_message_item_refund_money, "￥" + item.getOrderReturn().getMoney());
                    // Only return type 2 reads as return-and-refund; any other value reads as
                    // refund only.
                    helper.setText(R.id.shop_message_item_refund_type, item.getOrderReturn().getType() == 2 ? "退货退款" : "退款");
                    if (item.getOrderReturn().getOrderGoodsList() != null && item.getOrderReturn().getOrderGoodsList().size() > 0) {
                        // The first goods name is followed by "x" and the returned count, so an
                        // empty name with num 2 shows "x2".
                        helper.setText(R.id.shop_message_item_refund_name, (StringUtil.isNullOrEmpty(item.getOrderReturn().getOrderGoodsList().get(0).getName()) ? "" : item.getOrderReturn().getOrderGoodsList().get(0).getName()) + "x" + item.getOrderReturn().getNum());
                    } else {
                        helper.setText(R.id.shop_message_item_refund_name, "");
                    }
                    // The return status chooses both the title and the short status text. Statuses
                    // 4 and 6 map to the same texts, and a status outside 1 to 8 sets neither.
                    switch (item.getOrderReturn().getStatus()) {
                        case 1://待商家受理
                            helper.setText(R.id.shop_message_item_refund_title, "你有一笔新退款申请等待处理");
                            helper.setText(R.id.shop_message_item_refund_status, "待商家受理");
                            break;
                        case 2://商家已同意，等待平台处理
                            helper.setText(R.id.shop_message_item_refund_title, "商家已同意，等待平台处理");
                            helper.setText(R.id.shop_message_item_refund_status, "商家已同意");
                            break;
                        case 3://买家已发货，待商家收货
                            helper.setText(R.id.shop_message_item_refund_title, "买家已发货，等待商家收货");
                            helper.setText(R.id.shop_message_item_refund_status, "待商家收货");
                            break;
                        case 4://退款成功
                        case 6://退款成功
                            helper.setText(R.id.shop_message_item_refund_title, "退款已完成");
                            helper.setText(R.id.shop_message_item_refund_status, "退款成功");
                            break;
                        case 5://商家拒绝申请
                            helper.setText(R.id.shop_message_item_refund_title, "退款失败，商家拒绝申请");
                            helper.setText(R.id.shop_message_item_refund_status, "退款失败");
                            break;
                        case 7://退货退款被拒绝
                            helper.setText(R.id.shop_message_item_refund_title, "退货退款失败，商家拒绝申请");
                            helper.setText(R.id.shop_message_item_refund_status, "退货退款失败");
                            break;

                        case 8://已取消申请
                            helper.setText(R.id.shop_message_item_refund_title, "买家已取消申请");
                            helper.setText(R.id.shop_message_item_refund_status, "订单取消");
                            break;
                        default:
                            break;
                    }
                } else {
                    // With no return record, every refund field is cleared, and the section is
                    // still shown below.
                    helper.setText(R.id.shop_message_item_refund_code, "");
                    helper.setText(R.id.shop_message_item_refund_money, "￥0");
                    helper.setText(R.id.shop_message_item_refund_type, "");
                    helper.setText(R.id.shop_message_item_refund_name, "");
                    helper.setText(R.id.shop_message_item_refund_title, "");
                    helper.setText(R.id.shop_message_item_refund_status, "");
                }
                helper.setGone(R.id.shop_message_item_refund_view, false);
                break;
            case 20://商品上架审核通过
            case 21://商品上架审核拒绝
                // The goods section is revealed for both review outcomes, and only its texts
                // differ by type.
                helper.setGone(R.id.shop_message_item_good_view, false);
                ShapeableImageView mImageView2 = helper.getView(R.id.shop_message_item_good_icon);
                helper.setText(R.id.shop_message_item_status, "新消息");
                helper.setText(R.id.shop_message_item_good_name, "您提交的商品上架申请已通过");
                // Type 20 gets the approved texts; the only other type reaching this branch is 21,
                // which gets the rejected texts.
                if (item.getPushType() == 20) {
                    helper.setText(R.id.shop_message_item_status, "商品审核通过");
                    helper.setText(R.id.shop_message_item_good_name, "您提交的商品上架申请已通过");
                } else {
                    helper.setText(R.id.shop_message_item_status, "商品审核拒绝");
                    helper.setText(R.id.shop_message_item_good_name, "您提交的商品上架申请已拒绝");
                }
                // The goods fields and image are cleared before the optional fill, so a message
                // with no good shows blanks rather than an earlier row's data.
                helper.setText(R.id.shop_message_item_good_name_good, "");
                helper.setText(R.id.shop_message_item_good_id, "");
                helper.setText(R.id.shop_message_item_good_status, "");
                mImageView2.setImageResource(R.drawable.default_1_1);
                if (item.getGood() != null) {
                    Glides.getInstance().load(mContext, item.getGood().getIcon(), mImageView2, R.drawable.default_1_1, 500, 500);
                    helper.setText(R.id.shop_message_item_good_name_good, item.getGood().getTitle() != null ? item.getGood().getTitle() : "");
                    // The id is turned into text by appending it to an empty string.
                    helper.setText(R.id.shop_message_item_good_id, item.getGood().getId() + "");
                    // The status text defaults to the approved label. A good whose status is 3
                    // replaces it with its fail reason, or with a rejected label when the reason
                    // is null.
                    helper.setText(R.id.shop_message_item_good_status, "审核通过");
                    if (item.getGood().getStatus() == 3) {
                        //审核拒绝
                        helper.setText(R.id.shop_message_item_good_status, item.getGood().getFailReason() != null ? item.getGood().getFailReason() : "审核拒绝");
                    }
                }
                break;
            // Other push types leave all three sections hidden, so only the read marker and time
            // show.
            default:
                break;
        }
    }

}
