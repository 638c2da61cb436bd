/*
 * Shows one shop's details: logo, name, description, address, phone and a list of category names.
 * onInitView sets up the title bar and list, then sends a single request keyed by the "itemId"
 * extra. handleMsg stores the reply in shopBean and setShopView renders it. The map and phone
 * buttons read that same shopBean and refuse with a toast while it is missing. The phone path runs
 * a confirm dialog, then a CALL_PHONE permission request, then opens the dialer.
 */
package com.callalio.mall.ui.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.adapter.ShopClassifyListAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.SearchSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.decoration.SpecLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺详情
 */
public class ShopDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_logo_icon)
    ImageView shopLogoIcon;
    @BindView(R.id.shop_details_name)
    TextView shopDetailsName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_details_btn)
    TextView shopDetailsBtn;
    @BindView(R.id.shop_details_desc)
    TextView shopDetailsDesc;
    @BindView(R.id.shop_details_address)
    TextView shopDetailsAddress;
    @BindView(R.id.shop_details_map_btn)
    LinearLayout shopDetailsMapBtn;
    @BindView(R.id.shop_details_phone)
    TextView shopDetailsPhone;
    @BindView(R.id.shop_details_phone_btn)
    LinearLayout shopDetailsPhoneBtn;
    //店铺列表展示分类
    private final List<String> mList = new ArrayList<>();
    /**
     * The adapter shares mList, so setShopView fills that list and notifies the adapter rather
     * than creating a new one.
     */
    private ShopClassifyListAdapter mRecyclerAdapter;
    /**
     * Shop id from the intent, defaulting to 0; sent as "id" in the detail request and passed on
     * when browsing the shop.
     */
    private int itemId;
    private int jumpType;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5013:
                        // Replaces any earlier shop data and renders it at once; a null result is
                        // handled inside setShopView.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Progress is shown before the request is sent; handleMsg hides it on both success and
        // failure.
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setTitle("店铺详情");
        // The browse button is hidden, while the map and phone buttons are shown.
        shopDetailsBtn.setVisibility(View.GONE);
        shopDetailsMapBtn.setVisibility(View.VISIBLE);
        shopDetailsPhoneBtn.setVisibility(View.VISIBLE);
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
        mRecyclerView.setLayoutManager(new SpecLayoutManager());
        // Category names are laid out by SpecLayoutManager with spacing from
        // SearchSpaceItemDecoration.
        mRecyclerView.addItemDecoration(new SearchSpaceItemDecoration(mContext));
        mRecyclerAdapter = new ShopClassifyListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        getShopData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.shop_details_btn, R.id.shop_details_map_btn, R.id.shop_details_phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case is reachable only if shopDetailsBtn is made visible, since onInitView
            // hides it.
            case R.id.shop_details_btn:
                //浏览店铺
                HashMap<String, Object> param = new HashMap<>();
                param.put("itemId", itemId);
                UiManager.switcher(mContext, param, ShopHomePageActivity.class);
                break;
            case R.id.shop_details_map_btn:
                // shopBean stays null until the detail reply arrives, so a tap made earlier only
                // gets a toast.
                if (shopBean == null) {
                    ToastUtil.show("未获取到店铺信息！", mContext);
                    return;
                }
                // Either coordinate equal to exactly 0 counts as missing, so a shop at latitude
                // 30.5 and longitude 0 is refused as well.
                if (shopBean.getLongitude() == 0d || shopBean.getLatitude() == 0d) {
                    ToastUtil.show("未获取到店铺经纬度！", mContext);
                    return;
                }
                // Latitude is passed before longitude.
                jumpNavigation(shopBean.getName(), shopBean.getLatitude(), shopBean.getLongitude());
                break;
            case R.id.shop_details_phone_btn:
                //设置弹框
                OperationDialog contactDialog = new OperationDialog(mContext, "是否要拨打电话联系商家？", "", "取消", "立即拨打", 0);
                //确定
                contactDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setPermissionCheck();
                    }
                });
                // moveUpToKeyboard(false) keeps the popup from moving when the soft keyboard is
                // open.
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(contactDialog).show();
                break;
        }
    }

    //拨打电话权限申请
    private void setPermissionCheck() {
        // Requests CALL_PHONE at runtime; the granted branch dials, and the denied branch only
        // shows a toast.
        AndPermission.with(ShopDetailsActivity.this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    //允许权限
                    if (shopBean != null && !StringUtil.isNullOrEmpty(shopBean.getPhone())) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent phoneIntent = new Intent("android.intent.action.DIAL");
                        phoneIntent.setData(Uri.parse("tel:" + shopBean.getPhone()));
                        startActivity(phoneIntent);
                    } else {
                        ToastUtil.show("未获取到客服电话信息", mContext);
                    }
                })
                .onDenied(permissions -> {
                    //拒绝权限
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                })
                .start();
    }

    /**
     * Set only by the 5013 reply; null until then, which the map and phone handlers check.
     */
    private ShopBean shopBean;

    private void setShopView() {
        // Cleared before the null check, so stale names never stay in the list.
        mList.clear();
        if (shopBean == null) return;
        Glides.getInstance().load(mContext, shopBean.getIcon(), shopLogoIcon, R.drawable.default_1_1);
        // Missing text fields show as empty strings rather than the previous shop's values.
        shopDetailsName.setText(!StringUtil.isNullOrEmpty(shopBean.getName()) ? shopBean.getName() : "");
        shopDetailsDesc.setText(!StringUtil.isNullOrEmpty(shopBean.getDescr()) ? shopBean.getDescr() : "");
        shopDetailsAddress.setText(!StringUtil.isNullOrEmpty(shopBean.getAddress()) ? shopBean.getAddress() : "");
        shopDetailsPhone.setText(!StringUtil.isNullOrEmpty(shopBean.getPhone()) ? shopBean.getPhone() : "");

        if (!StringUtil.isNullOrEmpty(shopBean.getCategoryNames())) {
            // Example: "Food,Drinks" becomes two entries. String.split drops trailing empty parts,
            // so "Food," also gives one entry, but ",Food" keeps an empty first one.
            String[] nameArr = shopBean.getCategoryNames().split(",");
            mList.addAll(Arrays.asList(nameArr));
            mRecyclerAdapter.notifyDataSetChanged();
        }
        // With no names the list is hidden; the adapter is only notified when names were added.
        if (mList != null && mList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    private void getShopData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", itemId);
        // userId is added only for a logged-in user; guests send just the shop id.
        if (UserUtil.isLogin()) {
            param.put("userId", UserUtil.getUserId());
        }
        // 5013 is passed twice; handleMsg matches only on arg1 == 5013.
        UserApi.postMethod(handler, mContext, 5013, 5013, param, Urls.SHOPLOOK, (BaseActivity) mContext);
    }
}
