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
        mode = DateType.DATE_RANGE
        // 61 months cover the earliest allowed month (60 back) through the current month
        // inclusive.
        calendarCountMonth = 61
        startDateText = "开始"
        endDateText = "结束"
        canChoiceBeforeToday = true
        addAction("selectCheckOutHint") {
            hintEndDate()
        }
        controlRange = true
        // 允许选择的起止时间（范围公用）
        val range = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        range.time = Date()
        range.add(Calendar.MONTH, -60)
        startRangeDate = range.time
// 设置基准时间
        benchmarkDate = range.time
        // The upper bound is a fresh Date(), so the current moment is the latest selectable date.
        endRangeDate = Date()
        // 设置选中的时间
        val defaultStartDate =
            if (TextUtils.isEmpty(checkInDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE,
                checkInDate
            )
        // An empty checkInDate gives null, so no start date is preselected; the end date below
        // follows the same rule.
        defaultStartDate = defaultStartDate
        val curCheckOutDate =
            if (TextUtils.isEmpty(checkOutDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE,
                checkOutDate
            )
        defaultEndDate = curCheckOutDate
        this.onDateRangeSelectCallback = { startDate, endDate ->
            if (startDate != null && endDate != null) onDateRangeSelectCallback(startDate,endDate)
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
        mode = DateType.DATE_RANGE
        calendarCountMonth = 61
        startDateText = "去"
        endDateText = "返"
        canChoiceBeforeToday = true
        // Registered under the same action key as in createCheckInView, but shows the return-date
        // hint instead.
        addAction("selectCheckOutHint") {
            hintReturnDate()
        }
        controlRange = true
        // 允许选择的起止时间（范围公用）
        val range = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        range.time = Date()
        range.add(Calendar.MONTH, -60)
        startRangeDate = range.time
// 设置基准时间
        benchmarkDate = range.time
        endRangeDate = Date()
        // 设置选中的时间
        val defaultStartDate =
            if (TextUtils.isEmpty(checkInDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE_TIME,
                checkInDate
            )
        // Unlike createCheckInView, the preselected values here are parsed with FORMAT_DATE_TIME,
        // so the incoming strings must match that format.
        defaultStartDate = defaultStartDate
        val curCheckOutDate =
            if (TextUtils.isEmpty(checkOutDate)) null else DateUtils.parse(
                DateUtils.FORMAT_DATE_TIME,
                checkOutDate
            )
        defaultEndDate = curCheckOutDate
        this.onDateRangeSelectCallback = { startDate, endDate ->
            if (startDate != null && endDate != null) onDateRangeSelectCallback(startDate,endDate)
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
