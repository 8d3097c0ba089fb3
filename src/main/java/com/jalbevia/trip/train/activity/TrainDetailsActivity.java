/*
 * Shows one train's times, stations, seats and tips. The user picks passengers and a seat, and the
 * server checks remaining tickets before the user moves on to the fill-order or change-order
 * screen. beforeInitView reads the intent and may start a passenger query, initView builds the
 * views and adapters, and initData sends the first detail request. Every network reply comes back
 * through onSuccess2 or onFailure2 with a flagCode. An order type of 1 from TrainDataManager
 * switches every step to the change-order path, which uses orderNum, passengerList and
 * personnelNums from the intent instead of selectedPassengers.
 */
package com.jalbevia.trip.train.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewInterface;

import app.callback.ResultListener;

import client.StatusListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.PassengerGridAdapter;
import com.jalbevia.trip.train.adapter.TipsAdapter;
import com.jalbevia.trip.train.adapter.TipsWarnInfoMessageAdapter;
import com.jalbevia.trip.train.adapter.TrainDetailsSeatAdapter;
import com.jalbevia.trip.train.bean.CommitOrderBean;
import com.jalbevia.trip.train.bean.DetailSeatsBean;
import com.jalbevia.trip.train.bean.PassengerBean;
import com.jalbevia.trip.train.bean.PassengerListBean;
import com.jalbevia.trip.train.bean.SurplusTicketBean;
import com.jalbevia.trip.train.bean.Train;
import com.jalbevia.trip.train.bean.TrainDetailBean;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainPayInfoBean;
import com.jalbevia.trip.train.bean.TrainStopStationBean;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;
import com.jalbevia.trip.train.model.SeatListModel;
import com.jalbevia.trip.train.model.TrainChangeModel;
import com.jalbevia.trip.train.model.TrainOrderModel;
import com.jalbevia.trip.train.view.NoticePopupView;
import com.jalbevia.trip.train.view.TrainMomentPopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import app.dialog.LoadingDialogHelper;

import app.train.ClickGuard;
import helper.ProgressHelper;
import app.train.FilterUtils;
import app.train.TrainNavigator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import base.TitleScrollHelper;

import train.TrainDataManager;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.util.DateUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Replies from every model come back through onSuccess2 and onFailure2, dispatched on flagCode.
 * onStatusChanged is left empty.
 */
public class TrainDetailsActivity extends BaseTrainActivity implements ResultListener, BaseViewInterface, StatusListener, OnRefreshListener {
    private RelativeLayout backLayout;

    private SmartRefreshLayout refreshLayout;

    // 出发日期view
    private AppCompatTextView departDateView;

    // 到达日期view
    private AppCompatTextView arriveDateView;

    // 出发时间view
    private AppCompatTextView departTimeView;

    // 到达时间view
    private AppCompatTextView arriveTimeView;

    // 列车名称view
    private AppCompatTextView trainNameView;

    // 耗时view
    private AppCompatTextView durationView;

    // 出发车站view
    private AppCompatTextView departStationView;

    // 到达车站view
    private AppCompatTextView arriveStationView;

    // 选择乘机人布局
    private LinearLayoutCompat passengerLayout;

    // 选择乘机人view
    private ImageView selectPassengerView;

    // 乘机人recyclerView
    private RecyclerView passengerRecyclerView;

    private RecyclerView extendMessageRecyclerView;

    private PassengerGridAdapter passengerAdapter;

    private TrainDetailsSeatAdapter seatAdapter;

    private TipsAdapter tipsAdapter;

    private NoticePopupView noticeDialog;

    /**
     * Read from the "train_train_info" extra. bindTrainInfo, initData, onRestart and onRefresh use
     * it without a null check, so the intent must carry it.
     */
    private TrainListResBean.DataBean.TrainListBean trainInfo;

    private TrainDataManager userManager;

    /**
     * Created in initData. It sends the detail query, whose reply comes back as a TrainDetailBean,
     * and both kinds of ticket check, whose replies come back as a SurplusTicketBean.
     */
    private TrainChangeModel trainQueryModel;

    /**
     * Used only for the stop-station query. Its reply arrives in onSuccess2 as a
     * TrainStopStationBean under flag 9.
     */
    private TrainOrderModel stopStationModel;

