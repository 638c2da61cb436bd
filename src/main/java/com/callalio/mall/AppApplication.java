package com.callalio.mall;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.callalio.mall.utils.PreferencesManager;
import com.umeng.commonsdk.UMConfigure;

/**
 * Application entry. SDKs that collect data are started by initSDK only after the user has
 * agreed to the protocol: from SplashActivity's dialog on first launch, or here on every later
 * launch.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Umeng allows pre-initialisation before consent; it collects nothing until init.
        // A null appkey and channel are read from the manifest (UMENG_APPKEY / UMENG_CHANNEL).
        UMConfigure.preInit(this, null, null);
        // getProtcal() stays true until the protocol dialog is confirmed.
        if (!PreferencesManager.getInstance().getProtcal()) {
            initSDK();
        }
    }

    /**
     * Starts the SDKs the app uses once the protocol has been accepted.
     */
    public void initSDK() {
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
        JPushInterface.init(this);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
