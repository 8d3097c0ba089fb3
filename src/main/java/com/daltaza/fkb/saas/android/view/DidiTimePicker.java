/*
 * Builds a three-column day, hour and minute picker for a time window and reports the chosen time
 * as a yyyy-MM-dd HH:mm string. setTimeRange must run first. It fills the parallel days, hours and
 * minutes lists, where hours.get(i) belongs to days.get(i) and minutes.get(i).get(j) belongs to
 * hours.get(i).get(j). show hands those lists to a pickerview OptionsPickerView, whose three
 * selected indices come back through onTimeSelected. That method rejoins the three labels,
 * reformats them and passes the result with the raw labels to the TimeSelectListener given to
 * setListener.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;

import com.jalbevia.trip.R;

import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import toast.ToastUtils2;

public class DidiTimePicker {
    //天
    private final List<String> days = new ArrayList<>();

    //小时
    private final List<List<String>> hours = new ArrayList<>();

    //分钟
    private final List<List<List<String>>> minutes = new ArrayList<>();

    /**
     * Set to the start calendar by setTimeRange and then moved forward one day per generated day,
     * so after setTimeRange it holds the last day of the range, not the start.
     */
    private Calendar calendar;


    private final Context context;

    public DidiTimePicker(Context context) {
        this.context = context;
    }

    /**
     * The indices come from the picker: i picks the day, i1 the hour within that day and i2 the
     * minute within that hour. Each level that has no data becomes an empty label.
     */
    private void onTimeSelected(int i, int i1, int i2, View view) {
        String day = "";
        if (days.size() > 0) {
            day = days.get(i);
        }
        String hour = "";
        if (hours.size() > 0 && hours.get(i).size() > 0) {
            hour = hours.get(i).get(i1);
        }
        String minute = "";
        if (hours.size() > 0 && minutes.get(i).size() > 0 && minutes.get(i).get(i1).size() > 0) {
            minute = minutes.get(i).get(i1).get(i2);
        }
        // Example: a day label of the form Y年M月D日 followed by "14点" and "30分" gives a string in
        // the shape of the parse pattern below, which comes out ending in 14:30.
        String chooseTime = day + hour + minute;
        if (hour.contains("月") && hour.length() > 1) {
            String s = hour.substring(0, hour.length() - 1);
            int month = Integer.parseInt(s);
            if (calendar.get(Calendar.MONTH) + 1 > month) {
                calendar.get(Calendar.YEAR);
            } else {
                calendar.get(Calendar.YEAR);
            }
        }
        // Labels carry no zero padding, since formatNumber is plain String.valueOf, while the
        // output pattern yyyy-MM-dd HH:mm prints fixed-width fields.
        String result= TimeUtils.formatCalendar(TimeUtils.parseToCalendar(chooseTime,"yyyy年MM月dd日HH点mm分"),"yyyy-MM-dd HH:mm");
        // With no listener set, the selection is dropped.
        if (listener != null) {
                listener.onTimeSelect(result, day, hour, minute);
        }
    }


    /**
     * Timestamps are epoch milliseconds read in the fixed GMT+8 zone. A start after the end
     * returns at once and leaves any earlier lists in place.
     */
    public void setTimeRange(long startTs, long endTs) {
        if (startTs > endTs) {
            return;
        }
        final Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        startCalendar.setTimeInMillis(startTs);
        calendar = startCalendar;

        final Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        endCalendar.setTimeInMillis(endTs);

        final int startDays = startCalendar.get(Calendar.DAY_OF_YEAR);
        final int endDays = endCalendar.get(Calendar.DAY_OF_YEAR);
        // Length of the start year, needed when the range crosses into the next year.
        final int totalDays = startCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        final long rollingDay;
        if (startCalendar.get(Calendar.YEAR) < endCalendar.get(Calendar.YEAR)) {
            // Example: starting on day 364 of a 365-day year and ending on day 2 gives 365 - 364 +
            // 2 = 3, so four day entries are built.
            rollingDay = totalDays - startDays + endDays;
        } else if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            rollingDay = endDays - startDays;
        } else {
            return;
        }
        // Cleared only after the range checks pass, so repeated calls replace the lists rather
        // than append to them.
        days.clear();
        hours.clear();
        minutes.clear();

        for (int i = 0; i < rollingDay + 1; i++) {
            // This is the same object as calendar, not a copy. The add below moves the shared
            // calendar forward one day on every pass after the first, which is how each day label
            // is produced.
            Calendar calendarDay = this.calendar;
            calendarDay.add(Calendar.DAY_OF_MONTH, i == 0 ? 0 : 1);
            String day = calendarDay.get(Calendar.YEAR) + "年" +
                    (calendarDay.get(Calendar.MONTH) + 1) + "月" +
                    calendarDay.get(Calendar.DAY_OF_MONTH) + "日";
            days.add(day);
            // First day: hours begin at the start hour, and minutes in that hour begin at the
            // start minute. Steps are one minute here, unlike the five-minute steps used for the
            // other days.
            if (i == 0) {
                List<List<String>> minute = new ArrayList<>();
                List<String> hour = new ArrayList<>();
                int maxHour = 24;
                // A same-day range stops the hour list at the end hour.
                if (rollingDay == 0) {
                    maxHour = endCalendar.get(Calendar.HOUR_OF_DAY) + 1;
                }
                int minuteMax = 0;
                for (int currentHour = calendarDay.get(Calendar.HOUR_OF_DAY); currentHour < maxHour; currentHour++) {
                    int minuteMin = 0;
                    List<String> minuteList = new ArrayList<>();
                    // Example for a same-day range from 10:50 to 11:10: hour 10 gets minutes 50 to
                    // 59 and hour 11 gets 0 to 10, because only the end hour is capped at the end
                    // minute plus one.
                    if (rollingDay == 0 && calendarDay.get(Calendar.HOUR_OF_DAY) == endCalendar.get(Calendar.HOUR_OF_DAY)) {
                        minuteMax = endCalendar.get(Calendar.MINUTE) + 1;
                    } else {
                        if (rollingDay == 0 && currentHour == endCalendar.get(Calendar.HOUR_OF_DAY)) {
                            minuteMax = endCalendar.get(Calendar.MINUTE) + 1;
                        } else {
                            minuteMax = 60;
                        }
                    }
                    if (calendarDay.get(Calendar.HOUR_OF_DAY) == currentHour) {
                        minuteMin = calendarDay.get(Calendar.MINUTE);
                    }
                    for (int m = minuteMin; m < minuteMax; m++) {
                        minuteList.add(formatNumber(m) + "分");
                    }
                    minute.add(minuteList);
                    hour.add(formatNumber(currentHour) + "点");
                }
                hours.add(hour);
                minutes.add(minute);
            } else if (i == rollingDay) {
                List<List<String>> minute = new ArrayList<>();
                List<String> hour = new ArrayList<>();
                int maxHour = endCalendar.get(Calendar.HOUR_OF_DAY) + 1;
                for (int currentHour = 0; currentHour < maxHour; currentHour++) {
                    List<String> minuteList = new ArrayList<>();
                    int minuteMax;
                    if (endCalendar.get(Calendar.HOUR_OF_DAY) == currentHour) {
                        minuteMax = endCalendar.get(Calendar.MINUTE) + 1;
                    } else {
                        minuteMax = 60;
                    }
                    for (int m = 0; m < minuteMax; m += 5) {
                        minuteList.add(formatNumber(m) + "分");
                    }
                    minute.add(minuteList);
                    hour.add(formatNumber(currentHour) + "点");
                }
                hours.add(hour);
                minutes.add(minute);
            } else {
                List<List<String>> minute = new ArrayList<>();
                List<String> hour = new ArrayList<>();
                for (int currentHour = 0; currentHour < 24; currentHour++) {
                    List<String> minuteList = new ArrayList<>();
                    for (int m = 0; m < 60; m += 5) {
                        minuteList.add(formatNumber(m) + "分");
                    }
                    minute.add(minuteList);
                    hour.add(formatNumber(currentHour) + "点");
                }
                hours.add(hour);
                minutes.add(minute);
            }
        }
    }


    /**
     * The picker is built before the check, but if setTimeRange has produced no data, a toast
     * appears and nothing is shown.
     */
    public void show() {
        OnOptionsSelectListener onItemSelected = (i, i1, i2, view) -> {
            onTimeSelected(i, i1, i2, view);
        };
        OptionsPickerView pvTime = new OptionsPickerBuilder(context, onItemSelected)
                .setTitleText("请选择用车时间")
                .setTitleSize(16)
                .setTitleColor(context.getResources().getColor(R.color.color_313333))
                .setCancelColor(context.getResources().getColor(R.color.color_2a5fd1))
                .setSubmitColor(context.getResources().getColor(R.color.color_2a5fd1))
                .setDividerColor(context.getResources().getColor(R.color.color_969799))
                .setTextColorCenter(context.getResources().getColor(R.color.color_323233))
                .setContentTextSize(16)
                .isRestoreItem(true)
                .build();
        if (days.size() == 0 || hours.size() == 0 || minutes.size() == 0) {
            ToastUtils2.show("时间获取错误");
            return;
        }
        // The three lists are passed as one linked set, so their nesting must match index for
        // index.
        pvTime.setPicker(days, hours, minutes);
        pvTime.show();
    }

    /**
     * Returns the number without padding, so 5 becomes "5", not "05".
     */
    private String formatNumber(int number) {
        return String.valueOf(number);
    }

    private TimeSelectListener listener;

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the reformatted time plus the raw day, hour and minute labels, any of which may be
     * empty.
     */
    public interface TimeSelectListener {
        void onTimeSelect(String chooseTime, String day, String hour, String minute);
    }

}
