/*
 * Requests repeated device locations from the AMap location SDK and sends the results out as
 * OperatorEvents on the default EventBus. getInstance returns the single instance.
 * startLocalService tears down any earlier client, sets the SDK privacy flags, builds the options,
 * then creates and starts a client. stopLocalService destroys that client. The listener registered
 * first sends a LocationInfoBean with coordinates, POI name and region on success, and only the
 * fail code on failure. The client is kept in a static field.
 */
package com.callalio.mall.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.callalio.mall.AppApplication;
import com.callalio.mall.model.LocationInfoBean;
import com.briretia.base.event.OperatorEvent;

import org.greenrobot.eventbus.EventBus;

public class AmapLocationUtil {
    /**
     * 定位对象
     */
    private static AMapLocationClient mLocationClient = null;
    /**
     * 定位参数
     */
    private AMapLocationClientOption mLocationOption = null;


    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily and safely across threads by class loading.
     */
    private static class LocationHolder {
        private static final AmapLocationUtil INSTANCE = new AmapLocationUtil();
    }

    public static AmapLocationUtil getInstance() {
        return LocationHolder.INSTANCE;
    }


    public void startLocalService() {
        //在定位之前设置隐私合规政策
        AMapLocationClient.updatePrivacyShow(AppApplication.getInstance(), true, true);
        //true表示已包含提示用户隐私政策信息，隐私协议对话框即将弹出
        AMapLocationClient.updatePrivacyAgree(AppApplication.getInstance(), true);
        //true表示用户已经同意隐私协议
        try {
            //声明AMapLocationClient类对
            stopLocalService();
            // Any earlier client has already been stopped just above, so repeated starts don't
            // leave two clients running.
            mLocationClient = new AMapLocationClient(AppApplication.getInstance());
            //声明mLocationOption对象
            mLocationOption = getDefaultOption();
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //注册定位监听
            mLocationClient.setLocationListener(location -> {
                // A null location is treated like an error code and posts the same LOCATION_FAIL
                // event.
                if (null != location) {
                    // Any nonzero error code posts LOCATION_FAIL and skips building the bean.
                    if (location.getErrorCode() != 0) {
                        // 定位失败
                        EventBus.getDefault().post(new OperatorEvent(HandlerCode.LOCATION_FAIL));
                        return;
                    }

                    LocationInfoBean locationInfoBean = new LocationInfoBean();
                    locationInfoBean.setLongitude(location.getLongitude());
                    locationInfoBean.setLatitude(location.getLatitude());
                    locationInfoBean.setTitle(location.getPoiName());
                    // The address joins province, city and district with no separator.
                    locationInfoBean.setAddress(location.getProvince() + location.getCity() + location.getDistrict());
                    locationInfoBean.setProvince(location.getProvince());
                    locationInfoBean.setCity(location.getCity());
                    locationInfoBean.setDistrict(location.getDistrict());
                    // 定位成功
                    EventBus.getDefault().post(new OperatorEvent(HandlerCode.LOCATION_SUCCESS, locationInfoBean));
                } else {
                    EventBus.getDefault().post(new OperatorEvent(HandlerCode.LOCATION_FAIL));
                }
            });
            /*启动定位*/
            mLocationClient.startLocation();

            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {

                }
            });
        } catch (Exception e) {
            // Exceptions from creating or starting the client are only printed; this method posts
            // no event for them.
            e.printStackTrace();
        }

    }


    public void stopLocalService() {
        // Does nothing when no client exists, so calling stop twice, or before any start, is
        // harmless.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
            mLocationClient.stopLocation();//停止定位
            // Both are cleared so the next start builds a fresh client and fresh options.
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy mode, repeating every 30 seconds (once-location off), with reverse
        // geocoding on so province, city, district and POI name are filled in.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(30000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for the whole SDK, not just this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }




}
