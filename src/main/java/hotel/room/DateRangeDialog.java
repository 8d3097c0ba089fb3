/*
 * Shows a popup calendar for picking hotel check-in and check-out dates, and separately sets up a
 * hint about check-in in the small hours. showDateRangePicker configures a
 * VerticalTimeSelectorView from the current time in a fixed GMT+8 calendar and from the dates
 * already held in HotelSearchParams, then shows it with XPopup. A completed range goes through
 * notifyDateRange, which writes half-day labels into the search params before calling the caller's
 * DateRangeCallback. showStayHint does not touch the picker; it toggles the hint views depending
 * on whether DateUtils reports late night or early morning.
 */
package hotel.room;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.evtevia.tmc.hotel.R;
import com.evtevia.ui.window.VerticalTimeSelectorView;

import app.picker.DateType;
import app.util.DateUtils;
import app.util2.SpanUtils;
import toast.ToastUtils2;
import hotel.HotelSearchParams;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import com.lxj.xpopup.util.XPopupUtils;

public class DateRangeDialog {

    /**
     * Receives the chosen check-in and check-out dates; notifyDateRange calls it only when both
     * are non-null.
     */
    public interface DateRangeCallback {
        void onDateRangeSelected(Date startDate, Date endDate);
    }

    /**
     * A range missing either end is ignored, so the params and the callback stay untouched until
     * both dates are picked. The labels are stored before the callback runs, so the callback
     * already sees the updated check info. Returns Unit as null so it can serve as the body of the
     * selector's callback lambda.
     */
    private static Unit notifyDateRange(HotelSearchParams searchParams, DateRangeCallback onDateRangeSelected, Date startDate, Date endDate) {
        if (startDate != null && endDate != null) {
            searchParams.setCheckInfo(DateUtils.getHalfDayLabels(startDate, endDate));
            onDateRangeSelected.onDateRangeSelected(startDate, endDate);
        }
        return null;
    }


