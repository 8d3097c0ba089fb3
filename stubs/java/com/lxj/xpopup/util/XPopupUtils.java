// Stand-in for XPopup 2.x XPopupUtils: screen sizes and dp conversion.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads sizes from display metrics, rounding dp and sp to the nearest pixel; getScreenHeight adds
 * navigation bar dimen, and a bar dimen not found counts as zero.
 */
public class XPopupUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    /** Width of the area the app draws in. */
    public static int getAppWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Height of the area the app draws in. */
    public static int getAppHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels + getNavBarHeight(context);
    }

    public static int getWindowWidth(Context context) {
        return getAppWidth(context);
    }

    public static int getWindowHeight(Context context) {
        return getAppHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
