/*
 * Shows one stored address of the current shop: the pick-up address when the "jumpType" extra is
 * 1, and otherwise the return address. onInitView reads the extra, sets up the title bar and calls
 * getShopData, whose reply comes back through handleMsg. There it is parsed into shopBean and
 * rendered by setAddressView. setAddressView either fills the address panel or, when the needed
 * fields are missing, shows only the add button. The alter and add buttons open the matching edit
 * screen with the current shopBean, and an OperatorEvent of type 5091 triggers a fresh fetch.
 */
package com.callalio.mall.ui.shopmana.data.address;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopAddressMainActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_address_main_title)
    TextView shopAddressMainTitle;
    @BindView(R.id.shop_address_main_item_desc)
    TextView shopAddressMainItemDesc;
    @BindView(R.id.shop_address_main_user_data)
    TextView shopAddressMainUserData;
    @BindView(R.id.shop_address_main_del_btn)
    RelativeLayout shopAddressMainDelBtn;
    @BindView(R.id.shop_address_main_alter_btn)
    RelativeLayout shopAddressMainAlterBtn;
    @BindView(R.id.shop_address_main_add_btn)
    RelativeLayout shopAddressMainAddBtn;
    @BindView(R.id.shop_address_main_view)
    LinearLayout shopAddressMainView;
    /**
     * Read once in onInitView; 1 selects pick-up mode, and any other value, including the default
     * 0, selects return mode.
     */
    private int jumpType;
    /**
     * Last shop details parsed from the 5013 reply; null until the first reply has been parsed.
     */
    private ShopBean shopBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_address_main_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // On failure msg.obj carries the message text, if any, and the progress indicator is
        // hidden either way.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                //请求失败 提示
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response =
                        (NewsResponse) msg.obj;
                hideProgress();
                // arg1 carries the request code that was given to UserApi.postMethod, so 5013 here
                // is the reply to getShopData.
                switch (msg.arg1) {
                    case 5013://店铺详情
                        // If parsing yields null, setAddressView treats the shop as having no
                        // address and shows the add button.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setAddressView();
                        break;
                    case 5091:
                        showMessage("设置成功！");
                        break;
                }
                break;
        }
    }

    /**
     * 设置地址
     **/
    private void setAddressView() {
        if (shopBean == null) {
            hideProgress();
            shopAddressMainView.setVisibility(View.GONE);
            shopAddressMainAddBtn.setVisibility(View.VISIBLE);
            return;
        }

        // Pick-up mode needs both an address and a phone; the phone is checked but not displayed.
        // The title shows the pick-up name, and the user line shows the pick-up time, or only the
        // label when no time is set.
        if (jumpType == 1) {
            //自提
            if (StringUtil.isNullOrEmpty(shopBean.getPickUpAddress())||
                    StringUtil.isNullOrEmpty(shopBean.getPickUpPhone())) {
                hideProgress();
                shopAddressMainView.setVisibility(View.GONE);
                shopAddressMainAddBtn.setVisibility(View.VISIBLE);
                return;
            }
            String time;
            if (!StringUtil.isNullOrEmpty(shopBean.getPickUpTime())) {
                time = shopBean.getPickUpTime();
            } else {
                time = "";
            }

            shopAddressMainUserData.setText("自提时间：" + time);
            shopAddressMainItemDesc.setText(!StringUtil.isNullOrEmpty(shopBean.getPickUpAddress()) ? shopBean.getPickUpAddress() : "");

            String city = !StringUtil.isNullOrEmpty(shopBean.getPickUpName()) ? shopBean.getPickUpName() : "";

            shopAddressMainTitle.setText(city);


        } else {
            // Return mode treats a province id of 0 or an empty detail address as no address at
            // all.
            if (shopBean.getReturnProvinceId()==0||
                    StringUtil.isNullOrEmpty(shopBean.getReturnDetailAddress())) {
                hideProgress();
                shopAddressMainView.setVisibility(View.GONE);
                shopAddressMainAddBtn.setVisibility(View.VISIBLE);
                return;
            }


            String name = !StringUtil.isNullOrEmpty(shopBean.getReturnName()) ? shopBean.getReturnName() : "";
            String phone = !StringUtil.isNullOrEmpty(shopBean.getReturnPhone()) ? shopBean.getReturnPhone() : "";
            // Missing parts become empty strings, so a name "A" with no phone shows "A" followed
            // by two spaces.
            shopAddressMainUserData.setText(name + "  " + phone);

            shopAddressMainItemDesc.setText(!StringUtil.isNullOrEmpty(shopBean.getReturnDetailAddress()) ? shopBean.getReturnDetailAddress() : "");

            String pro = !StringUtil.isNullOrEmpty(shopBean.getReturnProvince()) ? shopBean.getReturnProvince() : "";
            String city = !StringUtil.isNullOrEmpty(shopBean.getReturnCity()) ? shopBean.getReturnCity() : "";
            String cou = !StringUtil.isNullOrEmpty(shopBean.getReturnArea()) ? shopBean.getReturnArea() : "";


            // The region parts are joined without separators; for example province "P", city "C"
            // and an empty area give "PC".
            shopAddressMainTitle.setText(pro+city+cou);
        }
        // Reached only when an address was rendered, so the panel replaces the add button.
        hideProgress();
        shopAddressMainAddBtn.setVisibility(View.GONE);
        shopAddressMainView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // Read before the title is set and before the reply is rendered, since both branch on it.
        jumpType = getIntent().getIntExtra("jumpType", 0);


        topTitle.setTitle(jumpType == 1 ? "自提地址" : "退货地址");

        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });
        getShopData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method for this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_address_main_del_btn, R.id.shop_address_main_alter_btn, R.id.shop_address_main_add_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_address_main_del_btn:
                OperationDialog dialog = new OperationDialog(mContext, "是否删除？",
                        "您是否确定要删除该收货地址?", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                    }
                });
                // The confirmation dialog is shown through XPopup; moveUpToKeyboard(false) keeps
                // it from shifting when a keyboard is open.
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();

                break;
            case R.id.shop_address_main_alter_btn:
            // Both buttons open the same editor. shopBean is still null if no reply has been
            // parsed yet, and jumpType chooses between the pick-up and return editors.
            case R.id.shop_address_main_add_btn:
                HashMap<String, Object> params = new HashMap<>();
                params.put("itemBean",shopBean);

                UiManager.switcher(mContext, params, jumpType == 1 ? ShopPickupAddressDetailsActivity.class : ShopAddressDetailsActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent messageEvent) {
        // Only type 5091 reloads the shop; threadMode MAIN delivers this method on the main
        // thread, and the reply then re-renders through handleMsg.
        if (5091 == messageEvent.getType()) {
            getShopData();
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", UserUtil.getShopId());
        // The shop id is always sent, while the user id is added only for a logged-in user.
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        // The 5013 request code is what handleMsg later matches to parse the shop details.
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }
}
