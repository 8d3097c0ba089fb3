/*
 * Opens a date picker for the tapped component in one of three modes and writes the result to the
 * form view model. Component 503 always uses a date range whose stored value is JSON with
 * startDate and endDate. Other components get a date-time picker when their date format contains
 * "HH", and a single date picker otherwise. onComponentSelected configures the picker and its
 * preset choice. Picks come back through onSingleDateSelected, onDateSelected or
 * onDateRangeSelected, and a range pick also writes a day count to component 504.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.picker.DateType;
import app.util.DateUtils;
import app.util.LogUtils2;

import applyform.ApplyViewModel;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import kotlin.Unit;

import toast.ToastUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 日期相关（日期时间、日期）选择
 */
public class DateSelectLogic extends BaseLogic {

    /**
     * Replaced by the parsed stored value when component 503 is tapped; onDateRangeSelected then
     * overwrites its two keys before saving its JSON text.
     */
    private JSONObject rangeJson;//日期范围选的时候转json

    /**
     * Set in onComponentSelected before the picker is built: true gives DateType.DATE and false
     * gives DateType.DATE_RANGE.
     */
    private boolean singleDate;//日期格式时间为单个日

    private ApplyViewModel viewModel;

    public DateSelectLogic(Context context) {
        super(context);
        singleDate = false;
        viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        rangeJson = new JSONObject();

    }

    /**
     * 选择日期时间（选单个日期时间回调）
     */
    private Unit onSingleDateSelected(VerticalTimeSelectorView dateSelectorView, ApplyDetailBean.DataBean.DtComponentListBean bean, Date beginDate, Date endDate) {
        // Both parts are required. parseDateTime merges the picked day with the picked time.
        if (beginDate == null || endDate == null) {
            return null;
        }

        // A null result from the merge cancels the pick without writing anything.
        Date date = dateSelectorView.parseDateTime(beginDate, endDate);
        if (date == null) {
            return null;
        }
        boolean allowBeforeDate;
        // With no extra properties, earlier dates are refused; otherwise only the first entry's
        // flag counts.
        if ((bean.getOtherpropJsonObject() == null) || (bean.getOtherpropJsonObject()
                .isEmpty())) {
            allowBeforeDate = false;
        } else {
            //是否允许选择当前日期之前的日期
            allowBeforeDate = bean.getOtherpropJsonObject()
                    .get(0).isAllowBeforeDate();
        }
        if (!allowBeforeDate) {
            // When earlier dates are not allowed, a result that DateUtils.compareMinutes finds
            // before the current time shows a toast and nothing is written.
            if (DateUtils.compareMinutes(date, new Date(), 2)) {
                ToastUtils2.show("不能选择当前日期之前的日期");
                return null;
            }
        }

        // The formatted date time is stored as both the display text and the value.
        viewModel.setComponentValue(bean.getComponentId(),
                DateUtils.slashMinuteDateTimeFormat.format(date),
                DateUtils.slashMinuteDateTimeFormat.format(date));
        return null;
    }

    /**
     * 选择日期（选单个日期回调）
     */
    private Unit onDateSelected(SimpleDateFormat format, ApplyDetailBean.DataBean.DtComponentListBean bean, Date beginDate, Date endDate) {
        if (beginDate == null) {
            return null;
        }
        // Single dates use the yyyy/MM/dd format built in onComponentSelected, and the same string
        // becomes both text and value.
        String dateString = format.format(beginDate);
        viewModel.setComponentValue(bean.getComponentId(),
                dateString,
                dateString);
        return null;
    }


