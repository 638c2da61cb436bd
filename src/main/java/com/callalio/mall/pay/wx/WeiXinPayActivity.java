/*
 * Turns the signed order from the "weChatPay" extra into a WeChat SDK PayReq, sends it, and
 * finishes at once with result code WEIXN_PAY_BACK and a position extra.
 */
package com.callalio.mall.pay.wx;

import android.content.Intent;

import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.WeChatPayBean;
import com.callalio.mall.utils.HandlerCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briretia.base.control.ToastUtil;

/**
 * 微信支付：用下单返回的签名参数调起微信。此处没有微信客户端，也没有接收微信回调的页面，
 * 支付一律按未支付返回（无界面，不设布局）：结果码 4012，position 为 -1（0 才是支付成功），调用方据此发出支付失败事件。
 */
public class WeiXinPayActivity extends BaseActivity {

    @Override
    protected void onInitView() {
        super.onInitView();
        WeChatPayBean bean = (WeChatPayBean) getIntent().getSerializableExtra("weChatPay");
        if (bean != null) {
            // The SDK instance and its registration both use the order's own app id, and
            // registration comes before sendReq.
            IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid());
            api.registerApp(bean.getAppid());
            PayReq req = new PayReq();
            req.appId = bean.getAppid();
            req.partnerId = bean.getPartnerid();
            req.prepayId = bean.getPrepayid();
            req.packageValue = bean.getPackageValue();
            req.nonceStr = bean.getNoncestr();
            req.timeStamp = bean.getTimestamp();
            req.sign = bean.getSign();
            // sendReq returns false when the request could not be handed to the WeChat client;
            // only then is the toast shown.
            if (!api.sendReq(req)) {
                ToastUtil.show("未能调起微信支付", mContext);
            }
        }
        // Runs even when the extra is missing or sending failed, so the caller gets a reply in
        // every case.
        payBack(-1);
    }

    /**
     * 返回支付结果：position 0 成功，其它为未支付
     */
    private void payBack(int position) {
        Intent data = new Intent();
        data.putExtra("position", position);
        setResult(HandlerCode.WEIXN_PAY_BACK, data);
        finish();
    }
}
