/*
 * Shows a searchable list of flights for one route and day, with day stepping, a calendar picker,
 * price and time sorting, filtering, and a tips header. On entry, the route and date come from the
 * intent or, when rescheduling, from CityRouteStore. refreshDate drives each query through
 * PrivateFlightViewModel, and both of its LiveData results land in bindFlightBean. The bound
 * PrivateFlightBean is kept as the unfiltered source. Sort taps reorder whatever the adapter
 * currently shows, while filter confirm and reset arrive as EventBus Messages and rebuild the list
 * from that source. Tapping an item first runs a check through FlightCheckModel, and only a
 * passing check opens the cabin list.
 */
package com.evtevia.tmc.flight.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.startup.FlightListCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.adapter.PrivateFightListAdapter;
import com.evtevia.tmc.flight.bean.FilterOptionWrapperBean;
import com.evtevia.tmc.flight.bean.KTipsBean;
import com.evtevia.tmc.flight.bean.KTipsData;
import com.evtevia.tmc.flight.bean.PrivateFlightBean;
import com.evtevia.tmc.flight.bean.SelectedOptionBean;
import com.evtevia.tmc.flight.window.PrivateFilterPopupWindow;
import com.evtevia.ui.window.FriendlyTipsBottomView;
import com.evtevia.ui.window.VerticalTimeSelectorView;

import app.ext.DateExtKt;
import app.ext.DateExtensions;

import factories.CalendarViewModelFactory;

import flight.PrivateFlightLogger;
import flight.PrivateFlightNavigator;

import app.flight.helper.FlightFilterUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.util2.JsonUtils;

import kotlin.Unit;

import app.loading.LoadingDialogHelper;

import app.login.LoginState;

import flight.manager.CityRouteStore;

import app.flight.model.FlightCheckModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import app.picker.DateType;

import app.request.NetworkExtendKt;

import toast.ToastUtils2;

import app.util.DateUtils;
import app.util.LogUtils2;

import rd.PrivateFlightViewModel;

/**
 * FlightCheckModel is built with this activity, and its check and tips results come back through
 * onRequestResult and onRequestFailed from FlightListCallback; the sort and filter buttons share
 * the single onClick from View.OnClickListener.
 */
public class PrivateFlightListActivity extends BaseActivity implements View.OnClickListener, FlightListCallback {

    /**
     * Used as the log tag for every PrivateFlightLogger and LogUtils2 call in this class.
     */
    private static final String TAG = "PrivateFlightListActivity";

    // 有效的排序状态为：16,256,257,272 , 其他均为无效
    // 按时间从晚到早
    private static final int TIME_SORT1 = 0x00000010;
    // 按时间从早到晚
    private static final int TIME_SORT2 = 0x00000100;
    // 按价格从低到高
    private static final int PRICE_SORT1 = 0x00000101;
    // 按价格从高到低
    private static final int PRICE_SORT2 = 0x00000110;

    private View backView;
    // title
    private TextView titleView;
    // 前一天
    private TextView dayBeforeView;
    // 后一天
    private TextView dayAfterView;
    // 当前日期
    private TextView currentDateView;
    private RecyclerView listView;
    private PrivateFightListAdapter flightAdapter;
    // 价格排序
    private ImageView priceSortIcon;
    private TextView priceSortText;
    // 时间排序
    private ImageView timeSortIcon;
    private TextView timeSortText;
    // 筛选
    private ImageView filterIcon;
    private TextView filterText;
    // 筛选结果弹窗
    private PrivateFilterPopupWindow filterWindow;
    private RelativeLayout dateControlLayout;
    private View networkErrorView;
    // 温馨提醒布局
    private View requiredReadingView;
    // 温馨提醒
    private TextView requiredReadingHintView;

    /**
     * Holds the whole tips list serialized by onRequestResult case 11, and onTipsClick hands it to
     * FriendlyTipsBottomView; it stays null until that result arrives.
     */
    private String tipsJsonStr;
    // 查询日期
    private String departDate;
    // 出发城市
    private String departCityName;
    // 到达城市
    private String arriveCityName;
    // 出发城市编码
    private String departCityCode;
    // 到达城市编码
    private String arriveCityCode;
    /**
     * flightCode, queryFlightKey and allSortDate are written together in onItemClick and read
     * later in onCheckPassed, so they carry the tapped flight across the asynchronous check.
     */
    private String flightCode;
    // 航班数据中的queryFlightKey字段
    private String queryFlightKey;
    // 跳转到舱位列表时，要传递的日期
    private String allSortDate;
    // tmc服务费
    private String tmcServiceFee;
    // 排序状态，默认为：价格低-高
    private int sortStatus = PRICE_SORT1;
    // 允许选择的最晚日期
    private Date maxDate;
    /**
     * The current filter selection. A filter confirm replaces the whole list object, while a
     * filter reset and refreshDate clear it in place; showFilterWindow also strips duplicates
     * before handing it to the window.
     */
    private List<SelectedOptionBean> selectedOptions = new ArrayList<>();
    /**
     * The last result bound by bindFlightBean, including a null one, and set to null by an offline
     * refresh. Filter confirm and reset rebuild the list from it, so it is never replaced by
     * sorted or filtered lists.
     */
    private PrivateFlightBean flightBean;

