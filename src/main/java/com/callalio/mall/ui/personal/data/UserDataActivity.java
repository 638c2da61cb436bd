/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, real-name status, WeChat
 * and Alipay bindings, inviter, passwords and a receive-time range. Every server call goes through
 * UserApi with the activity's handler. handleMsg routes each reply by msg.what and, for successes,
 * by msg.arg1, which is matched against the codes given to postMethod. onResume requests the
 * profile, the 5001 reply stores it in userBean, and setUserView paints it; actions that change
 * server state request it again. The Alipay path chains a sign request, a background AuthTask and
 * a bind request.
 */
package com.callalio.mall.ui.personal.data;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.model.ZfbSignBean;
import com.callalio.mall.pay.alipay.AuthResult;
import com.callalio.mall.ui.personal.certification.UserCertificationActivity;
import com.callalio.mall.ui.personal.certification.UserCertificationSuccessActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.BindDataFragmentDialog;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.time.TimeBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NativeUtil;
import com.callalio.mall.utils.PreferencesManager;
import com.callalio.mall.utils.UmengLoginUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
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

public class UserDataActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields in onCreate, so their ids must exist in activity_user_data.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.user_data_img)
    ImageView userDataImg;
    @BindView(R.id.user_data_nick_name_btn)
    LinearLayout userDataNickNameBtn;
    @BindView(R.id.user_data_nick_name_tv)
    TextView userDataNickNameTv;
    @BindView(R.id.user_data_nick_name_icon)
    ImageView userDataNickNameIcon;
    @BindView(R.id.user_data_phone_btn)
    LinearLayout userDataPhoneBtn;
    @BindView(R.id.user_data_phone_tv)
    TextView userDataPhoneTv;
    @BindView(R.id.user_data_phone_tag)
    TextView userDataPhoneTag;
    @BindView(R.id.user_approve_btn)
    LinearLayout userApproveBtn;
    @BindView(R.id.user_data_approve_tv)
    TextView userDataApproveTv;
    @BindView(R.id.user_data_approve_icon)
    ImageView userDataApproveIcon;
    @BindView(R.id.user_data_approve_next_icon)
    ImageView userDataApproveNextIcon;
    @BindView(R.id.user_data_wechat_btn)
    LinearLayout userDataWechatBtn;
    @BindView(R.id.user_data_wechat)
    TextView userDataWechat;
    @BindView(R.id.user_data_ali_btn)
    LinearLayout userDataAliBtn;
    @BindView(R.id.user_data_ali_tv)
    TextView userDataAliTv;
    @BindView(R.id.user_data_superior_btn)
    LinearLayout userDataSuperiorBtn;
    @BindView(R.id.user_data_superior_tv)
    TextView userDataSuperiorTv;
    @BindView(R.id.user_data_superior_icon)
    ImageView userDataSuperiorIcon;
    @BindView(R.id.user_pay_pass_btn)
    LinearLayout userPayPassBtn;
    @BindView(R.id.user_pay_pass)
    TextView userPayPass;
    @BindView(R.id.user_login_pass_btn)
    LinearLayout userLoginPassBtn;
    @BindView(R.id.user_login_pass)
    TextView userLoginPass;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.ll_shop_yingye)
    LinearLayout llShopYingye;
    @BindView(R.id.ll_shop_time)
    LinearLayout llShopTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_yingye)
    TextView tvYingye;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the profile from the last 5001 or 5178 reply and is null until the first reply parses,
     * which is why most click cases check it first.
     */
    private UserBean userBean;

    /**
     * Holds the third-party login kind in progress. It is set to 1 before the WeChat login and
     * reset to 0 in onResume; while it is above 0, the 5006 branch and onDestroy revoke that
     * authorization.
     */
    private int umengLoginType;
    /**
     * Obtained in onCreate and handed to each UmengLoginUtil created in this class.
     */
    private UMShareAPI mShareAPI;
    /**
     * showTime fills this with 24 hours; timeInnerList holds one 24-entry end list per start hour,
     * indexed in step with timeList.
     */
    public List<TimeBean> timeList;//开始时间
    public List<List<TimeBean>> timeInnerList;//结束时间

    /**
     * showTime builds a new picker on each call; the select listener and the custom buttons use
     * this field to dismiss it.
     */
    OptionsPickerView<TimeBean> pvOptionsLocation;
    String receiveTime;
    /**
     * These are set from the picker selection, but the saved value is read back from tvShopTime,
     * not from these fields.
     */
    String receiveTimeStart,receiveTimeEnd;//开始时间、结束时间

    /**
     * Runs on the handler for upload results, WeChat auth data (5006), network success and
     * failure, and the Alipay auth result (5049).
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case HandlerCode.UPLOAD_FILE_SUCCESS:// 上传图片成功
                // An empty upload reply counts as a failure, and every exit hides the progress
                // that the image pick listener showed.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }

                ImageUrl imageData = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageData == null) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }

                List<String> imgArray = imageData.getUrl();
                // Only the first URL is used, and only if it starts with http; the new header is
                // kept in userBean and reaches the server when tv_save posts it.
                if (imgArray != null && imgArray.size() > 0 && imgArray.get(0).startsWith("http")) {
                    hideProgress();
                    userBean.setHeader(imgArray.get(0));
                    Glides.getInstance().loadCircle(mContext, userBean.getHeader(), userDataImg, R.drawable.default_header);
                } else {
                    hideProgress();
                    showMessage("上传失败");
                }
                break;
            case 5006:// 拿到第三方授权信息去绑定
                // The auth fields come from the UmengLoginUtil login started in onViewClicked. The
                // code adds userId, type 1 and bindType 1, then posts the bind, whose reply is
                // handled in the 5045 branch.
                if (msg.obj != null) {
                    // umengLoginType is nonzero here only if onResume has not reset it since the
                    // login began.
                    if (umengLoginType > 0) {
                        UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 5006, handler);
                        umengLoginUtil.deleteOauth(umengLoginType);
                    }
                    HashMap<String, Object> umengUserinfo = (HashMap<String, Object>) msg.obj;
                    showProgress("正在绑定");
                    umengUserinfo.put("userId", UserUtil.getUserId());
                    umengUserinfo.put("type", 1);
                    umengUserinfo.put("bindType", 1);
                    UserApi.postMethod(handler, mContext, 5045, 1, umengUserinfo, Urls.BINDTHIRD, (BaseActivity) mContext);
                }
                break;
            case HandlerCode.SUCCESS:// 网络请求 数据返回
                NewsResponse response = (NewsResponse) msg.obj;
                // Progress is hidden before dispatch; branches that reload the profile show it
                // again until the 5001 reply hides it.
                hideProgress();
                switch (msg.arg1) {
                    case 5001:
                        // The receive time is cached in preferences, stored as an empty string
                        // when absent, before the views are refreshed.
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            PreferencesManager.getInstance().putString("receiveTime", StringUtil.isNullOrEmpty(userBean.getReceiveTime()) ? "" : userBean.getReceiveTime());
                        }
                        setUserView();
                        break;
                    // Reply to setAlterUser or setReceiveTime; it reloads the profile so the views
                    // show the server's values.
                    case 5042:
                        ToastUtil.show("修改成功！", mContext);
                        showProgress("");
                        getUserInfo();
                        break;
                    case 5045:
                        // The branch picks its toast from arg2: 1 means a bind, and any other
                        // value means an unbind (setBindThird sends 2 when unbinding).
                        if (msg.arg2 == 1) {
                            ToastUtil.show("绑定成功！", mContext);
                        } else {
                            ToastUtil.show("解绑成功！", mContext);
                        }
                        showProgress("");
                        getUserInfo();
                        break;
                    case 5072:
                        showProgress("");
                        getUserInfo();
                        ToastUtil.show("绑定成功！", mContext);
                        break;
                    // Reply to tv_save: it caches the returned receive time the same way 5001
                    // does, then closes the screen.
                    case 5178:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            PreferencesManager.getInstance().putString("receiveTime", StringUtil.isNullOrEmpty(userBean.getReceiveTime()) ? "" : userBean.getReceiveTime());
                        }
                        finish();
                        break;
                    // Alipay sign reply: a non-empty authInfo starts the auth on a worker thread;
                    // otherwise the Alipay button, disabled when the flow began, is enabled again.
                    case 5029:
                        hideProgress();
                        ZfbSignBean zfbSignBean = GsonUtil.getObject(response.getData(), ZfbSignBean.class);
                        if (zfbSignBean != null && !StringUtil.isNullOrEmpty(zfbSignBean.getAuthInfo())) {
                            authV2(zfbSignBean.getAuthInfo());
                        } else {
                            userDataAliBtn.setClickable(true);
                        }
                        break;
                }
                break;
            case HandlerCode.FAIL:// 网络请求 错误返回
            // Network and upload errors share this path. It re-enables the Alipay button on any
            // failure, so a failed sign or bind request does not leave the button disabled, and it
            // shows the server message when there is one.
            case HandlerCode.UPLOAD_FILE_FAIL:// 上传图片 错误返回
                hideProgress();
                userDataAliBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            // authV2's worker thread posts this result; the button is re-enabled whether or not
            // the auth succeeded.
            case 5049:
                userDataAliBtn.setClickable(true);
                hideProgress();
                @SuppressWarnings("unchecked")
                AuthResult aliPayResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = aliPayResult.getResultStatus();
                // Binding proceeds only when both the result status and the result code match the
                // expected values. The auth code is then sent with type 2 and bindType 1, and the
                // reply arrives in the 5045 branch.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(aliPayResult.getResultCode(), "200")) {
                    HashMap<String, Object> umengAliUserinfo = new HashMap<>();
                    umengAliUserinfo.put("aliCode", aliPayResult.getAuthCode());
                    umengAliUserinfo.put("type",2);
                    umengAliUserinfo.put("bindType", 1);
                    umengAliUserinfo.put("userId",UserUtil.getUserId());
                    UserApi.postMethod(handler, mContext, 5045, 1, umengAliUserinfo,  Urls.BINDTHIRD, this);
                } else {
                    ToastUtil.show("授权失败", mContext);
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // The back action hides the keyboard before finishing.
        topTitle.setTitle("个人资料");
        topTitle.setBgColor(3, this);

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
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Taking the share API here means it is ready before any click can start a third-party
        // login.
        mShareAPI = UMShareAPI.get(this);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is requested on every resume, so changes made in screens opened from here
        // appear on return.
        getUserInfo();
        // After this reset, the 5006 branch and onDestroy no longer revoke the authorization.
        if (umengLoginType > 0) {
            umengLoginType = 0;
        }
    }

    /**
     * Copies userBean into the views; a null profile leaves them as they are.
     */
    private void setUserView() {
        if (userBean == null) {
            return;
        }

        Glides.getInstance().loadCircle(mContext, userBean.getHeader(), userDataImg, R.drawable.default_header);

        // An empty nickname shows the app name followed by the word for user.
        userDataNickNameTv.setText(StringUtil.isNullOrEmpty(userBean.getNickName()) ? getResources().getString(R.string.app_name) + "用户" : userBean.getNickName());

        // For statuses 0 to 4 the switch below replaces this text; only other values keep it.
        userDataApproveTv.setText(userBean.getRealStatus() == 3 ? "已认证" : "未认证");

        // Status 1 shows the same text as 0; only status 3 also swaps the icon and hides the arrow
        // below.
        switch (userBean.getRealStatus()) {
            case 0:
                userDataApproveTv.setText("未认证");
                break;
            // 未认证
            case 1:
                userDataApproveTv.setText("未认证");
                break;
            // 审核中
            case 2:
                userDataApproveTv.setText("审核中");
                break;
            // 认证成功
            case 3:
                userDataApproveTv.setText("审核成功");
                break;
            // 认证失败
            case 4:
                userDataApproveTv.setText("认证失败");
                break;
        }

        userDataApproveIcon.setImageResource(userBean.getRealStatus() == 3 ? R.drawable.mine_data_approve_sel_icon : R.drawable.mine_data_approve_nol_icon);
        userDataApproveNextIcon.setVisibility(userBean.getRealStatus() == 3 ? View.INVISIBLE : View.VISIBLE);
        // An 11-character phone is masked to its first three and last four characters, so
        // 12345678901 becomes 123****8901; other lengths are shown whole.
        String phone = StringUtil.isNullOrEmpty(userBean.getPhone()) ? "" : (userBean.getPhone().length() == 11 ? userBean.getPhone().substring(0, 3) + "****" + userBean.getPhone().substring(userBean.getPhone().length() - 4) : userBean.getPhone());
        userDataPhoneTv.setText(phone);
        userDataPhoneTag.setText(StringUtil.isNullOrEmpty(userBean.getPhone()) ? "绑定" : "更换");
        // 支付密码
        userPayPass.setText(StringUtil.isNullOrEmpty(userBean.getPayPwd()) ? "去设置" : "去修改");

        // The WeChat and Alipay rows set hints rather than text, chosen by whether openId or
        // aliCode is set.
        userDataWechat.setHint(StringUtil.isNullOrEmpty(userBean.getOpenId()) ? "去绑定" : "去解绑");

        userDataAliTv.setHint(StringUtil.isNullOrEmpty(userBean.getAliCode()) ? "去绑定" : "去解绑");

        // A positive fatherId counts as bound; the arrow is hidden then, matching the click case
        // that ignores taps on this row.
        userDataSuperiorTv.setText(userBean.getFatherId() > 0 ? "已绑定" : "未绑定");
        userDataSuperiorIcon.setVisibility(userBean.getFatherId() > 0 ? View.INVISIBLE : View.VISIBLE);



        // The shop rows reuse the nickname and the real-name status, and the receive time shows
        // empty when it is not set.
        tvShopName.setText(StringUtil.isNullOrEmpty(userBean.getNickName()) ? getResources().getString(R.string.app_name) + "用户" : userBean.getNickName());
        switch (userBean.getRealStatus()) {
            case 0:
                tvYingye.setText("未认证");
                break;
            // 未认证
            case 1:
                tvYingye.setText("未认证");
                break;
            // 审核中
            case 2:
                tvYingye.setText("审核中");
                break;
            // 认证成功
            case 3:
                tvYingye.setText("审核成功");
                break;
            // 认证失败
            case 4:
                tvYingye.setText("认证失败");
                break;
        }
        tvShopTime.setText(StringUtil.isNullOrEmpty(userBean.getReceiveTime()) ? "" : userBean.getReceiveTime());
    }


    /**
     * Builds a two-level picker of whole hours, shows it, and writes the chosen range into
     * tvShopTime; nothing is sent to the server until tv_save.
     */
    public void showTime() {
        timeList = new ArrayList<>();//开始时间
        timeInnerList = new ArrayList<>();//结束时间
        // Hours 0 to 9 get a leading zero, so the labels run from 00:00 to 23:00.
        for (int i = 0; i < 24; i++) {
            if (i > 9) {
                timeList.add(new TimeBean(i, i + ":00"));
            } else {
                timeList.add(new TimeBean(i, "0" + i + ":00"));
            }
        }

        // Every start hour gets an identical list of 24 end hours, so an end earlier than the
        // start can be picked.
        for (TimeBean item : timeList) {
            List<TimeBean> innerList = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i > 9) {
                    innerList.add(new TimeBean(i, i + ":00"));
                } else {
                    innerList.add(new TimeBean(i, "0" + i + ":00"));
                }
            }
            timeInnerList.add(innerList);
        }
        pvOptionsLocation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The indexes are positions in the lists: options1 8 with options2 18 gives
                // 08:00-18:00.
                receiveTimeStart = timeList.get(options1).getName();
                receiveTimeEnd = timeInnerList.get(options1).get(options2).getName();
                tvShopTime.setText(receiveTimeStart +
                        "-" +
                        receiveTimeEnd);
                pvOptionsLocation.dismiss();
            }

        }).setOutSideColor(0xFFFFFFFF)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The ViewHolder binds the custom layout's buttons and wheels through its
                        // generated binding.
                        final ViewHolder holder = new ViewHolder(v);
                        TextView tv = v.findViewById(R.id.tv_title_name);
                        View viewNavigation = v.findViewById(R.id.view_native);
                        // The spacer view is sized to the navigation bar height that NativeUtil
                        // reports.
                        int navigationBarHeight = NativeUtil.getNavigationBarHeight(mContext);
                        ViewGroup.LayoutParams layoutParams = viewNavigation.getLayoutParams();
                        layoutParams.height = navigationBarHeight;
                        viewNavigation.setLayoutParams(layoutParams);
                        tv.setText("请选择时间区间");
                        holder.options2.setVisibility(View.VISIBLE);
                        holder.options3.setVisibility(View.VISIBLE);

                        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker call the select listener above with
                                // the current wheel positions, and that listener sets the text.
                                pvOptionsLocation.returnData();
                                pvOptionsLocation.dismiss();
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
                .setTitleText("请选择时间区间")
                .setBgColor(mContext.getResources().getColor(R.color.bg))
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build();
        // Only two lists are passed, so the end wheel is linked to the chosen start hour.
        pvOptionsLocation.setPicker(timeList, timeInnerList);
        pvOptionsLocation.show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API, then revokes the authorization if a login kind is still set.
        UMShareAPI.get(this).release();

        if (umengLoginType > 0) {
            UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 5006, handler);
            umengLoginUtil.deleteOauth(umengLoginType);
        }
    }

    /**
     * One handler serves every clickable row; cases that read userBean stop with a toast while it
     * is still null.
     */
    @OnClick({R.id.ll_shop_time,R.id.ll_shop_yingye,R.id.tv_save,R.id.user_data_img, R.id.user_data_nick_name_btn, R.id.user_data_phone_btn, R.id.user_approve_btn,
            R.id.user_data_wechat_btn, R.id.user_data_ali_btn, R.id.user_data_superior_btn, R.id.user_pay_pass_btn,
            R.id.user_login_pass_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_time:
                showTime();
                break;
            case R.id.ll_shop_yingye:
                UserUtil.isReal(mContext, 0);
                break;
            case R.id.tv_save:
                // Saving needs receive-time text and a loaded profile. It posts the time together
                // with the current header, and the 5178 reply closes the screen.
                if (StringUtil.isNullOrEmpty(tvShopTime.getText().toString())) {
                    showMessage("请设置收货时间");
                    return;
                }
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }

                showProgress("");
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", UserUtil.getUserId());
                map.put("header", userBean.getHeader());
                map.put("receiveTime", tvShopTime.getText().toString());
                UserApi.postMethod(handler, mContext, 5178, 5178, map, Urls.USERALTER, (BaseActivity) mContext);
                break;

            case R.id.user_data_img:
                // Option 0 takes a photo and option 1 opens the album; both crop to a 1:1
                // rectangle and report to imagePickListener.
                List<String> listDialog = new ArrayList<>();
                listDialog.add("拍照");
                listDialog.add("相册");

                ConfirmFragmentDialog dialog = new ConfirmFragmentDialog(mContext, listDialog);
                dialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
                    @Override
                    public void setConfirm(int position, String data) {
                        switch (position) {
                            case 0:
                                CropConfig config = new CropConfig();
                                config.setCropRatio(1, 1);//裁剪比例
                                config.setCircle(false);//true圆形裁剪 false矩形裁剪
                                config.setCropStyle(1);//裁剪样式
                                config.setCropGapBackgroundColor(Color.TRANSPARENT);//裁剪蒙层指定颜色
                                ImagePicker.takePhotoAndCrop((Activity) mContext, new CustomImgPickerPresenter(), config, imagePickListener);
                                break;
                            case 1:
                                PictureUtil.pickAndCrop(
                                        new CustomImgPickerPresenter(),
                                        false,
                                        1,
                                        1,
                                        false,
                                        (BaseActivity) mContext, imagePickListener);
                                break;
                        }
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(
                                dialog
                        )
                        .show();

                break;
            case R.id.user_approve_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }
                // Status 1 opens the certification form; every other status, including 0, opens
                // the result screen with the status and the fail reason.
                if (userBean.getRealStatus() == 1) {
                    UiManager.switcher(mContext, UserCertificationActivity.class);
                } else {
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("jumpType", userBean.getRealStatus());
                    map1.put("failReason", userBean.getFailReason());
                    UiManager.switcher(mContext, map1, UserCertificationSuccessActivity.class);
                }
                break;
            case R.id.user_data_nick_name_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }
                HashMap<String, Object> map1 = new HashMap<>();
                // The nickname is passed under the key realName.
                map1.put("realName", userBean.getNickName());
                UiManager.switcher(mContext, map1, UserNameActivity.class);
                break;
            case R.id.user_data_phone_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }

                // 未绑定手机号时去绑定，已绑定时去更换
                if (StringUtil.isNullOrEmpty(userBean.getPhone())) {
                    UiManager.switcher(mContext, BindPhoneActivity.class);
                    return;
                }

                HashMap<String, Object> mapPhone = new HashMap<>();
                // A bound phone goes to PhoneCodeActivity with the full, unmasked number.
                mapPhone.put("userPhone", userBean.getPhone());
                UiManager.switcher(mContext, mapPhone, PhoneCodeActivity.class);
                break;
            case R.id.user_pay_pass_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }

                // Setting a pay password needs a bound phone; an empty phone or the string 0
                // redirects to binding.
                if (StringUtil.isNullOrEmpty(userBean.getPhone()) || "0".equals(userBean.getPhone())) {
                    ToastUtil.show("请先绑定手机号！", mContext);
                    UiManager.switcher(mContext, BindPhoneActivity.class);
                    return;
                }

                HashMap<String, Object> map2 = new HashMap<>();
                map2.put("userPhone", userBean.getPhone());

                // With no pay password yet, VerificationCodeActivity opens with type 3; otherwise
                // SetPayPasswordActivity receives the phone through map2.
                if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {
                    HashMap<String, Object> map3 = new HashMap<>();
                    map3.put("type", 3);
                    UiManager.switcher(mContext, map3, VerificationCodeActivity.class);
                } else {
                    UiManager.switcher(mContext, map2, SetPayPasswordActivity.class);
                }

                break;
            case R.id.user_login_pass_btn:
                UiManager.switcher(mContext, SetLoginPasswordActivity.class);
                break;
            case R.id.user_data_wechat_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }

                // 已绑定，点击去解绑
                if (!StringUtil.isNullOrEmpty(userBean.getOpenId())) {
                    OperationDialog wxOperationDialog = new OperationDialog(mContext, "是否要解除微信账号绑定？", "", "再想想", "确定", 0);
                    wxOperationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            showProgress("");
                            setBindThird(1,2);
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(
                                    wxOperationDialog
                            )
                            .show();
                } else {
                    // Binding starts a login whose data returns to handleMsg as 5006; the dismiss
                    // listener hides the progress when UmengLoginUtil reports a dismissal.
                    showProgress("");
                    // 1 微信
                    umengLoginType = 1;
                    UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 5006, handler);
                    umengLoginUtil.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                        @Override
                        public void setOnDissmissLisner() {
                            hideProgress();
                        }
                    });
                    umengLoginUtil.umengLogin(umengLoginType);
                }
                break;

            case R.id.user_data_ali_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }

                // 已绑定，点击去解绑
                if (!StringUtil.isNullOrEmpty(userBean.getAliCode())) {
                    OperationDialog aliOperationDialog = new OperationDialog(mContext, "是否要解除支付宝账号绑定？", "", "再想想", "确定", 0);
                    aliOperationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            showProgress("");
                            setBindThird(2,2);
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(
                                    aliOperationDialog
                            )
                            .show();
                } else {
                    showProgress("");
                    // The button stays unclickable until the 5029 branch without authInfo, the
                    // 5049 branch or a failure branch enables it again.
                    userDataAliBtn.setClickable(false);
                    truePayAli();
                }
                break;

            case R.id.user_data_superior_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }
                // 已绑定上级时不处理
                if (userBean.getFatherId() > 0) {
                    return;
                }

                // The text the dialog confirms is the invite code, which setBindSuperior
                // uppercases.
                BindDataFragmentDialog fragmentDialog = new BindDataFragmentDialog();
                fragmentDialog.show(getSupportFragmentManager(), "superior");
                fragmentDialog.setOnConfirmListen(new BindDataFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(String dataString) {
                        showProgress("");
                        setBindSuperior(dataString);
                    }
                });
                break;
        }
    }

    /**
     * Shows the cropped file at once as the avatar and uploads it with the userId in the query
     * string; handleMsg handles the upload result.
     */
    OnImagePickCompleteListener imagePickListener = new OnImagePickCompleteListener() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            showProgress("");
            // An empty pick hides the progress shown just above.
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    Glides.getInstance().loadCircle(mContext, items.get(0).getCropUrl(), userDataImg, R.drawable.default_header);
                    ArrayList<File> listFiles = new ArrayList<>();
                    listFiles.add(new File(items.get(0).getCropUrl()));
                    String url = Urls.SAVE_IMG + "?" + "userId" + "=" + UserUtil.getUserId();
                    UserApi.uploadFile(mContext, url, listFiles, handler, (BaseActivity) mContext);
                }
            } else {
                hideProgress();
            }
        }
    };


    /**
     * 用户数据
     */
    private void getUserInfo() {
        // The reply is routed as 5001 and ends in setUserView.
        HashMap<String, Object> iRegisterMap = new HashMap<>();
        iRegisterMap.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, iRegisterMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * 修改用户数据
     */
    private void setAlterUser(String img) {
        // Posts only userId and header; the reply is handled as 5042, which reloads the profile.
        showProgress("");
        HashMap<String, Object> iRegisterMap = new HashMap<>();
        iRegisterMap.put("userId", UserUtil.getUserId());
        iRegisterMap.put("header", img);
        UserApi.postMethod(handler, mContext, 5042, 5042, iRegisterMap, Urls.USERALTER, (BaseActivity) mContext);
    }



    /**
     * 修改用户数据
     */
    private void setReceiveTime(String receiveTime) {
        // Uses the same path and reply code as setAlterUser, with receiveTime in place of header.
        showProgress("");
        HashMap<String, Object> iRegisterMap = new HashMap<>();
        iRegisterMap.put("userId", UserUtil.getUserId());
        iRegisterMap.put("receiveTime", receiveTime);
        UserApi.postMethod(handler, mContext, 5042, 5042, iRegisterMap, Urls.USERALTER, (BaseActivity) mContext);
    }

    /**
     * 绑定或解绑第三方账号
     *
     * @param type
     * @param bindType
     */
    private void setBindThird(int type, int bindType) {
        // type picks the account, 1 for WeChat and 2 for Alipay in the callers here. bindType goes
        // both in the body and as the code after 5045, and the reply branch reads that code as
        // arg2.
        Map<String, Object> mapModel = new HashMap<>();
        mapModel.put("userId", UserUtil.getUserId());
        mapModel.put("type",type);
        mapModel.put("bindType", bindType);
        UserApi.postMethod(handler, mContext, 5045, bindType, mapModel, Urls.BINDTHIRD, (BaseActivity) mContext);
    }

    /**
     * 绑定上级
     *
     * @param inviteCode
     */
    private void setBindSuperior(String inviteCode) {
        Map<String, Object> mapModel = new HashMap<>();
        mapModel.put("userId", UserUtil.getUserId());
        // The 5072 reply reloads the profile and shows the bind toast.
        mapModel.put("inviteCode", inviteCode.toUpperCase());
        UserApi.postMethod(handler, mContext, 5072, 5072, mapModel, Urls.BINDSUPERIOR, (BaseActivity) mContext);
    }

    /**
     * 绑定支付宝
     */
    private void truePayAli() {
        // Requests the Alipay auth string with type 2; the 5029 reply passes it to authV2.
        showProgress("");
        HashMap<String, Object> iAliMap = new HashMap<>();
        iAliMap.put("type", 2);
        UserApi.postMethod(handler, mContext, 5029, 5029, iAliMap, Urls.ALIPAYSIGN, (BaseActivity) mContext);
    }

    /**
     * AuthTask.authV2 blocks until the user finishes, so it runs on a new thread and hands the
     * result map back through the handler as 5049.
     */
    private void authV2(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(UserDataActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // handleMsg's 5049 branch casts obj back to this result map.
                Message msg = new Message();
                msg.what = 5049;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Holds the views of the picker's custom layout and is bound through
     * UserDataActivity$ViewHolder_ViewBinding.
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
