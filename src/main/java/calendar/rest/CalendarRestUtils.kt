/*
 * Shows or hides a rest marker icon for a calendar date. It asks the calendar database whether the
 * date, formatted with the shared date formatter, is marked. The lookup runs in a cold flow that
 * emits once, and the activity's lifecycle scope collects it once per call. The isRest argument
 * only chooses which drawable appears.
 */
package calendar.rest

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util.DateUtils
import com.maning.calendarlibrary.R
import app.util2.HolidayDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.Date

fun restFlagFlow(date: Date): Flow<Boolean> {
    return emitBoolean(date)
}

private fun emitBoolean(date: Date) = flow {
    emit(HolidayDao.getInstance().isHoliday(DateUtils.dateFormat.format(date)))
}

/**
 * 日期为休息日时显示休息标记，否则隐藏
 */
fun showRestFlag(itemRest: ImageView, datePosition: Date, isRest: Boolean, activity: AppCompatActivity){
    activity.lifecycleScope.launch {
        try {
            // Collection is cancelled when the activity is destroyed. A failed lookup is only
            // logged and leaves the view as it was.
            restFlagFlow(datePosition).collect {
                if (it) {
                    itemRest.visibility = View.VISIBLE
                    if (isRest) {
                        itemRest.setImageResource(R.drawable.ic_calendar_rest)
                    } else {
                        itemRest.setImageResource(R.drawable.ic_calendar_rest_hui)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the icon's layout space, so the item does
                    // not shift when no marker is shown.
                    itemRest.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            Log.e("showRestFlag;;", e.message.toString())
        }
    }
}
