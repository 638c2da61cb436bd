/*
 * Lets the shop owner set a real name and a payment-code image, then saves both to the shop
 * record. onInitView shows a progress spinner and posts a load request, and handleMsg fills the
 * name field and the image from the reply. Tapping the image opens a two-entry dialog: the camera
 * path crops to a square and the gallery path does not. Either path uploads the chosen file, and a
 * valid reply URL is stored in icon and shown. Confirm checks the name and icon, disables the
 * button and posts the save; the save reply closes the screen and a failed request enables the
 * button again.
 */
package com.callalio.mall.ui.shopmana.withdraw;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.callalio.mall.utils.customimagepicker.CustomGoodsImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.Glides;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopWxAccountActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Remote URL of the payment-code image, shared by load, upload and save. It is null until the
     * load reply or an upload sets it, and it may be set to an empty server value. The save is
     * only sent when it is non-empty.
     */
    String icon;

    /**
     * 图片选取回调
     */
    OnImagePickCompleteListener imagePickListener = new OnImagePickCompleteListener() {
        // Handles a crop result by uploading only the first item. An empty or null list just
        // closes the spinner again.
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            // The spinner opens before the list is checked, so the else branch must hide it. On
            // the upload path it stays open until handleMsg reacts to the upload reply.
            showProgress("");
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    ArrayList<File> fileList = new ArrayList<>();
                    // getCropUrl is used because this listener receives cropped images.
                    fileList.add(new File(items.get(0).getCropUrl()));
                    // The upload endpoint is Urls.SAVE_IMG with the current user id appended as
                    // the userId query parameter.
                    String action = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                    // Asynchronous: the result comes back through handler as UPLOAD_FILE_SUCCESS
                    // or UPLOAD_FILE_FAIL.
                    UserApi.uploadFile(mContext, action, fileList, handler, (BaseActivity) mContext);
                }
            } else {
                hideProgress();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.shop_activity_wx;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Opened before the load so that the 5013 reply, whether SUCCESS or FAIL, is what closes
        // it.
        showProgress("");
        getShopData();

        topTitle.setTitle("绑定支付宝");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the soft keyboard before leaving, so it does not stay open over the
                // previous screen.
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // what tells upload replies apart from generic request replies. For generic replies, arg1
        // carries the request code that was given to postMethod.
        switch (msg.what) {
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // An empty upload body, an unparsable body, or a URL list that fails the check
                // below all end the same way: spinner closed and "上传失败" (upload failed) shown.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                //上传图片成功的数据
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                List<String> ens = imageUrl.getUrl();
                // Only a non-empty list whose first entry starts with "http" is accepted. For
                // example, "img/a.png" is rejected, and icon keeps its previous value.
                if (ens == null || ens.size() <= 0 || !(ens.get(0).startsWith("http"))) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                // The new URL replaces icon, so a later confirm saves the uploaded image rather
                // than the one loaded from the server.
                icon = ens.get(0);
                Glides.getInstance().load(mContext, icon,
                        ivIcon, R.color.white);
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                // With a null obj, the spinner closes and no message is shown.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // The cast relies on SUCCESS replies carrying a NewsResponse.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5013://获取信息
                        // The reply data is parsed into ShopBean. If parsing returns null, the
                        // fields keep whatever they showed.
                        ShopBean shopBean = GsonUtil.getObject(newsResponse.getData(), ShopBean.class);
                        if (shopBean != null) {
                            etName.setText(StringUtil.isNullOrEmpty(shopBean.getWxRealName()) ? "" : shopBean.getWxRealName());
                            // icon takes the server value even when it is empty, in which case
                            // confirm asks for an upload. The image view is reloaded only when a
                            // URL is present.
                            icon = shopBean.getWxImage();
                            if(!StringUtil.isNullOrEmpty(icon)){
                                Glides.getInstance().load(mContext, shopBean.getWxImage(),
                                        ivIcon, R.color.white);
                            }
                        }
                        break;
                    case 5091://修改店铺信息
                        hideProgress();
                        // A successful save closes the screen, so the button stays disabled.
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL://接口请求失败
                // Enables confirm again so the user can retry after a failed save. This also runs
                // on a failed load, where the button was already clickable.
                tvConfirm.setClickable(true);
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5013://获取信息
                        break;
                    case 5091://修改店铺信息
                        break;
                }
                break;
        }
    }

    /**
     * Load request: the shop id is always sent, and userId is added only for a logged-in user.
     */
    private void getShopData() {
        HashMap params = new HashMap();
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        // 5013 is passed as both codes. It is the value handleMsg matches on msg.arg1 to route
        // this reply.
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * Bound to the same confirm button as onClick(View). The binding calls this method first.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {

    }

    /**
     * Sends the name exactly as typed, without trimming, along with icon. The caller has already
     * checked that both are non-empty.
     */
    private void saveInfo() {
        HashMap params = new HashMap();
        params.put("id", UserUtil.getShopId());
        params.put("wxRealName", etName.getText().toString());
        params.put("wxImage", icon);
        UserApi.postMethod(handler, mContext, 5091, 5091, params, Urls.SHOPALTER, (BaseActivity) mContext);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The name is checked before the image. The field's hint text doubles as the error
                // message.
                if (StringUtil.isNullOrEmpty(etName.getText().toString())) {
                    showMessage(etName.getHint().toString());
                    return;
                }
                if (StringUtil.isNullOrEmpty(icon)) {
                    showMessage("上传收款码");
                    return;
                }
                // Blocks repeated submits while the save is pending. A FAIL reply enables the
                // button again, and a success finishes the screen.
                tvConfirm.setClickable(false);
                showProgress("");
                saveInfo();
                break;
            case R.id.iv_icon:
                // The entry order sets the positions used below: 0 for camera ("拍照") and 1 for
                // album ("相册").
                List<String> dataSource = new ArrayList<>();
                dataSource.add("拍照");
                dataSource.add("相册");
                ConfirmFragmentDialog fragmentDialog = new ConfirmFragmentDialog(mContext, dataSource);
                fragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
                    @Override
                    public void setConfirm(int position, String data) {
                        switch (position) {
                            case 0:
                                CropConfig cropConfig = new CropConfig();
                                // The camera image is cropped to a 1:1 square, not a circle.
                                cropConfig.setCropRatio(1, 1);
                                cropConfig.setCircle(false);
                                cropConfig.setCropStyle(1);
                                cropConfig.setCropGapBackgroundColor(Color.TRANSPARENT);
                                // The result of this take-and-crop goes through the same upload
                                // path as imagePickListener. No spinner is opened here, although
                                // an empty result still calls hideProgress.
                                ImagePicker.takePhotoAndCrop((Activity) mContext, new CustomGoodsImgPickerPresenter(), cropConfig,
                                        new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                if (items != null && items.size() > 0) {
                                                    if (items != null && items.size() > 0) {

                                                        ArrayList<File> fileList = new ArrayList<>();
                                                        // Camera result: uploads the cropped file of the
                                                        // first item.
                                                        fileList.add(new File(items.get(0).getCropUrl()));
                                                        String action = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                                        UserApi.uploadFile(mContext, action, fileList, handler, (BaseActivity) mContext);
                                                    }
                                                } else {
                                                    hideProgress();
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                // Gallery picks are not cropped, so the upload below uses the
                                // item's original path (getPath) instead of a crop URL.
                                PictureUtil.chooseImage(new CustomGoodsImgPickerPresenter(),
                                        10000, 1, 1, true,
                                        (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                if (items != null && items.size() > 0) {
                                                    if (items != null && items.size() > 0) {
                                                        ArrayList<File> fileList = new ArrayList<>();
                                                        fileList.add(new File(items.get(0).getPath()));
                                                        String action = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                                        UserApi.uploadFile(mContext, action, fileList, handler, (BaseActivity) mContext);
                                                    }
                                                } else {
                                                    hideProgress();
                                                }
                                            }

                                            @Override
                                            public void onPickFailed(PickerError error) {
                                            }
                                        }, null);
                                break;
                        }
                    }
                });
                // moveUpToKeyboard(false) keeps the choice popup in place if a soft keyboard is
                // showing.
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(fragmentDialog).show();
                break;
        }
    }

}
