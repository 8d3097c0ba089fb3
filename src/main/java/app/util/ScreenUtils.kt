/*
 * Measures the display and converts between dp and pixels, with every call querying the system
 * fresh and nothing cached. Width and height come from the default display in two ways: the usable
 * app area or the full physical size. Status bar height is read either from the framework's
 * dimension resource by name or through reflection on an internal resource class. Both return 0
 * when the value cannot be found. dp and px conversions scale by the context's display density and
 * round the result.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 *    desc   : 跟屏幕相关的工具类
 */
object ScreenUtils {

    /**
     * 获取屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = Point()
        // getSize gives the app-usable area, which can leave out system decorations, so it can be
        // smaller than the value from getRealScreenHeight.
        display.getSize(displayMetrics)
        return displayMetrics.y
    }

    /**
     * 获取屏幕宽度
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = Point()
        display.getSize(displayMetrics)
        return displayMetrics.x
    }


    /**
     * 获取屏幕真实的高度
     */
    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        // getRealMetrics reports the whole display, including areas taken by system bars.
        display.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * 获取屏幕真实的宽度
     */
    @JvmStatic
    fun getRealScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * 通过反射的方式获取状态栏高度
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getStatusBarHeightReflect(activity: Activity): Int {
        var result = 0
        try {
            // Any failure here, such as a missing class or field, is caught and printed, and the
            // method returns 0.
            val c = Class.forName("com.android.internal.R\$dimen")
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val s = field.get(obj)
            // The static field holds a resource id, which is turned back into an Int through its
            // string form before the pixel size is resolved.
            val x = if (s != null) s.toString().toInt() else 0
            result = activity.resources.getDimensionPixelSize(x)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // getIdentifier returns 0 when no such resource exists, so the guard leaves the result at
        // 0.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            result = context.resources.getDimensionPixelSize(resId)
        }

        return result
    }

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5px. Negative input truncates toward zero, so it does not
        // round the same way.
        var changePx = (dpValue * getDensity(context) + 0.5f).toInt()
        return changePx
    }

    private fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * 默认使用dp
     * 1dp = (1/160)inch
     * scale == 1：1dp = 1px;
     * scale == 1.5：1dp = 1.5px;
     * scale == 2：1dp = 2px;
     * scale == 3：1dp = 3px;
     * scale == 4：1dp = 4px;
     */
    @JvmStatic
    fun pxToDp(context: Context, pxValue: Float): Int {
        // Uses the same rounding as dpToPx: 45px at density 2 gives 22.5 + 0.5 = 23.0, so 23dp.
        return (pxValue / getDensity(context) + 0.5f).toInt()
    }

}
