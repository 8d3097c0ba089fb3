/*
 * Shows the detail page of a training or meeting invitation and lets the user sign up, open or
 * create the related trip application, and check in by location. loadData asks TrainingModel for
 * the detail, and onData (type 1) fills in the title, the bottom buttons and the check-in button.
 * When the QR code status is 1, onData also parses the dynamic form components into dtList, which
 * TrainDetailAdapter renders. Taps on form rows come back through bindView, which opens the hotel
 * popup, a participant picker or a location request, and their callbacks write the chosen values
 * into the tapped component. Picker lists come from TravellerModel. The main participant, the
 * other participants and the per-person hotel list are kept in fields and mirrored as JSON into
 * component 901. onClick checks the required components and then starts the action chosen by the
 * detail's button type, and the replies return to onData under their own type codes.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.train.fee.TrainDetailAdapter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.invoice.ItemBinder;
import callback.DataCallback;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.DTListBean;
import com.daltaza.fkb.saas.android.bean.TrainingAccommodationBean;
import com.daltaza.fkb.saas.android.bean.TrainingCheckInBean;
import com.daltaza.fkb.saas.android.bean.TrainingDetailBean;
import com.daltaza.fkb.saas.android.bean.TrainingParticipantsBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.view.MessageDialogHelper;
import com.daltaza.fkb.saas.android.view.PersonnelSelectionHelper;
import com.daltaza.fkb.saas.android.view.TrainingAccommodationPopView;
import com.daltaza.fkb.saas.android.view.TrainingPositionView;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialogHelper;

import app.util.LogUtils2;

import app.approval.TrainingModel;
import app.approval.TravellerModel;

import navigation.ActivityJump;
import app.navigation.EventSender;
import app.common.EventBusHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.listener.Personnel;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

/**
 * Both presenters report to onData and onError3 through DataCallback. The adapter reports row taps
 * to bindView through ItemBinder.
 */
public class TrainingDetailActivity extends BaseActivity implements DataCallback, View.OnClickListener, ItemBinder {

    private TextView titleView;
    private TrainDetailAdapter adapter;
    /**
     * Data from the last detail reply; it stays null until the first type 1 reply has data, and
     * onClick and the check-in callbacks read it.
     */
    private TrainingDetailBean.DataBean detailData;
    /**
     * Form components parsed from dtContent; the same list is handed to the adapter, so an adapter
     * position indexes it directly in bindView.
     */
    private List<DTListBean> dtList;

    //底部按钮
    private TextView operationTv;

    /**
     * Created when the check-in button is clicked, or lazily for component 11111; onData type 4
     * also uses it to show the report dialog.
     */
    private TrainingPositionView positionView;

    /**
     * Read from the "pageType" extra (default 0) in initView, before loadData sends it with the
     * detail request.
     */
    private int pageType;

    private View createApplyLayout;
    private CheckBox applyCheckBox;

    /**
     * Copy of the detail's trainListDetailButtonType; 1 is the case that seeds participants and
     * hotel entries while parsing.
     */
    private int buttonType;
    /**
     * Starts as the "id" extra and is replaced by the trainNo from each detail reply, which later
     * requests then use.
     */
    private String trainNo;

    private TextView checkInPositionTv;
    /**
     * True only when component 7 carries "是"; it decides whether new hotel entries start blank
     * ("") or as "0".
     */
    private boolean hasAccommodation;
    /**
     * One entry per participant: the main participant first, then the others; after each change it
     * is written with toJson3 into the data and value of component 901. Parsing component 901 can
     * swap in a new list object.
     */
    private List<TrainingAccommodationBean> accommodationList = new ArrayList<>();
    /**
     * Reset on every click of the operation button and set only if a 901 component is met during
     * validation; sent with joinTraining.
     */
    private boolean accommodationChecked;
    /**
     * Data of component 57, taken during validation even when that component is optional.
     */
    private String remark;

    /**
     * The row view last tapped in bindView; onAccommodationSelected relabels it.
     */
    private TextView accommodationTv;

    /**
     * Component of the row last tapped; the popup and the pickers write their results into it, so
     * it must be set before they call back.
     */
    private DTListBean currentItem;
    private int selectMode = 0; //0 未选择，1选择参训人，2选择其他参训人

