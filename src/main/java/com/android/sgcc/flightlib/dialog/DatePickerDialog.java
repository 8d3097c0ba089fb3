/*
 * Builds a wheel date picker, optionally with hour and minute, on top of the picker library's base
 * view. Construction sets the options, builds a button bar and a row of numeric wheels, and
 * positions the wheels on the options' date or now. The day wheel is rebuilt whenever year or
 * month changes, so it shows only that month's days. On confirm, onSubmit reads the wheels into
 * formatted text in a PickerConfig and fires PickerCallbackAdapter, which calls emitSelectedDate
 * to parse the text and pass a Date to the time select listener; that listener must be set
 * beforehand.
 */
package com.android.sgcc.flightlib.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;

import callback.PickerCallback;
import config.PickerConfig;
import app.util.DateUtils;

/**
 * 日期选择器
 */
public class DatePickerDialog extends BasePickerView implements View.OnClickListener {
    /**
     * Holds the selected time as text from onSubmit until emitSelectedDate reads it; created in
     * initPicker.
     */
    private PickerConfig pickerConfig;
    /**
     * Confirming through this adapter calls back into this dialog's emitSelectedDate.
     */
    private final PickerCallback confirmCallback = new PickerCallbackAdapter(this);
    private OnDismissListener dismissListener;
    private TextView cancelView;
    private TextView sureView;
    private LinearLayout wheelRow;
    /** 年、月、日，以及要选时间时的时、分 */
    private final WheelView[] wheels = new WheelView[5];
    /**
     * Year wheel index i shows startYear + i; it stays 1900 unless the options carry a start date.
     */
    private int startYear = 1900;

    /**
     * dateOnly: only year, month and day; otherwise hour and minute too.
     */
    public DatePickerDialog(Context context, boolean dateOnly) {
        this(dateOptions(context, dateOnly));
    }

    private static PickerOptions dateOptions(Context context, boolean dateOnly) {
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = context;
        // Slots are year, month, day, hour, minute and second. Only slot 3 is checked later, and
        // it adds both the hour and minute wheels, so seconds are never shown.
        options.type = new boolean[]{true, true, true, !dateOnly, !dateOnly, false};
        return options;
    }

