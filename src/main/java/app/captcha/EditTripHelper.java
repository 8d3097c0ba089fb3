/*
 * Drives the trip-editing form's city and date pickers and checks each date pick against the
 * actual travel dates held in the FeeInfo singleton. The city methods choose between CityUtils'
 * simple picker and a single-choice CommonCityModel dialog, and they remember the last start and
 * end selections so a reopened dialog shows them. showStartPicker and showEndPicker each read
 * FeeInfo afresh, open a VerticalTimeSelectorView in date or date-time mode, and route the pick to
 * one of four validators. The validators share startDate and endDate, so a start pick is checked
 * against the stored end and an end pick against the stored start. On success they write the
 * formatted text to the label and the component.
 */
package app.captcha;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.view.CommonCityModel;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EditTripCity;
import com.daltaza.fkb.saas.android.greendao.City;

import toast.ToastUtils2;

import reimbursement.FeeInfo;

import app.callback3.StatusCallback;

import app.navigation.CityUtils;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.picker.DateType;

import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EditTripHelper {

    /**
     * Last confirmed start-side and end-side city selections, handed back to the dialog as its
     * preselected list; showCityPicker creates both lists empty on first use.
     */
    private List<CommonCityBean> startCities = null;
    private List<CommonCityBean> endCities = null;
    private TextView displayView = null;
    /**
     * Form component that an accepted start-date pick writes to; showStartPicker sets it, and
     * showCityPicker sets it too.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean startComponent;
    /**
     * Last accepted or parsed start time. The end validators reject ends before it, and it is
     * overwritten whenever showStartPicker parses a non-empty component value.
     */
    private Date startDate;
    /**
     * End-side pair, mirroring the start fields; the start validators reject picks that land after
     * endDate.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean endComponent;
    private Date endDate;

    /**
     * Only logs the shared dates. Every picker re-reads FeeInfo when it opens.
     */
    public EditTripHelper() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date sharedStart = FeeInfo.getInstance().getStartDate();
        if (sharedStart != null) {
            LogUtils2.logDebugWithTag("EditTripHelper", "创建报销单时填写的实际出差日期 = " + sdf.format(sharedStart));
        }
        Date sharedEnd = FeeInfo.getInstance().getEndDate();
        if (sharedEnd != null) {
            LogUtils2.logDebugWithTag("EditTripHelper", "创建报销单时填写的实际返回日期 = " + sdf.format(sharedEnd));
        }
    }

    /**
     * Gives the latest instant a pick may reach. When DateUtils.shouldShowTime reports that the
     * shared return date carries a time, that date is used unchanged. Otherwise its day is
     * re-parsed at 23:59:59, so a return stored as 08:30 becomes 23:59:59 of the same day and any
     * pick on that day stays in range. The original value goes to parseWithDefault as its default.
     */
    private Date resolveActualEndDate(Date sharedEnd, String remark) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (DateUtils.shouldShowTime(sharedEnd, remark)) {
            LogUtils2.logDebugWithTag("EditTripHelper", "实际返回日期 = " + sdf.format(sharedEnd));
        } else {
            // 若不需要精确到时间，将结束时间补充为当天23:59:59
            sharedEnd = DateUtils.parseWithDefault(sdf, dayFormat.format(sharedEnd) + " 23:59:59", sharedEnd);
            LogUtils2.logDebugWithTag("EditTripHelper", "补充时间精度后的实际返回日期 = " + sdf.format(sharedEnd));
        }
        return sharedEnd;
    }

    /**
     * Start-side city choice: isOtherCity components go to CityUtils.showCityPickerSimple with 3.
     * All others go to the dialog with 2, which selects startCities as the remembered list.
     */
    public void chooseCity(Activity context, List<City> outService, ApplyDetailBean.DataBean.DtComponentListBean componentList, List<EditTripCity> other, StatusCallback callback) {
        boolean isOutService = componentList.isOtherCity();
        if (isOutService) {
            CityUtils.showCityPickerSimple(context, outService, componentList, 3, callback);
        } else {
            showCityPicker(context, other, componentList, 2, callback);
        }
    }

    /**
     * End-side counterpart: the caller's otherCityId goes to the simple picker, while the dialog
     * path passes 1, which selects endCities.
     */
    public void chooseCityAt(Activity context, List<City> outService, ApplyDetailBean.DataBean.DtComponentListBean componentList, int otherCityId, List<EditTripCity> other, StatusCallback callback) {
        boolean isOutService = componentList.isOtherCity();
        if (isOutService) {
            CityUtils.showCityPickerSimple(context, outService, componentList, otherCityId, callback);
        } else {
            showCityPicker(context, other, componentList, 1, callback);
        }
    }

    /**
     * With a null or empty city list it returns without showing anything, so the callback never
     * fires. Otherwise the cities are copied into a raw list for the builder and the dialog is
     * limited to one choice. The confirm lambda captures otherCityId and componentId for
     * onCitySelected.
     */
    private void showCityPicker(Context context, List<EditTripCity> other, ApplyDetailBean.DataBean.DtComponentListBean componentList, int otherCityId, StatusCallback callback) {
        this.startComponent = componentList;
        int componentId = componentList.getComponentId();
        if (other == null || other.size() == 0) {
            return;
        } else {
            List cities = new ArrayList<>();
            for (EditTripCity city : other) {
                cities.add(city);
            }

            if (startCities == null) {
                startCities = new ArrayList<>();
            }
            if (endCities == null) {
                endCities = new ArrayList<>();
            }

            List<CommonCityBean> selections = otherCityId == 1 ? endCities : startCities;
            new CommonCityModel.Builder(context)
                    .setDialogType(1)
                    .setTitle("选择" + componentList.getLabel())
                    .setSelectedCityList(selections)
                    .setTopTitle("行程城市")
                    .setSelectLimit(1)
                    .setCityList(cities)
                    .setConfirmListener(items -> onCitySelected(otherCityId, callback, componentId, items))
                    .build();
        }
    }

    /**
     * Stores the confirmed list even when it is empty, so an emptied choice clears the
     * preselection for the next opening. Only a non-empty list reaches the callback, which gets
     * the first city's show name and code; with the limit of one, that is the only city.
     */
    private void onCitySelected(int otherCityId, StatusCallback callback, int componentId, List<CommonCityBean> cities) {
        if (otherCityId == 1) {
            endCities = cities;
        } else {
            startCities = cities;
        }
        if (cities == null || cities.size() <= 0) {
            return;
        } else {
            callback.onStatusResult(componentId, cities.get(0).getShowName(), cities.get(0).getCityCode());
        }
    }

    /**
     * A null component returns before any state changes. A non-empty component value is parsed
     * into startDate so the picker reopens on it; if parsing fails, the previous startDate stays.
     * Formats containing "HH" get date-time mode, and all others get date mode.
     */
    public void showStartPicker(Context context, ApplyDetailBean.DataBean.DtComponentListBean componentList, TextView label) {
        if (componentList == null) {
            return;
        }
        this.startComponent = componentList;
        SimpleDateFormat sdf = DateUtils.getFormatOrDefault(componentList.getDateformat());
        Date sharedStart = FeeInfo.getInstance().getStartDate();
        Date sharedEnd = FeeInfo.getInstance().getEndDate();
        String remark = FeeInfo.getInstance().getRemark();
        if (!TextUtils.isEmpty(componentList.getValue())) {
            try {
                startDate = sdf.parse(componentList.getValue());
            } catch (ParseException e) {
                LogUtils2.logStackTrace(e);
            }
        }

        // Fallback window for when FeeInfo lacks either shared date: the benchmark is 60 months
        // before now in GMT+8, and 121 months is 60 months before, the current month and 60 after.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -60);
        if (componentList.getDateformat().contains("HH")) {
            final VerticalTimeSelectorView picker = new VerticalTimeSelectorView(context);
            picker.setMode(DateType.DATE_TIME);
            picker.setBenchmarkDate(calendar.getTime());
            picker.setCalendarCountMonth(121);
            picker.setShowRestHoliday(true);
            picker.setCanChoiceBeforeToday(true);
            picker.setLastChoiceDate(startDate);
            picker.setLastChoiceTime(startDate);
            // With both shared dates present, the calendar is limited to that span and sized by
            // DateUtils.getInclusiveMonthCount, replacing the defaults set just above.
            if (sharedStart != null && sharedEnd != null) {
                picker.setBenchmarkDate(sharedStart);
                picker.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(sharedStart, sharedEnd));
                picker.setControlRange(true);
                picker.setStartRangeDate(sharedStart);
                picker.setEndRangeDate(sharedEnd);
            } else {
                picker.setBenchmarkDate(calendar.getTime());
                picker.setCalendarCountMonth(121);
            }
            // The FeeInfo values read when the picker opened are captured here, so later FeeInfo
            // changes do not affect this dialog's checks.
            picker.setOnDateSelectCallback((date, time) -> {
                return onTimeStartSelected(picker, sharedStart, sharedEnd, remark, sdf, label, date, time);
            });
            picker.setTitle("选择" + componentList.getLabel());
            new XPopup.Builder(context).asCustom(picker).show();
        } else {
            final VerticalTimeSelectorView picker = new VerticalTimeSelectorView(context);
            picker.setMode(DateType.DATE);
            picker.setCanChoiceBeforeToday(true);
            picker.setShowRestHoliday(true);
            if (sharedStart != null && sharedEnd != null) {
                picker.setBenchmarkDate(sharedStart);
                picker.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(sharedStart, sharedEnd));
                picker.setControlRange(true);
                picker.setStartRangeDate(sharedStart);
                picker.setEndRangeDate(sharedEnd);
            } else {
                picker.setBenchmarkDate(calendar.getTime());
                picker.setCalendarCountMonth(121);
            }
            picker.setOnDateSelectCallback((date, time) -> {
                return onDateStartSelected(sharedStart, sharedEnd, remark, sdf, label, date, time);
            });
            picker.setLastChoiceDate(startDate);
            picker.setTitle("选择" + componentList.getLabel());
            new XPopup.Builder(context).asCustom(picker).show();
        }
    }

    /**
     * Validates a date-only start pick, truncated to the start of its day, comparing in whole
     * seconds. The pick is rejected with a toast if it falls before the shared start's day, after
     * the resolved return instant, or after the stored endDate. A start on the same day as endDate
     * passes. Every path returns null as the Kotlin Unit, so the outcome shows only through the
     * toasts and the writes at the end.
     */
    private Unit onDateStartSelected(Date sharedStart, Date sharedEnd, String remark, SimpleDateFormat sdf, TextView startTv, Date date, Date time) {
        if (date == null) return null;
        Date startDate = DateUtils.getStartOfDay(date);
        if (sharedStart != null && startDate.getTime() / 1000 < DateUtils.getStartOfDay(sharedStart).getTime() / 1000) {
            ToastUtils2.show("不能选择实际出发日期之前的日期");
            return null;
        }
        Date endDate = sharedEnd == null ? null : resolveActualEndDate(sharedEnd, remark);

        if (endDate != null && startDate.getTime() / 1000 > endDate.getTime() / 1000) {
            ToastUtils2.show("不能选择实际返回日期之后的日期");
            return null;
        }
        if (this.endDate != null) {
            if (this.endDate.getTime() / 1000 < startDate.getTime() / 1000) {
                ToastUtils2.show(R.string.label_startTime_greater_than_endTime);
                return null;
            }
        }
        // Only an accepted pick updates the shared field, the label, and both the component's
        // value and data, all with the same formatted string.
        this.startDate = startDate;
        String dateStr = sdf.format(startDate);
        startTv.setText(dateStr);
        startComponent.setValue(dateStr);
        startComponent.setData(dateStr);
        return null;
    }

    /**
     * Validates a date-time start pick, which the picker builds from its date and time parts.
     * Unlike the date-only path, this one checks the shared start through
     * DateUtils.compareMinutes. It also rejects a start equal to the stored endDate to the second,
     * because the end must be strictly later.
     */
    private Unit onTimeStartSelected(VerticalTimeSelectorView picker, Date sharedStart, Date sharedEnd, String remark, SimpleDateFormat sdf, TextView startTv, Date date, Date time) {
        if (date == null || time == null) {
            return null;
        }
        Date startDate = picker.parseDateTime(date, time);
        if (startDate == null) {
            return null;
        }

        if (DateUtils.compareMinutes(startDate, sharedStart, 2)) {
            ToastUtils2.show("不能选择实际出发日期之前的日期");
            return null;
        }
        // The return bound is resolved only when a shared return date exists.
        if (sharedEnd != null && DateUtils.compareMinutes(startDate, resolveActualEndDate(sharedEnd, remark), 1)) {
            ToastUtils2.show("不能选择实际返回日期之后的日期");
            return null;
        }
        if (this.endDate != null && (startDate.getTime() / 1000) >= (this.endDate.getTime() / 1000)) {
            ToastUtils2.show(R.string.label_startTime_greater_than_endTime);
            return null;
        }
        this.startDate = startDate;
        String dateStr = sdf.format(startDate);
        startTv.setText(dateStr);
        startComponent.setValue(dateStr);
        startComponent.setData(dateStr);
        return null;
    }

    /**
     * Same flow as showStartPicker, but for the end component: it writes endDate and endComponent,
     * and it logs the remark when the picker opens.
     */
    public void showEndPicker(Context context, ApplyDetailBean.DataBean.DtComponentListBean componentList, TextView label) {
        this.endComponent = componentList;
        SimpleDateFormat sdf = DateUtils.getFormatOrDefault(componentList.getDateformat());
        Date sharedStart = FeeInfo.getInstance().getStartDate();
        Date sharedEnd = FeeInfo.getInstance().getEndDate();
        String remark = FeeInfo.getInstance().getRemark();
        LogUtils2.logDebugWithTag("EditTripHelper", "endDateFormatStr = " + remark);
        if (!TextUtils.isEmpty(componentList.getValue())) {
            try {
                endDate = sdf.parse(componentList.getValue());
            } catch (ParseException e) {
                LogUtils2.logStackTrace(e);
            }
        }

        // Same fallback window of 60 months back and 121 months long as the start picker.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -60);
        if (componentList.getDateformat().contains("HH")) {
            final VerticalTimeSelectorView picker = new VerticalTimeSelectorView(context);
            picker.setMode(DateType.DATE_TIME);
            picker.setBenchmarkDate(calendar.getTime());
            picker.setCalendarCountMonth(121);
            picker.setShowRestHoliday(true);
            picker.setCanChoiceBeforeToday(true);
            if (sharedStart != null && sharedEnd != null) {
                picker.setBenchmarkDate(sharedStart);
                picker.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(sharedStart, sharedEnd));
                picker.setControlRange(true);
                picker.setStartRangeDate(sharedStart);
                picker.setEndRangeDate(sharedEnd);
            } else {
                picker.setBenchmarkDate(calendar.getTime());
                picker.setCalendarCountMonth(121);
            }
            picker.setOnDateSelectCallback((date, time) -> {
                return onTimeEndSelected(picker, sharedEnd, remark, sharedStart, sdf, label, date, time);
            });
            picker.setLastChoiceDate(endDate);
            picker.setLastChoiceTime(endDate);
            picker.setTitle("选择" + componentList.getLabel());
            new XPopup.Builder(context).asCustom(picker).show();
        } else {
            final VerticalTimeSelectorView picker = new VerticalTimeSelectorView(context);
            picker.setMode(DateType.DATE);
            picker.setCanChoiceBeforeToday(true);
            picker.setShowRestHoliday(true);
            if (sharedStart != null && sharedEnd != null) {
                picker.setBenchmarkDate(sharedStart);
                picker.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(sharedStart, sharedEnd));
                picker.setControlRange(true);
                picker.setStartRangeDate(sharedStart);
                picker.setEndRangeDate(sharedEnd);
            } else {
                picker.setBenchmarkDate(calendar.getTime());
                picker.setCalendarCountMonth(121);
            }
            picker.setOnDateSelectCallback((date, time) -> {
                return onDateEndSelected(sharedEnd, remark, sharedStart, sdf, label, date, time);
            });
            picker.setLastChoiceDate(endDate);
            picker.setTitle("选择" + componentList.getLabel());
            new XPopup.Builder(context).asCustom(picker).show();
        }
    }

    /**
     * Validates a date-only end pick, also truncated to the start of its day. An end on the last
     * allowed day is therefore at 00:00:00 and passes the 23:59:59 bound from
     * resolveActualEndDate. The pick is rejected if it falls before the shared start's day, after
     * that bound, or before the stored startDate; an end on the start's own day is accepted.
     */
    private Unit onDateEndSelected(Date sharedEnd, String remark, Date sharedStart, SimpleDateFormat sdf, TextView label, Date date, Date time) {
        if (date == null) return null;
        Date endDate = DateUtils.getStartOfDay(date);
        Date finalEndDate = sharedEnd == null ? null : resolveActualEndDate(sharedEnd, remark);

        if (sharedStart != null && endDate.getTime() / 1000 < DateUtils.getStartOfDay(sharedStart).getTime() / 1000) {
            ToastUtils2.show("不能选择实际出发日期之前的日期");
            return null;
        }
        if (finalEndDate != null && endDate.getTime() / 1000 > finalEndDate.getTime() / 1000) {
            ToastUtils2.show("不能选择实际返回日期之后的日期");
            return null;
        }
        Date startDate = this.startDate;
        if (startDate != null && startDate.getTime() / 1000 > endDate.getTime() / 1000) {
            ToastUtils2.show(R.string.label_endTime_less_than_start_time);
            return null;
        }
        this.endDate = endDate;
        String dateStr = sdf.format(endDate);
        label.setText(dateStr);
        endComponent.setValue(dateStr);
        endComponent.setData(dateStr);
        return null;
    }

    /**
     * Date-time end pick: rejected when compareMinutes flags it against the shared start or
     * against the resolved return bound. It is also rejected when it is not strictly after the
     * stored startDate in whole seconds.
     */
    private Unit onTimeEndSelected(VerticalTimeSelectorView picker, Date sharedEnd, String remark, Date sharedStart, SimpleDateFormat sdf, TextView label, Date date, Date time) {
        if (date == null || time == null) return null;
        Date endDate = picker.parseDateTime(date, time);
        if (endDate == null) return null;
        // Resolved before the checks; null when there is no shared return date.
        Date finalEndDate = sharedEnd == null ? null : resolveActualEndDate(sharedEnd, remark);

        if (DateUtils.compareMinutes(endDate, sharedStart, 2)) {
            ToastUtils2.show("不能选择实际出发日期之前的日期");
            return null;
        }
        if (DateUtils.compareMinutes(endDate, finalEndDate, 1)) {
            ToastUtils2.show("不能选择实际返回日期之后的日期");
            return null;
        }
        Date startDate = this.startDate;
        if (startDate != null && endDate.getTime() / 1000 <= startDate.getTime() / 1000) {
            ToastUtils2.show(R.string.label_endTime_less_than_start_time);
            return null;
        }
        this.endDate = endDate;
        String dateStr = sdf.format(endDate);
        label.setText(dateStr);
        endComponent.setValue(dateStr);
        endComponent.setData(dateStr);
        return null;
    }

}
