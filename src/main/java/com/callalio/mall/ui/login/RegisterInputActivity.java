/*
 * Collects a merchant's store-entry application (name, phone, contact, a province, city and
 * district address, and two uploaded photos) and posts it. On start it requests all three region
 * levels as flat lists. handleMsg appends each response to its flat list and calls dataTo, which
 * builds the nested province, city and district lists for the picker only once all three lists
 * hold data. Picking a region stores its ids in fields and its names in TextViews. Each photo pick
 * uploads a file, and the returned URL goes to iconOne or iconTwo depending on iconType.
 */
package com.callalio.mall.ui.login;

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
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterInputActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_name)
    EditText etPhoneName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.iv_business_license_no)
    ImageView ivBusinessLicenseNo;
    @BindView(R.id.tv_business_license_no)
    TextView tvBusinessLicenseNo;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.iv_door_photo_no)
    ImageView ivDoorPhotoNo;
    @BindView(R.id.tv_door_photo_no)
    TextView tvDoorPhotoNo;
    @BindView(R.id.ll_door_photo)
    LinearLayout llDoorPhoto;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_door_photo)
    ImageView ivDoorPhoto;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    /**
     * Rebuilt each time showPickerView runs; the anonymous listeners read this field, so it always
     * refers to the picker most recently shown.
     */
    private OptionsPickerView pvOptionsLocation;
    /**
     * Set by a tap on a region field, so the dataTo call made after the last region response opens
     * the picker; showPickerView clears it again.
     */
    private boolean isShowCity = false;
    private int iconType; // 1 营业执照 2 门头照片

    /**
     * Nested lists for the picker, aligned by index: entry i of cityList and areaList belongs to
     * provinceList entry i, and areaList.get(i).get(j) to cityList.get(i).get(j). They are rebuilt
     * by dataTo.
     */
    private final List<CityBean> provinceList = new ArrayList<>();
    private final List<ArrayList<CityBean>> cityList = new ArrayList<>();
    private final List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();

    /**
     * Holds the views of the custom picker layout; constructing it binds them through the
     * generated binding class, and it is created inside customLayout.
     */
    static class ViewHolder {
        @BindView(R.id.options1)
        WheelView options1;
        @BindView(R.id.options2)
        WheelView options2;
        @BindView(R.id.options3)
        WheelView options3;
        @BindView(R.id.optionspicker)
        LinearLayout optionspicker;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.btnCancel)
        TextView btnCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register_input;
    }

    /**
     * 处理网络请求及图片上传的结果
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Failure results only hide progress and show any message that came with them. No state is
        // changed.
        switch (msg.what) {
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // The cast runs before arg1 is checked, so every SUCCESS message is expected to
                // carry a NewsResponse.
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 is matched against the values this class passes to UserApi.postMethod: 5177
                // from the submit handler, and 5025, 5026 and 5027 from getCity's three levels.
                switch (msg.arg1) {
                    case 5177:
                        ToastUtil.show("申请成功！", mContext);
                        UiManager.switcher(mContext, ShopEnterSuccessActivity.class);
                        finish();
                        break;
                    case 5025:
                        // A region response only appends to its flat list. dataTo returns early
                        // until all three lists hold data, so the nesting happens after the last
                        // of the three responses, whichever one that is.
                        List<CityBean> proDataList = GsonUtil.GsonToList(data.getData(), CityBean.class);
                        if (proDataList != null && proDataList.size() > 0) {
                            listProvinceAll.addAll(proDataList);
                        }
                        dataTo();
                        break;
                    case 5026:
                        List<CityBean> cityDataList = GsonUtil.GsonToList(data.getData(), CityBean.class);
                        if (cityDataList != null && cityDataList.size() > 0) {
                            listCityAll.addAll(cityDataList);
                        }
                        dataTo();
                        break;
                    case 5027:
                        hideProgress();
                        List<CityBean> areaDataList = GsonUtil.GsonToList(data.getData(), CityBean.class);
                        if (areaDataList != null && areaDataList.size() > 0) {
                            listAreaAll.addAll(areaDataList);
                        }
                        dataTo();
                        break;

                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // An empty body, one that fails to parse, or one whose first URL does not start
                // with http is each treated as a failed upload, and no URL is stored.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                List<String> lists = imageUrl.getUrl();
                if (lists == null || lists.size() <= 0 || !lists.get(0).startsWith("http")) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                // iconType, set by the tap that started the pick, decides which slot receives the
                // URL. In both cases the placeholder icon and text are hidden and the uploaded
                // image is shown.
                switch (iconType) {
                    case 1:
                        ivBusinessLicenseNo.setVisibility(View.GONE);
                        tvBusinessLicenseNo.setVisibility(View.GONE);

                        ivBusinessLicense.setVisibility(View.VISIBLE);
                        iconOne = lists.get(0);
                        Glides.getInstance().load(mContext, iconOne, ivBusinessLicense, R.drawable.default_1_1);
                        break;
                    case 2:
                        iconTwo = lists.get(0);
                        Glides.getInstance().load(mContext, iconTwo, ivDoorPhoto, R.drawable.default_1_1);
                        ivDoorPhotoNo.setVisibility(View.GONE);
                        tvDoorPhotoNo.setVisibility(View.GONE);
                        ivDoorPhoto.setVisibility(View.VISIBLE);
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
        topTitle.setTitle("商家入驻");
        topTitle.setBgColor(7, RegisterInputActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // All three levels are requested with no father id; getCity skips any level whose flat
        // list already has data. isShowCity is still false at this point, so the data is only
        // prepared and the picker stays closed.
        showProgress("");
        getCity(1, "");
        getCity(2, "");
        getCity(3, "");
    }


    /**
     * 数据存入
     */
    private void dataTo() {
        // Returns while any flat list is empty, so the calls made after the first and second
        // responses do nothing.
        if (listProvinceAll == null || listProvinceAll.size() <= 0
                || listCityAll == null || listCityAll.size() <= 0
                || listAreaAll == null || listAreaAll.size() <= 0) {
            return;
        }
        // Clearing first makes a repeat call rebuild the nested lists from the flat lists instead
        // of appending to them again.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        provinceList.addAll(listProvinceAll);

        // Nesting is by parent id: a city belongs to a province whose id equals its fatherId, and
        // a district belongs to a city the same way. For example, province 1 with cities 10 and
        // 11, where only 10 has districts 100 and 101, gives the city entry [10, 11] and the area
        // entry [[100, 101], [blank]].
        for (CityBean provinceBean : provinceList) {
            ArrayList<CityBean> cityListTemp = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> areaListTemp = new ArrayList<>();
            for (CityBean cityBean : listCityAll) {
                if (cityBean.getFatherId() == provinceBean.getId()) {
                    cityListTemp.add(cityBean);

                    ArrayList<CityBean> areaTemp = new ArrayList<>();
                    for (CityBean areaBean : listAreaAll) {
                        if (areaBean.getFatherId() == cityBean.getId()) {
                            areaTemp.add(areaBean);
                        }
                    }
                    // A city with no districts gets one blank CityBean with id 0, so the third
                    // wheel has an entry at every city index.
                    if (areaTemp.size() <= 0) {
                        areaTemp.add(new CityBean(0, "", provinceBean.getId()));
                    }
                    areaListTemp.add(areaTemp);
                }
            }
            // A province with no cities gets one blank city and a list holding one blank district,
            // which keeps cityList and areaList aligned by index with provinceList.
            if (cityListTemp.size() <= 0) {
                cityListTemp.add(new CityBean(0, "", provinceBean.getId()));

                ArrayList<CityBean> areaTemp = new ArrayList<>();
                if (areaTemp.size() <= 0) {
                    areaTemp.add(new CityBean(0, "", provinceBean.getId()));
                }
                areaListTemp.add(areaTemp);
            }
            cityList.add(cityListTemp);
            areaList.add(areaListTemp);
        }
        // The picker opens here only when a region tap is waiting for the data.
        if (isShowCity) {
            showPickerView();
        }
    }

    /**
     * 城市选择器
     */
    private void showPickerView() {
        // If the nested lists are not built yet, this shows progress and tries dataTo. When the
        // flat lists are complete, dataTo calls back into this method through isShowCity. If they
        // are not, this method returns, and a later region response opens the picker.
        if (provinceList.size() <= 0 || cityList.size() <= 0 || areaList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }else{
            hideProgress();
        }
        // Cleared before the picker is built, so region responses that arrive later do not open it
        // a second time.
        isShowCity = false;

        pvOptionsLocation = new OptionsPickerBuilder(RegisterInputActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The wheel positions index straight into the nested lists. Choosing a blank
                // placeholder gives id 0 and an empty name.
                CityBean one = null;
                CityBean two = null;
                CityBean three = null;
                if (provinceList.size() > 0) {
                    one = provinceList.get(options1);
                }
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    two = cityList.get(options1).get(options2);
                }
                if (cityList.size() > 0 && areaList.get(options1).size() > 0
                        && areaList.get(options1).get(options2).size() > 0) {
                    three = areaList.get(options1).get(options2).get(options3);
                }

                StringBuffer stringBuffer = new StringBuffer();

                if (one != null) {
                    // The ids are kept in fields for the submit request. The names go into the
                    // TextViews, which the submit handler reads back.
                    provinceId = one.getId();

                    stringBuffer.append(one.getName());
                    tvProvince.setText(one.getName());
                }
                if (two != null) {
                            cityId = two.getId();

                            stringBuffer.append(two.getName());
                            tvCity.setText( two.getName());
                }
                if (three != null) {
                    areaId = three.getId();

                    stringBuffer.append(three.getName());
                    tvArea.setText( three.getName());
                }

                pvOptionsLocation.dismiss();
            }
        }).setOutSideColor(0xFFFFFFFF)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons, so they are wired
                        // here. Finish calls returnData, which passes the current wheel positions
                        // to onOptionsSelect, and that dismisses the picker. Cancel dismisses it
                        // without a selection.
                        ViewHolder viewHolder = new ViewHolder(v);

                        TextView title = v.findViewById(R.id.tv_title_name);
                        title.setText("选择所在地区");
                        viewHolder.options2.setVisibility(View.VISIBLE);
                        viewHolder.options3.setVisibility(View.VISIBLE);

                        viewHolder.tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                }).setTitleText("城市选择").setBgColor(mContext.getResources().getColor(R.color.bg))
                .setDividerColor(Color.parseColor("#E6E6E6")).build();
        // setPicker links the three lists by index, so the second and third wheels show the
        // entries at the current province and city positions.
        pvOptionsLocation.setPicker(provinceList, cityList, areaList);
        pvOptionsLocation.show();
    }


    /**
     * Flat lists of each level as received, kept for the life of the activity. A non-empty list
     * means that level is not requested again.
     */
    private final List<CityBean> listProvinceAll = new ArrayList<>();
    private final List<CityBean> listCityAll = new ArrayList<>();
    private final List<CityBean> listAreaAll = new ArrayList<>();

    // 获取省市区信息
    private void getCity(int level, String fatherId) {
        // fatherId is added only when it is non-empty. Every caller here passes an empty string,
        // so each level arrives whole and dataTo does the parent matching.
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        if (!StringUtil.isNullOrEmpty(fatherId)) {
            params.put("fatherId", fatherId);
        }

        switch (level) {
            case 1: // 省份获取
                // A level whose flat list already has data is skipped. Each request goes to the
                // same region URL with its own level value.
                if (listProvinceAll != null && listProvinceAll.size() > 0) {
                    return;
                }
                // The third argument differs per level, and it is the arg1 value that handleMsg
                // switches on to pick the target list.
                UserApi.postMethod(handler, mContext, 5025, 5025, params, Urls.AREALIST, RegisterInputActivity.this);
                break;
            case 2:// 城市
                if (listCityAll != null && listCityAll.size() > 0) {
                    return;
                }
                UserApi.postMethod(handler, mContext, 5026, 5025, params, Urls.AREALIST, RegisterInputActivity.this);
                break;
            case 3:// 区县
                if (listAreaAll != null && listAreaAll.size() > 0) {
                    return;
                }
                UserApi.postMethod(handler, mContext, 5027, 5025, params, Urls.AREALIST, RegisterInputActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Ids of the last picked region, read by the submit handler. They stay 0 until a selection is
     * made, and a blank placeholder also gives 0.
     */
    int provinceId;
    int cityId;
    int areaId;

    // 已上传图片地址
    String iconOne, iconTwo;

    /**
     * 设置各个地方的图片
     */
    private void setAddPhotoIcon() {
        // A null or empty URL for the current slot goes straight to the image picker, while a
        // filled slot first offers re-pick or delete. Any iconType other than 1 or 2 goes to the
        // picker.
        switch (iconType) {
            case 1:
                if (StringUtil.isNullOrEmpty(iconOne)) {
                    setPictureUtil();
                } else {
                    setOperationIcon();
                }
                break;
            case 2:
                if (StringUtil.isNullOrEmpty(iconTwo)) {
                    setPictureUtil();
                } else {
                    setOperationIcon();
                }
                break;
            default:
                setPictureUtil();
                break;
        }
    }

    /**
     * 图片上传选择
     */
    private void setPictureUtil() {
        // Lets the user pick images and uploads only the first one, with the user id in the query.
        // The activity's handler is passed in, and handleMsg stores the resulting URL under the
        // current iconType.
        CustomImgPickerPresenter presenter = new CustomImgPickerPresenter();
        PictureUtil.pickOne(presenter, true, 1, 1, false, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    if (items != null && items.size() > 0) {
                        ArrayList<File> files = new ArrayList<>();
                        String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                        File file = new File(items.get(0).path);
                        files.add(file);
                        UserApi.uploadFile(mContext, url, files, handler, (BaseActivity) mContext);
                    }
                }
            }

            @Override
            public void onPickFailed(PickerError error) {

            }
        });
    }

    /**
     * 展示图片操作
     */
    private void setOperationIcon() {
        // The order of these options fixes the positions that setConfirm handles: 0 picks again, 1
        // deletes.
        List<String> params = new ArrayList<>();
        params.add("重新选择");
        params.add("删除图片");

        ConfirmFragmentDialog myConfirmFragmentDialog = new ConfirmFragmentDialog(mContext, params);
        myConfirmFragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String data) {
                switch (position) {
                    case 0:
                        setPictureUtil();
                        break;
                    case 1:
                        // Deleting only clears the URL and shows the placeholder views again. The
                        // empty string sends the next tap to the picker and makes submit fail
                        // until a new photo is uploaded.
                        switch (iconType) {
                            case 1:
                                iconOne = "";
                                ivBusinessLicenseNo.setVisibility(View.VISIBLE);
                                tvBusinessLicenseNo.setVisibility(View.VISIBLE);

                                ivBusinessLicense.setVisibility(View.GONE);
                                break;
                            case 2:
                                iconTwo = "";
                                ivDoorPhotoNo.setVisibility(View.VISIBLE);
                                tvDoorPhotoNo.setVisibility(View.VISIBLE);

                                ivDoorPhoto.setVisibility(View.GONE);
                                break;
                        }
                        break;

                }

            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(myConfirmFragmentDialog).show();

    }

    @OnClick({R.id.ll_business_license, R.id.ll_door_photo, R.id.tv_btn, R.id.ll_province, R.id.ll_city})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both region fields open the same three-level picker. All three level lists are
            // checked here, so any missing level is fetched again.
            case R.id.ll_city:
            case R.id.ll_province:
                hintKbTwo();

                // Set before the data check, so that when data is missing, the last region
                // response opens the picker through dataTo.
                isShowCity = true;
                if (listProvinceAll != null && listProvinceAll.size() > 0
                        && listCityAll != null && listCityAll.size() > 0
                        && listAreaAll != null && listAreaAll.size() > 0) {
                    showPickerView();
                } else {
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                }
                break;
            case R.id.ll_business_license:
                // iconType must be set before setAddPhotoIcon, because the later upload result
                // reads it to choose the slot.
                iconType = 1;
                setAddPhotoIcon();
                break;
            case R.id.ll_door_photo:
                iconType = 2;
                setAddPhotoIcon();
                break;
            case R.id.tv_btn:
                // Checks run in a fixed order and stop at the first failure. For the text fields,
                // the field's hint is shown as the message.
                if (StringUtil.isNullOrEmpty(etName.getText().toString())) {
                    showMessage(etName.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                // The phone number must be exactly 11 characters long; only its length is checked
                // here.
                if (etPhone.getText().toString().length() != 11) {
                    showMessage("请输入11位手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPhoneName.getText().toString())) {
                    showMessage(etPhoneName.getHint().toString());
                    return;
                }
                // The address check looks only at the province name. City and district names are
                // sent as they appear.
                if (StringUtil.isNullOrEmpty(tvProvince.getText().toString())) {
                    showMessage("请选择店铺地址");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etAddr.getText().toString())) {
                    showMessage(etAddr.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconOne)) {
                    showMessage("请上传营业执照");
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconTwo)) {
                    showMessage("请上传门头照片");
                    return;
                }
                // Ids come from the picker fields and names from the TextViews, and both are set
                // by the same selection.
                showProgress("");
                Map<String, Object> params = new HashMap<>();
                params.put("userId", UserUtil.getUserId());
                params.put("nickName", etName.getText().toString());
                params.put("contactName", etPhoneName.getText().toString());
                params.put("contactPhone", etPhone.getText().toString());
                params.put("nickName", etName.getText().toString());
                params.put("provinceId", provinceId);

                params.put("provinceName", tvProvince.getText().toString());
                params.put("cityId", cityId);
                params.put("cityName", tvCity.getText().toString());
                params.put("areaId", areaId);
                params.put("areaName", tvArea.getText().toString());

                params.put("detailAddress", etAddr.getText().toString());
                params.put("businessLicense", iconOne);

                params.put("businessLicense", iconOne);
                params.put("doorPhoto", iconTwo);
                params.put("creditCode", "000000");


                // 5177 matches the arg1 case in handleMsg that shows success, opens the success
                // screen and finishes this activity.
                UserApi.postMethod(handler, mContext, 5177, 5177, params, Urls.APPLY_REAL, (BaseActivity) mContext);
                break;

        }
    }
}
