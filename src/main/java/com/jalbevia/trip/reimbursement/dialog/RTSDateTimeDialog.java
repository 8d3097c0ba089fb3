package com.jalbevia.trip.reimbursement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

    private String weekRange;

    /**
     * These refer to the DateUtils instances themselves, not copies. Changing a pattern or time
     * zone on one of them affects every other user of that format.
     */
    private final SimpleDateFormat fullFormat = DateUtils.slashDateTimeSecondsFormat;
    private final SimpleDateFormat timeFormat = DateUtils.slashMinuteDateTimeFormat;
    private final SimpleDateFormat dateFormat = DateUtils.slashDateFormat;
    private final SimpleDateFormat monthFormat = DateUtils.slashYearMonthFormat;

    private final String rangeSeparator;

    private List<String> options = new ArrayList<>();

    public RTSDateTimeDialog(Context context) {
        super(context, R.style.bottom_menu);

        // The localized "to" label is padded with a space on each side, for use between the two
        // ends of a range.
        rangeSeparator = " " + context.getString(R.string.rts_label_to) + " ";
        setContentView(createView(context));
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Applied after setContentView: full screen width, anchored to the bottom. Skipped when
        // there is no window.
        WindowManager.LayoutParams attributes = window.getAttributes();
        //调整dialog的宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private native Date computeDate(int section, int index);

    @SuppressWarnings("all")
    private native View createView(Context context);

    private native void initPickers();

    private native void setColumnVisible(FrameLayout frameLayout, boolean b);

    private native void setupColumn(FrameLayout frameLayout);

    private native String formatSelection();

    public native Date getSelectedDate();

    /**
     * 给滚动控件回调使用
     */
    @Override
    public native String format(int value);

    /**
     * @param mode 设置日历模式,可参考{@link PickMode}
     */
    public native void setDateMode(PickMode mode);

    /**
     * 设置回调 {@link OnDateRangeSetListener}
     */
    public native void setCallback(OnDateRangeSetListener listener);

    private native int getDaysInMonth(Date date);

    /**
     * 设置日期
     */
    public native void setTime(int year, int month, int dayOfMonth, int hour, int minute);

    /**
     * 设置日期
     *
     * @param date 日期
     */
    public native void setDate(Date date);

    @Override
    public native void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);

    @Override
    public native void onValueChange(NumberPicker view, int oldValue, int newValue);

    @Override
    public native void onScrollStateChange(NumberPicker view, int scrollState);

    @Override
    public native Bundle onSaveInstanceState();

    @Override
    public native void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    public native void setTitle(int titleId);

    @Override
    public native void setTitle(CharSequence title);

    /**
     * 点击确定事件
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click dismisses first. Cancel, or a missing callback, only records the click and
        // returns.
        dismiss();
        if (v.getId() == R.id.btn_cancel || callback == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Date date = getSelectedDate();
        // Both start as the current time, but every pick mode below assigns both of them again.
        Date beginDate = new Date();
        Date endDate = new Date();
        DateUtils.formatDate(fullFormat, beginDate);
        DateUtils.formatDate(fullFormat, endDate);
        String beginDateStr = null;
        String endDateStr = null;
        // pickMode must be set through setDateMode before confirming. Switching on a null enum
        // throws NullPointerException.
        switch (pickMode) {
            case DATE_TIME:
                // The minute-precision text gets ":00" and ":59" appended, so 12:30 becomes the
                // range 12:30:00 to 12:30:59.
                beginDateStr = DateUtils.formatDate(timeFormat, date) + ":00";
                beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                endDateStr = DateUtils.formatDate(timeFormat, date) + ":59";
                endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                break;
            case WEEK:
                // weekRange must hold at least two comma-separated dates. The first day starts at
                // 00:00:00 and the second ends at 23:59:59. A null value, or one without a comma,
                // throws.
                String[] dates = weekRange.split(",");
                beginDateStr = dates[0] + " 00:00:00";
                beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                endDateStr = dates[1] + " 23:59:59";
                endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                break;
            // DATE falls through into the shared block, and the inner switch then separates it
            // from MONTH. ALL also takes the month branch.
            case DATE:

            case MONTH:
            default:
                switch (pickMode) {
                    case DATE:
                        beginDateStr = DateUtils.formatDate(dateFormat, date) + " 00:00:00";
                        beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                        endDateStr = DateUtils.formatDate(dateFormat, date) + " 23:59:59";
                        endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                        break;
                    case MONTH:

                    default:
                        // The month runs from day 01 to the last day reported by getDaysInMonth: a
                        // 30-day month ends at "/30 23:59:59".
                        beginDateStr = DateUtils.formatDate(monthFormat, date) + "/01 00:00:00";
                        beginDate = DateUtils.parseDateOrNow(fullFormat, beginDateStr);
                        endDateStr = DateUtils.formatDate(monthFormat, date) + "/" + getDaysInMonth(date) + " 23:59:59";
                        endDate = DateUtils.parseDateOrNow(fullFormat, endDateStr);
                        break;
                }
                break;
        }

        // The listener receives both the parsed dates and the strings they were parsed from.
        // datePicker is passed as the view.
        callback.onDateRangeSet(datePicker, beginDate, endDate, beginDateStr, endDateStr);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
