/*
 * Edits the per-day subsidy schedule of one trip, either from a schedule JSON passed in by the
 * caller or from one that SubsidyComputeModel computes for the selected reimbursing person, and
 * shows it in a SubsidyPanel and an MNCalendar limited to the allowed days. initData reads the
 * intent extras and creates the panel and model. afterViewInit then attaches listeners, but only
 * if the panel exists. Responses come back through onData: id 1 fills the panel and calendar, and
 * id 2 is the save result, which is returned to the caller. scheduleRelationId is updated on every
 * load and is the value that the save request sends.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.callback3.ApproverCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.maning.calendarlibrary.model.MNCalendarConfig;

import callback.DataCallback;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.maning.calendarlibrary.MNCalendar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SubsidyTripBean;
import com.daltaza.fkb.saas.android.model.SubsidyComputeModel;

import java.util.Date;
import java.util.List;

import app.loading.LoadingDialogHelper;

import reimbursement.FeeInfo;

import subsidy.SubsidyPanel;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

/**
 * Screen for editing the per-day subsidy of one trip. The reimbursing person is chosen from
 * FeeInfo's act types, and the calendar only allows days inside the trip's range. A
 * successful save hands the server's trip JSON back to the caller under "data".
 */
public class EditSubsidyActivity extends BaseActivity implements ApproverCallback, DataCallback, View.OnClickListener {

    /**
     * Trip bounds from the "start_date" and "end_date" extras, sent with every compute request.
     * They are separate from the calendar's selectable range, which comes from the temp dates or
     * from the server.
     */
    private long startDate;
    private long endDate;
    private String tripOrderNum;
    private String scheduleRelationId;
    private String templateId;
    /**
     * Kept as the raw string extra "maxchoose" and passed unchanged to both compute and save.
     */
    private String maxChoose;
    private SubsidyPanel presenter;
    private SubsidyComputeModel computeModel;
    private MNCalendar calendar;
    private int businessType;
    /**
     * User id of the act type passed as "current_act", or 0 when none was given;
     * onApproverSelected compares against it to decide between restoring and recomputing.
     */
    private long currentUserId;
    private int flowCarStatus;
    private String reimTravelId;

    /**
     * Records the person's scheduleRelationId before the request, so a save made now already
     * targets the new person. The loading dialog shown here is dismissed in onData or onError3,
     * and the panel's visibility flags must already be set because they are read here. startTime
     * and endTime are 0 when called from onApproverSelected, and are the act type's calendar range
     * when called from initData.
     */
    private void requestCompute(ActType item, long startTime, long endTime) {
        LoadingDialogHelper.show(this);
        scheduleRelationId = item.getScheduleRelationId();
        computeModel.loadSchedule(templateId, tripOrderNum, startDate, endDate, item,
                presenter.isFoodFeeVisible(), presenter.isPublicFeeVisible(),
                presenter.isEconomizeVisible(), flowCarStatus, FeeInfo.getInstance().isAdvanced(),
                FeeInfo.getInstance().getActTypes(), presenter.isCityTrafficVisible(),
                presenter.isOtherPublicFeeVisible(), startTime, endTime, businessType, reimTravelId, maxChoose, false);
    }

    /**
     * Re-applies what the caller passed in: it sets the calendar range from
     * "temp_start_date"/"temp_end_date" (0 when absent) and reloads the "data" schedule. When
     * "data" is empty or unparsable, only the calendar range changes.
     */
    private void restoreFromIntent() {
        setCalendarRange(getIntent().getLongExtra("temp_start_date", 0),
                getIntent().getLongExtra("temp_end_date", 0));
        SubsidyTripBean bean = JsonUtils.fromJson3(getIntent().getStringExtra("data"), SubsidyTripBean.class);
        if (bean != null && bean.getData() != null) {
            scheduleRelationId = bean.getData().getScheduleRelationId();
            presenter.setTripBean(bean);
            // Calendar and panel are both moved to the first auto-fee day, so the highlighted date
            // matches the day whose fees are shown.
            calendar.setSelectDate(new Date(bean.getData().getAutoFeeResultDtos().get(0).getDateCurrentTime()));
            presenter.selectDay(new Date(bean.getData().getAutoFeeResultDtos().get(0).getDateCurrentTime()));
        }
    }

