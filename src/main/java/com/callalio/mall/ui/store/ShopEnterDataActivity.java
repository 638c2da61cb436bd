/*
 * Runs a merchant onboarding form. The user picks a shop type, fills in names and licence data,
 * attaches avatar, ID and licence photos, chooses an industry and a province, city and area, and
 * accepts an agreement before submitting. Server calls go through UserApi with a numeric request
 * code, and handleMsg dispatches each reply by that code. State filled there (deposit amounts, the
 * industry list, the flat region lists) feeds the dialogs that onClick opens. The photo slots
 * iconOne to iconFive first hold local paths, and an upload chain replaces them with server URLs
 * one slot at a time, with iconType naming the slot in flight. Only after the last upload reply
 * does setPushShopData post the application.
 */
package com.callalio.mall.ui.store;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.PictureShowUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopEnterDataActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_enter_one_tv)
    TextView shopEnterOneTv;
    @BindView(R.id.shop_enter_one_view)
    View shopEnterOneView;
    @BindView(R.id.shop_enter_one_btn)
    FrameLayout shopEnterOneBtn;
    @BindView(R.id.shop_enter_two_tv)
    TextView shopEnterTwoTv;
    @BindView(R.id.shop_enter_two_view)
    View shopEnterTwoView;
    @BindView(R.id.shop_enter_two_btn)
    FrameLayout shopEnterTwoBtn;
    @BindView(R.id.add_card_one_icon_btn)
    ImageView addCardOneIconBtn;
    @BindView(R.id.shop_enter_data_name_type)
    TextView shopEnterDataNameType;
    @BindView(R.id.shop_enter_data_name)
    EditText shopEnterDataName;
    @BindView(R.id.shop_enter_data_phone)
    EditText shopEnterDataPhone;
    @BindView(R.id.shop_enter_data_phone_view)
    LinearLayout shopEnterDataPhoneView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.shop_enter_data_company_name)
    EditText shopEnterDataCompanyName;
    @BindView(R.id.shop_enter_data_legal_person)
    EditText shopEnterDataLegalPerson;
    @BindView(R.id.add_card_two_icon_btn)
    ImageView addCardTwoIconBtn;
    @BindView(R.id.add_card_business_icense_icon_btn)
    ImageView addCardBusinessIcenseIconBtn;
    @BindView(R.id.shop_enter_business_license)
    EditText shopEnterBusinessLicense;
    @BindView(R.id.shop_enter_data_industry_btn)
    LinearLayout shopEnterDataIndustryBtn;
    @BindView(R.id.shop_enter_data_industry_tv)
    TextView shopEnterDataIndustryTv;

    @BindView(R.id.shop_enter_data_city_btn)
    LinearLayout shopEnterDataCityBtn;
    @BindView(R.id.shop_enter_data_city_tv)
    TextView shopEnterDataCityTv;
    @BindView(R.id.shop_enter_data_address)
    EditText shopEnterDataAddress;
    @BindView(R.id.add_card_other_icon_btn)
    ImageView addCardOtherIconBtn;
    @BindView(R.id.shop_enter_data_icon_logo)
    CustomRoundAngleImageView shopEnterDataIconLogo;
    @BindView(R.id.shop_enter_data_logo_tv)
    TextView shopEnterDataLogoTv;
    @BindView(R.id.shop_enter_data_icon_btn)
    LinearLayout shopEnterDataIconBtn;
    @BindView(R.id.shop_enter_data_url)
    EditText shopEnterDataUrl;

    @BindView(R.id.shop_enter_agreement_icon)
    ImageView shopEnterAgreementIcon;
    @BindView(R.id.shop_enter_agreement_content_btn)
    TextView shopEnterAgreementContentBtn;
    @BindView(R.id.shop_enter_agreement_btn)
    RelativeLayout shopEnterAgreementBtn;
    @BindView(R.id.shop_enter_update_btn)
    TextView shopEnterUpdateBtn;
    /**
     * Agreement checkbox state. The agreement row toggles it, and submit stops with a message
     * while it is false.
     */
    private boolean isAgree = false;
    @BindView(R.id.shop_enter_data_offline_view)
    LinearLayout shopEnterDataOfflineView;
    @BindView(R.id.image_recycler_view)
    NinePhotoChoiceView mRecyclerView;
    /**
     * Shop type, 1 or 2. It is read from the intent (default 1), changed by the two tabs or by
     * chooseType, drives setTypeView, and is sent as type in the application.
     */
    private int jumpType = 1;
    /**
     * Images shown in the nine-photo grid. The grid's preview, add and delete callbacks read and
     * change this list directly, then hand it back to the grid.
     */
    private final List<ImageBean> mList = new ArrayList<>();

    /**
     * Industries from the 5014 reply. listPicture holds their names in the same order, so one
     * dialog position indexes both lists.
     */
    private final List<ClassifyBean> mIndustry = new ArrayList<>();
    private final List<String> listPicture = new ArrayList<>();

    private ClassifyBean classifyBean; //所选行业
    /**
     * Set when the industry button had to start a fetch, so that the 5014 reply opens the dialog.
     * showIndustryDialog clears it again.
     */
    private boolean isShowIndustry = false;

    /**
     * Created on first use in setChooseImages and reused for every later grid pick.
     */
    private CustomImgPickerPresenter presenter;

    /**
     * Filled from the 5000 reply, with an empty string in place of null or empty values. The
     * protocol text is shown in ExplainActivity, and the deposit amounts label the two type
     * choices.
     */
    private String shopEnterProtocol;
    private String normalDepositMoney;
    private String specialDepositMoney;

    /**
     * Kept in a field so the select callback and the custom layout's buttons can dismiss the
     * picker or make it return its data.
     */
    private OptionsPickerView pvOptionsLocation;
    /**
     * Selected region ids and names. The picker callback writes them and setPushShopData posts
     * them. A placeholder entry writes id 0 and an empty name.
     */
    int provinceId;
    String province;

    int cityId;
    String city;
    int areaId;
    String area;

    /**
     * Province, city and area names joined by the picker callback. Submit requires it to be
     * non-empty, and it becomes the prefix of the posted address.
     */
    private String addressName;


    /**
     * Photo slots 1 to 5 (avatar, ID front, ID back, licence, other). After picking, a slot holds
     * a local path. After deletion it holds an empty string, and after upload it holds a server
     * URL. uploadIcon tells these states apart by the http prefix.
     */
    private String iconOne;
    private String iconTwo;
    private String iconThree;
    private String iconFour;
    private String iconFive;
    /**
     * Comma-joined URL list, written only by the case 0 branch of the upload reply.
     */
    private String headImages;
    /**
     * Slot number (1 to 5) that the current pick, delete or upload applies to. The upload reply
     * reads it to decide which slot the returned URL belongs to.
     */
    private int iconType;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what separates request success, request failure and file-upload outcomes. For
        // successes, msg.arg1 is matched against the request codes used in this class: 5000, 5014,
        // 5025 to 5027 and 5082.
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                // Every successful reply hides progress first. The indicator shown in onInitView
                // therefore goes away on the first successful reply of any kind, not on the last
                // region reply.
                hideProgress();
                switch (msg.arg1) {
                    case 5000:
                        ParamsBean paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (paramsBean != null) {
                            // Null or empty values become empty strings, so the dialog labels and
                            // the agreement screen receive a string.
                            shopEnterProtocol = !StringUtil.isNullOrEmpty(paramsBean.getShopEnterProtocol()) ? paramsBean.getShopEnterProtocol() : "";
                            normalDepositMoney = !StringUtil.isNullOrEmpty(paramsBean.getNormalDepositMoney()) ? paramsBean.getNormalDepositMoney() : "";
                            specialDepositMoney = !StringUtil.isNullOrEmpty(paramsBean.getSpecialDepositMoney()) ? paramsBean.getSpecialDepositMoney() : "";

                        }
                        break;
                    case 5014: //获取商品分类
                        List<ClassifyBean> listAll = GsonUtil.GsonToList(response.getData(), ClassifyBean.class);
                        mIndustry.clear();
                        if (listAll != null && listAll.size() > 0) {
                            mIndustry.addAll(listAll);
                            // Names are appended in mIndustry order, which keeps listPicture
                            // positions aligned with mIndustry for the dialog callback.
                            for (int i = 0; i < mIndustry.size(); i++) {
                                listPicture.add(mIndustry.get(i).getName());
                            }
                        }
                        // Opens the dialog only when a tap on the industry button triggered this
                        // fetch. The prefetch path leaves the flag false.
                        if (isShowIndustry) {
                            showIndustryDialog();
                        }
                        break;
                    case 5025:
                        //查询所有省
                        List<CityBean> listAll1 = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listAll1 != null && listAll1.size() > 0) {
                            listProvinceAll.addAll(listAll1);
                        }
                        // dataTo returns early until all three flat lists hold data. The nested
                        // tree is therefore built once, on whichever of the 5025, 5026 and 5027
                        // replies arrives last, in any order.
                        dataTo();
                        break;
                    case 5026:
                        //查询所有市
                        List<CityBean> listAll2 = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listAll2 != null && listAll2.size() > 0) {
                            listCityAll.addAll(listAll2);
                        }
                        dataTo();
                        break;
                    case 5027:
                        //查询所有区县
                        hideProgress();
                        List<CityBean> listAll3 = GsonUtil.GsonToList(response.getData(), CityBean.class);
                        if (listAll3 != null && listAll3.size() > 0) {
                            listAreaAll.addAll(listAll3);
                        }
                        dataTo();
                        break;
                    case 5082: //申请
                        ToastUtil.show("申请成功！", mContext);
                        // A non-empty reply body is forwarded as itemId, otherwise jumpType 1 is
                        // forwarded. The form then finishes, so going back from the success screen
                        // does not return to it.
                        HashMap<String, Object> map = new HashMap<>();
                        if (!StringUtil.isNullOrEmpty(response.getData())) {
                            map.put("itemId", response.getData());
                        } else {
                            map.put("jumpType", 1);
                        }
                        UiManager.switcher(mContext, map, ShopEnterSuccessActivity.class);
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Shows the failure text only when the message carries one. Otherwise the
                // indicator is simply hidden.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // An empty upload reply counts as failure and stops the chain. Slots uploaded
                // earlier in the same submit keep their URLs.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                } else {
                    ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                    if (imageUrl != null) {
                        List<String> urlList = imageUrl.getUrl(); //保存后的地址
                        // The first returned URL must start with http. uploadIcon uses the same
                        // prefix to skip finished slots, so a retry after a failure re-sends only
                        // the slots that still hold local paths.
                        if (urlList == null || urlList.size() <= 0 || !urlList.get(0).startsWith("http")) {
                            hideProgress();
                            showMessage("上传失败");
                        } else {
                            // Slot 5 is the last in the chain, so its URL completes the uploads
                            // and the application is posted.
                            if (iconType == 5) {
                                iconFive = urlList.get(0);
                                setPushShopData();
                            } else {
                                // Stores the returned URL in the slot just uploaded, advances
                                // iconType, and uploads the next slot that holds a local file. The
                                // order is 1 avatar, 2 ID front, 3 ID back, 4 licence, then 5 only when an
                                // extra image was picked. Example: with no fifth image, four
                                // uploads run and the case 4 branch posts directly.
                                switch (iconType) {
                                    case 0:
                                        headImages = ListToString(urlList);
                                        iconType = 1;
                                        break;
                                    case 1:
                                        iconOne = urlList.get(0);
                                        iconType = 2;
                                        break;
                                    case 2:
                                        iconTwo = urlList.get(0);
                                        iconType = 3;
                                        break;
                                    case 3:
                                        iconThree = urlList.get(0);
                                        iconType = 4;
                                        break;
                                    case 4:
                                        iconFour = urlList.get(0);
                                        if (StringUtil.isNullOrEmpty(iconFive)) {
                                            setPushShopData();
                                            return;
                                        } else {
                                            iconType = 5;
                                        }
                                        break;
                                }
                                // uploadIcon starts from the advanced iconType. It may skip
                                // further slots that already hold URLs, and it posts the
                                // application when none are left. Example: after slot 2 finishes,
                                // if slot 3 already holds a URL, uploadIcon(3) moves on to slot 4.
                                uploadIcon(iconType);
                            }
                        }
                    } else {
                        hideProgress();
                        showMessage("上传失败");
                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
                // An upload failure hides progress and shows the error. iconType still names the
                // failed slot, and the next submit restarts at slot 1, skipping slots that already
                // hold URLs.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Requests the agreement text and deposit amounts. The 5000 reply stores them in
        // handleMsg.
        getParam();

        // The caller may preselect the shop type; without the extra it is 1.
        jumpType = getIntent().getIntExtra("jumpType", 1);
        topTitle.setTitle("商家入驻");
        topTitle.setBgColor(3, ShopEnterDataActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Applies the tab highlight and the type-dependent field visibility for the initial
        // jumpType.
        setTypeView();

        mRecyclerView.setDataList(mList);
        mRecyclerView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The preview receives the paths in grid order, so position maps to the tapped
                // image.
                List<String> temp = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    temp.add(mList.get(i).getPath());
                }
                PictureShowUtil.imageShow(mContext, position, temp);
            }

            @Override
            public void onItemAddClickListener(int totalSize) {
                hintKbTwo();
                // A totalSize of -1 resyncs mList from the grid's own data. Any other value opens
                // the picker to add more images.
                if (totalSize == -1) {
                    mList.clear();
                    mList.addAll(mRecyclerView.getData());
                } else {
                    setChooseImages();
                }
            }

            @Override
            public void onItemDeleteClickListener(View view, final int position) {
                OperationDialog dialogOne = new OperationDialog(mContext, "删除图片", "", "取消", "确定", 0);
                dialogOne.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // position is the index captured when delete was tapped. The grid is then
                        // refreshed from the shortened list.
                        mList.remove(position);
                        mRecyclerView.setDataList(mList);
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialogOne).show();
            }
        });


        // Prefetches all three region levels so the region picker can usually open without
        // waiting. getCity skips any level that is already loaded.
        showProgress("");
        getCity(1, "");
        getCity(2, "");
        getCity(3, "");
    }

    //选择照片/相机
    private void setChooseImages() {
        if (presenter == null) {
            presenter = new CustomImgPickerPresenter();
        }
        // The grid holds at most 3 images. With 1 already added, maxNum is 3 - 1 = 2; with none it
        // stays 3.
        int maxNum = 3;
        if (mList != null && mList.size() > 0) {
            maxNum = 3 - (mList.size());
        }
        PictureUtil.chooseImage(presenter, maxNum, 1, 1, true, ((BaseActivity)mContext), imagePickListener, null);
    }

    OnImagePickCompleteListener2 imagePickListener = new OnImagePickCompleteListener2() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            // Only items with a non-empty path are added. Each becomes an ImageBean with location
            // false, and the grid is refreshed once after the loop.
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setLocation(false);
                            imageBean.setPath(items.get(i).path);
                            mList.add(imageBean);
                        }
                    }
                    mRecyclerView.setDataList(mList);
                }
            }
        }

        @Override
        public void onPickFailed(PickerError error) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_enter_data_activity;
    }

    /**
     * Views of the region picker's custom layout, bound in customLayout so that its finish and
     * cancel buttons can drive pvOptionsLocation.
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
     * True while a request to open the region picker is pending. Further taps are ignored until
     * showPickerView resets it.
     */
    private boolean isShowCity = false;
    /**
     * Nested region data in the shape OptionsPickerView expects. cityList.get(p) lists province
     * p's cities and areaList.get(p).get(c) lists that city's areas, so the three wheel indices
     * address all three lists.
     */
    private final List<CityBean> provinceList = new ArrayList<>();
    private final List<ArrayList<CityBean>> cityList = new ArrayList<>();
    private final List<ArrayList<ArrayList<CityBean>>> areaList = new ArrayList<>();

    /**
     * Flat region lists from the three level requests. They are only appended to, and each level
     * is requested only while its list is empty.
     */
    private final List<CityBean> listProvinceAll = new ArrayList<>();
    private final List<CityBean> listCityAll = new ArrayList<>();
    private final List<CityBean> listAreaAll = new ArrayList<>();

    @OnClick({R.id.add_card_one_icon_btn, R.id.add_card_two_icon_btn, R.id.add_card_other_icon_btn, R.id.shop_enter_data_icon_btn, R.id.shop_enter_one_btn, R.id.shop_enter_two_btn, R.id.shop_enter_data_industry_btn,
            R.id.shop_enter_data_city_btn, R.id.add_card_business_icense_icon_btn, R.id.shop_enter_agreement_btn, R.id.shop_enter_agreement_content_btn, R.id.shop_enter_update_btn, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_card_one_icon_btn: //身份证正面
                // Each photo button records its slot in iconType before calling setAddPhotoIcon,
                // which reads that field to choose the slot.
                iconType = 2;
                setAddPhotoIcon();
                break;
            case R.id.add_card_two_icon_btn: //身份证反面
                iconType = 3;
                setAddPhotoIcon();
                break;
            case R.id.add_card_other_icon_btn: //其他证件
                iconType = 5;
                setAddPhotoIcon();
                break;
            case R.id.shop_enter_data_icon_btn: //商家头像
                iconType = 1;
                setAddPhotoIcon();
                break;
            case R.id.add_card_business_icense_icon_btn: //营业执照照片
                iconType = 4;
                setAddPhotoIcon();
                break;
            // A tab tap changes jumpType and redraws the type-dependent fields immediately.
            case R.id.shop_enter_one_btn:
                jumpType = 1;
                setTypeView();
                break;
            case R.id.shop_enter_two_btn:
                jumpType = 2;
                setTypeView();
                break;

            case R.id.shop_enter_data_industry_btn: //所属行业
                hintKbTwo();
                // With no industries loaded, this fetches them and lets the 5014 reply open the
                // dialog. Otherwise the dialog opens at once from the cached list.
                if (mIndustry == null || mIndustry.size() == 0) {
                    showProgress("");
                    isShowIndustry = true;
                    getIndustryList();
                } else {
                    showIndustryDialog();
                }
                break;
            case R.id.shop_enter_data_city_btn: //所在地区
                hintKbTwo();
                // While an open is pending, further taps return here. showPickerView clears the
                // flag once the picker is shown.
                if (isShowCity) {
                    return;
                }
                isShowCity = true;
                // If any level is missing, the requests are issued again, and getCity sends only
                // the levels still empty. dataTo then opens the picker when the last reply
                // arrives, because isShowCity is set.
                if (listProvinceAll == null || listProvinceAll.size() <= 0 || listCityAll == null || listCityAll.size() <= 0 || listAreaAll == null || listAreaAll.size() <= 0) {
                    showProgress("");
                    getCity(1, "");
                    getCity(2, "");
                    getCity(3, "");
                } else {
                    showPickerView();
                }
                break;
            case R.id.shop_enter_agreement_btn:
                isAgree = !isAgree;
                shopEnterAgreementIcon.setImageResource(isAgree ? R.drawable.login_icon_sel : R.drawable.login_icon_nol);
                break;
            case R.id.shop_enter_agreement_content_btn:
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("title", "商家入驻协议");
                // Passes the protocol text stored from the 5000 reply to the explanation screen
                // under a fixed title.
                maps.put("content", shopEnterProtocol);
                UiManager.switcher(mContext, maps, ExplainActivity.class);
                break;
            case R.id.shop_enter_update_btn:
                // Checks run in form order and stop at the first gap. The message for a text field
                // reuses that field's hint, and slot 5 is optional. The photo checks only need a
                // non-empty slot, so a slot may still hold a local path at this point.
                if (StringUtil.isNullOrEmpty(iconOne)) {
                    showMessage("请上传店铺头像！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopEnterDataName.getText().toString().trim())) {
                    showMessage(shopEnterDataName.getHint().toString().trim());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopEnterDataCompanyName.getText().toString().trim())) {
                    showMessage(shopEnterDataCompanyName.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopEnterDataLegalPerson.getText().toString().trim())) {
                    showMessage(shopEnterDataLegalPerson.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconTwo)) {
                    showMessage("请上传法人身份证正面照！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconThree)) {
                    showMessage("请上传法人身份证反面照！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopEnterBusinessLicense.getText().toString().trim())) {
                    showMessage(shopEnterBusinessLicense.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconFour)) {
                    showMessage("请上传营业执照照片！");
                    return;
                }
                if (classifyBean == null) {
                    showMessage("请选择所属行业！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(addressName)) {
                    showMessage("请选择所在地区！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopEnterDataAddress.getText().toString().trim())) {
                    showMessage(shopEnterDataAddress.getHint().toString());
                    return;
                }

                if (!isAgree) {
                    showMessage("请阅读并同意《商家入驻协议》！");
                    return;
                }
                // Starts the upload chain with the first slot that still holds a local file. The
                // 4006 branch continues through the remaining slots and posts the application after
                // the last one. uploadIcon sets iconType, because the reply handler reads it to
                // know which slot finished.
                showProgress("");
                iconType = 1;
                uploadIcon(iconType);
                break;
            case R.id.ll_type: //选择店铺类型
                chooseType();
                break;
        }
    }

    /**
     * 选择店铺类型
     */
    private void chooseType() {
        // The labels embed the deposit amounts from the 5000 reply. Dialog position 0 maps to
        // jumpType 1 and position 1 maps to 2; the label shows the chosen type name.
        List<String> list = new ArrayList<>();
        list.add("普通商户(保障金" + normalDepositMoney + "元)");
        list.add("独家商户(保障金" + specialDepositMoney + "元)");
        ConfirmFragmentDialog confirmFragmentDialog = new ConfirmFragmentDialog(mContext, list);
        confirmFragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String typeName) {
                switch (position) {
                    case 0:
                        jumpType = 1;
                        tvType.setText("普通商户");
                        break;
                    case 1:
                        jumpType = 2;
                        tvType.setText("独家商户");
                        break;
                }
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmFragmentDialog).show();
    }

    /**
     * 显示所属行业
     */
    private void showIndustryDialog() {
        // Cleared first, so a later 5014 reply does not reopen the dialog by itself.
        isShowIndustry = false;
        ConfirmFragmentDialog confirmFragmentDialog = new ConfirmFragmentDialog(mContext, listPicture);
        confirmFragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String typeName) {
                // position indexes mIndustry because listPicture was built from it in the same
                // order.
                classifyBean = mIndustry.get(position);
                if (classifyBean != null) {
                    shopEnterDataIndustryTv.setText(!StringUtil.isNullOrEmpty(classifyBean.getName()) ? classifyBean.getName() : "");
                }
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmFragmentDialog).show();
    }

    private void setAddPhotoIcon() {
        // A slot that already holds a value offers reselect or delete. An empty slot goes straight
        // to the picker.
        switch (iconType) {
            case 1:
                if (!StringUtil.isNullOrEmpty(iconOne)) {
                    setOperationIcon();
                    return;
                }
                break;
            case 2:
                if (!StringUtil.isNullOrEmpty(iconTwo)) {
                    setOperationIcon();
                    return;
                }
                break;
            case 3:
                if (!StringUtil.isNullOrEmpty(iconThree)) {
                    setOperationIcon();
                    return;
                }
                break;
            case 4:
                if (!StringUtil.isNullOrEmpty(iconFour)) {
                    setOperationIcon();
                    return;
                }
                break;
            case 5:
                if (!StringUtil.isNullOrEmpty(iconFive)) {
                    setOperationIcon();
                    return;
                }
                break;
        }
        setPictureUtil();
    }

    /**
     * 重新选择照片或者删除照片
     */
    private void setOperationIcon() {
        List<String> list = new ArrayList<>();
        list.add("重新选择");
        list.add("删除图片");
        ConfirmFragmentDialog confirmFragmentDialog = new ConfirmFragmentDialog(mContext, list);
        confirmFragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String typeName) {
                // Option 0 reopens the picker for the same slot. Option 1 empties the slot and
                // restores its placeholder image, so submit asks for that photo again unless it is
                // slot 5.
                if (position == 0) {
                    setPictureUtil();
                } else if (position == 1) {
                    switch (iconType) {
                        case 1:
                            iconOne = "";
                            shopEnterDataIconLogo.setVisibility(View.INVISIBLE);
                            shopEnterDataLogoTv.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            iconTwo = "";
                            addCardOneIconBtn.setImageResource(R.drawable.add_card_one_icon);
                            break;
                        case 3:
                            iconThree = "";
                            addCardTwoIconBtn.setImageResource(R.drawable.add_card_one_icon);
                            break;
                        case 4:
                            iconFour = "";
                            addCardBusinessIcenseIconBtn.setImageResource(R.drawable.add_shop_license_icon);
                            break;
                        case 5:
                            iconFive = "";
                            addCardOtherIconBtn.setImageResource(R.drawable.add_shop_license_icon);
                            break;
                    }
                }
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmFragmentDialog).show();
    }

    private void setPictureUtil() {
        // The avatar slot is picked with cropping and stores the first item's crop result. Every
        // other slot stores the picked file's path.
        if (iconType == 1) {
            PictureUtil.pickAndCrop(new CustomImgPickerPresenter(), true, 1, 1, false, ((BaseActivity)mContext), new OnImagePickCompleteListener2() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    if (items != null && items.size() > 0) {
                        if (items != null && items.size() > 0) {
                            iconOne = items.get(0).getCropUrl();
                            Glides.getInstance().load(mContext, iconOne, shopEnterDataIconLogo, R.drawable.default_1_1);
                        }
                        // Shows the picked avatar and hides the prompt text, the reverse of what
                        // deleting slot 1 does.
                        shopEnterDataIconLogo.setVisibility(View.VISIBLE);
                        shopEnterDataLogoTv.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPickFailed(PickerError error) {

                }
            });
        } else {
            PictureUtil.pickOne(new CustomImgPickerPresenter(), true, 1, 1, false, ((BaseActivity)mContext), new OnImagePickCompleteListener2() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    if (items == null || items.size() <= 0 || items == null || items.size() <= 0) {
                        return;
                    }
                    // iconType is read when the pick completes, and it selects which slot and
                    // which preview receive the path.
                    switch (iconType) {
                        case 2:
                            iconTwo = items.get(0).path;
                            Glides.getInstance().load(mContext, iconTwo, addCardOneIconBtn, R.drawable.default_1_1);
                            break;
                        case 3:
                            iconThree = items.get(0).path;
                            Glides.getInstance().load(mContext, iconThree, addCardTwoIconBtn, R.drawable.default_1_1);
                            break;
                        case 4:
                            iconFour = items.get(0).path;
                            Glides.getInstance().load(mContext, iconFour, addCardBusinessIcenseIconBtn, R.drawable.default_1_1);
                            break;
                        case 5:
                            iconFive = items.get(0).path;
                            Glides.getInstance().load(mContext, iconFive, addCardOtherIconBtn, R.drawable.default_1_1);
                            break;
                    }
                }

                @Override
                public void onPickFailed(PickerError error) {

                }
            });
        }
    }

    /**
     * 根据jumpType展示订差异化界面跟布局
     */
    private void setTypeView() {
        // Type 1 highlights the first tab (17sp dark text, indicator shown, second tab 15sp grey)
        // and hides the phone and offline sections. Type 2 does the reverse. Any other value
        // changes nothing.
        switch (jumpType) {
            case 1: //线上店铺
                shopEnterOneTv.setTextColor(Color.parseColor("#333333"));
                shopEnterOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext, 17f));
                shopEnterOneView.setVisibility(View.VISIBLE);
                shopEnterTwoTv.setTextColor(Color.parseColor("#666666"));
                shopEnterTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext, 15f));
                shopEnterTwoView.setVisibility(View.GONE);

                //切换状态
                shopEnterDataNameType.setText("线上店铺名");
                shopEnterDataName.setHint("请输入线上店铺名");
                shopEnterDataPhoneView.setVisibility(View.GONE);
                shopEnterDataOfflineView.setVisibility(View.GONE);
                break;
            case 2: //线下店铺
                shopEnterOneTv.setTextColor(Color.parseColor("#666666"));
                shopEnterOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext, 15f));
                shopEnterOneView.setVisibility(View.GONE);
                shopEnterTwoTv.setTextColor(Color.parseColor("#333333"));
                shopEnterTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext, 17f));
                shopEnterTwoView.setVisibility(View.VISIBLE);

                //切换状态
                shopEnterDataNameType.setText("线下店铺名");
                shopEnterDataName.setHint("请输入线下店铺名");
                shopEnterDataPhoneView.setVisibility(View.VISIBLE);
                shopEnterDataOfflineView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 商家入驻提交
     */
    private void setPushShopData() {
        // Reached only through the upload chain started by a validated submit. classifyBean is
        // therefore non-null, and every non-empty photo slot now holds a URL. Text fields are read
        // here, after the uploads, so edits made meanwhile are included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("type", jumpType);
        map.put("icon", iconOne);
        map.put("name", shopEnterDataName.getText().toString());
        map.put("companyName", shopEnterDataCompanyName.getText().toString());
        map.put("personName", shopEnterDataLegalPerson.getText().toString());
        map.put("idCardFront", iconTwo);
        map.put("idCardBack", iconThree);

        map.put("businessLicenseNum", shopEnterBusinessLicense.getText().toString());
        map.put("businessLicenseImage", iconFour);
        map.put("tradeName", classifyBean.getName());
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        // The address is the picked region names followed directly by the detail text, with no
        // separator.
        map.put("address", addressName + shopEnterDataAddress.getText().toString());
        // The other licence image is sent only when slot 5 is filled.
        if (!StringUtil.isNullOrEmpty(iconFive)) {
            map.put("otherLicenseImage", iconFive);
        }
        // The phone comes from the logged-in user's data, not from the form fields.
        map.put("phone", UserUtil.getPhone());
        // The reply comes back as request 5082 in handleMsg, which opens the success screen.
        UserApi.postMethod(handler, mContext, 5082, 5082, map, Urls.SHOPENTER, (BaseActivity) mContext);
    }

    /**
     * Uploads the first slot from type onward that still holds a local path, skipping slots that
     * already hold a server URL or are empty. When none is left, the application is posted.
     */
    private void uploadIcon(int type) {
        // Snapshot of the slots, indexed by slot number minus 1. Example: if slot 1 already holds
        // a URL and slot 2 a local path, uploadIcon(1) skips slot 1, sets iconType to 2 and
        // uploads slot 2.
        String[] icons = {iconOne, iconTwo, iconThree, iconFour, iconFive};
        for (int i = type; i <= 5; i++) {
            String path = icons[i - 1];
            if (StringUtil.isNullOrEmpty(path) || path.startsWith("http")) {
                continue;
            }
            // Recorded before sending so that the reply handler stores the returned URL in this
            // slot.
            iconType = i;
            ArrayList<File> fileListOne = new ArrayList<>();
            fileListOne.add(new File(path));
            String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
            UserApi.uploadFile(mContext, url, fileListOne, handler, (BaseActivity) mContext);
            // One file per request. The next slot is uploaded from the reply handler, so uploads
            // never overlap.
            return;
        }
        setPushShopData();
    }

    /**
     * 获取营业分类信息
     */
    private void getIndustryList() {
        UserApi.postMethod(handler, mContext, 5014, 5014, null, Urls.SHOPCATEGORY, (BaseActivity) mContext);
    }

    /**
     * 将查询到的省市区根据层次关系放入集合方便选择
     */
    private void dataTo() {
        // Waits until all three flat levels are present. Building earlier would leave provinces
        // without their cities or areas.
        if (listProvinceAll == null || listProvinceAll.size() <= 0 || listCityAll == null || listCityAll.size() <= 0 || listAreaAll == null || listAreaAll.size() <= 0) {
            return;
        }
        // Cleared before rebuilding, so repeated calls replace the tree instead of appending a
        // second copy.
        provinceList.clear();
        cityList.clear();
        areaList.clear();
        //省
        provinceList.addAll(listProvinceAll);
        for (CityBean cityOne : provinceList) {
            //省下面的市
            ArrayList<CityBean> secondLevel = new ArrayList<>();
            //省下面的区
            ArrayList<ArrayList<CityBean>> thirdLevel = new ArrayList<>();
            for (CityBean cityTwo : listCityAll) {
                // Cities are matched to a province by fatherId, and areas to a city the same way.
                // Each scan walks the whole flat list, which keeps the result in server order.
                if (cityTwo.getFatherId() == cityOne.getId()) {
                    secondLevel.add(cityTwo);
                    ArrayList<CityBean> fourLevel = new ArrayList<>();
                    for (CityBean cityThree : listAreaAll) {
                        if (cityThree.getFatherId() == cityTwo.getId()) {
                            fourLevel.add(cityThree);
                        }
                    }

                    // A city without areas gets one placeholder (id 0, empty name) so its area
                    // wheel has an index 0 and areaList stays parallel to cityList. Example:
                    // cities 101 and 102 under province 10, with areas only under 101, give
                    // [[areas of 101], [placeholder]].
                    if (fourLevel.size() <= 0) {
                        fourLevel.add(new CityBean(0, "", cityOne.getId()));
                    }
                    thirdLevel.add(fourLevel);
                }
            }

            // A province without cities gets a placeholder city and a one-placeholder area list,
            // keeping all three lists aligned at every province index.
            if (secondLevel.size() <= 0) {
                secondLevel.add(new CityBean(0, "", cityOne.getId()));

                ArrayList<CityBean> fourLevel = new ArrayList<>();
                if (fourLevel.size() <= 0) {
                    fourLevel.add(new CityBean(0, "", cityOne.getId()));
                }
                thirdLevel.add(fourLevel);
            }
            cityList.add(secondLevel);
            areaList.add(thirdLevel);
        }

        // Opens the picker only when a tap is waiting for this data. Prefetch replies just build
        // the tree.
        if (isShowCity) {
            showPickerView();
        }
    }

    private void showPickerView() {
        // If the tree is not built yet, this builds it. dataTo opens the picker itself when it
        // succeeds and a tap is pending, and returns without opening while data is missing.
        if (provinceList.size() <= 0 || cityList.size() <= 0 || areaList.size() <= 0) {
            showProgress("");
            dataTo();
            return;
        }
        hideProgress();
        //条件选择器
        pvOptionsLocation = new OptionsPickerBuilder(ShopEnterDataActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                CityBean cityProvince = null;
                // The three positions index provinceList, cityList and areaList. The size checks
                // leave an entry null when its list is empty.
                if (provinceList.size() > 0) {
                    cityProvince = provinceList.get(options1);
                }

                CityBean cityCity = null;
                if (cityList.size() > 0 && cityList.get(options1).size() > 0) {
                    cityCity = cityList.get(options1).get(option2);
                }

                CityBean cityCounty = null;
                if (cityList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(option2).size() > 0) {
                    cityCounty = areaList.get(options1).get(option2).get(option3);
                }
                StringBuffer areaName = new StringBuffer();
                // Placeholders carry id 0 and an empty name. Picking a province without cities
                // therefore stores cityId and areaId as 0, and addressName is just the province
                // name.
                if (cityProvince != null) {
                    provinceId = cityProvince.getId();
                    province = (cityProvince.getName());
                    areaName.append(cityProvince.getName());
                }
                if (cityCity != null) {
                    cityId = cityCity.getId();
                    city = (cityCity.getName());
                    areaName.append(cityCity.getName());
                }
                if (cityCounty != null) {
                    areaId = cityCounty.getId();
                    area = (cityCounty.getName());
                    areaName.append(cityCounty.getName());
                }

                addressName = areaName.length() > 0 ? areaName.toString() : "";
                shopEnterDataCityTv.setText(addressName);
                pvOptionsLocation.dismiss();
            }
        })
                .setOutSideColor(Color.WHITE)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Binds the custom layout's views. Finish makes the picker return its
                        // current wheel positions to the select listener above, and cancel only
                        // dismisses it.
                        ViewHolder patchHolder = new ViewHolder(v);
                        TextView tv_title_name = v.findViewById(R.id.tv_title_name);
                        tv_title_name.setText("选择所在地区");

                        patchHolder.options2.setVisibility(View.VISIBLE);
                        patchHolder.options3.setVisibility(View.VISIBLE);
                        patchHolder.tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptionsLocation.returnData();
                            }
                        });
                        patchHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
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
        // The lists must be index-aligned as dataTo builds them, so the dependent wheels show the
        // cities and areas under the selected entries.
        pvOptionsLocation.setPicker(provinceList, cityList, areaList);
        pvOptionsLocation.show();
        // Cleared after showing so a later tap can open the picker again.
        isShowCity = false;
    }

    /**
     * 获取城市信息
     */
    private void getCity(int type, String fatherId) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", type);
        // fatherId is sent only when non-empty. Every call in this class passes an empty string,
        // so each level is requested whole.
        if (!StringUtil.isNullOrEmpty(fatherId)) {
            map.put("fatherId", fatherId);//父级地区id
        }
        // A level that already has data is not requested again. Levels 1, 2 and 3 use codes 5025,
        // 5026 and 5027, matching the province, city and area branches of handleMsg.
        switch (type) {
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
     * list转String
     */
    private String ListToString(List<String> list) {
        // Joins the items with commas: [a, b, c] gives "a,b,c", a single item gives just that
        // item, and an empty list gives an empty string.
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                str += list.get(i);
            } else {
                str += "," + list.get(i);
            }
        }
        return str;
    }

    /**
     * 获取参数
     */
    private void getParam() {
        // Request 5000 carries no parameters. Its reply supplies the agreement text and the two
        // deposit amounts shown by chooseType.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

}
