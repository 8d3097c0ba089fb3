package ext

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.LogUtils2
import app.window.api.ItemBinder
import java.text.SimpleDateFormat
import java.util.Date

/** Dp to whole pixels with the device density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Int.toResColor(context: Context): Int = ContextCompat.getColor(context, this)

/** Height of the theme's action bar, 0 when it has none. */
fun Context.getActionBarSize(): Float {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimension(value.data, resources.displayMetrics)
    } else 0f
}

fun <T> List<T>?.safeGet(index: Int): T? = this?.getOrNull(index)

/** Replaces the first element the predicate accepts with item; appends item when none does; a null item changes nothing. */
fun <T> MutableList<T>.replaceItem(item: T?, predicate: (T) -> Boolean) {
    if (item == null) return
    val index = indexOfFirst(predicate)
    if (index >= 0) this[index] = item else add(item)
}

/** The text parsed; a text that does not parse gives the current time. */
fun SimpleDateFormat.parseDate(text: String?): Date =
    runCatching { if (text.isNullOrEmpty()) null else parse(text) }.getOrNull() ?: Date()

val LifecycleOwner.lifecycleState: Lifecycle.State?
    get() = lifecycle.currentState

val Lifecycle.State.stateName: String
    get() = name

/** An item click handler that lets one click through per half second. */
fun <T> throttleClick(block: (View?, Int?, T?) -> Unit): ItemBinder<T> {
    var last = 0L
    return ItemBinder { view, position, bean ->
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            block(view, position, bean)
        }
    }
}

/** Runs the block only while debug logging is on. */
fun debugLog(block: () -> Unit) {
    if (LogUtils2.enabled) block()
}

object DebugLog {
    @JvmStatic fun print(block: () -> Unit) = debugLog(block)
    @JvmStatic fun log(block: () -> Unit) = debugLog(block)
}

object DimenUtils {
    @JvmStatic fun dp2px(dp: Int): Int = dp.toPx()
}

object ViewUtils {
    @JvmStatic fun visible(view: View?) { view?.visibility = View.VISIBLE }
    @JvmStatic fun gone(view: View?) { view?.visibility = View.GONE }
}

object DateExtensions {
    /** One year on, less a day. */
    @JvmStatic fun getNextYearDayBefore(date: Date): Date = app.util.DateUtils.getNextYearDayBefore(date)
}
