/*
 * Settings screen that shows the cache size and app version, opens the agreement, password, phone
 * and feedback screens, and handles logout, account deletion and manual upgrade checks. All
 * results come back through handleMsg on the activity's handler. A background thread measures two
 * folders and posts message 300, with arg1 saying whether it is the first display or the check
 * after a clear. Each UserApi.postMethod call posts HandlerCode.SUCCESS or FAIL, and on success
 * arg1 holds the request code (5000, 5001, 5087 or 5088) that picks the branch. The fields size,
 * userBean, isGet and appUpgradeDialogFragment carry state between these callbacks and the click
 * handlers.
 */
package com.callalio.mall.ui.personal;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.FilesNewUtls;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.model.VersionInfoBean;
import com.callalio.mall.ui.auxiliary.AgreementActivity;
import com.callalio.mall.ui.auxiliary.PrivacyActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.set.FeedBackActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.UpgradeDialogFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GlideCacheUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class SetUpActivity extends BaseActivity {

    /**
     * Total cache bytes shown in setCacheTv: the two measured folders plus Glide's disk cache,
     * filled only when handleMsg gets message 300 with arg1 2.
     */
    private float size;
    private GlideCacheUtil glideCacheUtil;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.set_user_btn)
    LinearLayout setUserBtn;

    @BindView(R.id.set_help_btn)
    LinearLayout setHelpBtn;
    @BindView(R.id.set_version)
    LinearLayout setVersion;
    @BindView(R.id.set_version_tv)
    TextView setVersionTv;
    @BindView(R.id.set_feedback)
    LinearLayout setFeedback;
    @BindView(R.id.set_about_btn)
    LinearLayout setAboutBtn;
    @BindView(R.id.set_cache_btn)
    LinearLayout setCacheBtn;
    @BindView(R.id.set_cache_tv)
    TextView setCacheTv;

    @BindView(R.id.set_logout_btn)
    TextView setLogoutBtn;
    @BindView(R.id.set_delete_btn)
    TextView setDeleteBtn;
    @BindView(R.id.set_policy_btn)
    LinearLayout setPolicyBtn;
    /**
     * Download folder; it is measured in getData and its direct children are deleted when the
     * cache row is tapped.
     */
    private File file1;
    /**
     * Folder from FilesNewUtls.getLubanPath(); it is measured and cleared together with file1, and
     * clearing it is what starts the re-measure.
     */
    private File file2;
    /**
     * Kept so getVersionInfo and initVersion can do nothing while an upgrade dialog is already
     * visible, instead of stacking a second one.
     */
    private UpgradeDialogFragment appUpgradeDialogFragment;
    /**
     * Cleared only by the optional dialog's cancel listener; getVersionInfo sets it back to true
     * before each request, so a tap on the version row can show the optional dialog again.
     */
    private boolean isGet = true;

    /**
     * Null until the 5001 user-info response arrives, and also stays null if that response can't
     * be parsed.
     */
    private UserBean userBean;

    /**
     * Filled from the 5000 parameter response; an empty string is stored when the server value is
     * null or empty.
     */
    private String payAndSendIntroduce;
    @BindView(R.id.ll_pwd_update)
    LinearLayout llPwdUpdate;
    @BindView(R.id.ll_pwd_forget)
    LinearLayout llPwdForget;
    @BindView(R.id.ll_pwd_pay)
    LinearLayout llPwdPay;
    @BindView(R.id.ll_update_phone)
    LinearLayout llUpdatePhone;
    @BindView(R.id.tv_pwd_pay)
    TextView tvPwdPay;
    @BindView(R.id.user_data_create_time_view)
    LinearLayout userDataCreateTimeView;
    @BindView(R.id.user_data_create_time)
    TextView userDataCreateTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("设置");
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
        // Both folders must be assigned before getData runs, because its thread reads file1 and
        // file2.
        file1 = FilesNewUtls.getFileDownFile();
        file2 = new File(FilesNewUtls.getLubanPath());
        // Mode 2 asks handleMsg to add Glide's cache size and display the total.
        getData(2);
        glideCacheUtil = GlideCacheUtil.getInstance();
        // User info is requested only for a logged-in user, since the request sends
        // UserUtil.getUserId().
        if (UserUtil.isLogin()) {
            getUserInfo();
        }

        setVersionTv.setText("V" + UserUtil.getAppVersionName(mContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the buttons follow a login or logout done on another screen;
        // logout becomes INVISIBLE (keeps its space) while delete becomes GONE.
        if (!UserUtil.isLogin()) {
            setLogoutBtn.setVisibility(View.INVISIBLE);
            setDeleteBtn.setVisibility(View.GONE);
        } else {
            setLogoutBtn.setVisibility(View.VISIBLE);
            setDeleteBtn.setVisibility(View.VISIBLE);
        }

        // App parameters are requested again on each resume, and the response overwrites
        // payAndSendIntroduce.
        getParam();

    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File file) {
        // Sums file lengths recursively, e.g. a folder holding a 100-byte file and a subfolder
        // with a 50-byte file gives 150. A missing path or a plain file makes listFiles return
        // null, and the resulting exception is caught, so the result is 0.
        long size = 0;
        try {
            File[] fileList;
            fileList = file.listFiles();
            if (fileList.length == 0) {
                return size;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Deletes only the direct children; File.delete fails on a subfolder that still has files, so
     * nested content can remain.
     */
    private void deleteFilesByDirectory(File directory, int type) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            if (directory.listFiles() != null && directory.listFiles().length > 0) {
                for (File item : directory.listFiles()) {
                    item.delete();
                }
            }
        }
        // Only the call with type 1 starts a re-measure, so the two calls from the cache click
        // produce a single "清除成功" message after both folders are processed.
        if (type == 1) {
            getData(1);
        }

    }

    private void getData(int type) {
        // The folder walk runs on a plain thread, and the result goes back through the handler
        // because setCacheTv may only be changed on the main thread.
        new Thread() {
            @Override
            public void run() {
                float size2 = getFolderSize(file1);
                float size3 = getFolderSize(file2);
                // The long byte counts are converted to float here, which is why handleMsg casts
                // msg.obj to float.
                float cacheSize = size2 + size3;
                Message message = handler.obtainMessage();
                message.obj = cacheSize;
                // Carries the mode through the thread: 1 means after a clear, 2 means the first
                // display.
                message.arg1 = type;
                message.what = 300;
                handler.sendMessage(message);

            }
        }.start();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 300://缓存大小结果

                // After a clear the measured value is ignored and "0KB" is shown, even if some
                // files could not be deleted.
                if (msg.arg1 == 1) {
                    showMessage("清除成功");
                    setCacheTv.setText("0KB");
                } else if (msg.arg1 == 2) {
                    size = (float) msg.obj;
                    long size2 = 0;
                    try {
                        // Glide's disk cache sits in its own folder under the app cache dir; if
                        // measuring it fails, size2 stays 0 and only the two folders count.
                        size2 = glideCacheUtil.getFolderSizeLong(new File(mContext.getCacheDir() + "/image_manager_disk_cache"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: folders totaling 1,048,576 bytes plus a Glide cache of 524,288 give
                    // size 1,572,864, which getFormatSize turns into the label text.
                    if (size2 > 0) {
                        size += size2;
                    }
                    if (size > 0) {
                        String strSize = GlideCacheUtil.getFormatSize(size);
                        setCacheTv.setText(strSize);
                    } else {
                        setCacheTv.setText("0KB");
                    }


                }
                break;
            case HandlerCode.FAIL:
                // Every request that showed a progress dialog hides it here as well as on success.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;

            case HandlerCode.SUCCESS:

                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                String msgStr = "";
                // Here arg1 is the request code passed to UserApi.postMethod, so each branch
                // matches one request in this class.
                switch (msg.arg1) {
                    case 5000:
                        ParamsBean object3 = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        payAndSendIntroduce = StringUtil.isNullOrEmpty(object3.getPayAndSendIntroduce()) ? msgStr : object3.getPayAndSendIntroduce();
                        break;
                    case 5001:
                        UserBean object = GsonUtil.getObject(response.getData(), UserBean.class);
                        userBean = object;
                        if (userBean != null) {
                            userDataCreateTime.setText(StringUtil.isNullOrEmpty(userBean.getCreateTime()) ? msgStr : userBean.getCreateTime());
                            // The label text chosen here is what the ll_pwd_pay click reads later
                            // to decide between the modify and set flows.
                            tvPwdPay.setText(StringUtil.isNullOrEmpty(userBean.getPayPwd()) ? "设置余额支付密码" : "修改余额支付密码");
                        }
                        break;

                    // A successful deletion signs the user out the same way the logout dialog
                    // does: post NO_LOGIN, clear local login, open the login screen and finish.
                    case 5088:
                        showMessage("账号已注销");
                        EventBus.getDefault().post(new OperatorEvent(HandlerCode.NO_LOGIN));
                        logOut();
                        UiManager.switcher(mContext, LoginTrueActivity.class);
                        finish();
                        break;
                    case 5087:

                        // The request asks for page 1 with size 1, so only the first entry is
                        // used, and an empty list means no newer version.
                        List<VersionInfoBean> versionInfoBeans = GsonUtil.GsonToList(response.getData(), VersionInfoBean.class);
                        if (versionInfoBeans != null && versionInfoBeans.size() > 0) {
                            initVersion(versionInfoBeans.get(0));
                        } else {
                            showMessage("已经是最新包了");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 获取App相关数据
     */
    private void getParam() {
        // Sent with null params; the response is handled in the 5000 branch of handleMsg.
        UserApi.postMethod(handler, mContext, 5000, 5000, null,
                Urls.APPPARAM,
                (BaseActivity) mContext);
    }

    /**
     * 获取个人详情
     */
    private void getUserInfo() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, params,
                Urls.USERINFO,
                (BaseActivity) mContext);
    }

    private void setDeleteUser() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        // The progress dialog shown before this call is hidden in the SUCCESS or FAIL branch of
        // handleMsg.
        UserApi.postMethod(handler, mContext, 5088, 5088, params,
                Urls.USERDELETE,
                (BaseActivity) mContext);

    }

    @OnClick({R.id.set_user_btn, R.id.set_policy_btn, R.id.set_version,
            R.id.set_feedback, R.id.set_about_btn, R.id.set_cache_btn, R.id.set_logout_btn, R.id.set_delete_btn,
            R.id.ll_pwd_set, R.id.ll_pwd_update, R.id.ll_pwd_forget, R.id.ll_pwd_pay, R.id.ll_update_phone})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.set_user_btn:
                UiManager.switcher(mContext, AgreementActivity.class);
                break;
            case R.id.set_policy_btn:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.set_version:
                getVersionInfo();
                break;
            case R.id.set_feedback:
                UiManager.switcher(mContext, FeedBackActivity.class);
                break;
            case R.id.set_about_btn:
                UiManager.switcher(mContext, AboutUsActivity.class);
                break;
            case R.id.set_cache_btn:

                // Glide's cache is cleared first, then file1 without a re-measure, then file2,
                // which triggers the re-measure.
                glideCacheUtil.clearImageAllCache(mContext);
                deleteFilesByDirectory(file1, 0);
                deleteFilesByDirectory(file2, 1);
                // The label is set at once; the re-measure message later sets "0KB" again and
                // shows the success text.
                setCacheTv.setText("0KB");
                break;

            case R.id.set_logout_btn:
                // The login guard repeats the onResume visibility check because that state can
                // change while the screen is shown.
                if (!UserUtil.isLogin()) {
                    return;
                }
                OperationDialog dialog2 = new OperationDialog(mContext, "是否退出", "您是否确定要退出该帐号？", "取消", "确定", 0);
                dialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        EventBus.getDefault().post(new OperatorEvent(HandlerCode.NO_LOGIN));
                        logOut();
                        UiManager.switcher(mContext, LoginTrueActivity.class);
                        finish();
                    }
                });
                // moveUpToKeyboard(false) keeps the popup where it is when a keyboard is open.
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog2).show();
                break;
            case R.id.set_delete_btn:
                if (!UserUtil.isLogin()) {
                    return;
                }
                OperationDialog dialog3 = new OperationDialog(mContext, "是否注销", "注销后将无法恢复，是否确定注销？", "取消", "注销", 0);
                dialog3.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Nothing is cleared on confirm; the account is signed out only when the
                        // 5088 request succeeds.
                        showProgress("");
                        setDeleteUser();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog3).show();
                break;

            // Each password row opens the same verification screen, and only the "type" value in
            // the map differs.
            case R.id.ll_pwd_set:
                Map<String, Object> maps1 = new HashMap<>();
                maps1.put("type", 111);
                UiManager.switcher(mContext, maps1, VerificationCodeActivity.class);

                break;
            case R.id.ll_pwd_update:
                Map<String, Object> maps2 = new HashMap<>();
                maps2.put("type", 1);
                UiManager.switcher(mContext, maps2, VerificationCodeActivity.class);
                break;
            case R.id.ll_pwd_forget:
                Map<String, Object> maps3 = new HashMap<>();
                maps3.put("type", 11);
                UiManager.switcher(mContext, maps3, VerificationCodeActivity.class);
                break;
            case R.id.ll_pwd_pay:
                // The branch depends on the label set by the 5001 response, so before that
                // response arrives the label keeps its layout text.
                if ("修改余额支付密码".equals(tvPwdPay.getText().toString())) {
                    Map<String, Object> maps4 = new HashMap<>();
                    maps4.put("type", 2);
                    UiManager.switcher(mContext, maps4, VerificationCodeActivity.class);
                } else {
                    Map<String, Object> maps5 = new HashMap<>();
                    maps5.put("type", 3);
                    UiManager.switcher(mContext, maps5, VerificationCodeActivity.class);

                }
                break;
            case R.id.ll_update_phone:
                // Opened with no map, so no "type" extra is passed.
                UiManager.switcher(mContext, VerificationCodeActivity.class);
                break;


        }
    }


    /**
     * 获取版本信息
     */
    private void getVersionInfo() {

        // A tap while the upgrade dialog is showing does nothing, so no second request is sent.
        if (appUpgradeDialogFragment != null) {
            if (appUpgradeDialogFragment.isVisible()) {
                return;
            }
        }

        isGet = true;
        showProgress("");
        Map<String, Object> params = new HashMap<>();


        // pageSize 1 limits the response to one record, which the 5087 branch reads as the entry
        // to compare.
        params.put("appOsType", 1);
        params.put("pageIndex", 1);
        params.put("pageSize", 1);
        params.put("status", 2);
        UserApi.postMethod(handler, mContext, 5087, 5087, params,
                Urls.VERSIONINFO,
                this);
    }

    private void initVersion(VersionInfoBean versionInfo) {
        String localVersion = UserUtil.getAppVersionName(this);
        String latestVersion = versionInfo.getVersion();
        String forcedVersion = versionInfo.getCoerceVersion();
        // Same visibility guard as getVersionInfo, since the response can arrive after a dialog
        // has been opened some other way.
        if (appUpgradeDialogFragment != null) {
            if (appUpgradeDialogFragment.isVisible()) {
                return;
            }
        }
        // The forced version is checked first: when compareVersion returns -1 for local against
        // forced, the dialog gets the "force" flag and is made non-cancelable, so the optional
        // branch never runs for that response.
        if (StringUtil.compareVersion(localVersion, forcedVersion) == -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfo);
            bundle.putSerializable("force", true);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(bundle);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");

            // Non-cancelable is applied after show(), so back presses and outside taps can't
            // dismiss the forced dialog.
            appUpgradeDialogFragment.setCancelable(false);
        } else if (StringUtil.compareVersion(localVersion, latestVersion) == -1 && isGet) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("versionInfo", versionInfo);
            appUpgradeDialogFragment = new UpgradeDialogFragment();
            appUpgradeDialogFragment.setArguments(bundle);
            appUpgradeDialogFragment.show(getSupportFragmentManager(), "升级");
            // Cancelling the optional dialog only sets isGet to false; the next tap on the version
            // row resets it in getVersionInfo.
            appUpgradeDialogFragment.setOnCancelUpListen(new UpgradeDialogFragment.OnCancelUpListen() {
                @Override
                public void cancelUp() {
                    isGet = false;
                }
            });

        } else {
            // Also reached when isGet is false, so in that case the "latest" message appears even
            // if a newer version exists.
            showMessage("已经是最新包了");
        }
    }

}
