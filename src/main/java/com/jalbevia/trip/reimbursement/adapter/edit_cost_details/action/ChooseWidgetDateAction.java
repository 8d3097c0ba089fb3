package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import app.util.DateUtils;
import app.util.LogUtils2;

import android.os.Message;
import android.widget.DatePicker;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.RTSDateTimeDialog;

import kotlin.Unit;

import java.util.Date;

/**
 * Gets picked ranges back from RTSDateTimeDialog by acting as its OnDateRangeSetListener.
 */
public class ChooseWidgetDateAction extends BaseAction<Template> implements RTSDateTimeDialog.OnDateRangeSetListener {

    @Override
    public native void action(Message message);


    @Override
    public native void onDateRangeSet(DatePicker view, Date fromDate, Date toDate, String fromDateText, String toDateText);

    private Template template;
    /**
     * Only startDate is applied and endDate is ignored. The start date is logged before the
     * update, and the method always returns null.
     */
    private Unit onDatePicked(Date startDate, Date endDate) {
        LogUtils2.logError(DateUtils.dateFormat.format(startDate) + "--------");
        updateDate(startDate);
        return null;
    }

    public native void updateDate(Date date);
}
