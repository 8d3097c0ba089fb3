/*
 * Lets the user pick a single day in a vertical calendar popup and reports its start-of-day time
 * to a DateSelectCallback. When the component has positive start and end dates, the calendar is
 * limited to that range. Otherwise it spans 121 months from a date 60 months back, computed in
 * GMT+8. A previously stored value is shown as the last choice.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import selector.DateSelectCallback;

import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util.DateUtils;

import app.picker.DateType;

public class YearMonthSelectLogic extends BaseLogic {

    private DateSelectCallback dateSelector;

    public YearMonthSelectLogic(Context context) {
        super(context);
    }

    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean dataBean) {
        VerticalTimeSelectorView verticalSelectorView = new VerticalTimeSelectorView(context);
        verticalSelectorView.setMode(DateType.DATE);
        verticalSelectorView.setShowRestHoliday(true);
        // Moving back 60 months and showing 121 months puts the current month roughly in the
        // middle of the default span.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        mCalendar.setTime(new Date());
        mCalendar.add(Calendar.MONTH,-60);
        verticalSelectorView.setCanChoiceBeforeToday(true);
        verticalSelectorView.setTitle(dataBean.getPlaceholder().replace("请", ""));
        // Both bounds must be positive to enable the range; otherwise the default span is used
        // with no range control.
        if (dataBean.getStartDate() > 0 && dataBean.getEndDate() > 0) {
            verticalSelectorView.setBenchmarkDate(new Date(dataBean.getStartDate()));
            verticalSelectorView.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(new Date(dataBean.getStartDate()), new Date(dataBean.getEndDate())));
            //是否受控制区间
            verticalSelectorView.setControlRange(true);
            verticalSelectorView.setStartRangeDate(new Date(dataBean.getStartDate()));
            verticalSelectorView.setEndRangeDate(new Date(dataBean.getEndDate()));
        } else {
            verticalSelectorView.setBenchmarkDate(mCalendar.getTime());
            verticalSelectorView.setCalendarCountMonth(121);
        }

        verticalSelectorView.setOnDateSelectCallback(this::onDateSelected);

        // The stored value is parsed with the Date(String) constructor, which throws
        // IllegalArgumentException for text it cannot parse.
        if (!TextUtils.isEmpty(dataBean.getData())) {
            verticalSelectorView.setLastChoiceDate(new Date(dataBean.getData()));
        }

        new XPopup.Builder(context)
                .asCustom(verticalSelectorView)
                .show();
    }


    /**
     * The second date from the selector is ignored, and a null date reports nothing.
     */
    private Unit onDateSelected(Date date, Date reqEndDate) {
        if (date == null) {
            return null;
        }
        Date startOfDay = DateUtils.getStartOfDay(date);
        if (dateSelector != null) {
            // The time is reported as the selected day's start-of-day in milliseconds, with no end
            // time.
            dateSelector.onSelected(startOfDay.getTime(), null);
        }
        return null;
    }

    public void setDateSelector(DateSelectCallback dateSelector) {
        this.dateSelector = dateSelector;
    }

}