    /**
     * During late night or early morning this shows the dated hint below the month title and hides
     * hintNextMonth, which may be null; at other times it does the reverse. Dates are zero-padded
     * to two digits, so March 9 gives "03" and "09". When halfDayLabels[0] equals "凌晨", the
     * message confirming the choice is shown; any other value gives the message that suggests
     * which date to pick.
     */
    public static void showStayHint(String[] halfDayLabels, LinearLayout hintBelowMonthText, View hintNextMonth,
            TextView tvHintBelowMonth) {
        if (DateUtils.isLateNight() || DateUtils.isEarlyMorning()) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            String currentMonthForamted;
            if (currentMonth < 10) {
                currentMonthForamted = "0" + currentMonth;
            } else {
                currentMonthForamted = currentMonth + "";
            }

            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            String currentDayForamted;
            if (currentDay < 10) {
                currentDayForamted = "0" + currentDay;
            } else {
                currentDayForamted = currentDay + "";
            }

            // Late night: the shifted calendar names tomorrow. On March 9 it reads 03-10, and
            // without the small-hours label the text suggests picking 03-09 in order to arrive
            // before 6 a.m. on 03-10.
            if (DateUtils.isLateNight()) {
                hintBelowMonthText.setVisibility(View.VISIBLE);
                if (null != hintNextMonth)
                    hintNextMonth.setVisibility(View.GONE);
                calendar.add(Calendar.DATE, 1);

                int currentMonthTemp = calendar.get(Calendar.MONTH) + 1;

                String currentMonth1 = currentMonthTemp < 10 ? "0" + currentMonthTemp : currentMonthTemp + "";
                int currentDayTemp = calendar.get(Calendar.DAY_OF_MONTH);
                String currentDay1 = currentDayTemp < 10 ? "0" + currentDayTemp : currentDayTemp + "";
                if (halfDayLabels[0].equals("凌晨")) {
                    tvHintBelowMonth.setText(SpanUtils.applyBoldRange9(
                            "已选择 " + currentMonth1 + "月" + currentDay1 + "日凌晨6点前 入住，中午离店。"));
                } else {
                    tvHintBelowMonth.setText(SpanUtils.applyBoldRange16(
                            "如需在 " + currentMonth1 + "月" + currentDay1 + "日凌晨6点前 入住，请选择" + currentMonthForamted + "月"
                                    + currentDayForamted + "日入住。"));
                }
            } else {
                // Early morning: the calendar moves back one day, so on March 10 the message pairs
                // today, 03-10, with yesterday, 03-09, as the date to choose.
                hintBelowMonthText.setVisibility(View.VISIBLE);
                if (null != hintNextMonth)
                    hintNextMonth.setVisibility(View.GONE);
                calendar.add(Calendar.DATE, -1);

                int currentMonthTemp = calendar.get(Calendar.MONTH) + 1;
                String currentMonth1 = currentMonthTemp < 10 ? "0" + currentMonthTemp : currentMonthTemp + "";

                int currentDayTemp = calendar.get(Calendar.DAY_OF_MONTH);
                String currentDay1 = currentDayTemp < 10 ? "0" + currentDayTemp : currentDayTemp + "";
                if (halfDayLabels[0].equals("凌晨")) {
                    tvHintBelowMonth.setText(SpanUtils.applyBoldRange9(
                            "已选择" + currentMonthForamted + "月" + currentDayForamted + "日凌晨6点前 入住，中午离店。"));
                } else {
                    tvHintBelowMonth.setText(SpanUtils.applyBoldRange16(
                            "如需在 " + currentMonthForamted + "月" + currentDayForamted + "日凌晨6点前 入住，请选择" + currentMonth1
                                    + "月" + currentDay1 + "日入住。"));
                }
            }
        } else {
            hintBelowMonthText.setVisibility(View.GONE);

            if (null != hintNextMonth)
                hintNextMonth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In the early morning the benchmark date and the selectable start move back one day, so a
     * stay that began last night can still be picked. The end bound is six months after that
     * start. The number of months shown is one more than DateUtils.getMonthsBetween reports from
     * now to that bound.
     */
    public static void showDateRangePicker(Context context, HotelSearchParams searchParams,
            DateRangeCallback onDateRangeSelected) {
        VerticalTimeSelectorView timeSelector = new VerticalTimeSelectorView(context);
        timeSelector.setMode(DateType.DATE_RANGE);
        timeSelector.setStartDateText("入住");
        timeSelector.setEndDateText("离店");
        long currentTime = System.currentTimeMillis();
        Date today = new Date(currentTime);
        Calendar sCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        sCalendar.setTime(today);
        if (DateUtils.isEarlyMorning()) {
            sCalendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        timeSelector.setBenchmarkDate(sCalendar.getTime());
        timeSelector.setStartRangeDate(sCalendar.getTime());
        // This mutates sCalendar in place. The start values were passed before this shift, and the
        // shifted time is then reused for both the month count and the end bound.
        sCalendar.add(Calendar.MONTH, 6);
        timeSelector.setControlRange(true);
        int showMonthCount = DateUtils.getMonthsBetween(today.getTime(), sCalendar.getTime().getTime()) + 1;
        timeSelector.setCalendarCountMonth(showMonthCount);
        timeSelector.setEndRangeDate(sCalendar.getTime());
        timeSelector.setCanChoiceBeforeToday(false);
        timeSelector.setCanChoiceSameDay(false);
        // Keep this equal to the 60 in showCannotSelectHint so the toast matches the limit.
        timeSelector.setMaximumSelectionDays(60);
        
        // Each hint is registered under a string key and shows a toast.
        timeSelector.addAction("cannotSelectHint", () -> showCannotSelectHint(context));
        timeSelector.addAction("selectCheckOutHint", () -> showSelectLeaveHint(context));
        SimpleDateFormat dateFormat = DateUtils.dateFormat;
        // Preselects the range already stored in the search params, parsed with the shared
        // DateUtils format.
        Date defaultStartDate = DateUtils.parseDateOrNow(dateFormat, searchParams.getStartTime());
        Date defaultEndDate = DateUtils.parseDateOrNow(dateFormat, searchParams.getEndTime());
        timeSelector.setDefaultStartDate(defaultStartDate);
        timeSelector.setDefaultEndDate(defaultEndDate);


        timeSelector.setOnDateRangeSelectCallback((start, end) -> notifyDateRange(searchParams, onDateRangeSelected, start, end));

        // The popup height is capped at 70% of the app height, e.g. 1400 px on a 2000 px screen;
        // autoDismiss is turned off.
        new XPopup.Builder(context).autoDismiss(Boolean.FALSE)
                .maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.7)).asCustom(timeSelector).show();
    }

    private static void showCannotSelectHint(Context context) {
        // The day count is appended to the localized prefix, giving the prefix followed by "60天".
        ToastUtils2.show(context.getResources().getString(R.string.private_hotel_less_than) + 60 + "天");
    }

    private static void showSelectLeaveHint(Context context) {
        ToastUtils2.show(context.getResources().getString(R.string.private_hotel_select_leave_time));

    }
}
