/*
 * Routes a query to a map app in two ways. For the three other map apps, goToThirdMap picks a
 * request method by mapType. That method packs the query's start and destination into a two-point
 * list and sends it through GeoconvUtil.requestGeoconv. The matching callback class then calls the
 * open method, which builds the app's URI from the converted points, start at index 0 and
 * destination at index 1, and starts it with the caller's context. For the renrevan app,
 * startRenrevanRoute builds its link from the raw query coordinates and starts it through the
 * process's Application. The only shared state is the singleton and the constant package names.
 */
package cn.renrevan.ext;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.renrevan.commons.coordinate.GeoPoint;
import cn.renrevan.commons.geojson.Point;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that builds deep links for the renrevan app and three other map apps.
 * Routes to the other apps first go through coordinate conversion, so those launches happen later,
 * on the request thread.
 */
public class ThirdMapRouter {
    private static ThirdMapRouter instance;
    /**
     * Package-private so GaodeRouteCallback can log under the same tag.
     */
    final String tag = ThirdMapRouter.class.getSimpleName();
    /**
     * Each intent is set to one of these packages, so only that app can handle the link.
     */
    private final String gaodePackage = "com.autonavi.minimap";
    private final String baiduPackage = "com.baidu.BaiduMap";
    private final String tencentPackage = "com.tencent.map";
    private final String renrevanPackage = "com.obrinor.renrevan";

    private ThirdMapRouter() {
    }

    /**
     * Synchronized so concurrent first calls create one instance.
     */
    public static synchronized ThirdMapRouter getInstance() {
        if (instance == null) {
            instance = new ThirdMapRouter();
        }
        return instance;
    }

    /**
     * 请求路径规划
     *
     * @param context
     * @param query
     */
    private void requestBaiduRoute(Context context, RenreVanRouteExtQuery query) {
        // Order matters: the open methods read index 0 as start and index 1 as destination. The
        // start is added even when startLat is 0; the open method then leaves it out of the link.
        List<Point> points = new ArrayList<>();
        Point from = Point.fromLatLng(query.getStartLat(), query.getStartLon());
        Point to = Point.fromLatLng(query.getDestinationLat(), query.getDestinationLon());
        points.add(from);
        points.add(to);
        // Passed unchanged as the from and to fields of the request body; the other two request
        // methods use the same pair.
        String src = "5";
        String dec = "2";
        GeoconvUtil.requestGeoconv(context, points, src, dec, new BaiduRouteCallback(this, context, query));
    }

