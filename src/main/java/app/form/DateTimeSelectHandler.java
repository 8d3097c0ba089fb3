/*
 * Shows a date-and-time popup for a form field and writes the combined instant back into it.
 * action resolves the template's format, seeds the day and time with the field's current value
 * when that parses, and registers a callback. The callback merges the picked day and time through
 * the view and passes the result to applyDate. The template is kept in a field, so applyDate
 * writes to the field opened by the most recent action.
 */
package app.form;

import android.os.Message;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ext.DateExtKt;

import app.util.DateUtils;

import app.picker.DateType;

import app.recycler.BasePresenter;

/**
 * 功能：日期 时间 选择
 */

public class DateTimeSelectHandler extends BasePresenter<Template> {


    private Template template;

    /**
     * Both parts are needed: when the day or the time is missing, or the view cannot combine them,
     * nothing is written.
     */
    private Unit onDateRangeSelected(VerticalTimeSelectorView view, Date startDate, Date startTime) {
        if (startDate != null && startTime != null) {
            Date resultDate = view.parseDateTime(startDate, startTime);

            if (resultDate != null) {
                applyDate(resultDate);
            }
        }
        return null;
    }
    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        // The same format resolves the preselected value here and the written value in applyDate,
        // so a stored value reads back the same way.
        SimpleDateFormat format = DateUtils.getFormatOrDefault(template.getDateformat());
        Date lastChoiceDate = null;
        if (!TextUtils.isEmpty(fromBody.getValue())) {
            lastChoiceDate = DateUtils.parseDate(format, fromBody.getValue());
        }
        final VerticalTimeSelectorView timeSelectorView = new VerticalTimeSelectorView(getContext());
        timeSelectorView.setMode(DateType.DATE_TIME);
        timeSelectorView.setCalendarCountMonth(121);
        timeSelectorView.setTitle(template.getPlaceholder());
        if (lastChoiceDate != null) {
            timeSelectorView.setLastChoiceDate(lastChoiceDate);
            // The stored instant seeds both the day and the time selection.
            timeSelectorView.setLastChoiceTime(lastChoiceDate);
        }
        timeSelectorView.setShowRestHoliday(true);
        Date startDate = DateExtKt.parseOrNow(DateUtils.yearMonthFormat,"2017-01");
        timeSelectorView.setBenchmarkDate(startDate);
        timeSelectorView.setCalendarCountMonth(240);
        timeSelectorView.setCanChoiceBeforeToday(true);
        timeSelectorView.setOnDateSelectCallback((startDate1, endDate) ->
                onDateRangeSelected(timeSelectorView, startDate1, endDate));
        new XPopup.Builder(getContext()).asCustom(timeSelectorView).show();
    }

    /**
     * Takes the FromBody from the kept template rather than a parameter and writes nothing when
     * that template has none. value gets the formatted text, valueData the epoch milliseconds.
     */
    public void applyDate(Date date) {
        FromBody fromBody = template.getFromBody();
        if (fromBody != null) {
            String dateValue = DateUtils.formatDate(DateUtils.getFormatOrDefault(template.getDateformat()), date);
            fromBody.setValue(dateValue);
            fromBody.setValueData(date.getTime() + "");
            sendCode(fromBody.getPosition());
        }
    }

}
