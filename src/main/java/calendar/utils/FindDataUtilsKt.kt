/*
 * Shows or hides a rest marker for one calendar day. showRestFlag starts a coroutine in the
 * activity's lifecycle scope, restFlagFlow emits a single holiday check for the date formatted
 * with DateUtils.format2, and RestFlagCollector applies that result to the ImageView.
 */
@file:JvmName("FindDataUtilsKt")

package calendar.utils

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.DateUtils
import app.util2.HolidayDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Date

fun showRestFlag(
    ivRest: ImageView,
    dateOfTheCurrentPosition: Date,
    restIcon: Boolean,
    enabled: Boolean,
    activity: AppCompatActivity
) {
    // The lookup is tied to the activity's lifecycle, so it is cancelled when the activity is
    // destroyed.
    activity.lifecycleScope.launch {
        restFlagFlow(dateOfTheCurrentPosition)
            .collect(RestFlagCollector(enabled, ivRest, restIcon))
    }
}

private fun restFlagFlow(dateOfTheCurrentPosition: Date): Flow<Boolean> {
    return flow { // 用以显示是否为节假日的休标识
        emit(HolidayDao.getInstance().isHoliday(DateUtils.format2.format(dateOfTheCurrentPosition)))
    }
}
