/*
 * Drives a calendar screen that loads, recomputes and saves per-day subsidy results for a trip's
 * reimbursers. It sends each request through a SubsidyComputeModel and shows the results in a
 * SubsidyPanel. initView must run first because initData uses its views. initData reads intent
 * extras and the FeeInfo singleton, then either loads a saved schedule by relation id (pageMode 1)
 * or asks for a fresh schedule over the trip dates. Results come back in onData by flag and update
 * the shared calendarStartTime, calendarEndTime and scheduleRelationId that later requests,
 * pickers and the edit screen read. Leaving through exitPage writes the panel's trip data back
 * into FeeInfo before returning RESULT_OK.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.maning.calendarlibrary.MNCalendar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.AutoFeeResultDtosBean;
import com.daltaza.fkb.saas.android.bean.SubsidyComputeAllBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean;
import com.daltaza.fkb.saas.android.model.SubsidyComputeModel;
import com.daltaza.fkb.saas.android.window.MultipleChoiceViewWithCheckAll;

import app.callback3.ApproverCallback;

import com.maning.calendarlibrary.model.MNCalendarConfig;

import callback.DataCallback;

import app.util.DateUtils;

import app.ext.JsonObjectExtensionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;

import org.json.JSONObject;

import app.picker.DateType;

import reimbursement.FeeInfo;

import subsidy.SubsidyPanel;

import toast.ToastUtils2;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

/**
 * Subsidy calendar screen. pageMode 1 only shows an existing schedule; any other mode loads and
 * recomputes it for the reimbursement persons in FeeInfo. Results come back through
 * onData and failures through onError3, each keyed by flag: 1 for a schedule load, 2 for a trip
 * update, 3 for a compute-all save.
 */
