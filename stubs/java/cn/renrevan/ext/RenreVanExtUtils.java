// Stand-in for the map SDK's installed-map-app checks.
package cn.renrevan.ext;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.renrevan.api.RenreVanManager;

public class RenreVanExtUtils {
    public static boolean isRenrevanMapInstalled() {
        return isInstalled(RenreVanManager.getApplicationContext(), "cn.renrevan.map");
    }

    public static boolean isGdMapInstalled(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, "com.tencent.map");
    }

    private static boolean isInstalled(Context context, String pkg) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
