/*
 * Shows the train search results for the trip held in the shared TrainDataManager cache, and lets
 * the user change date, sort, filter, swap stations, pick a travel standard and collect standby
 * (candidate) trains. initConfig reads the intent extras and the cache. initView binds the views
 * and creates the view model, and it must run before initListeners, which uses tipLayout,
 * noContentLayout and candidateViewModel. initData then builds the models and sends the first
 * query. Each request ends in onData or onError3 with a request code, which redraws the shared
 * trainList that the adapter displays. currentDate is copied back into the cache whenever the date
 * label is redrawn.
 */
package com.jalbevia.trip.train.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import behavior.BottomBarHelper;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.SelectCriterionAdapter;
import com.jalbevia.trip.train.adapter.TrainListAdapter;
import com.jalbevia.trip.train.bean.HighSpeedAndMotorBean;
import com.jalbevia.trip.train.bean.SimpleStationBean;
import com.jalbevia.trip.train.bean.StandardListBean;
import com.jalbevia.trip.train.bean.StandardListData;
import com.jalbevia.trip.train.bean.Station;
import com.jalbevia.trip.train.bean.TrainCandidateDataBean;
import com.jalbevia.trip.train.bean.TrainCandidateResultBean;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.jalbevia.trip.train.bean.TrainPassengerBean;
import com.jalbevia.trip.train.bean.TrainStandardBean;
import com.jalbevia.trip.train.bean.TrainWarnMessage;
import com.jalbevia.trip.train.model.TrainApplicationModel;
import com.jalbevia.trip.train.model.TrainListModel;
import com.jalbevia.trip.train.view.SelectHeadLayout;
import com.jalbevia.trip.train.view.SelectStandardPop;
import com.jalbevia.trip.train.view.TrainCommonSurePop;
import com.jalbevia.trip.train.view.TrainConfirmPopupWindow;
import com.jalbevia.trip.train.view.TrainListFilterDialog;
import com.jalbevia.trip.train.view.TrainTravelTipsPopupView;
import com.jalbevia.trip.train.view.kotlin.ArrivalTipsDialog;
import com.jalbevia.trip.train.window.TrainCandidateListWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evtevia.ui.dialog.IOSDialog;

import org.greenrobot.eventbus.EventBus;

import app.train.ClickGuard;
import app.train.DatePickerHelper;
import app.train.FilterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.ext.JsonObjectExtensionsKt;

import kotlin.Unit;

import app.loading.LoadingDialogHelper;

import org.json.JSONObject;

import app.train.adapter.TrainPassengerAdapter2;

import com.lxj.xpopup.interfaces.SimpleCallback;

import train.TrainDataManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.util.DateUtils;
import app.util.LogUtils2;

import train.list.TrainListViewModel;
import com.lxj.xpopup.util.XPopupUtils;

public class TrainListActivity extends BaseTrainActivity implements DataCallback {
    private TextView departureCityView;
    private ImageView reversalView;
    private TextView arrivalCityView;
    private TextView rebookView;
    private TextView beforeDayView;
    private TextView nowDateView;
    private TextView nextDayView;
    private LinearLayout tipLayout;
    private TextView oneTipView;
    private TextView twoTipView;
    private SmartRefreshLayout refreshLayout;
    private View travelStandardLayout;
    private View departureTimeLayout;
    private TextView departureTimeView;
    private TextView departureTimeSubView;
    private View durationLayout;
    private TextView durationSubView;
    private View filterLayout;
    private View candidateLayout;
    private TextView candidateCountView;

    /**
     * Sends the train, seat, candidate and waiting-level queries; it was built with this activity
     * as its DataCallback, so every answer returns through onData.
     */
    private TrainListModel trainListModel;
    /**
     * 当前查询时间 时间戳
     */
    private long currentDate;
    private TrainListResBean trainListResBean;
    private TrainListFilterDialog filterPopup;
    /**
     * Row index of the train whose seat check is in flight; -1 means none, and a seat-check result
     * that arrives while it is -1 is ignored.
     */
    private int pendingTrainIndex = -1;
    private TrainListAdapter trainListAdapter;
    /**
     * Process-wide cache holding stations, dates, order number, limits and standards; this screen
     * both reads it and writes its current date and stations back into it.
     */
    private TrainDataManager queryCache;
    /**
     * Carries the high-speed-only flag from the intent into the default filter selection, and is
     * later rewritten from the filter result after the filter dialog closes.
     */
    private HighSpeedAndMotorBean highSpeedFilter;
    private TextView remindTextView;
    private TextView noContentPicView;
    private RelativeLayout noContentLayout;
    private SelectStandardPop<TrainStandardBean> standardPop;
    private SelectCriterionAdapter criterionAdapter;
    private TrainPassengerAdapter2 passengerSelector;
    private TrainApplicationModel orderSubmitter;

    /**
     * Seat codes sent with every train query; replaced by the intent extra, which is null when the
     * extra is absent, and later by the seat codes of a chosen standard.
     */
    private String seatCodes = "";
    private List<TrainPassengerBean> passengerList;
    private String orderNum;
    private TrainConfirmPopupWindow changeSitePop;
    private TrainConfirmPopupWindow dateRangePop;
    /**
     * 是否超标
     */
    private boolean exceedStandard;
    /**
     * 超标次数
     */
    private String excessiveNum;

    /**
     * Filter list from the last successful load; null until then, which is how onData tells the
     * first load (apply defaults) from later loads (carry the previous selection over).
     */
    private List<TrainListResBean.DataBean.FilterListBean> appliedFilterList;
    /**
     * 缓存
     */
    private TrainListViewModel candidateViewModel;
    /**
     * The same list instance is handed to TrainListAdapter, so it is cleared and refilled in place
     * and the adapter must be notified after each change.
     */
    private final List<TrainListResBean.DataBean.TrainListBean> trainList = new ArrayList<>();

