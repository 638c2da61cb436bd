/*
 * Runs a single high-accuracy location request through the AMap client and reports the outcome as
 * an AmapLocationEvent on the default EventBus instead of returning it. One shared instance is
 * reached through getInstance, which also records the position tag for the next result.
 * startLocalService replaces any earlier client with a freshly configured one, and
 * stopLocalService tears it down. The client and the tag are static, so all callers share them.
 */
package searchdemo.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.callalio.mall.AppApplication;
import com.callalio.mall.utils.HandlerCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 高德地图定位类
 */
public class AmapLocationUtil {

    /**
     * Static, so a start from any caller destroys the request another caller began.
     */
    private static AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private static int position;


    /**
     * The callback reads the static position when the result arrives, not when the request starts,
     * so a later getInstance call made in between changes the tag on the earlier result.
     */
    public static AmapLocationUtil getInstance(int position) {
        AmapLocationUtil.position = position;
        return LocationHolder.INSTANCE;
    }

    //开启定位
    public void startLocalService() {
        // Privacy display and consent are reported before the client is constructed, which the SDK
        // checks.
        AMapLocationClient.updatePrivacyShow(AppApplication.getInstance(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppApplication.getInstance(), true);
        try {
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(AppApplication.getInstance());
            //初始化AMapLocationClientOption对象
            mLocationOption = getDefaultOption();
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听--然后发送定位结果出去（4019 成功，4020 失败）
            mLocationClient.setLocationListener(amapLocation -> {
                // A null result and a non-zero error code both post the failure form of the event,
                // with no location attached.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {//定位成功
                        EventBus.getDefault().post(new AmapLocationEvent(HandlerCode.LOCATION_SUCCESS, amapLocation, position));
                    } else {
                        EventBus.getDefault().post(new AmapLocationEvent(HandlerCode.LOCATION_FAIL, position));
                    }
                } else {
                    EventBus.getDefault().post(new AmapLocationEvent(HandlerCode.LOCATION_FAIL, position));
                }
            });
            //启动定位
            mLocationClient.startLocation();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {

                }
            });
        } catch (Exception e) {
            // Any failure here is only printed and no event is posted, so subscribers receive
            // neither success nor failure.
            e.printStackTrace();
        }
    }

    //停止定位
    public void stopLocalService() {
        if(mLocationClient != null){
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Builds the options for a single fix with reverse-geocoded address and no cached result.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(30000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the HTTP choice applies to every client in the process, not
        // only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言

        return mOption;
    }

    private static class LocationHolder {
        private static final AmapLocationUtil INSTANCE = new AmapLocationUtil();
    }
}
