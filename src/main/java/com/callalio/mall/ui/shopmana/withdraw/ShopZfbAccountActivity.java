/*
 * Lets the shop owner enter a zfb account code and real name, then saves them to the shop record.
 * onInitView opens a spinner and posts a load request, and handleMsg fills both fields from the
 * reply. Confirm requires both fields, disables the button and posts the save. The save reply
 * closes the screen, and a failed request enables the button again.
 */
package com.callalio.mall.ui.shopmana.withdraw;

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
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

public class ShopZfbAccountActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.shop_activity_zfb;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Opened before the load so that the 5013 reply, whether SUCCESS or FAIL, closes it.
        showProgress("");
        getShopData();
        topTitle.setTitle("绑定支付宝");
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
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                // The cast relies on SUCCESS replies carrying a NewsResponse.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5013://获取信息
                        ShopBean shopBean = GsonUtil.getObject(newsResponse.getData(), ShopBean.class);
                        if (shopBean != null) {
                            // Null or empty server values show as empty fields. If parsing returns
                            // null, nothing is changed.
                            etAccount.setText(StringUtil.isNullOrEmpty(shopBean.getZfbCode()) ? "" : shopBean.getZfbCode());
                            etName.setText(StringUtil.isNullOrEmpty(shopBean.getZfbRealName()) ? "" : shopBean.getZfbRealName());
                        }
                        break;
                    case 5091://修改店铺信息
                        hideProgress();
                        // A successful save closes the screen, leaving the button disabled.
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL://接口请求失败
                // Enables confirm again for a retry after a failed save. This also runs on a
                // failed load, where it was already clickable.
                tvConfirm.setClickable(true);
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5013://获取信息
                        break;
                    case 5091://修改店铺信息
                        break;
                }
                break;
        }
    }

    private void getShopData() {
        HashMap params = new HashMap();
        // The shop id is always sent, and userId only for a logged-in user.
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        // 5013 is passed as both codes and is the value matched on msg.arg1 in handleMsg.
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The account is checked first, then the name. Each field's hint text is shown as the
        // error message.
        if (StringUtil.isNullOrEmpty(etAccount.getText().toString())) {
            showMessage(etAccount.getHint().toString());
            return;
        }
        if (StringUtil.isNullOrEmpty(etName.getText().toString())) {
            showMessage(etName.getHint().toString());
            return;
        }
        // Blocks repeated submits until a FAIL reply enables the button again or a success
        // finishes the screen.
        tvConfirm.setClickable(false);
        showProgress("");
        saveInfo();
    }

    private void saveInfo() {
        HashMap params = new HashMap();
        params.put("id", UserUtil.getShopId());
        // Both values are sent exactly as typed, without trimming.
        params.put("zfbCode", etAccount.getText().toString());
        params.put("zfbRealName", etName.getText().toString());
        UserApi.postMethod(handler, mContext, 5091, 5091, params, Urls.SHOPALTER, (BaseActivity) mContext);
    }

}
