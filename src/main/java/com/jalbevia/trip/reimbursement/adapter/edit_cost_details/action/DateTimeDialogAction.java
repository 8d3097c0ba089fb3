package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;
import android.widget.DatePicker;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.RTSDateTimeDialog;

import java.util.Date;

/**
 * Date-time picker action. Picked ranges come back through onDateRangeSet because this class is
 * RTSDateTimeDialog's range listener.
 */
public class DateTimeDialogAction extends BaseAction<Template> implements RTSDateTimeDialog.OnDateRangeSetListener {


    @Override
    public native void action(Message message);

    @Override
    public native void onDateRangeSet(DatePicker view, Date fromDate, Date toDate, String fromDateText, String toDateText);

    private Template template;
}