    /**
     * Starts as the intent value and is replaced by every detail reply, so later detail queries
     * and ticket checks always send the newest key from the server.
     */
    private String queryTrainKey;

    /**
     * Set in onSeatSelected before any submit. Both submit methods and navigateToOrder read it
     * without a null check.
     */
    private DetailSeatsBean selectedSeat;

    /**
     * Data from the last ticket check. It is read by navigateToOrder, including the later call
     * made from the repeat-journey dialog.
     */
    private SurplusTicketBean.DataBean surplusTicket;

    /**
     * Stays empty for new orders. For a change order it holds the personnel numbers joined with a
     * trailing comma, for example "A1,B2,", and it is sent with every detail query.
     */
    private String personnelNums = "";

    private String orderNum;

    private TipsWarnInfoMessageAdapter warnMessageAdapter;

    /**
     * Passengers of the order being changed, read from "personnelList2". It can be null on the
     * new-order path, so buildPassengerList and joinPersonnelNums must only run when the order
     * type is 1.
     */
    private List<TrainPassengerBean> passengerList;

    // 已选择乘机人
    private final ArrayList<PassengerBean> selectedPassengers = new ArrayList<>();

    /**
     * Starts empty; seat clicks look up the clicked seat in seatAdapter.getData(), not in this
     * list.
     */
    private final ArrayList<DetailSeatsBean> seatList = new ArrayList<>();

    /**
     * Starts empty and is the first data list for both tipsAdapter and warnMessageAdapter, until
     * setNewData replaces it.
     */
    private final ArrayList<String> tipsList = new ArrayList<>();

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The click is tracked after finish, just as every other handler here tracks it on each
        // way out.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * New-order path: the check needs at least one selected passenger and user info. The count
     * goes as text, so two passengers become "2". The reply is handled by handleSurplusTicket.
     */
    private void submitNewOrder() {
        if (selectedPassengers == null || selectedPassengers.isEmpty() || userManager.getUserId() == 0) {
            ToastUtils2.showRes(R.string.train_select_passengers);
            return;
        }
        // The loading dialog shown here is dismissed at the top of onSuccess2 or onFailure2.
        LoadingDialogHelper.showLoading(this);

        trainQueryModel.querySurplusTicket(trainInfo.trainCode, queryTrainKey, selectedSeat.getSeatCode(), String.valueOf(selectedPassengers.size()), buildSelectedPassengerList());
    }

    /**
     * Change-order path: there is no passenger check, because the order's own passengers from the
     * intent are sent, both as a joined number string and as a bean list.
     */
    private void submitModifyOrder() {
        LoadingDialogHelper.showLoading(this);

        trainQueryModel.queryResignSurplusTicket(orderNum, trainInfo.trainCode, queryTrainKey, selectedSeat.getSeatCode(), joinPersonnelNums(), buildPassengerList());
    }

    /**
     * Copies only personnelNum and cardCode of each selected passenger, in selection order.
     */
    private List<CommitOrderBean> buildSelectedPassengerList() {
        List<CommitOrderBean> list = new ArrayList<>();
        for (int i = 0; i < selectedPassengers.size(); i++) {
            CommitOrderBean bean = new CommitOrderBean();
            bean.setPersonnelNum(selectedPassengers.get(i).getPersonnelNum());
            bean.setCardCode(selectedPassengers.get(i).getCardCode());
            list.add(bean);
        }
        return list;
    }

