package com.android.sgcc.flightlib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.BasePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;

import builder.PickerBuilder;
import config.PickerConfig;
import app.util.DateUtils;

/**
 * 日期选择器
 */
public class DatePickerDialog extends BasePickerView implements View.OnClickListener {
    private PickerConfig pickerConfig;

    /**
     * The builder is stored before initView runs, so view setup can read it.
     */
    public DatePickerDialog(PickerOptions builder) {
        super(builder.context);
        this.mPickerOptions = builder;
        initView(builder.context);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        dismiss();
        // Only the String tags "cancel" and "submit" trigger extra work. Other or missing tags go
        // straight to tracking.
        if (v.getTag() instanceof String) {
            String tag = (String) v.getTag();
            switch (tag) {
                case "cancel":
                    dismiss();
                    break;
                case "submit":
                    onSubmit();
                    break;
            }
        }
        // Every click is tracked, whatever its tag.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This static bridge lets PickerCallbackAdapter reach the private emitSelectedDate.
     */
    public static void submitDate(DatePickerDialog dialog) {
        dialog.emitSelectedDate();
    }

    private void emitSelectedDate() {
        // The selected time text must follow DateUtils.dateTimeFormat for the parse to give the
        // chosen date.
        Date date = DateUtils.parseDateOrNow(DateUtils.dateTimeFormat, pickerConfig.getSelectedTime());
        mPickerOptions.timeSelectListener.onTimeSelect(date, null);
    }

    private void initPicker() {
    }

    private void initView(Context context) {
    }

    private void initButtons(LinearLayout topBar) {
    }

    @Override
    public boolean isDialog() {
        return false;
    }

    private void onSubmit() {
    }

    private void initTimePicker() {
    }

    private void initDatePicker() {
    }
}
