/*
 * Shows a date-only calendar popup for a form field, preselects the field's current value when it
 * parses with the template's format, and writes the chosen day back through applyDate. The
 * template from the last action is kept in a field because the selection callback formats with its
 * date format.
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
 * 功能：日期选择
 */

public class DateSelectHandler extends BasePresenter<Template> {

    private Template template;


    /**
     * Only startDate is stored; the callback's second date is ignored. Returns null to satisfy the
     * Unit-returning callback type.
     */
    private Unit onDateSelected(FromBody fromBody, Date startDate, Date startTime) {
        applyDate(fromBody, startDate, DateUtils.createFormat(template.getDateformat()));
        return null;
    }

    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        FromBody fromBody = template.getFromBody();
        Date lastChoiceDate = null;
        if (!TextUtils.isEmpty(fromBody.getValue())) {
            lastChoiceDate = DateUtils.parseDate(DateUtils.getFormatOrDefault(template.getDateformat()), fromBody.getValue());
        }
        final VerticalTimeSelectorView timeSelectorView = new VerticalTimeSelectorView(getContext());
        timeSelectorView.setTitle(template.getPlaceholder());
        timeSelectorView.setCanChoiceBeforeToday(true);
        timeSelectorView.setMode(DateType.DATE);
        timeSelectorView.setShowRestHoliday(true);
        if (lastChoiceDate != null) {
            timeSelectorView.setLastChoiceDate(lastChoiceDate);
        }
        // The calendar starts at the benchmark month parsed here and covers the 240 months set
        // just below.
        Date startDate = DateExtKt.parseOrNow(DateUtils.yearMonthFormat,"2017-01");
        timeSelectorView.setBenchmarkDate(startDate);
        timeSelectorView.setCalendarCountMonth(240);
        timeSelectorView.setOnDateSelectCallback((startDate1, endDate) ->
                onDateSelected(fromBody, startDate1, endDate));
        new XPopup.Builder(getContext()).animationDuration(50).asCustom(timeSelectorView).show();
    }

    /**
     * value receives the formatted text and valueData the epoch milliseconds as a string, then
     * sendCode gets the field position; for example, a date at 1000 ms stores valueData 1000.
     */
    public void applyDate(FromBody fromBody, Date date, SimpleDateFormat format) {
        fromBody.setValue(format.format(date));
        fromBody.setValueData(date.getTime() + "");
        sendCode(fromBody.getPosition());
    }



}
