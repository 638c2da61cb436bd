/*
 * Edits one shop phone number, chosen by jumpType from the intent. It shows the number from the
 * passed ShopBean at once, then reloads the shop (tag 5013) and shows the fresh value. With
 * jumpType 0, Save sends the text as customerServicePhone (tag 5091) and closes on success. With
 * jumpType 1, nothing is sent and the text goes back to the caller under data with RESULT_OK. The
 * freight part of the shared layout is hidden.
 */
package com.callalio.mall.ui.shopmana.data;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class ShopDataPhoneActivity extends BaseActivity {

    @BindView(R.id.shop_freight_btn)
    TextView shopFreightBtn;

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.shop_freight_view)
    LinearLayout shopFreightView;
    @BindView(R.id.shop_freight_et)
    EditText shopFreightEt;
    @BindView(R.id.shop_phone_view)
    LinearLayout shopPhoneView;
    @BindView(R.id.shop_phone_et)
    EditText shopPhoneEt;
    @BindView(R.id.shop_phone_title)
    TextView shopPhoneTitle;

    private ShopBean shopBean;
    private int jumpType = 0;//跳转类型：0客服电话，1联系电话（结果返回上一页）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_freight_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        showProgress("");

        // Either extra may be absent: shopBean then stays null until the reload answers, and
        // jumpType defaults to 0.
        shopBean = (ShopBean) getIntent().getSerializableExtra("itemBean");
        jumpType = getIntent().getIntExtra("jumpType", 0);

        shopFreightView.setVisibility(View.GONE);
        shopPhoneView.setVisibility(View.VISIBLE);
        topTitle.setTitle(jumpType == 0 ? "客服电话" : "联系电话");
        shopPhoneTitle.setText(jumpType == 0 ? "客服电话" : "联系电话");
        shopPhoneEt.setHint(jumpType == 0 ? "请输入客服电话" : "请输入联系电话");

        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Shows the passed value without waiting; the reload below overwrites it when it answers.
        if (shopBean != null)
            setShopView();
        getShopData();


    }

    private void setShopView() {
        // A null record still hides the progress indicator, so the screen is not left blocked.
        if (shopBean == null) {
            hideProgress();
            return;
        }

        // jumpType 1 shows phone, otherwise customerServicePhone. A null or empty value leaves the
        // field empty so the hint appears.
        shopPhoneEt.setText(jumpType == 1 ? StringUtil.isNullOrEmpty(shopBean.getPhone()) ? "" : shopBean.getPhone() :
                StringUtil.isNullOrEmpty(shopBean.getCustomerServicePhone()) ? "" : shopBean.getCustomerServicePhone());
        hideProgress();
    }


    @OnClick(R.id.shop_freight_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_freight_btn://保存
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }

                // Blank or spaces-only input is refused, and the hint doubles as the message, for
                // example "请输入客服电话".
                if (StringUtil.isNullOrEmpty(shopPhoneEt.getText().toString().trim())) {
                    showMessage(shopPhoneEt.getHint().toString());
                    return;
                }

                // Returns the untrimmed text and closes without calling the server.
                if (jumpType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", shopPhoneEt.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }

                showProgress("");
                // Disabled while the save is in flight so a second tap cannot resend it. Failure
                // re-enables it, and success closes the screen.
                shopFreightBtn.setClickable(false);
                setAlterShopData();
                break;
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * 修改店铺信息(客服电话)
     */
    private void setAlterShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", shopBean.getId());//店铺id
        // Sends the text as typed, without the trim used in the blank check.
        params.put("customerServicePhone", shopPhoneEt.getText().toString());//客服电话
        UserApi.postMethod(handler, mContext, 5091, 5091, params, Urls.SHOPALTER, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                hideProgress();
                // Re-enables Save after any failure, including a failed 5013 load.
                shopFreightBtn.setClickable(true);
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            case HandlerCode.SUCCESS://请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5013://获取店铺信息
                        // The fresh record replaces the one from the intent and is written into
                        // the field, discarding anything typed before it arrived.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                    case 5091://修改店铺信息
                        showMessage("设置成功！");
                        finish();
                        break;
                }
                break;
        }
    }
}
