/*
 * Lets the user view and change the shop's freight value. onInitView shows a progress indicator,
 * then fills the edit field from a ShopBean passed in the intent or asks the server for the shop.
 * onClick checks the input, disables the save button and posts the new freight. Server replies
 * come back through handleMsg, which sorts them by request code: 5013 fills the field, 5091
 * reports success and closes the screen. The shopBean field links the two paths, and it must be
 * set before a save is allowed.
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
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

/**
 * 运费设置
 */

public class ShopFreightActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_freight_et)
    EditText shopFreightEt;
    @BindView(R.id.shop_freight_btn)
    TextView shopFreightBtn;

    /**
     * Set from the intent extra or from the 5013 reply; while it is null, onClick refuses to save.
     */
    private ShopBean shopBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL: {
                hideProgress();
                // Re-enables the button that onClick disabled, so the user can retry after a
                // failed request.
                shopFreightBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                int requestCode = msg.arg1;
                break;
            }
            case HandlerCode.SUCCESS: {
                NewsResponse response = (NewsResponse) msg.obj;
                int requestCode = msg.arg1;
                // Dispatches on arg1, compared against the codes 5013 and 5091 that getShopData
                // and setAlterShopData pass to UserApi.postMethod.
                switch (requestCode) {
                    case 5013:
                        // Replaces shopBean with the parsed reply and refreshes the field;
                        // setShopView also hides the progress shown in onInitView.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                    case 5091:
                        showMessage("设置成功！");
                        // The button is not re-enabled here, because the screen closes on a
                        // successful save.
                        finish();
                        break;
                }
                break;
            }
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Hidden later by setShopView or by the FAIL branch, whichever path the load takes.
        showProgress("");
        shopBean = (ShopBean) getIntent().getSerializableExtra("itemBean");
        topTitle.setTitle("运费设置");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Skips the network fetch when the caller already supplied the shop.
        if (shopBean != null) {
            setShopView();
        } else {
            getShopData();
        }
    }

    /**
     * 显示 商店信息
     */
    private void setShopView() {
        // Even when the 5013 reply parses to null, the progress indicator must still end.
        if (shopBean == null) {
            hideProgress();
            return;
        }
        // A negative freight leaves the field empty so its hint shows; for example 0 displays "0"
        // and -1 displays "".
        shopFreightEt.setText(shopBean.getFreight() >= 0 ? shopBean.getFreight() + "" : "");
        hideProgress();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_freight_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through ShopFreightActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.shop_freight_btn)
    public void onClick() {
        if (shopBean == null) {
            showMessage("未获取到店铺相关信息！");
            return;
        }
        // Blank or whitespace-only input is rejected, and the field's hint text becomes the
        // message.
        if (StringUtil.isNullOrEmpty(shopFreightEt.getText().toString().trim())) {
            showMessage(shopFreightEt.getHint().toString());
            return;
        }
        showProgress("");
        // Blocks a second submission while the request is pending; the FAIL branch turns it back
        // on.
        shopFreightBtn.setClickable(false);
        setAlterShopData();
    }

    /**
     * 获取店铺
     */
    private void getShopData() {
        HashMap params = new HashMap<>();
        // The shop id comes from UserUtil, and userId is added only for a logged-in user.
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013,
                params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * 修改店铺
     */
    private void setAlterShopData() {
        HashMap params = new HashMap<>();
        params.put("id", shopBean.getId());
        // Sends the untrimmed field text, although the check in onClick used the trimmed value.
        params.put("freight", shopFreightEt.getText().toString());
        UserApi.postMethod(handler, mContext, 5091, 5091,
                params, Urls.SHOPALTER, (BaseActivity) mContext);
    }

}
