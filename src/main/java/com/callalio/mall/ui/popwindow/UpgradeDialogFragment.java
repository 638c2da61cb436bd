/*
 * Shows an upgrade dialog with the release notes from the VersionInfoBean passed in the arguments,
 * and lets the user either download and install the new APK or open a non-APK link in a browser. A
 * press on the upgrade button asks for storage permissions. It then installs a file that was
 * already downloaded, or starts UserApi.downloadFile, whose start, progress, success and failure
 * messages come back through the handler to handleMsg. The field fileDownLoad is set on success
 * and read by the permission callback, so a later press installs without downloading again. When
 * coerceUpgrade is 1 the user cannot close the dialog; otherwise closing notifies OnCancelUpListen
 * before dismissing.
 */
package com.callalio.mall.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.VersionInfoBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.widget.MaxHeightScrollView;
import com.lzy.okgo.model.Progress;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.LogUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.NumberProgressBar;

import java.io.File;

public class UpgradeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.pbProgress)
    NumberProgressBar pbProgress;//进度条
    @BindView(R.id.upgrade_content)
    TextView upgradeContent;//升级内容
    @BindView(R.id.upgrade_scroll_view)
    MaxHeightScrollView upgradeScrollView;//升级内容滚动
    @BindView(R.id.upgrade_btn)
    TextView upgradeBtn;//立即安装
    @BindView(R.id.upgrade_dialog_close_icon)
    RelativeLayout upgradeDialogCloseIcon;//关闭
    @BindView(R.id.sign_dialog_btn)
    RelativeLayout signDialogBtn;

    /**
     * Read from the "versionInfo" argument in onCreate. It stays null when there are no arguments,
     * and then the upgrade button does nothing and the close icon stays visible.
     */
    private VersionInfoBean versionInfo;
    /**
     * Null until a download succeeds. Once set, a later button press goes straight to installApk
     * instead of downloading again.
     */
    private File fileDownLoad;
    /**
     * Optional. It is called when the user closes the dialog with the icon or the back key, but
     * not when the browser path dismisses it.
     */
    private OnCancelUpListen onCancelUpListen;


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_upgrade;
    }


    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.DOWNLOAD_FILE_START://文件下载开始
                pbProgress.setVisibility(View.VISIBLE);
                upgradeBtn.setText("正在下载");
                upgradeBtn.setClickable(false);
                break;
            case HandlerCode.DOWNLOAD_FILE_SUCCESS://文件下载成功
                hideProgress();
                // A success message without a File returns here, so the button keeps its disabled
                // "downloading" state.
                if (msg.obj == null) {
                    return;
                }
                File file = (File) msg.obj;
                fileDownLoad = file;
                installApk(file.getAbsolutePath(), mContext);
                upgradeBtn.setClickable(true);
                upgradeBtn.setText("立即安装");
                break;
            case HandlerCode.DOWNLOAD_FILE_FAIL://文件下载失败
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                upgradeBtn.setClickable(true);
                upgradeBtn.setText("下载失败");
                break;
            case HandlerCode.DOWNLOAD_FILE_PROGRESS://文件下载更新进度
                Progress progress = (Progress) msg.obj;
                // fraction runs from 0 to 1 and is scaled to the max of 10000 set in onInitView.
                // For example, 0.4567 becomes 4567.
                pbProgress.setProgress((int) (progress.fraction * 10000));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            versionInfo = (VersionInfoBean) bundle.getSerializable("versionInfo");
        }
    }

    @Override
    protected void onInitView() {
        int heightPixels = ScreenUtil.getScreenHeight(getActivity());
        // Caps the release-notes area at 40% of the screen height. For example, a 2000 px screen
        // gives a maximum of 800 px.
        upgradeScrollView.setMaxHeight((int) (heightPixels / 2.5));
        if (versionInfo != null) {
            upgradeContent.setText(StringUtil.isNullOrEmpty(versionInfo.getIntro()) ? ""
                    : versionInfo.getIntro());
            // A value of 1 marks a forced upgrade and hides the only close control. Any other
            // value keeps the close icon.
            if (versionInfo.getCoerceUpgrade() == 1) {
                upgradeDialogCloseIcon.setVisibility(View.GONE);
            } else {
                upgradeDialogCloseIcon.setVisibility(View.VISIBLE);
            }
        } else {
            upgradeDialogCloseIcon.setVisibility(View.VISIBLE);
        }
        // Must match the factor of 10000 used in handleMsg, so that a fraction of 1 fills the bar.
        pbProgress.setMax(10000);
    }


    @Override
    public Dialog onCreateDialog(Bundle instance) {
        Dialog dialog = super.onCreateDialog(instance);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // On a forced upgrade the listener returns false, so it neither notifies nor
                // dismisses. Otherwise it reports cancellation, dismisses, and consumes the key.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (versionInfo != null && versionInfo.getCoerceUpgrade() == 1) {
                        return false;
                    } else {
                        if (onCancelUpListen != null) {
                            onCancelUpListen.cancelUp();
                        }
                        dismissAllowingStateLoss();
                        return true;
                    }
                }
                return false;
            }
        });
        return dialog;
    }


    @OnClick({R.id.upgrade_btn, R.id.upgrade_dialog_close_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upgrade_btn:
                //判断是否存在新版
                if (versionInfo != null) {
                    // The button stays disabled while the request runs. Each failure branch below,
                    // and the permission and download callbacks, turn it back on.
                    upgradeBtn.setClickable(false);
                    //判断下载路径
                    if (!StringUtil.isNullOrEmpty(versionInfo.getDownUrl()) && versionInfo.getDownUrl().endsWith(".apk")) {
                        // Paired with the hideProgress calls in the permission callbacks and in
                        // the download messages.
                        showProgress("");
                        applyPermissionCheck();
                    } else if (!StringUtil.isNullOrEmpty(versionInfo.getDownUrl())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(versionInfo.getDownUrl()));
                        // A null result means no installed app handles the VIEW intent for this
                        // URL, so the else branch re-enables the button.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {//是否有手机浏览器
                            LogUtil.showLog("componentName", "componentName = " + intent.resolveActivity(getActivity().getPackageManager()).getClassName());
                            Intent i = Intent.createChooser(intent, "请选择浏览器");
                            getActivity().startActivity(i);
                            // This exit skips onCancelUpListen, since opening the browser is not a
                            // cancellation.
                            dismissAllowingStateLoss();
                        } else {
                            LogUtil.showToastMsg(getActivity(), "没有匹配的程序");
                            upgradeBtn.setClickable(true);
                        }
                    } else {
                        LogUtil.showToastMsg(getActivity(), "未获取到下载地址！");
                        upgradeBtn.setClickable(true);
                    }
                }
                break;
            case R.id.upgrade_dialog_close_icon:
                if (onCancelUpListen != null) {
                    onCancelUpListen.cancelUp();
                }
                dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * 请求存储读写权限
     */
    private void applyPermissionCheck() {
        // Permissions are requested on every press. When granted, it installs an existing download
        // or starts a new one that reports to handleMsg. The download call casts mContext to
        // BaseActivity, so the host context must be one.
        AndPermission.with(this).runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    if (fileDownLoad != null) {
                        hideProgress();
                        installApk(fileDownLoad.getAbsolutePath(), mContext);
                        upgradeBtn.setClickable(true);
                    } else {
                        UserApi.downloadFile(mContext, versionInfo.getDownUrl(), handler, (BaseActivity) mContext);
                    }
                })
                .onDenied(permissions -> {
                    // Denial undoes the disabled state and the loading indicator, so the user can
                    // press again after granting.
                    upgradeBtn.setClickable(true);
                    hideProgress();
                    ToastUtil.show("请开启相关储存权限", mContext);
                }).start();
    }


    public void setOnCancelUpListen(OnCancelUpListen onCancelUpListen) {
        this.onCancelUpListen = onCancelUpListen;
    }


    /**
     * Acts only on file names ending in ".apk". From Android N onward it shares the file through
     * FileProvider with read permission. From O onward, if the app may not install packages, it
     * opens settings instead and returns. The user must then press the button again, which finds
     * fileDownLoad already set.
     */
    private void installApk(String url, Context context) {
        File file = new File(url); //通过路径转换成文件
        String fileName = file.getName();
        if (fileName.endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//改变Uri格式
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority "<package>.fileprovider" must match a provider declared for a
                    // path that contains the file. Otherwise getUriForFile throws
                    // IllegalArgumentException, which the catch below handles.
                    photoURI = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
                            //跳转安装位置来源页面
                            startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                } else {
                    photoURI = Uri.fromFile(file);
                }
                intent.setDataAndType(photoURI, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (Exception e) {
                upgradeBtn.setClickable(true);
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转安装位置来源页面
     */
    private void startInstallPermissionSettingActivity() {
        // Opens the "install unknown apps" settings page for this app's own package.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        mContext.startActivity(intent);
    }


    public interface OnCancelUpListen {
        void cancelUp();
    }
}
