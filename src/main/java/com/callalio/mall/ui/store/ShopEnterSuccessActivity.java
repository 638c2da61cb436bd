/*
 * Shows the result of a shop-entry application and lets the user leave or apply again. onInitView
 * reads itemId and jumpType from the intent. Unless itemId is empty and jumpType is 1, it posts a
 * detail request with code 5013 and leaves the progress indicator showing; otherwise it shows a
 * fixed "submitted" screen. handleMsg receives the reply, parses it into shopBean and calls
 * setShopView, which picks the icon, title, description and button text by status. The button
 * handler also reads shopBean to decide whether to reopen the data-entry screen.
 */
package com.callalio.mall.ui.store;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

/**
 * 入驻
 */
public class ShopEnterSuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.balance_success_title)
    TextView balanceSuccessTitle;
    @BindView(R.id.balance_success_btn)
    TextView balanceSuccessBtn;
    @BindView(R.id.balance_success_desc)
    TextView balanceSuccessDesc;
    @BindView(R.id.balance_success_logo)
    ImageView balanceSuccessLogo;

    /**
     * Shop id taken from the intent and sent as the request's id parameter.
     */
    private String itemId;
    /**
     * Stays null until a 5013 reply is parsed; while it is null, the button only closes the
     * screen.
     */
    private ShopBean shopBean;
    /**
     * Defaults to 0 when the extra is absent; the request is skipped only when this is 1 and
     * itemId is empty.
     */
    private int jumpType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance_success;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse object;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                object = (NewsResponse) msg.obj;
                // Only replies tagged 5013, the same code getShopData passes to postMethod, are
                // parsed here.
                if (msg.arg1 == 5013) {
                    shopBean = GsonUtil.getObject(object.getData(), ShopBean.class);
                    setShopView();
                }
                break;
            // On failure shopBean stays null, so the screen keeps the texts it had and the button
            // just closes it.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        itemId = getIntent().getStringExtra("itemId");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setTitle("提交结果");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        balanceSuccessBtn.setText("返回");
        // Example: an empty itemId with jumpType 1 shows the static screen, while an empty itemId
        // with jumpType 0, or any non-empty itemId, loads the shop.
        if (!StringUtil.isNullOrEmpty(itemId) || (jumpType != 1)) {
            getShopData();
        } else {
            // No request is made here, so the loading indicator has to be closed
            hideProgress();
            balanceSuccessLogo.setImageResource(R.drawable.shop_enter_one_icon);
            balanceSuccessTitle.setText("提交成功!");
            balanceSuccessDesc.setText("您已提交资料信息，等待平台审核...");
            balanceSuccessBtn.setText("返回");
        }
    }

    private void setShopView() {
        // A null bean leaves the initial texts in place and only closes the indicator.
        if (shopBean == null) {
            hideProgress();
            return;
        }
        // A status other than 1, 2 or 3 changes nothing on screen.
        switch (shopBean.getStatus()) {
            case 1: //等待审核
                balanceSuccessLogo.setImageResource(R.mipmap.shop_checking);
                balanceSuccessTitle.setText("提交成功!");
                balanceSuccessDesc.setText("入驻申请已提交，等待审核....");
                balanceSuccessBtn.setText("返回");
                break;
            case 3: //审核失败
                String str = "失败原因：" + shopBean.getFailReason();
                SpannableString spanStr = new SpannableString(str + "您可以选择重新认证提交申请。");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA5849"));
                // Only the failure prefix and the reason are red. With the reason "AB", str has 7
                // characters, so characters 0 to 6 are coloured and the advice after them keeps
                // the default colour.
                spanStr.setSpan(foregroundColorSpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                balanceSuccessLogo.setImageResource(R.drawable.shop_enter_two_icon);
                balanceSuccessTitle.setText("审核失败!");
                balanceSuccessDesc.setText(spanStr);
                // This label goes with status 3, which the click handler turns into reopening the
                // data-entry screen.
                balanceSuccessBtn.setText("重新认证");
                break;
            case 2: //审核成功
                balanceSuccessLogo.setImageResource(R.drawable.pay_success_icon);
                balanceSuccessTitle.setText("审核通过! ");
                balanceSuccessDesc.setText("您提交的认证已通过平台审核，稍后客服将联系您，请您保持电话畅通！");
                balanceSuccessBtn.setText("返回");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the button; those fields are
        // null before this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.balance_success_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance_success_btn:
                // With no shop data (request skipped, failed or unparsed) there is nothing to
                // retry, so the screen only closes.
                if (shopBean == null) {
                    finish();
                    return;
                }
                if (shopBean.getStatus() == 3) {
                    // A failed review opens ShopEnterDataActivity; the finish that follows keeps
                    // Back from returning to this result screen.
                    UiManager.switcher(mContext, ShopEnterDataActivity.class);
                }
                finish();
                break;
        }
    }

    /**
     * 获取店铺详情
     */
    private void getShopData() {
        HashMap parameterMap = new HashMap<>();
        parameterMap.put("id", itemId);
        // userId is added only for a logged-in user; otherwise the map carries just id.
        if (UserUtil.isLogin()) {
            parameterMap.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013,
                parameterMap, Urls.SHOPLOOK, (BaseActivity) mContext);
    }
}
