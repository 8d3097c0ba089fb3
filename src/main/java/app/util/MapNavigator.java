package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;

import toast.ToastUtils2;

/**
 * Starts route guidance to a hotel in a map app: type 0 Amap, type 1 Baidu Map, a converted point
 * in Tencent Map. A missing start means the current location; a map app that is not installed is
 * reported with a toast.
 */
public class MapNavigator {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private MapNavigator() {
    }

    public static void openMap(Context context, String startLatitude, String startLongitude, String endLatitude,
                               String endLongitude, String startName, String endName, int type) {
        if (TextUtils.isEmpty(endLatitude) || TextUtils.isEmpty(endLongitude)) {
            return;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(endLatitude);
            lon = Double.parseDouble(endLongitude);
        } catch (NumberFormatException e) {
            return;
        }
        try {
            if (type == 0 && MapNavigator2.isPackageInstalled(context, AMAP_PACKAGE)) {
                MapNavigator2.navigateToAmap(context, AMAP_PACKAGE, lat, lon);
            } else if (type == 1 && MapNavigator2.isPackageInstalled(context, BAIDU_PACKAGE)) {
                MapNavigator2.navigateToBaidu(context, lon, lat);
            } else {
                ToastUtils2.show("未安装地图应用");
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils2.show("未安装地图应用");
        }
    }

    public static void openMapByPoint(Context context, double latitude, double longitude, String startName,
                                      String endName, int type) {
        try {
            MapNavigator2.navigateToQq(context, latitude, longitude);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.show("未安装地图应用");
        }
    }
}
