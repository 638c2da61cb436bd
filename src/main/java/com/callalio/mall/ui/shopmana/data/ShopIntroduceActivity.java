/*
 * Shows a shop's icon, name, address, phone and brief introduction, and lets the user replace the
 * icon, phone and introduction and then save them. onInitView shows a spinner and requests the
 * shop (code 5013), and handleMsg sends that reply to setShopView, which fills the views. A new
 * icon is picked and cropped into shopLogoIcon through the image picker; the phone is edited in
 * ShopDataPhoneActivity and returns through onActivityResult (code 5082). Saving first compresses
 * and uploads a picked icon. UPLOAD_FILE_SUCCESS then calls setAlterShopData with the returned
 * URL; without a picked icon the save happens directly, and its 5091 reply closes the screen.
 */
package com.callalio.mall.ui.shopmana.data;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.briretia.base.control.Glides;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 类作用描述:店铺信息设置界面
 */
public class ShopIntroduceActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_introduce_logo_icon)
    ImageView shopIntroduceLogoIcon;
    @BindView(R.id.shop_introduce_logo_btn)
    LinearLayout shopIntroduceLogoBtn;
    @BindView(R.id.shop_introduce_name)
    TextView shopIntroduceName;
    @BindView(R.id.shop_introduce_address)
    TextView shopIntroduceAddress;
    @BindView(R.id.shop_introduce_phone)
    TextView shopIntroducePhone;
    @BindView(R.id.shop_introduce_phone_btn)
    LinearLayout shopIntroducePhoneBtn;
    @BindView(R.id.shop_introduce_et)
    EditText shopIntroduceEt;
    @BindView(R.id.shop_introduce_text_size)
    TextView shopIntroduceTextSize;
    @BindView(R.id.shop_introduce_btn)
    TextView shopIntroduceBtn;

    /**
     * Parsed from the 5013 reply; stays null until that reply arrives or when its data cannot be
     * parsed.
     */
    private ShopBean shopBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_introduce_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        // The base class handles the message first; the cases below then add this screen's
        // handling.
        super.handleMsg(msg);
        switch (msg.what) {
            // Both failure codes make the save button clickable again so the user can retry. The
            // message is shown only when one was attached.
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                shopIntroduceBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // The SUCCESS branch treats obj as a NewsResponse for every request this screen
                // sends.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 tells the load reply (5013) apart from the save reply (5091), matching the
                // codes that getShopData and setAlterShopData pass to postMethod.
                switch (msg.arg1) {
                    case 5013:
                        shopBean = GsonUtil.getObject(newsResponse.getData(), ShopBean.class);
                        setShopView();
                        break;
                    case 5091:
                        showMessage("保存成功！");
                        // On a successful save the screen closes, so the save button is
                        // deliberately left unclickable.
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // The upload reply is JSON text. An empty reply, unparsable JSON, an empty URL
                // list, or a first URL not starting with "http" (for example "/img/a.png") all
                // count as a failed upload.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    shopIntroduceBtn.setClickable(true);
                    showMessage("上传失败");
                } else {
                    ImageUrl imageUrls = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                    if (imageUrls == null) {
                        hideProgress();
                        shopIntroduceBtn.setClickable(true);
                        showMessage("上传失败");
                    } else {
                        List<String> urls = imageUrls.getUrl();
                        if (urls != null && urls.size() > 0 && urls.get(0).startsWith("http")) {
                            // Only the first URL is used because a single file is uploaded. The
                            // spinner stays up and the button stays disabled until the save reply
                            // arrives.
                            setAlterShopData(urls.get(0));
                        } else {
                            hideProgress();
                            shopIntroduceBtn.setClickable(true);
                            showMessage("上传失败");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setShopView() {
        // With no parsed shop the views keep their layout defaults; only the spinner started in
        // onInitView is dismissed.
        if (shopBean == null) {
            hideProgress();
            return;
        }

        //店铺图标
        Glides.getInstance().loadCircle(mContext, shopBean.getIcon(), shopIntroduceLogoIcon, R.drawable.default_header);
        //店铺名字
        shopIntroduceName.setText(!StringUtil.isNullOrEmpty(shopBean.getName()) ? shopBean.getName() : "");
        //店铺地址
        shopIntroduceAddress.setText(!StringUtil.isNullOrEmpty(shopBean.getAddress()) ? shopBean.getAddress() : "");
        //店铺电话
        shopIntroducePhone.setText(!StringUtil.isNullOrEmpty(shopBean.getPhone()) ? shopBean.getPhone() : "");
        //店铺简介
        shopIntroduceEt.setText(!StringUtil.isNullOrEmpty(shopBean.getBriefIntroduction()) ? shopBean.getBriefIntroduction() : "");
        hideProgress();
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // This spinner is dismissed by setShopView on success, or by the FAIL branch of handleMsg.
        showProgress("");
        topTitle.setTitle("店铺介绍");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        //设置左边按钮的图片
        topTitle.setLeftBackGround(R.drawable.back_black);
        //设置左边按钮的监听
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        shopIntroduceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 50; for example, 12 characters display "12/50".
                shopIntroduceTextSize.setText(s.toString().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Called last, so the views and the counter listener are ready before the reply can fill
        // them.
        getShopData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the three @OnClick views to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 5082 is the request code used when opening ShopDataPhoneActivity. Only a non-empty
            // "data" extra with RESULT_OK replaces the phone shown, and setAlterShopData later
            // sends that phone.
            case 5082:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String phoneData = data.getStringExtra("data");
                        if (!StringUtil.isNullOrEmpty(phoneData)) {
                            shopIntroducePhone.setText(phoneData);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.shop_introduce_logo_btn, R.id.shop_introduce_phone_btn, R.id.shop_introduce_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_introduce_logo_btn:
                // The list order sets the dialog positions: 0 takes a photo, 1 picks from the
                // album.
                List<String> pans = new ArrayList<>();
                pans.add("拍照");
                pans.add("相册");
                ConfirmFragmentDialog confirmFragmentDialog =
                        new ConfirmFragmentDialog(mContext,pans);
                confirmFragmentDialog. setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
                            @Override
                            public void setConfirm(int position, String data) {
                                switch (position) {
                                    case 0:
                                        CropConfig takePhotoConfig = new CropConfig();
                                        // Photos are cropped to a 1:1 square, not a circle; the
                                        // result goes to imagePickListener.
                                        takePhotoConfig.setCropRatio(1, 1);
                                        takePhotoConfig.setCircle(false);
                                        takePhotoConfig.setCropStyle(1);
                                        takePhotoConfig.setCropGapBackgroundColor(Color.TRANSPARENT);
                                        ImagePicker.takePhotoAndCrop((Activity) mContext, new CustomImgPickerPresenter(), takePhotoConfig, imagePickListener);
                                        break;
                                    case 1:
                                        // The album pick also crops 1:1 and reports to the same
                                        // listener, so both paths end in shopLogoIcon.
                                        PictureUtil.pickAndCrop(new CustomImgPickerPresenter(), false, 1, 1, false, (BaseActivity) mContext, imagePickListener);
                                        break;
                                }
                            }
                        });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(confirmFragmentDialog)
                        .show();
                break;
            case R.id.shop_introduce_phone_btn:
                HashMap<String, Object> map = new HashMap<>();
                map.put("jumpType", 1);
                // Opens the phone editor with jumpType 1 under request code 5082, and the result
                // comes back in onActivityResult.
                UiManager.switcher(this, map, ShopDataPhoneActivity.class, 5082);
                break;
            case R.id.shop_introduce_btn:
                showProgress("");
                // Disabled to block a second save while one is in progress; only the failure paths
                // in handleMsg enable it again.
                shopIntroduceBtn.setClickable(false);
                // shopLogoIcon is set only after an image pick completes, so an empty value means
                // the icon was not changed.
                if (!StringUtil.isNullOrEmpty(shopLogoIcon)) {
                    ArrayList<File> imgFile = new ArrayList<>();
                    try {
                        // Luban compresses the cropped image. If compression throws, the
                        // uncompressed file at the same path is uploaded instead.
                        File file = Luban.with(mContext).get(shopLogoIcon);
                        imgFile.add(file);
                    } catch (IOException e) {
                        imgFile.add(new File(shopLogoIcon));
                        e.printStackTrace();
                    }
                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                    // The upload result arrives in handleMsg as UPLOAD_FILE_SUCCESS or
                    // UPLOAD_FILE_FAIL.
                    UserApi.uploadFile(mContext, url, imgFile, handler, (BaseActivity) mContext);
                } else {
                    // With no new icon the save runs directly, and the empty string makes
                    // setAlterShopData leave out the icon key.
                    setAlterShopData("");
                }
                break;
            default:
                break;
        }
    }

    private void getShopData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getShopId());
        // userId is sent only for a logged-in user; the shop id is always sent.
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        // The reply comes back in handleMsg with arg1 5013.
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * Saves the shop fields under the id of the shop loaded by the 5013 reply, or of the user's own
     * shop while that reply is missing.
     */
    private void setAlterShopData(String img) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", shopBean != null ? shopBean.getId() : UserUtil.getShopId());
        // The icon key is sent only when an uploaded URL exists.
        if (!StringUtil.isNullOrEmpty(img)) {
            map.put("icon", img);
        }
        // The blank check uses the trimmed text but sends the untrimmed text, so " 123 " is sent
        // with its spaces. A blank phone or introduction is left out of the request entirely.
        if (!StringUtil.isNullOrEmpty(shopIntroducePhone.getText().toString().trim())) {
            map.put("phone", shopIntroducePhone.getText().toString());
        }
        if (!StringUtil.isNullOrEmpty(shopIntroduceEt.getText().toString().trim())) {
            map.put("briefIntroduction", shopIntroduceEt.getText().toString());
        }
        // A successful reply comes back as 5091 and closes the screen; a failure enables the save
        // button again.
        UserApi.postMethod(handler, mContext, 5091, 5091, map, Urls.SHOPALTER, (BaseActivity) mContext);
    }

    //选择图片的结果
    OnImagePickCompleteListener imagePickListener = new OnImagePickCompleteListener() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            showProgress("");
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    // Only the first item's cropped path is kept, and it is shown at once. The
                    // upload waits until the user presses save.
                    shopLogoIcon = items.get(0).getCropUrl();
                    Glides.getInstance().loadCircle(mContext, shopLogoIcon, shopIntroduceLogoIcon, R.drawable.default_header);
                }
                hideProgress();
            } else {
                hideProgress();
            }
        }
    };

    /**
     * Local path of the last cropped icon; null until an image pick completes, and read when the
     * user saves.
     */
    private String shopLogoIcon;
}