    /**
     * Main participant; it starts as an empty bean rather than null, is seeded from component 903
     * and is replaced by the single picker. Its id is used to load the other participants.
     */
    private TrainingParticipantsBean.DataBean.SectionBean.ListBean currentUser = new TrainingParticipantsBean.DataBean.SectionBean.ListBean();
    /**
     * Final list that is only cleared and refilled, so the picker and the presenter see the same
     * object.
     */
    private final List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> selectedParticipants = new ArrayList<>();

    private LinearLayout bottomLayout;
    /**
     * listPresenter loads the picker lists; presenter handles the detail, sign-up, trip info and
     * check-in, and loadData creates it anew on every call.
     */
    private TravellerModel listPresenter;
    private TrainingModel presenter;
    /**
     * Stays -1 until a detail reply contains "trainingType"; it goes to
     * adapter.setSelectedPosition and joinTraining.
     */
    private int trainingType = -1;
    /**
     * From the long extra "data" (default 0); sent with the detail and check-in requests.
     */
    private long dataId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_detail;
    }

    @Override
    public void initData() {
        // This activity is both the context and the callback, so the picker results arrive in
        // onData.
        listPresenter = new TravellerModel(this,this);
    }

    @Override
    public void initListener() {
        // Uses checkInPositionTv and adapter, which initView creates, so this must run after
        // initView.
        findViewById(R.id.back).setOnClickListener(this);
        checkInPositionTv.setOnClickListener(this);
        operationTv = findViewById(R.id.operation_tv);
        operationTv.setOnClickListener(this);
        adapter.setItemCallback(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The extras are read again on every call, so a reload triggered by an event starts from
        // the intent's id again; onData replaces it with the detail's trainNo.
        trainNo = getIntent().getStringExtra("id");
        dataId = getIntent().getLongExtra("data", 0);
        // The loading dialog is dismissed at the top of onData or in onError3.
        LoadingDialogHelper.show(this);
        presenter = new TrainingModel(this, this);
        presenter.loadTrainingDetail(trainNo, pageType, dataId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy, so logout receives posted Messages only
        // while the page exists.
        EventSender.register(this);
        createApplyLayout = findViewById(R.id.create_apply_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        applyCheckBox = findViewById(R.id.check_list_apply);
        checkInPositionTv = findViewById(R.id.check_in_position);
        bottomLayout = findViewById(R.id.line_bottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //适配器
        adapter = new TrainDetailAdapter(this, this);
        titleView = findViewById(R.id.title_bar);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
        // Read before loadData, because loadData sends pageType with the detail request.
        pageType = getIntent().getIntExtra("pageType", 0);
        adapter.setLineStyle(pageType);
    }

    //page刷新也需要获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message msg) {
        // Runs on the main thread. Code 1048593 closes the page and 1048611 reloads the detail;
        // other codes are ignored.
        switch (msg.what) {
            case 1048593:
                finish();
                break;
            case 1048611:
                loadData();
                break;
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.check_in_position:
                // A new view is made on each click, replacing one made in bindView; the chosen
                // location goes to onPositionSelected.
                positionView = new TrainingPositionView(this);
                positionView.requestLocation(this::onPositionSelected);
                break;
            case R.id.operation_tv:
                accommodationChecked = false;
                // Only button types 1 and 3 are checked. The loop stops at the first empty
                // required component, shows that component's placeholder and cancels the action.
                if (detailData.getTrainListDetailButtonType() == 1 || detailData.getTrainListDetailButtonType() == 3) {
                    for (DTListBean dtListBean : dtList) {
                        if (dtListBean.getComponentid() == 900) {
                            if (TextUtils.isEmpty(dtListBean.getValue())) {
                                ToastUtils2.show(dtListBean.getPlaceholder());
                                return;
                            }
                            // The value of component 900 is kept for joinTraining and
                            // generateTripInfo.
                            selectedValue = dtListBean.getValue();
                        } else if (dtListBean.getComponentid() == 903) {
                            if (TextUtils.isEmpty(dtListBean.getValue())) {
                                ToastUtils2.show(dtListBean.getPlaceholder());
                                return;
                            }
                        } else if (dtListBean.getComponentid() == 901) {
                            // Set before the empty check, so the flag is true whenever a 901
                            // component exists, even if validation then fails.
                            accommodationChecked = true;
                            if (TextUtils.isEmpty(dtListBean.getValue())) {
                                ToastUtils2.show(dtListBean.getPlaceholder());
                                return;
                            } else {
                                // Each person needs a non-empty accommodation value. For example,
                                // with two entries of "0" and "", the second one blocks the
                                // action. Entries made while hasAccommodation is false are "0" and
                                // pass.
                                boolean allChecked = true;
                                for (TrainingAccommodationBean accommodationBean : accommodationList) {
                                    if (TextUtils.isEmpty(accommodationBean.getAccommodation())) {
                                        allChecked = false;
                                        break;
                                    }
                                }
                                if (!allChecked) {
                                    ToastUtils2.show("请选择" + dtListBean.getLabel());
                                    return;
                                }
                            }
                        } else if (dtListBean.getComponentid() == 57) {
                            // The check applies only when the component is required, and then both
                            // data and value must be set.
                            if (dtListBean.getRequired() && (TextUtils.isEmpty(dtListBean.getData()) || TextUtils.isEmpty(dtListBean.getValue()))) {
                                ToastUtils2.show(dtListBean.getPlaceholder());
                                return;
                            }
                            remark = dtListBean.getData();
                        }
                    }
                }

                switch (detailData.getTrainListDetailButtonType()) {
                    case 1:
                        LoadingDialogHelper.show(this);
                        // The value before remark is 0 here; the 10002 reply in onData sends the
                        // same call again with 1 once the user confirms.
                        presenter.joinTraining(trainNo, applyCheckBox.isChecked(), selectedValue, trainingType,
                                currentUser, selectedParticipants, accommodationList,
                                accommodationChecked, 0, remark);
                        break;
                    case 2:
                        //跳转到我的申请单详情页面
                        TrackEvent event = new TrackEvent();
                        event.setKey("s_home_invite_apply");
                        event.setName("首页_培训邀请详情_查看出差申请单");
                        EventTracker.track(event);
                        // Audit state 0 opens the application editor for the order; any other
                        // state opens its detail page with code 101 and the audit state.
                        if (detailData.getAuditState() == 0) {
                            ActivityJump.openApplyCreateWithId(this, detailData.getOrderNo(), 1);
                        } else {
                            ActivityJump.openApplyDetail(this, detailData.getOrderNo(), 101, detailData.getAuditState());
                        }
                        break;
                    case 3:
                        //创建出差申请单
                        presenter.generateTripInfo(trainNo, selectedValue,
                                detailData.getEnrollId(), accommodationList);
                        break;
                    case 4:
                        //关闭当前页面
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.unregister(this);
    }

    @Override
    public void onData(Object o, int type) {
        // Every reply type dismisses the loading dialog first.
        LoadingDialogHelper.dismissAfter(0);
        switch (type) {
            case 1://详情
                // For type 1 the payload is a JSON string, parsed once into the bean and once raw,
                // so an absent "trainingType" can be told apart from 0.
                String json = String.valueOf(o);
                TrainingDetailBean trainingDetailBean = JsonUtils.fromJsonType(json, new TypeToken<TrainingDetailBean>() {
                }.getType());
                detailData = trainingDetailBean.getData();
                // A reply without data leaves the page as it was.
                if (detailData == null) {
                    return;
                }
                // Default title; it is replaced only when trainingType is present: 0 gives the
                // training title, any other value gives "会议邀请".
                titleView.setText("详情");
                try {
                    JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                    if (jsonObject.has("trainingType")) {
                        trainingType = jsonObject.getInt("trainingType");
                        if (trainingType == 0) {
                            titleView.setText(R.string.label_training_detail_title);
                        } else {
                            titleView.setText("会议邀请");
                        }
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                } finally {
                    // In finally, so the adapter gets trainingType even when the raw parse fails;
                    // it stays -1 if the key was never seen.
                    adapter.setSelectedPosition(trainingType);
                }
                buttonType = detailData.getTrainListDetailButtonType();
                trainNo = detailData.getTrainNo();
                // Must run before the visibility check below, which reads operationTv's state.
                updateOperationButton();
                // Check-in is offered only when buttonStatus is 1 and reachStatus is 0. With both
                // buttons shown, the operation button switches to the one-sided outline style;
                // alone, it is filled with white text.
                checkInPositionTv.setVisibility((detailData.getButtonStatus() == 1 && detailData.getReachStatus() == 0) ? View.VISIBLE : View.GONE);
                if (checkInPositionTv.getVisibility() == View.VISIBLE) {
                    operationTv.setBackgroundResource(R.drawable.shape_16c9c5_radius_1side_8);
                    operationTv.setTextColor(getResources().getColor(R.color.color_16c9c5,getTheme()));
                } else {
                    operationTv.setBackgroundResource(R.drawable.shape_8_16c9c5_0be0f1);
                    operationTv.setTextColor(getResources().getColor(R.color.color_white,getTheme()));
                }
                // The bottom bar is only ever made visible here, never hidden.
                if (operationTv.getVisibility() == View.VISIBLE || checkInPositionTv.getVisibility() == View.VISIBLE) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                //验证二维码的状态
                switch (detailData.getQrCodeStatus()) {
                    // Status 1 renders the form. Status 3 asks the user to update their profile or
                    // cancel, status 9 uses MessageDialogHelper, and any other status shows a
                    // message whose confirm button closes the page.
                    case 1:
                        adapter.setContentType(buttonType);
                        adapter.updateHeader(detailData.getButtonStatus(), detailData.getReachStatus(), detailData.getReportTime(), detailData.getReportRecord());
                        try {
                            // dtContent is itself a JSON string holding the array
                            // "dtComponentTrainDTOList".
                            dtList = JsonUtils.fromJsonType(new JSONObject(detailData.getDtContent()).getJSONArray("dtComponentTrainDTOList").toString(), new TypeToken<List<DTListBean>>() {
                            }.getType());
                            // A single pass in list order, so the result depends on the component
                            // order. For example, a hotel list parsed from 901 is later replaced
                            // by one entry for the main participant if 903 comes after it and
                            // buttonType is 1.
                            for (DTListBean dtListBean : dtList) {
                                if (dtListBean.getComponentid() == 7) {
                                    hasAccommodation = "是".equals(dtListBean.getData());
                                    if (buttonType==1){
                                        // With buttonType 1, every existing entry is reset to
                                        // blank or "0" to match hasAccommodation, and the result
                                        // is written back into component 901.
                                        for (TrainingAccommodationBean accommodationBean : accommodationList) {
                                            accommodationBean.setAccommodation(hasAccommodation?"":"0");
                                        }
                                        for (DTListBean order : dtList) {
                                            if (order.getComponentid()==901){
                                                order.setData(JsonUtils.toJson3(accommodationList));
                                                order.setValue(JsonUtils.toJson3(accommodationList));
                                                break;
                                            }
                                        }
                                    }
                                } else if (dtListBean.getComponentid() == 903) {
                                    if (!TextUtils.isEmpty(dtListBean.getValue()) && !TextUtils.isEmpty(dtListBean.getData())) {
                                        // The value is parsed as an int user id, and data holds
                                        // the user name.
                                        currentUser.setId(Integer.parseInt(dtListBean.getValue()));
                                        currentUser.setUserName(dtListBean.getData());
                                        if (buttonType == 1) {
                                            accommodationList.clear();
                                            accommodationList.add(toAccommodationBean(currentUser));
                                            for (DTListBean order : dtList) {
                                                if (order.getComponentid()==901){
                                                    order.setData(JsonUtils.toJson3(accommodationList));
                                                    order.setValue(JsonUtils.toJson3(accommodationList));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else if (dtListBean.getComponentid() == 904) {
                                    // Cleared even when the component is empty. Value and data are
                                    // comma lists paired by index: value "12,15" with data "A,B"
                                    // gives (12,"A") and (15,"B").
                                    selectedParticipants.clear();
                                    if (!TextUtils.isEmpty(dtListBean.getValue()) && !TextUtils.isEmpty(dtListBean.getData())) {
                                        String[] values = dtListBean.getValue().split(",");
                                        String[] data = dtListBean.getData().split(",");
                                        for (int i = 0; i < values.length; i++) {
                                            selectedParticipants.add(new TrainingParticipantsBean.DataBean.SectionBean.ListBean(Integer.parseInt(values[i]), data[i]));
                                        }
                                    }
                                } else if (dtListBean.getComponentid() == 901) {
                                    // The stored hotel list replaces the field only when it parses
                                    // to a non-null list.
                                    if (JsonUtils.fromJsonType(dtListBean.getValue(), new TypeToken<List<TrainingAccommodationBean>>() {
                                    }.getType()) != null) {
                                        accommodationList = JsonUtils.fromJsonType(dtListBean.getValue(), new TypeToken<List<TrainingAccommodationBean>>() {
                                        }.getType());
                                    }
                                }
                            }
                            // Rows allow hotel editing only when the training offers
                            // accommodation.
                            adapter.setEditable(hasAccommodation);
                            adapter.setItems(dtList);
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                        break;
                    case 3:
                        IOSDialog iosDialog = new IOSDialog(this);
                        iosDialog.setTitle("提示");
                        iosDialog.setCancelable(false);
                        iosDialog.setMessageCentered(detailData.getQrCodeStatusMsg());
                        // "去维护" opens the user's profile page, and "取消报名" closes this page.
                        iosDialog.setPositiveButtonDismissible("去维护", true, (dialog1, which) -> {
                            ActivityJump.openMyInfo(this);
                        });
                        iosDialog.setNegativeButtonWithLayout("取消报名", (dialog1, which) -> finish());
                        iosDialog.show();
                        break;
                    case 9:
                        new MessageDialogHelper(this).showDialog(detailData.getQrCodeStatus(), detailData.getQrCodeStatusMsg(), true);
                        break;
                    default:
                        IOSDialog dialog = new IOSDialog(this);
                        dialog.setTitle("提示");
                        dialog.setCancelable(false);
                        dialog.setMessageCentered(detailData.getQrCodeStatusMsg());
                        dialog.setPositiveButtonResIdDismissible(R.string.positive, true, (dialog1, which) -> finish());
                        dialog.negativeButton.setVisibility(View.GONE);
                        dialog.show();
                        break;
                }
                break;
            case 2:
                // For type 2 the payload is an ApplyDetailBean. A checkIscCode of 8 or 9 inside
                // data is handled first and stops processing before the status code is looked at.
                ApplyDetailBean model = (ApplyDetailBean) o;
                if (model == null) {
                    return;
                }
                if (model.getData() != null && (8 == model.getData().getCheckIscCode() || 9 == model.getData().getCheckIscCode())) {
                    new MessageDialogHelper(this).showDialog(model.getData().getCheckIscCode(), model.getData().getCheckIscMsg());
                    return;
                }
                // 10001 only shows the message, and the dialog's button does nothing more.
                if (10001 == model.getStatusCode()) {
                    IOSDialog iosDialog = new IOSDialog(this);
                    iosDialog.setTitle("提示");
                    iosDialog.setCancelable(false);
                    iosDialog.setMessageCentered(model.getMsg());
                    iosDialog.setPositiveButtonResIdDismissible(R.string.positive, true, (dialog1, which) -> {
                    });
                    iosDialog.negativeButton.setVisibility(View.GONE);
                    iosDialog.show();
                } else if (10002 == model.getStatusCode()) {
                    IOSDialog iosDialog = new IOSDialog(this);
                    iosDialog.setTitle(R.string.prompt);
                    iosDialog.setNegativeButtonTextSize(18);
                    iosDialog.setPositiveButtonTextSize(18);
                    iosDialog.setMessageTextSize(14);
                    iosDialog.setPositiveButtonTypeface(Typeface.DEFAULT_BOLD);
                    iosDialog.setCanceledOnTouchOutside(false);
                    iosDialog.setCancelable(false);
                    iosDialog.setNegativeButtonTextColor(getResources().getColor(R.color.color_999999,null));
                    iosDialog.setMessageCentered(model.getMsg());
                    iosDialog.setPositiveButtonDismissible("继续报名", true, (dialog, which) ->
                            presenter.joinTraining(trainNo, applyCheckBox.isChecked(), selectedValue, trainingType,
                                    currentUser, selectedParticipants, accommodationList,
                                    accommodationChecked, 1, remark)
                    );
                    iosDialog.setNegativeButtonWithLayout("重新选择", (dialog, which) -> {
                    });
                    iosDialog.show();
                } else if (8 == model.getStatusCode() || 9 == model.getStatusCode()) {
                    new MessageDialogHelper(this).showDialog(model.getStatusCode(), model.getMsg());
                } else {
                    // On any other status, a refresh is broadcast first. The page then opens the
                    // application editor in mode 3 with the whole reply as JSON, or closes if the
                    // reply has no data.
                    EventBusHelper.notifyRefresh();
                    if (model.getData() != null) {
                        ActivityJump.openApplyCreate(this, detailData.getOrderNo(), 3, JsonUtils.toJson3(o), null, 1);
                    } else {
                        finish();
                    }
                }
                break;
            case 3:
                // For type 3 the server message is shown, then the detail is reloaded with the
                // latest trainNo, which refreshes the buttons.
                BaseBean baseBean = (BaseBean) o;
                if (baseBean != null) {
                    ToastUtils2.show(baseBean.getMsg());
                }
                presenter.loadTrainingDetail(trainNo, pageType, dataId);
                break;
            case 4:
                TrainingCheckInBean checkInBean = (TrainingCheckInBean) o;
                if (checkInBean == null) {
                    break;
                }
                // For type 4 the report record and time are shown, and confirming sends
                // trainingOperationCheckIn for the order and dataId.
                TrainingCheckInBean.Result result = checkInBean.getResult();

                positionView.showReportDialog(result.getReportRecord(), result.getReportTime(),
                        view -> {
                            LoadingDialogHelper.show(this);
                            presenter.trainingOperationCheckIn(detailData.getOrderNo(), dataId);
                        }
                );
                break;
            case 32:
            // Both picker lists arrive here; selectMode, set in bindView, decides which picker
            // opens, and a reply without sections opens none.
            case 33://参训人、其他参训人接口回调
                TrainingParticipantsBean participantsBean = (TrainingParticipantsBean) o;
                if (participantsBean == null || participantsBean.getData() == null || participantsBean.getData().getSection() == null) {
                    return;
                }
                TrainingParticipantsBean.DataBean data = participantsBean.getData();
                if(selectMode==1){
                    showParticipantPicker("选择参培人",data);
                }
                if(selectMode==2){
                    showParticipantPicker("选择其他参培人",data);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Flattens all sections into one list and gives each person the upper-cased section head as
     * their spell. In mode 1 the selected list holds only currentUser. In mode 2, greyed people go
     * to disabledList, people sharing the reply's cost center go to costUserList (none if that
     * center is null), and selectedParticipants is passed as already chosen.
     */
    private void showParticipantPicker(String title, TrainingParticipantsBean.DataBean dataBean) {
        List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> list = new ArrayList<>();
        List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> disabledList = new ArrayList<>();
        List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> costUserList = new ArrayList<>();
        List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> exceptSelectList = new ArrayList<>();
        if(selectMode==1){
            exceptSelectList.add(currentUser);
        }
        for (TrainingParticipantsBean.DataBean.SectionBean sectionBean : dataBean.getSection()) {
            List<TrainingParticipantsBean.DataBean.SectionBean.ListBean> sectionList = sectionBean.getList();
            for (int j = 0; j < sectionList.size(); j++) {
                TrainingParticipantsBean.DataBean.SectionBean.ListBean listBean = sectionList.get(j);
                listBean.setSpell(sectionBean.getSpellHead().toUpperCase());
                if (selectMode == 2) {
                    if (listBean.isHasGraying()) {
                        disabledList.add(listBean);
                    }
                    //同一成本中心
                    if (dataBean.getCostCenterNo() != null && dataBean.getCostCenterNo().equals(listBean.getCostCenterNo())) {
                        costUserList.add(listBean);
                    }
                }
                list.add(listBean);
            }
        }
        PersonnelSelectionHelper personnelSelectionHelper = new PersonnelSelectionHelper(this,
                selectMode, title, selectMode == 1 ? 1 : 14,
                2);
        personnelSelectionHelper.setTrainingSelectedList(selectMode==1?exceptSelectList:selectedParticipants);
        if (selectMode == 1) {
            personnelSelectionHelper.setTrainingPersonList(list);
        } else {
            personnelSelectionHelper.setTrainingOriginTravelList(disabledList);
            personnelSelectionHelper.setTrainingPersonList(costUserList);
            personnelSelectionHelper.setTrainingItemList(list);
        }
        // The callbacks are attached after show(); a single pick goes to onParticipantSelected and
        // a confirmed group to onParticipantsSelected.
        personnelSelectionHelper.show();
        personnelSelectionHelper.setOnSingleItemCallback(this::onParticipantSelected);
        personnelSelectionHelper.setOnConfirmCallback(this::onParticipantsSelected);

    }

    @Override
    public void onError3(int type) {
        // A failed request only closes the loading dialog and leaves all page state unchanged.
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void bindView(View view, int position) {
        // Called by the adapter with the tapped view and its position, which indexes dtList; the
        // component id is cast to int for the switch.
        accommodationTv = (TextView) view;
        currentItem = dtList.get(position);
        switch ((int) currentItem.getComponentid()) {
            case 901://入住酒店
                TrainingAccommodationPopView accommodationPopView = createAccommodationPop();
                new XPopup.Builder(this).moveUpToKeyboard(false).autoFocusEditText(false)
                        .asCustom(accommodationPopView)
                        .show();
                break;
            case 903://参培人
                // Components marked as not modifiable ignore taps.
                if (!currentItem.isCanModify()) {
                    return;
                }
                selectMode = 1;
                LoadingDialogHelper.show(this);
                // The list returns to onData, which opens the main-participant picker because
                // selectMode is 1.
                listPresenter.loadTrainingParticipants(trainNo);
                break;
            case 904://其他参培人
                if (!currentItem.isCanModify()) {
                    return;
                }
                selectMode = 2;
                LoadingDialogHelper.show(this);
                // Other participants are loaded for the current main participant's id, so changing
                // the main participant changes this list.
                listPresenter.loadPassengersByTraining(String.valueOf(currentUser.getId()),trainNo);
                break;
            case 11111://岗位定位
                // Reuses an existing view; the location goes to onPositionConfirmed.
                if (positionView == null) {
                    positionView = new TrainingPositionView(this);
                }
                positionView.requestLocation(this::onPositionConfirmed);
                break;
        }
    }

    private TrainingAccommodationPopView createAccommodationPop() {
        TrainingAccommodationPopView accommodationPopView = new TrainingAccommodationPopView(this);
        // The popup gets the live accommodationList, and it offers choices only when the tapped
        // component can be modified.
        accommodationPopView.setData(accommodationList);
        accommodationPopView.setRadioVisible(currentItem.isCanModify());
        accommodationPopView.setOnCheckListener(this::onAccommodationSelected);
        return accommodationPopView;
    }

    /**
     * Value of component 900, taken during validation; empty until then.
     */
    String selectedValue = "";

    private void updateOperationButton() {
        // Shown first so that a reload can bring the button back after type 4 hid it;
        // createApplyLayout is only shown, never hidden, and an unknown type keeps the previous
        // text.
        operationTv.setVisibility(View.VISIBLE);
        //根据buttonType，重置面板
        switch (buttonType) {
            case 1:
                operationTv.setText(R.string.label_training_participate_in);
                createApplyLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                operationTv.setText(R.string.lable_look_apply);
                break;
            case 3:
                operationTv.setText(R.string.lable_create_apply_order);
                break;
            case 4:
                operationTv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns Unit because it is passed as a Kotlin function; a null pick changes nothing. The
     * picked person becomes the main participant. The other participants in component 904 are
     * cleared, and the hotel list is rebuilt with only the new main participant.
     */
    private Unit onParticipantSelected(Personnel personnel) {
        if (personnel == null) {
            return null;
        }
        currentUser = (TrainingParticipantsBean.DataBean.SectionBean.ListBean) personnel;
        currentItem.setValue(String.valueOf(currentUser.getId()));
        currentItem.setData(currentUser.getUserName());
        for (DTListBean dtListBean : dtList) {
            if (dtListBean.getComponentid() == 904) {
                dtListBean.setData(null);
                dtListBean.setValue(null);
                selectedParticipants.clear();
            } else if (dtListBean.getComponentid() == 901) {
                dtListBean.setData(null);
                dtListBean.setValue(null);
                accommodationList.clear();
                accommodationList.add(toAccommodationBean(currentUser));
                dtListBean.setData(JsonUtils.toJson3(accommodationList));
                dtListBean.setValue(JsonUtils.toJson3(accommodationList));
            }
        }
        adapter.notifyDataSetChanged();
        return null;
    }

    /**
     * Replaces the other participants and stores their ids and names as comma lists in the same
     * format onData parses. For example, ids 12 and 15 named A and B give value "12,15" and data
     * "A,B". The hotel list is then rebuilt with the main participant first and the others after.
     */
    private Unit onParticipantsSelected(List list) {
        if(list==null){
            return null;
        }
        //其他参培人
        selectedParticipants.clear();
        selectedParticipants.addAll(list);
        int size = selectedParticipants.size();
        StringBuilder name = new StringBuilder();
        StringBuilder number = new StringBuilder();
        for (int index = 0; index < selectedParticipants.size(); index++) {
            if (index != 0) {
                name.append(",");
                number.append(",");
            }
            name.append(selectedParticipants.get(index).getUserName());
            number.append(selectedParticipants.get(index).getId());
        }
        currentItem.setValue(number.toString());
        currentItem.setData(name.toString());
        for (DTListBean dtListBean : dtList) {
            if (dtListBean.getComponentid() == 901) {
                dtListBean.setData(null);
                dtListBean.setValue(null);
                accommodationList.clear();
                accommodationList.add(toAccommodationBean(currentUser));
                for (TrainingParticipantsBean.DataBean.SectionBean.ListBean bean : selectedParticipants) {
                    accommodationList.add(toAccommodationBean(bean));
                }
                dtListBean.setData(JsonUtils.toJson3(accommodationList));
                dtListBean.setValue(JsonUtils.toJson3(accommodationList));
                break;
            }
        }
        adapter.notifyDataSetChanged();
        return null;
    }

    /**
     * Copies the id, name, cost center and mobile. The accommodation starts as "0" when none is
     * offered, or as "" when it is offered, which then fails the onClick check until the user
     * picks one.
     */
    private TrainingAccommodationBean toAccommodationBean(TrainingParticipantsBean.DataBean.SectionBean.ListBean userBean) {
        TrainingAccommodationBean bean = new TrainingAccommodationBean();
        bean.setUserId(userBean.getId());
        bean.setUserName(userBean.getUserName());
        bean.setCostCenterNo(userBean.getCostCenterNo());
        bean.setCostCenterName(userBean.getCostCenterName());
        bean.setMobile(userBean.getMobile());
        if(!hasAccommodation){
            bean.setAccommodation("0");
        }else{
            bean.setAccommodation("");
        }
        return bean;
    }

    /**
     * A null selection is ignored. The list object is kept, with its contents replaced, and its
     * JSON goes into the tapped component. The tapped row then reads "查看" in blue, without icons.
     */
    private void onAccommodationSelected(Object selected,Object number) {
        if (selected != null) {
            ArrayList<TrainingAccommodationBean> accommodationBeanArrayList = (ArrayList<TrainingAccommodationBean>) selected;
            accommodationList.clear();
            accommodationList.addAll(accommodationBeanArrayList);
            currentItem.setValue(JsonUtils.toJson3(accommodationBeanArrayList));
            currentItem.setData(JsonUtils.toJson3(accommodationBeanArrayList));
            accommodationTv.setText("查看");
            accommodationTv.setTextColor(getResources().getColor(R.color.color_4394ff,getTheme()));
            accommodationTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * The first argument is the latitude and the second the longitude; trainingCheckIn takes the
     * longitude first, and both are parsed from their string form.
     */
    private void onPositionSelected(Object object,Object longtitude) {
        LoadingDialogHelper.show(this);
        presenter.trainingCheckIn(detailData.getOrderNo(), Double.parseDouble(longtitude.toString()), Double.parseDouble(object.toString())
                , dataId);
    }

    /**
     * Same request as onPositionSelected, but started from form component 11111 instead of the
     * check-in button.
     */
    private void onPositionConfirmed(Object latitude,Object longtitude) {
        LoadingDialogHelper.show(this);
        presenter.trainingCheckIn(detailData.getOrderNo(), Double.parseDouble(longtitude.toString()), Double.parseDouble(latitude.toString())
                , dataId);
    }
}
