/*
 * Screen for creating a new delivery address or editing an existing one, which arrives as a
 * serialized AddressBean extra. The location comes from a map screen opened after a
 * location-permission check, and its result returns through an EventBus subscriber that fills the
 * region names and text fields. Saving validates the form, disables the save button and posts the
 * fields. Replies come back as handler messages, and handleMsg dispatches them on arg1, the
 * request code each call passes. A three-wheel region picker is fed by dataTo, which nests flat
 * province, city and area lists by father id.
 */
package com.callalio.mall.ui.personal.address;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.callalio.mall.AppApplication;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.CityBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.PermissionsDialog;
import com.callalio.mall.utils.AmapLocationUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import searchdemo.ChooseAddrEvent;
import searchdemo.MapMainActivity;

public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.address_add_name_et)
    EditText addressAddNameEt;
    @BindView(R.id.address_add_phone_et)
    EditText addressAddPhoneEt;
    @BindView(R.id.address_add_site_btn)
    LinearLayout addressAddSiteBtn;
    @BindView(R.id.address_add_site_tv)
    TextView addressAddSiteTv;
    @BindView(R.id.address_add_desr_et)
    EditText addressAddDesrEt;
    @BindView(R.id.address_add_default_img)
    ImageView addressAddDefaultImg;
    @BindView(R.id.address_add_default_btn)
    RelativeLayout addressAddDefaultBtn;
    @BindView(R.id.address_add_btn)
    TextView addressAddBtn;
    @BindView(R.id.address_delete_btn)
    TextView addressDeleteBtn;
    /**
     * Null means a new address. Non-null means editing: the delete button is shown, and upData
     * sends this bean's id and isDef.
     */
    private AddressBean addressBean;
    private UserBean userBean;

    /**
     * Filled as decimal strings only by onEvent from the chosen map point.
     */
    private String longitude;
    private String latitude;
    /**
     * Set only in onEvent and sent by upData. They stay null until a map pick arrives, including
     * when an existing address is opened for editing.
     */
    String provinceName;
    String cityName;
    String areaName;

    /**
     * While true, a successful dataTo opens the picker. showPickerView resets it once it has data
     * to show.
     */
    private boolean isShowCity = false;//是否显示城市列表
    /**
     * These three nested lists are kept parallel. cityList.get(i) holds the cities of
     * provinceList.get(i), and areaList.get(i).get(j) holds the areas of cityList.get(i).get(j).
     * The picker's wheel indexes rely on this.
     */
    private final List<CityBean> provinceList = new ArrayList<>();//所有省List
    private final List<ArrayList<CityBean>> cityList = new ArrayList<>();//所有市List
    private final List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();//所有区List
    /**
     * Flat lists, one per level, as the server returned them. handleMsg appends to them, getCity
     * skips its request for a level whose list is already non-empty, and dataTo nests them.
     */
    private final List<CityBean> listProvinceAll = new ArrayList<>();
    private final List<CityBean> listCityAll = new ArrayList<>();
    private final List<CityBean> listAreaAll = new ArrayList<>();
    /**
     * A new picker is built on each showPickerView call. Its own listeners use this field to
     * dismiss it or return the selection.
     */
    private OptionsPickerView pvOptionsLocation;
    private String addressName;

    @Override
    protected int getLayoutResource() {
        return R.layout.address_add_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:// 网络请求失败
                addressAddBtn.setClickable(true);
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:// 网络请求成功
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // 5001 is the code getUserInfo passes.
                    case 5001://获取用户详情 成功
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 5023://地址更新成功
                        // Broadcasts an OperatorEvent with the same code to subscribers,
                        // re-enables the button and closes the screen. The delete branch below
                        // does the same with 5024.
                        EventBus.getDefault().post(new OperatorEvent(5023));
                        ToastUtil.show("操作成功", mContext);
                        addressAddBtn.setClickable(true);
                        finish();
                        break;
                    case 5024://地址删除成功
                        EventBus.getDefault().post(new OperatorEvent(5024));
                        ToastUtil.show("操作成功", mContext);
                        addressAddBtn.setClickable(true);
                        finish();
                        break;
                    case 5025://获取省
                        // Each level's reply only appends. dataTo runs after each reply but builds
                        // nothing until all three flat lists are non-empty, so the replies may
                        // arrive in any order.
                        List<CityBean> listPro = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listPro != null && listPro.size() > 0) {
                            listProvinceAll.addAll(listPro);
                        }
                        dataTo();
                        break;
                    case 5026://获取市
                        List<CityBean> listCit = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listCit != null && listCit.size() > 0) {
                            listCityAll.addAll(listCit);
                        }
                        dataTo();
                        break;
                    case 5027://获取区
                        hideProgress();
                        List<CityBean> listAre = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listAre != null && listAre.size() > 0) {
                            listAreaAll.addAll(listAre);
                        }
                        dataTo();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        topTitle.setTitle("新增收货地址");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The delete button appears only for an existing address. onViewClicked also returns early
        // when addressBean is null.
        if (addressBean != null) {
            addressDeleteBtn.setVisibility(View.VISIBLE);
            setAddressView();
        } else {
            addressDeleteBtn.setVisibility(View.GONE);
        }
        getUserInfo();

    }

    /**
     * A null or empty field becomes "". addressName keeps the region text so later code can reuse
     * it.
     */
    private void setAddressView() {
        addressAddNameEt.setText(StringUtil.isNullOrEmpty(addressBean.getName()) ? "" : addressBean.getName());
        addressAddPhoneEt.setText(StringUtil.isNullOrEmpty(addressBean.getPhone()) ? "" : addressBean.getPhone());
        addressName = StringUtil.isNullOrEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress();
        addressAddSiteTv.setText(addressName);
        addressAddDesrEt.setText(StringUtil.isNullOrEmpty(addressBean.getDetailAddress()) ? "" : addressBean.getDetailAddress());
    }

    /**
     * Called after the user-detail reply is parsed into userBean. It changes no view.
     */
    private void setUserView() {

    }

    /**
     * Posts the current user id under request code 5001, which handleMsg parses into userBean.
     */
    private void getUserInfo() {
        Map mapPost = new HashMap<String, String>();
        mapPost.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, mapPost, Urls.USERINFO, (BaseActivity) mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows an explanation popup while the runtime request is pending. Both outcomes dismiss it.
     * When permission is granted, only the location service starts and no map opens. When it is
     * denied, the map screen still opens, along with a toast asking to enable location.
     */
    private void setPermissionCheck() {
        final PermissionsDialog dialog = new PermissionsDialog(mContext, "位置权限使用说明", "根据您的位置信息选择地址", R.drawable.protcal_four_icon);
        new XPopup.Builder(mContext).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).hasShadowBg(false).asCustom(dialog).show();
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .onGranted(permissions -> {
                    dialog.dismiss();
                    AmapLocationUtil.getInstance().startLocalService();
                })
                .onDenied(permissions -> {// 失败
                    dialog.dismiss();
                    // Declares privacy display and consent to the AMap SDK before its map screen
                    // is used. The granted path in onViewClicked makes the same two calls.
                    AMapLocationClient.updatePrivacyShow(AppApplication.getInstance(), true, true);
                    AMapLocationClient.updatePrivacyAgree(AppApplication.getInstance(), true);
                    UiManager.switcher(mContext, MapMainActivity.class);
                    ToastUtil.show("请开启定位权限！", mContext);
                }).start();
    }

    @OnClick({R.id.address_add_btn, R.id.address_add_site_btn, R.id.address_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_add_btn:
                if (!checkInput()) return;
                addressAddBtn.setClickable(false);
                hintKbTwo();
                showProgress("");
                upData();
                break;
            case R.id.address_add_site_btn:
                // Both coarse and fine location must already be held to open the map directly.
                // Otherwise the request flow in setPermissionCheck runs first.
                boolean isGrant = AndPermission.hasPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                if (isGrant) {
                    AMapLocationClient.updatePrivacyShow(AppApplication.getInstance(), true, true);
                    AMapLocationClient.updatePrivacyAgree(AppApplication.getInstance(), true);
                    UiManager.switcher(mContext, MapMainActivity.class);
                } else {
                    setPermissionCheck();
                }
                break;
            case R.id.address_delete_btn:
                if (addressBean == null) return;
                final OperationDialog dialog = new OperationDialog(mContext,
                        "是否删除？", "您是否确定要删除该收货地址?", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Progress is shown only after the user confirms in the dialog. Cancelling
                        // sends nothing.
                        showProgress("");
                        delAddress();
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();
                break;
        }
    }

    /**
     * Adding and editing use the same endpoint. When editing, the bean's id and isDef are sent. A
     * new address sends no id and isDef 0. The raw Map accepts mixed value types, such as the int
     * 0 next to strings.
     */
    private void upData() {
        Map mapPost = new HashMap<String, String>();
        if (addressBean != null) {
            mapPost.put("id", addressBean.getId());
            mapPost.put("isDef", addressBean.getIsDef());
        } else {
            mapPost.put("isDef", 0);
        }
        mapPost.put("userId", UserUtil.getUserId());
        mapPost.put("name", addressAddNameEt.getText().toString());
        mapPost.put("phone", addressAddPhoneEt.getText().toString());
        // The site text may come from setAddressView, from the picker's joined names, or from the
        // province plus city set by onEvent.
        mapPost.put("address", addressAddSiteTv.getText().toString());
        mapPost.put("detailAddress", addressAddDesrEt.getText().toString());
        mapPost.put("provinceName", provinceName);
        mapPost.put("cityName", cityName);
        mapPost.put("areaName", areaName);
        UserApi.postMethod(handler, mContext, 5023, 5023, mapPost, Urls.ADDRESSALTER, (BaseActivity) mContext);
    }

    /**
     * The id is added only for an existing address. The only caller is reached after the delete
     * button's null check.
     */
    private void delAddress() {
        Map mapPost = new HashMap<String, String>();
        if (addressBean != null) {
            mapPost.put("id", addressBean.getId());
        }
        mapPost.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5024, 5024, mapPost, Urls.ADDRESSDEL, (BaseActivity) mContext);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops the rest. The phone
     * must be exactly 11 characters after trimming. For example, " 13800000000 " passes, but "138
     * 0000 0000" is 13 characters and fails.
     */
    private boolean checkInput() {
        if (StringUtil.isNullOrEmpty(addressAddNameEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人姓名", mContext);
            return false;
        }
        if (StringUtil.isNullOrEmpty(addressAddPhoneEt.getText().toString().trim())) {
            ToastUtil.show("请输入收货人手机号", mContext);
            return false;
        }
        if (addressAddPhoneEt.getText().toString().trim().length() != 11) {
            ToastUtil.show("请输入正确的手机号码", mContext);
            return false;
        }
        if (StringUtil.isNullOrEmpty(addressAddSiteTv.getText().toString())) {
            ToastUtil.show("请选择您的地址", mContext);
            return false;
        }
        if (StringUtil.isNullOrEmpty(addressAddDesrEt.getText().toString().trim())) {
            ToastUtil.show("请输入您的详细地址", mContext);
            return false;
        }
        return true;
    }

    /**
     * 数据转化
     */
    private void dataTo() {
        // Runs only when all three flat lists hold data. It clears and rebuilds the nested lists,
        // so repeated calls do not duplicate entries. Each city or area is matched to its parent
        // by comparing its father id with the parent's id, which scans the city and area lists
        // once per province.
        if (listProvinceAll != null && listProvinceAll.size() > 0
                && listCityAll != null && listCityAll.size() > 0
                && listAreaAll != null && listAreaAll.size() > 0
        ) {
            provinceList.clear();
            cityList.clear();
            areaList.clear();
            //根据关系填充
            provinceList.addAll(listProvinceAll);
            // Example: province 1 has cities 10 and 11, city 10 has areas 100 and 101, and city 11
            // has no areas. The province's city list becomes [10, 11], and its area list becomes
            // [[100, 101], [placeholder]].
            for (CityBean bean : provinceList) {
                ArrayList<CityBean> child1 = new ArrayList<>();
                ArrayList<ArrayList<CityBean>> area = new ArrayList<>();
                for (CityBean bean1 : listCityAll) {
                    if (bean1.getFatherId() == bean.getId()) {
                        child1.add(bean1);
                        ArrayList<CityBean> createLists = new ArrayList<>();
                        for (CityBean bean2 : listAreaAll) {
                            if (bean2.getFatherId() == bean1.getId()) {
                                createLists.add(bean2);
                            }
                        }
                        // A city with no areas gets one placeholder CityBean with id 0 and an
                        // empty name. This keeps every third wheel non-empty, so the picker
                        // indexes stay valid.
                        if (createLists.size() <= 0) {
                            createLists.add(new CityBean(0, "", bean.getId()));
                        }
                        area.add(createLists);
                    }
                }
                // A province with no cities gets a placeholder city and one placeholder area list.
                // cityList and areaList then still receive exactly one entry for each province.
                if (child1.size() <= 0) {
                    child1.add(new CityBean(0, "", bean.getId()));
                    ArrayList<CityBean> createLists = new ArrayList<>();
                    if (createLists.size() <= 0) {
                        createLists.add(new CityBean(0, "", bean.getId()));
                    }
                    area.add(createLists);
                }
                cityList.add(child1);
                areaList.add(area);
            }
            // The picker opens here only when showPickerView asked for it earlier by setting
            // isShowCity.
            if (isShowCity) {
                showPickerView();
            }
        }
    }
    /**
     * 显示所在地区选择器
     */
    private void showPickerView() {// 弹出选择器
        // If the nested lists are still empty, this shows progress, tries dataTo again and returns
        // without a picker. The picker opens later only if dataTo succeeds while isShowCity is
        // true.
        if (provinceList.size() <= 0 || cityList.size() <= 0 || areaList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        } else {
            hideProgress();
            isShowCity = false;
        }
        // The three wheel positions index the parallel lists. The chosen names are joined with no
        // separator, and placeholders add nothing. For example, province "A", city "B" and a
        // placeholder area give "AB".
        pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CityBean base1 = null;
                if (provinceList.size() > 0) {
                    base1 = provinceList.get(options1);
                }
                CityBean base2 = null;
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    base2 = cityList.get(options1).get(options2);
                }
                CityBean base3 = null;
                // The area lookup is guarded by the size of cityList and by the sizes of the
                // nested area lists at the selected indexes.
                if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                    base3 = areaList.get(options1).get(options2).get(options3);
                }
                StringBuffer sb = new StringBuffer();
                if (base1 != null) {
                    sb.append(base1.getName());
                }
                if (base2 != null) {
                    sb.append(base2.getName());
                }
                if (base3 != null) {
                    sb.append(base3.getName());
                }
                addressName = sb.length() > 0 ? sb.toString() : "";
                addressAddSiteTv.setText(addressName);

                pvOptionsLocation.dismiss();
            }
        })
                .setOutSideColor(Color.WHITE)
                .setLayoutRes(R.layout.pickerview_custom_options
                        , new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                ViewHolder holder = new ViewHolder(v);
                                TextView titleView = v.findViewById(R.id.tv_title_name);
                                titleView.setText("选择所在地区");
                                // The second and third wheels are made visible, so all three
                                // levels can be chosen.
                                holder.options2.setVisibility(View.VISIBLE);
                                holder.options3.setVisibility(View.VISIBLE);
                                holder.tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pvOptionsLocation.returnData();
                                    }
                                });
                                holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pvOptionsLocation.dismiss();
                                    }
                                });
                            }
                        })
                .setTitleText("城市选择")
                .setBgColor(mContext.getResources().getColor(R.color.bg))
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build();
        // Passing three linked lists makes the city wheel follow the selected province, and the
        // area wheel follow the selected city.
        pvOptionsLocation.setPicker(provinceList, cityList, areaList);
        // 弹出选择器
        pvOptionsLocation.show();
    }

    /**
     * Holds the views of the picker's custom layout. The constructor binds them through the
     * generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.btnCancel)
        TextView btnCancel;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.options1)
        WheelView options1;
        @BindView(R.id.options2)
        WheelView options2;
        @BindView(R.id.options3)
        WheelView options3;
        @BindView(R.id.optionspicker)
        LinearLayout optionspicker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 按级别获取省、市、区数据，已有数据时不再请求
    private void getCity(int level, String fatherId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        if (!StringUtil.isNullOrEmpty(fatherId)) {
            map.put("fatherId", fatherId);
        }
        switch (level) {
            case 1:
                if (listProvinceAll != null && listProvinceAll.size() > 0) {
                    return;
                }
                UserApi.postMethod(handler, mContext, 5025, 5025, map, Urls.AREALIST, this);
                break;
            case 2:
                if (listCityAll != null && listCityAll.size() > 0) {
                    return;
                }
                UserApi.postMethod(handler, mContext, 5026, 5025, map, Urls.AREALIST, this);
                break;
            case 3:
                if (listAreaAll != null && listAreaAll.size() > 0) {
                    return;
                }
                UserApi.postMethod(handler, mContext, 5027, 5025, map, Urls.AREALIST, this);
                break;
        }
    }

    /**
     * 地址返回值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseAddrEvent mChooseAddrBean) {
        PoiItem mChooseAddrBean1 = mChooseAddrBean.getItem();
        longitude = "" + mChooseAddrBean1.getLatLonPoint().getLongitude();
        latitude = "" + mChooseAddrBean1.getLatLonPoint().getLatitude();
        cityName = mChooseAddrBean1.getCityName();
        provinceName = mChooseAddrBean1.getProvinceName();
        areaName = mChooseAddrBean1.getAdName();
        addressAddSiteTv.setText(mChooseAddrBean1.getProvinceName() + mChooseAddrBean1.getCityName());
        addressAddDesrEt.setText(mChooseAddrBean1.getAdName() + mChooseAddrBean1.getTitle());
    }
}
