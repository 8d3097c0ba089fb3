/*
 * Validates requests before delegating: POI calls go to IntentController, renrevan routes go to
 * ThirdMapRouter.startRenrevanRoute after an optional truck-info check, and other map apps go to
 * ThirdMapRouter.goToThirdMap. Each public method returns true once the target app is installed
 * and the request is handed off, except route, which also reports a failed launch.
 */
package cn.renrevan.ext;

import android.content.Context;
import android.util.Log;

/**
 * Entry point that hands POI and route requests to the renrevan app, or through routeThirdMap to
 * another installed map app. Each call returns false when the target app is not installed.
 */
public class RenreVanExtLinkKit {
    private static String TAG = "RenreVanExtLinkKit";
    /**
     * Every condition must hold. The axis count uses isInRangeIn, so 0 is accepted; all other
     * fields use isInRange, so 0 fails. Example: type 1, axis 0, height 4, length 12, load 10,
     * size 2, weight 20, width 2.5 passes, while width 0 or height 10.5 fails.
     */
    private boolean checkTrunkInfo(RenreVanCarExtInfo renreVanCarExtInfo) {
        return isCarTypeEnable(renreVanCarExtInfo.mCarType) &&
                isInRangeIn(renreVanCarExtInfo.mVehicleAxis, 0, 6) &&
                isInRange(renreVanCarExtInfo.mVehicleHeight, 0, 10) &&
                isInRange(renreVanCarExtInfo.mVehicleLength, 0, 25) &&
                isInRange(renreVanCarExtInfo.mVehicleLoad, 0, 100) &&
                isInRange(renreVanCarExtInfo.mVehicleSize, 0, 4) &&
                isInRange(renreVanCarExtInfo.mVehicleWeight, 0, 100) &&
                isInRange(renreVanCarExtInfo.mVehicleWidth, 0, 5);
    }

    private boolean isCarTypeEnable(int type) {
        return type == 1 || type == 3;
    }

    /**
     * Lower bound exclusive, upper bound inclusive: (min, max].
     */
    private boolean isInRange(float value, float min, float max) {
        return value > min && value <= max;
    }
    private boolean isInRangeIn(float value, float min, float max) {
        return value >= min && value <= max;
    }

    /**
     * startPoiIntent's result is dropped, so true means only that the app is installed, not that
     * the page opened.
     */
    public boolean poiDetail(Context context, RenreVanPoiExtQuery query) {
        if (RenreVanExtUtils.isRenrevanMapInstalled()) {
            IntentController.getInstance().startPoiIntent(query);
            return true;
        }
        return false;
    }

    public boolean poiDetail(Context context, String poiid) {
        if (RenreVanExtUtils.isRenrevanMapInstalled()) {
            RenreVanPoiExtQuery query = new RenreVanPoiExtQuery();
            query.setPoiid(poiid);
            IntentController.getInstance().startPoiIntent(query);
            return true;
        }
        return false;
    }

    public boolean route(Context context, RenreVanRouteExtQuery query) {
        if (RenreVanExtUtils.isRenrevanMapInstalled()) {
            // Validation runs only for route type 4 with non-null car info; null info skips it,
            // and the link then carries no truck fields.
            if (query.getRouteType() == 4) {
                if (query.getRenreVanCarExtInfo() != null && !checkTrunkInfo(query.getRenreVanCarExtInfo())) {
                    return false;
                }
            }
            // startRenrevanRoute returns 5 when no Application is found or anything in the launch
            // throws.
            return ThirdMapRouter.getInstance().startRenrevanRoute(query) != 5;
        }
        return false;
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
    public boolean routeThirdMap(Context context, RenreVanRouteExtQuery query, int mapType) {
        // A mapType other than 0, 1 or 2 returns false, since goToThirdMap launches nothing for
        // it.
        if (mapType == 0) {
            Log.i(TAG, "maptype == 0");
            if (!RenreVanExtUtils.isGdMapInstalled(context)) {
                Log.i(TAG, "高德未安装");
                return false;
            }
        } else if (mapType == 1) {
            Log.i(TAG, "maptype == 1");
            if (!RenreVanExtUtils.isBaiduMapInstalled(context)) {
                Log.i(TAG, "百度未安装");
                return false;
            }
        } else if (mapType == 2) {
            Log.i(TAG, "maptype == 2");
            if (!RenreVanExtUtils.isTencentMapInstalled(context)) {
                Log.i(TAG, "腾讯未安装");
                return false;
            }
        } else {
            return false;
        }
        Log.i(TAG, "RenreVanRouteExtKit goToThirdMap");
        // Returns before conversion finishes; the other app opens later from the request thread,
        // and a conversion failure never reaches this caller.
        ThirdMapRouter.getInstance().goToThirdMap(context, query, mapType);
        return true;
    }
}
