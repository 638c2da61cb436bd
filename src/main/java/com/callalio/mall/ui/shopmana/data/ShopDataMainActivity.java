/*
 * Shows the shop's settings screen. On start it loads the shop record into shopBean and draws
 * three on/off icons for express delivery, self pickup and points deduction. Tapping a switch
 * sends a request that flips one flag on the server. When the matching success reaches handleMsg,
 * the same flag is flipped in shopBean and the icons are redrawn, so the switches do nothing
 * useful until shopBean has loaded. The other rows open the phone, introduction or address
 * screens. Request tags 5013, 5091 and 5126 tie each call to its branch in handleMsg.
 */
package com.callalio.mall.ui.shopmana.data;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.shopmana.data.address.ShopAddressMainActivity;
import com.callalio.mall.ui.shopmana.data.address.ShopPickupAddressDetailsActivity;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopDataMainActivity extends BaseActivity {

    @BindView(R.id.shop_data_address_btn)
    LinearLayout shopDataAddressBtn;
    @BindView(R.id.shop_data_introduce_btn)
    LinearLayout shopDataIntroduceBtn;
    @BindView(R.id.shop_data_phone_btn)
    LinearLayout shopDataPhoneBtn;
    @BindView(R.id.shop_data_take_address_btn)
    LinearLayout shopDataTakeAddressBtn;

    @BindView(R.id.shop_data_integral_btn)
    RelativeLayout shopDataIntegralBtn;
    @BindView(R.id.shop_data_pickup_one_btn)
    RelativeLayout shopDataPickupOneBtn;
    @BindView(R.id.shop_data_pickup_two_btn)
    RelativeLayout shopDataPickupTwoBtn;
    @BindView(R.id.shop_data_integral_icon)
    ImageView shopDataIntegralIcon;
    @BindView(R.id.shop_data_pickup_one_icon)
    ImageView shopDataPickupOneIcon;
    @BindView(R.id.shop_data_pickup_two_icon)
    ImageView shopDataPickupTwoIcon;

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    /**
     * Latest shop record from the 5013 reply, null until that reply arrives. Each switch handler
     * checks it before use, and each flag counts as on only when it equals 1.
     */
    private ShopBean shopBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; the view fields are null
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_data_main_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Stays visible until the first 5013 reply or any failure hides it in handleMsg.
        showProgress("");

        topTitle.setTitle("店铺信息");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Starts the load that fills shopBean.
        getShopData();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.shop_data_introduce_btn, R.id.shop_data_integral_btn, R.id.shop_data_phone_btn,
            R.id.shop_data_take_address_btn, R.id.shop_data_address_btn,
            R.id.shop_data_pickup_one_btn, R.id.shop_data_pickup_two_btn
    })
    public void onClick(View v) {
        // Used only by the branches that open another screen, which read it as intent extras such
        // as itemBean and jumpType.
        HashMap<String, Object> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.shop_data_integral_btn://使用积分抵扣
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }
                showProgress("");
                // Only sends the inverted points flag; the local copy changes when the 5091
                // success arrives.
                setAlterShopData();
                break;
            case R.id.shop_data_phone_btn://客服电话
                // Passes the current record, which can still be null here because this branch does
                // not check it; ShopDataPhoneActivity also reloads the shop itself.
                params.put("itemBean", shopBean);
                UiManager.switcher(mContext, params, ShopDataPhoneActivity.class);
                break;
            case R.id.shop_data_introduce_btn://店铺简介
                params.put("itemBean", shopBean);
                UiManager.switcher(mContext, params, ShopIntroduceActivity.class);
                break;
            case R.id.shop_data_pickup_one_btn://邮寄配送
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }
                // With pickup off and express on, express is the only method left, so turning it
                // off is refused locally and no request is sent.
                if (shopBean.getIsPickUp() == 0 && shopBean.getIsExpress() == 1) {
                    showMessage("需至少支持一种配送方式");
                    return;
                }
                showProgress("");
                setAlterShopExpress(1);
                break;
            case R.id.shop_data_pickup_two_btn://自取配送
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }
                // The mirror case: pickup is the only method on, so it cannot be switched off.
                if (shopBean.getIsExpress() == 0 && shopBean.getIsPickUp() == 1) {
                    showMessage("需至少支持一种配送方式");
                    return;
                }

                // Turning pickup on requires an address. With isPickUp 0 and no pickUpAddress, the
                // user is sent to ShopPickupAddressDetailsActivity with jumpType 1 instead of
                // sending the request.
                if (shopBean.getIsPickUp() == 0 && StringUtil.isNullOrEmpty(shopBean.getPickUpAddress())) {
                    params.put("jumpType", 1);
                    UiManager.switcher(mContext, params, ShopPickupAddressDetailsActivity.class);
                    showMessage("请先完善自提信息！");
                    return;
                }
                showProgress("");
                setAlterShopExpress(2);
                break;
            case R.id.shop_data_take_address_btn://自取地址
                // Opens the same address list as the row below, but adds jumpType 1.
                params.put("jumpType", 1);
                UiManager.switcher(mContext, params, ShopAddressMainActivity.class);
                break;
            case R.id.shop_data_address_btn://我的地址
                UiManager.switcher(mContext, ShopAddressMainActivity.class);
                break;
        }
    }


    /*******************************【网络请求】**********************************/

    /**
     * 获取店铺信息
     */
    private void getShopData() {
        HashMap<String, Object> params = new HashMap<>();
        // userId is added only for a logged-in user; the shop id is always sent.
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * 修改店铺信息(积分抵扣)
     */
    private void setAlterShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", shopBean.getId());//店铺id
        // Sends the opposite of the current value: 1 becomes 0, and anything else becomes 1.
        params.put("isIntegralDeduction", shopBean.getIsIntegralDeduction() == 1 ? 0 : 1);//积分抵扣
        UserApi.postMethod(handler, mContext, 5091, 5091, params, Urls.SHOPALTER, (BaseActivity) mContext);
    }

    /**
     * 修改店铺开关
     */
    private void setAlterShopExpress(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", shopBean.getId());//店铺id
        //type=1快递，type=2自提

        params.put("type", type);
        switch (type) {
            case 1:
                params.put("isExpress", shopBean.getIsExpress() == 1 ? 0 : 1);//快递
                break;
            case 2:
                params.put("isPickUp", shopBean.getIsPickUp() == 1 ? 0 : 1);//自提
                break;
        }
        // Tagged 5126, with type as the second code. The 5126 branch of handleMsg uses arg2 to
        // pick which local flag to flip.
        UserApi.postMethod(handler, mContext, 5126, type, params, Urls.SHOPEXPRESSALTER, (BaseActivity) mContext);
    }

    /**
     * An OperatorEvent of type 5126, handled on the main thread, refetches the shop so shopBean
     * and the icons follow the server state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5126:
                getShopData();
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                // Every failed request ends here, whichever call it was. The indicator is hidden
                // and the local flags are left unchanged.
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            case HandlerCode.SUCCESS://请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5013://获取店铺信息
                        // Replaces shopBean as a whole. If parsing yields null, setUseIntegralView
                        // returns early and the icons keep their last state.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setUseIntegralView();
                        hideProgress();
                        break;
                    case 5091://修改积分抵扣
                        // The server accepted the inverted value, so the same inversion is applied
                        // locally instead of refetching.
                        if (shopBean != null)
                            shopBean.setIsIntegralDeduction(shopBean.getIsIntegralDeduction() == 1 ? 0 : 1);
                        showMessage("设置成功！");
                        setUseIntegralView();
                        hideProgress();
                        break;
                    case 5126://修改配送开关，arg2为开关类型
                        if (shopBean != null) {
                            // arg2 is the type given to setAlterShopExpress: 1 flips isExpress, 2
                            // flips isPickUp, and any other value changes nothing.
                            switch (msg.arg2) {
                                case 1:
                                    shopBean.setIsExpress(shopBean.getIsExpress() == 1 ? 0 : 1);
                                    break;
                                case 2:
                                    shopBean.setIsPickUp(shopBean.getIsPickUp() == 1 ? 0 : 1);
                                    break;
                            }
                        }
                        showMessage("设置成功！");
                        setUseIntegralView();
                        hideProgress();
                        break;
                }
                break;
        }
    }

    /**
     * Redraws all three icons from shopBean: the open icon for a flag equal to 1, the closed one
     * otherwise. Runs after each successful load or switch change.
     */
    private void setUseIntegralView(){
        if (shopBean == null)
            return;
        shopDataPickupOneIcon.setImageResource(shopBean.getIsExpress() == 1 ? R.drawable.goods_pay_open_icon : R.drawable.goods_pay_close_icon);
        shopDataPickupTwoIcon.setImageResource(shopBean.getIsPickUp() == 1 ? R.drawable.goods_pay_open_icon : R.drawable.goods_pay_close_icon);
        shopDataIntegralIcon.setImageResource(shopBean.getIsIntegralDeduction() == 1 ? R.drawable.goods_pay_open_icon : R.drawable.goods_pay_close_icon);
    }
}