    /**
     * Same mapping as above, but over the passengers of the order being changed.
     */
    private List<CommitOrderBean> buildPassengerList() {
        List<CommitOrderBean> list = new ArrayList<>();
        for (int i = 0; i < passengerList.size(); i++) {
            CommitOrderBean bean = new CommitOrderBean();
            bean.setPersonnelNum(passengerList.get(i).getPersonnelNum());
            bean.setCardCode(passengerList.get(i).getCardCode());
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds the same format as getIntentData: each number is followed by a comma, and an empty
     * list gives "".
     */
    private String joinPersonnelNums() {
        StringBuilder sb = new StringBuilder();
        for (TrainPassengerBean bean : passengerList) {
            sb.append(bean.getPersonnelNum());
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * bizCode 0 shows a notice that keeps the screen open on confirm, 2 asks the user to confirm a
     * duplicate journey, and any other value, for example 1, goes straight on to the order screen.
     */
    private void handleSurplusTicket(SurplusTicketBean ticketBean) {
        surplusTicket = ticketBean.getData();
        int bizCode = surplusTicket.getBizCode();
        // 0: 提示信息, 2: 行程重复, 其他: 跳转下单
        switch (bizCode) {
            case 0:
                showNoticeDialog(surplusTicket.getMessage(), false);
                break;
            case 2: {
                showRepeatJourneyDialog(surplusTicket.getMessage());
                break;
            }
            default:
                navigateToOrder();
                break;
        }
    }

    /**
     * Reads the stored surplusTicket. Order type 1 also passes the original train, the payment
     * info and the original passengers to the change-order screen.
     */
    private void navigateToOrder() {
        String ticketNum = surplusTicket.getTicketNum();
        String totalPrice = surplusTicket.getTotalPrice();
        int type = userManager.getOrderType();
        if (type == 1) {
            Train train = surplusTicket.getOriginalTrain();
            TrainPayInfoBean payInfoBean = surplusTicket.getPaymentInfo();
            TrainNavigator.openTrainOrderWithPayment(this, ticketNum, queryTrainKey,
                    orderNum, totalPrice, trainInfo, selectedSeat,
                    train, passengerList, payInfoBean, selectedPassengers);
        } else {
            TrainNavigator.openTrainOrder(this, ticketNum, queryTrainKey, totalPrice, trainInfo, selectedSeat, selectedPassengers);
        }
    }

    /**
     * A fast repeated click is dropped but still tracked. The picker gets the current selection
     * and returns its choice through onActivityResult.
     */
    @SensorsDataInstrumented
    private void onSelectPassengerClick(View view) {
        if (ClickGuard.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        TrainNavigator.openSelectPassenger(this, selectedPassengers);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onScheduleClick(View view) {
        if (ClickGuard.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Without a train there is nothing to query, so no loading dialog is shown.
        if (trainInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LoadingDialogHelper.showLoading(this);

        // Queried by train name and start time. The reply is shown in onSuccess2 under flag 9.
        stopStationModel.queryStopStations(trainInfo.trainName, trainInfo.startTime);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clicking any passenger in the grid removes them. The grid is hidden once the last one is
     * gone, but the select button stays.
     */
    private void onPassengerRemoved(BaseQuickAdapter adapter, View view, int position) {
        selectedPassengers.remove(position);
        passengerAdapter.setNewData(selectedPassengers);
        if (selectedPassengers.isEmpty()) {
            passengerRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * There is no separate submit button: tapping a seat starts the ticket check at once. A
     * negative position is ignored.
     */
    private void onSeatSelected(int position) {
        if (position < 0) {
            return;
        }
        ProgressHelper.reset();
        // Stored so that navigateToOrder can later pass the chosen seat along.
        selectedSeat = seatAdapter.getData().get(position);
        int type = userManager.getOrderType();
        if (type == 1) {
            submitModifyOrder();
        } else {
            submitNewOrder();
        }
    }

    @SensorsDataInstrumented
    private void onNoticeConfirm(boolean finish, View view) {
        // finish is true only for notices raised by detail errors, so confirming those closes the
        // screen.
        noticeDialog.dismiss();
        if (finish) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the passenger section when there is no passenger code or the order is being changed,
     * then fills the header with start and arrival date plus weekday, time, train name, duration
     * and station names.
     */
    private void bindTrainInfo() {
        String passengerCode = userManager.getPassengerCode();
        if (TextUtils.isEmpty(passengerCode) || userManager.getOrderType() == 1) {
            passengerLayout.setVisibility(View.GONE);
        }

        String date1 = DateUtils.format(DateUtils.DATE_FORMAT, new Date(trainInfo.startTime));
        String date2 = DateUtils.format(DateUtils.DATE_FORMAT, new Date(trainInfo.arriveTime));
        String time1 = DateUtils.format(DateUtils.TIME_FORMAT, new Date(trainInfo.startTime));
        String time2 = DateUtils.format(DateUtils.TIME_FORMAT, new Date(trainInfo.arriveTime));
        String week1 = DateUtils.getWeek(trainInfo.startTime);
        String week2 = DateUtils.getWeek(trainInfo.arriveTime);
        departDateView.setText(String.format("%s %s", date1, week1));
        arriveDateView.setText(String.format("%s %s", date2, week2));
        departTimeView.setText(time1);
        arriveTimeView.setText(time2);
        trainNameView.setText(trainInfo.trainName);
        durationView.setText(trainInfo.travelTimeStr);
        setTextWithListener(departStationView, trainInfo.departStationName, departStationListener);
        setTextWithListener(arriveStationView, trainInfo.arriveStationName, arriveStationListener);
    }

    /**
     * A one-shot layout listener: on the first layout after setTextWithListener it only removes
     * itself.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener departStationListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 布局完成后移除监听
            departStationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Same one-shot behaviour as departStationListener, for the arrival station view.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener arriveStationListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // 布局完成后移除监听
            arriveStationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Loading is dismissed before anything else, so it also closes when the screen is ending. An
     * empty message falls back to the busy text, and no popup is shown over an activity that is
     * being destroyed or finishing.
     */
    private void showNoticeDialog(String msg, boolean finish) {
        LoadingDialogHelper.dismiss();
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.train_service_busy);
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }

        View.OnClickListener clickListener = view -> {
            onNoticeConfirm(finish, view);
        };
        // Each call replaces the stored dialog, and onNoticeConfirm dismisses the one shown last.
        noticeDialog = new NoticePopupView(this,
                getString(R.string.train_notice),
                msg,
                null,
                clickListener,
                null,
                getString(R.string.train_i_know),
                -1,
                ContextCompat.getColor(this, R.color.color_0ab3b3));
        // Shown full-screen over the window's decor view.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * Cancel only dismisses the dialog. Confirm continues to navigateToOrder with the
     * surplusTicket already stored by handleSurplusTicket.
     */
    private void showRepeatJourneyDialog(String msg) {
        IOSDialog dialog = new IOSDialog(this);
        dialog.titleView.setText(getString(R.string.train_journey_repeat));
        dialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dialog.messageView.setLineSpacing(5f, 1f);
        dialog.setMessageCentered(msg);
        dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            }
        });
        dialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
        dialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_cccccc));
        dialog.setPositiveButtonAndDismiss("确认并继续", new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                navigateToOrder();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            }
        });
        dialog.show();
    }

    /**
     * On the change path, personnelNums is built from the intent passengers and stays "" if there
     * are none. On the new path, a passenger code starts a passenger list query, whose reply
     * arrives under flag 110.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        trainInfo = (TrainListResBean.DataBean.TrainListBean) intent.getSerializableExtra("train_train_info");
        queryTrainKey = intent.getStringExtra("queryTrainKey");
        orderNum = intent.getStringExtra("orderNum");
        passengerList = intent.getParcelableArrayListExtra("personnelList2");

        int userType = userManager.getOrderType();
        // 修改订单乘机人列表非空
        if (userType == 1) {
            if (passengerList == null || passengerList.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (TrainPassengerBean bean : passengerList) {
                sb.append(bean.getPersonnelNum());
                sb.append(",");
            }
            personnelNums = sb.toString();

        } else {
            if (TextUtils.isEmpty(userManager.getPassengerCode())) {
                return;
            }
            // A local model whose only job is the passenger query. Its replies come back to this
            // activity's onSuccess2.
            SeatListModel queryModel = new SeatListModel(this, this);
            queryModel.setListener(this);
            queryModel.queryPassengerList(null, -1);
        }
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this::onBackClick);
        selectPassengerView.setOnClickListener(this::onSelectPassengerClick);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.pb_train_details_schedule_view).setOnClickListener(this::onScheduleClick);
    }

    @Override
    protected void initBeforeView() {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setDarkFont(this, true);
        // Must be assigned before getIntentData, which reads the order type. initView and the
        // handlers also depend on it.
        userManager = TrainDataManager.getInstance();
        getIntentData();
    }

    @Override
    public void onSuccess2(Object o, int flagCode) {
        // Every reply closes the loading dialog before the flag is checked.
        LoadingDialogHelper.dismiss();
        switch (flagCode) {
            // Preselects only passengers whose getVaild value is "0". For example, values
            // "0","1","0" select two. The list is cleared even when none match, but the grid is
            // only made visible by a match.
            case 110: {
                PassengerListBean data = (PassengerListBean) o;
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                List<PassengerBean> passengerList = data.getData().getList();
                if (passengerList == null || passengerList.isEmpty()) {
                    return;
                }
                selectedPassengers.clear();
                for (int i = 0; i < passengerList.size(); i++) {
                    PassengerBean bean = passengerList.get(i);
                    if ("0".equals(bean.getVaild())) {
                        passengerRecyclerView.setVisibility(View.VISIBLE);
                        selectedPassengers.add(bean);
                    }
                }
                passengerAdapter.setNewData(selectedPassengers);
                break;
            }
            // The key is saved before bizCode is checked, so a rejected reply still updates it.
            // bizCode 1 shows a notice that closes the screen on confirm.
            case 1: {
                refreshLayout.finishRefresh();
                TrainDetailBean data = (TrainDetailBean) o;
                TrainDetailBean.DataBean dataBean = data.getData();
                if (dataBean == null) {
                    return;
                }

                this.queryTrainKey = dataBean.getQueryTrainKey();

                if (dataBean.getBizCode() == 1) {
                    showNoticeDialog(dataBean.getMessage(), true);
                    break;
                }

                List<String> promptList = dataBean.getPromptList();

                // For bizCode 2 the message is put at the top of the server's prompt list itself,
                // ahead of the other tips.
                if (dataBean.getBizCode() == 2) {
                    promptList.add(0, dataBean.getMessage());
                }
                seatAdapter.setNewData(dataBean.getSeatList());
                tipsAdapter.setNewData(promptList);

                // The extra message list is hidden when it is null or empty and shown with the new
                // data otherwise.
                List<String> extendMessageList = dataBean.getExtendMessageList();
                if (extendMessageList == null || extendMessageList.isEmpty()) {
                    extendMessageRecyclerView.setVisibility(View.GONE);
                } else {
                    extendMessageRecyclerView.setVisibility(View.VISIBLE);
                    warnMessageAdapter.setNewData(extendMessageList);
                }
                break;
            }
            // The new-order and change-order ticket checks share one handler.
            case 2:
            case 4: {
                handleSurplusTicket((SurplusTicketBean) o);
                break;
            }
            // Shows the server's msg, or the generic detail error if there is none. Either way,
            // confirming closes the screen.
            case 3: {
                TrainDetailBean data = (TrainDetailBean) o;
                if (data == null || TextUtils.isEmpty(data.getMsg())) {
                    showNoticeDialog(getString(R.string.train_get_detail_error), true);
                    break;
                }
                showNoticeDialog(data.getMsg(), true);
                break;
            }
            // Any other reply type is ignored. An empty stop list only gives a toast. Otherwise
            // the stations of this trip are marked before the list is shown in a popup.
            case 9: {
                if (!(o instanceof TrainStopStationBean)) {
                    return;
                }
                TrainStopStationBean data = (TrainStopStationBean) o;
                List<TrainStopStationItemBean> list = data.getData().getList();
                if (list == null || list.isEmpty()) {
                    ToastUtils2.show("暂无时刻表信息");
                    return;
                }
                FilterUtils.markStationRange(list, trainInfo.departStationName, trainInfo.arriveStationName);
                // 显示timeDialog
                TrainMomentPopupView popupView = new TrainMomentPopupView(this);
                popupView.setStations(list);
                new XPopup.Builder(this)
                        .maxHeight((int) (XPopupUtils.getAppHeight(this) * 0.9))
                        .asCustom(popupView)
                        .show();
                break;
            }
        }
    }

    /**
     * Sets the size to 13sp and registers the listener before setText, so the layout pass caused
     * by the new text reaches it.
     */
    public void setTextWithListener(TextView textView, String text, ViewTreeObserver.OnGlobalLayoutListener listener) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(listener);
        textView.setText(text);
    }

    /**
     * The models must exist before any click, refresh or onRestart uses them. The first detail
     * query runs with the loading dialog shown.
     */
    @Override
    public void initData() {
        trainQueryModel = new TrainChangeModel(this, this);
        stopStationModel = new TrainOrderModel(this, this);
        LoadingDialogHelper.showLoading(this);
        trainQueryModel.queryTrainDetail(trainInfo.trainCode, queryTrainKey, personnelNums);
    }

    /**
     * For a change order the title joins three strings. The passenger grid has three columns.
     * bindTrainInfo runs only after all the header views have been found.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tvTitle);
        if (userManager.getOrderType() == 1) {
            StringBuilder sb = new StringBuilder(getString(R.string.train_detail_modify));
            sb.append(getString(R.string.train_space));
            sb.append(getString(R.string.train_modify_tip));
            title.setText(sb);
        } else {
            title.setText(getString(R.string.train_detail));
        }
        backLayout = findViewById(R.id.rlBack);
        findViewById(R.id.tvRightBar).setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.pb_train_details_refresh_layout);
        departDateView = findViewById(R.id.pb_train_details_depart_date_view);
        arriveDateView = findViewById(R.id.pb_train_details_arrive_date_view);
        departTimeView = findViewById(R.id.pb_train_details_depart_time_view);
        arriveTimeView = findViewById(R.id.pb_train_details_arrive_time_view);
        trainNameView = findViewById(R.id.pb_train_details_train_name_view);
        durationView = findViewById(R.id.pb_train_details_duration_view);
        departStationView = findViewById(R.id.pb_train_details_depart_station_view);
        arriveStationView = findViewById(R.id.pb_train_details_arrive_station_view);
        passengerLayout = findViewById(R.id.pb_train_details_passenger_layout);
        selectPassengerView = findViewById(R.id.pb_train_details_select_passenger_view);
        passengerRecyclerView = findViewById(R.id.pb_train_details_passenger_recycler_view);
        passengerRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        passengerAdapter = new PassengerGridAdapter(selectedPassengers);
        passengerAdapter.setOnItemClickListener(this::onPassengerRemoved);
        passengerRecyclerView.setAdapter(passengerAdapter);
        RecyclerView seatRecyclerView = findViewById(R.id.pb_train_details_seat_recycler_view);
        seatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        seatAdapter = new TrainDetailsSeatAdapter(seatList);
        seatAdapter.setItemClickListener(this::onSeatSelected);
        seatRecyclerView.setAdapter(seatAdapter);
        RecyclerView tipRecyclerView = findViewById(R.id.pb_train_details_tip_recycler_view);
        tipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipsAdapter = new TipsAdapter(tipsList);
        tipRecyclerView.setAdapter(tipsAdapter);

        extendMessageRecyclerView = findViewById(R.id.pb_train_details_extend_message_recycler_view);
        // Starts on the shared tipsList and shows its own data only after setNewData.
        warnMessageAdapter = new TipsWarnInfoMessageAdapter(tipsList);
        extendMessageRecyclerView.setAdapter(warnMessageAdapter);
        bindTrainInfo();

        ImageView background = findViewById(R.id.pb_train_details_background_image_view);
        LinearLayout titleLayout = findViewById(R.id.llTitleLayout);
        NestedScrollView scrollView = findViewById(R.id.pb_train_details_scroll_view);
        TitleScrollHelper titleScrollHelper = TitleScrollHelper.getInstance();
        titleScrollHelper.bind(titleLayout, background);
        scrollView.setOnScrollChangeListener(titleScrollHelper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_details;
    }

    /**
     * Only a failed detail query, flag 1, shows an error, which closes the screen on confirm.
     * Other failures just close the loading dialog.
     */
    @Override
    public void onFailure2(int flagCode) {
        LoadingDialogHelper.dismiss();
        switch (flagCode) {
            case 1: {
                refreshLayout.finishRefresh();
                showNoticeDialog(getString(R.string.train_get_detail_error), true);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * requestCode and resultCode are not checked. Any result carrying a non-empty
     * "passenger_list_2" replaces the selection, and a missing or empty list leaves it unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        ArrayList<PassengerBean> list = data.getParcelableArrayListExtra("passenger_list_2");
        if (list == null || list.isEmpty()) {
            return;
        }
        passengerRecyclerView.setVisibility(View.VISIBLE);
        selectedPassengers.clear();
        selectedPassengers.addAll(list);
        passengerAdapter.setNewData(selectedPassengers);
    }

    /**
     * Reloads the details when the user comes back to this screen, without a loading dialog, using
     * the newest queryTrainKey.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        trainQueryModel.queryTrainDetail(trainInfo.trainCode, queryTrainKey, personnelNums);
    }

    /**
     * Pull-to-refresh sends the same detail query as onRestart.
     */
    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        trainQueryModel.queryTrainDetail(trainInfo.trainCode, queryTrainKey, personnelNums);
    }

    @Override
    public void onStatusChanged(boolean isFavorite, int position) {
    }
}
