/*
 * Drives the domestic train ticket search screen: the user picks departure and arrival stations
 * and a date, and, when a business-trip application code is present, passengers and a travel
 * standard; the query then opens the train list. Shared query state lives in the TrainDataManager
 * singleton. Network and cache work go through TrainApplicationModel, which answers through onData
 * with numeric codes: 7 banner, 1 application, 3 station-update check, 4 full station list, 8
 * standard list, 2 failure notice. Station pickers draw on the application's controlled stations,
 * the chosen standard's lists, or the full station list, which can be loaded on a worker thread
 * from cache or a bundled file. The static exceedStandard flag forces stations and date from the
 * chosen standard and blocks swapping and date picking. submitQuery checks stations and date
 * against the application before navigating.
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
import android.widget.AdapterView;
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
import com.jalbevia.trip.train.adapter.SelectCriterionAdapter;
import com.jalbevia.trip.train.bean.BannerBean;
import com.jalbevia.trip.train.bean.BannerData;
import com.jalbevia.trip.train.bean.CityUpdateBean;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.StandardListBean;
import com.jalbevia.trip.train.bean.StandardListData;
import com.jalbevia.trip.train.bean.Station;
import com.jalbevia.trip.train.bean.StationBean;
import com.jalbevia.trip.train.bean.TotalStationBean;
import com.jalbevia.trip.train.bean.TrainApplicationBean;
import com.jalbevia.trip.train.bean.TrainApplicationDataBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainStandardBean;
import com.jalbevia.trip.train.bean.TrainTotalStationBean;
import com.jalbevia.trip.train.model.TrainApplicationModel;
import com.jalbevia.trip.train.view.SelectHeadLayout;
import com.jalbevia.trip.train.view.SelectStandardPop;
import com.jalbevia.trip.train.view.TrainCommonSurePop;
import com.jalbevia.trip.train.view.TrainConfirmPopupWindow;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import train.TrainDataManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.train.ActivityStack;
import app.train.DatePickerHelper;
import app.train.TrainNavigator;
import app.train.TrainTicketTrackers;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

import app.train.adapter.BannerDelegate;
import app.train.adapter.TrainPassengerAdapter2;
import app.banner.BannerImageLoader;
import app.city.CityFilter;
import toast.CacheManager;
import toast.ToastUtils2;
import app.loading.LoadingDialogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.DataCallback;

/**
 * 国内火车票查询页面
 */
public class TrainQueryActivity extends BaseTrainActivity implements DataCallback {


    /**
     * Opened in initConfig under "cache_train_stations"; holds both the cached full station list
     * and the recent-station history, so it must exist before any station load or history save.
     */
    private CacheManager stationCache;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread; message 0 is
     * posted by loadTotalStations after a worker-thread load, so the loading dialog closes and the
     * full-station picker opens on the UI thread.
     */
    private final Handler messageHandler = new Handler(message -> {
        if (message.what == 0) {
            LoadingDialogHelper.dismissAfter(0);
            showTotalStationDialog2();
        }

        return false;
    });

    /**
     * Static, so it outlives this instance; set from the chosen standard in applyStandard and
     * cleared in onStandardListLoaded and onDestroy. While true, stations and date come from the
     * standard, and the date and swap clicks do nothing.
     */
    public static boolean exceedStandard = false;

    /**
     * 0 while the departure field is being picked, 1 for arrival; set by the two station click
     * handlers before showStationList and read afterwards by the picker callbacks to decide which
     * station to write.
     */
    private static int selectedStationType = 0;

    /**
     * Bundle "type" flag: when true the search is submitted automatically once data is ready,
     * either from refreshPassengerText or from the one-second timer in onApplicationData; each
     * path clears it first so the submit happens once.
     */
    private boolean typeFlag;
    /**
     * Read from bundle key "key_train_dataVersion"; when typeFlag is set it is written into the
     * application as its train date.
     */
    private long trainDataVersion;
    /**
     * Telecodes from the launch bundle, passed to requestApplication in loadTrainQueryData; they
     * stay null when no bundle was given.
     */
    private String departTeleCode;
    private String arriveTeleCode;

    // UI 组件
    private ConvenientBanner<String> bannerView;
    private LinearLayout indicatorLayout;
    private TextView titleView;
    private TextView departureView;
    private ImageView exchangeView;
    private TextView arriveView;
    private TextView departureTimeView;
    private TextView departureTimeStateView;
    private LinearLayout selectPassengerLayout;
    private TextView selectPassengerView;
    private CheckBox onlyHighSpeedCheckBox;
    private TextView confirmView;

    // 出差标准列表适配器
    private SelectCriterionAdapter criterionAdapter = null;
    // 乘机人选择器
    private TrainPassengerAdapter2 passengerSelector;

    private TrainDataManager trainQuery;
    private TrainApplicationModel presenter;
    private boolean onlyHighSpeedRailway;
    private  SelectStandardPop<TrainStandardBean> standardPop;

    /**
     * Flipped on each accepted swap; while over standard, showStationList uses it to give the
     * departure field the standard's arrival list and the reverse.
     */
    private boolean stationsSwapped = false;
    
    /**
     * Seat codes from the chosen standard or the standard list, passed to the train list; with an
     * application code, submitQuery needs either a stored standard or a non-empty value here.
     */
    private String seatCodes = "";

    /**
     * Over-standard number from the chosen standard, passed to the train list and reset to empty
     * when a new standard list arrives.
     */
    private String excessiveNum = "";

