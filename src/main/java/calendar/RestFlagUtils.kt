/*
 * Turns a rest-day lookup for one date into a single-value flow, then collects it in the
 * activity's lifecycle scope, where RestFlagCollector updates the flag image.
 */
package calendar

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.DateUtils
import app.util2.HolidayDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Date

fun restFlow(date: Date): Flow<Boolean> = createRestFlow(date)

private fun createRestFlow(date: Date): Flow<Boolean> = flow {
    // The lookup runs only when the flow is collected, and the flow emits exactly one value.
    emit(HolidayDao.getInstance().isHoliday(DateUtils.DATE_FORMAT.format(date)))
}

fun showRestFlag(ivRest: ImageView, dateOfTheCurrentPosition: Date, isFull: Boolean, showFlag: Boolean, activity: AppCompatActivity) {
    activity.lifecycleScope.launch {
        restFlow(date = dateOfTheCurrentPosition)
                .collect(RestFlagCollector(showFlag, ivRest, isFull))
    }
}
