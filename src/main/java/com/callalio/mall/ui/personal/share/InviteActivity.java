/*
 * Invite-friends screen that shows the user's invite code and image, and shares or copies an
 * invite. onInitView shows a progress indicator and posts two independent requests: app parameters
 * (5000) and user info (5001). handleMsg stores their results in fields: share picture, link and
 * text, rule texts, userBean and codeImage. The click handler reads those fields when copying the
 * code or opening ShareDialogFragment, so a click that arrives before a reply sees null or empty
 * values. handleMsg also reacts to file-download success or failure by asking the media scanner to
 * index the saved file.
 */
package com.callalio.mall.ui.personal.share;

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

//分享
public class InviteActivity extends BaseActivity {
    @BindView(R.id.share_copy_code_btn)
    LinearLayout shareCopyCodeBtn;
    @BindView(R.id.share_user_code_icon)
    CustomRoundAngleImageView shareUserCodeIcon;
    @BindView(R.id.share_user_code)
    TextView shareUserCode;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_jiangli)
    TextView tvJiangli;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.share_to_btn)
    TextView shareToBtn;

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    //用户信息
    private UserBean userBean;
    /**
     * The user's ecode from the 5001 reply, preferred over shareImage as the shared picture.
     */
    private String codeImage;
    /**
     * Fallback share picture from the parameter reply; set to "" when the server gives none.
     */
    private String shareImage;

    private String shareTargetContent;//分享内容


    @Override
    protected int getLayoutResource() {
        return R.layout.invite_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case HandlerCode.FAIL:
                //请求失败
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                //请求成功
                final NewsResponse response = ((NewsResponse) msg.obj);
                // Both requests share the single progress shown in onInitView, so the first reply
                // to arrive hides it.
                hideProgress();
                switch (msg.arg1) {
                    case 5000://参数配置
                        // If parsing yields null, the share fields keep their earlier values,
                        // which are null before any successful reply.
                        ParamsBean bean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (bean != null) {
                            shareImage = StringUtil.isNullOrEmpty(bean.getApkImg()) ? "" : bean.getApkImg();
                            shareTargetUrl = StringUtil.isNullOrEmpty(bean.getApkUrl()) ? "" : bean.getApkUrl();
                            //分享内容
                            shareTargetContent = StringUtil.isNullOrEmpty(bean.getApkContent()) ? "" : bean.getApkContent();
                            tvActivity.setText(StringUtil.isNullOrEmpty(bean.getInviteRewardRule()) ? "" : bean.getInviteRewardRule());
                            tvJiangli.setText(StringUtil.isNullOrEmpty(bean.getInviteActivityRule()) ? "" : bean.getInviteActivityRule());
                        }
                        break;

                    case 5001://用户信息

                        // A failed parse leaves userBean null; setUserView then returns early, and
                        // the copy button shows its toast.
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();

                        break;

                    default:
                        break;
                }

                break;

            case HandlerCode.DOWNLOAD_FILE_SUCCESS://下载成功

                hideProgress();
                if (msg.obj == null) {
                    // A success without a file returns quietly, with no toast.
                    return;
                }
                File file = (File) msg.obj;
                // The media-scanner broadcast indexes the saved file so the gallery can list it,
                // as the toast promises.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtil.show("下载完成，已保存至系统相册！", mContext);

                break;
            case HandlerCode.DOWNLOAD_FILE_FAIL://下载出错
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

                break;
        }
    }

    private void setUserView() {
        if (userBean == null) return;
        codeImage = userBean.getEcode();
        // An empty invite code leaves the label blank rather than showing the prefix alone; code
        // "X1" shows "邀请码：X1".
        shareUserCode.setText(StringUtil.isNullOrEmpty(userBean.getInviteCode()) ? "" : "邀请码：" + userBean.getInviteCode());
        // Loads the ecode image into the icon, with default_1_1 as the placeholder.
        Glides.getInstance().load(mContext, userBean.getEcode(), shareUserCodeIcon, R.drawable.default_1_1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        topTitle.setTitle("邀请好友");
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

        //邀请记录
        topTitle.setRightText("邀请记录");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15);
        // The invite-record entry gets its text, colour, size, wrap-content icon bounds and
        // listener, but is hidden below, so ShareUserListActivity can't be reached from here while
        // it stays GONE.
        ViewGroup.LayoutParams layoutParams = topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);

        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, ShareUserListActivity.class);
            }
        });
        topTitle.setRightButtonVisibility(View.GONE);

        // The two requests run in parallel and can reply in either order; handleMsg tells them
        // apart by arg1.
        getParam();
        getUserInfo();


        ViewGroup.LayoutParams layoutParams1 = llContent.getLayoutParams();

        // Makes the content block square-ish: its height is the screen width minus 34dp. For
        // example, a 1080px-wide screen at 3x density gives 1080 − 102 = 978px.
        layoutParams1.height = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 34));

        llContent.setLayoutParams(layoutParams1);
    }

    //获取用户信息
    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        // The cast requires mContext to be this activity.
        UserApi.postMethod(handler, mContext, 5001, 5001, params, Urls.USERINFO, (BaseActivity) mContext);
    }

    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);

    }

    @OnClick({R.id.share_copy_code_btn, R.id.share_to_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_copy_code_btn:
                // Copying needs the 5001 reply; before it arrives only the toast is shown.
                if (userBean == null) {
                    ToastUtil.show("为获取到用户信息", mContext);
                    return;
                }
                // An empty invite code copies nothing and shows no toast.
                if (!StringUtil.isNullOrEmpty(userBean.getInviteCode())) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("text", userBean.getInviteCode()));
                    ToastUtil.show("已复制", mContext);
                }
                break;

            case R.id.share_to_btn:
                Bundle bundle = new Bundle();
                bundle.putString("title", this.getString(R.string.app_name));
                // The ecode image wins when present; otherwise the parameter image, possibly "",
                // is used.
                bundle.putString("pic", StringUtil.isNullOrEmpty(codeImage) ? shareImage : codeImage);
                // The invite code and nickname come from UserUtil, not from userBean. For example,
                // base "u", code "X1" and nickname "N" give "u?inviteCode=X1&inviteName=N".
                bundle.putString("url", shareTargetUrl + "?inviteCode=" + UserUtil.getUserInvite() + "&inviteName="
                        + UserUtil.getNickName());
                bundle.putString("content", shareTargetContent);
                ShareDialogFragment dialogFragment = new ShareDialogFragment();
                dialogFragment.setArguments(bundle);
                // The tag "share" names the dialog in the fragment manager.
                dialogFragment.show(getSupportFragmentManager(), "share");
                break;
        }
    }
}
