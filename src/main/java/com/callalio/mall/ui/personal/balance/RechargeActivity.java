/*
 * Lets the user enter a top-up amount, checks it, posts a recharge-order request, and on the
 * matching success reply opens PayActivity with the order's amount and code. handleMsg deals with
 * FAIL and SUCCESS messages. Its success branch acts only for arg1 5179, the same value onClick
 * passes to UserApi.postMethod. A later PayResultEvent decides whether BalanceSuccessActivity
 * opens, and the screen finishes in either case.
 */
package com.callalio.mall.ui.personal.balance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.balance.bean.RechargeOrderBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The order parsed from the last successful recharge reply; it stays null until one arrives.
     */
    private RechargeOrderBean orderBean;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // A FAIL without obj only dismisses the progress dialog; otherwise the text of obj
                // is shown as well.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse fourRespond = (NewsResponse) msg.obj;
                // Only replies carrying arg1 5179, the value onClick uses for this request, are
                // handled. Any other SUCCESS message does nothing here.
                if (msg.arg1 == 5179) {
                    hideProgress();
                    orderBean = GsonUtil.getObject(fourRespond.getData(), RechargeOrderBean.class);
                    Map<String, Object> params = new HashMap<>();
                    params.put("payMoney", orderBean.getPayMoney());
                    params.put("payCode", orderBean.getCode());
                    params.put("jumpType", 2);
                    UiManager.switcher(mContext, params, PayActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("充值");
        topTitle.setBgColor(5, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.recharge_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click on tv_confirm to onClick through
        // RechargeActivity_ViewBinding. Until this runs, those fields are null.
        ButterKnife.bind(this);

    }

    /**
     * Delivered on the main thread, so it can start activities directly. A successful payment
     * opens BalanceSuccessActivity with jumpType 1; whatever the result, this screen then
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        if(event.isSuccess()){
            Map<String, Object> params = new HashMap<>();
            params.put("jumpType", 1);
            UiManager.switcher(mContext, params, BalanceSuccessActivity.class);
        }
        finish();

    }

    @OnClick(R.id.tv_confirm)
    public void onClick(){
        // Empty input is rejected first. Double.valueOf then checks the number: "0" or "-5" fail
        // the greater-than-zero test, "abc" throws and reaches the catch with the same message,
        // and "12.5" passes.
        if(StringUtil.isNullOrEmpty(etMoney.getText().toString())){
            showMessage("请输入充值金额");
            return;
        }

        try {
            if(Double.valueOf(etMoney.getText().toString()) <= 0){
                showMessage("充值金额应大于0");
                return;
            }
        }catch (Exception e){
            // input is not a valid number
            showMessage("充值金额应大于0");
            return;
        }

        showProgress("");
        Map<String, Object> params = new HashMap<>();
        // payMoney is sent as the text as typed, not the parsed double, so "12.50" goes out
        // unchanged.
        params.put("userId", UserUtil.getUserId());
        params.put("payMoney", etMoney.getText().toString());
        UserApi.postMethod(handler, mContext, 5179, 5179,
                params, Urls.RECHAGE_ORDER, (BaseActivity) mContext);
    }
}
