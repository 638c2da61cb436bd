/*
 * Shows the result screen after an order is paid and sends the user onward from it. Intent extras
 * read in onInitView choose between store-payment and home-delivery wording and decide where the
 * two buttons lead. onViewClicked then uses the same jumpType, itemId and shopId values to pick
 * the next activity, and it finishes this one.
 */
package com.callalio.mall.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.store.StoreEvaluateActivity;
import com.callalio.mall.ui.store.pay.StoreOrderListActivity;
import com.callalio.mall.utils.ActivityCollector;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

public class GoodsPaySuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.good_success_back_btn)
    TextView goodSuccessBackBtn;
    @BindView(R.id.good_success_order_btn)
    TextView goodSuccessOrderBtn;
    @BindView(R.id.pay_success_title)
    TextView paySuccessTitle;
    @BindView(R.id.pay_success_content)
    TextView paySuccessContent;

    private int jumpType;            //1-到店支付跳过来的，0-到家跳过来的
    /**
     * This order or item id is forwarded to the next screen. It is 0 when the extra is absent.
     */
    private int itemId;
    private double payMoney;         //到店的
    private int shopId;

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_pay_success_activity;
    }

    @Override
    protected void handleMsg(Message pMessage) {
        super.handleMsg(pMessage);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Any jumpType other than 1 is treated as the home-delivery case everywhere in this class,
        // including the default 0 when the extra is missing.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        shopId = getIntent().getIntExtra("shopId", 0);

        topTitle.setTitle("提交结果");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // With jumpType 1 and payMoney 25.5, the content line is the paid-amount text followed by
        // NumberUtil.money(25.5). In every other case a fixed pointer to the order list is shown
        // and payMoney is not used.
        paySuccessTitle.setText(jumpType == 1 ? "支付成功！" : "订单支付成功! ");
        paySuccessContent.setText(jumpType == 1 ? ("您已成功支付￥" + NumberUtil.money(payMoney)) : "详情请在‘个人中心-我的订单’查看");

        goodSuccessOrderBtn.setText(jumpType == 1 ? "评价商家" : "查看订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.good_success_back_btn, R.id.good_success_order_btn})
    public void onViewClicked(View view) {
        HashMap<String, Object> hashMap;
        switch (view.getId()) {
            case R.id.good_success_back_btn:
                // Store payments go to the store order list and leave earlier screens open. The
                // other branch clears the other tracked activities before opening TabsActivity.
                if (jumpType == 1) {
                    UiManager.switcher(mContext, StoreOrderListActivity.class);
                    finish();
                } else {
                    // 关闭除此Activity之外的所有Activity
                    ActivityCollector.finishOtherActivity(GoodsPaySuccessActivity.class.getName());
                    UiManager.switcher(mContext, TabsActivity.class);
                    finish();
                }
                break;
            case R.id.good_success_order_btn:
                hashMap = new HashMap<>();
                hashMap.put("itemId", itemId);
                // shopId is added only for the store evaluation screen, so the order details
                // screen receives itemId alone.
                if (jumpType == 1)
                    hashMap.put("shopId", shopId);
                UiManager.switcher(mContext, hashMap, jumpType == 1 ? StoreEvaluateActivity.class : OrderDetailsActivity.class);
                finish();
                break;
        }
    }
}