    /**
     * Keeps the caller's options object, so later setters write into it; its type array needs at
     * least four entries because initPicker reads type[3].
     */
    public DatePickerDialog(PickerOptions builder) {
        super(builder.context);
        this.mPickerOptions = builder;
        // Views are built in the constructor, so the buttons and wheels exist before any setter
        // such as setCancelText runs.
        initView(builder.context);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every click dismisses first, then the tag decides. cancel calls onCancel, and submit
        // computes and delivers the date, then calls onSure. A view without a String tag only
        // dismisses.
        dismiss();
        if (v.getTag() instanceof String) {
            String tag = (String) v.getTag();
            switch (tag) {
                case "cancel":
                    dismiss();
                    if (dismissListener != null) {
                        dismissListener.onCancel(v);
                    }
                    break;
                case "submit":
                    onSubmit();
                    if (dismissListener != null) {
                        dismissListener.onSure(v);
                    }
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static hook PickerCallbackAdapter uses to reach the private emitSelectedDate.
     */
    public static void submitDate(DatePickerDialog dialog) {
        dialog.emitSelectedDate();
    }

    private void emitSelectedDate() {
        // Parses with the same format onSubmit wrote with, so the stored text turns back into a
        // Date; the view argument is passed as null.
        Date date = DateUtils.parseDateOrNow(DateUtils.dateTimeFormat, pickerConfig.getSelectedTime());
        mPickerOptions.timeSelectListener.onTimeSelect(date, null);
    }

    private void initPicker() {
        pickerConfig = new PickerConfig();
        // Date wheels come first and time wheels after, so wheels keeps the order year, month,
        // day, hour, minute, matching the row's left-to-right layout.
        initDatePicker();
        if (mPickerOptions.type[3]) {
            initTimePicker();
        }
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        wheels[0].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        // The month wheel starts at 1, so its index equals Calendar.MONTH, which counts from 0;
        // the day index is the day of month minus 1.
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        // updateDays runs before the day is set, so the day wheel already has this month's length
        // when the index is placed.
        updateDays();
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        // wheels[3] is null when only dates are picked; onSubmit uses the same null check to skip
        // hour and minute.
        if (wheels[3] != null) {
            wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
            wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        }
    }

    /** The picker's panel: the button bar above the wheels. */
    private void initView(Context context) {
        // Runs before contentContainer is used right below.
        initViews();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(topBar);
        initButtons(topBar);
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(wheelRow);
        // Runs last because addWheel needs wheelRow to exist.
        initPicker();
    }

    /** Cancel on the left, confirm on the right; the view's tag says which. */
    private void initButtons(LinearLayout topBar) {
        cancelView = new TextView(topBar.getContext());
        cancelView.setText(mPickerOptions.cancelText != null ? mPickerOptions.cancelText : "取消");
        cancelView.setTag("cancel");
        cancelView.setOnClickListener(this);
        sureView = new TextView(topBar.getContext());
        sureView.setText(mPickerOptions.submitText != null ? mPickerOptions.submitText : "确定");
        sureView.setTag("submit");
        sureView.setOnClickListener(this);
        topBar.addView(cancelView);
        // A zero-width spacer with weight 1 takes the leftover width, pushing confirm to the right
        // edge.
        topBar.addView(new View(topBar.getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(sureView);
    }

    /**
     * Updates both the options and the button already built, so it works after construction.
     */
    public DatePickerDialog setCancelText(String text) {
        mPickerOptions.cancelText = text;
        cancelView.setText(text);
        return this;
    }

    public DatePickerDialog setSureText(String text) {
        mPickerOptions.submitText = text;
        sureView.setText(text);
        return this;
    }

    public DatePickerDialog setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /** Gets the chosen date when the picker is confirmed. */
    public void setDateSelectListener(OnTimeSelectListener listener) {
        mPickerOptions.timeSelectListener = listener;
    }

    /** Which button closed the picker. */
    public interface OnDismissListener {
        void onSure(View view);

        void onThird(View view);

        void onCancel(View view);
    }

    @Override
    public boolean isDialog() {
        return false;
    }

    /** The wheels' date becomes the selected time, which the confirm then hands on. */
    private void onSubmit() {
        Calendar c = Calendar.getInstance();
        // clear() leaves unset fields at zero, so a date-only pick yields midnight and a time pick
        // carries no seconds. For example, indexes 3, 1, 27 give year startYear + 3, the second
        // month and day 28.
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1);
        if (wheels[3] != null) {
            c.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
            c.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        }
        pickerConfig.setSelectedTime(DateUtils.formatDate(DateUtils.dateTimeFormat, c.getTime()));
        // The formatted text, not the Calendar, is what reaches the listener, through the callback
        // adapter and emitSelectedDate.
        confirmCallback.onConfirm();
    }

    private void initTimePicker() {
        wheels[3] = addWheel(0, 23, "时");
        wheels[4] = addWheel(0, 59, "分");
    }

    /** Year, month and day; the days follow the year and month shown. */
    private void initDatePicker() {
        if (mPickerOptions.startDate != null) {
            startYear = mPickerOptions.startDate.get(Calendar.YEAR);
        }
        // Without an end date the year wheel runs to 2100, and without a start date it begins at
        // startYear's default.
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        wheels[0] = addWheel(startYear, endYear, "年");
        wheels[1] = addWheel(1, 12, "月");
        wheels[2] = addWheel(1, 31, "日");
        // Changing year or month rebuilds the day wheel. For example, day 31 in a 31-day month
        // becomes day 30 after moving to a 30-day month.
        wheels[0].setOnItemSelectedListener(index -> updateDays());
        wheels[1].setOnItemSelectedListener(index -> updateDays());
    }

    private WheelView addWheel(int min, int max, String label) {
        WheelView wheel = new WheelView(wheelRow.getContext());
        // The numeric adapter spans min to max inclusive, so index i shows min + i.
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setLabel(label);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // The first day of the shown year and month, passing the month wheel index because
        // Calendar months start at 0.
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the current day index into the new month, so index 30 (day 31) becomes index 29
        // when the month has 30 days; the index is saved before the adapter is replaced and set
        // after.
        int day = Math.min(wheels[2].getCurrentItem(), days - 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, days));
        wheels[2].setCurrentItem(day);
    }
}
