package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.date.RTSDateMonthDialog;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DateUtils;

import app.calendar.legacy.CalendarDateAlt;

public class ChoosePayDateAction extends BaseAction<Template> implements RTSDateMonthDialog.OnDateSelectedListener {

    private Template template;

    /**
     * 填入付款日期
     */
    private Unit buildPayDate(FromBody body, Date startDate, Date endDate) {
        // The template field must be set before this runs, or this line throws.
        String dateFormat = template.getDateformat();
        // A null or empty format falls back to "yyyy/MM/dd", which gives a four-digit year and a
        // two-digit month and day.
        if (TextUtils.isEmpty(dateFormat))
            dateFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = DateUtils.createFormat(dateFormat);
        // Only startDate is written, and endDate plays no part. The method always returns null.
        i(body, startDate, sdf);
        return null;
    }

    /**
     * Static entry point that forwards to the private buildPayDate.
     */
    public static Unit invokePayDate(ChoosePayDateAction action, FromBody body, Date arg1, Date arg2) {
        return action.buildPayDate(body, arg1, arg2);
    }

    @Override
    public native void action(Message msg);

    public native void i(FromBody body, Date date, SimpleDateFormat sdf);

    @Override
    public native void onDateSelected(CalendarDateAlt date);
}
