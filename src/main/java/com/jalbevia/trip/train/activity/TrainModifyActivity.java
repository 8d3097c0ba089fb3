/*
 * Lets a user change the arrival station and travel date of an existing train order, then request
 * the change. Once the intent has supplied the order number and passengers, initData asks the
 * presenter for the change details, a banner and a station-update check, and every reply is
 * handled in onData by an integer dataType. The full station list lives in totalStationData. A
 * network reply fills it, or a background thread reads it from the cache or a bundled file, and a
 * Handler message then brings the picker back to the handler's thread. A search first compares the
 * chosen station and date with the application's range, may ask for confirmation, and then calls
 * requestModify; its outcome opens the train list or shows a dialog.
 */
package com.jalbevia.trip.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.jalbevia.trip.common.view.CommonCityModel;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.ApplicationModifyBean;
import com.jalbevia.trip.train.bean.BannerBean;
import com.jalbevia.trip.train.bean.BannerData;
import com.jalbevia.trip.train.bean.CityUpdateBean;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.StationBean;
import com.jalbevia.trip.train.bean.TotalStationBean;
import com.jalbevia.trip.train.bean.TrainApplicationBean;
import com.jalbevia.trip.train.bean.TrainApplicationModifyBean;
import com.jalbevia.trip.train.bean.TrainChangeTicketDataBean;
import com.jalbevia.trip.train.bean.TrainModifyBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainTotalStationBean;
import com.jalbevia.trip.train.model.TrainApplicationModel;
import com.jalbevia.trip.train.view.TrainConfirmPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.train.adapter.BannerDelegate;
import app.banner.BannerImageLoader;
import callback.DataCallback;
import app.city.CityFilter;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;
import app.loading.LoadingDialogHelper;
import train.TrainDataManager;
import toast.CacheManager;
import toast.ToastUtils2;
import app.train.ActivityStack;
import app.train.DatePickerHelper;
import app.train.TrainNavigator;
import app.train.TrainTicketTrackers;
import app.util.DateUtils;
import app.util.LogUtils2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class TrainModifyActivity extends BaseTrainActivity
        implements DataCallback {

    private ImageView exchangeView;
    private ConvenientBanner<String> bannerView;
    private LinearLayout bannerIndicatorLayout;
    private TextView departureView;
    private TextView arriveView;
    private TextView departureDateView;
    private TextView departureDateStateView;
    private CheckBox highSpeedCheckBox;
    /**
     * 0 sends a station pick to the departure station and 1 to the arrival station; every
     * chooseStation call in this class sets it to 1 first.
     */
    private int selectType = 0;
    private TextView titleBarView;
    private LinearLayout selectPassengerLayout;
    private TrainDataManager trainQueryStore;
    private String orderNum;
    /**
     * Follows the high-speed check box and is passed on to the train list.
     */
    private boolean onlyHighSpeed;
    private TrainApplicationModel presenter;
    /**
     * Message code that the background loader posts when asked to notify; the handler then opens
     * the station picker.
     */
    private static final int CITY_LOADED = 0;
    private CacheManager stationCache;
    /**
     * Written by the loader thread and by the network reply, both inside synchronized(this);
     * volatile lets the unsynchronized null checks in chooseStation and showHotStationPicker see
     * the latest value.
     */
    private volatile TotalStationBean totalStationData;
    private List<TrainPassengerBean> passengers;
    /**
     * Set in getIntentData from presenter.isAllChangeable for the passengers; it gates arrival
     * picking, the arrival text colour and the station prompt in checkStationRange.
     */
    private boolean canModify = false;
    private ApplicationModifyBean applicationData;
    private TextView confirmView;
    private TextView selectPassengerView;
    /**
     * Seat codes from the change details, passed to the train list; empty until that reply
     * arrives.
     */
    private String seatCodes = "";
    /**
     * Stations allowed by the application, taken from the change details; used by the restricted
     * picker and by the range check.
     */
    private List<StationBean> applicationStations;
    private TrainConfirmPopupWindow rangeDialog;
    private TrainConfirmPopupWindow messageDialog;
    private TrainConfirmPopupWindow errorDialog;
    /**
     * Static, so every instance shares it; within this class it is only read, and onDestroy resets
     * it to false.
     */
    public static boolean isChangeMode = false;
    /**
     * One-shot flag from the intent bundle: when true, the next refreshPassengers clears it and
     * runs validateAndSearch automatically.
     */
    private boolean pendingSubmit;
    private final String emptyText = "";

    /**
     * Empty listener that setStationName registers on the departure view.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener departureLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                }
            };

    private final ViewTreeObserver.OnGlobalLayoutListener arriveLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                }
            };
    /**
     * Built with the constructing thread's looper, so the loader thread's CITY_LOADED message is
     * handled there; the isDestroyed check keeps the picker from opening on a dead activity.
     */
    private final Handler messageHandler = new Handler(msg -> {
        if (msg.what == CITY_LOADED && !isDestroyed()) {
            LoadingDialogHelper.dismiss();
            showHotStationPicker();
        }
        return false;
    });

    /**
     * Besides back, only arrival, date, high-speed and confirm get listeners; the departure view
     * and the swap icon stay inert, which matches their grey styling in initData.
     */
    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(TrainModifyActivity::onBackClick);
        arriveView.setOnClickListener(this::onArriveClick);
        departureDateView.setOnClickListener(this::onDateClick);
        departureDateStateView.setOnClickListener(this::onDateStateClick);
        highSpeedCheckBox.setOnCheckedChangeListener(this::onHighSpeedChecked);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Back in the title bar calls ActivityStack.finishAll rather than finish.
     */
    @SensorsDataInstrumented
    private static void onBackClick(View v) {
        ActivityStack.getInstance().finishAll();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * When the passengers cannot be changed the tap is ignored, but it is still reported to the
     * analytics helper, as every handler here does last.
     */
    @SensorsDataInstrumented
    private void onArriveClick(View v) {
        if (!canModify) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        selectType = 1;
        chooseStation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The date label and its relative-day label open the same picker.
     */
    @SensorsDataInstrumented
    private void onDateClick(View v) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDateStateClick(View v) {
        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onHighSpeedChecked(CompoundButton buttonView, boolean isChecked) {
        onlyHighSpeed = isChecked;
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        validateAndSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the picked day as epoch milliseconds, then redraws both date labels.
     */
    private void onDateSelected(Date date) {
        trainQueryStore.setTrainDate(date.getTime());
        refreshDateView();
    }

    /**
     * The pickers allow one selection, so only the first entry is read; this path, used by the
     * restricted picker, leaves the history list untouched.
     */
    private void onStationSelected(List<CommonCityBean> result) {
        trainQueryStore.setSelectedStation(new SimpleStationBean(result.get(0).getShowName(), result.get(0).getCityCode()));
        if (selectType == 0) {
            trainQueryStore.setDepartureStation(trainQueryStore.getSelectedStation());
        } else {
            trainQueryStore.setArriveStation(trainQueryStore.getSelectedStation());
        }
        refreshStationViews();
    }

    /**
     * Same as onStationSelected, except the pick is also written to the front of the history cache
     * before the views refresh.
     */
    private void onStationSelectedWithHistory(List<CommonCityBean> result) {
        trainQueryStore.setSelectedStation(new SimpleStationBean(result.get(0).getShowName(), result.get(0).getCityCode()));
        if (selectType == 0) {
            trainQueryStore.setDepartureStation(trainQueryStore.getSelectedStation());
        } else {
            trainQueryStore.setArriveStation(trainQueryStore.getSelectedStation());
        }
        saveHistoryStation();
        refreshStationViews();
    }

    /**
     * When the reply says the stations changed, the full list is requested again; otherwise the
     * cached or bundled list is loaded in the background without opening a picker.
     */
    private void onCityUpdate(CityUpdateBean cityUpdateResp) {
        if (cityUpdateResp.getData().isUpdate()) {
            presenter.queryTotalStation();
        } else {
            loadCityData(false);
        }
    }

    /**
     * Only dataType 5 is handled; the dialog finishes the activity and falls back to a generic
     * network message when none is given.
     */
    private void handleError(int dataType, String message, Throwable throwable) {
        if (5 == dataType) {
            if (TextUtils.isEmpty(message)) {
                showErrorDialog(getString(R.string.train_net_wrong), true);
            } else {
                showErrorDialog(message, true);
            }
        }
    }

    /**
     * canModify must already be set by getIntentData, because the arrival colour depends on it.
     * Trip type 1 is also the value refreshDateView checks before falling back to today's date.
     */
    @Override
    public void initData() {
        trainQueryStore = TrainDataManager.getInstance();
        trainQueryStore.setTripType(1);
        presenter.checkStationUpdate();
        selectPassengerLayout.setVisibility(View.GONE);
        exchangeView.setImageResource(R.mipmap.icon_swap_grey);
        departureView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
        if (canModify) {
            arriveView.setTextColor(ContextCompat.getColor(this, R.color.color_313333));
        } else {
            arriveView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
        }
        StringBuilder title = new StringBuilder(getString(R.string.train))
                .append(getString(R.string.train_space))
                .append(getString(R.string.train_modify_tip));
        titleBarView.setText(title);
        requestModifyInfo();
    }

    /**
     * Dismisses any loading dialog, then sends the change-details and banner requests, whose
     * replies are handled in onData.
     */
    private void requestModifyInfo() {
        LoadingDialogHelper.dismiss();
        presenter.queryResignDetail(orderNum, passengers);
        presenter.queryBanner();
    }

    private void refreshViews() {
        refreshStationViews();
        refreshDateView();
    }

    /**
     * A missing station is replaced by a fixed default and written back to the store, so later
     * reads and the range check see it too.
     */
    private void refreshStationViews() {
        SimpleStationBean departure = trainQueryStore.getDepartureStation();
        SimpleStationBean arrive = trainQueryStore.getArriveStation();
        if (departure == null) {
            departure = new SimpleStationBean("北京", "BJP");
            trainQueryStore.setDepartureStation(departure);
            setStationName(departureView, departure.getStationName(), departureLayoutListener);
        } else if (!TextUtils.isEmpty(departure.getStationName())) {
            departureView.setText(departure.getStationName());
            setStationName(departureView, departure.getStationName(), departureLayoutListener);
        }
        if (arrive == null) {
            arrive = new SimpleStationBean("上海", "SHH");
            trainQueryStore.setArriveStation(arrive);
            setStationName(arriveView, arrive.getStationName(), arriveLayoutListener);
        } else if (!TextUtils.isEmpty(arrive.getStationName())) {
            setStationName(arriveView, arrive.getStationName(), arriveLayoutListener);
        }
    }

    /**
     * Dispatches presenter replies by dataType: 7 banner, 5 change details, 3 update check, 4 full
     * station list, 60 modify result, 2 application error.
     */
    @Override
    public void onData(Object object, int dataType) {
        switch (dataType) {
            case 7:
                showBanner(object);
                break;
            case 5:
                LoadingDialogHelper.dismiss();
                // The stations are stored before the bizCode check, so they are kept even when an
                // error dialog follows.
                applicationData = ((TrainApplicationModifyBean) object).getData();
                applicationStations = applicationData.getStationList();
                // bizCode "1" shows a dialog that finishes the activity; "0" shows the message but
                // stays and continues; any other code continues silently.
                if (applicationData.getBizCode().equals("1")) {
                    showErrorDialog(applicationData.getMessage(), true);
                } else {
                    if (applicationData.getBizCode().equals("0")) {
                        showErrorDialog(applicationData.getMessage(), false);
                    }
                    seatCodes = applicationData.getSeatCodes();
                    presenter.setApplicationData(applicationData);
                    refreshViews();
                }
                break;
            case 3:
                onCityUpdate((CityUpdateBean) object);
                break;
            case 4:
                // Assigned under the lock so the background loader's check-then-set cannot replace
                // this network list with its local copy.
                synchronized (this) {
                    totalStationData = ((TrainTotalStationBean) object).getData();
                }
                presenter.submitTotalStation(totalStationData);
                break;
            case 60:
                LoadingDialogHelper.dismiss();
                TrainChangeTicketDataBean data = ((TrainModifyBean) object).getData();
                String bizCode = data.getBizCode();
                // bizCode "0" ends the flow with a finishing dialog, "1" asks for confirmation
                // first, and any other code opens the train list at once.
                switch (bizCode) {
                    case "0":
                        showErrorDialog(data.getMessage(), true);
                        break;
                    case "1":
                        showChangeMessageDialog(data.getMessage());
                        break;
                    default:
                        TrainNavigator.openTrainList(
                                this, onlyHighSpeed, seatCodes, orderNum, isChangeMode, emptyText, passengers);
                        break;
                }
                break;
            case 2:
                // Casting null is allowed, and the object == null test short-circuits before
                // getMsg, so a missing reply falls back to the busy text.
                BaseBean bean = ((TrainApplicationBean) object);
                String message;
                if (object == null || TextUtils.isEmpty(bean.getMsg())) {
                    message = getString(R.string.train_service_busy);
                } else {
                    message = bean.getMsg();
                }
                showErrorDialog(message, true);
                break;
            default:
        }
    }

    /**
     * A dataType 5 failure closes the activity through the dialog, while a dataType 60 failure
     * only dismisses the loading dialog and shows a toast, so the form stays usable.
     */
    @Override
    public void onError3(int dataType) {
        if (5 == dataType) {
            showErrorDialog(getString(R.string.train_net_wrong), true);
        } else if (60 == dataType) {
            LoadingDialogHelper.dismiss();
            ToastUtils2.show(R.string.train_net_wrong);
        }
    }

    /**
     * Cancel only dismisses; confirm dismisses and opens the train list with the same arguments as
     * the direct path in onData.
     */
    private void showChangeMessageDialog(String msg) {
        View.OnClickListener onChangeClickListener = this::onChangeConfirmClick;
        messageDialog = new TrainConfirmPopupWindow(this, getString(R.string.train_notice), msg, this::onChangeCancelClick, onChangeClickListener, getString(R.string.train_cancel), getString(R.string.train_confirm)
                , ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_0ab3b3));
        messageDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    @SensorsDataInstrumented
    private void onChangeCancelClick(View v) {
        messageDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onChangeConfirmClick(View v) {
        messageDialog.dismiss();
        TrainNavigator.openTrainList(
                this, onlyHighSpeed, seatCodes, orderNum, isChangeMode, emptyText, passengers);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing until the change details have arrived. With person codes present and station
     * control status "1", only a restricted list is offered (the change ticket's arrival list in
     * change mode); otherwise the full list is offered, loaded first if it is empty.
     */
    private void chooseStation() {
        if (applicationData == null) {
            return;
        }
        String personCodes = trainQueryStore.getPersonCodes();
        String stationControlStatus = applicationData.getStationControlStatus();
        if (!TextUtils.isEmpty(personCodes) && Objects.equals(stationControlStatus, "1")) {
            if (isChangeMode) {
                showStationPicker(trainQueryStore.getChangeTicket().getArriveStationList().getStationList());
            } else {
                showStationPicker(applicationStations);
            }
            return;
        }
        // An empty list starts a background load that posts CITY_LOADED, so the picker then opens
        // from the handler instead of here.
        if (totalStationData == null || totalStationData.getStationList() == null || totalStationData.getStationList().isEmpty()) {
            showLoading();
            loadCityData(true);
        } else {
            showHotStationPicker();
        }
    }

    /**
     * The thread reads the cache and parses JSON away from the UI thread; only the notify path
     * reaches back through the handler.
     */
    private void loadCityData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        new Thread(() -> loadStationsInBackground(showLoading)).start();
    }

    /**
     * Prefers the cached list under train_city_list and falls back to the bundled station file
     * when the cached string is empty.
     */
    private void loadStationsInBackground(boolean notify) {
        String stations = stationCache.getString("train_city_list");
        TotalStationBean loaded;
        if (TextUtils.isEmpty(stations)) {
            String defaultStationFile = TrainApplicationModel.readStations(this);
            Type type = new TotalStationTypeToken().getType();
            loaded = (TotalStationBean) JsonUtils.fromJsonType(defaultStationFile, type);
        } else {
            loaded = JsonUtils.fromJson3(stations, TotalStationBean.class);
        }
        // An already filled list is kept, so a network reply that arrived first wins over this
        // local copy.
        synchronized (this) {
            if (totalStationData == null || totalStationData.getStationList() == null || totalStationData.getStationList().isEmpty()) {
                totalStationData = loaded;
            }
        }
        // Posting through messageHandler moves the picker call onto the handler's looper thread.
        if (notify) {
            Message message = Message.obtain();
            message.what = CITY_LOADED;
            messageHandler.sendMessage(message);
        }
    }

    private void showLoading() {
        LoadingDialogHelper.show(this);
    }

    /**
     * Checks the list again because it may still be empty after loading, then shows a searchable
     * picker with history and hot sections whose confirm also saves history.
     */
    private void showHotStationPicker() {
        if (totalStationData == null || totalStationData.getStationList().isEmpty()) {
            ToastUtils2.show(R.string.train_get_station_error);
            LoadingDialogHelper.dismiss();
            return;
        }
        // The arrival station is pre-selected, matching the selectType 1 set before every
        // chooseStation call.
        trainQueryStore.setSelectedStation(trainQueryStore.getArriveStation());
        List<TopCityBean> topCityBeans = buildTopCityList();
        totalStationData.getHotStationList();
        // sortStations sorts the shared list in place and sets prefixes; the picker and its search
        // callback both work on the copy made below.
        List<StationBean> allStations = sortStations(totalStationData.getStationList());
        List<CommonCityBean> selected = toCityList(trainQueryStore.getSelectedStation());

        List filteredStations = new ArrayList<>(allStations);
        new CommonCityModel.Builder(this)
                .setDialogType(2)
                .setShowSearchBar(true)
                .setMoveUpToKeyboard2(false)
                .setTitle("选择车站")
                .setPopupType(1)
                .setSearchHint("搜索城市/车站名")
                .setSelectedCityList(selected)
                .setSelectLimit(1)
                .setCityList(filteredStations)
                .setTopCities(topCityBeans)
                .setConfirmListener(this::onStationSelectedWithHistory)
                .setResultListener(data -> filterStations(filteredStations, data))
                .build();
    }

    /**
     * Search callback: passes the picker's copied list, the typed keyword and 0 to
     * CityFilter.filterCities.
     */
    private static List filterStations(List stations, String keyword) {
        return CityFilter.filterCities(stations, keyword, 0);
    }

    /**
     * The single current station becomes the picker's selected list; adding a SimpleStationBean
     * directly requires it to be a CommonCityBean.
     */
    private List<CommonCityBean> toCityList(SimpleStationBean station) {
        List<CommonCityBean> cityList = new ArrayList<>();
        cityList.add(station);
        return cityList;
    }

    /**
     * A null or empty list shows a toast instead of an empty dialog, with a different message in
     * change mode.
     */
    private void showStationPicker(List<StationBean> allStations) {
        if (allStations == null || allStations.isEmpty()) {
            if (isChangeMode) {
                ToastUtils2.show("暂无符合超标单范围的车站");
            } else {
                ToastUtils2.show("暂无车站可选");
            }
            return;
        }
        // Pre-selects the station that selectType points at; confirming goes to onStationSelected,
        // which skips history.
        if (selectType == 0) {
            trainQueryStore.setSelectedStation(trainQueryStore.getDepartureStation());
        } else {
            trainQueryStore.setSelectedStation(trainQueryStore.getArriveStation());
        }
        ArrayList cityList = new ArrayList<>(allStations);
        List<CommonCityBean> selected = toCityList(trainQueryStore.getSelectedStation());
        new CommonCityModel.Builder(this)
                .setDialogType(1)
                .setTitle("选择车站")
                .setSearchHint("搜索车站名")
                .setSelectedCityList(selected)
                .setSelectLimit(1)
                .setShowSearchBar(true)
                .setMoveUpToKeyboard2(false)
                .setBottomTip(getString(R.string.train_search_content_control))
                .setCityList(cityList)
                .setConfirmListener(this::onStationSelected)
                .build();
    }

    /**
     * History (type 2) comes first, then hot stations (type 3) from totalStationData, which must
     * be non-null here; both are copied into new lists.
     */
    private List<TopCityBean> buildTopCityList() {
        List<TopCityBean> list = new ArrayList<>();
        TopCityBean historyCities = new TopCityBean();
        historyCities.setType(2);
        historyCities.setTitle("历史城市");
        historyCities.setCityList(new ArrayList<>(getHistoryStations()));
        list.add(historyCities);
        TopCityBean hotCities = new TopCityBean();
        hotCities.setType(3);
        hotCities.setTitle("热门城市");
        hotCities.setCityList(new ArrayList<>(totalStationData.getHotStationList()));
        list.add(hotCities);
        return list;
    }

    /**
     * Non-banner objects are ignored, and a null payload or empty image list is logged and leaves
     * the banner untouched. Otherwise the pages loop and turn every 3000 ms, and the image loader,
     * as page-change listener, also drives the indicator dots.
     */
    private void showBanner(Object object) {
        if (object instanceof BannerBean) {
            BannerData bannerData = ((BannerBean) object).getData();
            if (bannerData == null) {
                LogUtils2.logLongError("TrainModifyActivity","bannerData is null");
                return;
            }
            List<String> list = bannerData.getImageList();
            if (list == null || list.isEmpty()) {
                LogUtils2.logLongError("TrainModifyActivity","list is null or empty");
                return;
            }
            BannerImageLoader imageLoader = BannerImageLoader.getInstance();
            imageLoader.initIndicator(this, bannerIndicatorLayout, list);
            bannerView.setPages(new BannerDelegate(), list)
                    .setCanLoop(true)
                    .setOnPageChangeListener(imageLoader)
                    .startTurning(3000L);
        }
    }

    /**
     * Opens the picker at the stored date; onDateSelected writes the chosen day back to the store.
     */
    private void showDatePicker() {
        DatePickerHelper.showDatePicker(
                this,
                trainQueryStore.getTrainDate(),
                trainQueryStore,
                this::onDateSelected);
    }

    /**
     * Checks the on-screen texts in order (departure, arrival, date) and stops with a toast at the
     * first empty one; only a complete form is tracked and searched.
     */
    private void validateAndSearch() {
        if (TextUtils.isEmpty(departureView.getText().toString())) {
            ToastUtils2.show(R.string.train_tips_start_station_empty);
            return;
        }
        if (TextUtils.isEmpty(arriveView.getText().toString())) {
            ToastUtils2.show(R.string.train_tips_arrive_station_empty);
            return;
        }
        if (TextUtils.isEmpty(departureDateView.getText().toString())) {
            ToastUtils2.show(R.string.train_select_date_please);
            return;
        }
        TrainTicketTrackers.trackSearchClick();
        search();
    }

    private void search() {
        checkStationRange();
    }

    /**
     * isStation is true when the arrival code matches any application station. isDate is true when
     * both range bounds are positive and the train date lies outside them, so a missing range
     * never counts as out of range.
     */
    private void checkStationRange() {
        boolean isStation = false, isDate = false;
        if (applicationStations != null && !applicationStations.isEmpty()) {
            for (StationBean stationBean : applicationStations) {
                if (stationBean.getStationCode().equals(trainQueryStore.getArriveStation().getStationCode())) {
                    isStation = true;
                }
            }
        }
        if (trainQueryStore.getApplyStartDate() > 0 && trainQueryStore.getApplyEndDate() > 0) {
            if (trainQueryStore.getTrainDate() < trainQueryStore.getApplyStartDate() || trainQueryStore.getTrainDate() > trainQueryStore.getApplyEndDate()) {
                isDate = true;
            }
        }
        // One message for each case: station outside with date inside, station inside with date
        // outside, and both outside; station and date both inside need no message.
        String message = "";
        if (!isStation && !isDate) {
            message = "所选车站不在申请单范围，可能影响报销，是否继续？";
        } else if (isStation && isDate) {
            message = "您查询的日期不在出差申请单范围内";
        } else if (!isStation && isDate) {
            message = "您查询的到达车站/日期不在出差申请单范围内";
        }

        // With the station outside and the date inside, a changeable order is offered continue or
        // choose again; an unchangeable one falls through the else branch straight to queryTrains.
        if (!isStation && !isDate && canModify) {
            rangeDialog = new TrainConfirmPopupWindow(this, null, message, this::onOutOfRangeContinue, this::onSelectAgainClick, getString(R.string.train_search_continue), getString(R.string.train_select_again)
                    , ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_0ab3b3));
            rangeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
        } else {
            // This condition reduces to isDate: any date outside the range shows a notice with
            // cancel and continue, while station and date both inside search directly.
            if ((isStation && isDate) || !isStation && isDate) {
                rangeDialog = new TrainConfirmPopupWindow(this, getString(R.string.train_notice), message, this::onRangeDismiss, this::onOutOfRangeCancel, getString(R.string.train_cancel), getString(R.string.train_search_continue)
                        , ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_0ab3b3));
                rangeDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
            } else {
                queryTrains();
            }
        }
    }

    @SensorsDataInstrumented
    private void onRangeDismiss(View v) {
        rangeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Bound as the continue button of the date notice, so it dismisses the notice and runs the
     * search.
     */
    @SensorsDataInstrumented
    private void onOutOfRangeCancel(View v) {
        rangeDialog.dismiss();
        queryTrains();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Continue button of the station prompt: dismisses it and searches anyway.
     */
    @SensorsDataInstrumented
    private void onOutOfRangeContinue(View v) {
        rangeDialog.dismiss();
        queryTrains();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Choose again reopens the arrival picker instead of searching.
     */
    @SensorsDataInstrumented
    private void onSelectAgainClick(View v) {
        rangeDialog.dismiss();
        selectType = 1;
        chooseStation();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows a loading dialog that onData and onError3 dismiss for dataType 60, then sends the
     * order number with the joined personnel numbers of the passengers.
     */
    public void queryTrains() {
        showLoading();
        String personnelNums = presenter.joinPersonnelNums(passengers);
        presenter.requestModify(orderNum, personnelNums);
    }

    /**
     * The loading dialog is cleared first, even when the activity is finishing and no dialog can
     * be shown. Empty text falls back to the busy message, and back decides whether acknowledging
     * finishes the activity.
     */
    private void showErrorDialog(String errorInfo, boolean back) {
        LoadingDialogHelper.dismiss();
        if (TextUtils.isEmpty(errorInfo)) {
            errorInfo = getString(R.string.train_service_busy);
        }
        if (isFinishing() || isDestroyed()) {
            LogUtils2.logLongError("TrainModifyActivity", "TrainModifyActivity已销毁");
            return;
        }
        View.OnClickListener onCLickListener = v -> onErrorDialogClick(back, v);
        String confirmText = getString(R.string.train_i_know);
        errorDialog = new TrainConfirmPopupWindow(this, getString(R.string.train_notice), errorInfo, null, onCLickListener, null, confirmText
                , -1, ContextCompat.getColor(this, R.color.color_0ab3b3));
        errorDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    @SensorsDataInstrumented
    private void onErrorDialogClick(boolean back, View v) {
        errorDialog.dismiss();
        if (back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The bundle's type flag becomes pendingSubmit. A missing passenger list is checked as an
     * empty list, but passengers itself stays null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            pendingSubmit = bundle.getBoolean("type", false);
        }
        orderNum = intent.getStringExtra("orderNum");
        passengers = intent.getParcelableArrayListExtra("personnelList2");
        canModify = presenter.isAllChangeable(passengers == null ? new ArrayList<>() : passengers);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.apply(this);
        titleBarView = findViewById(R.id.titleBar);
        departureView = findViewById(R.id.pb_train_query_departure_view);
        exchangeView = findViewById(R.id.pb_train_query_exchange_view);
        arriveView = findViewById(R.id.pb_train_query_arrive_view);
        departureDateView = findViewById(R.id.pb_train_query_departure_time_view);
        departureDateStateView = findViewById(R.id.pb_train_query_departure_time_state_view);
        highSpeedCheckBox = findViewById(R.id.pb_train_query_only_high_speed_railway_view);
        confirmView = findViewById(R.id.pb_train_query_confirm_view);
        bannerView = findViewById(R.id.pb_train_query_banner_view);
        bannerIndicatorLayout = findViewById(R.id.pb_train_query_indicator_layout);
        selectPassengerLayout = findViewById(R.id.pb_train_query_select_passenger_layout);
        selectPassengerView = findViewById(R.id.pb_train_query_select_passenger_view);
    }

    /**
     * getIntentData runs here, after the presenter exists, because isAllChangeable needs it; the
     * station cache is opened here too, before any station load reads it.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        stationCache = CacheManager.get(this, "cache_train_stations");
        presenter = new TrainApplicationModel(this, this);
        presenter.setErrorListener((dataType, message, throwable) -> handleError(dataType, message, throwable));
        //数据初始化
        getIntentData();
    }

    /**
     * Orders stations by their initials with String.compareTo, which is case-sensitive.
     */
    private static class StationBeanComparator implements Comparator<StationBean> {

        @Override
        public int compare(StationBean first, StationBean second) {
            return first.getInitials().compareTo(second.getInitials());
        }
    }

    /**
     * Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 18sp; the listener is registered on
     * every call before the text is set.
     */
    public void setStationName(TextView view, String currentCity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.setTextSize(2, 18.0f);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        view.setText(currentCity);
    }

    /**
     * Sorts in place and returns the same list cast to ArrayList. The first station, and each
     * station whose initials differ from the one before, get the upper-cased initials as prefix:
     * initials a, a, b give A on the first and B on the third.
     */
    public ArrayList<StationBean> sortStations(List<StationBean> stationBeans) {
        Collections.sort(stationBeans, new StationBeanComparator());
        for (int i = 0; i < stationBeans.size(); i++) {
            stationBeans.get(0).setPrefix(stationBeans.get(0).getInitials().toUpperCase());
            if (i < stationBeans.size() - 1) {
                if (!stationBeans.get(i).getInitials().equals(stationBeans.get(i + 1).getInitials())) {
                    stationBeans.get(i + 1).setPrefix(stationBeans.get(i + 1).getInitials().toUpperCase());
                }
            }
        }
        return (ArrayList<StationBean>) stationBeans;
    }

    /**
     * In change mode the change ticket's date replaces the stored one and is written back. A
     * positive date no earlier than today's GMT+8 midnight is shown with its relative-day label.
     * Otherwise trip type 1 shows today, and any other type blanks both labels.
     */
    private void refreshDateView() {
        long time = trainQueryStore.getTrainDate();

        if (isChangeMode) {
            time = trainQueryStore.getChangeTicket().getTrainDate();
            trainQueryStore.setTrainDate(time);
        }

        // getTodayStartTimestamp returns seconds, hence the multiplication by 1000 before
        // comparing with the millisecond time; a stored date from yesterday fails this test, so
        // today is shown instead.
        if (time > 0 && time >= getTodayStartTimestamp() * 1000) {
            String timeText = DateUtils.getRelativeDayLabel(time);
            departureDateStateView.setText(timeText);
            String formattedDate = DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date(time));
            departureDateView.setText(formattedDate);
        } else {
            if (trainQueryStore.getTripType() == 1) {
                String formattedDate = DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date());
                departureDateView.setText(formattedDate);
                departureDateStateView.setText(getString(R.string.train_today));
            } else {
                departureDateView.setText("");
                departureDateStateView.setText("");
            }
        }
    }

    /**
     * Midnight of the current day in GMT+8, in epoch seconds: the fields below the day are zeroed
     * on a calendar in that zone, and the milliseconds are then divided by 1000.
     */
    public long getTodayStartTimestamp() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * An empty cache gives a fresh empty list; otherwise the JSON under cached_history_stationsnew
     * is parsed as a StationBean list.
     */
    public List<StationBean> getHistoryStations() {
        String stringStations = stationCache.getString("cached_history_stationsnew");
        if (TextUtils.isEmpty(stringStations)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<StationBean>>() {
        }.getType();
        return (List<StationBean>) JsonUtils.fromJsonType(stringStations, type);
    }

    /**
     * Keeps the most recent first, capped at 8: an entry with the same code is removed, then a
     * list of exactly 8 drops its last entry before the new station goes in at index 0. For
     * example, 8 entries that include the code become 7 after removal, nothing more is dropped,
     * and the result is 8 again.
     */
    private void saveHistoryStation() {
        List<StationBean> cityBeans = getHistoryStations();
        SimpleStationBean station = trainQueryStore.getSelectedStation();
        if (cityBeans == null || cityBeans.isEmpty()) {
            cityBeans = new ArrayList<>();
        } else {
            for (Iterator<StationBean> iterator = cityBeans.iterator(); iterator.hasNext(); ) {
                StationBean stationBean = iterator.next();
                if (stationBean.getStationCode().equals(station.getStationCode())) {
                    iterator.remove();
                }
            }
            if (cityBeans.size() == 8) {
                cityBeans.remove(cityBeans.get(cityBeans.size() - 1));
            }
        }
        cityBeans.add(0, new StationBean(station.getStationName(), station.getStationCode()));
        String stationCodes = JsonUtils.toJson3(cityBeans);
        stationCache.putString("cached_history_stationsnew", stationCodes);
    }

    /**
     * trainQueryStore is only assigned in initData, so the guard skips refreshing when that has
     * not happened.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (trainQueryStore != null) {
            refreshPassengers();
            refreshDateView();
        }
    }

    /**
     * After the default back handling, ActivityStack.finishAll is called as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityStack.getInstance().finishAll();
    }


    /**
     * Joins the names of selected passengers with 、 and trims the trailing one, so A and B give
     * "A、B"; with no selection the label stays unchanged. A null list returns early and also skips
     * the pending submit, which otherwise runs once and is cleared first so it cannot repeat.
     */
    private void refreshPassengers() {
        List<TrainPassengerBean> personnelList = trainQueryStore.getPassengers();
        StringBuilder selectedNames = new StringBuilder();
        if (personnelList == null) {
            LogUtils2.logLongError("TrainModifyActivity","list os null");
            return;
        }
        for (int i = 0; i < personnelList.size(); i++) {
            TrainPassengerBean bean = personnelList.get(i);
            String realName = bean.getPersonnelName();
            if (bean.isSelect()) {
                selectedNames.append(realName).append("、");
            }
        }
        if (selectedNames.length() > 0) {
            String showText = selectedNames.substring(0, selectedNames.length() - 1);
            selectPassengerView.setText(showText);
        }
        if (pendingSubmit) {
            pendingSubmit = false;
            validateAndSearch();
        }
    }

    /**
     * Resets the static change-mode flag and drops queued handler messages, so a late CITY_LOADED
     * is never handled after destruction.
     */
    @Override
    protected void onDestroy() {
        isChangeMode = false;
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
