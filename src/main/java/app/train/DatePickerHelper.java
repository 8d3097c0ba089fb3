/*
 * Opens a date-only vertical calendar popup whose selectable range comes from TrainDataManager,
 * and checks whether a timestamp falls in that same range. With range type 1 the server start and
 * end times bound the choice; otherwise the range runs from today for the bookable number of days.
 * Day arithmetic uses a fixed GMT+8 calendar. A picked date is cut to midnight in that zone before
 * it reaches the caller's DateCallback.
 */
package app.train;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;

import kotlin.Unit;

import train.TrainDataManager;

import app.picker.DateType;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util.DateUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class DatePickerHelper {
    public interface DateCallback {
        void onDateSelected(Date date);
    }

    public static void showDatePicker(
            Context context,
            long lastDepartureDate,
            TrainDataManager apiClient,
            DateCallback callback
    ) {
        VerticalTimeSelectorView verticalTimeSelectorView = new VerticalTimeSelectorView(context);
        verticalTimeSelectorView.setMode(DateType.DATE);
        verticalTimeSelectorView.setCanChoiceBeforeToday(false);
        verticalTimeSelectorView.setControlRange(true);

        // Range type 1: the first shown month starts at the server start time, moved up to now
        // when that time lies in the past.
        if (apiClient.getRangeType() == 1) {
            Date startDate = new Date(apiClient.getStartTime());
            Date endDate = new Date(apiClient.getEndTime());

            long currentTime = System.currentTimeMillis();
            if (startDate.getTime() < currentTime) {
                startDate.setTime(currentTime);
            }

            verticalTimeSelectorView.setBenchmarkDate(startDate);

            // The month count is taken from the moved-up start, so months wholly before now are
            // not listed. The selectable range below still gets the unmoved server start.
            verticalTimeSelectorView.setCalendarCountMonth(
                    DateUtils.monthsBetween(startDate.getTime(), endDate.getTime()) + 1);

            verticalTimeSelectorView.setStartRangeDate(new Date(apiClient.getStartTime()));
            verticalTimeSelectorView.setEndRangeDate(new Date(apiClient.getEndTime()));

        } else {
            // Otherwise the range starts at today's midnight in GMT+8, with the daylight offset
            // forced to zero.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.set(Calendar.DST_OFFSET, 0);
            verticalTimeSelectorView.setStartRangeDate(new Date(calendar.getTimeInMillis()));

            // The end is midnight GMT+8 of the day the bookable count lies ahead; for example, 30
            // bookable days from a midnight start ends at midnight thirty days later.
            calendar.add(Calendar.DATE, apiClient.getBookableDays());
            verticalTimeSelectorView.setEndRangeDate(calendar.getTime());

            // Here the month count runs from the current instant, not from the midnight start.
            verticalTimeSelectorView.setCalendarCountMonth(DateUtils.monthsBetween(
                    System.currentTimeMillis(),
                    calendar.getTimeInMillis()
            ) + 1);
        }

        // Shows the caller's previous departure date as the current choice.
        verticalTimeSelectorView.setLastChoiceDate(new Date(lastDepartureDate));
        // Only the start of the selection is passed on; notifyStartOfDay drops the end date.
        verticalTimeSelectorView.setOnDateSelectCallback(
                (startDate, endDate) -> notifyStartOfDay(callback, startDate, endDate));

        // autoDismiss is off, and the popup height is capped at 70% of the app height, e.g. 1400
        // px for a 2000 px app.
        new XPopup.Builder(context)
                .autoDismiss(Boolean.FALSE)
                .maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.7))
                .asCustom(verticalTimeSelectorView)
                .show();
    }

    /**
     * Uses the same bounds and inclusive boundary days as isDateInRangeOf, but reads the
     * TrainDataManager singleton. Without range type 1 the lower bound is now and the upper bound
     * is now plus the bookable days.
     */
    public static boolean isDateInRange(long timestamp) {
        TrainDataManager apiClient = TrainDataManager.getInstance();

        Calendar selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        selectedCalendar.setTime(new Date(timestamp));

        Calendar lowerCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        lowerCalendar.setTime(new Date());

        Calendar upperCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        upperCalendar.add(Calendar.DATE, apiClient.getBookableDays());

        if (apiClient.getRangeType() == 1) {
            lowerCalendar.setTime(new Date(apiClient.getStartTime()));
            upperCalendar.setTime(new Date(apiClient.getEndTime()));
        }

        // after and before are strict, so the same-day checks are what let both boundary days
        // count, even at a time of day earlier than the lower bound or later than the upper one.
        boolean isInRange = selectedCalendar.after(lowerCalendar) && selectedCalendar.before(upperCalendar);
        boolean isSameDayAsLower = DateUtils.isSameDay(selectedCalendar.getTime(), lowerCalendar.getTime());
        boolean isSameDayAsUpper = DateUtils.isSameDay(selectedCalendar.getTime(), upperCalendar.getTime());

        return isInRange || isSameDayAsLower || isSameDayAsUpper;
    }

    /**
     * Adapts the selector's two-date callback. It returns null for the Kotlin Unit result, ignores
     * endDate, and does nothing when startDate is null.
     */
    private static Unit notifyStartOfDay(DateCallback callback, Date startDate, Date endDate) {
        if (startDate == null) return null;
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(startDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date newLastChoiceDate = calendar.getTime();
        // A truncated time at or before the epoch is dropped without calling back.
        if (newLastChoiceDate.getTime() > 0) {
            callback.onDateSelected(newLastChoiceDate);
        }
        return null;
    }

    /**
     * With range type 1 the server start and end are the bounds. Otherwise they are now and now
     * plus the bookable days. Both boundary days are included.
     */
    public static boolean isDateInRangeOf(long timestamp, TrainDataManager apiClient) {
        Calendar selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        selectedCalendar.setTime(new Date(timestamp));

        Calendar lowerCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Both bounds start at now. Range type 1 replaces both; otherwise only the upper bound
        // moves forward by the bookable days.
        Calendar upperCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        if (apiClient.getRangeType() == 1) {
            lowerCalendar.setTime(new Date(apiClient.getStartTime()));
            upperCalendar.setTime(new Date(apiClient.getEndTime()));
        } else {
            upperCalendar.add(Calendar.DATE, apiClient.getBookableDays());
        }

        boolean isInRange = selectedCalendar.after(lowerCalendar) && upperCalendar.after(selectedCalendar);
        boolean isSameDayAsLower = DateUtils.isSameDay(selectedCalendar.getTime(), lowerCalendar.getTime());
        boolean isSameDayAsUpper = DateUtils.isSameDay(selectedCalendar.getTime(), upperCalendar.getTime());

        return isInRange || isSameDayAsLower || isSameDayAsUpper;
    }
}