    /**
     * viewModel comes from a ViewModelProvider scoped to this activity in initData;
     * flightCheckModel is created there too, and afterViewInit uses both.
     */
    private PrivateFlightViewModel viewModel;
    private FlightCheckModel flightCheckModel;


    /**
     * Registering with EventBus here pairs with the unregister in onDestroy; without it,
     * onMessageEvent never receives the filter window's messages.
     */
    @Override
    protected void initWindow() {
        // 状态栏浅色模式（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * titleView and currentDateView are written here, so initView must already have found them.
     * maxDate is also set here and is read by every later date check.
     */
    @Override
    public void initData() {
        String titleText;
        // When rescheduling, only the date and the city names are read from the store, and the
        // date arrives as epoch millis that are formatted with dateFormat. requestFlights then
        // uses queryCityFlights, which takes only the date, so the city codes are not read on this
        // path.
        if (CityRouteStore.getInstance().isRescheduling()) {
            long calendarTime = CityRouteStore.getInstance().getDepartDateMillis();
            departDate = DateUtils.dateFormat.format(new Date(calendarTime));

            departCityName = CityRouteStore.getInstance().getDepartCityName();
            arriveCityName = CityRouteStore.getInstance().getArriveCityName();

            // The names just read from the store are written straight back, so the store ends with
            // the same values on both branches.
            CityRouteStore.getInstance().setDepartCityName(departCityName);
            CityRouteStore.getInstance().setArriveCityName(arriveCityName);

            titleText = String.format("%s-%s(改签)", departCityName, arriveCityName);
        } else {
            // In the normal flow the route comes from intent extras, and the codes and names are
            // copied into CityRouteStore so the store matches this screen's route.
            Intent intent = getIntent();
            departDate = intent.getStringExtra("departDate");
            departCityCode = intent.getStringExtra("departCityCode");
            arriveCityCode = intent.getStringExtra("arriveCityCode");

            CityRouteStore.getInstance().setDepartCityCode(departCityCode);
            CityRouteStore.getInstance().setArriveCityCode(arriveCityCode);

            departCityName = intent.getStringExtra("departCityName");
            arriveCityName = intent.getStringExtra("arriveCityName");

            CityRouteStore.getInstance().setDepartCityName(departCityName);
            CityRouteStore.getInstance().setArriveCityName(arriveCityName);

            titleText = String.format("%s-%s", departCityName, arriveCityName);
        }

        titleView.setText(titleText);

        // maxDate is computed once from the current time. onDayAfterClick, refreshDate and the
        // calendar's end range all compare against this fixed instant, even if the screen stays
        // open across midnight.
        Date date = new Date();
        maxDate = DateExtensions.shiftYearForward(date);

        // Draws the first date label; refreshDate redraws it in the same "monthDay weekday" form
        // on every change.
        String monthDay = DateUtils.toMonthDay(departDate);
        String weekday = DateUtils.getWeekdayOfDateString(departDate);
        currentDateView.setText(String.format("%s %s", monthDay, weekday));

        CalendarViewModelFactory factory = new CalendarViewModelFactory();
        // CalendarViewModelFactory builds the PrivateFlightViewModel, and getting it through
        // ViewModelProvider with this activity reuses the instance already held for this activity.
        viewModel = new ViewModelProvider(this, factory).get(PrivateFlightViewModel.class);

        flightCheckModel = new FlightCheckModel(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_flight_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backView = findViewById(R.id.pfl_back_view);

        titleView = findViewById(R.id.pfl_title_view);
        // 粗体
        titleView.getPaint().setFakeBoldText(true);

        dayBeforeView = findViewById(R.id.pfl_day_before_view);
        dayAfterView = findViewById(R.id.pfl_day_after_view);
        currentDateView = findViewById(R.id.pfl_current_date_view);

        listView = findViewById(R.id.pfl_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // vertical分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // 使用透明背景切图
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_transparent_10);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException,
        // rather than pass null to DividerItemDecoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        listView.addItemDecoration(dividerItemDecoration);

        // The adapter starts with an empty list; bindFlightBean, the sort methods and
        // onMessageEvent replace its data through setNewData.
        flightAdapter = new PrivateFightListAdapter(new ArrayList<>());
        listView.setAdapter(flightAdapter);
        // header与空布局同时显示
        flightAdapter.setHeaderAndEmpty(true);

        priceSortIcon = findViewById(R.id.pfl_price_sort_view);
        priceSortText = findViewById(R.id.pfl_price_sort_text_view);

        timeSortIcon = findViewById(R.id.pfl_time_sort_view);
        timeSortText = findViewById(R.id.pfl_time_sort_text_view);

        filterIcon = findViewById(R.id.pfl_filter_view);
        filterText = findViewById(R.id.pfl_filter_text_view);

        dateControlLayout = findViewById(R.id.pfl_date_control_layout);
        // 这里不能直接调用:dateControlLayout.getHeight(),获取不到的
        // 原因:控件不是一次性就显示完整的，而是分几步显示完成
        dateControlLayout.post(this::addHeaderSpace);
        // Inflated against listView with attachToRoot false, so it gets the list's layout params
        // without being added. It is then used as the adapter's empty view when there is no
        // network, and its click triggers onRetryClick.
        networkErrorView = LayoutInflater.from(this).inflate(R.layout.layout_pf_network_error, listView, false);

        // The tips header is inflated once and added as the second header in addHeaderSpace;
        // onRequestResult later shows or hides it.
        requiredReadingView = LayoutInflater.from(this).inflate(R.layout.layout_private_flight_required_reading_hint, listView, false);
        requiredReadingHintView = requiredReadingView.findViewById(R.id.private_flight_list_required_reading_hint_view);
    }

    @Override
    public void afterViewInit() {
        // Listeners are attached before refreshDate runs, because setOnClickListener makes a view
        // clickable again; called afterwards, it would undo refreshDate's setClickable(false) on
        // the day buttons.
        backView.setOnClickListener(this::onBackClick);
        dayBeforeView.setOnClickListener(this::onDayBeforeClick);
        dayAfterView.setOnClickListener(this::onDayAfterClick);
        currentDateView.setOnClickListener(this::onDateClick);

        priceSortIcon.setOnClickListener(this);
        priceSortText.setOnClickListener(this);
        timeSortIcon.setOnClickListener(this);
        timeSortText.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        filterText.setOnClickListener(this);

        // onItemClick uses the position directly as an index into getData(), so the adapter must
        // report positions within the data list.
        flightAdapter.setOnItemClickListener(this::onItemClick);
        requiredReadingView.setOnClickListener(this::onTipsClick);
        networkErrorView.setOnClickListener(this::onRetryClick);

        // 请求网络前，先验证是否有网络
        if (LoginState.instance.isNetworkConnected2()) {
            // 获取温馨提醒信息
            flightCheckModel.fetchTips();

            // refreshDate sets the day button states, requests the flights and resets the sort and
            // filter controls. When offline, none of that runs, and the screen only shows the
            // network error page.
            refreshDate();
        } else {
            // 无网络显示网络错误页面
            flightAdapter.setNewData(new ArrayList<>());
            // An empty list with networkErrorView as the empty view shows the retry page below the
            // headers, because setHeaderAndEmpty(true) keeps both visible.
            flightAdapter.setEmptyView(networkErrorView);
        }

        // Both sources feed the same binder, whether the result came from the rescheduling query
        // or the normal one. They are observed after the first request is issued, and LiveData
        // still delivers the latest value once the observer is active.
        viewModel.getCityResult().observe(this, this::bindFlightBean);
        viewModel.getFlights().observe(this, this::bindFlightBean);
    }

    /**
     * Each result replaces the shown list unsorted and unfiltered. A null bean, null data or an
     * empty flight list each end with an empty list and the layout_pf_empty empty view.
     */
    private void bindFlightBean(PrivateFlightBean bean) {
        // The loading dialog opened by requestFlights is dismissed with a 500 ms delay on every
        // path, including the null cases.
        LoadingDialogHelper.dismissAfter(500L);

        // Stored before the null checks, so a null result also clears the source that the filter
        // window and filter events read.
        this.flightBean = bean;

        if (bean == null) {
            PrivateFlightLogger.logErrorWithTag(TAG, "航班数据为空");
            flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
            flightAdapter.setNewData(new ArrayList<>());
            return;
        }

        PrivateFlightBean.DataBean dataBean = bean.getData();
        if (dataBean == null) {
            PrivateFlightLogger.logErrorWithTag(TAG, "dataBean为空");
            flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
            flightAdapter.setNewData(new ArrayList<>());
            return;
        }
        // tmc服务费
        tmcServiceFee = dataBean.getTmcServiceFee();

        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightInfoList = dataBean.getFlightInfoList();
        if (flightInfoList == null || flightInfoList.isEmpty()) {
            flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
            flightAdapter.setNewData(new ArrayList<>());
            return;
        }
        // 重新设置AllSortDate
        fillSortDate(departDate, flightInfoList);
        flightAdapter.setNewData(flightInfoList);
    }

    /**
     * getIntent() is not replaced here, so the new intent's extras are ignored. The list is simply
     * re-queried for the current departDate and route.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PrivateFlightLogger.logInfoWithTag(TAG, "onNewIntent");
        refreshDate();
    }

    /**
     * Mutates the given beans in place. For a query date D and an item departing at time T,
     * allSortDate becomes "D T". That string is parsed with minuteDateTimeFormat, and its epoch
     * millis are stored as allMilliseconds.
     */
    private void fillSortDate(String departDate, List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightInfoList) {
        for (int i = 0; i < flightInfoList.size(); i++) {
            PrivateFlightBean.DataBean.PrivateFlightInfoListBean itemBean = flightInfoList.get(i);
            // 查询日期 + 起飞时间
            String allSortDate = departDate + " " + itemBean.getDepartTime();
            itemBean.setAllSortDate(allSortDate);
            // The parse uses the departDate passed in, not the item's own date, so all items in
            // one result share the same query day.
            Date date = DateUtils.parseDateOrNow(DateUtils.minuteDateTimeFormat, allSortDate);
            itemBean.setAllMilliseconds(date.getTime());
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // finish() runs before trackViewOnClick; the tracking call still gets the clicked view.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 日历控件选择
     */
    @SensorsDataInstrumented
    private void onDateClick(View v) {
        // Builds a fresh picker on every tap. The last choice comes from departDate, the range
        // runs from now to maxDate, and 13 months are shown. A picked date returns through
        // onDateSelected.
        VerticalTimeSelectorView calendarView = new VerticalTimeSelectorView(this);
        // 设置标题
        calendarView.setTitle("选择出发日期");
        // 日历显示模式
        calendarView.setMode(DateType.DATE);
        // 上一次选中的日期
        Date lastChoiceDate = DateExtKt.parseOrNow(DateUtils.dateFormat, departDate);
        calendarView.setLastChoiceDate(lastChoiceDate);
        // 默认月份长度
        calendarView.setCalendarCountMonth(13);
        // 是否控制日期选择范围
        calendarView.setControlRange(true);
        // 设置日历开始日期
        calendarView.setStartRangeDate(new Date());
        // 设置日历截止日期
        calendarView.setEndRangeDate(maxDate);
        // 监听选择回调
        calendarView.setOnDateSelectCallback((date, object) -> onDateSelected(date, object));

        // XPopup shows the custom view as a popup; nothing here dismisses it, and only the
        // selection callback changes state.
        new XPopup.Builder(this).asCustom(calendarView).show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 日期选择回调
     *
     * @param date 所选日期
     * @param obj  日历回调的第二个日期
     */
    private Unit onDateSelected(Date date, Date obj) {
        // A null date leaves departDate unchanged and skips the refresh. The method returns null
        // in both cases, which satisfies the Kotlin Unit return type of the callback.
        if (date == null) {
            LogUtils2.logLongError(TAG, "所选日期无数据");
            return null;
        }

        // The date is stored in dateFormat form, the same form that refreshDate, the day buttons
        // and requestFlights read.
        departDate = DateUtils.dateFormat.format(date);

        refreshDate();
        return null;
    }

    /**
     * 后一天
     */
    @SensorsDataInstrumented
    private void onDayAfterClick(View v) {
        // This repeats refreshDate's disable rule as a guard. At maxDate's calendar day or later,
        // the tap only logs, and departDate and the list stay as they are.
        Date currentDepartDate = DateExtKt.parseOrNow(DateUtils.dateFormat, departDate);

        // 已到达或超过截止日期时不能继续向后选择
        if (DateUtils.dateFormat.format(currentDepartDate).equals(DateUtils.dateFormat.format(maxDate)) || currentDepartDate.after(maxDate)) {
            LogUtils2.logLongError(TAG, "无法继续向后选择");
            LogUtils2.logLongError(TAG, "currentDepartDate = " + DateUtils.dateFormat.format(currentDepartDate));
            LogUtils2.logLongError(TAG, "lastOptionalDate = " + DateUtils.dateFormat.format(maxDate));
        } else {
            // nextDay moves the dateFormat string forward by one day, and refreshDate then
            // re-queries and re-checks both buttons.
            departDate = DateUtils.nextDay(departDate);

            refreshDate();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 前一天
     */
    @SensorsDataInstrumented
    private void onDayBeforeClick(View v) {
        // There is no lower-bound check here. Stepping back relies on refreshDate having made this
        // button unclickable when departDate is today.
        departDate = DateUtils.previousDay(departDate);

        refreshDate();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 网络错误页面重试
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // When offline, the tap only toasts and keeps the error page; the tracking call is made
        // before the early return so every tap is still recorded.
        if (!LoginState.instance.isNetworkConnected2()) {
            ToastUtils2.show("网络连接错误，请检查后再试！");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Retry calls requestFlights directly, so unlike refreshDate it leaves the sort state, the
        // filter selection and the day buttons as they were.
        requestFlights();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 刷新日期及日期按钮是否可点击
     */
    private void refreshDate() {
        // An empty departDate falls back to today's date in dateFormat, so every later parse and
        // format below has a value.
        if (TextUtils.isEmpty(departDate)) {
            departDate = DateUtils.dateFormat.format(new Date());
        }

        // 当天时前一天不可点击
        if (DateUtils.isToday(departDate)) {
            // 设置日期前一天按钮为不可点击
            dayBeforeView.setClickable(false);
            // setClickable(false) plus a grey color is the only thing that stops stepping back
            // from today, since onDayBeforeClick has no check of its own.
            dayBeforeView.setTextColor(getResources().getColor(R.color.color_c6cccc, getTheme()));
        } else {
            dayBeforeView.setClickable(true);
            dayBeforeView.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
        }

        // The equality compares the formatted calendar days, so it holds on maxDate's day whatever
        // its time of day; after() covers every later one. At or beyond maxDate the next-day
        // button is disabled.
        Date currentDepartDate = DateExtKt.parseOrNow(DateUtils.dateFormat, departDate);
        boolean isSameDate = DateUtils.dateFormat.format(currentDepartDate).equals(DateUtils.dateFormat.format(maxDate));
        boolean isAfter = currentDepartDate.after(maxDate);
        if (isSameDate || isAfter) {
            // 禁止后一天可点击
            dayAfterView.setClickable(false);
            dayAfterView.setTextColor(getResources().getColor(R.color.color_c6cccc, getTheme()));
        } else {
            // 允许后一天可点击
            dayAfterView.setClickable(true);
            dayAfterView.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
        }

        // The label is rebuilt from departDate in the same "monthDay weekday" form used by
        // initData.
        String monthDay = DateUtils.toMonthDay(departDate);
        String weekday = DateUtils.getWeekdayOfDateString(departDate);

        currentDateView.setText(String.format("%s %s", monthDay, weekday));

        // 日期变化时也要判断一下是否有网络
        if (LoginState.instance.isNetworkConnected2()) {
            // 获取航班列表
            requestFlights();
        } else {
            // 无网络显示网络错误页面
            flightBean = null;
            // Clearing flightBean here means that a filter event arriving while offline finds no
            // source and returns early.
            flightAdapter.setNewData(new ArrayList<>());
            flightAdapter.setEmptyView(networkErrorView);
        }

        // 改签时默认按时间排序，否则按价格低-高排序
        if (CityRouteStore.getInstance().isRescheduling()) {
            // Rescheduling always starts in TIME_SORT2 and the other flows in PRICE_SORT1.
            // bindFlightBean does not sort, so this state decides the header labels and the order
            // a later filter confirm applies.
            sortStatus = TIME_SORT2;
            // 更新图标和文本
            timeSortIcon.setImageResource(R.drawable.icon_time_sort_select);
            // Rescheduling example: sortStatus becomes TIME_SORT2, which is 256, with the time
            // label active and the price label reset. A time tap then flips it to TIME_SORT1,
            // which is 16.
            timeSortText.setText("时间从早-晚");
            timeSortText.setTextColor(getResources().getColor(R.color.color_16c9c5, getTheme()));
            // 价格排序归位
            resetPriceSortView();
        } else {
            // Normal-flow example: sortStatus becomes PRICE_SORT1, which is 257. A price tap moves
            // it to PRICE_SORT2 (272), and the next tap moves it back to 257.
            sortStatus = PRICE_SORT1;
            // 更新图标和文本
            priceSortIcon.setImageResource(R.drawable.icon_price_sort_select);
            priceSortText.setText("价格低-高");
            priceSortText.setTextColor(getResources().getColor(R.color.color_16c9c5, getTheme()));
            // 时间排序归位
            resetTimeSortView();
        }

        // 数据源切换时，清除上次选择的筛选选项
        selectedOptions.clear();
        // Only the selection and the filter button are reset; any open filterWindow keeps its own
        // state until showFilterWindow builds a new one.
        filterIcon.setImageResource(R.drawable.icon_filter_normal);
        filterText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
    }

    /**
     * 请求航班数据
     */
    private void requestFlights() {
        // The dialog shown here is dismissed by bindFlightBean, which runs for either LiveData
        // result.
        LoadingDialogHelper.show(this);

        if (CityRouteStore.getInstance().isRescheduling()) {
            // 改签
            viewModel.queryCityFlights(departDate);
        } else {
            // 正常流程
            viewModel.requestFlights(departCityCode, arriveCityCode, departDate, false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The three checks are independent ifs, but each view id belongs to only one branch, so a
        // click runs at most one action before it is tracked.
        int vId = v.getId();

        if (vId == R.id.pfl_price_sort_view || vId == R.id.pfl_price_sort_text_view) {
            // 价格排序
            onPriceSortClick();
        }

        if (vId == R.id.pfl_time_sort_view || vId == R.id.pfl_time_sort_text_view) {
            // 时间排序
            onTimeSortClick();
        }

        if (vId == R.id.pfl_filter_view || vId == R.id.pfl_filter_text_view) {
            // 筛选条件
            if (filterWindow == null) {
                showFilterWindow();
            } else {
                // The filter button toggles the window: a dismissed or never-created window is
                // rebuilt and shown, and an open one is closed.
                if (filterWindow.isDismiss()) {
                    showFilterWindow();
                } else {
                    filterWindow.dismiss();
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 价格排序
     */
    private void onPriceSortClick() {
        // 交替切换排序状态
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList = flightAdapter.getData();

        // Works on the adapter's current data, so an active filter stays applied. Example: from
        // PRICE_SORT1 a tap sets PRICE_SORT2 with ascOrder true and the label "价格高-低". From
        // TIME_SORT2 the default branch sets PRICE_SORT1 with ascOrder false.
        String sortText;
        boolean ascOrder = false;
        switch (sortStatus) {
            case PRICE_SORT2:
                sortText = "价格低-高";
                ascOrder = false;
                sortStatus = PRICE_SORT1;
                break;
            case PRICE_SORT1:
                sortText = "价格高-低";
                ascOrder = true;
                sortStatus = PRICE_SORT2;
                break;
            default:
                sortText = "价格低-高";
                ascOrder = false;
                // 其他情况下都设置为：价格由低到高
                sortStatus = PRICE_SORT1;
                break;
        }

        // The price label is updated before the time label is reset, so only the active sort shows
        // the highlighted color.
        sortByPrice(flightList, sortText, ascOrder);
        // 恢复时间排序
        resetTimeSortView();
    }

    /**
     * 时间排序
     */
    private void onTimeSortClick() {
        // 交替切换排序状态
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList = flightAdapter.getData();

        // From TIME_SORT1 a tap gives TIME_SORT2 with ascOrder false and "时间早-晚". From TIME_SORT2
        // it gives TIME_SORT1 with ascOrder true. Any price state falls into the default branch
        // and starts at TIME_SORT2.
        String sortText;
        boolean ascOrder = false;
        switch (sortStatus) {
            case TIME_SORT1:
                sortText = "时间早-晚";
                ascOrder = false;
                sortStatus = TIME_SORT2;
                break;
            case TIME_SORT2:
                sortText = "时间晚-早";
                ascOrder = true;
                sortStatus = TIME_SORT1;
                break;
            default:
                sortText = "时间早-晚";
                ascOrder = false;
                // 其他情况下都设置为：时间由早到晚
                sortStatus = TIME_SORT2;
                break;
        }

        // Resetting the price view after sorting leaves the time control as the only highlighted
        // one.
        sortByTime(flightList, sortText, ascOrder);
        // 恢复价格排序
        resetPriceSortView();
    }

    /**
     * 价格排序
     *
     * @param flightList 航班列表
     * @param sortText   排序结果文本
     * @param ascOrder   true为价格高-低，false为价格低-高
     */
    private void sortByPrice(List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList, String sortText, boolean ascOrder) {
        // 更新图标和文本
        priceSortIcon.setImageResource(R.drawable.icon_price_sort_select);
        // The icon and label are updated even when the list is empty and no sort takes place.
        priceSortText.setText(sortText);
        priceSortText.setTextColor(getResources().getColor(R.color.color_16c9c5, getTheme()));

        // 排序
        if (flightList == null || flightList.isEmpty()) {
            PrivateFlightLogger.logErrorWithTag(TAG, "按价格排序 航班列表为空！");
            return;
        }

        // The result from FlightFilterUtil replaces the adapter data through setNewData rather
        // than being reordered in place.
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sortedList = FlightFilterUtil.sortByPrice(flightList, ascOrder);
        flightAdapter.setNewData(sortedList);
    }

    /**
     * 复位价格排序视图
     */
    private void resetPriceSortView() {
        // Shows the neutral price label; sortStatus is not changed here, because callers set it
        // themselves.
        priceSortIcon.setImageResource(R.drawable.icon_price_sort_normal);
        priceSortText.setText("价格");
        priceSortText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
    }

    /**
     * 时间排序
     *
     * @param flightList 航班列表
     * @param sortText   排序结果文本
     * @param ascOrder   true为时间晚-早，false为时间早-晚
     */
    private void sortByTime(List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList, String sortText, boolean ascOrder) {
        // 更新图标和文本
        timeSortIcon.setImageResource(R.drawable.icon_time_sort_select);
        timeSortText.setText(sortText);
        timeSortText.setTextColor(getResources().getColor(R.color.color_16c9c5, getTheme()));

        // 排序
        if (flightList == null || flightList.isEmpty()) {
            PrivateFlightLogger.logErrorWithTag(TAG, "按时间排序 航班列表为空！");
            return;
        }

        // Same flow as sortByPrice: the label updates first, and the sorted list replaces the
        // adapter data only when there are flights.
        List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> sortedList = FlightFilterUtil.sortByTime(flightList, ascOrder);
        flightAdapter.setNewData(sortedList);
    }

    /**
     * 复位时间排序视图
     */
    private void resetTimeSortView() {
        timeSortIcon.setImageResource(R.drawable.icon_time_sort_normal);
        timeSortText.setText("时间");
        timeSortText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
    }

    /**
     * 显示筛选窗口
     */
    private void showFilterWindow() {
        // The window needs a bound result with a non-empty screen list. Without one, the filter
        // tap only logs and no window appears.
        if (flightBean == null) {
            PrivateFlightLogger.logErrorWithTag(TAG, "cannot show filter window, because flightBean is null");
            return;
        }

        if (flightBean.getData() == null) {
            PrivateFlightLogger.logErrorWithTag(TAG, "cannot show filter window, because dataBean is null");
            return;
        }

        if (flightBean.getData().getScreenList() == null || flightBean.getData().getScreenList().isEmpty()) {
            PrivateFlightLogger.logErrorWithTag(TAG, "cannot show filter window, because screenList is null");
            return;
        }

        // A new window is built on every open, so its options always come from the current
        // flightBean and selectedOptions.
        filterWindow = new PrivateFilterPopupWindow(this);
        // 是否选择了子选项
        filterWindow.setSelectChild(false);
        // Whether child options can be chosen comes from the "selectChild" intent extra, which
        // defaults to false.
        filterWindow.setSelectChildEnable(getIntent().getBooleanExtra("selectChild", false));

        // markSelectedOptions reads selectedOptions before the duplicate removal below, so any
        // duplicates are still present during marking.
        List<PrivateFlightBean.DataBean.ScreenListBean> screenList = FlightFilterUtil.markSelectedOptions(flightBean.getData().getScreenList(), selectedOptions);

        // 传递筛选数据
        filterWindow.setList(screenList);

        // 去除重复的已选选项
        LinkedHashSet<SelectedOptionBean> optionSets = new LinkedHashSet<>(selectedOptions.size());
        // Going through a LinkedHashSet keeps the first occurrence of each option in its original
        // order; duplicates are judged by SelectedOptionBean's equals and hashCode.
        optionSets.addAll(selectedOptions);
        selectedOptions.clear();
        selectedOptions.addAll(optionSets);

        // 把已选择的筛选条件带给筛选窗口
        filterWindow.setCurrentSelectOptionList(selectedOptions);

        // Confirm and reset do not return values to this class; they come back as EventBus
        // messages to onMessageEvent.
        new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(filterWindow).show();
    }

    /**
     * Runs on the main thread, since it updates views. 512 filters the bound list and 513 restores
     * it; any other what value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // 筛选确认
        if (512 == msg.what) {
            // Without a bound result there is nothing to filter, so the event is dropped and
            // selectedOptions keeps its old value.
            if (flightBean == null) {
                LogUtils2.logLongError(TAG, "flightBean is null");
                return;
            }

            // 筛选不影响排序状态
            List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList = flightBean.getData().getFlightInfoList();
            if (flightList == null || flightList.isEmpty()) {
                PrivateFlightLogger.logErrorWithTag(TAG, "PrivateFilterPopupWindow confirm,flightInfoList is null");
                return;
            }

            List<PrivateFlightBean.DataBean.ScreenListBean> screenList = flightBean.getData().getScreenList();
            if (screenList == null || screenList.isEmpty()) {
                PrivateFlightLogger.logErrorWithTag(TAG, "PrivateFilterPopupWindow confirm,screenList is null");
                return;
            }

            // 获取已选择的过滤条件
            FilterOptionWrapperBean optionWrapper = (FilterOptionWrapperBean) msg.obj;
            // msg.obj must be a FilterOptionWrapperBean. Its list replaces the field, and the
            // filter button turns highlighted only when that list is not empty.
            selectedOptions = optionWrapper.getCurrentSelectOptionList();
            if (selectedOptions.isEmpty()) {
                filterIcon.setImageResource(R.drawable.icon_filter_normal);
                filterText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));
            } else {
                filterIcon.setImageResource(R.drawable.icon_filter_select);
                filterText.setTextColor(getResources().getColor(R.color.color_16c9c5, getTheme()));
            }

            // 按筛选条件过滤航班
            String flightListStr = NetworkExtendKt.getGson().toJson(flightBean.getData().getFlightInfoList());
            try {
                JSONArray flightArray = new JSONArray(flightListStr);
                JSONArray filterArray = FlightFilterUtil.filterByOptions(flightArray, selectedOptions);

                PrivateFlightLogger.logInfoWithTag(TAG, "筛选后Json数据 = " + filterArray.toString());

                // An anonymous TypeToken subclass keeps the generic List element type, so Gson
                // rebuilds the beans instead of generic maps.
                Type type = new TypeToken<List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean>>() {
                }.getType();
                List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> filterFlightList = NetworkExtendKt.getGson().fromJson(
                        filterArray.toString(), type);
                if (filterFlightList != null && !filterFlightList.isEmpty()) {

                    // 去除重复航班
                    LinkedHashSet<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightSets = new LinkedHashSet<>(filterFlightList.size());
                    flightSets.addAll(filterFlightList);
                    filterFlightList.clear();
                    filterFlightList.addAll(flightSets);

                    // The current sortStatus is reapplied, so a filter keeps the chosen order;
                    // sortByTime and sortByPrice also put the result into the adapter. An unknown
                    // state falls back to price low to high without changing sortStatus.
                    switch (sortStatus) {
                        case TIME_SORT1:
                            sortByTime(filterFlightList, "时间从晚-早", true);
                            break;
                        case TIME_SORT2:
                            sortByTime(filterFlightList, "时间从早-晚", false);
                            break;
                        case PRICE_SORT1:
                            sortByPrice(filterFlightList, "价格低-高", false);
                            break;
                        case PRICE_SORT2:
                            sortByPrice(filterFlightList, "价格高-低", true);
                            break;
                        default:
                            PrivateFlightLogger.logErrorWithTag(TAG, "unknown sortStatus = " + sortStatus);

                            // 其他情况下都按价格由低到高显示
                            sortByPrice(filterFlightList, "价格低-高", false);
                            break;
                    }
                } else {
                    // When no flight matches, the list is emptied and the empty layout is shown.
                    flightAdapter.setNewData(new ArrayList<>());
                    flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
                }
            } catch (Exception e) {
                // Any failure in the JSON round trip or the filter is logged and shown as an empty
                // result, and the filter button keeps the state set above.
                PrivateFlightLogger.logException(e);
                flightAdapter.setNewData(new ArrayList<>());
                flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
            }
        }

        // 筛选重置
        if (513 == msg.what) {
            // 重置筛选图标
            filterIcon.setImageResource(R.drawable.icon_filter_normal);
            // 重置筛选文本
            filterText.setTextColor(getResources().getColor(R.color.color_313333, getTheme()));

            // 清空已选项
            selectedOptions.clear();

            // The selection and button are reset before this check, so a reset clears the filter
            // even when there is no bound result.
            if (flightBean == null) {
                LogUtils2.logLongError(TAG, "flightBean is null");
                return;
            }

            // 重置航班数据
            List<PrivateFlightBean.DataBean.PrivateFlightInfoListBean> flightList = flightBean.getData().getFlightInfoList();
            // The reset restores flightBean's list in its bound order, and the sort labels are not
            // changed to match.
            if (flightList == null || flightList.isEmpty()) {
                flightAdapter.setNewData(new ArrayList<>());
                flightAdapter.setEmptyView(R.layout.layout_pf_empty, listView);
            } else {
                flightAdapter.setNewData(flightList);
            }
        }
    }

    /**
     * Unregisters after super.onDestroy, so messages stop reaching this activity once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加与日期选择栏等高的空白占位header及温馨提醒header
     */
    private void addHeaderSpace() {
        // Runs from the post in initView, after layout, when the date bar has a real height. The
        // spacer is that height plus distance_8, so the first rows start below the floating date
        // bar.
        int dateControlLayoutHeight = dateControlLayout.getHeight();
        int dp8 = getResources().getDimensionPixelOffset(R.dimen.distance_8);

        Space suspensionSpace = new Space(this);
        suspensionSpace.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dateControlLayoutHeight + dp8));

        // The order matters: the spacer is added first and the tips view second, so the tips
        // appear right under the spacer.
        flightAdapter.addHeaderView(suspensionSpace);
        flightAdapter.addHeaderView(requiredReadingView);
    }

    /**
     * 航班列表item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissed in onRequestResult code 10 or in onRequestFailed.
        LoadingDialogHelper.show(this);

        // The tapped item's route data is saved in fields before the check, because onCheckPassed
        // runs later and gets only a Boolean.
        PrivateFlightBean.DataBean.PrivateFlightInfoListBean itemBean = flightAdapter.getData().get(position);

        flightCode = itemBean.getFlightCode();
        queryFlightKey = itemBean.getQueryFlightKey();
        // 刷新当前航线查询日期
        CityRouteStore.getInstance().setDepartDate(departDate);

        // allSortDate is the "date time" string built by fillSortDate for the bound list; items
        // that come from filtering were built from copies made after that string was set.
        allSortDate = itemBean.getAllSortDate();

        // allSortDate is the string fillSortDate built, and the result comes back through
        // onRequestResult with code 10.
        flightCheckModel.checkFlightStatus(allSortDate, queryFlightKey, flightCode);
    }


    /**
     * 航班校验通过后跳转舱位列表
     */
    private Unit onCheckPassed(Boolean o) {
        // Runs only when showConfirm invokes it after the check, and passes the fields saved in
        // onItemClick plus tmcServiceFee from the last bind; the Boolean argument is not read.
        PrivateFlightNavigator.startCabinList(this, departCityName, arriveCityName, flightCode, queryFlightKey, allSortDate, tmcServiceFee);
        return null;
    }

    /**
     * 温馨提醒点击
     */
    @SensorsDataInstrumented
    private void onTipsClick(View v) {
        // tipsJsonStr can still be null if the tips result has not arrived yet; the view gets it
        // as it is.
        FriendlyTipsBottomView bottomView = new FriendlyTipsBottomView(this);
        bottomView.setResultJsonStr(tipsJsonStr);
        new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(bottomView).show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 请求回调
     */
    @Override
    public void onRequestResult(Object response, int requestCode) {
        // Only codes 10 and 11 are handled; results with any other code are ignored.
        switch (requestCode) {
            case 10:
                // 航班校验结果
                LoadingDialogHelper.dismissAfter(0L);

                // The dialog from onItemClick is closed at once. showConfirm gets the raw response
                // and calls onCheckPassed to continue to the cabin list.
                flightCheckModel.showConfirm(this, response, this::onCheckPassed);
                break;
            case 11:
                // Case 11 expects a KTipsBean; the cast throws a ClassCastException for any other
                // response type.
                KTipsBean eTipsBean = (KTipsBean) response;
                List<KTipsData> tipsList = eTipsBean.getData();
                if (tipsList != null && !tipsList.isEmpty()) {
                    // The full list is kept as JSON for the bottom sheet, but only the first
                    // entry's title and message appear in the header.
                    tipsJsonStr = JsonUtils.toJson3(tipsList);
                    showRequiredReading(tipsList.get(0).getTitle(), tipsList.get(0).getMessage());
                } else {
                    // With no tips the header is hidden, and tipsJsonStr keeps whatever value it
                    // had.
                    requiredReadingView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onRequestFailed(int requestCode) {
        // Failures of any request code only close the loading dialog, with no message or retry.
        LoadingDialogHelper.dismissAfter(0L);
    }

    /**
     * Builds one styled line: a bold, 14 dp, colored "温馨提醒" label, two spaces, then
     * "title:message" in the view's default style.
     */
    private void showRequiredReading(String title, String message) {
        requiredReadingView.setVisibility(View.VISIBLE);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // The three spans cover the whole label from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps them from spreading to text appended later.
        SpannableString tipsTitle = new SpannableString("温馨提醒");
        // 字号（dp）
        tipsTitle.setSpan(new AbsoluteSizeSpan(14, true), 0, tipsTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体颜色
        tipsTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(PrivateFlightListActivity.this, R.color.color_f86e21)), 0, tipsTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 字体样式
        tipsTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, tipsTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(tipsTitle).append("  ");

        // A null title or message turns into the text "null" through string concatenation.
        String tipsMessage = title + ":" + message;
        builder.append(new SpannableString(tipsMessage));

        requiredReadingHintView.setText(builder);
    }

}
