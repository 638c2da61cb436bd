/*
 * Lets a shop owner view and edit the shop's self-pickup details: pickup time, phone, a region
 * chosen from a three-level province/city/area picker, and a detailed address. Shop data comes
 * from the "itemBean" intent extra or, failing that, from a request whose reply reaches handleMsg
 * and fills the form through setAddressView. The picker needs three flat lists fetched by getCity,
 * and each reply calls dataTo. Once all three lists have arrived, dataTo nests them by fatherId
 * and opens the picker if the user asked for it. Saving validates the fields and posts them, and
 * when jumpType is 1 a second request follows before the screen closes.
 */
package com.callalio.mall.ui.shopmana.data.address;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.CityBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.contrarywind.view.WheelView;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 自提地址
 */
public class ShopPickupAddressDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_address_add_name_view)
    LinearLayout shopAddressAddNameView;
    @BindView(R.id.shop_address_add_name_et)
    EditText shopAddressAddNameEt;
    @BindView(R.id.shop_address_add_phone_et)
    EditText shopAddressAddPhoneEt;
    @BindView(R.id.shop_address_add_site_tv)
    TextView shopAddressAddSiteTv;
    @BindView(R.id.shop_address_add_site_btn)
    LinearLayout shopAddressAddSiteBtn;
    @BindView(R.id.shop_address_add_desr_et)
    EditText shopAddressAddDesrEt;
    @BindView(R.id.shop_address_def_one_icon)
    ImageView shopAddressDefOneIcon;
    @BindView(R.id.shop_address_def_one_btn)
    LinearLayout shopAddressDefOneBtn;
    @BindView(R.id.shop_address_def_two_icon)
    ImageView shopAddressDefTwoIcon;
    @BindView(R.id.shop_address_def_two_btn)
    LinearLayout shopAddressDefTwoBtn;
    @BindView(R.id.shop_address_delete_btn)
    TextView shopAddressDeleteBtn;
    @BindView(R.id.shop_address_add_btn)
    TextView shopAddressAddBtn;

    @BindView(R.id.shop_address_add_code_et)
    EditText shopAddressAddCodeEt;
    @BindView(R.id.shop_address_add_code_view)
    LinearLayout shopAddressAddCodeView;
    @BindView(R.id.shop_address_add_time_et)
    EditText shopAddressAddTimeEt;
    @BindView(R.id.shop_address_add_pickup_time_view)
    LinearLayout shopAddressAddPickupTimeView;

    /**
     * Read from the "jumpType" extra with default 0; only the value 1 makes a successful save
     * chain into setAlterShopExpress.
     */
    private int jumpType;
    /**
     * Region text shown in the site field and sent as pickUpName; while it is empty, saving is
     * refused.
     */
    private String mPickupAddress;
    private ShopBean shopBean;


    private OptionsPickerView pvOptionsLocation;
    /**
     * Set when the user taps the region field, so the picker opens by itself once the
     * asynchronously loaded data is ready; cleared when the picker is shown.
     */
    private boolean isShowCity = false;
    /**
     * Picker data rebuilt by dataTo: cityList.get(i) holds the cities of provinceList.get(i), and
     * areaList.get(i).get(j) holds the areas of that city, so all three lists share province
     * indexes.
     */
    private final List<CityBean> provinceList = new ArrayList<>();
    private final List<ArrayList<CityBean>> cityList = new ArrayList<>();
    private final List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();
    /**
     * Raw per-level lists as returned by the server; each is filled once, because getCity skips
     * the request for a level whose list is already non-empty.
     */
    private final List<CityBean> listProvinceAll = new ArrayList<>();
    private final List<CityBean> listCityAll = new ArrayList<>();
    private final List<CityBean> listAreaAll = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Each success reply carries its request code in arg1, which selects the branch below.
            case HandlerCode.SUCCESS:
                NewsResponse obj = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5013://店铺信息
                        shopBean = GsonUtil.getObject(obj.getData(), ShopBean.class);
                        setAddressView();
                        break;
                    case 5091://修改店铺
                        // Both paths post the 5091 event first; with jumpType 1 the screen stays
                        // open until the 5126 reply finishes it.
                        EventBus.getDefault().post(new OperatorEvent(5091));
                        if (jumpType == 1){//是否更新店铺营业状态
                            setAlterShopExpress();
                        }else
                        {
                            showMessage("保存成功！");

                            finish();

                        }

                        break;
                    case 5025://选择城市
                        // The three level replies may arrive in any order; each one appends its
                        // list and calls dataTo, which does nothing until the last of the three is
                        // in.
                        List<CityBean> listAll = GsonUtil.GsonToList(obj.getData(), CityBean.class);
                        if (listAll != null && listAll.size() > 0)
                            listProvinceAll.addAll(listAll);
                        dataTo();
                        break;
                    case 5026:
                        List<CityBean> listAll2 = GsonUtil.GsonToList(obj.getData(), CityBean.class);
                        if (listAll2 != null && listAll2.size() > 0)
                            listCityAll.addAll(listAll2);
                        dataTo();
                        break;
                    case 5027:
                        hideProgress();
                        List<CityBean> listAll3 = GsonUtil.GsonToList(obj.getData(), CityBean.class);
                        if (listAll3 != null && listAll3.size() > 0)
                            listAreaAll.addAll(listAll3);
                        dataTo();
                        break;
                    // Reply to setAlterShopExpress, the last step of a save made with jumpType 1.
                    case 5126:
                        EventBus.getDefault().post(new OperatorEvent(5126));
                        showMessage("设置成功！");
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Turns the save button back on after onClick disabled it, so the user can retry
                // after any failed request.
                shopAddressAddBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress is hidden by setAddressView, whether it runs directly below or later from
        // the shop reply.
        showProgress("");
        shopAddressAddPickupTimeView.setVisibility(View.VISIBLE);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        // When this extra is absent, getShopData fetches the shop and the 5013 reply fills the
        // form.
        shopBean = (ShopBean) getIntent().getSerializableExtra("itemBean");

        topTitle.setTitle("自提地址");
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
        if (shopBean != null) {
            setAddressView();
        } else {
            getShopData();
        }
    }

    private void setAddressView() {
        // With no shop available, only the progress is hidden; the form stays empty and a later
        // save is refused.
        if (shopBean == null) {
            hideProgress();
            return;
        }
        // Null or empty values become "" so no field shows null text; the region keeps the stored
        // pickUpName, so saving without reopening the picker resends it.
        mPickupAddress = !StringUtil.isNullOrEmpty(shopBean.getPickUpName()) ? shopBean.getPickUpName() : "";
        shopAddressAddTimeEt.setText(!StringUtil.isNullOrEmpty(shopBean.getPickUpTime()) ? shopBean.getPickUpTime() : "");
        shopAddressAddPhoneEt.setText(!StringUtil.isNullOrEmpty(shopBean.getPickUpPhone()) ? shopBean.getPickUpPhone() : "");
        shopAddressAddDesrEt.setText(!StringUtil.isNullOrEmpty(shopBean.getPickUpAddress()) ? shopBean.getPickUpAddress() : "");
        shopAddressAddSiteTv.setText(mPickupAddress);
        hideProgress();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_address_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_address_add_site_btn, R.id.shop_address_def_one_btn, R.id.shop_address_def_two_btn, R.id.shop_address_delete_btn, R.id.shop_address_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_address_add_site_btn:
                hintKbTwo();
                isShowCity = true;
                // If any level is still missing, all three are requested; getCity skips levels
                // already loaded, and the last reply's dataTo opens the picker because isShowCity
                // is set.
                if (listProvinceAll == null || listProvinceAll.size() <= 0 || listCityAll == null || listCityAll.size() <= 0 || listAreaAll == null || listAreaAll.size() <= 0) {
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                } else
                    showPickerView();
                break;
            case R.id.shop_address_add_btn:
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }
                // Checks run in the order time, phone, region, detail address, stopping at the
                // first empty field and showing that field's hint as the message.
                if (StringUtil.isNullOrEmpty(shopAddressAddTimeEt.getText().toString().trim())) {
                    showMessage(shopAddressAddTimeEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopAddressAddPhoneEt.getText().toString().trim())) {
                    showMessage(shopAddressAddPhoneEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(mPickupAddress)) {
                    showMessage("请选择所在地区");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopAddressAddDesrEt.getText().toString().trim())) {
                    showMessage(shopAddressAddDesrEt.getHint().toString());
                    return;
                }
                showProgress("");
                // Blocks repeated taps while the save is in flight; only the FAIL branch turns it
                // back on, since success closes the screen.
                shopAddressAddBtn.setClickable(false);
                setAlterShopData();
                break;
            default:
                break;
        }
    }

    /**
     * 转为地址对象
     */
    private void dataTo() {
        // All three flat lists are required; while any is empty the method returns, so the call
        // from whichever reply arrives last does the build.
        if (listProvinceAll == null || listProvinceAll.size() <= 0)
            return;
        if (listCityAll == null || listCityAll.size() <= 0)
            return;
        if (listAreaAll == null || listAreaAll.size() <= 0)
            return;
        // Clearing first makes a rebuild replace rather than append, which keeps the nested lists
        // index-aligned with provinceList.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        provinceList.addAll(listProvinceAll);
        //把市和区放入集合中
        for (CityBean onePO : provinceList) {
            ArrayList<CityBean> cityOne = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> cityTwo = new ArrayList<>();
            for (CityBean twoPO : listCityAll) {
                // A city attaches to a province, and an area to a city, when its fatherId equals
                // the parent's id; order follows the raw lists.
                if (twoPO.getFatherId() == onePO.getId()) {
                    cityOne.add(twoPO);
                    ArrayList<CityBean> threePOS = new ArrayList<>();
                    for (CityBean threePO : listAreaAll) {
                        if (threePO.getFatherId() == twoPO.getId()) {
                            threePOS.add(threePO);
                        }
                    }
                    // A city with no areas gets one placeholder entry with an empty name, so the
                    // third wheel always has an item at index 0.
                    if (threePOS.size() <= 0) {
                        threePOS.add(new CityBean(0, "", onePO.getId()));
                    }
                    cityTwo.add(threePOS);
                }
            }
            // A province with no cities likewise gets one placeholder city and one placeholder
            // area list. Example: province 1 with cities 10 and 11, and only area 100 under city
            // 10, yields cityList entry [10, 11] and areaList entry [[100], [placeholder]].
            if (cityOne.size() <= 0) {
                cityOne.add(new CityBean(0, "", onePO.getId()));
                ArrayList<CityBean> allTemp = new ArrayList<>();
                if (allTemp.size() <= 0) {
                    allTemp.add(new CityBean(0, "", onePO.getId()));
                }
                cityTwo.add(allTemp);
            }
            cityList.add(cityOne);
            areaList.add(cityTwo);
        }
        if (isShowCity)
            showPickerView();
    }

    /**
     * 显示选择城市
     */
    private void showPickerView() {
        // If the nested lists are not built yet, this tries to build them; dataTo calls back here
        // once they are ready, as long as isShowCity is still true.
        if (provinceList.size() <= 0 || cityList.size() <= 0 || areaList.size() <= 0) {
            showProgress("");
            dataTo();
        } else {
            hideProgress();
            isShowCity = false;
            pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Each level is looked up by the wheel indexes; placeholders have empty names,
                    // so they add nothing to the text.
                    CityBean cityOne = null;
                    CityBean cityTwo = null;
                    CityBean cityThree = null;
                    if (provinceList.size() > 0)
                        cityOne = provinceList.get(options1);
                    if (cityList.size() > 0 && cityList.get(options1).size() > 0)
                        cityTwo = cityList.get(options1).get(option2);
                    if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0)
                        cityThree = areaList.get(options1).get(option2).get(options3);
                    StringBuffer sb = new StringBuffer();
                    if (cityOne != null) {
                        sb.append(cityOne.getName());
                    }
                    if (cityTwo != null) {
                        sb.append(cityTwo.getName());
                    }
                    if (cityThree != null) {
                        sb.append(cityThree.getName());
                    }
                    // Names are joined with no separator; for example, province "A", city "B" and
                    // a placeholder area give "AB".
                    mPickupAddress = (sb.length() > 0) ? sb.toString() : "";
                    shopAddressAddSiteTv.setText(mPickupAddress);
                    pvOptionsLocation.dismiss();
                }
            })
                    .setOutSideColor(-1)
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // The custom layout supplies its own finish and cancel buttons, so
                            // they are wired here: returnData passes the current wheel selection
                            // to onOptionsSelect, which sets the region and dismisses the picker.
                            final ViewHolder holder = new ViewHolder(v);
                            final TextView tv_title = v.findViewById(R.id.tv_title_name);
                            tv_title.setText("选择所在地区");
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
            // 设置三级联动数据
            pvOptionsLocation.setPicker(provinceList, cityList, areaList);
            pvOptionsLocation.show();
        }
    }

    /**
     * 获取城市数据
     */
    private void getCity(int level, String fatherID) {
        // All levels use the same URL and differ only in the level parameter; fatherId is sent
        // only when it is non-empty, and every current caller passes "".
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        if (!StringUtil.isNullOrEmpty(fatherID))
            map.put("fatherId", fatherID);
        String url = Urls.AREALIST;
        // The third argument selects the success branch in handleMsg (5025, 5026 or 5027), and a
        // level that is already loaded is not requested again.
        switch (level) {
            case 1:
                if (listProvinceAll == null || listProvinceAll.size() <= 0) {
                    UserApi.postMethod(handler, mContext, 5025, 5025, map, url, ShopPickupAddressDetailsActivity.this);
                }
                break;
            case 2:
                if (listCityAll == null || listCityAll.size() <= 0) {
                    UserApi.postMethod(handler, mContext, 5026, 5025, map, url, ShopPickupAddressDetailsActivity.this);
                }
                break;
            case 3:
                if (listAreaAll == null || listAreaAll.size() <= 0) {
                    UserApi.postMethod(handler, mContext, 5027, 5025, map, url, ShopPickupAddressDetailsActivity.this);
                }
                break;
        }
    }

    /**
     * Holds the views of the picker's custom layout, bound through the ViewHolder_ViewBinding
     * class.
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

    /**
     * 获取店铺信息
     */
    private void getShopData() {
        Map<String, Object> map = new HashMap<>();
        // The shop id comes from the stored user data; userId is added only for a logged-in user.
        map.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * 设置店铺修改
     */
    private void setAlterShopData() {
        // Sends the form fields as typed, without trimming, with mPickupAddress as pickUpName; the
        // reply comes back under code 5091.
        Map<String, Object> map = new HashMap<>();

        map.put("id", shopBean.getId());

        map.put("pickUpTime", shopAddressAddTimeEt.getText().toString());
        map.put("pickUpPhone", shopAddressAddPhoneEt.getText().toString());
        map.put("pickUpName", mPickupAddress);
        map.put("pickUpAddress", shopAddressAddDesrEt.getText().toString());

        UserApi.postMethod(handler, mContext, 5091, 5091, map, Urls.SHOPALTER, (BaseActivity) mContext);
    }
    //设置营业状态
    private void setAlterShopExpress() {
        Map<String, Object> map = new HashMap<>();
        // Sends the fixed values type 2 and isPickUp 1 for the same shop id; its 5126 reply posts
        // an event and closes the screen.
        map.put("id", shopBean.getId());
        map.put("type",  2);


            map.put("isPickUp", 1);


        UserApi.postMethod(handler, mContext, 5126, 5126, map, Urls.SHOPEXPRESSALTER, (BaseActivity) mContext);
    }
}
