/*
 * Opens date pickers for hotel search and shows a tip for late-night and early-morning stays. Each
 * picker method configures a VerticalTimeSelectorView, then picks the selectable window. When the
 * search params carry date control info with status 1, the window comes from that control range;
 * otherwise it runs forward from now. It then shows the view in an XPopup, and a private handler
 * forwards the chosen dates to the caller's DateSelectCallback. updateStayTip works on its own: it
 * toggles and fills a tip view from the current GMT+8 time. The handlers return Unit (as null)
 * because the selector's callbacks are typed as Kotlin functions.
 */
package app.hotel.support;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.evtevia.ui.window.VerticalTimeSelectorView;

import toast.ToastUtils2;

import kotlin.Unit;

import app.util.LogUtils2;
import app.picker.DateType;
import hotel.common.HotelSearchParams;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePickerHelper {

    /**
     * Picks a check-in and check-out range of at most 60 days. Past days and a same-day check-out
     * cannot be chosen. Unlike showStayRangePicker, a completed choice also writes half-day labels
     * into searchParams.
     */
    public static void showDateRangePicker(Context context, HotelSearchParams searchParams, DateSelectCallback callback) {
        VerticalTimeSelectorView selectorView = new VerticalTimeSelectorView(context);
        selectorView.setMode(DateType.DATE_RANGE);
        selectorView.setStartDateText("入住");
        selectorView.setEndDateText("离店");
        selectorView.setCanChoiceBeforeToday(false);
        selectorView.setCanChoiceSameDay(false);
        selectorView.setMaximumSelectionDays(60);
        // The toasts registered here name the 60-day limit, so they must change together with
        // setMaximumSelectionDays above.
        selectorView.addActionCallback("cannotSelectHint", () -> showCannotSelectHint(context));
        selectorView.addActionCallback("selectCheckOutHint", () -> showSelectCheckOutHint(context));
        selectorView.setControlRange(true);

        // Now is read once so that every comparison in this method uses the same instant.
        long now = System.currentTimeMillis();
        // The control range is used only when the info object exists and its status is exactly 1.
        // Any other status falls back to the open six-month window.
        boolean hasConstraint = searchParams.getDateControlInfo() != null
                && searchParams.getDateControlInfo().dateControlStatus == 1;

        if (hasConstraint) {
            Date start = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckInDate);
            Date end = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckOutDate);

            // Start of today in GMT+8
            Date currentDate = new Date(now);
            Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            minCalendar.setTime(currentDate);
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            minCalendar.set(Calendar.MILLISECOND, 0);

            // A control start already in the past is moved up to today's midnight in GMT+8. If
            // isEarlyMorning() is true, it moves to yesterday's midnight instead, which matches
            // the unconstrained branch below that also steps back one day. Example: a control
            // start three days ago at 01:30 GMT+8 becomes yesterday 00:00.
            if (start.getTime() < minCalendar.getTimeInMillis()) {
                if (app.util.DateUtils.isEarlyMorning()) {
                    minCalendar.add(Calendar.DAY_OF_MONTH, -1);
                }
                // start is changed in place, so the same adjusted Date serves as the benchmark,
                // the month-count base and the range start.
                start.setTime(minCalendar.getTimeInMillis());
            }

            selectorView.setBenchmarkDate(start);
            // The +1 makes the month count include the starting month, so both the start and end
            // months get a calendar.
            int months = app.util.DateUtils.getMonthsBetween(start.getTime(), end.getTime()) + 1;
            selectorView.setCalendarCountMonth(months);
            selectorView.setStartRangeDate(start);
            // A control end already in the past is replaced with now, which keeps the range end
            // from falling before the present.
            if (end.getTime() < now) {
                selectorView.setEndRangeDate(new Date(now));
            } else {
                selectorView.setEndRangeDate(end);
            }
        } else {
            // With no control range, the window starts now, or at the same clock time one day
            // earlier in the early morning. It is not truncated to midnight.
            Date currentDate = new Date(now);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.setTime(currentDate);
            if (app.util.DateUtils.isEarlyMorning()) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            selectorView.setBenchmarkDate(calendar.getTime());
            selectorView.setStartRangeDate(calendar.getTime());

            // The end is six months after that start. The month count is measured from now rather
            // than from the shifted start.
            calendar.add(Calendar.MONTH, 6);
            int months = app.util.DateUtils.getMonthsBetween(now, calendar.getTime().getTime()) + 1;
            selectorView.setCalendarCountMonth(months);
            selectorView.setEndRangeDate(calendar.getTime());
        }

        // The dates already in the search params are preselected in the picker.
        Date defaultStart = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat, searchParams.getStartTime());
        Date defaultEnd = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat, searchParams.getEndTime());
        selectorView.setDefaultStartDate(defaultStart);
        selectorView.setDefaultEndDate(defaultEnd);
        selectorView.setOnDateRangeSelectCallback((start, end) -> applyDateRange(searchParams, callback, start, end));

        // The popup does not dismiss itself on outside touches, and its height is capped at 70% of
        // the app height. For example, a 2000 px app height gives a cap of 1400 px.
        new XPopup.Builder(context)
                .autoDismiss(Boolean.FALSE)
                .maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.7))
                .asCustom(selectorView)
                .show();
    }

    /**
     * This variant allows stays of up to 181 days and shows matching 181-day hints. A past control
     * start is clamped to the current instant rather than to midnight, and there is no
     * early-morning step back. The open window spans twelve months, and the selection is forwarded
     * without touching searchParams.
     */
    public static void showStayRangePicker(Context context, HotelSearchParams searchParams, DateSelectCallback callback) {
        VerticalTimeSelectorView selectorView = new VerticalTimeSelectorView(context);
        selectorView.setMode(DateType.DATE_RANGE);
        selectorView.setStartDateText("入住");
        selectorView.setEndDateText("离店");
        selectorView.setCanChoiceBeforeToday(false);
        selectorView.setCanChoiceSameDay(false);
        selectorView.setMaximumSelectionDays(181);
        selectorView.addActionCallback("cannotSelectHint", () -> showCannotSelect181Hint(context));
        selectorView.addActionCallback("selectCheckOutHint", () -> showSelectLeaveHint(context));
        selectorView.setControlRange(true);

        long now = System.currentTimeMillis();
        boolean hasConstraint = searchParams.getDateControlInfo() != null
                && searchParams.getDateControlInfo().dateControlStatus == 1;

        if (hasConstraint) {
            Date start = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckInDate);
            Date end = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckOutDate);

            // The clamp uses the exact current time, so the first selectable day is today.
            if (start.getTime() < now) {
                start.setTime(now);
            }
            selectorView.setBenchmarkDate(start);
            int months = app.util.DateUtils.getMonthsBetween(start.getTime(), end.getTime()) + 1;
            selectorView.setCalendarCountMonth(months);
            selectorView.setStartRangeDate(start);
            if (end.getTime() < now) {
                selectorView.setEndRangeDate(new Date(now));
            } else {
                selectorView.setEndRangeDate(end);
            }
        } else {
            Date currentDate = new Date(now);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.setTime(currentDate);
            // The unconstrained range ends twelve months after now.
            calendar.add(Calendar.MONTH, 12);
            selectorView.setBenchmarkDate(currentDate);
            int months = app.util.DateUtils.getMonthsBetween(currentDate.getTime(), calendar.getTimeInMillis()) + 1;
            selectorView.setCalendarCountMonth(months);
            selectorView.setStartRangeDate(currentDate);
            selectorView.setEndRangeDate(calendar.getTime());
        }

        Date defaultStart = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat, searchParams.getStartTime());
        Date defaultEnd = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat, searchParams.getEndTime());
        selectorView.setDefaultStartDate(defaultStart);
        selectorView.setDefaultEndDate(defaultEnd);
        selectorView.setOnDateRangeSelectCallback((start, end) -> notifyDateRange(callback, start, end));

        new XPopup.Builder(context)
                .autoDismiss(Boolean.FALSE)
                .maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.7))
                .asCustom(selectorView)
                .show();
    }

    /**
     * Single-date mode with a 60-day limit. setLastChoiceDate takes the current start time. No
     * default range and no hint callbacks are set. The end date reaching the callback may be null
     * because onSingleDateSelected only checks start.
     */
    public static void showDatePicker(Context context, HotelSearchParams searchParams, DateSelectCallback callback) {
        VerticalTimeSelectorView selectorView = new VerticalTimeSelectorView(context);
        selectorView.setMode(DateType.DATE);
        selectorView.setControlRange(true);
        selectorView.setCanChoiceBeforeToday(false);
        selectorView.setMaximumSelectionDays(60);
        selectorView.setLastChoiceDate(app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                searchParams.getStartTime()));

        boolean hasConstraint = searchParams.getDateControlInfo() != null
                && searchParams.getDateControlInfo().dateControlStatus == 1;

        // This branch repeats the range picker's control logic, but it reads the clock through new
        // Date() and System.currentTimeMillis() at several points, so those instants can differ
        // slightly.
        if (hasConstraint) {
            Date start = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckInDate);
            Date end = app.util.DateUtils.parseDateOrNow(app.util.DateUtils.dateFormat,
                    searchParams.getDateControlInfo().controlCheckOutDate);

            // Start of today in GMT+8
            Date currentDate = new Date();
            Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            minCalendar.setTime(currentDate);
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            minCalendar.set(Calendar.MILLISECOND, 0);

            if (start.getTime() < minCalendar.getTimeInMillis()) {
                if (app.util.DateUtils.isEarlyMorning()) {
                    minCalendar.add(Calendar.DAY_OF_MONTH, -1);
                }
                start.setTime(minCalendar.getTimeInMillis());
            }

            selectorView.setBenchmarkDate(start);
            selectorView.setStartRangeDate(start);
            int months = app.util.DateUtils.getMonthsBetween(start.getTime(), end.getTime()) + 1;
            selectorView.setCalendarCountMonth(months);

            if (end.getTime() < System.currentTimeMillis()) {
                selectorView.setEndRangeDate(new Date());
            } else {
                selectorView.setEndRangeDate(end);
            }
        } else {
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.setTime(currentDate);
            if (app.util.DateUtils.isEarlyMorning()) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            selectorView.setBenchmarkDate(calendar.getTime());
            selectorView.setStartRangeDate(calendar.getTime());

            calendar.add(Calendar.MONTH, 6);
            // The month count is measured from the unshifted current date, even if the calendar
            // was stepped back a day.
            int months = app.util.DateUtils.getMonthsBetween(currentDate.getTime(), calendar.getTime().getTime()) + 1;
            selectorView.setCalendarCountMonth(months);
            selectorView.setEndRangeDate(calendar.getTime());
        }

        selectorView.setOnDateSelectCallback((start, end) -> onSingleDateSelected(callback, start, end));

        new XPopup.Builder(context)
                .autoDismiss(Boolean.FALSE)
                .maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.7))
                .asCustom(selectorView)
                .show();
    }

    /**
     * Fills the late-night or early-morning stay tip. currentDates must hold at least one element
     * whenever either time check is true, because only currentDates[0] is read and compared with
     * the label "凌晨". viewTopLine may be null, while layoutDateTip and tvDateTip may not. The
     * checks use the GMT+8 calendar for dates.
     */
    public static void updateStayTip(String[] currentDates,
                                     LinearLayout layoutDateTip,
                                     View viewTopLine,
                                     TextView tvDateTip) {
        // Outside both time windows, the tip is hidden and the top line is shown again.
        if (app.util.DateUtils.isLateNight() || app.util.DateUtils.isEarlyMorning()) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            int month = calendar.get(Calendar.MONTH) + 1;
            // Month and day are zero-padded to two digits, so March 5 becomes "03" and "05".
            String monthStr = month < 10 ? "0" + month : String.valueOf(month);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String dayStr = day < 10 ? "0" + day : String.valueOf(day);

            if (app.util.DateUtils.isLateNight()) {
                // The raw values 0 and 8 are View.VISIBLE and View.GONE. The tip and the top line
                // are always shown in opposite states.
                layoutDateTip.setVisibility(0);
                if (viewTopLine != null) {
                    viewTopLine.setVisibility(8);
                }
                // Late night refers to the next calendar day. For example, 23:30 on 12-31 yields
                // month "01" and day "01", because Calendar.add rolls over the month and year.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                month = calendar.get(Calendar.MONTH) + 1;
                String nextMonthStr = month < 10 ? "0" + month : String.valueOf(month);
                int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
                String nextDayStr = nextDay < 10 ? "0" + nextDay : String.valueOf(nextDay);

                // When the first label is "凌晨", the selected-style tip naming the next day is
                // shown. Otherwise the suggest-style tip names both the next day and today.
                if (currentDates[0].equals("凌晨")) {
                    tvDateTip.setText(app.util2.SpanUtils.buildSelectedTip("已选择 " + nextMonthStr + "月" + nextDayStr + "日凌晨6点前 入住，中午离店。"));
                } else {
                    tvDateTip.setText(app.util2.SpanUtils.buildSuggestTip("如需在 "
                            + nextMonthStr + "月" + nextDayStr + "日凌晨6点前 入住，请选择"
                            + monthStr + "月" + dayStr + "日入住。"));
                }
            } else {
                layoutDateTip.setVisibility(0);
                if (viewTopLine != null) {
                    viewTopLine.setVisibility(8);
                }
                // In the early morning, the previous day is computed for the suggestion. For
                // example, 01:00 on 03-01 in a non-leap year yields "02" and "28".
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                month = calendar.get(Calendar.MONTH) + 1;
                String prevMonthStr = month < 10 ? "0" + month : String.valueOf(month);
                int prevDay = calendar.get(Calendar.DAY_OF_MONTH);
                String prevDayStr = prevDay < 10 ? "0" + prevDay : String.valueOf(prevDay);

                if (currentDates[0].equals("凌晨")) {
                    tvDateTip.setText(app.util2.SpanUtils.buildSelectedTip("已选择" + monthStr + "月" + dayStr + "日凌晨6点前 入住，中午离店。"));
                } else {
                    tvDateTip.setText(app.util2.SpanUtils.buildSuggestTip("如需在 "
                            + monthStr + "月" + dayStr + "日凌晨6点前 入住，请选择"
                            + prevMonthStr + "月" + prevDayStr + "日入住。"));
                }
            }
        } else {
            layoutDateTip.setVisibility(8);
            if (viewTopLine != null) {
                viewTopLine.setVisibility(0);
            }
        }
    }

    /**
     * The "60天" suffix matches the 60-day maximum set in showDateRangePicker.
     */
    private static void showCannotSelectHint(Context context) {
        ToastUtils2.show(context.getResources().getString(R.string.hotel_less_than) + "60天");
    }

    private static void showSelectCheckOutHint(Context context) {
        ToastUtils2.show(context.getResources().getString(R.string.hotel_select_leave_time));
    }

    private static void showCannotSelect181Hint(Context context) {
        ToastUtils2.show(context.getResources().getString(R.string.hotel_less_than) + "181天");
    }

    private static void showSelectLeaveHint(Context context) {
        ToastUtils2.show(context.getResources().getString(R.string.hotel_select_leave_time));
    }

    /**
     * Runs only when both dates are non-null, so a partial selection is ignored. The half-day
     * labels are stored before the callback fires, so the callback already sees the updated
     * searchParams.
     */
    private static Unit applyDateRange(HotelSearchParams searchParams,
                                       DateSelectCallback callback,
                                       Date start,
                                       Date end) {
        if (start != null && end != null) {
            searchParams.setHalfDayLabels(app.util.DateUtils.getHalfDayLabels(start, end));
            callback.onDateSelected(start, end);
        }
        return null;
    }

    private static Unit notifyDateRange(DateSelectCallback callback, Date start, Date end) {
        if (start != null && end != null) {
            callback.onDateSelected(start, end);
        }
        return null;
    }

    /**
     * Only start is checked, and end is passed through as it is. Unlike the range handlers, a null
     * callback is tolerated here.
     */
    private static Unit onSingleDateSelected(DateSelectCallback callback, Date start, Date end) {
        if (start != null) {
            LogUtils2.logInfoWithTag("DatePickerUtil",
                    "选中的日期是：" + app.util.DateUtils.dateFormat.format(start));
            if (callback != null) {
                callback.onDateSelected(start, end);
            }
        }
        return null;
    }

    /**
     * Interface for date selection callback
     */
    public interface DateSelectCallback {
        /**
         * checkOut can be null when the callback is used with showDatePicker.
         */
        void onDateSelected(Date checkIn, Date checkOut);
    }
}