    /**
     * 选择日期（选日期范围回调）
     */
    private Unit onDateRangeSelected(SimpleDateFormat format, ApplyDetailBean.DataBean.DtComponentListBean bean, Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        String dateFrom = format.format(startDate);  //开始日期
        String dateTo = format.format(endDate);  //结束日期
        try {
            rangeJson.put("startDate", dateFrom);
            rangeJson.put("endDate", dateTo);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        // The display text joins the two strings with "-", giving "yyyy/MM/dd-yyyy/MM/dd", and the
        // value is the JSON text of rangeJson.
        viewModel.setComponentValue(bean.getComponentId(), dateFrom + "-" + dateTo, rangeJson.toString());

        if (TextUtils.isEmpty(dateFrom) || TextUtils.isEmpty(dateTo)) {
            return null;
        }

        // The count from DateUtils.getInclusiveDayCount is written as a string to both the text
        // and the value of component 504.
        int days = DateUtils.getInclusiveDayCount(startDate, endDate);
        //算出具体天数，设置到天数字段上
        viewModel.setComponentValue(504, "" + days, "" + days);
        return null;
    }


    /**
     * 日期，日期时间选择事件处理
     */
    @Override
    public void onComponentSelected(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        //限制日期选择范围为当前时间的60个月前-60个月后
        Calendar calendar_min = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Both bounds sit 60 months from now in GMT+8; calendar_min becomes the calendar start
        // when earlier dates are allowed.
        calendar_min.setTime(new Date()); // 设置当前日期
        calendar_min.add(Calendar.MONTH, -60); // 月份减60


        Calendar calendar_max = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar_max.setTime(new Date()); // 设置当前日期
        calendar_max.add(Calendar.MONTH, +60); // 月份加60


        // Same rule as in onSingleDateSelected: no extra properties means false, otherwise the
        // first entry's flag is used.
        boolean allowBeforeDate;
        if ((bean.getOtherpropJsonObject() == null) || (bean.getOtherpropJsonObject()
                .isEmpty())) {
            allowBeforeDate = false;
        } else {
            //是否允许选择当前日期之前的日期
            allowBeforeDate = bean.getOtherpropJsonObject()
                    .get(0).isAllowBeforeDate();
        }

        //组件id=503 使用日期处理
        if (bean.getComponentId() == 503) {
            // Component 503 skips the format check and always takes the range path.
            singleDate = false;

        } else {
            String dateformat = bean.getDateformat();
            // Only a format containing "HH" gets the date-time picker; any other format falls
            // through to the single date picker with singleDate true.
            if (dateformat.contains("HH")) {//日期时间格式
                VerticalTimeSelectorView dateSelectorView = new VerticalTimeSelectorView(context);
                dateSelectorView.setMode(DateType.DATE_TIME);
                dateSelectorView.setTitle("选择" + bean.getLabel());
                dateSelectorView.setShowRestHoliday(true);
                //是否允许选择当前日期之前的日期
                if (allowBeforeDate) {
                    // When earlier dates are allowed, the calendar starts 60 months back and shows
                    // 121 months: 60 before, the current month and 60 after. Otherwise it starts
                    // today and shows 61 months.
                    dateSelectorView.setBenchmarkDate(calendar_min.getTime());
                    dateSelectorView.setCanChoiceBeforeToday(true);
                    dateSelectorView.setCalendarCountMonth(121);
                } else {
                    dateSelectorView.setBenchmarkDate(new Date());//允许默认的显示日历的起始日期
                    dateSelectorView.setCanChoiceBeforeToday(false);
                    dateSelectorView.setCalendarCountMonth(61);
                }

                if (!TextUtils.isEmpty(bean.getData())) {
                    // bean.getData() is parsed with the bean's date format to preselect both the
                    // day and the time.
                    Date lastChoice = DateUtils.parseDate(DateUtils.getFormatOrDefault(dateformat), bean.getData());
                    // The one parsed Date presets both the day and the time.
                    dateSelectorView.setLastChoiceDate(lastChoice);
                    dateSelectorView.setLastChoiceTime(lastChoice);
                }
                /**日期时间选择回调*/
                dateSelectorView.setOnDateSelectCallback((beginDate, endDate) -> onSingleDateSelected(dateSelectorView, bean, beginDate, endDate));
                new XPopup.Builder(context).asCustom(dateSelectorView).show();
                // Returning here keeps the date-time path away from the range and single-date
                // setup below.
                return;
            }
            singleDate = true;
        }

        // 使用日期范围 startDate、endDate
        String startDate = "", endDate = "";
        if (bean.getComponentId() == 503) {
            try {
                // For 503 the stored value must be JSON holding both keys; on a parse failure the
                // exception is logged and any key not yet read stays empty, so that preset is not
                // applied.
                rangeJson = new JSONObject(bean.getValue());
                startDate = rangeJson.getString("startDate");
                endDate = rangeJson.getString("endDate");
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        } else {
            // Other components take their value as the preset day, falling back to data when the
            // value is empty.
            if (!TextUtils.isEmpty(bean.getValue())) {
                startDate = bean.getValue();
            } else {
                if (!TextUtils.isEmpty(bean.getData())) {
                    startDate = bean.getData();
                }
            }
        }


        VerticalTimeSelectorView dateSelectorView = new VerticalTimeSelectorView(context);
        dateSelectorView.setTitle("选择" + bean.getLabel());
        dateSelectorView.setShowRestHoliday(true);

        // Preset strings must be in yyyy/MM/dd, because presets are parsed with this format and
        // the results are formatted with it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Date formatStartDate;
        Date formatEndDate;

        if (allowBeforeDate) {
            dateSelectorView.setBenchmarkDate(calendar_min.getTime());
            dateSelectorView.setCanChoiceBeforeToday(true);
            dateSelectorView.setCalendarCountMonth(121);
        } else {
            dateSelectorView.setBenchmarkDate(new Date());//允许默认的显示日历的起始日期
            dateSelectorView.setCanChoiceBeforeToday(false);
            dateSelectorView.setCalendarCountMonth(61);
        }
        // If a preset fails to parse, the exception is logged, that preset and any later one are
        // skipped, and presets already set are kept.
        try {
            if (singleDate) {
                dateSelectorView.setMode(DateType.DATE);
                if (!TextUtils.isEmpty(startDate)) {
                    formatStartDate = format.parse(startDate);
                    dateSelectorView.setLastChoiceDate(formatStartDate);
                }
            } else {
                dateSelectorView.setMode(DateType.DATE_RANGE);
                if (!TextUtils.isEmpty(startDate)) {
                    formatStartDate = format.parse(startDate);
                    dateSelectorView.setDefaultStartDate(formatStartDate);

                }
                if (!TextUtils.isEmpty(endDate)) {
                    formatEndDate = format.parse(endDate);
                    dateSelectorView.setDefaultEndDate(formatEndDate);

                }
            }
        } catch (ParseException e) {
            LogUtils2.logStackTrace(e);
        }

        /**日期选择回调*/
        dateSelectorView.setOnDateSelectCallback((beginDate, endDate1) -> onDateSelected(format, bean, beginDate, endDate1));

        /**日期范围选择回调*/
        dateSelectorView.setOnDateRangeSelectCallback((beginDate, endDate1) -> onDateRangeSelected(format, bean, beginDate, endDate1));

        new XPopup.Builder(context).asCustom(dateSelectorView).show();
    }
}
