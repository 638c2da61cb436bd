/*
 * Runs the share-the-app screen. On init it sends two POST requests through UserApi: one for the
 * app's share parameters (code 5000) and one for the current user (code 5001). handleMsg picks the
 * replies off the shared handler by msg.what and msg.arg1. Those replies fill the fields that the
 * three buttons read later: the invite code for copying, the user's Ecode image for the
 * save-to-gallery download, and the share image, URL and text for the share dialog. Downloads
 * first pass a runtime storage-permission check and report back through the same handler as
 * DOWNLOAD_FILE_SUCCESS or DOWNLOAD_FILE_FAIL.
 */
package com.callalio.mall.ui.personal.share;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.popwindow.ShareDialogFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.share_user_code)
    TextView shareUserCode;
    @BindView(R.id.share_copy_code_btn)
    LinearLayout shareCopyCodeBtn;
    @BindView(R.id.share_user_code_icon)
    CustomRoundAngleImageView shareUserCodeIcon;
    @BindView(R.id.share_down_btn)
    TextView shareDownBtn;
    @BindView(R.id.share_to_btn)
    TextView shareToBtn;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.share_content)
    TextView shareContent;

    /**
     * Stays null until the 5001 reply parses. The copy and download buttons check it first and
     * show a toast instead of acting.
     */
    private UserBean userBean;
    /**
     * These are filled from the 5000 reply, and each falls back to an empty string when the server
     * value is null or empty. The share button reads them, so they are still null if it is pressed
     * before that reply arrives.
     */
    private String shareImage, shareTargetContent;
    /**
     * Set from the user's Ecode in setUserView. The share dialog prefers it over shareImage as its
     * picture.
     */
    private String codeImage;

    /**
     * Every reply hides the progress indicator, so with both requests in flight the first one to
     * answer hides it.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://网络请求异常
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse saveRes = (NewsResponse) msg.obj;
                hideProgress();
                // arg1 carries the request code that getParam (5000) and getUserInfo (5001) pass
                // to UserApi.postMethod, and it tells the two SUCCESS replies apart.
                switch (msg.arg1) {
                    case 5000:
                        // If the data does not parse, paramsBean is null and the share fields keep
                        // whatever they held before.
                        ParamsBean paramsBean = GsonUtil.getObject(saveRes.getData(), ParamsBean.class);
                        if (paramsBean != null) {
                            shareImage = !StringUtil.isNullOrEmpty(paramsBean.getApkImg())?paramsBean.getApkImg():"";
                            shareTargetUrl = !StringUtil.isNullOrEmpty(paramsBean.getApkUrl())?paramsBean.getApkUrl():"";
                            shareTargetContent = !StringUtil.isNullOrEmpty(paramsBean.getApkContent())?paramsBean.getApkContent():"";
                            shareContent.setText(!StringUtil.isNullOrEmpty(paramsBean.getInviteRule())?paramsBean.getInviteRule():"");
                        }
                        break;
                    case 5001:
                        // A parse failure leaves userBean null, so setUserView returns at once and
                        // the buttons keep showing their no-user-info toasts.
                        userBean = GsonUtil.getObject(saveRes.getData(), UserBean.class);
                        setUserView();
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.DOWNLOAD_FILE_SUCCESS:
                hideProgress();
                // A success with no file object ends quietly, with no broadcast and no toast.
                if (msg.obj == null) {
                    return;
                }
                File path = (File) msg.obj;
                //通知图库更新
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(path)));
                ToastUtil.show("下载完成，已保存至系统相册！", mContext);
                break;
            case HandlerCode.DOWNLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            default:
                break;
        }
    }

    private void setUserView() {
        if (userBean == null) {
            return;
        }
        codeImage = userBean.getEcode();
        // With no invite code the label is blanked, rather than showing the "invite code:" prefix
        // with nothing after it.
        shareUserCode.setText(!StringUtil.isNullOrEmpty(userBean.getInviteCode())?"邀请码："+userBean.getInviteCode():"");

        Glides.getInstance().load(mContext, userBean.getEcode(), shareUserCodeIcon, R.drawable.default_1_1);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.share_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here is hidden by whichever of the two requests below answers first.
        showProgress("");
        topTitle.setTitle("分享APP");
        topTitle.setBgColor(5, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("邀请记录");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15f);
        // The right slot is sized to wrap its content so the text label fits. The whole right
        // button is then set to GONE below, so the invite-record list is not opened from this
        // screen while it stays hidden.
        ViewGroup.LayoutParams params = topTitle.iv_right.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(params);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, ShareUserListActivity.class);
            }
        });
        topTitle.setRightButtonVisibility(View.GONE);
        getParam();
        getUserInfo();

        ViewGroup.LayoutParams params2 = llContent.getLayoutParams();
        // Ties the content area's height to the screen width minus dp2px(34). For example, on a
        // 1080-pixel-wide screen where dp2px gives 102, the area is 978 pixels tall.
        params2.height = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 34);
        llContent.setLayoutParams(params2);
    }
    @OnClick({R.id.share_copy_code_btn, R.id.share_down_btn, R.id.share_to_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_copy_code_btn:
                // The invite code lives on userBean, so a missing user reply stops here. An empty
                // invite code copies nothing and shows no toast.
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息", mContext);
                    return;
                }
                if (!StringUtil.isNullOrEmpty(userBean.getInviteCode())) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", userBean.getInviteCode());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("已复制", mContext);
                }
                break;
            case R.id.share_down_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息,请刷新后重试", mContext);
                    return;
                }
                // Both checks matter because the permission callback in downUrl reads
                // userBean.getEcode() with no check of its own.
                if(StringUtil.isNullOrEmpty(userBean.getEcode())){
                    ToastUtil.show("未获取到用户二维码", mContext);
                    return;
                }
                downUrl();
                break;
            case R.id.share_to_btn:
                // Sharing does not wait for either reply. pic falls back to shareImage when
                // codeImage is null or empty, and the other values may still be unset if the
                // requests have not answered.
                Bundle shareBundle = new Bundle();
                shareBundle.putString("title", getString(R.string.app_name));
                shareBundle.putString("pic", !StringUtil.isNullOrEmpty(codeImage)?codeImage:shareImage);
                // Both inviteCode and inviteName take UserUtil.getUserInvite(). An empty
                // shareTargetUrl leaves only the query string, starting with "?".
                shareBundle.putString("url", shareTargetUrl + "?inviteCode="+UserUtil.getUserInvite() +"&inviteName="+UserUtil.getUserInvite());
                shareBundle.putString("content", shareTargetContent);
                ShareDialogFragment fragment = new ShareDialogFragment();
                fragment.setArguments(shareBundle);
                fragment.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    /**
     * Asks for read and write external storage at runtime. Only when they are granted does it show
     * progress and start the download, whose outcome arrives in handleMsg. On denial it hides
     * progress and tells the user to enable storage.
     */
    private void downUrl() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(data -> {
                    showProgress("");
                    UserApi.downloadFile(mContext, userBean.getEcode(), handler, (BaseActivity) mContext);
                })
                .onDenied(data -> {
                    hideProgress();
                    ToastUtil.show("请开启相关储存权限", mContext);
                })
                .start();
    }

    /**
     * Sends the stored user id. The reply arrives in handleMsg as SUCCESS or FAIL with arg1 5001.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
    }
    /**
     * Sends no body map. The reply is matched in handleMsg by arg1 5000.
     */
    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);

    }

}