    private TrainConfirmPopupWindow noticePop;
    private TrainConfirmPopupWindow searchDialog;
    /**
     * Attached to the departure view by setStationText each time it sets that field's text.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener departureLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
        }
    };

    private final ViewTreeObserver.OnGlobalLayoutListener arriveLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
        }
    };
    /**
     * Full station list; null until loadTotalStations or callback 4 fills it, and its station list
     * is sorted in place each time the full picker opens.
     */
    private TotalStationBean totalStationBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only looks up views; click handlers are attached later in bindListeners.
        bannerView = (ConvenientBanner) this.findViewById(R.id.pb_train_query_banner_view);
        indicatorLayout = (LinearLayout) this.findViewById(R.id.pb_train_query_indicator_layout);
        titleView = (TextView) this.findViewById(R.id.titleBar);
        departureView = (TextView) this.findViewById(R.id.pb_train_query_departure_view);
        exchangeView = (ImageView) this.findViewById(R.id.pb_train_query_exchange_view);
        arriveView = (TextView) this.findViewById(R.id.pb_train_query_arrive_view);
        departureTimeView = (TextView) this.findViewById(R.id.pb_train_query_departure_time_view);
        departureTimeStateView = (TextView) this.findViewById(R.id.pb_train_query_departure_time_state_view);
        selectPassengerLayout = (LinearLayout) this.findViewById(R.id.pb_train_query_select_passenger_layout);
        selectPassengerView = (TextView) this.findViewById(R.id.pb_train_query_select_passenger_view);
        onlyHighSpeedCheckBox = (CheckBox) this.findViewById(R.id.pb_train_query_only_high_speed_railway_view);
        confirmView = (TextView) this.findViewById(R.id.pb_train_query_confirm_view);
    }

    @Override
    public void initData() {
        // Must be fetched before applyIntentExtras, which writes the incoming stations into it.
        trainQuery = TrainDataManager.getInstance();
        applyIntentExtras();
        trainQuery.setPageMode(0);

        // Passing this as the callback routes every result to onData and every failure to
        // onError3, keyed by code.
        presenter = new TrainApplicationModel(this, this);
        presenter.initRequests();

        // Without an application code there are no passengers or standards to choose, so the
        // passenger row is hidden and submitQuery goes straight to the train list.
        if (TextUtils.isEmpty(trainQuery.getApplicationCode())) {
            // 没有出差申请单时不显示乘机人选择
            selectPassengerLayout.setVisibility(View.GONE);
        }

        departureView.setTextColor(ContextCompat.getColor(this, R.color.color_313333));
        arriveView.setTextColor(ContextCompat.getColor(this, R.color.color_313333));
        titleView.setText(getString(R.string.train));

        // 加载火车查询的相关信息
        loadTrainQueryData();
    }

    /**
     * Acts only for the candidate-order entry: copies a non-empty application code and both
     * serialized stations into trainQuery, then shows them. A missing station is logged but still
     * stored as null, which blanks that field. onApplicationData calls this again, so the intent
     * stations are rewritten after the application is saved.
     */
    private void applyIntentExtras() {
        Intent intent = getIntent();
        boolean isCandidateOrderDetails = intent.getBooleanExtra("isCandidateOrderDetails", false);
        LogUtils2.logInfoWithTag("TrainQueryActivity", "isCandidateOrderDetails = " + isCandidateOrderDetails);
        if (isCandidateOrderDetails) {
            String applicationCode = intent.getStringExtra("applicationCode");
            LogUtils2.logInfoWithTag("TrainQueryActivity", "newApplicationCode = " + applicationCode);
            if (!TextUtils.isEmpty(applicationCode)) {
                trainQuery.setApplicationCode(applicationCode);
            }

            SimpleStationBean departBean = (SimpleStationBean) intent.getSerializableExtra("departStation");
            SimpleStationBean arriveBean = (SimpleStationBean) intent.getSerializableExtra("arriveStation");
            if (null == departBean) {
                LogUtils2.logLongError("TrainQueryActivity", "departStation is null");
            } else {
                LogUtils2.logInfoWithTag("TrainQueryActivity", "departStation = " + JsonUtils.toJson3(departBean));
            }

            if (null == arriveBean) {
                LogUtils2.logLongError("TrainQueryActivity", "arriveStation is null");
            } else {
                LogUtils2.logInfoWithTag("TrainQueryActivity", "arriveStation = " + JsonUtils.toJson3(arriveBean));
            }
            trainQuery.setDepartStation(departBean);
            trainQuery.setArriveStation(arriveBean);
            refreshStationViews();
        }
    }

    /**
     * The loading dialog shown here is closed by the application answer (code 1), a standard list
     * (code 8), an error on either code, or a notice dialog; the application request uses the
     * telecodes from the bundle.
     */
    private void loadTrainQueryData() {
        LoadingDialogHelper.show(this);
        presenter.requestApplication(departTeleCode, arriveTeleCode);
        presenter.requestPageData();
    }

    /**
     * Rewrites both fields from trainQuery; a null station blanks its field, which submitQuery and
     * onExchangeClick treat as unset.
     */
    private void refreshStationViews() {
        if (trainQuery.getDepartStation() == null) {
            departureView.setText("");
        } else {
            String departName = trainQuery.getDepartStation().getStationName();
            setStationText(departureView, departName, departureLayoutListener);
        }

        if (trainQuery.getArriveStation() == null) {
            arriveView.setText("");
        } else {
            String arriveName = trainQuery.getArriveStation().getStationName();
            setStationText(arriveView, arriveName, arriveLayoutListener);
        }
    }

    /**
     * Unit 2 is the scaled-pixel unit, so the text is 18 sp; the listener is registered before the
     * text change lays the view out.
     */
    public void setStationText(TextView textView, String cityName, ViewTreeObserver.OnGlobalLayoutListener listener) {
        textView.setTextSize(2, 18.0F);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        textView.setText(cityName);
    }

    @Override
    public void bindListeners() {
        // Each handler ends by reporting the click to Sensors analytics.
        this.findViewById(R.id.back).setOnClickListener(v ->
                onBackClick(v));

        departureView.setOnClickListener(v ->
                onSelectDepartureClick(v));

        arriveView.setOnClickListener(v ->
                onSelectArriveClick(v));

        departureTimeView.setOnClickListener(v ->
                onDepartureDateClick(v));

        departureTimeStateView.setOnClickListener(v ->
                onDateClick(v));

        exchangeView.setOnClickListener(v ->
                onExchangeClick(v));

        onlyHighSpeedCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onHighSpeedChanged(buttonView, isChecked));

        confirmView.setOnClickListener(v ->
                onConfirmClick(v));

        // The passenger row opens the combined passenger and standard picker.
        selectPassengerLayout.setOnClickListener(v ->
                onSelectCriterionClick(v));
    }

    /**
     * Chooses the picker source. With an application code and control type 1, it uses the
     * standard's station lists when over standard and the application's controlled stations
     * otherwise; in every other case it uses the full station list, which is first loaded in the
     * background if absent.
     */
    private void showStationList() {
        if (!TextUtils.isEmpty(trainQuery.getApplicationCode()) && trainQuery.getControlType() == 1) {
            if (exceedStandard) {
                TrainStandardBean trainStandardBean = trainQuery.getStandard();
                Station departStationList = trainStandardBean.getDeptStationList();
                Station arriveStationList = trainStandardBean.getArriveStationList();
                // 获取出发车站列表和到达车站列表
                List<StationBean> departList = departStationList.getStationList();
                List<StationBean> arriveList = arriveStationList.getStationList();

                // 根据点击的输入框来决定传递哪些车站列表
                List<StationBean> showList = null;
                List<StationBean> hideList = null;
                // Example: over standard and not swapped, tapping departure (type 0) gets
                // hideList, the standard's departure list; after a swap the same tap gets its
                // arrival list, which matches the station now shown in that field.
                if (stationsSwapped) {
                    showList = departList;
                    hideList = arriveList;
                } else {
                    showList = arriveList;
                    hideList = departList;
                }

                if (selectedStationType == 0) {
                    showStationPicker(hideList);
                } else {
                    showStationPicker(showList);
                }
            } else {
                // 不超标，走之前传递车站的逻辑
                showStationPicker(controlStationList);
            }
        } else {
            // When the full list is missing or empty the picker is not opened here; the
            // worker-thread load posts message 0 and messageHandler opens it.
            if (totalStationBean == null || totalStationBean.getStationList() == null || totalStationBean.getStationList().isEmpty()) {
                showLoading();
                loadTotalStationsAsync(true);
                return;
            }

            showTotalStationDialog2();
        }
    }

    /**
     * Builds the warning for checkStationsInControl. The two station flags are true when the
     * station is in the application's list, while dateinControl is true when the date lies outside
     * its range. Example: departure listed, arrival not, date inside the range gives (true, false,
     * false) and the arrival-station message.
     */
    private static String buildOutOfRangeMessage(boolean departinControl, boolean arriveinControl, boolean dateinControl) {
        if (!departinControl && arriveinControl && !dateinControl) {
            // 只有出发车站不在管控范围内
            return "您查询的出发车站不在出差申请单范围内";
        } else if (departinControl && !arriveinControl && !dateinControl) {
            // 只有到达车站不在管控范围内
            return "您查询的到达车站不在出差申请单范围内";
        } else if (departinControl && arriveinControl && dateinControl) {
            // 只有出发日期不在管控范围内
            return "您查询的日期不在出差申请单范围内";
        } else if (!departinControl && !arriveinControl && !dateinControl) {
            // 出发车站和到达车站都不在管控范围内
            return "您查询的出发车站/到达车站不在出差申请单范围内";
        } else if (!departinControl && arriveinControl && dateinControl) {
            // 出发车站和出发日期不在管控范围内
            return "您查询的出发车站/日期不在出差申请单范围内";
        } else if (departinControl && !arriveinControl && dateinControl) {
            // 到达车站和出发日期不在管控范围内
            return "您查询的到达车站/日期不在出差申请单范围内";
        } else if (!departinControl && !arriveinControl && dateinControl) {
            // 出发车站、到达车站和出发日期都不在管控范围内
            return "您查询的出发车站/到达车站/日期不在出差申请单范围内";
        } else {
            // Reached only for (true, true, false), where everything matches;
            // checkStationsInControl opens the list without a dialog in that case.
            return "";
        }
    }

    /**
     * Applies a picked standard: shows its passengers, stores it, and copies its over-standard
     * flag, number and seat codes. When it is over standard, the station fields and the date are
     * forced to the standard's values. A null standard is logged and changes nothing.
     */
    private void applyStandard(TrainStandardBean standardBean) {
        if (null == standardBean) {
            LogUtils2.logLongError("TrainQueryActivity", "rainStandardBean == null");
            return;
        }

        selectPassengerView.setText(standardBean.getPersonnelNames());
        trainQuery.setStandard(standardBean);
        exceedStandard = standardBean.isExceedStandard();

        excessiveNum = standardBean.getExcessiveNum();
        seatCodes = standardBean.getSeatCodes();
        if (exceedStandard) {
            // 将出差标准的出发车站和到达车站设置为出发车站和到达车站
            refreshStationTexts(true, true);
            refreshDateText();
        }

    }

    /**
     * Ignores anything but a BannerBean with a non-empty image list; otherwise it builds the
     * indicator and starts a looping banner that turns every 3000 ms, with the loader following
     * page changes for the indicator.
     */
    private void onBannerLoaded(Object bannerObj) {

        if (!(bannerObj instanceof BannerBean)) {
            return;
        }

        BannerBean bannerBean = (BannerBean) bannerObj;
        BannerData bannerData = bannerBean.getData();
        if (bannerData == null) {
            return;
        }

        List<String> imageList = bannerData.getImageList();
        if (null == imageList || imageList.isEmpty()) {
            return;
        }

        BannerImageLoader bannerImageLoader = BannerImageLoader.getInstance();
        bannerImageLoader.initIndicator(this, this.indicatorLayout, imageList);
        BannerDelegate bannerDelegate = new BannerDelegate();

        this.bannerView
                .setPages(bannerDelegate, imageList)
                .setCanLoop(true)
                .setOnPageChangeListener(bannerImageLoader)
                .startTurning(3000L);
    }

    /**
     * Handles callback 8. bizCode "1" shows the server message in a popup that does not dismiss
     * itself and keeps the current state. Any other code drops the previous over-standard choice,
     * takes the list's seat codes and passengers, updates the passenger text and closes the
     * standard picker.
     */
    private void onStandardListLoaded(Object standardListObj) {
        LoadingDialogHelper.dismissAfter(0);

        if (!(standardListObj instanceof StandardListBean)) {
            return;
        }

        StandardListBean standardBean = (StandardListBean) standardListObj;
        StandardListData standardListData = standardBean.getData();
        if (standardListData == null) {
            return;
        }

        if (Objects.equals(standardListData.getBizCode(), "1")) {
            TrainCommonSurePop popContent = new TrainCommonSurePop(this);
            popContent.setContent(standardListData.getMessage());

            new XPopup.Builder(this)
                    .autoDismiss(false)
                    .asCustom(popContent)
                    .show();
        } else {
            // If an over-standard date was in use and the helper returns false for it, the date
            // reverts to trainQuery's default before the text is refreshed.
            boolean isUnCompliant = DatePickerHelper.isDateInRangeOf(trainQuery.getTrainDate(), trainQuery);
            if (exceedStandard && !isUnCompliant) {
                trainQuery.setTrainDate(trainQuery.getDefaultTrainDate());
            }

            // Runs while exceedStandard still holds its old value. When the picker exists, onData
            // has already cleared the stored standard, so refreshDateText keeps the current train
            // date; otherwise a stored standard can still supply the date.
            refreshDateText();
            excessiveNum = "";
            trainQuery.resetStandard();
            exceedStandard = false;

            seatCodes = standardListData.getSeatCodes();
            // passengerList is the list later passed to the train list on every navigation path.
            passengerList = standardListData.getPersonnelList();

            // Can submit the search when typeFlag is set; this is how an automatic search
            // continues after a single passenger was auto-selected.
            refreshPassengerText();
            if (null != standardPop) {
                standardPop.dismiss();
            }
        }
    }

    /**
     * With the first flag true, copies the standard's departure and arrival into both the current
     * and edited stations and shows them. Otherwise only the field matching selectedStationType is
     * rewritten, and only when updateText is true, so (false, false) changes nothing.
     */
    private void refreshStationTexts(boolean exceedStandard2, boolean updateText) {
        SimpleStationBean departBean = trainQuery.getDepartStation();
        SimpleStationBean arriveBean = trainQuery.getArriveStation();

        // 如果超标，则设置出发车站和到达车站
        if (exceedStandard2) {
            TrainStandardBean trainStandardBean = trainQuery.getStandard();
            Station departStationList = trainStandardBean.getDeptStationList();
            Station arriveStationList = trainStandardBean.getArriveStationList();
            SimpleStationBean departStationBean = new SimpleStationBean(departStationList.getStationName(), departStationList.getStationCode());
            SimpleStationBean arriveStationBean = new SimpleStationBean(arriveStationList.getStationName(), arriveStationList.getStationCode());


            // 保存出发、到达车站数据
            trainQuery.setDepartStation(departStationBean);
            trainQuery.setEditedDepartStation(departStationBean);
            trainQuery.setArriveStation(arriveStationBean);
            trainQuery.setEditedArriveStation(arriveStationBean);

            setStationText(departureView, departStationBean.getStationName(), departureLayoutListener);
            setStationText(arriveView, arriveStationBean.getStationName(), arriveLayoutListener);
        } else {
            String departName = departBean == null ? "" : departBean.getStationName();
            if (updateText && selectedStationType == 0) {
                setStationText(departureView, departName, departureLayoutListener);
            }

            String arriveName = arriveBean == null ? "" : arriveBean.getStationName();
            if (updateText && selectedStationType == 1) {
                setStationText(arriveView, arriveName, arriveLayoutListener);
            }
        }
    }

    /**
     * While over standard, the standard's date replaces the train date and is saved back into
     * trainQuery; without a stored standard the train date is kept.
     */
    private void refreshDateText() {
        long showTimestamp = trainQuery.getTrainDate();
        if (exceedStandard) {
            TrainStandardBean trainStandardBean = trainQuery.getStandard();
            showTimestamp = trainStandardBean != null ? trainStandardBean.getTrainDate() : showTimestamp;
            // 保存一下出发日期数据
            trainQuery.setTrainDate(showTimestamp);
        }

        // A zero or negative value, or one before today (getTodayStartTimestamp() is in seconds),
        // shows today's date with the today label instead.
        if (showTimestamp > 0 && showTimestamp >= getTodayStartTimestamp() * 1000) {
            String dateState = DateUtils.getRelativeDayLabel(showTimestamp);
            departureTimeStateView.setText(dateState);

            String value = DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date(showTimestamp));
            departureTimeView.setText(value);
        } else {
            String value = DateUtils.formatDate(DateUtils.chineseMonthDayFormat, new Date());
            departureTimeView.setText(value);
            departureTimeStateView.setText(getString(R.string.train_today));
        }
    }

    /**
     * Called after the application is saved. Only when exactly one passenger exists is that
     * passenger marked selected and its standards requested, which is answered through callback 8;
     * zero or several passengers leave the choice to the picker.
     */
    private void autoSelectSinglePassenger() {
        refreshStationTexts(false, false);
        refreshDateText();

        // 只有一个乘机人时自动选中并查询出差标准
        List<TrainPassengerBean> list = trainQuery.getPassengerList();
        if (null == list || list.size() != 1) {
            LogUtils2.logLongError("TrainQueryActivity", "null == list || list.size() != 1");
            return;
        }

        TrainPassengerBean trainPassengerBean = list.get(0);
        trainPassengerBean.setSelect(true);
        String personnelNum = trainPassengerBean.getPersonnelNum();
        String applicationCode = trainQuery.getApplicationCode();
        presenter.requestStandardList(personnelNum, applicationCode);
    }

    /**
     * 显示出差标准选择弹框
     */
    private void showStandardPop() {
        // Builds a fresh popup each time but keeps the adapters, so the header holding the
        // passenger list is added only once; on reuse, passengers and criteria are reloaded and
        // the old criterion choice is cleared.
        List<TrainStandardBean> criterionList = trainQuery.getStandardList();
        List<TrainPassengerBean> passengerList = trainQuery.getPassengerList();
        // 如果passengerList为空的话，就代表没有乘机人信息，自然而然出差标准也不能显示啦
        if (null == passengerList || passengerList.isEmpty()) {
            ToastUtils2.showRes(R.string.train_no_criterion);
            return;
        }

        standardPop = new SelectStandardPop<>(this);
        // 首次显示时创建适配器，之后复用
        if (criterionAdapter == null) {
            SelectHeadLayout selectHeadLayout = new SelectHeadLayout(this);
            passengerSelector = new TrainPassengerAdapter2(this, trainQuery.getPassengerList());
            selectHeadLayout.setAdapter(passengerSelector);

            criterionAdapter = new SelectCriterionAdapter(criterionList);
            criterionAdapter.addHeaderView(selectHeadLayout.getRootView());
        } else {
            passengerSelector.setPassengers(trainQuery.getPassengerList());
            criterionAdapter.clearSelection();
            criterionAdapter.setList(criterionList);
        }

        standardPop.setAdapter(criterionAdapter);
        standardPop.setTitle(getString(R.string.train_select_tap));
        // Picking a passenger clears the criterion choice, and picking a criterion clears the
        // passengers, so commit deals with one mode at a time.
        passengerSelector.setItemClickListener((parent, view, position, id) -> onPassengerItemClick(parent, view, position, id));
        criterionAdapter.setOnSelectListener(() -> onAdapterRefresh());
        standardPop.setOnClickCommitListener(view -> onCommitClick(view));
        // Posted to the popup view so the initial confirm state is set on the UI thread once the
        // view is attached.
        standardPop.post(() -> updateConfirmEnabled());

        new XPopup.Builder(this)
                .autoDismiss(false)
                .dismissOnTouchOutside(true)
                .asCustom(standardPop)
                .show();
    }

    /**
     * 展示选择车站弹框
     */
    private void showStationPicker(List<StationBean> list) {
        // A null or empty list shows a toast, worded by whether a standard is exceeded, and no
        // picker opens.
        if (null == list || list.isEmpty()) {
            if (exceedStandard) {
                ToastUtils2.show("暂无符合超标单范围的车站");
            } else {
                ToastUtils2.show("暂无车站可选");
            }
            return;
        }

        // 如果是选择出发地
        if (selectedStationType == 0) {
            if (TextUtils.isEmpty(departureView.getText())) {
                LogUtils2.logDebugWithTag("TrainQueryActivity", "showStationControlPop() 未选择出发站时，不向城市选择器中传入出发站信息");
            } else {
                trainQuery.setSelectedStation(trainQuery.getDepartStation());
            }
        } else {
            // 如果是选择到达地
            if (TextUtils.isEmpty(arriveView.getText())) {
                LogUtils2.logDebugWithTag("TrainQueryActivity", "showStationControlPop() 未选择到达站时，不向城市选择器中传入到达站信息");
            } else {
                trainQuery.setSelectedStation(trainQuery.getArriveStation());
            }
        }

        // The raw copy lets the StationBean items go into the picker's untyped list; search
        // keywords are filtered against it through CityFilter.filterByAnyField.
        List cityList = new ArrayList<>(list);
        List<CommonCityBean> selectedCityList = wrapStationAsCity(trainQuery.getSelectedStation());
        // The select limit of 1 means the confirm callback receives a single city.
        new CommonCityModel.Builder(this)
                .setDialogType(2)
                .setTitle("选择车站")
                .setPopupType(1)
                .setSearchHint("搜索车站 中文或拼音")
                .setSelectedCityList(selectedCityList)
                .setSelectLimit(1)
                .setShowSearchBar(true)
                .setAllowOutsideCancel(false)
                .setAllowBackCancel(false)
                .setMoveUpToKeyboard2(false)
                .setCityList(cityList)
                .setConfirmListener(cities -> onDepartStationPicked(cities))
                .setResultListener(keyword -> filterCityList(cityList, keyword))
                .build();
    }

    private static List filterCityList(List cityList, String keyword) {
        return CityFilter.filterByAnyField(cityList, keyword);
    }

    /**
     * Writes the picked station to departure or arrival, according to selectedStationType, as both
     * the current and the edited station; unlike onTotalStationPicked it does not record history.
     */
    private void onDepartStationPicked(List<CommonCityBean> cities) {
        // 只有一项所以不需要遍历
        CommonCityBean cityBean = cities.get(0);
        // The city's show name and code become the station name and code.
        String cityName = cityBean.getShowName();
        String cityCode = cityBean.getCityCode();

        SimpleStationBean stationBean = new SimpleStationBean(cityName, cityCode);
        trainQuery.setSelectedStation(stationBean);

        // 如果是选择出发地
        if (selectedStationType == 0) {
            trainQuery.setDepartStation(trainQuery.getSelectedStation());
            trainQuery.setEditedDepartStation(trainQuery.getSelectedStation());
        } else {
            // 如果是选择到达地
            trainQuery.setArriveStation(trainQuery.getSelectedStation());
            trainQuery.setEditedArriveStation(trainQuery.getSelectedStation());
        }

        refreshStationTexts(false, true);
    }

    /**
     * 显示提示弹框
     */
    private void showNoticeDialog(String content, boolean isCancel) {
        // Closes the loading dialog first, and an empty message falls back to the service-busy
        // text. The popup has only a confirm button (null cancel listener and text, colour -1);
        // when isCancel is true, confirming also finishes the activity.
        LoadingDialogHelper.dismissAfter(0);
        String message = TextUtils.isEmpty(content)
                ? getString(R.string.train_service_busy)
                : content;

        View.OnClickListener confirmListener = (v) ->
                onNoticeDismissClick(isCancel, v);
        String title = getString(R.string.train_notice);
        String cancel = null;
        String confirm = getString(R.string.train_i_know);
        int cancelColorId = -1;
        int confirmColorId = ContextCompat.getColor(this, R.color.color_0ab3b3);
        noticePop = new TrainConfirmPopupWindow(this, title, message, null, confirmListener, cancel, confirm, cancelColorId, confirmColorId);
        noticePop.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    /**
     * 显示全部车站选择弹框
     */
    private void showTotalStationDialog2() {
        // Needs a loaded, non-empty list; otherwise it shows a toast and closes the loading
        // dialog. Because this also runs from messageHandler, a background load that left the list
        // null or empty ends here.
        if (totalStationBean == null || totalStationBean.getStationList().isEmpty()) {
            ToastUtils2.showRes(R.string.train_get_station_error);
            LoadingDialogHelper.dismissAfter(0);
            return;
        }

        // 如果是选择出发地
        if (selectedStationType == 0) {
            if (TextUtils.isEmpty(departureView.getText())) {
                LogUtils2.logDebugWithTag("TrainQueryActivity", "showTotalStationDialog() 未选择出发站时，不向城市选择器中传入出发站信息");
            } else {
                trainQuery.setSelectedStation(trainQuery.getDepartStation());
            }
        } else {
            // 如果是选择到达地
            if (TextUtils.isEmpty(arriveView.getText())) {
                LogUtils2.logDebugWithTag("TrainQueryActivity", "showTotalStationDialog() 未选择到达站时，不向城市选择器中传入到达站信息");
            } else {
                trainQuery.setSelectedStation(trainQuery.getArriveStation());
            }
        }

        // History stations (type 2) and hot stations (type 3) form the top sections above the full
        // list.
        List<TopCityBean> topCityList = buildTopCityList();

        totalStationBean.getHotStationList();
        // Sorts the shared list in place by initials and sets section prefixes before it is shown.
        ArrayList<StationBean> stationBeanList = sortAndMarkInitials(totalStationBean.getStationList());
        List cityList = new ArrayList<>(stationBeanList);
        List<CommonCityBean> selectedCityList = wrapStationAsCity(trainQuery.getSelectedStation());
        new CommonCityModel.Builder(this)
                .setDialogType(2)
                .setShowSearchBar(true)
                .setMoveUpToKeyboard2(false)
                .setTitle("选择车站")
                .setPopupType(1)
                .setSearchHint("搜索城市/车站名")
                .setSelectedCityList(selectedCityList)
                .setSelectLimit(1)
                .setCityList(cityList)
                .setTopCities(topCityList)
                .setConfirmListener(cities -> onTotalStationPicked(cities))
                .setResultListener(keyword -> filterStationList(cityList, keyword))
                .build();
    }

    /**
     * Search uses CityFilter.filterCities with mode 0 over the same full list.
     */
    private static List filterStationList(List cityList, String keyword) {
        return CityFilter.filterCities(cityList, keyword, 0);
    }

    /**
     * Writes the station the same way as the controlled picker, and also saves it into recent
     * history before the field is refreshed.
     */
    private void onTotalStationPicked(List<CommonCityBean> cities) {
        // 只有一项所以不需要遍历
        CommonCityBean cityBean = cities.get(0);
        String cityName = cityBean.getShowName();
        String cityCode = cityBean.getCityCode();

        SimpleStationBean stationBean = new SimpleStationBean(cityName, cityCode);
        trainQuery.setSelectedStation(stationBean);

        // 如果是选择出发地
        if (selectedStationType == 0) {
            trainQuery.setDepartStation(trainQuery.getSelectedStation());
            trainQuery.setEditedDepartStation(trainQuery.getSelectedStation());
        } else {
            // 如果是选择到达地
            trainQuery.setArriveStation(trainQuery.getSelectedStation());
            trainQuery.setEditedArriveStation(trainQuery.getSelectedStation());
        }

        saveHistoryStation();
        refreshStationTexts(false, true);
    }

    /**
     * Keeps at most 8 recent stations, newest first and unique by station code. Example: with 8
     * stored, picking a code already present removes it, leaving 7, and then puts it at the front;
     * picking a new code removes the last of the 8 first. Needs a non-null selectedStation.
     */
    private void saveHistoryStation() {
        List<StationBean> list = loadHistoryStations();
        SimpleStationBean stationBean = trainQuery.getSelectedStation();
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            StationBean station = new StationBean(stationBean.getStationName(), stationBean.getStationCode());
            list.add(0, station);
        } else {
            // 再执行去重逻辑，如果当前城市已经存在于本地的话，那么就先将旧的城市删除
            Iterator<StationBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                StationBean cityBean = iterator.next();
                if (cityBean.getStationCode().equals(stationBean.getStationCode())) {
                    iterator.remove(); //删除该元素
                }
            }

            // 历史车站数量为8时，删除最后一个再把新车站保存进去
            if (list.size() == 8) {
                list.remove(list.get(list.size() - 1));
            }

            StationBean station = new StationBean(stationBean.getStationName(), stationBean.getStationCode());
            list.add(0, station);
        }

        String toJson = JsonUtils.toJson3(list);
        // Stored as JSON under the same key that loadHistoryStations reads.
        stationCache.putString("cached_history_stations_new", toJson);
    }

    /**
     * Over standard, shows the standard's passenger names. Otherwise it joins the selected
     * passengers with "、" and cuts the trailing one, so selecting A and B gives "A、B"; no
     * selection leaves the old text. A null list returns before the typeFlag check, so no
     * automatic search starts then.
     */
    private void refreshPassengerText() {
        if (exceedStandard) {
            TrainStandardBean trainStandardBean = trainQuery.getStandard();
            selectPassengerView.setText(trainStandardBean.getPersonnelNames());
        } else {
            // 修改显示的乘机人
            List<TrainPassengerBean> list = trainQuery.getPassengerList();
            if (null == list) {
                return;
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                TrainPassengerBean trainPassengerBean = list.get(i);
                String passengerName = trainPassengerBean.getPersonnelName();
                if (trainPassengerBean.isSelect()) {
                    stringBuilder.append(passengerName).append("、");
                }
            }

            if (stringBuilder.length() > 0) {
                selectPassengerView.setText(
                        stringBuilder.substring(0, stringBuilder.length() - 1)
                );
            }
        }

        // typeFlag is cleared before submitQuery so the automatic search runs once.
        if (typeFlag) {
            typeFlag = false;
            submitQuery();
        }
    }

    /**
     * 交换出发地和目的地
     */
    private void swapStations() {
        // Refuses only when both stations are null; the click handler has already required text in
        // both fields and no exceeded standard.
        SimpleStationBean stationBean = trainQuery.getDepartStation();
        SimpleStationBean stationBean2 = trainQuery.getArriveStation();
        if (stationBean == null && stationBean2 == null) {
            LogUtils2.logLongError("TrainQueryActivity", "出发、到达车站为空");
            return;
        }

        // The fields are reread from trainQuery after the presenter call, and the toggled
        // stationsSwapped keeps showStationList's standard lists matched to the swapped fields.
        presenter.exchangeStations();
        refreshStationViews();
        stationsSwapped = !stationsSwapped;
    }

    /**
     * @param isCancel 操作dialog的时候是否要finish()当前Activity
     */
    @SensorsDataInstrumented
    private void onNoticeDismissClick(boolean isCancel, View view) {
        noticePop.dismiss();

        if (isCancel) {
            finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 管控出差单
     */
    private void checkStationsInControl() {
        // Called only from submitQuery after both fields were checked for text; both stations in
        // trainQuery are dereferenced here.
        String departureCode = trainQuery.getDepartStation().getStationCode();
        String arriveCode = trainQuery.getArriveStation().getStationCode();
        LogUtils2.logDebugWithTag("TrainQueryActivity", "departStationCode = " + departureCode);
        LogUtils2.logDebugWithTag("TrainQueryActivity", "arriveStationCode = " + arriveCode);

        // Station flags start false and turn true when a code appears in controlStationList; a
        // null or empty list leaves both false, so the search then always goes through the warning
        // dialog.
        boolean departinControl = false;
        boolean arriveinControl = false;
        boolean dateinControl = true;

        if (null != controlStationList && !controlStationList.isEmpty()) {
            for (StationBean station : controlStationList) {
                if (station.getStationCode().equals(departureCode)) {
                    departinControl = true;
                }

                if (station.getStationCode().equals(arriveCode)) {
                    arriveinControl = true;
                }
            }
        } else {
            LogUtils2.logLongError("TAG", "controlStationList is null");
        }

        // 判断查询日期是否在出差申请单的日期范围内，未设置范围时视为在范围内
        long showTimestamp = trainQuery.getTrainDate();
        long earliestLeaveTime = trainQuery.getStartDate();
        long latestLeaveTime = trainQuery.getEndDate();
        // Example: start 100 and end 200, in the train date's units, with date 250 keep
        // dateinControl true (out of range); date 150, or either bound at 0 or below, sets it
        // false.
        if (earliestLeaveTime <= 0 || latestLeaveTime <= 0
                || showTimestamp >= earliestLeaveTime && showTimestamp <= latestLeaveTime) {
            dateinControl = false;
        }

        LogUtils2.logDebugWithTag("TrainQueryActivity", "departStationOutControl = " + departinControl);
        LogUtils2.logDebugWithTag("TrainQueryActivity", "arriveStationOutControl = " + arriveinControl);
        LogUtils2.logDebugWithTag("TrainQueryActivity", "isDataOutControl = " + dateinControl);

        // 根据车站是否在管控范围内返回提示文本
        String test = buildOutOfRangeMessage(departinControl, arriveinControl, dateinControl);
        // 如果都在管控出差单中的话，就直接显示车票信息列表
        if (departinControl && arriveinControl && !dateinControl) {
            TrainNavigator.openTrainList(this, onlyHighSpeedRailway, seatCodes, "", exceedStandard, excessiveNum, passengerList);
        } else {
            // Otherwise the warning dialog lets the user cancel or continue to the same train list
            // anyway.
            View.OnClickListener cancelClickListener = v ->
                    onDialogCancelClick(v);

            View.OnClickListener confirmClickListener = v ->
                    onContinueSearchClick(v);

            String title = getString(R.string.train_notice);
            String cancelText = getString(R.string.train_cancel);
            String confirmText = getString(R.string.train_search_continue);
            int cancelColor = ContextCompat.getColor(this, R.color.color_999999);
            int confirmColor = ContextCompat.getColor(this, R.color.color_0ab3b3);
            searchDialog = new TrainConfirmPopupWindow(this, title, test, cancelClickListener, confirmClickListener, cancelText, confirmText, cancelColor, confirmColor);
            searchDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
        }
    }

    /**
     * Wraps the station as the picker's single preselected entry; a null station gives a
     * one-element list holding null.
     */
    private List<CommonCityBean> wrapStationAsCity(SimpleStationBean stationBeanSimple) {
        ArrayList<CommonCityBean> list = new ArrayList<CommonCityBean>();
        list.add(stationBeanSimple);
        return list;
    }

    /**
     * Requires totalStationBean to be loaded; history is read from the cache and copied into a new
     * list.
     */
    private List<TopCityBean> buildTopCityList() {
        List<TopCityBean> topCityNum = new ArrayList();
        TopCityBean history = new TopCityBean();
        history.setType(2);
        history.setTitle("历史城市");
        history.setCityList(new ArrayList(loadHistoryStations()));
        topCityNum.add(history);
        TopCityBean hot = new TopCityBean();
        hot.setType(3);
        hot.setTitle("热门城市");
        List<StationBean> hotCities = totalStationBean.getHotStationList();
        hot.setCityList(new ArrayList(hotCities));
        topCityNum.add(hot);
        return topCityNum;
    }

    /**
     * Sorts in place by initials, then gives the first entry, and each entry whose initials differ
     * from the one before it, an upper-case prefix. Example: initials a, a, b give "A" on the
     * first and "B" on the third. The same list is returned cast to ArrayList, so callers must
     * pass an ArrayList.
     */
    public ArrayList<StationBean> sortAndMarkInitials(List<StationBean> cityList) {
        Collections.sort(cityList, new StationCodeComparator());

        for(int index = 0; index < cityList.size(); ++index) {
            cityList.get(0).setPrefix(cityList.get(0).getInitials().toUpperCase());
            if (index < cityList.size() - 1) {
                String initials1 = cityList.get(index).getInitials();
                String initials2 = cityList.get(index + 1).getInitials();
                if (!initials1.equals(initials2)) {
                    cityList.get(index + 1).setPrefix(cityList.get(index + 1).getInitials().toUpperCase());
                }
            }
        }

        return (ArrayList)cityList;
    }

    /**
     * EventBus subscriber delivered on the main thread: the string "changeStartAndArriveSite"
     * rereads both station fields, and a Message whose what is 3000 finishes this screen. Other
     * payloads are ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void flushList(Object data) {
        if (data instanceof String) {
            String message = data.toString();
            if (Objects.equals(message, "changeStartAndArriveSite")) {
                refreshStationViews();
            }
        } else if (data instanceof Message) {
            Message message = (Message) data;
            if (message.what == 3000) {
                finish();
            }
        }
    }

    /**
     * Uses String.compareTo, so the order is case-sensitive.
     */
    private static class StationCodeComparator implements Comparator<StationBean> {
        @Override
        public int compare(StationBean o1, StationBean o2) {
            return o1.getInitials().compareTo(o2.getInitials());
        }
    }

    /**
     * Opens the station cache and registers for EventBus, which onDestroy unregisters. Without a
     * "bundle" extra it stops early, leaving typeFlag false and the telecodes null.
     */
    @Override
    protected void initConfig() {
        StatusBarHelper.applyStatusBar(this);
        stationCache = CacheManager.getInstance(this, "cache_train_stations");
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle == null) {
            LogUtils2.logLongError("TrainQueryActivity", "bundle为空");
            return;
        }

        typeFlag = bundle.getBoolean("type", false);
        departTeleCode = bundle.getString("departStationTeleCode");
        arriveTeleCode = bundle.getString("arriveStationTeleCode");
        // Bundle.getLong gives 0 when the key is absent.
        trainDataVersion = bundle.getLong("key_train_dataVersion");
    }

    @Override
    public void onData(Object object, int callbackCode) {
        // Code 1 depends on bizCode: "0" shows the message and still applies the application, "1"
        // shows it and finishes the screen on confirm, and "2" applies it without a notice.
        switch (callbackCode) {
            case 7:
                onBannerLoaded(object);
                break;
            case 1:
                LoadingDialogHelper.dismissAfter(0);

                // Casts without a null check, so code 1 expects a TrainApplicationBean that
                // carries data.
                TrainApplicationBean trainApplicationBean = (TrainApplicationBean) object;
                TrainApplicationDataBean application = trainApplicationBean.getData();
                switch (application.getBizCode()) {
                    case "0":
                        showNoticeDialog(application.getMessage(), false);
                        onApplicationData(application);
                        break;
                    case "1":
                        showNoticeDialog(application.getMessage(), true);
                        break;
                    case "2":
                        onApplicationData(application);
                        break;
                    default:
                        LogUtils2.logLongError("TrainQueryActivity",
                                "无效的bizCode = " + application.getBizCode());
                        break;
                }
                break;
            case 3:
                // Code 3 decides between a network reload of all stations, answered by code 4, and
                // the local cache or file.
                onCityUpdate((CityUpdateBean) object);
                break;
            case 4:
                // Stores the downloaded list and hands it to the presenter.
                totalStationBean = ((TrainTotalStationBean) object).getData();
                presenter.submitTotalStation(totalStationBean);
                break;
            case 8:
                // Before handling the new list, keeps the passengers as edited in the picker and
                // drops the stored standard; this is skipped when the picker has never been
                // opened.
                if (passengerSelector != null) {
                    trainQuery.setStandard(null);
                    trainQuery.setPassengerList(passengerSelector.getPassengers());
                }
                onStandardListLoaded(object);
                break;
            case 2:
                // Code 2 reports a failed request; the notice finishes the screen on confirm and
                // uses the server message or the busy text.
                BaseBean baseBean = (TrainApplicationBean) object;
                String msg;
                if (object != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                    msg = baseBean.getMsg();
                } else {
                    msg = getString(R.string.train_service_busy);
                }
                showNoticeDialog(msg, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError3(int callbackCode) {
        // Only failures on the application and standard requests close the loading dialog; other
        // failures are not handled here.
        switch (callbackCode) {
            case 1:
            case 8:
                LoadingDialogHelper.dismissAfter(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared query state and the static exceed flag so a later search screen starts
        // without them.
        trainQuery.clear();
        exceedStandard = false;

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils2.logInfoWithTag("TrainQueryActivity", "onNewIntent()");

        // 重新加载查询数据
        loadTrainQueryData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // trainQuery is null until initData runs, hence the guard. Refreshing the passenger text
        // can start a pending automatic search here.
        if (null != trainQuery) {
            trainQuery.setPageMode(0);
            refreshPassengerText();
            refreshDateText();
        }
    }

    /**
     * Shows the loading dialog only when a picker is to follow, then parses on a new thread so the
     * UI thread is not blocked.
     */
    public void loadTotalStationsAsync(final boolean isShowDialog) {
        if (isShowDialog) {
            this.showLoading();
        }

        new Thread(() ->
                loadTotalStations(isShowDialog)
        ).start();
    }

    /**
     * Runs on the worker thread. Cached "train_city_list" JSON is used first; without it, the
     * stations from TrainApplicationModel.readStations are parsed with StationListTypeToken.
     * Message 0 then hands control back to messageHandler.
     */
    private void loadTotalStations(boolean isShowDialog) {
        // 从缓存或本地文件加载车站数据
        String cacheValue = stationCache.getString("train_city_list");
        if (TextUtils.isEmpty(cacheValue)) {
            String localJson = TrainApplicationModel.readStations(this);
            totalStationBean = JsonUtils.fromJsonType(localJson, new StationListTypeToken(this).getType());
        } else {
            totalStationBean = JsonUtils.fromJson3(cacheValue, TotalStationBean.class);
        }

        // 需要时通知主线程显示车站弹框
        if (isShowDialog) {
            Message message = Message.obtain();
            message.what = 0;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Midnight today in the GMT+8 zone, whatever the device zone.
     */
    public long getTodayStartTimestamp() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000L;
    }

    public void showLoading() {
        LoadingDialogHelper.show(this);
    }

    /**
     * An empty cache, or an exception while parsing, yields a new empty list.
     */
    public List<StationBean> loadHistoryStations() {
        String cacheValue = stationCache.getString("cached_history_stations_new");
        if (TextUtils.isEmpty(cacheValue)) {
            return new ArrayList<>();
        } else {
            try {
                List list = JsonUtils.fromJsonType(cacheValue, new TypeToken<List<StationBean>>() {
                }.getType());
                return list;
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
    }

    @SensorsDataInstrumented
    private static void onBackClick(View view) {
        ActivityStack.getInstance().finishCurrent();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSelectDepartureClick(View view) {
        // Sets the field type before showStationList, whose pickers and callbacks read it.
        selectedStationType = 0;
        showStationList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSelectArriveClick(View view) {
        selectedStationType = 1;
        showStationList();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onDepartureDateClick(View view) {
        // Over standard the date is fixed to the standard's, so no picker is shown.
        if (!exceedStandard) {
            showDatePicker();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onDateClick(View view) {
        // Same rule as the date text: no picker while over standard, but the click is still
        // tracked.
        if (exceedStandard) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        showDatePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onExchangeClick(View view) {
        // Both fields must show text and no standard may be exceeded; the click is tracked on
        // every path.
        if (TextUtils.isEmpty(departureView.getText()) || TextUtils.isEmpty(arriveView.getText())) {
            LogUtils2.logLongError("TrainQueryActivity", "出发或到达城市为空，不可交换");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (exceedStandard) {
            LogUtils2.logLongError("TrainQueryActivity", "超标，不可交换");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        swapStations();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onSelectCriterionClick(View view) {
        // Clears typeFlag so a new standard list from this picker does not start an automatic
        // search.
        typeFlag = false;
        showStandardPop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onHighSpeedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only stored here; it is passed to the train list on navigation.
        onlyHighSpeedRailway = isChecked;
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        submitQuery();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm is enabled when a criterion is chosen (position not -1) or at least one passenger is
     * selected.
     */
    private void updateConfirmEnabled() {
        boolean enable = criterionAdapter.getCurrentPosition() != -1 ||
                passengerSelector.getSelectedCount() > 0;
        standardPop.setConfirmEnabled(enable);
    }

    /**
     * The picker starts at the current train date; onDatePicked stores the picked time in
     * milliseconds and refreshes the text.
     */
    private void showDatePicker() {
        long baseDate = trainQuery.getTrainDate();
        DatePickerHelper.showDatePicker(this, baseDate, trainQuery, date -> onDatePicked(date));
    }

    private void onDatePicked(Date date) {
        long selectedTime = date.getTime();
        trainQuery.setTrainDate(selectedTime);
        refreshDateText();
    }

    @SensorsDataInstrumented
    private void onPassengerItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Enables confirm only while a passenger remains selected, and clears any chosen
        // criterion.
        int selectNumber = passengerSelector.getSelectedCount();
        standardPop.setConfirmEnabled(selectNumber != 0);
        criterionAdapter.clearSelection();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    private void onAdapterRefresh() {
        // Choosing a criterion clears the passenger choices and always allows confirm.
        passengerSelector.clearSelection();
        standardPop.setConfirmEnabled(true);
    }

    @SensorsDataInstrumented
    private void onCommitClick(View view) {
        // A chosen criterion wins: the adapter's list is stored, the entry at that position is
        // applied, the popup closes and the choice is committed. Otherwise the numbers of the
        // selected passengers are joined, each followed by a comma, e.g. "P1,P2,", and their
        // standards are requested through callback 8. With neither, only tracking happens.
        if (criterionAdapter.getCurrentPosition() != -1) {
            trainQuery.setStandardList(criterionAdapter.getCriterions());

            // 选中出差标准
            applyStandard(trainQuery.getStandardList().get(criterionAdapter.getCurrentPosition()));

            // 关闭弹窗
            standardPop.dismiss();

            trainQuery.commitStandardSelection();
        } else if (passengerSelector.getSelectedCount() > 0) {
            // 获取选择的乘机人
            List<TrainPassengerBean> beans = passengerSelector.getPassengers();
            StringBuilder numbers = new StringBuilder();
            for (int index = 0; index < beans.size(); index++) {
                // 保存所有选择的乘机人编号，用逗号分隔
                TrainPassengerBean bean = beans.get(index);
                if (bean.isSelect()) {
                    numbers.append(bean.getPersonnelNum()).append(",");
                }
            }

            // 按选择的乘机人查询出差标准
            LoadingDialogHelper.show(this);
            presenter.requestStandardList(numbers.toString(), trainQuery.getApplicationCode());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The application's controlled stations, set in onApplicationData and used by the controlled
     * picker and by checkStationsInControl.
     */
    private List<StationBean> controlStationList;

    // 出差标准查询返回的乘机人
    private List<TrainPassengerBean> passengerList;

    private void onCityUpdate(CityUpdateBean updateBean) {
        if (updateBean.getData().isUpdate()) {
            presenter.queryTotalStation();
        } else {
            loadTotalStationsAsync(false);
        }
    }

    /**
     * When typeFlag is set, the bundle's "key_train_dataVersion" value becomes the train date
     * before the application is saved. The control stations are then stored, the intent stations
     * applied again, the invoice header data kept, and a lone passenger auto-selected.
     */
    private void onApplicationData(TrainApplicationDataBean applicationBean) {
        if (typeFlag) {
            // 保存传递过来的出发日期
            applicationBean.setTrainDate(trainDataVersion);
        }

        // 保存出差申请单详情数据
        presenter.saveApplication(applicationBean);

        // 保存管控出差车站信息
        controlStationList = applicationBean.getStationList();

        applyIntentExtras();


        // 保存抬头数据
        trainQuery.setChooseInvoiceHeaderFlag(applicationBean.getChooseInvoiceHeaderFlag());
        trainQuery.setInvoiceHeaderList(applicationBean.getInvoiceHeaderList());

        String applicationCode = trainQuery.getApplicationCode();

        autoSelectSinglePassenger();

        // An automatic search without an application code goes through the timer below; with a
        // code it waits for the standard list, whose handler reaches refreshPassengerText.
        if (!typeFlag || !TextUtils.isEmpty(applicationCode)) {
            return;
        }

        // 手动触发一次提交
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                typeFlag = false;
                submitQuery();
            }
        }, 1000);
    }

    /**
     * Requires departure, arrival and date texts and toasts the first one missing. Without an
     * application code it opens the list directly; with one it needs a stored standard or
     * non-empty seat codes before checking stations and date against the application.
     */
    private void submitQuery() {
        if (TextUtils.isEmpty(departureView.getText().toString())) {
            ToastUtils2.showRes(R.string.train_tips_start_station_empty);
        } else if (TextUtils.isEmpty(arriveView.getText().toString())) {
            ToastUtils2.showRes(R.string.train_tips_arrive_station_empty);
        } else if (TextUtils.isEmpty(departureTimeView.getText().toString())) {
            ToastUtils2.showRes(R.string.train_select_date_please);
        } else {
            TrainTicketTrackers.trackSearchClick();
            if (TextUtils.isEmpty(trainQuery.getApplicationCode())) {
                TrainNavigator.openTrainList(this, onlyHighSpeedRailway, seatCodes, "", exceedStandard, excessiveNum, passengerList);
            } else {
                if (trainQuery.getStandard() != null) {
                    checkStationsInControl();
                } else if (!seatCodes.isEmpty()) {
                    checkStationsInControl();
                } else {
                    ToastUtils2.show(getString(R.string.train_tips_criterion_empty));
                }
            }
        }
    }
    @SensorsDataInstrumented
    private void onContinueSearchClick(View view) {
        // Goes on despite the warning, with the same arguments as the direct path.
        searchDialog.dismiss();
        TrainNavigator.openTrainList(this, onlyHighSpeedRailway, seatCodes, "", exceedStandard, excessiveNum, passengerList);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onDialogCancelClick(View view) {
        searchDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