    final void openBaiduMap(Context context, List<Point> coords, RenreVanRouteExtQuery query) {
        if (context != null) {
            StringBuffer uriString = new StringBuffer();
            uriString.append("baidumap://map/direction?");
            uriString.append("mode=driving");

            // A start latitude of exactly 0 marks an absent start, so a start on the equator is
            // also dropped and only the destination is sent.
            if (query.getStartLat() != 0) {
                GeoPoint sGeoPoint = new GeoPoint(coords.get(0).longitude(), coords.get(0).latitude());
                uriString.append("&origin=latlng:");
                uriString.append(sGeoPoint.getLatitude());
                uriString.append(",");
                uriString.append(sGeoPoint.getLongitude());
                uriString.append("|name:");
                uriString.append(Uri.encode(query.getStartName()));
            }

            GeoPoint dGeoPoint = new GeoPoint(coords.get(1).longitude(), coords.get(1).latitude());
            uriString.append("&destination=latlng:");
            uriString.append(dGeoPoint.getLatitude());
            uriString.append(",");
            uriString.append(dGeoPoint.getLongitude());
            uriString.append("|name:");
            uriString.append(Uri.encode(query.getDestinationName()));

            // Declares the latlng values of origin and destination as gcj02 coordinates.
            uriString.append("&coord_type=gcj02");
            Log.d(tag, "goToBaidu() " + uriString.toString());

            Uri uri = Uri.parse(uriString.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(baiduPackage);
            context.startActivity(intent);
        }
    }


    /**
     * 请求路径规划
     *
     * @param context
     * @param query
     */
    private void requestGaodeRoute(Context context, RenreVanRouteExtQuery query) {
        Log.i(tag, "goToGaode");
        // Built exactly as in requestBaiduRoute; only the callback differs, and it leads to
        // openGaodeNavi.
        List<Point> points = new ArrayList<>();
        Point from = Point.fromLatLng(query.getStartLat(), query.getStartLon());
        Point to = Point.fromLatLng(query.getDestinationLat(), query.getDestinationLon());
        points.add(from);
        points.add(to);
        String src = "5";
        String dec = "2";
        GeoconvUtil.requestGeoconv(context, points, src, dec, new GaodeRouteCallback(this, context, query));
    }


    /**
     * 打开高德路线规划页面
     *
     * @param context
     * @param coords  转换后的起点和终点坐标
     * @param query
     */
    final void openGaodeNavi(Context context, List<Point> coords, RenreVanRouteExtQuery query) {
        if (context != null) {
            Log.i(tag, "goToGaodeNavi 2");
            StringBuffer uriString = new StringBuffer();
            uriString.append("amapuri://route/plan/?sourceApplication=sampleapp");

            Log.i(tag, "goToGaodeNavi 1:" + uriString.toString());
            if (query.getStartLat() != 0) {
                GeoPoint sGeoPoint = new GeoPoint(coords.get(0).longitude(), coords.get(0).latitude());
                uriString.append("&slat=");
                uriString.append(sGeoPoint.getLatitude());
                uriString.append("&slon=");
                uriString.append(sGeoPoint.getLongitude());
                uriString.append("&sname=");
                uriString.append(Uri.encode(query.getStartName()));
            }

            // The destination is always written, so coords must hold at least two points.
            GeoPoint dGeoPoint = new GeoPoint(coords.get(1).longitude(), coords.get(1).latitude());

            uriString.append("&dlat=");
            uriString.append(dGeoPoint.getLatitude());
            uriString.append("&dlon=");
            uriString.append(dGeoPoint.getLongitude());
            uriString.append("&dname=");
            uriString.append(Uri.encode(query.getDestinationName()));

            // t is always 0 here, whatever the query's route type. Only the renrevan link passes the
            // route type through.
            uriString.append("&dev=");
            uriString.append(0);
            uriString.append("&t=");
            uriString.append(0);

            Log.i(tag, "goToGaodeNavi 2:" + uriString.toString());

            Uri uri = Uri.parse(uriString.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(gaodePackage);
            context.startActivity(intent);

        }
    }

    /**
     * Same two-point list and codes as the other request methods; TencentRouteCallback then calls
     * openTencentMap.
     */
    private void requestTencentRoute(Context context, RenreVanRouteExtQuery query) {
        List<Point> points = new ArrayList<>();
        Point from = Point.fromLatLng(query.getStartLat(), query.getStartLon());
        Point to = Point.fromLatLng(query.getDestinationLat(), query.getDestinationLon());
        points.add(from);
        points.add(to);
        String src = "5";
        String dec = "2";
        GeoconvUtil.requestGeoconv(context, points, src, dec, new TencentRouteCallback(this, context, query));
    }

    /**
     * Same start rule as openBaiduMap, but each encoded name precedes its coordinates, given as
     * latitude,longitude. Example: destination 31.3, 121.5 named Office ends the link with
     * &to=Office&tocoord=31.3,121.5.
     */
    final void openTencentMap(Context context, List<Point> coords, RenreVanRouteExtQuery query) {
        if (context != null) {
            StringBuffer uriString = new StringBuffer();
            uriString.append("qqmap://map/routeplan?type=drive");
            uriString.append("&policy=0&referer=samplecorp");
            // 起点参数可省略，若不省略，则为地址描述和经纬度的组合
            if (query.getStartLat() != 0) {
                GeoPoint sGeoPoint = new GeoPoint(coords.get(0).longitude(), coords.get(0).latitude());
                uriString.append("&from=");
                uriString.append(Uri.encode(query.getStartName()));
                uriString.append("&fromcoord=");
                uriString.append(sGeoPoint.getLatitude());
                uriString.append(",");
                uriString.append(sGeoPoint.getLongitude());
            }

            GeoPoint dGeoPoint = new GeoPoint(coords.get(1).longitude(), coords.get(1).latitude());
            // 终点为地址描述和经纬度的组合
            uriString.append("&to=");
            uriString.append(Uri.encode(query.getDestinationName()));
            uriString.append("&tocoord=");
            uriString.append(dGeoPoint.getLatitude());
            uriString.append(",");
            uriString.append(dGeoPoint.getLongitude());

            Uri uri = Uri.parse(uriString.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(tencentPackage);
            context.startActivity(intent);


            // Logged after startActivity, so this line appears only when the launch did not throw.
            Log.d(tag, "goToTencent() " + uriString.toString());
        }
    }

    /**
     * 跳转至第三方地图导航界面
     *
     * @param context
     * @param query    RenreVanRouteExtQuery  跳转条件
     * @param mapType  地图类型
     *                 高德地图：0
     *                 百度地图：1
     *                 腾讯地图：2
     */
    public int goToThirdMap(Context context, RenreVanRouteExtQuery query, int mapType) {
        // A null context or a mapType outside 0 to 2 does nothing; the result is 0 in every case,
        // so it cannot signal failure, and conversion and launch finish later on another thread.
        if (context != null) {
            Log.i(tag, "goToThirdMap mapType:" + mapType);
            if (mapType == 0) {
                requestGaodeRoute(context, query);
            } else if (mapType == 1) {
                requestBaiduRoute(context, query);
            } else if (mapType == 2) {
                requestTencentRoute(context, query);
            }
        }
        return 0;
    }


    public int startRenrevanRoute(RenreVanRouteExtQuery query) {
        int statu = 0;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("renrevan://route?src=");
        stringBuffer.append("sgmapsdk");
        // Start fields, including the raw startId, are written only for a nonzero start latitude,
        // the same rule as the other links.
        if (query.getStartLat() != 0) {
            stringBuffer.append("&slat=");
            stringBuffer.append(query.getStartLat());
            stringBuffer.append("&slon=");
            stringBuffer.append(query.getStartLon());
            stringBuffer.append("&sid=");
            stringBuffer.append(query.getStartId());
            stringBuffer.append("&sname=");
            stringBuffer.append(Uri.encode(query.getStartName()));
        }

        stringBuffer.append("&dlat=");
        stringBuffer.append(query.getDestinationLat());
        stringBuffer.append("&dlon=");
        stringBuffer.append(query.getDestinationLon());
        stringBuffer.append("&dname=");
        stringBuffer.append(Uri.encode(query.getDestinationName()));
        stringBuffer.append("&did=");
        stringBuffer.append(query.getDestinationId());

        stringBuffer.append("&dev=");
        stringBuffer.append(0);
        stringBuffer.append("&t=");
        stringBuffer.append(query.getRouteType());
        // Truck fields are added only for route type 4 with non-null info. Through
        // RenreVanExtLinkKit.route they have already passed checkTrunkInfo. Example tail:
        // &t=4&vnum=…&vtype=1&vload=10.0….
        if (query.getRouteType() == 4) {
            if (query.getRenreVanCarExtInfo() != null) {
                stringBuffer.append("&vnum=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getCarNumber());
                stringBuffer.append("&vtype=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getCarType());
                stringBuffer.append("&vload=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleLoad());
                stringBuffer.append("&vweight=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleWeight());
                stringBuffer.append("&vlength=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleLength());
                stringBuffer.append("&vwidth=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleWidth());
                stringBuffer.append("&vheight=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleHeight());
                stringBuffer.append("&vsize=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleSize());
                stringBuffer.append("&vaxis=");
                stringBuffer.append(query.getRenreVanCarExtInfo().getVehicleAxis());
            }
        }

        Log.i("route_schame", stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage(renrevanPackage);
        // Needed because the intent is started from the Application rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Same hidden ActivityThread.currentApplication lookup as IntentController, so no
            // context argument is required.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            Application app = (Application) method.invoke(null, (Object[]) null);
            if (app != null) {
                app.startActivity(intent);
            } else {
                statu = 5;
            }
        } catch (Exception e) {
            e.printStackTrace();
            statu = 5;
        }
        return statu;

    }


}
