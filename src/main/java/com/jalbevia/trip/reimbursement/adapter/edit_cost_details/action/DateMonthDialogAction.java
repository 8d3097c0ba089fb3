/*
 * Writes a picked date into a Template row's FromBody. onMonthPicked logs the start date and
 * builds a format from the row's dateformat. It then hands both to setDateValue, which stores the
 * same text as value and valueData and refreshes the list. The end date is not used.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import app.util.DateUtils;
import app.util.LogUtils2;

import android.os.Message;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateMonthDialogAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);


    private Template template;
    /**
     * Reads the template field, so that field must be set before the pick comes back.
     */
    private Unit onMonthPicked(FromBody fromBody, Date startDate, Date endDate) {
        LogUtils2.logError(DateUtils.dateFormat.format(startDate) + "--------");

        setDateValue(fromBody, startDate,
                DateUtils.createFormat(template.getDateformat()));
        return null;
    }

    /**
     * Formats twice with the same format, so value and valueData always get equal strings.
     */
    public void setDateValue(FromBody fromBody, Date date, SimpleDateFormat simpleDateFormat) {
        fromBody.setValue(simpleDateFormat.format(date));
        fromBody.setValueData(simpleDateFormat.format(date));
        notifyDataSetChanged();
    }
}
