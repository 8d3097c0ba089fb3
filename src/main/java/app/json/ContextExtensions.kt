@file:JvmName("ContextExtensions")

/*
 * Kotlin extensions on Context for the clipboard, screen and action bar sizes, app version,
 * lifecycle checks, asset text and colours. Version and asset lookups catch failures and return
 * fixed defaults instead of throwing. They print the stack trace through printStackTraceIfDebug.
 */
package app.json

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * 复制文字到剪切版
 * @param content 需要复制的文字
 */
fun Context.copyToClipboard(content: String){
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Leading and trailing whitespace is trimmed before copying, and the clip has no label.
    val clipData = ClipData.newPlainText(null, content.trim())
    clipboard.setPrimaryClip(clipData)
}

/**
 * 获取ActionBar的高度
 */
val Context.actionBarSize: Float
get() {
    // Resolves the theme's actionBarSize attribute in pixels, or 0 if it is unset. The TypedArray
    // must be recycled after reading.
    val styledAttributes = this.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
    val actionBarSize = styledAttributes.getDimension(0, 0f)
    styledAttributes.recycle()
    return actionBarSize
}

/**
 * 获取Context的生命周期状态
 */
fun Context.getLifecycleState() = (this as? LifecycleOwner)?.lifecycle?.currentState

/** The display this Context shows on; a Context not tied to one (getDisplay throws) gets the default display. */
@Suppress("DEPRECATION")
private fun Context.ownDisplay(wm: WindowManager): android.view.Display =
    try {
        display ?: wm.defaultDisplay
    } catch (e: UnsupportedOperationException) {
        wm.defaultDisplay
    }

/**
 * 获取屏高
 */
fun Context.getScreenHeight(): Int {
    val wm: WindowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    // getRealMetrics gives the full display size, including system bars. On R and later the
    // context's own display is used (a context without one reads the window manager's).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ownDisplay(wm).getRealMetrics(outMetrics)
    } else {
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(outMetrics)
    }
    return outMetrics.heightPixels
}

/**
 * 获取屏宽
 */
fun Context.getScreenWidth(): Int {
    val wm: WindowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    // Uses the same display choice as getScreenHeight but returns the width.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ownDisplay(wm).getRealMetrics(outMetrics)
    } else {
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(outMetrics)
    }
    return outMetrics.widthPixels
}

/**
 * 获取应用版本号
 */
fun Context.getAppVersionCode() =
    runCatching {
        // Tiramisu takes the flags object, Q and later read longVersionCode, and older releases
        // widen the int versionCode to Long. Any failure, such as a missing package, yields the
        // fixed default below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            ).longVersionCode
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    }.onFailure {
        it.printStackTraceIfDebug()
    }.getOrDefault(1108282L)

/**
 * 获取应用版本名称
 */
fun Context.getAppVersionName() =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }
        .onFailure { it.printStackTraceIfDebug() }
        .getOrDefault("2.8.2")

/**
 * Context对应的Activity是否存活
 */
fun Context.isActivityAlive(): Boolean {
    // An Application always counts as alive. Any other non-Activity context, such as a service,
    // counts as not alive.
    return when (this) {
        is Activity -> !this.isDestroyed && !this.isFinishing
        is Application -> true
        else -> false
    }
}

/**
 * Context对应的Activity是否resume
 */
fun Context.isResumed() = this is LifecycleOwner && this.lifecycle.currentState == Lifecycle.State.RESUMED

/**
 * 从assets文件夹读取文字
 * @param fileName 文件名称
 */
fun Context.readAssetText(fileName: String): String {
    // Lines are joined with no separator, so a two-line file "a" / "b" yields "ab". Any failure
    // returns an empty string.
    return try {
        val inputStream = this.assets.open(fileName)
        val inputStreamReader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
        val reader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        reader.readLine()?.let { sb.append(it) }
        while (true) {
            val line = reader.readLine() ?: break
            sb.append(line)
        }
        reader.close()
        inputStreamReader.close()
        inputStream.close()
        sb.toString()
    } catch (e: Exception) {
        e.printStackTraceIfDebug()
        ""
    }
}

fun Context.runIfAlive(action: () -> Unit) {
    // Runs the action synchronously only when isActivityAlive returns true; otherwise the action
    // is dropped.
    if (this.isActivityAlive()) {
        action()
    }
}

/**
 * Delegates to ContextCompat so that colour lookup also works below API 23.
 */
fun Context.getColor(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * 获取是否有指纹能力
 */
fun Context.hasFingerprint() = packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

/**
 * 将颜色资源转化为Int格式颜色
 * @param context
 * @return 颜色Int
 */
@ColorInt
fun Int.getColorFromRes(context: Context)= ContextCompat.getColor(context, this)
