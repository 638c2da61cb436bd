/*
 * Groups independent static helpers. They parse date strings into epoch milliseconds, format
 * countdowns and durations, and reorder categories into pages for a grid. They also check whether
 * a package is installed and convert coordinates between the AMap and Baidu systems. None of the
 * methods share state.
 */
package com.callalio.mall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.callalio.mall.ui.cate.ClassifyBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DataFormatUtil {

    public static long getTime(String time) {
        // A new formatter is made on each call and uses the default time zone; null or unparseable
        // input prints the trace and returns 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ts = 0;
        try {
            ts = simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }


    //该倒计时按毫秒运算
    public static String[] countDownTime(long data) {
        //毫秒倒计时格式化，长整型
        String time[] = new String[4];

        // Example: 90061000 ms is 1 day with a remainder of 3661000 ms, giving ["1", "01", "01",
        // "01"].
        long day = data / (24 * 60 * 60 * 1000);
        long hour = (data / (60 * 60 * 1000) - day * 24);
        long min = ((data / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (data / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        time[0] = day + "";    //天
        //时
        if (hour > 9) {
            time[1] = hour + "";
        } else {
            time[1] = "0" + hour;
        }
        //分
        if (min > 9) {
            time[2] = min + "";
        } else {
            time[2] = "0" + min;
        }
        //秒
        if (s > 9) {
            time[3] = s + "";
        } else {
            time[3] = "0" + s;
        }
        return time;
    }

    public static String convertSecondsToTime(long second) {
        // Zero or negative input gives "00:00"; 125 gives "02:05".
        if (second <= 0) return "00:00";
        String strTime = null;
        int minute = (int) second / 60;
        if (minute < 60) {
            second = (int) second % 60;
            strTime = unitFormat(minute) + ":" + unitFormat((int) second);
        } else {
            // Example: 3725 seconds is 62 minutes, so hour 1, minute 2, second 5 gives "01:02:05";
            // more than 99 hours is capped at "99:59:59".
            int hour = minute / 60;
            if (hour > 99) return "99:59:59";
            minute = minute % 60;
            second = second - hour * 3600 - minute * 60;
            strTime = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat((int) second);
        }

        return strTime;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads only 0 to 9; negative values are returned without padding.
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public static List<ClassifyBean> rearrange(List<ClassifyBean> list) {
        if (list == null || list.isEmpty()) {
            return list;
        }

        int size = list.size();
        // Lists of up to 10 items come back as an unchanged copy, so callers always get a new list
        // when the input is non-empty.
        if (size <= 10) {
            return new ArrayList<>(list); // 如果个数不超过10个就不用排列了
        }

        List<ClassifyBean> resultList = new ArrayList<>();
        int loopTime = 0;
        if (size < 10) {
            loopTime = size < 5 ? size * 2 : 10;
        } else {
            // For more than 10 items, the last partial page has room for two slots per leftover
            // item when fewer than 5 are left, otherwise a full page. For example, 13 items give
            // loopTime 10 + 3*2 = 16.
            int left = size % 10;
            loopTime = (left == 0) ? size : (left < 5) ? (size / 10) * 10 + left * 2 : (size / 10 + 1) * 10;
        }

        int perPageSize = 10; // 一页显示10个
        for (int i = 0; i < loopTime; i++) {
            int pageStart = (i / perPageSize) * perPageSize;
            int pageIndex = i % perPageSize;
            int rightPageOffset = pageIndex % 2;
            int leftPageOffset = pageIndex / 2;

            // Within each page of ten, slots go to items 0,5,1,6,2,7,3,8,4,9, interleaving two
            // rows of five into columns. Slots past the end hold null, so with 13 items the second
            // page is 10, null, 11, null, 12, null.
            int currentIndex = 5 * rightPageOffset + leftPageOffset + pageStart;
            if (currentIndex >= 0 && currentIndex < size) {
                resultList.add(list.get(currentIndex));
            } else {
                resultList.add(null);
            }
        }

        return resultList;
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        // From Android 11, package visibility rules limit this list to packages the app is allowed
        // to see.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                packageNames.add(packageInfo.packageName);
            }
        }
        return packageNames.contains(packageName);
    }


    /**
     * Converts an AMap coordinate to the Baidu system with the common offset formula, reading x as
     * longitude and y as latitude; the result is ordered [latitude, longitude].
     */
    public static double[]  gd2bd(double gd_lat,double gd_lon){
        double x = gd_lon, y = gd_lat;
        // 52.35987755982988 = 3000 * π / 180
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double[] gps = new double[2];
        gps[0] = tempLat;
        gps[1] = tempLon;
        return gps;
    }

    /**
     * 百度地图坐标转换为高德地图坐标
     */
    public static DPoint getBaidu(Context context, DPoint dPoint){
        // Any exception during conversion is printed and the method returns null, so callers must
        // check for null.
        try{
            CoordinateConverter converter  = new CoordinateConverter(context);
// 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.BAIDU);
// 待转换坐标点
            converter.coord(dPoint);
// 执行转换操作
            return converter.convert();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
