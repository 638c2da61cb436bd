/*
 * Base class for the app's screens. onCreate forces portrait and sets up the status bar. It also
 * adds the activity to ActivityCollector, registers a receiver for Wi-Fi and connectivity
 * broadcasts and subscribes to EventBus; onDestroy releases each of these. handleMsg receives
 * handler messages, where the OPEN_PERMISISSION code opens the permission page offered by
 * showMissingPermissionDialog. The other members are helpers: keyboard show and hide, saving a
 * view as a JPEG, login and logout that rewrite the stored user through UserDaoUtil, and a picker
 * that launches a navigation app.
 */
package com.callalio.mall.base;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.callalio.mall.R;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.login.RegisterInputActivity;
import com.callalio.mall.ui.login.ShopEnterSuccessActivity;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.utils.ActivityCollector;
import com.callalio.mall.utils.DataFormatUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.PreferencesManager;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserDaoUtil;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.briretia.base.base.AbsBaseActivity;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.NetworkChangeEvent;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.PermissionPageUtils;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.dialog.DialogManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AbsBaseActivity {
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it is set whenever
     * onDestroy runs after onCreate.
     */
    private NetworkConnectChangedReceiver connectChangedReceiver;
    /**
     * Created on first use by hideSoftKeyboard.
     */
    protected InputMethodManager inputMethodManager;//软键盘控制类


    /* 分享时使用的字段 */
    protected String mShareContent; // 分享内容
    protected String mShareTitle; // 分享标题
    protected String sharaImg; // 分享图标地址
    protected String shareTargetUrl;

    /**
     * Set to the most recently created instance at the start of each onCreate.
     */
    private static BaseActivity activity;
    /**
     * Share callback that subclasses can hand to a share action; none of its callbacks changes any
     * state here.
     */
    protected UMShareListener umShareListener =new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String  pt= platform.getName();
            String  message = t.getMessage();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * While true, every onResume checks the phone-state and external-storage permissions and
     * requests both if either is missing.
     */
    public boolean isPayAli=false;



    /**
     * Copies the view's drawing cache with Bitmap.createBitmap, disables the cache, and writes the
     * copy as a quality-100 JPEG named fileName in a folder under the external storage root. An
     * existing file with that name is replaced. A media-scanner broadcast makes the file visible
     * to gallery apps, and a toast reports success or failure. If the drawing cache is null, the
     * method returns without a message and leaves caching enabled.
     */
    public void saveBitmapFile(View vw, String fileName){
        vw.setDrawingCacheEnabled(true);
        Bitmap bitmap= vw.getDrawingCache() ;
        if(bitmap == null){
            //非空判断  报空指针异常
            return;
        }
        bitmap = Bitmap.createBitmap(bitmap);
        vw.setDrawingCacheEnabled(false);

        File file= new File(Environment.getExternalStorageDirectory(), "kanle");

        if (!file.exists()) {
            // mkdir creates only this last directory level, directly under the external storage
            // root.
            file.mkdir();
        }
        File videoFile = new File(file, fileName);
        if (videoFile.exists()) {
            videoFile.delete();
        }

        try {
            videoFile.createNewFile();
            try (BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(videoFile))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            }
            // 其次把文件插入到系统图库
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile)));
            showMessage("图片已保存到系统相册");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("图片保存失败");
        }

    }

    /**
     * 自定义输入框长度
     *
     * @param ed
     */
    public void setEtCoustomLength(EditText ed, int length) {
        // A length of zero or less leaves the current filters alone; a positive length replaces
        // all filters with a single LengthFilter.
        if (length > 0) {
            ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public   static  void openKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
    }

    /**
     * 隐藏软键盘
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean visible = imm.isActive();
        // isActive alone does not prove anything is focused, so the focus and window-token checks
        // stop hideSoftInputFromWindow from being called with a null token.
        if (visible && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void finish() {
        // Every finish, including the one from back(View), also dismisses the keyboard and the
        // progress indicator.
        super.finish();
        hideSoftKeyboard();
        hideProgress();
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                switch (msg.arg1) {

                }
                break;
            // This is the code showMissingPermissionDialog passes to its dialog together with
            // handler, so it opens the app's permission settings page.
            case HandlerCode.OPEN_PERMISISSION:
                startAppSettings();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the activity is restored from saved state and Urls.HOST_HTTP is null, it finishes.
        // The rest of onCreate still runs, so the registrations below still happen and onDestroy
        // can release them.
        if (savedInstanceState != null) {
            Log.e("权限", "权限");
            if (Urls.HOST_HTTP == null) {
                finish();
            }
        }
        activity = this;
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs after super.onCreate, when the fragment manager has already restored fragments from
        // saved state, and removes all of them.
        clearFragmentsBeforeCreate();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//这里强制竖屏
        StatusBarUtil.setNoStauts(this,true);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            StatusBarUtil.setStatusBarLightMode(this);
        }
        // Paired with ActivityCollector.removeActivity in onDestroy.
        ActivityCollector.addActivity(this);
        connectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectChangedReceiver, intentFilter);
        // EventBus rejects a class with no @Subscribe method; onNetworkChangeEvent supplies one,
        // so this registration is accepted for every subclass.
        EventBus.getDefault().register(this);
        // Runs last because it looks up R.id.viewTopStatus in the current layout and has no effect
        // if that view is absent.
        setStatusTitleBarDark();
    }

    /**
     * 子类处理各自的状态栏透明问题
     */
    protected void setStatusTitleBarDark() {
        View view = findViewById(R.id.viewTopStatus);
        if (view != null) {
            // With status-bar font support, the placeholder view is sized to the status-bar
            // height. Otherwise it is hidden and StatusBarUtil.setStatusShow handles the bar.
            if (StatusBarUtil.isSupportStatusBarFontChange()) {
                view.setVisibility(View.VISIBLE);
                view.getLayoutParams().height = getStatusBarHeight();
                view.setLayoutParams(view.getLayoutParams());
            } else {
                view.setVisibility(View.GONE);
                StatusBarUtil.setStatusShow((BaseActivity) mContext);
            }
        }
    }

    /**
     * 隐藏关闭软键盘
     */
    protected void hideSoftKeyboard() {
        if (inputMethodManager == null) {//实例化软键盘控制类
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {//若软键盘处于隐藏状态则不执行隐藏
            return;
        }
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void back(View v) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Progress is hidden before super.onDestroy. The collector entry, receiver and EventBus
        // subscription made in onCreate are released afterwards.
        hideProgress();
        super.onDestroy();
        // Glide.get returns the app-wide Glide instance, so this clears the memory cache shared by
        // every screen.
        Glide.get(mContext).clearMemory();
        hintKbTwo();
        ActivityCollector.removeActivity(this);
        unregisterReceiver(connectChangedReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics library sees matching
        // resume and pause calls.
        MobclickAgent.onResume(this);
        if(isPayAli){//支付宝支付
            requestPermissionAliPay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {

    }

    /**
     * The message wraps permissionName in the missing-permission text.
     * HandlerCode.OPEN_PERMISISSION and handler go to DialogManager.dlgTwoBtn, and handleMsg
     * answers that code by opening the settings page.
     */
    protected void showMissingPermissionDialog(String permissionName) {
        StringBuffer sb = new StringBuffer();
        sb.append("当前应用缺少");
        sb.append(permissionName);
        sb.append("权限，请打开所需权限");
        DialogManager.dlgTwoBtn(mContext, sb.toString(), "提示", null,
                HandlerCode.OPEN_PERMISISSION, 0, handler, 0, false,
                false, this, "确定", "取消");
    }

    private void startAppSettings() {
        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mContext);
        permissionPageUtils.jumpPermissionPage();
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * 让用户允许支付宝的权限
     */
    private void requestPermissionAliPay() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions are requested together when either one is missing; the result arrives
        // with request code HandlerCode.PERMISSIONS_REQUEST_CODE_ZFB.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, HandlerCode.PERMISSIONS_REQUEST_CODE_ZFB);
        }
    }

    public void showAlert(Context ct, String message) {
        showAlert(ct, message, null);//弹框
    }

    /**
     * The positive button only dismisses the dialog; onDismiss may be null.
     */
    public void showAlert(Context ct, String message,
                          DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ct).setMessage(message)
                .setPositiveButton("确定", null).setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * 登录完成后保存用户，并按认证状态跳转
     * getRealStatus=0、1  提示认证并进入填写信息界面
     * getRealStatus=2、4  进入入驻成功界面
     */
    protected void loginTrue(UserBean bean, Context mContext) {
        // Replaces every stored user with bean (delete, then insert). It then posts OperatorEvent
        // 5002 and LoginEvent before choosing a screen. A realStatus other than 0, 1, 2 or 4
        // leaves the user on the current screen. The toast uses the mContext parameter, not the
        // field.
        new UserDaoUtil().deleteAll();
        new UserDaoUtil().insertInTx(bean);
        EventBus.getDefault().post(new OperatorEvent(5002));
        EventBus.getDefault().post(new LoginEvent());
        switch (bean.getRealStatus()) {
            case 0:
            case 1:
              ToastUtil.show("您尚未完成认证，请前往认证！",mContext);
                UiManager.switcher(mContext, RegisterInputActivity.class);
                break;

            case 2:
            case 4:
                    UiManager.switcher(mContext, ShopEnterSuccessActivity.class);
                break;
        }

    }

    /**
     * 退出登录
     */
    public void logOut() {
        // Clears preferences and stored users, posts OperatorEvent(5181), and calls initJPush
        // both before and after the delete.
        PreferencesManager.getInstance().clearAll(mContext);
        UserUtil.initJPush(mContext);

        new UserDaoUtil().deleteAll();
        EventBus.getDefault().post(new OperatorEvent(5181));
        UserUtil.initJPush(mContext);

    }

    //检查该Activity是否在栈顶
    protected boolean isForeground(Context context, String className) {
        // Compares className with the fully qualified class name of the top activity in the first
        // task getRunningTasks returns; a null context or empty name gives false.
        if (context == null || TextUtils.isEmpty(className)) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) return true;
        }
        return false;
    }

    /**
     * Joins getPath values with ';' and adds no trailing separator: a.jpg and b.jpg give
     * "a.jpg;b.jpg", and an empty list gives "". A null path is appended as the text null.
     */
    protected String ImagesToString(List<ImageBean> images) {
        String str = "";
        for (int i = 0; i < images.size(); i++) {
            if (i == 0) {
                str += images.get(i).getPath();
            } else {
                str += ";" + images.get(i).getPath();
            }
        }
        return str;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String currentURL = savedInstanceState.getString("HOST", Urls.HOST);//服务器地址
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SERVICENAME", "kitchenHelp");
    }

    public void clearFragmentsBeforeCreate() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // With no fragments there is nothing to remove, so no transaction is started.
        if (fragmentList.size() == 0) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.remove(fragment);
        }

        // commitNow applies the removal synchronously, so the fragments are gone before onCreate
        // continues.
        transaction.commitNow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * 退出登录
     */
    public void logOut(AbsBaseActivity absBaseActivity) {
        // Unlike logOut(), it posts no event and does not call UserUtil.initJPush. After clearing
        // preferences and stored users it opens LoginTrueActivity.
        PreferencesManager.getInstance().clearAll(mContext);

        new UserDaoUtil().deleteAll();
        UiManager.switcher(mContext, LoginTrueActivity.class);
    }

    /**
     * 跳转地图
     */
    public void jumpNavigation(String title, double lat, double lon) {
        List<String> list = new ArrayList<>();
        list.add("百度导航");
        list.add("高德导航");
        ConfirmFragmentDialog dialog = new ConfirmFragmentDialog(mContext, list);
        dialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
            @Override
            public void setConfirm(int position, String str) {
                switch (position) {
                    case 0:
                        double[] data = DataFormatUtil.gd2bd(lat, lon);//高德地图转百度地图

                        // 判断是否安装了百度地图
                        if (DataFormatUtil.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                            //bd09ll百度核心坐标
                            if (data != null && !StringUtil.isNullOrEmpty(lat + "") && !StringUtil.isNullOrEmpty(lon + "")) {
                                Intent toMap = new Intent();
                                toMap.setData(Uri.parse("baidumap://map/direction?destination=" + data[0] + "," + data[1] + "&mode=driving&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"));
                                startActivity(toMap);
                            } else {
                                ToastUtil.show("未获取到店铺坐标", mContext);
                            }
                        } else {
                            ToastUtil.show("请先下载安装百度地图", mContext);
                        }
                        break;
                    case 1:
                        // 判断是否安装了高德地图
                        if (DataFormatUtil.isAppInstalled(mContext, "com.autonavi.minimap")) {
                            // lat + "" always produces text such as "0.0", so this branch is taken
                            // whenever the package is installed.
                            if (!StringUtil.isNullOrEmpty(lat + "") && !StringUtil.isNullOrEmpty(lon + "")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                // Uri.encode keeps spaces or '&' in the title from breaking the
                                // query string.
                                intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(title) + "&dev=0&t=0"));
                                startActivity(intent);
                            } else {
                                ToastUtil.show("未获取到店铺坐标", mContext);
                            }
                        } else {
                            ToastUtil.show("请先下载安装高德地图", mContext);
                        }
                        break;
                }
            }
        });

        // moveUpToKeyboard(false) keeps the popup from moving up when the soft keyboard opens.
        new XPopup.Builder(mContext).moveUpToKeyboard(false).
                asCustom(dialog).show();//显示弹框
    }
}
