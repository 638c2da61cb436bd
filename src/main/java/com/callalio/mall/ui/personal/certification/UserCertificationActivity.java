/*
 * Collects a real name, an ID number and ID-card photos, then submits them for real-name
 * verification. Tapping a photo slot sets iconType and either opens the picker or offers to
 * reselect or delete the picture. Submit checks the inputs, then uploads the front photo and the
 * back photo one after the other through handler messages. Once both remote URLs are back, it
 * posts the form under request code 5077. On success it opens the result screen with jumpType 2
 * and closes this one. iconType is shared by the picker callbacks and the upload chain, so the
 * order of these steps matters.
 */
package com.callalio.mall.ui.personal.certification;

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
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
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

public class UserCertificationActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.user_certification_data_name)
    EditText userCertificationDataName;
    @BindView(R.id.user_certification_data_cardId)
    EditText userCertificationDataCardId;
    @BindView(R.id.user_certification_data_card_one_icon)
    ImageView userCertificationDataCardOneIcon;
    @BindView(R.id.user_certification_data_card_two_icon)
    ImageView userCertificationDataCardTwoIcon;
    @BindView(R.id.user_certification_data_handheld_one_icon)
    ImageView userCertificationDataHandheldOneIcon;
    @BindView(R.id.user_certification_data_handheld_two_icon)
    ImageView userCertificationDataHandheldTwoIcon;
    @BindView(R.id.user_certification_update_btn)
    TextView userCertificationUpdateBtn;
    /**
     * After picking, these hold local file paths. During submit, the uploaded URLs of iconOne and
     * then iconTwo are kept in uploadedOne and uploadedTwo.
     */
    private String iconOne;
    private String iconTwo;
    private String uploadedOne;
    private String uploadedTwo;
    /**
     * Paths of the two handheld photos chosen in slots 3 and 4. Submit neither checks nor uploads
     * them, and they are not sent with the form.
     */
    private String iconThree;
    private String iconFour;

    /**
     * 1: 身份证正面
     * 2: 身份证反面
     * 3: 手持身份证正面
     * 4: 手持身份证反面
     */
    private int iconType;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                switch (msg.arg1) {
                    // 5077 matches the request code passed in setCertificationData. jumpType 2
                    // makes the result screen show "submitted". finish removes the form so that
                    // Back does not return to it.
                    case 5077:
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("jumpType", 2);
                        UiManager.switcher(mContext, map, UserCertificationSuccessActivity.class);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // 图片上传结果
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
                List<String> smallImgUrls = imageUrl.getUrl();
                if (smallImgUrls == null || smallImgUrls.size() <= 0 || !smallImgUrls.get(0).startsWith("http")) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                } else {
                    // Stage 2 means the back photo has just uploaded. Both remote URLs are now
                    // held, so the form is posted.
                    if (iconType == 2) {
                        uploadedTwo = smallImgUrls.get(0);
                        setCertificationData();
                    } else {
                        // In stage 1 the front URL is saved, the stage moves to 2, and the back
                        // file is uploaded next. For example, a submit reaches this point once
                        // with iconType 1, uploads iconTwo, then comes back with iconType 2 and
                        // posts the form.
                        ArrayList<File> filePathList = new ArrayList<>();
                        if (iconType == 1) {
                            uploadedOne = smallImgUrls.get(0);
                            iconType = 2;
                            filePathList.add(new File(iconTwo));
                        }
                        String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                        UserApi.uploadFile(mContext, url, filePathList, handler, (BaseActivity) mContext);
                    }
                }
                break;
            case HandlerCode.FAIL:
            // A network error and an upload error end the chain the same way. The text from the
            // server is shown only when one was sent. Nothing retries, so the user must tap submit
            // again, which restarts at stage 1.
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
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
        topTitle.setTitle("实名认证");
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
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.user_certification_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.user_certification_data_card_one_icon, R.id.user_certification_data_card_two_icon, R.id.user_certification_data_handheld_one_icon,
            R.id.user_certification_data_handheld_two_icon, R.id.user_certification_update_btn})
    public void onClick(View view) {
        // The four photo taps only record which slot was tapped. setAddPhotoIcon and the picker
        // callback then read iconType to decide where the result goes.
        switch (view.getId()) {
            case R.id.user_certification_data_card_one_icon:  //身份证正面
                iconType = 1;
                setAddPhotoIcon();
                break;
            case R.id.user_certification_data_card_two_icon: //身份证反面
                iconType = 2;
                setAddPhotoIcon();
                break;
            case R.id.user_certification_data_handheld_one_icon: //手持身份证正面
                iconType = 3;
                setAddPhotoIcon();
                break;
            case R.id.user_certification_data_handheld_two_icon: //手持身份证反面
                iconType = 4;
                setAddPhotoIcon();
                break;
            case R.id.user_certification_update_btn: //提交认证信息
                // The checks run in order: name, ID number, front photo, back photo. The first
                // failure shows a toast and stops. For the text fields the toast is the field's
                // own hint text. The handheld photos are not checked.
                if (StringUtil.isNullOrEmpty(userCertificationDataName.getText().toString().trim())) {
                    ToastUtil.show(userCertificationDataName.getHint().toString(), mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(userCertificationDataCardId.getText().toString().trim())) {
                    ToastUtil.show(userCertificationDataCardId.getHint().toString(), mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconOne)) {
                    ToastUtil.show("请上传身份证正面照片", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(iconTwo)) {
                    ToastUtil.show("请上传身份证反面照片", mContext);
                    return;
                }
                // Starts the upload chain at stage 1 by sending only the front file. handleMsg
                // carries on from there when the reply arrives.
                showProgress("");
                iconType = 1;
                ArrayList<File> filePathList = new ArrayList<>();
                filePathList.add(new File(iconOne));
                String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                UserApi.uploadFile(mContext, url, filePathList, handler, (BaseActivity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * The front and back slots offer reselect or delete once they hold a path. Otherwise they open
     * the picker. Handheld slots 3 and 4 always go straight to the picker, so their photos can be
     * replaced but not deleted.
     */
    private void setAddPhotoIcon() {
        switch (iconType) {
            case 1://身份证正面
                if (!StringUtil.isNullOrEmpty(iconOne)) {
                    setOperationIcon();
                } else {
                    setPictureUtil();
                }
                break;
            case 2://身份证反面
                if (!StringUtil.isNullOrEmpty(iconTwo)) {
                    setOperationIcon();
                } else {
                    setPictureUtil();
                }
                break;
            default:
                setPictureUtil();
                break;
        }
    }

    //选择 上传 图片
    private void setPictureUtil() {
        // The chosen image is stored in whichever slot iconType names when the callback runs, not
        // when the picker opened. A failed pick is ignored and leaves the slot as it was.
        PictureUtil.pickOne(new CustomImgPickerPresenter(),
                true,
                1, 1,
                false,
                (BaseActivity) mContext,
                new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null or empty selection changes nothing. Only the first picked item is
                        // used.
                        if (items == null || items.size() <= 0)
                            return;
                        if (items != null && items.size() > 0) {
                            switch (iconType) {
                                case 1://身份证正面
                                    iconOne = items.get(0).path;
                                    Glides.getInstance().load(mContext, iconOne, userCertificationDataCardOneIcon, R.drawable.default_1_1);
                                    break;
                                case 2://身份证反面
                                    iconTwo = items.get(0).path;
                                    Glides.getInstance().load(mContext, iconTwo, userCertificationDataCardTwoIcon, R.drawable.default_1_1);
                                    break;
                                case 3://手持身份证正面
                                    iconThree = items.get(0).path;
                                    Glides.getInstance().load(mContext, iconThree, userCertificationDataHandheldOneIcon, R.drawable.default_1_1);
                                    break;
                                case 4://手持身份证反面
                                    iconFour = items.get(0).path;
                                    Glides.getInstance().load(mContext, iconFour, userCertificationDataHandheldTwoIcon, R.drawable.default_1_1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onPickFailed(PickerError error) {

                    }
                });
    }

    //已有图标上的操作
    private void setOperationIcon() {
        // The order of these options sets the positions handled in setConfirm: 0 picks again, 1
        // deletes.
        final List<String> datas = new ArrayList<>();
        datas.add("重新选择");
        datas.add("删除图片");
        ConfirmFragmentDialog confirmFragmentDialog = new ConfirmFragmentDialog(mContext, datas);
        confirmFragmentDialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String time) {
                switch (position) {
                    case 0:
                        setPictureUtil();
                        break;
                    case 1:
                        // Deleting sets the path to an empty string and puts back the add-photo
                        // placeholder. Only the front and back slots can reach this code.
                        switch (iconType) {
                            case 1://身份证正面
                                iconOne = "";
                                userCertificationDataCardOneIcon.setImageResource(R.drawable.add_card_one_icon);
                                break;
                            case 2://身份证反面
                                iconTwo = "";
                                userCertificationDataCardTwoIcon.setImageResource(R.drawable.add_card_two_icon);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
        // moveUpToKeyboard(false) keeps the popup where it is when the keyboard is open.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(confirmFragmentDialog)
                .show();
    }

    //提交实名认证信息
    private void setCertificationData() {
        // Runs only after both uploads have succeeded. It sends the remote URLs, not the local
        // paths. The 5077 passed here comes back as msg.arg1 in handleMsg.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("idCard", userCertificationDataCardId.getText().toString().trim());
        map.put("realName", userCertificationDataName.getText().toString().trim());
        map.put("idCardFront", uploadedOne);
        map.put("idCardBack", uploadedTwo);
        UserApi.postMethod(handler, mContext, 5077, 5077, map, Urls.AUTHENTIACTIONUPDATE, (BaseActivity) mContext);
    }

}
