/*
 * Lets the user pick a date from a VerticalTimeSelectorView shown in an XPopup and writes the
 * formatted choice into the template's form body. action sets up the view with a title, the
 * previous choice from valueData and a benchmark date 60 months back, and routes its callback to
 * onDateRangeSelected. onDateSelected handles the dialog-interface path. Both paths pass the date
 * to applyDate, which applies the per-component date rule, formats the date and refreshes the
 * list.
 */
package app.dialogaction;

import android.os.Message;
import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.dialog.data.RTSDateMonthDialog;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import app.calendar.picker.CalendarDate;
import kotlin.Unit;
import app.picker.DateType;
import toast.ToastUtils2;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateMonthPickAction extends BaseAction<Template> implements RTSDateMonthDialog.DateSelectListener {
    private Template template;

    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        
        VerticalTimeSelectorView calendarMonthView = new VerticalTimeSelectorView(getContext());
        calendarMonthView.setMode(DateType.DATE);
        // The benchmark month is set 60 months back below, so 61 months counted from it end at the
        // current month.
        calendarMonthView.setCalendarCountMonth(61);
        calendarMonthView.setCanChoiceBeforeToday(true);
        //基准日期：当前日期往前60个月
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -6*10);
        calendarMonthView.setTitle(template.getPlaceholder());

        FromBody fromBody = template.getFromBody();
        String lastChoiceBeforeToday = fromBody.getValueData();
        Date lastChoiceDate=null;
        // Empty valueData leaves lastChoiceDate null, so the view gets no previous choice.
        if (!TextUtils.isEmpty(lastChoiceBeforeToday)) {
            lastChoiceDate = DateUtils.parseDateOrNow(DateUtils.chineseDateFormat, lastChoiceBeforeToday);
        }
        calendarMonthView.setLastChoiceDate(lastChoiceDate);
        calendarMonthView.setBenchmarkDate(calendar.getTime());

        calendarMonthView.setOnDateSelectCallback((s, e)-> onDateRangeSelected(s, e));

        new XPopup.Builder(getContext()).asCustom(calendarMonthView).show();
    }

    @Override
    public void onDateSelected(CalendarDate date1){
        FromBody fromBody = template.getFromBody();
        if (fromBody != null) {
            SimpleDateFormat format = DateUtils.createFormat(template.getDateformat());
            // The CalendarDate's string form is parsed with the slash pattern, not the template's
            // pattern. A null result leaves the field unchanged.
            Date date = DateUtils.parseDateOrNow(DateUtils.slashDateFormat, date1.toString());
            if (date == null) {
                return;
            }
            applyDate(fromBody, date, format);
        }
    }

    /**
     * Only the start date s is used and e is ignored. It returns null because the Kotlin callback
     * type expects a Unit result.
     */
    private Unit onDateRangeSelected(Date s, Date e) {
        FromBody fromBody = template.getFromBody();
        if (fromBody != null) {
            SimpleDateFormat format = DateUtils.createFormat(template.getDateformat());
            Date date = s;
            if (date == null) {
                return null;
            }
            applyDate(fromBody, date, format);
        }
        return null;
    }


    public void applyDate(FromBody fromBody,Date date,SimpleDateFormat format) {
        Date nowDate = new Date();
        // Components 110008, 110086 and 110087 reject dates later than now. Every other component
        // rejects dates before this moment minus one day.
        if (fromBody.getComponentId() == 110008 || fromBody.getComponentId() == 110086 || fromBody.getComponentId() == 110087) {
            if (date.after(nowDate)) {
                ToastUtils2.show("不能选当前日期之后的日期");
                return;
            }
            String val = format.format(date);
            fromBody.setValue(val);
            fromBody.setValueData(val);
        } else {
            // 86400000 ms is one day. With now at 10:00, the threshold is 10:00 yesterday, so
            // today at 00:00 passes and yesterday at 00:00 is rejected.
            nowDate.setTime(nowDate.getTime() - 86400000L);
            if (date.before(nowDate)) {
                ToastUtils2.show("不能选当前日期之前的日期");
                return;
            }
            String val = format.format(date);
            fromBody.setValue(val);
            fromBody.setValueData(val);
        }
        // This is reached only for accepted dates; a rejected date returns earlier with a toast
        // and leaves the form body and list untouched.
        notifyDataSetChanged();
    }
}
