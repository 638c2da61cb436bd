// Stand-in for the AMap location SDK's location manager com.loc.d (AmapLocationManager inside the served
// com.amap.api:location:6.5.1 jar, which AMapLocationClient drives): the device's position and AMap's location server
// can't be had here, so the fix is the place set by the setting amap.location ("latitude,longitude"), its address the
// nearest place of the stand-ins' own list (amapstandin.Places). Without the setting, or without a location permission,
// the client reports a failed fix, as a device with no position would. Every other class of the SDK is the served one.
package com.loc;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.IReGeoLocationCallback;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import amapstandin.Places;

public final class d {
    /** The setting that places the device: "latitude,longitude". */
    public static final String SETTING = "amap.location";

    private final Context context;
    private final Handler handler;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private IReGeoLocationCallback reGeoCallback;
    private AMapLocation last;
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            last = locate();
            for (AMapLocationListener l : new ArrayList<>(listeners)) {
                l.onLocationChanged(last);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public d(Context context, Intent intent, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** isStarted */
    public final boolean a() {
        return started;
    }

    /** setLocationOption */
    public final void a(AMapLocationClientOption option) {
        this.option = option.clone();
    }

    /** setLocationListener: adds a listener */
    public final void a(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** unRegisterLocationListener; null removes them all */
    public final void b(AMapLocationListener listener) {
        if (listener == null) {
            listeners.clear();
        } else {
            listeners.remove(listener);
        }
    }

    /** startLocation: the fix is reported on the client's looper */
    public final void b() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    /** stopLocation */
    public final void c() {
        started = false;
        handler.removeCallbacks(fix);
    }

    /** setReGeoLocationCallback */
    public final void a(IReGeoLocationCallback callback) {
        reGeoCallback = callback;
    }

    /** getReGeoLocation: fills the address of the location from the nearest place */
    public final void a(AMapLocation location) {
        if (location != null) {
            address(location);
        }
        if (reGeoCallback != null) {
            reGeoCallback.onReGeoLocation(location);
        }
    }

    /** onDestroy */
    public final void d() {
        c();
        listeners.clear();
    }

    /** getLastKnownLocation */
    public final AMapLocation e() {
        return last;
    }

    /** startAssistantLocation: no web page asks for the position here */
    public final void a(WebView webView) {
    }

    /** stopAssistantLocation */
    public final void f() {
    }

    /** enableBackgroundLocation */
    public final void a(int id, Notification notification) {
    }

    /** disableBackgroundLocation */
    public final void a(boolean removeNotification) {
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation("lbs");
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            l.setErrorInfo("缺少定位权限");
            return l;
        }
        String[] at = System.getProperty(SETTING, "").split(",");
        try {
            l.setLatitude(Double.parseDouble(at[0].trim()));
            l.setLongitude(Double.parseDouble(at[1].trim()));
        } catch (RuntimeException e) {
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            l.setErrorInfo("定位失败，没有可用的定位信息");
            return l;
        }
        l.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            address(l);
        }
        return l;
    }

    private static void address(AMapLocation l) {
        JsonObject p = Places.nearest(l.getLatitude(), l.getLongitude());
        l.setCountry("中国");
        l.setProvince(Places.s(p, "province"));
        l.setCity(Places.s(p, "city"));
        l.setDistrict(Places.s(p, "district"));
        l.setCityCode(Places.s(p, "citycode"));
        l.setAdCode(Places.s(p, "adcode"));
        l.setPoiName(Places.s(p, "name"));
        l.setAddress(Places.s(p, "province") + Places.s(p, "city") + Places.s(p, "district") + Places.s(p, "address"));
    }
}
