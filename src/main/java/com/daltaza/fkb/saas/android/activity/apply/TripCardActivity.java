package com.daltaza.fkb.saas.android.activity.apply;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.invoice.ItemBinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.adapter.apply.AddTripCardAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;
import com.daltaza.fkb.saas.android.greendao.City;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.navigation.EventSender;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.picker.DateType;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.util.DateUtils;

/**
 * Edits the trip-card fields passed in as JSON under "data". On save, the whole list goes back
 * through MessageSender. Each row keeps its value as a formatted string in its component.
 */
public class TripCardActivity extends BaseActivity implements ItemBinder, DialogInterface.OnClickListener, View.OnClickListener {

    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> components;

    private AddTripCardAdapter tripCardAdapter;

    /**
     * currentPosition and currentItem are set in bindView. The popup callbacks use them to know
     * which row to write back to.
     */
    private int currentPosition;

    private SelectListMenu selectMenu;

    private VerticalTimeSelectorView dateSelector;

    private VerticalTimeSelectorView dateTimeSelector;

    private Date departureDate;

    private Date arriveDate;

    /**
     * true 允许选择今天之前的日期
     */
    private boolean allowBeforeToday;

    private IOSDialog cancelDialog;

    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean currentItem;//当前点击条目

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_card;
    }

    @Override
    public void initData() {
        // Gson returns null for a missing extra, so components can be null. initDates and
        // hasEmptyRequiredField both return early on null or empty.
        String data = getIntent().getStringExtra("data");
        components = new Gson().fromJson(data, new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {
        }.getType());
        // Must run before the selectors are configured, because allowBeforeToday is set only here
        // and is read for dateSelector below. tripCardAdapter is created in initView, so this also
        // relies on initView having run first.
        initDates();
        tripCardAdapter.addItems(components);

        selectMenu = new SelectListMenu(this);
        selectMenu.setItemClickListener(optionSelectListener);

        dateSelector = new VerticalTimeSelectorView(this);
        dateSelector.setMode(DateType.DATE);
        dateSelector.setShowRestHoliday(true);
        // This GMT+8 calendar is moved 60 months back. It is always the benchmark for the
        // date-time picker, but for the date picker only when past dates are allowed.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -60);
        dateSelector.setCanChoiceBeforeToday(allowBeforeToday);
        // With past dates allowed, the window starts 60 months back and spans 60 * 2 + 1 = 121
        // months. Otherwise it starts today and spans 30 * 2 + 1 = 61 months.
        if (allowBeforeToday) {
            dateSelector.setBenchmarkDate(calendar.getTime());
            dateSelector.setCalendarCountMonth(60 * 2 + 1);
        } else {
            dateSelector.setBenchmarkDate(new Date());
            dateSelector.setCalendarCountMonth(30 * 2 + 1);
        }
        dateSelector.setOnDateSelectCallback(TripCardActivity.this::onDateSelected);

        dateTimeSelector = new VerticalTimeSelectorView(this);
        dateTimeSelector.setMode(DateType.DATE_TIME);
        dateTimeSelector.setBenchmarkDate(calendar.getTime());
        dateTimeSelector.setCalendarCountMonth(60 * 2 + 1);
        dateTimeSelector.setShowRestHoliday(true);
        // The date-time picker ignores allowBeforeToday and always allows past dates. Order
        // between departure and arrival is checked in onTimeChosen instead.
        dateTimeSelector.setCanChoiceBeforeToday(true);
        dateTimeSelector.setOnDateSelectCallback(TripCardActivity.this::onDateTimeRangeSelected);

        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setPositiveButtonResId(R.string.positive, this);
        // Only the positive button has a listener. It routes to onClick(DialogInterface, int),
        // which closes the screen without saving.
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
    }

    /**
     * 初始化{@link #arriveDate}和{@link #departureDate}
     */
    private void initDates() {
        // For each alias, the last matching component wins. allowBeforeToday is read from the
        // departure component even when its value is empty. An empty value leaves that date null,
        // so no range check uses it later.
        if (components == null || components.isEmpty()) {
            return;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean component : components) {
            String dateformat = component.getDateformat();
            String bizAlias = component.getBizAlias();
            if ("departureDate".equals(bizAlias)) {
                allowBeforeToday = component.getIsbeforenow();
                SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(dateformat);
                if (component.getValue() == null || component.getValue().isEmpty()) {
                    continue;
                }
                departureDate = DateUtils.parseDateOrNow(dateFormat, component.getValue());
            } else if ("arriveDate".equals(bizAlias)) {
                SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(dateformat);
                if (component.getValue() == null || component.getValue().isEmpty()) {
                    continue;
                }
                arriveDate = DateUtils.parseDateOrNow(dateFormat, component.getValue());
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.trip_card_title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        tripCardAdapter = new AddTripCardAdapter(this);
        recyclerView.setAdapter(tripCardAdapter);
    }

    @Override
    public void initListener() {
        tripCardAdapter.setListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void onPageDestroy() {
        super.onPageDestroy();
        StatusBarHelper.reset(this);
    }

    @Override
    public void bindView(View view, int index) {
        // Recorded before the popup opens, so the later selection callbacks write to this row.
        currentPosition = index;
        currentItem = components.get(index);
        // Types other than "text_date" and "select" open nothing here.
        switch (components.get(index).getType()){
            case "text_date":
                // A format containing "HH" gets the date-time picker, and any other format gets
                // the date-only picker. The title is the placeholder with "请" removed.
                if (currentItem.getDateformat().contains("HH")) {
                    dateTimeSelector.setTitle(currentItem.getPlaceholder().replace("请",""));
                    if ("departureDate".equals(currentItem.getBizAlias())) {
                        dateTimeSelector.setLastChoiceDate(departureDate);
                        dateTimeSelector.setLastChoiceTime(departureDate);
                    } else if ("arriveDate".equals(currentItem.getBizAlias())) {
                        dateTimeSelector.setLastChoiceDate(arriveDate);
                        dateTimeSelector.setLastChoiceTime(arriveDate);
                    }
                    new XPopup.Builder(this).asCustom(dateTimeSelector).show();
                } else {
                    dateSelector.setTitle(currentItem.getPlaceholder().replace("请",""));
                    if ("departureDate".equals(currentItem.getBizAlias())) {
                        dateSelector.setLastChoiceDate(departureDate);
                    } else if ("arriveDate".equals(currentItem.getBizAlias())) {
                        dateSelector.setLastChoiceDate(arriveDate);
                    }
                    new XPopup.Builder(this).asCustom(dateSelector).show();
                }
                break;
            case "select":
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.OptionsBean> options = components.get(index).getOptions();
                selectMenu.setOptionsData(options);
                selectMenu.show();
                break;
        }
    }

    private Unit onDateSelected(Date start, Date end) {
        if (start == null) {
            return null;
        }
        // Only start is used for a single-date pick; end is ignored.
        onDateChosen(start);
        return null;
    }

    /**
     * Both parts are required. combineDateTime merges the picked day and time into one Date, and a
     * null result is dropped without feedback.
     */
    private Unit onDateTimeRangeSelected(Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        Date chosen = dateTimeSelector.combineDateTime(start, end);
        if (chosen == null) {
            return null;
        }
        onTimeChosen(chosen);
        return null;
    }

    /**
     * Stores the start of the chosen day. Comparison is in whole seconds and equal values pass, so
     * departure and arrival may be the same day. For example, departure on the 10th and arrival on
     * the 9th is rejected with a toast.
     */
    public void onDateChosen(Date date) {
        if (date == null) {
            return;
        }
        final String bizAlias = currentItem.getBizAlias();
        final Date day = DateUtils.getStartOfDay(date);
        if ("departureDate".equals(bizAlias)) {
            SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(currentItem.getDateformat());
            if (arriveDate != null && day != null) {
                if (arriveDate.getTime() / 1000 < day.getTime() / 1000) {//开始日期必须小于结束日期
                    ToastUtils2.showResId(R.string.label_startTime_greater_than_endTime);
                    return;
                }
            }
            // The field changes only after the check passes, so a rejected pick leaves both the
            // date and the row text as they were.
            departureDate = day;
            String dateStr = dateFormat.format(day);
            currentItem.setValue(dateStr);
            tripCardAdapter.updateValue(currentPosition, dateStr);
        }
        if ("arriveDate".equals(bizAlias)) {
            SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(currentItem.getDateformat());
            if (departureDate != null && day != null) {
                if (departureDate.getTime() / 1000 > day.getTime() / 1000) {//开始日期必须小于结束日期
                    ToastUtils2.showResId(R.string.label_endTime_less_than_start_time);
                    return;
                }
            }
            String dateStr = dateFormat.format(day);
            arriveDate = day;
            currentItem.setValue(dateStr);
            tripCardAdapter.updateValue(currentPosition, dateStr);
        }
    }

    /**
     * 选择日期时间后的校验与赋值
     *
     * @param time HH:mm结束时间应该在开始时间之后
     */
    public void onTimeChosen(Date time) {
        // Unlike onDateChosen, equal times are rejected here. Departure must be at least one
        // second before arrival, since /1000 drops milliseconds. time is never null when called
        // from onDateTimeRangeSelected.
        final String bizAlias = currentItem.getBizAlias();
        if ("departureDate".equals(bizAlias)) {
            SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(currentItem.getDateformat());
            if (arriveDate != null) {
                if (time.getTime() / 1000 >= arriveDate.getTime() / 1000) {//开始日期必须小于结束日期
                    ToastUtils2.showResId(R.string.label_startTime_greater_than_endTime);
                    return;
                }
            }
            departureDate = time;
            String dateStr = dateFormat.format(time);
            currentItem.setValue(dateStr);
            tripCardAdapter.updateValue(currentPosition, dateStr);
        }
        if ("arriveDate".equals(bizAlias)) {
            SimpleDateFormat dateFormat = DateUtils.getFormatOrDefault(currentItem.getDateformat());
            if (departureDate != null) {
                if (time.getTime() / 1000 <= departureDate.getTime() / 1000) {//开始日期必须小于结束日期
                    ToastUtils2.showResId(R.string.label_endTime_less_than_start_time);
                    return;
                }
            }
            String dateStr = dateFormat.format(time);
            arriveDate = time;
            currentItem.setValue(dateStr);
            tripCardAdapter.updateValue(currentPosition, dateStr);
        }
    }

    /**
     * Picking an option closes the menu and writes the option's label to the adapter row. The row
     * is the one bindView recorded in currentPosition.
     */
    private final ItemBinder optionSelectListener = new ItemBinder() {
        @Override
        public void bindView(View v, int position) {
            selectMenu.dismiss();
            tripCardAdapter.updateValue(currentPosition, components.get(currentPosition).getOptions().get(position).getLabel());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored.
        if (data == null) {
            return;
        }
        String json = data.getStringExtra("data");
        Gson gson = new Gson();
        // Names and codes are joined in the same order, comma-separated. For example, cities A
        // (c1) and B (c2) give "A,B" and "c1,c2". An empty list writes two empty strings.
        if (requestCode == 4098) {//城市数据
            List<City> citys = gson.fromJson(json, new TypeToken<List<City>>() {
            }.getType());
            if (citys == null) {
                return;
            }
            StringBuilder name = new StringBuilder(), code = new StringBuilder();
            for (int i = 0; i < citys.size(); i++) {
                if (i != 0) {
                    name.append(",");
                    code.append(",");
                }
                name.append(citys.get(i).getName());
                code.append(citys.get(i).getCode());
            }
            tripCardAdapter.updateValueAndData(currentPosition, name.toString(), code.toString());
        }
    }

    /**
     * Stops at the first required component without a value, in list order, and toasts its
     * placeholder. A null or empty list never blocks saving.
     */
    private boolean hasEmptyRequiredField() {
        if (components == null || components.isEmpty()) {
            return false;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean component : components) {
            if (component.isRequired() && (TextUtils.isEmpty(component.getValue()) || component.getValue().isEmpty())) {
                ToastUtils2.showText(component.getPlaceholder());
                return true;
            }
        }
        return false;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Tracking is called on both the early-return path and the normal path, so each click is
        // recorded once.
        if (i == R.id.save) {//保存必填项
            if (hasEmptyRequiredField()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Serializes every component, including the values set by the pickers, and sends them
            // before finishing.
            String componentData = new Gson().toJson(components);
            EventSender.sendWhatWithString(65538, componentData);
            finish();
        } else if (i == R.id.back) {//返回取消
            cancelDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reached only from the confirm dialog's positive button, so edits are discarded.
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Back always asks for confirmation instead of closing directly.
     */
    @Override
    public void onBackPressed() {
        cancelDialog.show();
    }

}
