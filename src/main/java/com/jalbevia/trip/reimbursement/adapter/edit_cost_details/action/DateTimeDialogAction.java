/*
 * Edits a date-and-time Template row through an RTSDateTimeDialog. action keeps the row in the
 * template field and shows the dialog in DATE_TIME mode with this as the callback. onDateRangeSet
 * formats the picked start time with the row's format, or the default one, into both value and
 * valueData, then refreshes the adapter. The field carries the row between the two calls, so a
 * later action replaces it before an earlier dialog answers.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.RTSDateTimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DateUtils;

public class DateTimeDialogAction extends BaseAction<Template> implements RTSDateTimeDialog.OnDateRangeSetListener {


    /** Opens the date-and-time picker for the row in message.obj, at the row's time (now when it has none). */
    @Override
    public void action(Message message) {
        template = (Template) message.obj;
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        // One format parses the stored text here and formats the pick later, so the value keeps
        // the same form across edits.
        SimpleDateFormat format = DateUtils.getFormatOrDefault(template.getDateformat());
        RTSDateTimeDialog dialog = new RTSDateTimeDialog(getContext());
        dialog.setDateMode(RTSDateTimeDialog.PickMode.DATE_TIME);
        dialog.setTitle(template.getPlaceholder());
        if (!TextUtils.isEmpty(fromBody.getValue())) {
            dialog.setDate(DateUtils.parseDate(format, fromBody.getValue()));
        }
        dialog.setCallback(this);
        dialog.show();
    }

    /** Writes the picked minute into the row in the row's date format. */
    @Override
    public void onDateRangeSet(DatePicker view, Date fromDate, Date toDate, String fromDateText, String toDateText) {
        // Reads the FromBody again from the stored row; a row without one is left untouched and
        // nothing is refreshed.
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        // toDate and the text arguments are not read; only fromDate is written.
        String value = DateUtils.getFormatOrDefault(template.getDateformat()).format(fromDate);
        fromBody.setValue(value);
        fromBody.setValueData(value);
        notifyDataSetChanged();
    }

    private Template template;
}
