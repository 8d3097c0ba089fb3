/*
 * Bottom dialog that picks a date and time, a date, a month or one of the last 52 weeks, and
 * reports it as a begin and end moment plus their strings. The constructor inflates the view, sets
 * the date and time columns to now and fills the week list. setDateMode chooses which columns
 * show. Confirm reads the columns, or the stored week range, and builds the range. Call
 * setDateMode before confirm can be pressed, since pickMode starts null and onClick switches on
 * it.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * 文件描述：时间选择Dialog
 */
public class RTSDateTimeDialog extends Dialog implements DatePicker.OnDateChangedListener, View.OnClickListener,
        NumberPicker.OnValueChangeListener, NumberPicker.OnScrollListener, NumberPicker.Formatter {

    /**
     * 提供多种日历模式
     */
    public enum PickMode {
        /**
         * ALL shows and reads the time column like DATE_TIME, but on confirm it falls to the
         * default branch and reports the whole month.
         */
        DATE_TIME, WEEK, DATE, MONTH,ALL
    }

    /**
     * 日期范围选择后回调
     */
    public interface OnDateRangeSetListener {
        /**
         * 回调日期和时间
         *
         * @param beginDate 起始时间
         * @param endDate 结束时间
         */
        void onDateRangeSet(DatePicker view, final Date beginDate, final Date endDate, String sBeginDate, String sEndDate);
    }

    private TimePicker timePicker;
    private DatePicker datePicker;
    private NumberPicker numberPicker;
    private LinearLayout pickerContainer;
    private TextView titleView;

    private PickMode pickMode;

    private OnDateRangeSetListener callback;

    /**
     * Entry of options for the chosen week, as "first,last" dates. It starts at this week and
     * changes only through the week wheel and state restore.
     */
    private String weekRange;

    /**
     * Shared DateUtils formatters: fullFormat parses the begin and end strings, and the other
     * three render the pick at minute, day or month precision.
     */
    private final SimpleDateFormat fullFormat = DateUtils.slashDateTimeSecondsFormat;
    private final SimpleDateFormat timeFormat = DateUtils.slashMinuteDateTimeFormat;
    private final SimpleDateFormat dateFormat = DateUtils.slashDateFormat;
    private final SimpleDateFormat monthFormat = DateUtils.slashYearMonthFormat;

    /**
     * Label text with a space on each side, placed between the two dates of a week wherever one is
     * shown.
     */
    private final String rangeSeparator;

    /**
     * Holds 52 entries; entry i holds the Monday and Sunday of the week i weeks back, joined by a
     * comma. Wheel value i maps to entry i.
     */
    private List<String> options = new ArrayList<>();

    public RTSDateTimeDialog(Context context) {
        super(context, R.style.bottom_menu);

        // Assigned before createView, because setting the week wheel's formatter there can already
        // call format().
        rangeSeparator = " " + context.getString(R.string.rts_label_to) + " ";
        setContentView(createView(context));
        Window window = getWindow();
        // Without a window the layout changes are skipped, and the dialog keeps its style's size
        // and position.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        //调整dialog的宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * The first (section 0) or last (section 1) day of the week index weeks before this one;
     * weeks start on Monday.
     */
    private Date computeDate(int section, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day, this moves to the Monday of the current week; on a Sunday
        // that is six days back, not the next day.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.add(Calendar.WEEK_OF_YEAR, -index);
        if (section == 1) {
            // Monday plus six days gives the Sunday. The time of day stays the current time, but
            // only the date is used later.
            calendar.add(Calendar.DAY_OF_MONTH, 6);
        }
        return calendar.getTime();
    }

    @SuppressWarnings("all")
    private View createView(Context context) {
        View view = View.inflate(context, R.layout.rts_view_timer_dialog, null);
        titleView = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        pickerContainer = view.findViewById(R.id.ll_date_time);
        datePicker = view.findViewById(R.id.datePicker);
        timePicker = view.findViewById(R.id.timePicker);
        numberPicker = view.findViewById(R.id.np_week);
        // Runs last because it uses every picker field assigned above.
        initPickers();
        return view;
    }

    /** Today in the date and time columns (24-hour), and the last 52 weeks in the week column, this week first. */
    private void initPickers() {
        setupColumn(datePicker);
        setupColumn(timePicker);
        Calendar now = Calendar.getInstance();
        datePicker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setIs24HourView(true);
        timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(now.get(Calendar.MINUTE));
        options.clear();
        // Entry 0 is this week and entry 51 is the week 51 weeks back; the wheel lists them in
        // that order.
        for (int i = 0; i < 52; i++) {
            options.add(DateUtils.formatDate(dateFormat, computeDate(0, i)) + "," + DateUtils.formatDate(dateFormat, computeDate(1, i)));
        }
        numberPicker.setFormatter(this);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(options.size() - 1);
        // No wrapping, so scrolling past the oldest week does not jump back to this week.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(this);
        numberPicker.setOnScrollListener(this);
        // Confirming without touching the wheel reports the current week.
        weekRange = options.get(0);
    }

    private void setColumnVisible(FrameLayout frameLayout, boolean b) {
        frameLayout.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /** A picker column takes its values from its wheels only, not from a soft keyboard. */
    private void setupColumn(FrameLayout frameLayout) {
        frameLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /** The picked value as text: the week's range, or the date (and time) in the mode's format. */
    private String formatSelection() {
        if (pickMode == PickMode.WEEK) {
            return weekRange.replace(",", rangeSeparator);
        }
        Date date = getSelectedDate();
        if (pickMode == PickMode.MONTH) {
            return DateUtils.formatDate(monthFormat, date);
        }
        if (pickMode == PickMode.DATE) {
            return DateUtils.formatDate(dateFormat, date);
        }
        return DateUtils.formatDate(timeFormat, date);
    }

    /** The date in the date column, at the time in the time column (date-time modes) or at midnight. */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so the result has no seconds or milliseconds. E.g. 5
        // March with 14:30 gives 14:30:00.000 in DATE_TIME and 00:00:00.000 in DATE.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (pickMode == PickMode.DATE_TIME || pickMode == PickMode.ALL) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar.getTime();
    }

    /**
     * 给滚动控件回调使用
     */
    @Override
    public String format(int value) {
        // Called by the wheel for each value 0..51 to draw it as the two dates joined by
        // rangeSeparator.
        return options.get(value).replace(",", rangeSeparator);
    }

    /**
     * @param mode 设置日历模式,可参考{@link PickMode}
     */
    public void setDateMode(PickMode mode) {
        pickMode = mode;
        boolean week = mode == PickMode.WEEK;
        // WEEK shows only the week wheel. Every other mode shows the container with the date
        // column, and the time column only for DATE_TIME and ALL, so MONTH still shows a day.
        pickerContainer.setVisibility(week ? View.GONE : View.VISIBLE);
        numberPicker.setVisibility(week ? View.VISIBLE : View.GONE);
        setColumnVisible(datePicker, !week);
        setColumnVisible(timePicker, mode == PickMode.DATE_TIME || mode == PickMode.ALL);
    }

    /**
     * 设置回调 {@link OnDateRangeSetListener}
     */
    public void setCallback(OnDateRangeSetListener listener) {
        callback = listener;
    }

    private int getDaysInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Length of the date's month, e.g. 29 for a date in February 2024 or 30 for one in April.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 设置日期
     */
    public void setTime(int year, int month, int dayOfMonth, int hour, int minute) {
        // month is 0-based, as in Calendar and DatePicker.
        datePicker.updateDate(year, month, dayOfMonth);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
    }

    /**
     * 设置日期
     *
     * @param date 日期
     */
    public void setDate(Date date) {
        // No date keeps the columns at today.
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The date is read from the column when confirmed.
    }

    @Override
    public void onValueChange(NumberPicker view, int oldValue, int newValue) {
        // newValue lies in 0..51 because the wheel's range was set to the option indices.
        weekRange = options.get(newValue);
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
        // The week is taken from the value change.
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Saves the column date as milliseconds, plus the week entry. In modes without the time
        // column the saved time is midnight, so a restore sets the time column to 00:00.
        state.putLong("selectedDate", getSelectedDate().getTime());
        state.putString("weekRange", weekRange);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a saved value, now is used; setDate puts it into the date and time columns.
        setDate(new Date(savedInstanceState.getLong("selectedDate", System.currentTimeMillis())));
        weekRange = savedInstanceState.getString("weekRange", weekRange);
    }

    @Override
    public void setTitle(int titleId) {
        // Writes into the layout's own title view rather than the window title.
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 点击确定事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click dismisses first; cancel, or a missing listener, then only tracks the click.
        dismiss();
        if (v.getId() == R.id.btn_cancel || callback == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Every range is built from the column date except WEEK, which uses weekRange.
        Date date = getSelectedDate();
        Date beginDate = new Date();
        Date endDate = new Date();
        DateUtils.formatDate(fullFormat, beginDate);
        DateUtils.formatDate(fullFormat, endDate);
        String beginDateStr = null;
        String endDateStr = null;
        switch (pickMode) {
            case DATE_TIME:
                // A one-minute range: the picked minute from second 00 to 59.
                beginDateStr = DateUtils.formatDate(timeFormat, date) + ":00";
                beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                endDateStr = DateUtils.formatDate(timeFormat, date) + ":59";
                endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                break;
            case WEEK:
                // weekRange is "first,last", so dates[0] is the Monday and dates[1] the Sunday.
                // The range runs from the Monday's start to the Sunday's last second.
                String[] dates = weekRange.split(",");
                beginDateStr = dates[0] + " 00:00:00";
                beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                endDateStr = dates[1] + " 23:59:59";
                endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                break;
            case DATE:

            case MONTH:
            default:
                switch (pickMode) {
                    case DATE:
                        // The whole picked day, 00:00:00 to 23:59:59.
                        beginDateStr = DateUtils.formatDate(dateFormat, date) + " 00:00:00";
                        beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                        endDateStr = DateUtils.formatDate(dateFormat, date) + " 23:59:59";
                        endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                        break;
                    case MONTH:

                    default:
                        // MONTH, ALL and any other mode run from day 01 to the month's last day;
                        // e.g. February 2024 gives an end string ending in "/29 23:59:59".
                        beginDateStr = DateUtils.formatDate(monthFormat, date) + "/01 00:00:00";
                        beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                        endDateStr = DateUtils.formatDate(monthFormat, date) + "/" + getDaysInMonth(date) + " 23:59:59";
                        endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                        break;
                }
                break;
        }

        // The DatePicker is passed as the view even in WEEK mode, where it is hidden.
        callback.onDateRangeSet(datePicker, beginDate, endDate, beginDateStr, endDateStr);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
