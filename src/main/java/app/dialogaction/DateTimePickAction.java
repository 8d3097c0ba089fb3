/*
 * Shows an RTSDateTimeDialog in date-and-time mode, preset with the field's current value. On
 * confirmation it stores the chosen time in the form body, using the template's date pattern or
 * the default that DateUtils.getFormatOrDefault supplies.
 */
package app.dialogaction;

import android.os.Message;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.RTSDateTimeDialog;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimePickAction extends BaseAction<Template> implements RTSDateTimeDialog.OnDateRangeSetListener {

    private Template template;

    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        FromBody fromBody = template.getFromBody();
        // Without a form body no dialog is shown, since the result would have nowhere to go.
        if (fromBody == null) {
            return;
        }
        String dateFormat = template.getDateformat();
        SimpleDateFormat format = DateUtils.getFormatOrDefault(dateFormat);
        String value = fromBody.getValue();
        Date date = null;
        // An empty value leaves date null for setDate.
        if(!TextUtils.isEmpty(value)) {
            date = DateUtils.parseDate(format, value);
        }

        RTSDateTimeDialog dateTimeDialog = new RTSDateTimeDialog(getContext());
        dateTimeDialog.setDateMode(RTSDateTimeDialog.PickMode.DATE_TIME);
        dateTimeDialog.setTitle(template.getPlaceholder());
        dateTimeDialog.setDate(date);
        dateTimeDialog.setCallback(this);
        dateTimeDialog.show();
    }

    @Override
    public void onDateRangeSet(DatePicker v, Date startTime, Date endTime, String selectTime, String timeObject) {
        FromBody fromBody = template.getFromBody();
        if(fromBody != null) {
            String dateFormat = template.getDateformat();
            SimpleDateFormat format = DateUtils.getFormatOrDefault(dateFormat);

            // Only selectTime is used; it is parsed and reformatted with the same pattern, so
            // value and valueData both hold text in the template's format.
            Date date = DateUtils.parseDate(format, selectTime);

            String val = format.format(date);
            fromBody.setValue(val);
            fromBody.setValueData(val);

            notifyDataSetChanged();
        }

    }
}
