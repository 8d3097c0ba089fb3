/*
 * Looks up whether a date is a holiday and shows or hides a calendar cell's rest marker from the
 * result. showRestFlag collects a one-value flow from HolidayDao in the activity's lifecycle scope
 * and passes it to RestFlagCollector.
 */
@file:JvmName("CalendarFindDataKt")

package app.calendar

import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.DateUtils
import app.util2.HolidayDao
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

private fun emitBoolean(date: Date): Flow<Boolean> {
    // A cold flow: the lookup runs on each collection, using the date text from
    // DateUtils.dateFormat.
    return flow {
        emit(HolidayDao.getInstance().isHoliday(DateUtils.dateFormat.format(date)))
    }
}

fun observeRestDay(date: Date): Flow<Boolean> {
    return emitBoolean(date)
}

fun showRestFlag(
    itemRest: ImageView,
    date: Date,
    isRest: Boolean,
    activity: AppCompatActivity
) {
    // The job ends with the activity's lifecycle; lookup failures are only logged and leave the
    // image unchanged.
    activity.lifecycleScope.launch {
        try {
            val observeRestDay = observeRestDay(date)
            observeRestDay.collect(RestFlagCollector(itemRest, isRest))
        } catch (e: Exception) {
            Log.e("showRestFlag;;", e.message.toString())
        }
    }
}
