/*
 * Builds two preconfigured range pickers that differ only in their start and end labels, the hint
 * shown when the end of the range is still missing, and the format used to parse the preselected
 * values. Both limit selection to the 60 months ending now. Each preselects a date only when its
 * string is non-empty, and both forward the picked pair unchanged to the caller's callback.
 */
package ui.daterange

import android.content.Context
import android.text.TextUtils
import app.picker.DateType
import toast.ToastUtils2
import app.util.DateUtils
import com.evtevia.ui.window.VerticalTimeSelectorView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 创建“开始/结束”日期范围选择视图（VerticalTimeSelectorView）。
 */
fun createCheckInView(
    context: Context,
    checkInDate: String,
    checkOutDate: String,
    onDateRangeSelectCallback: (Date,Date) -> Unit
): VerticalTimeSelectorView {
    return VerticalTimeSelectorView(context).apply {
        setMode(DateType.DATE_RANGE)
        // 61 months cover the earliest allowed month (60 back) through the current month
        // inclusive.
        setCalendarCountMonth(61)
        setStartDateText("开始")
        setEndDateText("结束")
        setCanChoiceBeforeToday(true)
        addAction("selectCheckOutHint") {
            hintEndDate()
        }
        setControlRange(true)
        // 允许选择的起止时间（范围公用）
        val range = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        range.time = Date()
        range.add(Calendar.MONTH, -60)
        setStartRangeDate(range.time)
// 设置基准时间
        setBenchmarkDate(range.time)
        // The upper bound is a fresh Date(), so the current moment is the latest selectable date.
        setEndRangeDate(Date())

        // 设置选中的时间
        val defaultStartDate =
            if (TextUtils.isEmpty(checkInDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE,
                checkInDate
            )
        // An empty checkInDate gives null, so no start date is preselected; the end date below
        // follows the same rule.
        setDefaultStartDate(defaultStartDate)
        val curCheckOutDate =
            if (TextUtils.isEmpty(checkOutDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE,
                checkOutDate
            )
        setDefaultEndDate(curCheckOutDate)

        setOnDateRangeSelectCallback { startDate, endDate ->
            onDateRangeSelectCallback(startDate,endDate)
        }
    }
}

/**
 * 创建“去/返”日期范围选择视图（VerticalTimeSelectorView）。
 */
fun createCheckOutView(
    context: Context,
    checkInDate: String,
    checkOutDate: String,
    onDateRangeSelectCallback: (Date,Date) -> Unit
): VerticalTimeSelectorView {
    return VerticalTimeSelectorView(context).apply {
        setMode(DateType.DATE_RANGE)
        setCalendarCountMonth(61)
        setStartDateText("去")
        setEndDateText("返")
        setCanChoiceBeforeToday(true)
        // Registered under the same action key as in createCheckInView, but shows the return-date
        // hint instead.
        addAction("selectCheckOutHint") {
            hintReturnDate()
        }
        setControlRange(true)
        // 允许选择的起止时间（范围公用）
        val range = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        range.time = Date()
        range.add(Calendar.MONTH, -60)
        setStartRangeDate(range.time)
// 设置基准时间
        setBenchmarkDate(range.time)
        setEndRangeDate(Date())

        // 设置选中的时间
        val defaultStartDate =
            if (TextUtils.isEmpty(checkInDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE_TIME,
                checkInDate
            )
        // Unlike createCheckInView, the preselected values here are parsed with FORMAT_DATE_TIME,
        // so the incoming strings must match that format.
        setDefaultStartDate(defaultStartDate)
        val curCheckOutDate =
            if (TextUtils.isEmpty(checkOutDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE_TIME,
                checkOutDate
            )
        setDefaultEndDate(curCheckOutDate)

        setOnDateRangeSelectCallback { startDate, endDate ->
            onDateRangeSelectCallback(startDate,endDate)
        }
    }
}

/**
 * 结束日期提示
 */
private fun hintEndDate() {
    ToastUtils2.show("请选择结束日期")
}

/**
 * 返回日期提示
 */
private fun hintReturnDate() {
    ToastUtils2.show("请选择返回日期")
}