public class SubsidyAutoComputeActivity extends BaseActivity implements DataCallback, ApproverCallback {
    private View backView;
    private TextView rightBarView;
    private TextView infoView;
    private SubsidyComputeModel computeModel;
    private SubsidyPanel computeController;
    private MNCalendar calendar;
    private VerticalTimeSelectorView timeSelector;
    private View followCarAmountImage, foodLodgingImage;
    private TextView followCarAmountLabel;
    private RelativeLayout startEndLayout;
    private TextView startEndText;
    private List<ActType> actTypes;
    /**
     * In pageMode 1, tripNum and orderNo come from the JSON held in FeeInfo's apply id. In every
     * other mode they come from the "trip_order_num" and "maxchoose" extras.
     */
    private String templateId, tripNum, orderNo;
    /**
     * Id of the saved schedule. It is replaced by every load, trip update and edit result, and
     * compute-all refuses to run while it is empty.
     */
    private String scheduleRelationId;
    /**
     * Raw JSON of the field configuration from the intent. It is parsed here for field visibility
     * and passed unchanged to the edit screen.
     */
    private String otherObject;
    /**
     * 1 查看已有补助详情
     */
    private int pageMode;
    /**
     * True only when the "pageType" extra is 5890. Only then does computeSubsidy pass a chosen
     * date range to the model instead of 0 and 0.
     */
    private boolean isTripPage;
    /**
     * startDate and endDate are the trip bounds from the intent. They also bound the date-range
     * picker.
     */
    private long startDate;
    private long endDate;
    /**
     * The range the calendar actually shows, taken from server results. It is 0 until the first
     * successful load.
     */
    private long calendarStartTime;
    private long calendarEndTime;
    /**
     * Car mode from "flow_car_status": "Z" gives 2, "Y" gives 1, and anything else, including a
     * missing extra, gives 0.
     */
    private int carStatus;
    /**
     * Set to false after the user picks a new date range, and back to true after a trip update or
     * compute-all result. While it is false, leaving asks for confirmation.
     */
    private boolean canEdit = true;
    private long currentUserId;
    /**
     * Business type from the intent, -1 when absent. Value 2 locks the date range, hides
     * compute-all and makes the schedule load use selectedActType.
     */
    private int bussType;
    /**
     * First reimburser whose user id equals currentUserId. It stays null when none matches, for
     * example when the extra is missing and defaults to 0.
     */
    private ActType selectedActType;
    private boolean tripClickInter;
    private String reimTravelId;
    /**
     * Returned to the caller as "isDetailPop". It becomes true only after a trip update arrives
     * through onData flag 2 or the edit screen result.
     */
    private boolean detailPop = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_auto_compute;
    }

    /** After initData: the buttons follow the page mode, the reimbursers and the panel it sets up. */
    @Override
    public void afterViewInit() {
        backView.setOnClickListener(this::onBackClick);
        rightBarView.setOnClickListener(this::onSubmitClick);
        followCarAmountImage.setOnClickListener(this::onCarDaysClick);
        foodLodgingImage.setOnClickListener(this::onMealDaysClick);

        // Only pageMode 0 wires the compute button and shows the bottom bar. Any mode other than 0
        // hides the car and meal day pickers.
        if (pageMode == 0) {
            findViewById(R.id.compute).setOnClickListener(this::onComputeButtonClick);
            findViewById(R.id.bottom_option_bt).setVisibility(View.VISIBLE);
            // Compute-all is only offered with more than one reimburser. Under bussType 2 its
            // listener is still attached even though the view is hidden.
            if (actTypes.size() > 1) {
                if (bussType == 2) {
                    findViewById(R.id.compute_all).setVisibility(View.GONE);
                } else
                    findViewById(R.id.compute_all).setVisibility(View.VISIBLE);
                findViewById(R.id.compute_all).setOnClickListener(this::onComputeAllClick);
            }
        } else {
            followCarAmountImage.setVisibility(View.GONE);
            foodLodgingImage.setVisibility(View.GONE);
        }
        // Registers this activity as the panel's ApproverCallback, so a change of reimburser in
        // the panel lands in onApproverSelected.
        computeController.setActTypeChangeListener(this);
    }

    /**
     * Reads all intent extras into fields, builds the model and panel, then branches on pageMode.
     * pageMode 1 loads the saved schedule by relation id. Every other mode loads a fresh schedule.
     * An empty reimburser list ends the activity before the panel is initialised.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        Intent intent = getIntent();
        isTripPage = intent.getIntExtra("pageType", -1) == 5890;
        if (isTripPage) {
            startEndLayout.setVisibility(View.VISIBLE);
        }

        bussType = intent.getIntExtra("bussType", -1);
        reimTravelId = intent.getStringExtra("reim_travel_id");
        tripClickInter = intent.getBooleanExtra("tripClickInter", false);
        // Defaults to 0, which is also the id selectedActType is compared against below.
        currentUserId = intent.getLongExtra("current_userid", 0);
        ScrollView scrollView = findViewById(R.id.root_scroll);
        computeController = new SubsidyPanel(this, scrollView);
        computeController.setMode(bussType);

        actTypes = FeeInfo.getInstance().getActTypes();
        for (ActType actType : actTypes) {
            if (currentUserId == actType.getUserId()) {
                selectedActType = actType;
                break;
            }
        }
        // bussType 2 shows the range row but disables it and removes its indicator drawable, so
        // the range is display-only.
        if (bussType == 2) {
            startEndLayout.setVisibility(View.VISIBLE);
            startEndLayout.setEnabled(false);
            startEndText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        computeModel = new SubsidyComputeModel(this, this);

        pageMode = intent.getIntExtra("type", 0);
        otherObject = intent.getStringExtra("other_object");
        // The field configuration list stays empty when the extra is absent. Both branches below
        // pass it to the panel to decide which fee columns are visible.
        Type otherpropJsonType = new TypeToken<List<ApplyDetailBean.DataBean
                .DtComponentListBean.OtherpropJsonObjectBean>>() {
        }.getType();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>
                otherpropJsonObjectBeanList = new ArrayList<>();
        if (otherObject != null) {
            otherpropJsonObjectBeanList = JsonUtils.fromJsonType(otherObject, otherpropJsonType);
        }

        if (pageMode == 1) {
            rightBarView.setVisibility(View.GONE);
            //不可编辑
            startEndText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            startEndText.setOnClickListener(null);

            startDate = intent.getLongExtra("start_date", 0);
            endDate = intent.getLongExtra("end_date", 0);

            carStatus = "Z".equals(intent.getStringExtra("flow_car_status")) ? 2 : ("Y".equals(intent.getStringExtra("flow_car_status")) ? 1 : 0);
            if (carStatus == 2) {
                followCarAmountLabel.setText("统一自带车");
            }

            // The saved schedule arrives as a JSON list of relations. Only the first relation's id
            // is used to load the detail.
            String relationStr = intent.getStringExtra("subsidy_schedule");
            List<SubsidyRelationBean> relationBeans = JsonUtils.fromJsonType(relationStr, new TypeToken<List<SubsidyRelationBean>>() {
            }.getType());

            computeController.setRelations(relationBeans);
            computeController.applyFieldVisibility(otherpropJsonObjectBeanList);

            if (relationBeans != null && !relationBeans.isEmpty()) {
                scheduleRelationId = relationBeans.get(0).getScheduleRelationId();
            }

            //设置出差单号
            String applyInfo = FeeInfo.getInstance().getApplyId();
            if (applyInfo != null) {
                JSONObject tripInfo = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(applyInfo);
                tripNum = JsonObjectExtensionsKt.getStringOrEmpty(tripInfo, "tripNum");
                orderNo = JsonObjectExtensionsKt.getStringOrEmpty(tripInfo, "orderNo");
            }

            // With no relations, scheduleRelationId is still null at this point and is passed to
            // the model as null.
            loadScheduleDetailFromIntent();
        } else {
            // Without reimbursers there is nothing to compute. The early return skips the panel
            // init and computeSubsidy below.
            if (actTypes.isEmpty()) {
                ToastUtils2.showToast("暂无报销人");
                finish();
                return;
            }

            templateId = intent.getStringExtra("TemplateId");
            orderNo = intent.getStringExtra("maxchoose");
            startDate = intent.getLongExtra("start_date", 0);
            endDate = intent.getLongExtra("end_date", 0);
            tripNum = intent.getStringExtra("trip_order_num");
            carStatus = "Z".equals(intent.getStringExtra("flow_car_status")) ? 2 : ("Y".equals(intent.getStringExtra("flow_car_status")) ? 1 : 0);
            if (carStatus == 2) {
                followCarAmountLabel.setText("统一自带车");
            }
            computeController.applyFieldVisibility(otherpropJsonObjectBeanList);
            // calendarStartTime and calendarEndTime are still 0 here, so the calendar gets an
            // epoch-0 range until onData supplies the real one.
            updateCalendarConfig();

            // Only non-view modes get a clickable range row. Under bussType 2 the row was disabled
            // above.
            startEndLayout.setOnClickListener(this::onDateRangeClick);
        }

        // The panel is initialised with the final mode, car status and user. computeSubsidy(0, 0)
        // then returns at once in pageMode 1, and otherwise requests the schedule with no custom
        // range.
        computeController.init(pageMode, carStatus, currentUserId);
        computeSubsidy(0, 0);
    }

    private void loadScheduleDetailFromIntent() {
        startModelCompute(scheduleRelationId);
    }

    /**
     * Shows the loading dialog and asks the model for a saved schedule's detail by relation id.
     * onData or onError3 dismiss the dialog.
     */
    private void startModelCompute(String scheduleRelationId) {
        LoadingDialogHelper.show(this);

        computeModel.loadScheduleDetail(scheduleRelationId, tripNum, orderNo, reimTravelId, bussType);
    }

    /**
     * Recomputes from the panel's current trip data for the reimburser selected in the panel. It
     * sends the visible fee columns and the currently shown calendar range, not the intent dates.
     */
    private void startCompute(SubsidyTripBean.DataBean tripData) {
        LoadingDialogHelper.show(this);

        ActType actType = computeController.getSelectedActType();
        computeModel.loadAutoFeeResult(actTypes, templateId, tripNum, startDate, endDate,
                actType, tripData, computeController.isFoodFeeVisible(),
                computeController.isPublicFeeVisible(),
                computeController.isEconomizeVisible(),
                orderNo,
                FeeInfo.getInstance().isAdvanced(), carStatus,
                computeController.isCityTrafficVisible(), computeController.isOtherPublicFeeVisible(), calendarStartTime, calendarEndTime, bussType, reimTravelId);
    }

    /**
     * Requests a schedule for the trip dates. Under bussType 2 it asks for the current user's
     * reimburser, otherwise for the first one. The start and end times reach the model only on the
     * trip page, and they are not stored here; the calendar range changes only when onData
     * receives the result.
     */
    private void computeSubsidy(long startTime, long endTime) {
        if (pageMode == 1 || actTypes == null || actTypes.isEmpty()) {
            if (pageMode != 1) {
                ToastUtils2.showToast("暂无报销人");
                finish();
            }
            return;
        }

        LoadingDialogHelper.show(this);
        computeModel.loadSchedule(templateId, tripNum, startDate, endDate,
                bussType == 2 ? selectedActType : actTypes.get(0),
                computeController.isFoodFeeVisible(),
                computeController.isPublicFeeVisible(),
                computeController.isEconomizeVisible(),
                carStatus,
                FeeInfo.getInstance().isAdvanced(),
                actTypes,
                computeController.isCityTrafficVisible(),
                computeController.isOtherPublicFeeVisible(), isTripPage ? startTime : 0, isTripPage ? endTime : 0, bussType, reimTravelId, orderNo, tripClickInter);
    }

    /**
     * Limits the calendar to calendarStartTime..calendarEndTime and jumps to the start, so callers
     * must update both fields first.
     */
    private void updateCalendarConfig() {
        MNCalendarConfig.Builder config = new MNCalendarConfig.Builder();
        config.setStartDate(new Date(calendarStartTime));
        config.setEndDate(new Date(calendarEndTime));
        calendar.setConfig(config.build());
        calendar.setCurrentDate(new Date(calendarStartTime));
    }

    /**
     * Builds a fresh interval picker limited to the current calendar range and stores it in
     * timeSelector. The car and meal click handlers then add a title, options and preselected
     * days.
     */
    private void initTimeSelector() {
        timeSelector = null;
        timeSelector = new VerticalTimeSelectorView(this);
        timeSelector.setMode(DateType.DATE_INTERVAL);
        timeSelector.setShowRestHoliday(true);
        timeSelector.setControlRange(true);
        timeSelector.setStartRangeDate(new Date(calendarStartTime));
        timeSelector.setEndRangeDate(new Date(calendarEndTime));
        timeSelector.setBenchmarkDate(new Date(calendarStartTime));
        timeSelector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(new Date(calendarStartTime), new Date(calendarEndTime)));
    }

    /**
     * Callback for the range picker. It returns null as its Kotlin Unit. A null end or a range
     * equal to the one shown is ignored, so nothing is recomputed.
     */
    private Unit onDateRangeSelected(Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        if (calendarStartTime == start.getTime() && calendarEndTime == end.getTime()) {
            return null;
        }

        // Marks the page as changed so back asks first. The label stays empty until the result
        // arrives and onData writes the new range.
        canEdit = false;
        //修改起止日期后重新计算补助
        startEndText.setText(null);
        computeSubsidy(start.getTime(), end.getTime());
        return null;
    }

    /**
     * The picker's bounds come from the intent trip dates, while its defaults preselect the range
     * currently shown. This lets the user widen the range back out to the full trip.
     */
    @SensorsDataInstrumented
    private void onDateRangeClick(View view) {
        VerticalTimeSelectorView timeSelector = new VerticalTimeSelectorView(this);
        timeSelector.setMode(DateType.DATE_RANGE);
        timeSelector.setTitle("选择补助起止日期");
        timeSelector.setShowRestHoliday(true);
        timeSelector.setControlRange(true);
        timeSelector.setStartRangeDate(new Date(getIntent().getLongExtra("start_date", 0)));
        timeSelector.setEndRangeDate(new Date(getIntent().getLongExtra("end_date", 0)));
        timeSelector.setBenchmarkDate(new Date(getIntent().getLongExtra("start_date", 0)));
        timeSelector.setCalendarCountMonth(DateUtils.getInclusiveMonthCount(new Date(getIntent().getLongExtra("start_date", 0)), new Date(getIntent().getLongExtra("end_date", 0))));
        timeSelector.setDefaultStartDate(new Date(calendarStartTime));
        timeSelector.setDefaultEndDate(new Date(calendarEndTime));
        timeSelector.setOnDateRangeSelectCallback(this::onDateRangeSelected);
        new XPopup.Builder(this).asCustom(timeSelector).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Converts the picked days to epoch milliseconds and lets the panel flag them for the current
     * car mode. A null list, such as a dismissed picker, changes nothing.
     */
    private Unit onAgreeCarDatesSelected(ArrayList<Date> dates) {
        if (dates == null) {
            return null;
        }
        ArrayList<Long> temp = new ArrayList<>();
        for (Date date : dates) {
            temp.add(date.getTime());
        }
        computeController.applyFollowCarToDays(temp, carStatus);
        return null;
    }

    /**
     * carStatus 2 uses a different option list and relabels its first entry. Only the panel's
     * editable dates can be picked, and days already flagged for this car mode are preselected.
     */
    @SensorsDataInstrumented
    private void onCarDaysClick(View view) {
        initTimeSelector();
        if (carStatus == 2) {
            List<String> newStr = Arrays.asList(getResources().getStringArray(R.array.zi_no_List));
            timeSelector.setTitle("选择统一自带车天数");
            newStr.set(0, "自");
            timeSelector.setOptionsList(newStr);
        } else {
            List<String> newStr = Arrays.asList(getResources().getStringArray(R.array.yes_no_List));
            timeSelector.setTitle("选择统一车辆接送天数");
            timeSelector.setOptionsList(newStr);
        }
        timeSelector.setAgreeCarList(computeController.getEditableDates());

        ArrayList<Date> recentDates = new ArrayList<>();
        for (Long dateTime : computeController.getFollowCarDates(carStatus)) {
            recentDates.add(new Date(dateTime));
        }
        timeSelector.setLastChoiceDateList(recentDates);
        //回调接口
        timeSelector.setOnDateIntervalSelectCallback(this::onAgreeCarDatesSelected);
        new XPopup.Builder(this).asCustom(timeSelector).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same conversion as the car callback, but the days are applied as meal flags.
     */
    private Unit onMealDatesSelected(ArrayList<Date> dates) {
        if (dates == null) {
            return null;
        }
        ArrayList<Long> temp = new ArrayList<>();
        for (Date date : dates) {
            temp.add(date.getTime());
        }
        computeController.applyFoodFlagToDays(temp);
        return null;
    }

    /**
     * Preselects the days the panel already has meal flags on, so reopening the picker shows the
     * earlier choice.
     */
    @SensorsDataInstrumented
    private void onMealDaysClick(View view) {
        initTimeSelector();
        timeSelector.setTitle("选择统一用餐天数");
        ArrayList<Date> recentDates = new ArrayList<>();
        for (Long dateTime : computeController.getFoodFlagDates()) {
            recentDates.add(new Date(dateTime));
        }
        timeSelector.setLastChoiceDateList(recentDates);
        timeSelector.setOnDateIntervalSelectCallback(this::onMealDatesSelected);
        new XPopup.Builder(this).asCustom(timeSelector).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Recomputes the current reimburser's days. If any day has a manual flag of 1 on any of its
     * five fee kinds, it first shows a confirmation dialog. The loop stops at the first such day,
     * and cancelling leaves everything unchanged. A null day list counts as empty and recomputes
     * straight away.
     */
    @SensorsDataInstrumented
    private void onComputeButtonClick(View view) {
        SubsidyTripBean.DataBean dataBean = computeController.getTripData();
        if (dataBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        List<AutoFeeResultDtosBean> resultDtos = dataBean.getAutoFeeResultDtos();
        for (AutoFeeResultDtosBean resultDto : resultDtos != null ? resultDtos : new ArrayList<AutoFeeResultDtosBean>()) {
            if (resultDto.getEconomizeIsManual() == 1 || resultDto.getPublicIsManual() == 1 || resultDto.getFoodIsManual() == 1 || resultDto.getCityTrafficIsManual() == 1 || resultDto.getOtherPublicIsManual() == 1) {
                IOSDialog iosDialog = new IOSDialog(SubsidyAutoComputeActivity.this);
                iosDialog.setTitle(R.string.prompt);
                iosDialog.setMessageResId(R.string.title_subsidy_edit_compute_hint);
                iosDialog.setNegativeButtonResId(R.string.cancel, null);
                iosDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> {
                    startCompute(dataBean);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                });
                iosDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
        startCompute(dataBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Offers to copy the current schedule to other reimbursers. It needs the panel's reimburser
     * list and a saved scheduleRelationId, otherwise it shows a toast and stops. The current
     * reimburser is filtered out by user id, but the full list is still passed on with the user's
     * picks.
     */
    @SensorsDataInstrumented
    private void onComputeAllClick(View view) {
        MultipleChoiceViewWithCheckAll choiceViewWithCheckAll =
                new MultipleChoiceViewWithCheckAll(this);
        List<ActType> selectedActTypes = computeController.getActTypes();
        if (selectedActTypes == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (TextUtils.isEmpty(scheduleRelationId)) {
            ToastUtils2.showToast(R.string.subsidy_apply_all_toast);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //过滤掉当前报销人
        ArrayList<ActType> temp = new ArrayList<>();
        for (ActType actType : selectedActTypes) {
            if (actType.getUserId() != computeController.getSelectedActType().getUserId()) {
                temp.add(actType);
            }
        }
        choiceViewWithCheckAll.setData(temp);
        choiceViewWithCheckAll.setSelectBean(null);
        choiceViewWithCheckAll.setListener(selectedList -> applyToAllSelected(selectedActTypes, selectedList));
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(choiceViewWithCheckAll).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends the picked reimbursers, the full list and the saved relation id to the model in one
     * save request.
     */
    private void applyToAllSelected(List<ActType> actTypes, List selectedList) {
        LoadingDialogHelper.show(this);

        computeModel.saveScheduleManualAll(selectedList, scheduleRelationId, actTypes, carStatus, FeeInfo.getInstance().isAdvanced(), tripNum);
    }

    /**
     * Handles every model result. The loading dialog is always dismissed first. Each flag's case
     * casts the payload to the bean type that flag carries.
     */
    @Override
    public void onData(Object o, int flag) {
        LoadingDialogHelper.dismiss();

        switch (flag) {
            case 1: {
                SubsidyTripBean data = (SubsidyTripBean) o;
                if (data == null) {
                    return;
                }

                // Code "10003" shows a dialog that only closes. The calendar collapses to an
                // epoch-0 range, the panel is cleared and the label falls back to the intent trip
                // dates. Code "10005" does the same but clears the label, and its dialog closes
                // the whole page.
                if ("10003".equals(data.getCode())) {
                    showResultDialog(data.getMsg(), false);
                    MNCalendarConfig.Builder config = new MNCalendarConfig.Builder();
                    config.setStartDate(new Date(0));
                    config.setEndDate(new Date(0));
                    calendar.setConfig(config.build());
                    calendar.setCurrentDate(new Date(System.currentTimeMillis()));

                    computeController.reset();
                    showTimeRange(startDate, endDate);
                } else if ("10005".equals(data.getCode())) {
                    showResultDialog(data.getMsg(), true);
                    MNCalendarConfig.Builder config = new MNCalendarConfig.Builder();
                    config.setStartDate(new Date(0));
                    config.setEndDate(new Date(0));
                    calendar.setConfig(config.build());
                    calendar.setCurrentDate(new Date(System.currentTimeMillis()));

                    computeController.reset();
                    startEndText.setText(null);
                } else {
                    if (data.getData() == null) {
                        return;
                    }
                    // These server times replace the shown range. Both may be 0, and the branches
                    // below handle that.
                    calendarStartTime = data.getData().getCalendarRealStartTime();
                    calendarEndTime = data.getData().getCalendarRealEndTime();

                    if (!TextUtils.isEmpty(data.getData().getCalendarMessage())) {
                        if (infoView != null) {
                            infoView.setText(data.getData().getCalendarMessage());
                            infoView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (pageMode == 1) {
                        // In view mode with no server range, the range comes from the days
                        // themselves. An empty list falls back to the trip dates and leaves the
                        // calendar config as it was. Otherwise the first and last entries' times
                        // become the bounds, so the list order decides them. For example, days
                        // dated the 3rd to the 7th give 3rd..7th.
                        if (calendarStartTime == 0 || calendarEndTime == 0) {
                            if (data.getData().getAutoFeeResultDtos() != null) {
                                List<AutoFeeResultDtosBean> autoFeeResultDtos = data.getData().getAutoFeeResultDtos();
                                if (autoFeeResultDtos == null || autoFeeResultDtos.isEmpty()) {
                                    calendarStartTime = startDate;
                                    calendarEndTime = endDate;
                                } else {
                                    calendarStartTime = autoFeeResultDtos.get(0).getDateCurrentTime();
                                    calendarEndTime = autoFeeResultDtos.get(autoFeeResultDtos.size() - 1).getDateCurrentTime();

                                    updateCalendarConfig();
                                }
                                if (calendarStartTime != 0 && calendarEndTime != 0) {
                                    showTimeRange(calendarStartTime, calendarEndTime);
                                }
                                scheduleRelationId = data.getData().getScheduleRelationId();
                            }
                        } else {
                            showTimeRange(calendarStartTime, calendarEndTime);
                            updateCalendarConfig();
                        }
                    } else {
                        // In edit modes a zero bound leaves the calendar and label as they were.
                        // The relation id is only taken when the result carries a day list.
                        if (calendarStartTime != 0 && calendarEndTime != 0) {
                            showTimeRange(calendarStartTime, calendarEndTime);
                            updateCalendarConfig();
                        }

                        if (data.getData().getAutoFeeResultDtos() != null) {
                            scheduleRelationId = data.getData().getScheduleRelationId();
                        }
                    }

                    // Clears any selected day before the panel rebuilds from the new bean, so no
                    // stale selection points at replaced data.
                    calendar.setSelectedCalendar(null);
                    computeController.setTripBean(data);
                }
            }
            break;
            // A trip update re-enables back without a prompt, marks the result as a detail change
            // and fixes the amount in FeeInfo. Code "10004" shows its message in a scrollable
            // dialog with a single button, and any other code shows the message as a toast.
            case 2: {
                canEdit = true;
                detailPop=true;

                if (infoView != null) {
                    infoView.setVisibility(View.GONE);
                }

                FeeInfo.getInstance().setAmountFixed(true);

                calendar.setSelectedCalendar(null);
                SubsidyTripBean appliedDaysBean = (SubsidyTripBean) o;
                scheduleRelationId = appliedDaysBean.getData().getScheduleRelationId();

                computeController.applyTripUpdate(appliedDaysBean);
                if ("10004".equals(appliedDaysBean.getCode())) {
                    IOSDialog msgDialog = new IOSDialog(SubsidyAutoComputeActivity.this);
                    msgDialog.negativeButton.setVisibility(View.GONE);
                    msgDialog.setCancelable(true);
                    msgDialog.messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    msgDialog.setCanceledOnTouchOutside(true);
                    msgDialog.setPositiveButtonTextSize(18);
                    msgDialog.setMessageTextSize(14);
                    msgDialog.setMessageDelayed(appliedDaysBean.getMsg());
                    msgDialog.setPositiveButtonResId(R.string.positive, (dialogInterface, i) -> {
                        msgDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    });
                    msgDialog.show();
                } else {
                    ToastUtils2.showToast(appliedDaysBean.getMsg());
                }
            }
            break;
            // A compute-all result also re-enables back and fixes the amount. The panel then
            // applies the returned per-person results.
            case 3: {
                canEdit = true;
                FeeInfo.getInstance().setAmountFixed(true);
                calendar.setSelectedCalendar(null);
                SubsidyComputeAllBean response = (SubsidyComputeAllBean) o;
                ToastUtils2.showToast(response.getMsg());
                computeController.applyComputeResult(response);
            }
            break;
        }
    }

    /**
     * Only a failed schedule load (flag 1) clears the panel. Other failures keep what is shown and
     * just drop the loading dialog.
     */
    @Override
    public void onError3(int flag) {
        LoadingDialogHelper.dismiss();
        if (flag == 1) {
            computeController.reset();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.back);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.title_subsidy_cardarlen);
        followCarAmountImage = findViewById(R.id.img_follow_car_amount);
        foodLodgingImage = findViewById(R.id.img_subsidy_food_lodging);
        startEndLayout = (RelativeLayout) findViewById(R.id.rlSubsidyStartEnd);
        startEndText = (TextView) findViewById(R.id.subsidyStartEnd);
        followCarAmountLabel = (TextView) findViewById(R.id.tv_follow_car_amount);
        calendar = (MNCalendar) findViewById(R.id.calendar);
        rightBarView = (TextView) findViewById(R.id.right_bar);
        rightBarView.setText(R.string.btn_edit);

        // This id is looked up through another package's R class, so it may be absent from this
        // layout. Every use of infoView checks for null.
        infoView = findViewById(cn.udesk.R.id.info);
        if (infoView != null) {
            infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Request 5890 is the edit screen opened by onSubmitClick. Its JSON result updates state like
     * onData flag 2 and also switches the panel to the returned reimburser; reimUserId must be a
     * decimal int string or parseInt throws. Request 5909 returns a JSON list of epoch
     * milliseconds that become meal flags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String tripData = data.getStringExtra("data");
        switch (requestCode) {
            case 5890: {
                if (TextUtils.isEmpty(tripData)) {
                    return;
                }
                SubsidyTripBean bean = JsonUtils.fromJson3(tripData, SubsidyTripBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                canEdit = true;
                detailPop=true;

                if (infoView != null) {
                    infoView.setVisibility(View.GONE);
                }

                computeController.selectActTypeByUserId(Integer.parseInt(bean.getData().getReimUserId()));
                FeeInfo.getInstance().setAmountFixed(true);

                calendar.setSelectedCalendar(null);
                calendarStartTime = bean.getData().getCalendarRealStartTime();
                calendarEndTime = bean.getData().getCalendarRealEndTime();

                // The label and calendar change only when both returned bounds are non-zero.
                if (calendarStartTime != 0 && calendarEndTime != 0) {
                    startEndText.setText(String.format(getResources().getString(R.string.trainging_list_time),
                            DateUtils.formatSlashDate(calendarStartTime), DateUtils.formatSlashDate(calendarEndTime)));
                    updateCalendarConfig();
                }
                scheduleRelationId = bean.getData().getScheduleRelationId();

                computeController.applyTripUpdate(bean);
                if ("10004".equals(bean.getCode())) {
                    ToastUtils2.showToast(bean.getMsg());
                }
            }
            break;
            case 5909: {
                computeController.applyFoodFlagToDays(JsonUtils.fromJsonType(tripData,
                        new TypeToken<List<Long>>() {
                        }.getType()));
            }
            break;
        }
    }

    /**
     * Reacts to a reimburser change in the panel. View mode loads that person's saved schedule by
     * its own relation id. Other modes reload with the full intent trip dates and pass 0 and 0 as
     * the range, so a previously chosen range is not carried over.
     */
    @Override
    public void onApproverSelected(ActType actType) {
        if (pageMode == 1) {
            startModelCompute(actType.getScheduleRelationId());
        } else {
            LoadingDialogHelper.show(this);
            computeModel.loadSchedule(templateId, tripNum, getIntent().getLongExtra("start_date", 0),
                    getIntent().getLongExtra("end_date", 0),
                    actType,
                    computeController.isFoodFeeVisible(),
                    computeController.isPublicFeeVisible(),
                    computeController.isEconomizeVisible(),
                    carStatus,
                    FeeInfo.getInstance().isAdvanced(),
                    actTypes,
                    computeController.isCityTrafficVisible(),
                    computeController.isOtherPublicFeeVisible(), 0, 0, bussType, reimTravelId, orderNo, tripClickInter);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Asks before leaving when the panel reports changes or a new date range is still waiting for
     * its result.
     */
    private void handleBack() {
        if (computeController.hasChanges() || !canEdit) {
            IOSDialog iosDialog = new IOSDialog(SubsidyAutoComputeActivity.this);
            iosDialog.setMessageCentered(getString(R.string.label_subsidy_back_hint));
            iosDialog.setPositiveButtonResId(R.string.positive, (dialog, which) -> {
                exitPage();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            iosDialog.setNegativeButtonResId(R.string.cancel, null);
            iosDialog.show();
        } else {
            exitPage();
        }
    }

    /**
     * View mode skips the FeeInfo temp-state backup. Every mode writes the panel's trip data,
     * serialized as JSON, into FeeInfo when it exists, then returns RESULT_OK with the detail
     * flag.
     */
    private void exitPage() {
        if (pageMode != 1) {
            FeeInfo.getInstance().backupTempState();
        }
        if (computeController.getTripData() != null) {
            String jsonFeeAllocation = JsonUtils.toJson3(computeController.getTripData());
            FeeInfo.getInstance().setReimCode(jsonFeeAllocation);
        }
        Intent newIntent = new Intent();
        newIntent.putExtra("isDetailPop", detailPop);
        setResult(Activity.RESULT_OK, newIntent);
        finish();
    }

    /**
     * Formats both bounds as slash dates into the shared range string resource and shows the
     * result in the range row.
     */
    private void showTimeRange(long startTime, long endTime) {
        String timeRange = String.format(
                getResources().getString(R.string.trainging_list_time),
                DateUtils.formatSlashDate(startTime),
                DateUtils.formatSlashDate(endTime));
        startEndText.setText(timeRange);
    }

    /**
     * Shows a modal, single-button dialog that cannot be cancelled by touch or back. With
     * finishAfter it closes the activity without calling setResult or writing to FeeInfo, so the
     * caller gets RESULT_CANCELED.
     */
    private void showResultDialog(String message, boolean finishAfter) {
        IOSDialog dialog = new IOSDialog(SubsidyAutoComputeActivity.this);
        dialog.setMessageCentered(message);

        dialog.negativeButton.setVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButtonResId(
                finishAfter ? R.string.i_see : R.string.positive,
                new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (finishAfter) {
                            dialog.dismiss();
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                    }
                }
        );
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        handleBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the edit screen with the selected reimburser, the panel's trip bean and the current
     * range. It passes 5890, the value onActivityResult matches for its result. With no reimburser
     * selected it only shows a toast.
     */
    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        if (computeController.getSelectedActType() != null) {
            ActivityJump.openEditSubsidy(
                    this,
                    templateId,
                    tripNum,
                    startDate,
                    endDate,
                    otherObject,
                    orderNo,
                    JsonUtils.toJson3(computeController.getSelectedActType()),
                    5890,
                    JsonUtils.toJson3(computeController.getTripBean()),
                    carStatus,
                    calendarStartTime,
                    calendarEndTime,
                    bussType,
                    reimTravelId,
                    currentUserId
            );
        } else {
            ToastUtils2.showToast("暂无报销人");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
