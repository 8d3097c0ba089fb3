// Stand-in for the map/location SDK's display size helper.
package cn.renrevan.commons.webview;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtils {
    public static int getDisplayWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getDisplayHeiget(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
