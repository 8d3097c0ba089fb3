/*
 * Lets the user pick one date for a Template row and writes it back in the row's format. action
 * stores the row and opens an RTSDateTimeDialog in DATE mode with this as the callback.
 * onDateRangeSet passes the start date through onDatePicked to updateDate, which formats it and
 * refreshes the adapter. The template field links these calls, so action must run before the
 * callback, and a row without a FromBody is skipped at both ends.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import app.util.DateUtils;
import app.util.LogUtils2;

import android.os.Message;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.RTSDateTimeDialog;

import kotlin.Unit;

import java.util.Date;

public class ChooseWidgetDateAction extends BaseAction<Template> implements RTSDateTimeDialog.OnDateRangeSetListener {

    /**
     * Opens the date picker for the row in message.obj, at the row's date (today when it has
     * none), titled with the row's placeholder.
     */
    @Override
    public void action(Message message) {
        // The row is stored before the null check, so the callback reads whichever row was opened
        // last.
        template = (Template) message.obj;
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        RTSDateTimeDialog dialog = new RTSDateTimeDialog(getContext());
        dialog.setDateMode(RTSDateTimeDialog.PickMode.DATE);
        dialog.setTitle(template.getPlaceholder());
        // An empty value leaves the dialog at its own starting date. A stored value is parsed with
        // the row's format or the default one, so it must be in the form updateDate wrote.
        if (!TextUtils.isEmpty(fromBody.getValue())) {
            dialog.setDate(DateUtils.parseDate(DateUtils.getFormatOrDefault(template.getDateformat()), fromBody.getValue()));
        }
        dialog.setCallback(this);
        dialog.show();
    }


    @Override
    public void onDateRangeSet(DatePicker view, Date fromDate, Date toDate, String fromDateText, String toDateText) {
        // Only fromDate is used; toDate and both text forms are ignored.
        onDatePicked(fromDate, toDate);
    }

    private Template template;
    /**
     * Logs the picked date in the shared dateFormat, then writes it. The null return fills the
     * Unit type.
     */
    private Unit onDatePicked(Date startDate, Date endDate) {
        LogUtils2.logError(DateUtils.dateFormat.format(startDate) + "--------");
        updateDate(startDate);
        return null;
    }

    /** Writes the date into the row in the row's date format, as shown and as sent. */
    public void updateDate(Date date) {
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        String value = DateUtils.getFormatOrDefault(template.getDateformat()).format(date);
        fromBody.setValue(value);
        fromBody.setValueData(value);
        notifyDataSetChanged();
    }
}
