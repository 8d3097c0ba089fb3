/*
 * Builds two preconfigured date-range selectors that differ only in their end labels, the hint
 * toast and the format used to parse preset dates. Each factory sets a VerticalTimeSelectorView to
 * range mode over the last sixty months up to now, preselects the start and end given as strings,
 * and passes the user's chosen pair to the caller's block.
 */
@file:JvmName("DateRangePickerKt")

package app.invoice2

import android.content.Context
import android.text.TextUtils
import app.picker.DateType
import app.util.DateUtils
import com.evtevia.ui.window.VerticalTimeSelectorView
import toast.ToastUtils2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun  createDateRangePicker(
    context: Context,
    dateStart:String,
    dateEnd:String,
    block: (Date?, Date?) -> Unit
): VerticalTimeSelectorView {
    val verticalTimeSelectorView = VerticalTimeSelectorView(context)
    verticalTimeSelectorView.apply {
        mode = DateType.DATE_RANGE
        // Sixty months back plus the current month gives 61 months.
        calendarCountMonth =60 + 1
        startDateText = "开始"
        endDateText = "结束"
        canChoiceBeforeToday = true
        // Runs showSelectEndHint when the view fires the action with this key.
        addAction("selectCheckOutHint") {
            showSelectEndHint()
        }
        controlRange = true

        //近六十个月
        Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            .apply {
                // The time is taken in GMT+8, so moving back 60 months from a day in June gives
                // June five years earlier; that date is both the earliest selectable date and the
                // benchmark.
                time = Date()
                add(Calendar.MONTH, -60)
                startRangeDate = time
                benchmarkDate = time
            }
        endRangeDate = Date()
        //目前选中的开始日期
        defaultStartDate = if (TextUtils.isEmpty(dateStart)) {
            null
        } else {
            DateUtils.parseDateOrNow(DateUtils.ChinesedateFormat, dateStart)
        }
        //目前选中的结束日期
        defaultEndDate = if (TextUtils.isEmpty(dateEnd)) {
            null
        } else {
            DateUtils.parseDateOrNow(DateUtils.ChinesedateFormat, dateEnd)
        }
    }

    // Forwards the selected pair unchanged; either value may be null.
    verticalTimeSelectorView.onDateRangeSelectCallback = { start, end ->
        block.invoke(start,end)
    }
    return verticalTimeSelectorView
}

/**
 * Same setup as createDateRangePicker, but with outbound and return labels, a return-date hint,
 * and presets parsed with DateUtils.dateFormat.
 */
fun  createRoundTripDatePicker(
    context: Context,
    dateStart: String,
    dateEnd: String,
    block: (Date?, Date?) -> Unit
): VerticalTimeSelectorView {
    val verticalTimeSelectorView = VerticalTimeSelectorView(context)
    verticalTimeSelectorView.apply {
        mode = DateType.DATE_RANGE
        calendarCountMonth =60 + 1
        startDateText = "去"
        endDateText = "返"
        canChoiceBeforeToday = true
        addAction("selectCheckOutHint") {
            showSelectReturnHint()
        }
        controlRange = true

        //近六十个月
        Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            .apply {
                time = Date()
                add(Calendar.MONTH, -60)
                startRangeDate = time
                benchmarkDate = time
            }
        endRangeDate = Date()
        //目前选中的开始日期
        defaultStartDate = if (TextUtils.isEmpty(dateStart)) {
            null
        } else {
            DateUtils.parseDateOrNow(DateUtils.dateFormat, dateStart)
        }
        //目前选中的结束日期
        defaultEndDate = if (TextUtils.isEmpty(dateEnd)) {
            null
        } else {
            DateUtils.parseDateOrNow(DateUtils.dateFormat, dateEnd)
        }
    }

    verticalTimeSelectorView.onDateRangeSelectCallback = { start, end ->
        block.invoke(start,end)
    }
    return verticalTimeSelectorView
}


private fun showSelectEndHint(){
    ToastUtils2.show("请选择结束日期")
}

private fun showSelectReturnHint(){
    ToastUtils2.show("请选择返回日期")
}