    /** After initData, which makes the panel the listeners go to. */
    @Override
    public void afterViewInit() {
        // presenter is still null when initData finished early because FeeInfo had no act types;
        // returning here avoids touching it.
        if (presenter == null) {
            return;
        }
        presenter.setReimPersonClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        presenter.setActTypeChangeListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    /**
     * Limits selection to [startDate, endDate] and opens the calendar on the end date. For
     * example, a range from 1 March to 5 April opens on April. It relies on calendar having been
     * set in initView.
     */
    void setCalendarRange(long startDate, long endDate) {
        MNCalendarConfig.Builder configBuilder = new MNCalendarConfig.Builder();
        configBuilder.setMinDate(new Date(startDate));
        configBuilder.setMaxDate(new Date(endDate));
        calendar.setConfig(configBuilder.build());
        calendar.setCurrentDate(new Date(endDate));
    }

    @Override
    public void onApproverSelected(ActType item) {
        // Picking the same user that came in as "current_act" brings back the caller's data
        // instead of asking the server. Any other user gets a fresh computation with no time
        // bounds (0, 0).
        if (currentUserId == item.getUserId()) {
            restoreFromIntent();
        } else {
            requestCompute(item, 0, 0);
        }
    }

    @Override
    public void onError3(int code) {
        // Only the loading dialog is closed, so the panel and calendar keep their previous state.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void onData(Object object, int id) {
        switch (id) {
            case 1:
                LoadingDialogHelper.dismiss();
                SubsidyTripBean bean = (SubsidyTripBean) object;
                if (bean != null && bean.getData() != null) {
                    // The server's calendar range is applied only when both bounds are non-zero;
                    // otherwise the calendar keeps whatever range it already had.
                    if (bean.getData().getCalendarRealStartTime() != 0 && bean.getData().getCalendarRealEndTime() != 0) {
                        setCalendarRange(bean.getData().getCalendarRealStartTime(), bean.getData().getCalendarRealEndTime());
                    }
                    // Overwritten with the server's value because the save request sends this
                    // field.
                    scheduleRelationId = bean.getData().getScheduleRelationId();
                    presenter.setTripBean(bean);
                    calendar.setSelectDate(new Date(bean.getData().getAutoFeeResultDtos().get(0).getDateCurrentTime()));
                    presenter.selectDay(new Date(bean.getData().getAutoFeeResultDtos().get(0).getDateCurrentTime()));
                }
                break;
            case 2:
                LoadingDialogHelper.dismissAfter(0);
                // Save response: the server message is shown as a toast, and the whole trip is
                // serialized back under "data" with RESULT_OK before closing.
                SubsidyTripBean newTrip = (SubsidyTripBean) object;
                ToastUtils2.show(newTrip.getMsg());
                Intent intent = new Intent();
                intent.putExtra("data", JsonUtils.toJson3(newTrip));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // With no act types there is no one to reimburse, so the screen shows a toast and closes
        // before the panel and model are created.
        if (FeeInfo.getInstance().getActTypes().isEmpty()) {
            ToastUtils2.show("暂无报销人");
            finish();
            return;
        }
        // "bussType" defaults to -1. Type 2 locks the reimbursing person: the view is disabled and
        // its drawables are removed. The same value also sets the panel mode and goes into the
        // compute and save requests.
        businessType = getIntent().getIntExtra("bussType", -1);
        if (businessType == 2) {
            TextView reimPersonView = findViewById(R.id.reim_person);
            reimPersonView.setEnabled(false);
            reimPersonView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        reimTravelId = getIntent().getStringExtra("reim_travel_id");
        presenter = new SubsidyPanel(this, findViewById(R.id.root_scroll));
        presenter.setMode(businessType);

        computeModel = new SubsidyComputeModel(this, this);
        Intent intent = getIntent();
        templateId = intent.getStringExtra("TemplateId");
        maxChoose = intent.getStringExtra("maxchoose");
        startDate = intent.getLongExtra("start_date", 0);
        endDate = intent.getLongExtra("end_date", 0);
        tripOrderNum = intent.getStringExtra("trip_order_num");
        String otherObject = intent.getStringExtra("other_object");
        String current = intent.getStringExtra("current_act");
        flowCarStatus = intent.getIntExtra("flow_car_status", 0);

        // "other_object" is a JSON list of field settings. applyFieldVisibility uses it below, and
        // must do so before requestCompute reads the panel's visibility flags.
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> list = JsonUtils.fromJsonType(otherObject,
                new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>>() {
                }.getType());
        presenter.init(0, flowCarStatus,
                getIntent().getLongExtra("current_userid", 0));
        presenter.setAmountEditable(true);
        presenter.applyFieldVisibility(list);
        // Without "current_act" nothing is preselected and currentUserId stays 0.
        if (!TextUtils.isEmpty(current)) {
            ActType select = JsonUtils.fromJson3(current, ActType.class);
            currentUserId = select.getUserId();
            presenter.selectActType(select);
        }
        // Without "data", a schedule is computed only when a current act type was given, bounded
        // by that act type's calendar range. Otherwise nothing loads until a person is picked.
        String s = intent.getStringExtra("data");
        if (TextUtils.isEmpty(s)) {
            if (!TextUtils.isEmpty(current)) {
                requestCompute(presenter.getSelectedActType(), presenter.getSelectedActType().getCalendarRealStartTime(),
                        presenter.getSelectedActType().getCalendarRealEndTime());
            }
        } else {
            restoreFromIntent();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.title_edit_subsidy);
        calendar = findViewById(R.id.calendar);
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Tracking at the end runs for every click, including back.
        switch (v.getId()) {
            case R.id.back:
                // Leaving with unsaved temporary fees asks for confirmation first; without them
                // the screen closes at once.
                if (presenter.hasTempFees()) {
                    IOSDialog dialog = new IOSDialog(this);
                    dialog.setTitle(R.string.prompt);
                    dialog.setMessageResId(R.string.edit_subsidy_hint);
                    dialog.setNegativeButtonResId(R.string.cancel, null);
                    dialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> {
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    });
                    dialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.reim_person:
                // Choosing another person reloads the schedule through onApproverSelected, so
                // pending temporary fees need confirmation before the menu opens.
                if (presenter.hasTempFees()) {
                    IOSDialog dialog = new IOSDialog(this);
                    dialog.setTitle(R.string.prompt);
                    dialog.setMessageResId(R.string.edit_subsidy_change_reim);
                    dialog.setNegativeButtonResId(R.string.cancel, null);
                    dialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> {
                        presenter.showReimPersonMenu();
                        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
                    });
                    dialog.show();
                } else {
                    presenter.showReimPersonMenu();
                }
                break;
            case R.id.save:
                // Sends the last loaded scheduleRelationId, the selected person's id (as a string)
                // and name, and the panel's current trip data. The response arrives in onData id
                // 2; a failure only closes the dialog in onError3.
                LoadingDialogHelper.show(this);
                computeModel.saveScheduleManual(tripOrderNum, maxChoose, scheduleRelationId, String.valueOf(presenter.getSelectedActType().getUserId()), presenter.getSelectedActType().getUserName(), presenter.getTripData(),
                        FeeInfo.getInstance().getActTypes(), flowCarStatus, FeeInfo.getInstance().isAdvanced(),
                        businessType, reimTravelId);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_subsidy;
    }
}
