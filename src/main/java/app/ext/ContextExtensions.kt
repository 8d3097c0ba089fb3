@file:JvmName("ContextExtensions")

package app.ext

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * 复制到剪贴板
 *
 * @param content 内容
 */
fun Context.copyToClipboard(content: String) {
    val clipboard = (getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
    // The text is trimmed before copying, and the clip label is null.
    val clip = ClipData.newPlainText(null, content.trim())
    clipboard.setPrimaryClip(clip)
}

/**
 * 获取 actionBar 高度
 *
 * @return actionBar 高度
 */
val Context.actionBarSize: Float
    get() {
        // Gives 0 when the theme has no actionBarSize. The attributes are recycled right after
        // reading.
        val attrs = obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = attrs.getDimension(0, 0F)
        attrs.recycle()
        return actionBarHeight
    }

/**
 * 获取 LifecycleState
 *
 * @receiver
 */
val Context.lifecycleState: Lifecycle.State?
    get() {
        // Null when this Context is not a LifecycleOwner, for example an Application.
        return (this as? LifecycleOwner)?.lifecycle?.currentState
    }

/** The display this Context shows on; a Context not tied to one (getDisplay throws) gets the default display. */
private fun Context.ownDisplay(wm: WindowManager): android.view.Display =
    try {
        display ?: wm.defaultDisplay
    } catch (e: UnsupportedOperationException) {
        wm.defaultDisplay
    }

/**
 * 获取屏幕高度(px)
 *
 * @return
 */
fun Context.getScreenHeight(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val realMetrics = DisplayMetrics()
    // On API 30+ the Context's own display is used (a Context without one, such as the
    // Application, reads the window manager's); real metrics include the system bars.
    if (Build.VERSION.SDK_INT >= 30) {
        ownDisplay(wm).getRealMetrics(realMetrics)
    } else {
        wm.defaultDisplay.getRealMetrics(realMetrics)
    }
    return realMetrics.heightPixels
}

/**
 * 获取屏幕宽度(px)
 *
 * @return 屏幕宽度(px)
 */
fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val realMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= 30) {
        ownDisplay(wm).getRealMetrics(realMetrics)
    } else {
        wm.defaultDisplay.getRealMetrics(realMetrics)
    }
    return realMetrics.widthPixels
}

/**
 * 获取版本号
 *
 * @return 当前应用的版本号
 */
fun Context.getAppVersionCode(): Long {
    // This fallback is returned when the lookup throws. API 33+ needs PackageInfoFlags, API 29 to
    // 32 read longVersionCode, and older releases widen the int versionCode.
    var code: Long = 1108282
    try {
        code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).longVersionCode
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    } catch (e: Throwable) {
        e.logErrorMessage()
    }
    return code
}

/**
 * 获取 App 版本名 例如 1.1.1
 *
 * @return
 */
fun Context.getAppVersionName(): String {
    // Returned when the package lookup throws.
    var versionName = "2.8.2"
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo.versionName ?: versionName
    } catch (e: Throwable) {
        e.logErrorMessage()
    }
    return versionName
}

/**
 * 判断是否 Activity 存活，简单判断，不是绝对的
 *
 * @return 是否 Activity 存活
 */
val Context.isActivityAlive: Boolean
    get() = if (this is Activity) {
        // Any Context that is neither an Activity nor an Application counts as not alive.
        !isDestroyed && !isFinishing
    } else this is Application

/**
 * Native 页面是否 resumed
 *
 * @return 页面是否 resumed。1. this 不是 [LifecycleOwner] 的 child，永远返回 false。2. 反之返回当前状态是否为 RESUMED。
 */
fun Context.isResumed(): Boolean {
    return this is LifecycleOwner && lifecycle.currentState == Lifecycle.State.RESUMED
}

/**
 * 读取 assets 文件
 *
 * @param fileName 文件名
 * @return 文件文本
 */
fun Context.readAssetText(fileName: String): String {
    // Lines are joined without separators, so line breaks in the file are lost. Any failure
    // returns an empty string.
    try {
        val inputStream = assets.open(fileName)
        val `in` = InputStreamReader(inputStream, StandardCharsets.UTF_8)
        val bufferedReader = BufferedReader(`in`)
        var line: String?
        val data = StringBuilder()
        bufferedReader.readLine()?.let { data.append(it) }
        while (bufferedReader.readLine().also { line = it } != null) {
            data.append(line)
        }
        bufferedReader.close()
        `in`.close()
        inputStream.close()
        return data.toString()
    } catch (e: Exception) {
        e.logErrorMessage()
    }
    return ""
}

/**
 * When the Context is not alive, the action is silently skipped.
 */
fun Context.runIfAlive(action: Runnable) {
    if (isActivityAlive) action.run()
}

/**
 * 获取颜色
 *
 * @param color 颜色资源 id
 * @return 颜色值
 */
fun Context.getColorValue(color:Int) :Int {
    return ContextCompat.getColor(this,color)
}

/**
 * This only checks that the device declares the feature. It does not check for enrolled
 * fingerprints.
 */
fun Context.hasFingerprintFeature():Boolean{
    val pm = packageManager
    return pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}

// colorResource:Int 是一个colorRes(不是真正的颜色，但可以拿到真正的颜色)
fun Int.getColorResource(context: Context):Int{
    // The receiver must be a color resource id. It is resolved against the given context's theme.
    return ContextCompat.getColor(context,this)
}