    /**
     * Sort state: -1 means that sort is off, 0 and 1 are its two directions; the two sort methods
     * switch each other off, so at most one is active, and departure-time ascending is active at
     * start.
     */
    private int departureSortMode = 0;
    private int durationSortMode = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_list;
    }

    @Override
    protected void initConfig() {
        // Only reads intent extras and the cache here; nothing is queried until initData.
        StatusBarHelper.setup(this);
        StatusBarHelper.setLightStatusBar(this, true);
        queryCache = TrainDataManager.getInstance();
        Intent intent = getIntent();
        boolean onlyHighSpeedAndMotor = intent.getBooleanExtra("onlyHighSpeedAndMotor", false);
        seatCodes = intent.getStringExtra("seatCodes");
        orderNum = intent.getStringExtra("orderNum");
        // Returns null when the extra is missing; openTrainDetail guards against that.
        passengerList = intent.getParcelableArrayListExtra("personnelList2");

        exceedStandard = intent.getBooleanExtra("isExceedStandard", false);
        excessiveNum = intent.getStringExtra("excessiveNum");
        highSpeedFilter = new HighSpeedAndMotorBean();
        highSpeedFilter.setOnlyHighSpeedAndMotor(onlyHighSpeedAndMotor);

    }

    @Override
    public void initListeners() {
        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);
        tipLayout.setOnClickListener(this::onTipsClick);
        reversalView.setOnClickListener(this::onChangeSiteClick);
        travelStandardLayout.setOnClickListener(this::onStandardClick);
        departureTimeLayout.setOnClickListener(this::onDepartureSortClick);
        durationLayout.setOnClickListener(this::onDurationSortClick);
        filterLayout.setOnClickListener(this::showFilterPopup);
        candidateLayout.setOnClickListener(this::submitCandidates);
        nowDateView.setOnClickListener(this::onDateClick);
        beforeDayView.setOnClickListener(this::onPrevDayClick);
        nextDayView.setOnClickListener(this::onNextDayClick);
        noContentLayout.setOnClickListener(this::onNoContentClick);
        updateDepartureSortView(0);
        candidateViewModel.getCount().observe(this, this::updateCandidateCount);
    }

    @Override
    public void initData() {
        // Built here rather than in initView because it needs the fully configured activity as its
        // callback.
        trainListModel = new TrainListModel(this, this);
        currentDate = queryCache.getCurrentDate();
        // Direction 3 snaps the date to the selected standard's train date and locks both day
        // buttons when over the standard; direction 2 keeps the cached date and only recomputes
        // which day buttons are enabled.
        if (exceedStandard) {
            refreshDateButtons(3, false);
        } else {
            refreshDateButtons(2, false);
        }
        refreshDateText();
        refreshStations();

        // The standard picker is hidden when there is no order number or when the travel type is
        // 1.
        if (TextUtils.isEmpty(queryCache.getOrderNo()) || queryCache.getTravelType() == 1) {
            travelStandardLayout.setVisibility(View.GONE);
        }
        orderSubmitter = new TrainApplicationModel(this, this);

        reloadTrainList();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // The empty view is inflated here so noContentLayout, remindTextView and noContentPicView
        // exist before initListeners and showEmptyState touch them.
        View emptyView = View.inflate(this, R.layout.layout_train_list_no_content, null);
        noContentLayout = emptyView.findViewById(R.id.rl_no_content);
        remindTextView = emptyView.findViewById(R.id.tv_content_remind);
        noContentPicView = emptyView.findViewById(R.id.tv_content_pic);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Only pull-to-refresh is used; the whole list arrives in one response, so load-more stays
        // off.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainListAdapter = new TrainListAdapter(this, trainList);
        trainListAdapter.setExcessiveNum(excessiveNum);
        trainListAdapter.bindToRecyclerView(recyclerView);
        trainListAdapter.setOnItemClickListener(this::onTrainItemClick);
        trainListAdapter.setEmptyView(emptyView);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All view lookups come first, because initRecyclerView uses refreshLayout and the adapter
        // setup reads excessiveNum, which initConfig has already set.
        departureCityView = findViewById(R.id.pb_train_title_departure_city_view);
        reversalView = findViewById(R.id.pb_train_title_reversal_view);
        arrivalCityView = findViewById(R.id.pb_train_title_arrival_city_view);
        rebookView = findViewById(R.id.pb_train_title_rebook_view);
        beforeDayView = findViewById(R.id.pb_train_list_before_day_view);
        nowDateView = findViewById(R.id.pb_train_list_now_date_view);
        nextDayView = findViewById(R.id.pb_train_list_next_day_view);
        tipLayout = findViewById(R.id.pb_train_list_tip_layout);
        oneTipView = findViewById(R.id.pb_train_list_one_tip_view);
        twoTipView = findViewById(R.id.pb_train_list_two_tip_view);
        refreshLayout = findViewById(R.id.pb_train_list_refresh_layout);
        travelStandardLayout = findViewById(R.id.pb_train_list_travel_standard_layout);
        departureTimeLayout = findViewById(R.id.pb_train_list_departure_time_layout);
        departureTimeView = findViewById(R.id.pb_train_list_departure_time_text_view);
        departureTimeSubView = findViewById(R.id.pb_train_list_departure_time_sub_text_view);
        durationLayout = findViewById(R.id.pb_train_list_rl_duration_layout);
        durationSubView = findViewById(R.id.pb_train_list_rl_duration_sub_text_view);
        filterLayout = findViewById(R.id.pb_train_list_filter_layout);
        candidateLayout = findViewById(R.id.pb_train_list_candidate_layout);
        candidateCountView = findViewById(R.id.pb_train_list_candidate_count_view);

        RecyclerView trainNumberListView = findViewById(R.id.pb_train_list_train_number_recycler_view);
        initRecyclerView(trainNumberListView);

        LinearLayout mLayoutTopTemplate = findViewById(R.id.pb_train_list_bottom_layout);
        BottomBarHelper.getInstance().attach(trainNumberListView, mLayoutTopTemplate);

        TextView arrowStrView = findViewById(R.id.pb_train_title_arrow_str_view);
        // For travel type 1 a plain arrow replaces the swap button, so stations cannot be swapped
        // from this screen.
        if (queryCache.getTravelType() == 1) {
            arrowStrView.setVisibility(View.VISIBLE);
            reversalView.setVisibility(View.GONE);
        } else {
            arrowStrView.setVisibility(View.GONE);
            reversalView.setVisibility(View.VISIBLE);
        }
        // The ViewModel is scoped to this activity, so the candidate trains and count it holds
        // outlive configuration changes; it has to be created before initListeners observes its
        // count.
        candidateViewModel = new ViewModelProvider(this).get(TrainListViewModel.class);
    }

    private void refreshStations() {
        // Labels are only overwritten when the cache holds a non-empty station name, so a missing
        // name leaves the previous text on screen.
        if (queryCache == null) {
            return;
        }
        if (queryCache.getTravelType() == 1) {
            rebookView.setVisibility(View.VISIBLE);
        }
        SimpleStationBean departStation = queryCache.getDepartStation();
        if (departStation != null && !TextUtils.isEmpty(departStation.getStationName())) {
            departureCityView.setText(departStation.getStationName());
        }

        SimpleStationBean arriveStation = queryCache.getArriveStation();
        if (arriveStation != null && !TextUtils.isEmpty(arriveStation.getStationName())) {
            arrivalCityView.setText(arriveStation.getStationName());
        }
    }

    private void refreshDateText() {
        nowDateView.setText(DateUtils.formatDateByType(currentDate, 3));
        // Writing currentDate back keeps the cache in step with what is shown, since other code
        // reads the date from queryCache.getCurrentDate.
        queryCache.setDate(currentDate);
    }

    private void showChangeSitePop() {
        // Created once and reused on later swaps; its buttons call onChangeSiteCancel and
        // confirmChangeSite.
        if (changeSitePop == null) {
            changeSitePop = new TrainConfirmPopupWindow(this, getString(R.string.train_wx_tips),
                    getString(R.string.train_change_site_tips), this::onChangeSiteCancel, this::confirmChangeSite,
                    getString(R.string.train_cancel), getString(R.string.train_go_on),
                    ContextCompat.getColor(this, R.color.color_999999),
                    ContextCompat.getColor(this, R.color.color_0ab3b3));
        }
        changeSitePop.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }


    /**
     * direction: 0 moves back one day, 1 moves forward one day, 2 keeps the date, 3 takes the
     * selected standard's date when over the standard (otherwise it behaves like 2). showWarning
     * lets out-of-range moves raise a toast when the limit type is not 1.
     */
    private void refreshDateButtons(int direction, boolean showWarning) {
        // Over the standard, the date is fixed by the chosen standard, so both day buttons are
        // greyed and made unclickable. A missing standard is only logged, and the buttons keep
        // their previous state.
        if (direction == 3 && exceedStandard) {
            TrainStandardBean trainStandardBean = queryCache.getSelectedStandard();
            if (trainStandardBean != null) {
                currentDate = trainStandardBean.getTrainDate();
                beforeDayView.setClickable(false);
                nextDayView.setClickable(false);
                beforeDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
                nextDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
                refreshDateText();
            } else {
                LogUtils2.logLongError("TrainListActivity", "trainStandardBean == null");
            }
        } else {
            if (direction == 0) {
                // One day is 1000*60*60*24L = 86,400,000 ms; the L suffix makes the product a
                // long, so it cannot overflow int.
                currentDate -= 1000 * 60 * 60 * 24L;
            } else if (direction == 1) {
                currentDate += 1000 * 60 * 60 * 24L;
            }

            // Formats now with DateUtils.dateFormat and parses it back, which drops whatever
            // fields that format does not hold; the result is the lower bound for the previous-day
            // button.
            long startDate = DateUtils.parseDateOrNow(DateUtils.dateFormat, DateUtils.formatDate(DateUtils.dateFormat, new Date())).getTime();
            // Upper bound = startDate + daysRange days; for example a daysRange of 15 puts
            // limitDate 1,296,000,000 ms after startDate.
            long limitDate = startDate + 1000 * 60 * 60 * 24L * queryCache.getDaysRange();

            // Both buttons are re-enabled first, and the checks below only disable them, so the
            // last matching rule decides each button.
            beforeDayView.setClickable(true);
            nextDayView.setClickable(true);
            beforeDayView.setTextColor(ContextCompat.getColor(this, R.color.color_313333));
            nextDayView.setTextColor(ContextCompat.getColor(this, R.color.color_313333));

            // With an order number, its min/max dates apply. Limit type 1 disables the button at
            // the edge. Any other type leaves it enabled and only warns once the date is strictly
            // past the edge, so the user can step outside the range.
            if (!TextUtils.isEmpty(queryCache.getOrderNo())) {
                long minDate = queryCache.getMinDate();
                if (currentDate <= minDate) {
                    if (queryCache.getLimitType() == 1) {
                        beforeDayView.setClickable(false);
                        beforeDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
                    } else {
                        if (currentDate < minDate && showWarning) {
                            ToastUtils2.showMessage(getString(R.string.train_date_excessive_toast));
                        }
                    }
                }

                long maxDate = queryCache.getMaxDate();
                if (currentDate >= maxDate) {
                    if (queryCache.getLimitType() == 1) {
                        nextDayView.setClickable(false);
                        nextDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
                    } else {
                        if (currentDate > maxDate && showWarning) {
                            ToastUtils2.showMessage(getString(R.string.train_date_excessive_toast));
                        }
                    }
                }
            }
            // These bounds apply whether or not there is an order: the date cannot go before
            // startDate or past limitDate.
            if (currentDate <= startDate) {
                beforeDayView.setClickable(false);
                beforeDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
            }

            if (currentDate >= limitDate) {
                nextDayView.setClickable(false);
                nextDayView.setTextColor(ContextCompat.getColor(this, R.color.color_c6cccc));
            }
        }
    }

    private void showTravelTips(List<String> list) {
        TrainTravelTipsPopupView travelTipsPopupView = new TrainTravelTipsPopupView(this);
        travelTipsPopupView.setList(list);
        // Caps the tips popup at 90% of the app height, so a long list scrolls inside it.
        new XPopup.Builder(this).maxHeight((int) (XPopupUtils.getAppHeight(this) * .9))
                .asCustom(travelTipsPopupView).show();
    }

    private void showNormalMessages(TrainListResBean trainListResBean) {
        // Nothing changes when the response or its message list is null; an empty list hides the
        // tip bar, and at most the first two messages are shown.
        if (trainListResBean != null && trainListResBean.data != null
                && trainListResBean.data.getNormalMsg() != null) {
            if (trainListResBean.data.getNormalMsg().isEmpty()) {
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                if (trainListResBean.data.getNormalMsg().size() == 1) {
                    oneTipView.setVisibility(View.VISIBLE);
                    twoTipView.setVisibility(View.GONE);
                    oneTipView.setText(trainListResBean.data.getNormalMsg().get(0));
                } else {
                    oneTipView.setVisibility(View.VISIBLE);
                    twoTipView.setVisibility(View.VISIBLE);
                    oneTipView.setText(trainListResBean.data.getNormalMsg().get(0));
                    twoTipView.setText(trainListResBean.data.getNormalMsg().get(1));
                }
            }
        }
    }

    @Override
    public void onData(Object data, int requestCode) {
        // Request codes: 8 standard query, 1 train list, 2 seat check, -1 failure, 4 candidate
        // trains, 5 candidate submit check, as labelled below; any other code only closes the
        // loading dialog.
        switch (requestCode) {
            // 差标查询结果
            case 8:
                // passengerSelector exists only once the standard popup has been opened; its
                // current passenger selection then replaces the cached one and the selected
                // standard is cleared before the response is handled.
                if (passengerSelector != null) {
                    queryCache.setSelectedStandard(null);
                    queryCache.setPassengers(passengerSelector.getPassengers());
                }
                handleStandardResponse(data);
                break;

            // 车次列表
            case 1:
                TrainListResBean listResBean = (TrainListResBean) data;
                LoadingDialogHelper.dismiss();
                showNormalMessages(listResBean);
                trainListResBean = listResBean;
                // A response without data empties the list, shows the no-train state and hides the
                // candidate button.
                if (trainListResBean.data == null) {
                    trainList.clear();
                    notifyTrainListChanged();
                    refreshDateText();
                    finishRefresh();
                    showEmptyState(1);
                    candidateViewModel.setPosition(0);
                    candidateLayout.setVisibility(View.GONE);
                    break;
                }
                List<TrainListResBean.DataBean.FilterListBean> selectedFilters;
                // First load: the server's filter list (or an empty one) gets its default
                // selection, including the high-speed flag. Later loads: the previous selection is
                // copied onto the new list so the user's choices survive a date or station change.
                if (appliedFilterList == null) {
                    selectedFilters = trainListResBean.data.filterList != null && !trainListResBean.data.filterList.isEmpty()
                            ? trainListResBean.data.filterList : new ArrayList<>();
                    FilterUtils.applyDefaultSelection(selectedFilters, highSpeedFilter);
                } else {
                    selectedFilters = trainListResBean.data.filterList != null && !trainListResBean.data.filterList.isEmpty()
                            ? trainListResBean.data.filterList : new ArrayList<>();
                    FilterUtils.syncFilterSelection(appliedFilterList, trainListResBean.data.filterList);
                }
                // A new dialog is built for every load so it holds this response's filter options;
                // its dismiss listener is attached just after.
                filterPopup = new TrainListFilterDialog(this, selectedFilters);
                filterPopup.loadFilters();

                trainList.clear();
                trainList.addAll(trainListResBean.data.trainList);
                setFilterDismissListener();
                refreshDateText();
                finishRefresh();
                showEmptyState(1);
                filterLayout.setSelected(highSpeedFilter.isOnlyHighSpeedAndMotor());
                trainListResBean.data.filterList = selectedFilters;
                // The count returned by filterTrains decides the filter dot, overriding the
                // high-speed value set just above.
                int result = trainListModel.filterTrains(trainList, trainListResBean);
                /*
                 * 设置过滤按钮的小圆点
                 */
                filterLayout.setSelected(result > 0);
                // Re-applies whichever sort is active without toggling its direction, and notifies
                // the adapter.
                applyCurrentSort();
                appliedFilterList = selectedFilters;
                if (trainListResBean.data == null) {
                    candidateViewModel.setPosition(0);
                } else {
                    // The standby flag is stored in the view model so the candidate button and
                    // onStandardCommit can read it.
                    candidateViewModel.setPosition(trainListResBean.data.getStandbyTicketingFlag());
                }
                /*
                 * standbyTicketingFlag为0时隐藏候补按钮
                 */
                if (candidateViewModel.getPosition() == 0) {
                    candidateLayout.setVisibility(View.GONE);
                } else {
                    candidateLayout.setVisibility(View.VISIBLE);
                }
                break;
            // 车次余票校验
            case 2:
                LoadingDialogHelper.dismiss();
                TrainWarnMessage trainWarnMessage = (TrainWarnMessage) data;
                // Uses the row saved by onTrainItemClick: with no nearest-station remainder text
                // the detail opens at once, otherwise a tips dialog shows the text and opens the
                // detail on confirmation.
                if (pendingTrainIndex != -1) {
                    String contentText =
                            trainWarnMessage.getData().getRecentlyStationRemainder();
                    if (TextUtils.isEmpty(contentText)) {
                        openTrainDetail(pendingTrainIndex);
                    } else {
                        showArrivalTips(pendingTrainIndex, contentText);
                    }
                } else {
                    return;
                }
                break;
            // 请求失败
            case -1:
                LoadingDialogHelper.dismiss();
                // The list is cleared only when it holds rows, which avoids a needless adapter
                // refresh; emptyType 2 makes the empty view tappable to retry.
                if (!trainList.isEmpty()) {
                    trainList.clear();
                    notifyTrainListChanged();
                }
                refreshDateText();
                finishRefresh();
                showEmptyState(2);
                break;
            // 候补车次
            case 4:
                LoadingDialogHelper.dismiss();
                TrainCandidateResultBean candidateResultBean = (TrainCandidateResultBean) data;
                List<TrainCandidateDataBean> dataBeans = candidateResultBean.getData();
                // The returned candidate trains are stored in the view model before the window is
                // built, so the window can read them.
                candidateViewModel.setTrains(dataBeans);
                TrainCandidateListWindow windowView = createCandidateWindow();
                new XPopup.Builder(this)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void beforeDismiss(BasePopupView popupView) {
                                // On close, the badge shows the number of chosen candidate
                                // bundles; with none left, the view model is reset and the badge
                                // hidden.
                                int size = candidateViewModel.getTrainBundles().size();
                                if (size == 0) {
                                    candidateViewModel.reset();
                                    candidateCountView.setVisibility(View.GONE);
                                } else {
                                    candidateCountView.setVisibility(View.VISIBLE);
                                    candidateCountView.setText(String.valueOf(size));
                                }
                            }
                        })
                        .asCustom(windowView)
                        .show();
                break;
            // 候补提交校验
            case 5:
                LoadingDialogHelper.dismiss();
                // The payload is a JSON string; getJsonObject and the OrEmpty helpers are used to
                // read its data object, so the bizCode comparison runs on a fallback value rather
                // than a raw null.
                JSONObject resData = JsonObjectExtensionsKt.getJsonObject(
                        JsonObjectExtensionsKt.parseJsonObjectOrEmpty((String) data), "data");
                // bizCode "0" opens the candidate order screen with a copy of the chosen bundles;
                // any other code shows the server message in a dialog with a single confirm
                // button.
                if (Objects.equals(JsonObjectExtensionsKt.getStringOrEmpty(resData, "bizCode"), "0")) {
                    List<Bundle> arrayList = candidateViewModel.getTrainBundles();
                    Intent intent = new Intent(TrainListActivity.this, TrainSubmitCandidateOrderActivity.class);
                    if (arrayList.isEmpty()) {
                        intent.putParcelableArrayListExtra("candidateTrainList", new ArrayList<>());
                    } else {
                        intent.putParcelableArrayListExtra("candidateTrainList", new ArrayList<>(arrayList));
                    }
                    startActivity(intent);
                } else {
                    String message = JsonObjectExtensionsKt.getStringOrEmpty(resData, "message");
                    IOSDialog iosDialog = new IOSDialog(TrainListActivity.this);
                    iosDialog.setTitle("温馨提示");
                    iosDialog.setMessageCentered(message);
                    iosDialog.negativeButton.setVisibility(View.GONE);
                    iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
                    iosDialog.setPositiveButtonAndDismiss("确定", TrainListActivity::onDialogOkClick);
                    iosDialog.show();
                }
                LoadingDialogHelper.dismiss();
                break;
            default:
                LoadingDialogHelper.dismiss();
                break;
        }
    }

    private void onRefresh(RefreshLayout refresh) {
        LoadingDialogHelper.show(this);
        // A pull-to-refresh keeps the current date but recomputes the day-button states before
        // querying again.
        if (exceedStandard) {
            refreshDateButtons(3, false);
        } else {
            refreshDateButtons(2, false);
        }
        requestTrainList();
    }

    private void onTrainItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops rapid repeated taps so only one seat check is sent.
        if (ClickGuard.isFastClick()) return;
        TrainListResBean.DataBean.TrainListBean tempTrain = trainList.get(position);
        // A train without seats cannot be booked, so only a toast is shown; otherwise the row
        // index is saved and the seat check answers through onData code 2.
        if (tempTrain.seatList == null || tempTrain.seatList.isEmpty()) {
            ToastUtils2.show(R.string.train_not_booking);
        } else {
            LoadingDialogHelper.show(TrainListActivity.this);
            pendingTrainIndex = position;
            trainListModel.queryTrainSeats(tempTrain.startTime, tempTrain.enterStationTime);
        }
    }

    private void showArrivalTips(int index, String content) {
        new ArrivalTipsDialog(TrainListActivity.this)
                .show(content, () -> {
                    openTrainDetail(index);
                });
    }


    private void updateDepartureSortView(int mode) {
        // mode < 0 shows the plain label with no sub-text; 0 shows the earlier-first text and 1
        // the later-first text.
        departureTimeLayout.setSelected(mode >= 0);

        if (mode < 0) {
            departureTimeView.setText(R.string.go_time);
            departureTimeSubView.setVisibility(View.GONE);
        } else if (mode == 0) {
            departureTimeView.setText(R.string.train_start_time);
            departureTimeSubView.setVisibility(View.VISIBLE);
            departureTimeSubView.setText(R.string.train_time_earlier);
        } else {
            departureTimeSubView.setVisibility(View.VISIBLE);
            departureTimeSubView.setText(R.string.train_time_later);
            departureTimeView.setText(R.string.train_start_time);
        }
    }

    private void updateDurationSortView(int mode) {
        // Same mode scheme as the departure label: -1 hides the sub-text, 0 is the short-first
        // text, 1 the long-first text.
        durationLayout.setSelected(mode >= 0);

        if (mode < 0) {
            durationSubView.setVisibility(View.GONE);
        } else if (mode == 0) {
            durationSubView.setVisibility(View.VISIBLE);
            durationSubView.setText(R.string.train_short);
        } else {
            durationSubView.setVisibility(View.VISIBLE);
            durationSubView.setText(R.string.train_long);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void notifyTrainListChanged() {
        trainListAdapter.notifyDataSetChanged();
    }

    private void applyCurrentSort() {
        // Departure sort wins when both fields look active; with no active sort only a redraw
        // happens.
        if (departureSortMode >= 0) {
            sortByDepartureTime(false);
        } else if (durationSortMode >= 0) {
            sortByDuration(false);
        } else {
            notifyTrainListChanged();
        }
    }

    private void refreshFilterState() {
        // Called after the filter dialog closes: re-filters trainList against the response, sets
        // the dot and the high-speed flag from the result, then re-sorts.
        filterLayout.setSelected(trainListModel.filterTrains(trainList, trainListResBean) > 0);
        highSpeedFilter.setOnlyHighSpeedAndMotor(trainListModel.filterTrains(trainList, trainListResBean) > 0);
        applyCurrentSort();
    }


    private void reloadTrainList() {
        // Shows the loading dialog before querying; the onData and onError3 paths close it.
        LoadingDialogHelper.show(this);
        requestTrainList();
    }

    public void finishRefresh() {
        // Only a pull-to-refresh needs ending; loads started by buttons never put the layout into
        // refreshing state.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * toggle is true for a tap on the sort button and false when re-applying after a load; (mode +
     * 1) % 2 flips 0 to 1 and 1 to 0, and an inactive sort always starts at 0.
     */
    private void sortByDepartureTime(boolean toggle) {
        durationSortMode = -1;
        if (departureSortMode < 0) {
            departureSortMode = 0;
        } else if (toggle) {
            departureSortMode = (departureSortMode + 1) % 2;
        }

        trainListModel.sortTrainsByStartTime(trainList);
        // Descending example: ascending [A, B(no seats), C] becomes [C, A, B]. The backward loop
        // removes rows without shifting unvisited indexes, and inserting at 0 keeps the no-seat
        // trains in their ascending order.
        if (departureSortMode == 1) {
            // 倒序时无座车次仍排在末尾
            List<TrainListResBean.DataBean.TrainListBean> noSeatTrains = new ArrayList<>();
            for (int i = trainList.size() - 1; i >= 0; i--) {
                if (trainList.get(i).seatList == null || trainList.get(i).seatList.isEmpty()) {
                    noSeatTrains.add(0, trainList.get(i));
                    trainList.remove(i);
                }
            }
            Collections.reverse(trainList);
            trainList.addAll(noSeatTrains);
        }

        updateDepartureSortView(departureSortMode);
        updateDurationSortView(durationSortMode);
        notifyTrainListChanged();
    }

    /**
     * Uses the same toggle rules as sortByDepartureTime; switching to duration turns the departure
     * sort off.
     */
    private void sortByDuration(boolean toggle) {
        departureSortMode = -1;
        if (durationSortMode < 0) {
            durationSortMode = 0;
        } else if (toggle) {
            durationSortMode = (durationSortMode + 1) % 2;
        }

        trainListModel.sortTrainsByTravelTime(trainList);
        // Mode 0 keeps the travel-time order; mode 1 then passes the list through
        // sortTrainsDefault.
        if (durationSortMode == 1) {
            trainListModel.sortTrainsDefault(trainList);
        }

        updateDepartureSortView(departureSortMode);
        updateDurationSortView(durationSortMode);
        notifyTrainListChanged();
    }

    private void setFilterDismissListener() {
        // Has to be re-attached after every load, because each load replaces filterPopup.
        filterPopup.setOnDismissListener(this::onFilterDismiss);
    }

    public void showEmptyState(int emptyType) {
        if (trainList.size() > 1) {
            remindTextView.setText(getString(R.string.no_content_remind));
            noContentPicView.setBackgroundResource(R.drawable.base_icon_status_no_content);
            noContentLayout.setClickable(false);
        } else {
            // emptyType 1 means no trains (not tappable), 2 a request failure and 3 no network;
            // for 2 and 3 the empty view becomes tappable and onNoContentClick retries.
            switch (emptyType) {
                case 1:
                    remindTextView.setText(getString(R.string.no_train));
                    noContentPicView.setBackgroundResource(R.drawable.base_icon_status_no_content);
                    noContentLayout.setClickable(false);
                    break;
                case 2:
                    remindTextView.setText(getString(R.string.train_net_error));
                    noContentPicView.setBackgroundResource(R.mipmap.bg_net_error);
                    noContentLayout.setClickable(true);
                    break;
                case 3:
                    remindTextView.setText(getString(R.string.no_net));
                    noContentPicView.setBackgroundResource(R.mipmap.bg_no_net);
                    noContentLayout.setClickable(true);
                    break;
            }
        }
    }

    private void openTrainDetail(int position) {
        Intent intent = new Intent(TrainListActivity.this, TrainDetailsActivity.class);

        // The query key from the last list response links the detail screen to that search.
        intent.putExtra("queryTrainKey", trainListResBean.data.getQueryTrainKey());
        // An ArrayList copy is always sent, empty when none came in, so the detail screen never
        // gets a missing passenger extra.
        if (passengerList == null || passengerList.isEmpty()) {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>());
        } else {
            intent.putParcelableArrayListExtra("personnelList2", new ArrayList<>(passengerList));
        }

        intent.putExtra("train_train_info", trainList.get(position));

        intent.putExtra("orderNum", orderNum);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onError3(int code) {
        LoadingDialogHelper.dismiss();
        // Only code 1 changes the screen, to the no-network state; any other code just closes the
        // loading dialog.
        if (code == 1) {
            if (!trainList.isEmpty()) {
                trainList.clear();
                notifyTrainListChanged();
            }
            refreshDateText();
            finishRefresh();
            showEmptyState(3);
        }
    }

    /**
     * Resets the order submitter, swaps and redraws the stations, reloads the list and broadcasts the
     * station change.
     */
    private void confirmChangeSite(View view) {
        // This path is reached only when no candidates are chosen, so unlike onChangeSiteConfirm
        // it does not reset the candidate view model.
        changeSitePop.dismiss();
        orderSubmitter.reset();
        orderSubmitter.exchangeStations();

        refreshStations();
        reloadTrainList();
        EventBus.getDefault().post("changeStartAndArriveSite");
    }

    private void onChangeSiteCancel(View view) {
        changeSitePop.dismiss();
    }

    private void onSearchContinue(long date, View view) {
        // The user chose to search a date outside the application's range anyway.
        dateRangePop.dismiss();
        setTravelDate(date);
    }

    private void onSearchCancel(View view) {
        dateRangePop.dismiss();
    }

    private void onFilterDismiss(DialogInterface dialogInterface) {
        refreshFilterState();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTipsClick(View view) {
        // Reads the messages of the last response; the tip bar is only visible after a response
        // that carried messages.
        showTravelTips(trainListResBean.data.getNormalMsg());
    }

    private void onChangeSiteClick(View view) {
        // Over the standard the stations come from the chosen standard, so a swap is only logged.
        if (exceedStandard) {
            LogUtils2.logLongError("TrainListActivity", "已超标");
        } else {
            IOSDialog iosDialog;
            // Without chosen candidates the plain confirm popup is shown; with some, a dialog
            // warns that swapping also clears the candidate list, and its only button is the
            // continue button.
            if (candidateViewModel.getTrainBundles().isEmpty()) {
                showChangeSitePop();
            } else {
                iosDialog = new IOSDialog(TrainListActivity.this);
                iosDialog.setTitle("温馨提示");
                iosDialog.setMessageCentered("将交换发到站并清空候补需求，是否继续？");
                iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
                iosDialog.setPositiveButtonAndDismiss("继续", TrainListActivity.this::onChangeSiteConfirm);
                iosDialog.negativeButton.setVisibility(View.GONE);
                iosDialog.show();
            }
        }
    }

    private void onChangeSiteConfirm(DialogInterface dialog, int which) {
        // Candidates are cleared first because they belong to the old direction; the broadcast
        // tells other screens the stations were swapped.
        candidateViewModel.reset();
        orderSubmitter.reset();
        orderSubmitter.exchangeStations();

        refreshStations();
        reloadTrainList();
        EventBus.getDefault().post("changeStartAndArriveSite");
    }

    private void onStandardClick(View view) {
        showStandardPop();
    }

    private void onDepartureSortClick(View view) {
        sortByDepartureTime(true);
    }

    private void onDurationSortClick(View view) {
        sortByDuration(true);
    }

    private void showFilterPopup(View view) {
        // filterPopup is null until a list with data has loaded, and again after a standard is
        // committed, until the next list arrives.
        if (filterPopup == null) {
            ToastUtils2.show(R.string.train_get_data);
        } else {
            filterPopup.show();
        }
    }

    private void submitCandidates(View view) {
        // The chosen candidate bundles are sent for a waiting-level check; the answer comes back
        // through onData.
        LoadingDialogHelper.show(this);
        List<Bundle> trainBundles = candidateViewModel.getTrainBundles();
        trainListModel.queryWaitingLevel(trainBundles);
    }

    private void onDateClick(View view) {
        // Travel type 1 opens the calendar without a range check; over the standard the date
        // cannot be changed, so the tap is only logged; otherwise the chosen date is checked
        // against the application range.
        if (queryCache.getTravelType() == 1) {
            openCalendar(currentDate, false);
        } else {
            if (exceedStandard) {
                LogUtils2.logLongError("TrainListActivity", "超标");
            } else {
                openCalendar(currentDate, true);
            }
        }
    }

    private void onPrevDayClick(final View view) {
        // showWarning is true so a move past the order's range raises a toast; refreshDateButtons
        // moves the date before the reload reads it.
        refreshDateButtons(0, true);
        reloadTrainList();
    }

    private void onNextDayClick(View view) {
        refreshDateButtons(1, true);
        reloadTrainList();
    }

    private void onNoContentClick(View view) {
        // Direction 2 keeps the date, so a tap on the error state retries the same query.
        refreshDateButtons(2, true);
        reloadTrainList();
    }

    private void updateCandidateCount(Integer size) {
        // Observer of the view model count; a null or zero count hides the badge.
        if (size == null || size == 0) {
            candidateCountView.setVisibility(View.GONE);
        } else {
            candidateCountView.setVisibility(View.VISIBLE);
            candidateCountView.setText(String.valueOf(size));
        }
    }

    private static void onDialogOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openCalendar(long defaultDate, boolean checkRange) {
        // The picker gets queryCache, which it may use to bound the selectable days.
        DatePickerHelper.showDatePicker(this, defaultDate, queryCache, selected -> onCalendarDateSelected(checkRange, selected));
    }

    private void onCalendarDateSelected(boolean checkRange, Date selected) {
        if (checkRange) {
            checkDateInRange(selected.getTime());
        } else {
            setTravelDate(selected.getTime());
        }
    }

    private void checkDateInRange(long date) {
        boolean isOutOfRange = false;
        // The range is only enforced when both bounds are positive. For example, min 1000, max
        // 5000 and a date of 6000 opens the confirm popup; either bound at 0 skips the check.
        if (queryCache.getMinDate() > 0 && queryCache.getMaxDate() > 0) {
            if ((date < queryCache.getMinDate() || date > queryCache.getMaxDate())) {
                isOutOfRange = true;
            }
        }

        String msgText = isOutOfRange ? "您查询的日期不在出差申请单范围内" : "";
        if (isOutOfRange) {
            // A new popup is built for each check so its continue button captures this date.
            dateRangePop = new TrainConfirmPopupWindow(this, getString(R.string.train_notice), msgText,
                    this::onSearchCancel, view -> onSearchContinue(date, view),
                    getString(R.string.train_cancel), getString(R.string.train_search_continue),
                    ContextCompat.getColor(this, R.color.color_999999),
                    ContextCompat.getColor(this, R.color.color_0ab3b3));
            dateRangePop.showAtLocation(this.getWindow().getDecorView(), Gravity.FILL, 0, 0);
        } else {
            setTravelDate(date);
        }
    }

    private void setTravelDate(long date) {
        // Reloading happens only when the date really changed, but the cache is updated either
        // way.
        if (currentDate != date) {
            currentDate = date;
            if (exceedStandard) {
                refreshDateButtons(3, false);
            } else {
                refreshDateButtons(2, false);
            }
            nowDateView.setText(DateUtils.formatDateByType(date, 3));
            reloadTrainList();
        }
        queryCache.setDate(date);
    }

    private void requestTrainList() {
        // The first argument is always false here, and each query carries the current seat codes
        // and over-standard state.
        trainListModel.queryTrains(false, currentDate, seatCodes, exceedStandard, excessiveNum);
    }

    private void handleStandardResponse(Object data) {
        LoadingDialogHelper.dismiss();
        // A response of any other type, or one without data, only closes the loading dialog.
        if (data instanceof StandardListBean) {
            StandardListData standardList = ((StandardListBean) data).getData();
            if (standardList == null) {
                return;
            }
            // bizCode "1" shows the server message in a popup that does not dismiss on its own;
            // any other code drops the over-standard state, takes the seat codes and passengers
            // from the response and queries again.
            if (Objects.equals(standardList.getBizCode(), "1")) {
                TrainCommonSurePop surePop = new TrainCommonSurePop(TrainListActivity.this);
                surePop.setContent(standardList.getMessage());
                new XPopup.Builder(this)
                        .autoDismiss(false)
                        .asCustom(surePop)
                        .show();
            } else {
                excessiveNum = "";
                exceedStandard = false;
                queryCache.clearStandard();
                criterionAdapter.resetSelection();
                seatCodes = standardList.getSeatCodes();
                passengerList = standardList.getPersonnelList();
                refreshDateText();
                requestTrainList();
                refreshDateButtons(2, false);
            }
        }
    }

    private void showStandardPop() {
        List<TrainStandardBean> standardList = queryCache.getStandardList();
        List<TrainPassengerBean> passengers = queryCache.getPassengers();
        // Without cached passengers the picker cannot be used, so only a toast is shown.
        if (passengers == null || passengers.isEmpty()) {
            ToastUtils2.show(R.string.train_no_criterion);
            return;
        }
        standardPop = new SelectStandardPop<>(this);
        // The criterion adapter and its passenger header are built on first open and reused, fed
        // fresh data on later opens; the popup itself is new each time.
        if (criterionAdapter == null) {
            SelectHeadLayout headLayout = new SelectHeadLayout(this);
            headLayout.setAdapter(passengerSelector = new TrainPassengerAdapter2(this, queryCache.getPassengers()));
            (criterionAdapter = new SelectCriterionAdapter(standardList)).addHeaderView(headLayout.getRootView());
        } else {
            passengerSelector.setPassengers(queryCache.getPassengers());
            criterionAdapter.resetSelection();
            criterionAdapter.setList(standardList);
        }
        standardPop.setAdapter(criterionAdapter);
        standardPop.setTitle(getString(R.string.train_select_tap));
        // Listeners are bound on every open because standardPop is a new object each time.
        passengerSelector.setItemClickListener(this::onCriterionItemClick);
        criterionAdapter.setOnSelectListener(this::onCriterionCleared);
        standardPop.setOnClickCommitListener(this::onStandardCommit);
        // Queued with post rather than called directly, so the confirm button state is set after
        // the popup's setup runs.
        standardPop.post(this::updateCommitState);
        new XPopup.Builder(this).enableDrag(true).dismissOnBackPressed(Boolean.FALSE).dismissOnTouchOutside(Boolean.TRUE).asCustom(standardPop).show();
    }

    private void onCriterionItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing passengers clears any chosen criterion, keeping the two choices mutually
        // exclusive; confirm stays enabled only while at least one passenger is chosen.
        int currentCount = passengerSelector.getSelectedCount();
        standardPop.setConfirmEnabled(currentCount != 0);
        criterionAdapter.clearSelection();
    }


    private void onCriterionCleared() {
        // Runs when a criterion is selected: the passenger selection is cleared and confirm is
        // enabled.
        passengerSelector.clearSelection();
        standardPop.setConfirmEnabled(true);
    }

    private void updateCommitState() {
        boolean isSelectedLevel = criterionAdapter.getCurrentPosition() != -1;
        boolean isSelectedPassengers = passengerSelector.getSelectedCount() > 0;
        standardPop.setConfirmEnabled(isSelectedLevel || isSelectedPassengers);
    }

    private void onStandardCommit(View view) {
        int standbyTicketingFlag = 0;
        if (trainListResBean != null && trainListResBean.data != null) {
            standbyTicketingFlag = trainListResBean.data.getStandbyTicketingFlag();
        }
        // Only when standby is offered and candidates exist does a standard change first ask to
        // clear them.
        if (standbyTicketingFlag == 0 || candidateViewModel.getTrainBundles().isEmpty()) {
            submitStandardSelection();
        } else {
            showClearCandidateDialog();
        }
    }

    private void showClearCandidateDialog() {
        IOSDialog iosDialog = new IOSDialog(TrainListActivity.this);
        iosDialog.setTitle("温馨提示");
        iosDialog.setMessageCentered("您已切换差标，将清空原候补购票需求");
        iosDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.color_949999));
        iosDialog.setNegativeButton("取消", null);
        iosDialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5));
        iosDialog.setPositiveButtonAndDismiss("确定", (dialog, which) -> onClearCandidateConfirm(dialog, which));
        iosDialog.show();
    }

    private void onClearCandidateConfirm(DialogInterface dialog, int which) {
        candidateViewModel.reset();
        submitStandardSelection();
    }

    private void submitStandardSelection() {
        // A chosen criterion takes priority over chosen passengers.
        if (criterionAdapter.getCurrentPosition() != -1) {
            queryCache.setStandardIndex(criterionAdapter.getCriterions());
            TrainStandardBean standardBean = queryCache.getStandardList().get(criterionAdapter.getCurrentPosition());
            exceedStandard = standardBean.isExceedStandard();

            // Over the standard, the standard's own stations replace the search stations in both
            // the current and the cached slots, and the change is broadcast.
            if (standardBean.isExceedStandard()) {
                excessiveNum = standardBean.getExcessiveNum();
                Station deptStationList = standardBean.getDeptStationList();
                Station arriveStationList = standardBean.getArriveStationList();
                SimpleStationBean startStationBean = new SimpleStationBean(deptStationList.getStationName(), deptStationList.getStationCode());
                SimpleStationBean arriveStationBean = new SimpleStationBean(arriveStationList.getStationName(), arriveStationList.getStationCode());
                queryCache.setDepartStation(startStationBean);
                queryCache.setArriveStation(arriveStationBean);
                queryCache.setDepartStationCache(startStationBean);
                queryCache.setArriveStationCache(arriveStationBean);
                EventBus.getDefault().post("changeStartAndArriveSite");
                refreshStations();
                refreshDateText();
            } else {
                excessiveNum = "";
            }
            trainListAdapter.setExcessiveNum(excessiveNum);
            queryCache.setSelectedStandard(standardBean);
            seatCodes = standardBean.getSeatCodes();
            LoadingDialogHelper.show(this);
            notifyTrainListChanged();
            // Dropping the old dialog makes the filter button show a toast until the new list
            // arrives with its own filters.
            filterPopup = null;
            // With exceedStandard true this snaps to the standard's date; when false, direction 3
            // is neither 0 nor 1, so the date stays and only the button states are rechecked, with
            // warnings.
            refreshDateButtons(3, true);
            requestTrainList();
            queryCache.resetSelection();
            criterionAdapter.resetSelection();
        } else if (passengerSelector.getSelectedCount() > 0) {
            List<TrainPassengerBean> bookedPassengers = passengerSelector.getPassengers();
            StringBuilder orderNo = new StringBuilder();
            // Builds a comma list of the chosen personnel numbers with a trailing comma, for
            // example "P1,P2," for two chosen passengers.
            for (int i = 0; i < bookedPassengers.size(); i++) {
                TrainPassengerBean passengerBean = bookedPassengers.get(i);
                if (passengerBean.isSelect()) {
                    orderNo.append(passengerBean.getPersonnelNum()).append(",");
                }
            }
            refreshDateButtons(2, false);
            LoadingDialogHelper.show(this);
            // Over the standard, a cached date outside the allowed range is replaced by the
            // cache's default date before submitting.
            if(exceedStandard && !DatePickerHelper.isDateInRangeOf(queryCache.getCurrentDate(), queryCache)) {
                currentDate = queryCache.getDefaultDate();
            }
            orderSubmitter.submitPassengers(orderNo.toString(), queryCache.getOrderNo());
        }
    }

    private TrainCandidateListWindow createCandidateWindow() {
        TrainCandidateListWindow window = new TrainCandidateListWindow(TrainListActivity.this);
        window.setExcessiveNum(excessiveNum);
        // The callbacks are Kotlin functions, so the handlers return Unit.INSTANCE.
        window.setUpdateAction(bundle -> onCandidateUpdate(bundle));
        window.setNextAction(() -> onCandidateNext());
        return window;
    }

    private Unit onCandidateUpdate(Bundle bundle) {
        long requestDate = bundle.getLong("trainDate");
        long currentTrainDate = queryCache.getCurrentDate();
        // Only a change on the currently shown day can affect visible rows; the first row with a
        // matching train name is redrawn.
        if (DateUtils.isSameDay(new Date(requestDate), new Date(currentTrainDate))) {
            for (int i = 0; i < trainList.size(); i++) {
                TrainListResBean.DataBean.TrainListBean trainListBean = trainList.get(i);
                if (Objects.equals(trainListBean.trainName, bundle.getString("trainName"))) {
                    trainListAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            LogUtils2.logLongError("TrainListActivity", "不是同一天，无需更新");
        }
        return Unit.INSTANCE;
    }

    private Unit onCandidateNext() {
        // Asks for the candidate train list again after the window's next action.
        LoadingDialogHelper.show(this);
        trainListModel.queryCandidates();
        return Unit.INSTANCE;
    }

}
