/*
 * Lets the user pick a pay date for a Template row and writes it into the row's FromBody as text.
 * action remembers the row and shows a VerticalTimeSelectorView in a popup. The popup's callback
 * goes through invokePayDate to buildPayDate, which chooses the row's date format and calls
 * writePayDate. onDateSelected, from RTSDateMonthDialog, takes the same path with a single date
 * and reads the template set by action.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;
import android.text.TextUtils;

import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.jalbevia.trip.lnvoiceclip.dialog.data.RTSDateMonthDialog;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.lxj.xpopup.XPopup;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.calendar.picker.CalendarDate;
import app.picker.DateType;
import app.util.DateUtils;

public class ChoosePayDateAction extends BaseAction<Template> implements RTSDateMonthDialog.DateSelectListener {

    private Template template;

    /**
     * 填入付款日期
     */
    private Unit buildPayDate(FromBody body, Date startDate, Date endDate) {
        // The format comes from the row. A null or empty format falls back to yyyy/MM/dd, so a
        // date in March 2024 is written as "2024/03/05".
        String dateFormat = template.getDateformat();
        if (TextUtils.isEmpty(dateFormat))
            dateFormat = "yyyy/MM/dd";
        SimpleDateFormat sdf = DateUtils.createFormat(dateFormat);
        // Only startDate is written; endDate is not read here.
        writePayDate(body, startDate, sdf);
        return null;
    }

    /**
     * Static entry that forwards to buildPayDate; the date callback in action goes through it.
     */
    public static Unit invokePayDate(ChoosePayDateAction action, FromBody body, Date arg1, Date arg2) {
        return action.buildPayDate(body, arg1, arg2);
    }

    /** Opens the calendar for the pay date of the row in msg.obj, titled with the row's placeholder. */
    @Override
    public void action(Message msg) {
        // Stored so that buildPayDate and onDateSelected can read the row later. Both dereference
        // template, so action must run first.
        template = (Template) msg.obj;
        FromBody body = template.getFromBody();
        VerticalTimeSelectorView calendar = new VerticalTimeSelectorView(getContext());
        calendar.setMode(DateType.DATE);
        calendar.setTitle(template.getPlaceholder());
        // Captures this row's body when the popup opens, so the chosen date goes to that row.
        calendar.setOnDateSelectCallback((start, end) -> invokePayDate(this, body, start, end));
        new XPopup.Builder(getContext()).asCustom(calendar).show();
    }

    /** Writes the date into the row in the row's format; no date leaves the row as it was. */
    public void writePayDate(FromBody body, Date date, SimpleDateFormat sdf) {
        if (body == null || date == null) {
            return;
        }
        // The same formatted text goes into both value and valueData. The adapter is then
        // refreshed so the row shows it.
        String value = sdf.format(date);
        body.setValue(value);
        body.setValueData(value);
        notifyDataSetChanged();
    }

    @Override
    public void onDateSelected(CalendarDate date) {
        // Parses the calendar date's string in the slash format, then passes it as both start and
        // end.
        Date picked = DateUtils.parseDateOrNow(DateUtils.slashDateFormat, date.toString());
        buildPayDate(template.getFromBody(), picked, picked);
    }
}
