/*
 * Edits a shop's return address. The form is filled from a ShopBean passed in the intent or
 * fetched from the server, the region is picked from a three-column wheel, and the form is
 * validated and posted. Every network reply arrives in handleMsg and is routed by the request code
 * in arg1. Province, city and area lists come back as separate replies, and dataTo does nothing
 * until all three are present; it then nests them by fatherId and opens the picker if the user
 * already asked for it. The chosen ids and names sit in fields shared by setAddressView, the
 * picker callback and setAlterShopData.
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
 * @Description: 店铺退货地址
 */

public class ShopAddressDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_address_add_phone_et)
    EditText shopAddressAddPhoneEt;
    @BindView(R.id.shop_address_def_one_icon)
    ImageView shopAddressDefOneIcon;
    @BindView(R.id.shop_address_def_one_btn)
    LinearLayout shopAddressDefOneBtn;
    @BindView(R.id.shop_address_def_two_icon)
    ImageView shopAddressDefTwoIcon;
    @BindView(R.id.shop_address_def_two_btn)
    LinearLayout shopAddressDefTwoBtn;
    @BindView(R.id.shop_address_add_desr_et)
    EditText shopAddressAddDesrEt;
    @BindView(R.id.shop_address_add_name_view)
    LinearLayout shopAddressAddNameView;
    @BindView(R.id.shop_address_add_code_view)
    LinearLayout shopAddressAddCodeView;
    @BindView(R.id.shop_address_add_btn)
    TextView shopAddressAddBtn;
    @BindView(R.id.shop_address_add_site_tv)
    TextView shopAddressAddSiteTv;
    @BindView(R.id.shop_address_add_site_btn)
    LinearLayout shopAddressAddSiteBtn;
    @BindView(R.id.shop_address_add_name_et)
    EditText shopAddressAddNameEt;
    @BindView(R.id.shop_address_add_code_et)
    EditText shopAddressAddCodeEt;
    @BindView(R.id.shop_address_delete_btn)
    TextView shopAddressDeleteBtn;
    /**
     * Must be non-null before saving, because its id identifies the shop in the update request.
     */
    private ShopBean shopBean;
    /**
     * Ids of the chosen return region, first taken from shopBean and later overwritten by the
     * picker; provinceId 0 counts as no region chosen when saving.
     */
    private int provinceId, cityId, areaId;
    /**
     * Region names, sent with the ids and shown joined with no separator in the region text view.
     */
    private String returnProvince, returnCity, returnArea;


    /**
     * Set by the region button so that dataTo opens the picker once the last list arrives; cleared
     * when the picker is built, so later replies do not reopen it.
     */
    private boolean isShowCity = false;//是否显示城市选项选择

    /**
     * Picker input kept index-parallel: cityList[i] holds the cities of provinceList[i], and
     * areaList[i][j] holds the areas of cityList[i][j].
     */
    private final List<CityBean> provinceList = new ArrayList<>();
    private final List<ArrayList<CityBean>> cityList = new ArrayList<ArrayList<CityBean>>();
    private final List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<ArrayList<ArrayList<CityBean>>>();
    /**
     * Raw per-level lists filled by the replies; a non-empty list stops getCity from requesting
     * that level again.
     */
    private final List<CityBean> listProvinceAll = new ArrayList<>();
    private final List<CityBean> listCityAll = new ArrayList<>();
    private final List<CityBean> listAreaAll = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_address_details_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS://请求成功
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Progress is hidden before routing, so every successful reply ends the spinner,
                // whatever its code.
                hideProgress();
                switch (msg.arg1) {
                    case 5091://修改店铺
                        // Any EventBus subscriber to OperatorEvent receives code 5091 before this
                        // screen closes.
                        EventBus.getDefault().post(new OperatorEvent(5091));
                        showMessage("保存成功！");
                        finish();
                        break;
                    case 5013://获取店铺
                        // A fetched shop replaces shopBean and refills the form; if parsing yields
                        // null, setAddressView only hides progress.
                        shopBean = GsonUtil.getObject(newsResponse.getData(), ShopBean.class);
                        setAddressView();
                        break;
                    // Each level reply appends only when non-empty and then calls dataTo. Only the
                    // reply that completes the set of three actually builds the picker data.
                    case 5025: {//省
                        List<CityBean> cityBeanList = GsonUtil.GsonToList(newsResponse.getData(), CityBean.class);
                        if (cityBeanList != null && cityBeanList.size() > 0) {
                            listProvinceAll.addAll(cityBeanList);
                        }
                        dataTo();
                        break;
                    }
                    case 5026: {//市
                        List<CityBean> cityBeanList = GsonUtil.GsonToList(newsResponse.getData(), CityBean.class);
                        if (cityBeanList != null && cityBeanList.size() > 0) {
                            listCityAll.addAll(cityBeanList);
                        }
                        dataTo();
                        break;
                    }
                    case 5027: {//区
                        hideProgress();
                        List<CityBean> cityBeanList = GsonUtil.GsonToList(newsResponse.getData(), CityBean.class);
                        if (cityBeanList != null && cityBeanList.size() > 0) {
                            listAreaAll.addAll(cityBeanList);
                        }
                        dataTo();
                        break;
                    }
                }
                break;
            case HandlerCode.FAIL://请求失败
                hideProgress();
                // Re-enables the save button that onClick disabled before sending, so the user can
                // submit again after an error.
                shopAddressAddBtn.setClickable(true);
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner stays up until setAddressView runs, either directly below or after the shop
        // reply.
        showProgress("");
        shopAddressAddNameView.setVisibility(View.VISIBLE);
        shopAddressAddCodeView.setVisibility(View.VISIBLE);
        // A shop passed in by the caller fills the form at once; without one, the shop is
        // requested and handleMsg fills the form later.
        shopBean = (ShopBean) getIntent().getSerializableExtra("itemBean");
        topTitle.setTitle("退货地址");
        topTitle.setBgColor(3, this);      //背景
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
        if (shopBean == null) {
            hideProgress();
            return;
        }
        // Seeding the ids here lets the user save without reopening the picker.
        provinceId = shopBean.getReturnProvinceId();
        cityId = shopBean.getReturnCityId();
        areaId = shopBean.getReturnAreaId();
        shopAddressAddNameEt.setText(!StringUtil.isNullOrEmpty(shopBean.getReturnName()) ? shopBean.getReturnName() : "");
        shopAddressAddPhoneEt.setText(!StringUtil.isNullOrEmpty(shopBean.getReturnPhone()) ? shopBean.getReturnPhone() : "");
        shopAddressAddDesrEt.setText(!StringUtil.isNullOrEmpty(shopBean.getReturnDetailAddress()) ? shopBean.getReturnDetailAddress() : "");
        returnProvince = !StringUtil.isNullOrEmpty(shopBean.getReturnProvince()) ? shopBean.getReturnProvince() : "";
        returnCity = !StringUtil.isNullOrEmpty(shopBean.getReturnCity()) ? shopBean.getReturnCity() : "";
        returnArea = !StringUtil.isNullOrEmpty(shopBean.getReturnArea()) ? shopBean.getReturnArea() : "";
        // With province "A", city "B" and area "C" the view shows "ABC"; if all three are missing,
        // it stays empty.
        shopAddressAddSiteTv.setText(!StringUtil.isNullOrEmpty(returnProvince + returnCity + returnArea) ? returnProvince + returnCity + returnArea : "");
        shopAddressAddCodeEt.setText(!StringUtil.isNullOrEmpty(shopBean.getReturnPostalCode()) ? shopBean.getReturnPostalCode() : "");
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_address_add_site_btn, R.id.shop_address_def_one_btn, R.id.shop_address_def_two_btn, R.id.shop_address_delete_btn, R.id.shop_address_add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_address_add_site_btn:// 选择地址
                hintKbTwo();
                // Marks that the picker should open as soon as dataTo finishes building the lists.
                isShowCity = true;
                // All three levels are checked here. getCity skips any level whose list is
                // already filled, so this only re-requests the empty ones.
                if (listProvinceAll == null || listProvinceAll.size() <= 0 || listCityAll == null || listCityAll.size() <= 0 || listAreaAll == null || listAreaAll.size() <= 0) {
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                } else {
                    // All flat lists are already loaded, so the picker opens without any request;
                    // showPickerView rebuilds the nested lists itself if they are still empty.
                    showPickerView();
                }
                break;
            case R.id.shop_address_add_btn:// 确定
                if (shopBean == null) {
                    showMessage("未获取到店铺相关信息！");
                    return;
                }
                // Fields are checked in screen order and the first empty one stops the save,
                // showing that field's hint text as the message. Trimming applies only to these
                // checks; setAlterShopData sends the text as typed.
                if (StringUtil.isNullOrEmpty(shopAddressAddNameEt.getText().toString().trim())) {
                    showMessage(shopAddressAddNameEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopAddressAddPhoneEt.getText().toString().trim())) {
                    showMessage(shopAddressAddPhoneEt.getHint().toString());
                    return;
                }
                // A region counts as chosen only when both a province name and a non-zero province
                // id are present.
                if (StringUtil.isNullOrEmpty(returnProvince) || provinceId == 0) {
                    showMessage("请选择所在地区");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopAddressAddDesrEt.getText().toString().trim())) {
                    showMessage(shopAddressAddDesrEt.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopAddressAddCodeEt.getText().toString().trim())) {
                    showMessage(shopAddressAddCodeEt.getHint().toString());
                    return;
                }
                showProgress("");
                // Blocks repeated taps while the request runs; FAIL re-enables the button and
                // success closes the screen.
                shopAddressAddBtn.setClickable(false);
                setAlterShopData();
                break;
        }
    }

    /**
     * 数据封装
     */
    private void dataTo() {
        // Returns until all three levels have arrived, so the first two replies do nothing here.
        if (listProvinceAll == null || listProvinceAll.size() <= 0 || listCityAll == null || listCityAll.size() <= 0 || listAreaAll == null || listAreaAll.size() <= 0) {
            return;
        }
        // Clearing first keeps repeated calls from appending a second copy of every entry.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        provinceList.addAll(listProvinceAll);
        List<CityBean> cityBeans;
        // Example: province 1 with cities 11 and 12, where city 11 has areas 111 and 112 and city
        // 12 has none, yields cityList entry [11, 12] and areaList entry [[111, 112],
        // [placeholder]]. The cost is provinces times cities plus cities times areas comparisons.
        for (CityBean itemBean : provinceList) {
            cityBeans = new ArrayList<>();
            List<ArrayList<CityBean>> listA = new ArrayList<>();
            for (CityBean itemBeanCity : listCityAll) {
                if (itemBeanCity.getFatherId() == itemBean.getId()) {
                    cityBeans.add(itemBeanCity);

                    List<CityBean> areaBeans = new ArrayList<>();
                    for (CityBean itemBeanArea : listAreaAll) {
                        if (itemBeanArea.getFatherId() == itemBeanCity.getId()) {
                            areaBeans.add(itemBeanArea);
                        }
                    }
                    // A city without areas gets one empty entry with id 0, so the third wheel
                    // always has an item to show and index.
                    if (areaBeans.size() <= 0) {
                        areaBeans.add(new CityBean(0, "", itemBean.getId()));
                    }
                    listA.add((ArrayList<CityBean>) areaBeans);
                }
            }
            // A province without cities gets one empty city holding one empty area, which keeps
            // all three nested lists the same length as provinceList.
            if (cityBeans.size() <= 0) {
                cityBeans.add(new CityBean(0, "", itemBean.getId()));
                List<CityBean> areaBeans = new ArrayList<>();
                if (areaBeans.size() <= 0) {
                    areaBeans.add(new CityBean(0, "", itemBean.getId()));
                }
                listA.add((ArrayList<CityBean>) areaBeans);
            }
            cityList.add((ArrayList<CityBean>) cityBeans);
            areaList.add((ArrayList<ArrayList<CityBean>>) listA);
        }
        // Only opens when the user has tapped the region button; otherwise the lists are just
        // prepared for later.
        if (isShowCity) {
            showPickerView();
        }
    }

    //    弹出筛选view
    private OptionsPickerView pvOptionsLocation;

    private void showPickerView() {
        // With empty nested lists the picker cannot be built, so dataTo is tried instead; it
        // reopens the picker through isShowCity once the flat lists are complete.
        if (provinceList == null || provinceList.size() <= 0 || cityList == null || cityList.size() <= 0 || areaList == null || areaList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }
        hideProgress();
        isShowCity = false;
        // Runs with the three wheel positions when the finish button calls returnData, and uses
        // them as indexes into the same lists passed to setPicker.
        pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CityBean province = null;
                if (provinceList.size() > 0) {
                    province = provinceList.get(options1);
                }
                CityBean city = null;
                // The size checks avoid reading an empty sublist. Because of the placeholders,
                // each level normally has at least one entry.
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    city = cityList.get(options1).get(options2);
                }
                CityBean area = null;
                if (cityList.size() > 0 && areaList.get(options1).size() > 0
                        && areaList.get(options1).get(options2).size() > 0) {
                    area = areaList.get(options1).get(options2).get(options3);
                }
                // A placeholder entry sets its id to 0 and its name to "", so picking it adds
                // nothing to the shown text.
                StringBuffer stringBuffer = new StringBuffer();
                if (province != null) {
                    provinceId = province.getId();
                    returnProvince = province.getName();
                    stringBuffer.append(province.getName());
                }
                if (city != null) {
                    cityId = city.getId();
                    returnCity = city.getName();
                    stringBuffer.append(city.getName());
                }
                if (area != null) {
                    areaId = area.getId();
                    returnArea = area.getName();
                    stringBuffer.append(area.getName());
                }
                shopAddressAddSiteTv.setText(stringBuffer.length() > 0 ? stringBuffer.toString() : "");
                // The picker is dismissed here because the custom layout has no built-in confirm
                // handling.
                pvOptionsLocation.dismiss();
            }
        }).setOutSideColor(0xFFFFFFFF).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the library's default buttons, so finish and cancel
                // are wired by hand through the generated binding.
                final ViewHolder viewHolder = new ViewHolder(v);
                TextView textView = v.findViewById(R.id.tv_title_name);
                textView.setText("选择所在地区");
                viewHolder.options2.setVisibility(View.VISIBLE);
                viewHolder.options3.setVisibility(View.VISIBLE);
                viewHolder.tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener
                        // above, which stores the region and then dismisses the picker.
                        pvOptionsLocation.returnData();
                    }
                });
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptionsLocation.dismiss();
                    }
                });
            }
        }).setTitleText("城市选择").setBgColor(mContext.getResources().getColor(R.color.bg)).setDividerColor(Color.parseColor("#E6E6E6")).build();

        // A new picker is built on each call and stored in pvOptionsLocation, which the button
        // handlers read to reach it.
        pvOptionsLocation.setPicker(provinceList, cityList, areaList);//三级选择器
        pvOptionsLocation.show();
    }


    /**
     * 获取省市区数据 1省 2市 3区
     */
    private void getCity(int type, String fatherId) {
        // An empty fatherId leaves the key out, so each level is requested whole and linked to its
        // parent later by dataTo.
        Map<String, Object> map = new HashMap();
        map.put("level", type);
        if (!StringUtil.isNullOrEmpty(fatherId)) {
            map.put("fatherId", fatherId);
        }
        switch (type) {//1省 2市 3区
            case 1:
                if (listProvinceAll != null && listProvinceAll.size() > 0) {
                    return;
                }
                // The first code given here is the value handleMsg matches in arg1 to store the
                // level's reply.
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
     * 获取店铺相关数据
     */
    private void getShopData() {
        Map<String, Object> map = new HashMap();
        // The user id is added only for a logged-in user.
        map.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * 保存店铺相关数据
     */
    private void setAlterShopData() {
        Map<String, Object> map = new HashMap();
        // The names and ids come from the fields last set by setAddressView or the picker, so the
        // region sent is whatever the form shows.
        map.put("id", shopBean.getId());
        map.put("returnName", shopAddressAddNameEt.getText().toString());
        map.put("returnPhone", shopAddressAddPhoneEt.getText().toString());
        map.put("returnProvince", returnProvince);
        map.put("returnCity", returnCity);
        map.put("returnArea", returnArea);
        map.put("returnProvinceId", provinceId);
        map.put("returnCityId", cityId);
        map.put("returnAreaId", areaId);
        map.put("returnDetailAddress", shopAddressAddDesrEt.getText().toString());
        map.put("returnPostalCode", shopAddressAddCodeEt.getText().toString());
        // On success handleMsg posts the event and closes the screen; on failure it re-enables the
        // button.
        UserApi.postMethod(handler, mContext, 5091, 5091, map, Urls.SHOPALTER, (BaseActivity) mContext);
    }

    /**
     * 底部选择省市弹窗控件初始化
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
}
