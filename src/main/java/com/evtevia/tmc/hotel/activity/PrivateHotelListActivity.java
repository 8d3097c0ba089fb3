/*
 * Drives a hotel search-result screen: it shows the stay dates and room count, a row of
 * quick-filter toggles, four filter dropdowns, a paged hotel list, and a footer of removable
 * condition chips. Search state lives in the shared presenter object. listPresenter sends the
 * requests and reports back through onData and onError3, passing an integer type that picks the
 * handler. Most user actions edit that state, set its dirty flag and call loadData(1), which
 * requests page one only while the flag is set; load-more requests skip the flag. The footer chips
 * in conditionList are rebuilt by refreshConditionList from the menu selections plus any keyword
 * or search attribute, and the filter badges are recounted after each change. Date and room
 * changes arrive as local broadcasts, and EventBus messages can ask for a reload or a one-time
 * footer reset.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelListInfoTitleAdapter;
import com.evtevia.tmc.hotel.adapter.PrivateHotelListAdapter;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.evtevia.tmc.hotel.bean.HotelDistanceWrapperBean;
import com.android.sgcc.hotel.bean.HotelDynamicBean;
import com.evtevia.tmc.hotel.bean.HotelListDynamicConditionBean;
import com.evtevia.tmc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.evtevia.tmc.hotel.popup.HotelListCondition1Pop;
import com.evtevia.tmc.hotel.popup.HotelListTitlePop;
import com.evtevia.tmc.hotel.view.PrivateFlowDeletLayout;

import adapter.FooterConditionAdapter;
import callback.DataCallback;
import hotelutil.HotelDateUtils;
import hotel.room.HotelRoomUtils;
import app.util.LogUtils2;
import hotel.HotelSearchParams;
import hotel.popup.HotelPricePopup;
import hotel.popup.MultiLevelMenuPopup;
import hotel.popup.MultiLevelMenuPositionPopup;
import app.hotel.HotelListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util2.ClickGuard;
import app.util2.HighlightTextBuilder;
import app.util2.StatusBarHelper;
import hotel.dialog.HotelLoadMoreView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店搜索结果列表
 */
public class PrivateHotelListActivity extends BaseHotelActivity implements DataCallback {

    private LinearLayout titleLayout;
    private LinearLayout travelTimeLayout;
    private TextView checkInDateView;
    private TextView checkOutDateView;
    private View roomCountLabelView;
    private TextView roomCountView;
    private RelativeLayout searchIconLayout;
    /**
     * Shows, in order of preference, the keyword, the search attribute's name or the default hint;
     * refreshConditionList compares its text with the chip names to decide whether the search must
     * be cleared.
     */
    public TextView searchHintView;
    public TextView searchDeleteView;
    private LinearLayout filterLayout;
    private RelativeLayout bulletinLayout;
    private TextView bulletinDeleteView;
    private TextView bulletinDetailsView;
    private RecyclerView hotelListRecyclerView;
    private TextView backTopView;
    private RelativeLayout filter1Layout;
    private FrameLayout filter2Layout;
    private FrameLayout filter3Layout;
    private FrameLayout filter4Layout;
    private TextView sortLabelView;
    private TextView positionLabelView;
    private TextView priceLabelView;
    private TextView menuLabelView;
    private TextView sortIndicatorView;
    private TextView positionIndicatorView;
    private TextView priceIndicatorView;
    private TextView menuIndicatorView;
    private TextView filter2CountView;
    private TextView filter3CountView;
    private TextView filter4CountView;
    private View scrollProbeView;
    private RecyclerView conditionListView;
    private LinearLayout contentLayout;
    private SmartRefreshLayout refreshLayout;
    private View emptyContentLayout;
    private TextView emptyTextView;
    private View noNetLayout;
    private ImageView errorImageView;
    private TextView errorMessageView;
    /**
     * Page sent to listPresenter.loadHotelList. It starts at 1, loadNextPage increments it before
     * each load-more, and loadData(1) resets it to 1 only when the dirty flag is set.
     */
    private int pageIndex = 1;
    /**
     * Index into presenter.getSortList() chosen in the sort popup. It is passed as the second
     * argument of every loadHotelList call, and reselecting the current index is ignored.
     */
    private int starFilterIndex = 0;
    /**
     * True while a pull-to-refresh is running, so requestPage skips the loading dialog. It is
     * cleared when the refresh finishes in onHotelListLoaded or fails in onError3.
     */
    private boolean isRefreshing = false;
    /**
     * Quick-filter toggles shown in the horizontal title list. The list stays empty until
     * onConditionLoaded fills it, and while it is empty requestPage fetches these options before
     * any hotel page.
     */
    private final List<HotelDynamicBean> conditionItems = new ArrayList<>();
    /**
     * List handed to the hotel adapter's constructor. requestPage and onConditionLoaded derive the
     * requested page from its size, ten entries per page.
     */
    private final ArrayList<HotelListResponseBean.DataBean.ListBean> hotelItems = new ArrayList<>();
    private HotelListInfoTitleAdapter titleAdapter;
    private PrivateHotelListAdapter hotelListAdapter;
    private FooterConditionAdapter footerAdapter;
    private MyBroadcastReceiver broadcastReceiver;
    private HotelListPresenter listPresenter;
    private MultiLevelMenuPopup menuPopup;
    private MultiLevelMenuPositionPopup distancePopup;
    private HotelListTitlePop titlePopup;
    private TextView footNoticeView;
    private ViewGroup footClearLayout;
    /**
     * Chip list shown in the list footer. It is the object returned by presenter.getCityList()
     * when the footer is built and the same object given to footerAdapter, so every edit here is
     * followed by footerAdapter.refreshData or removeItem.
     */
    private List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> conditionList;
    /**
     * Distance options, refilled by the type 9 result in onData and handed by reference to the
     * position popup when that popup is created.
     */
    private final List<HotelDistanceItemBean> distanceItems = new ArrayList<>();
    /**
     * Set from EventBus message 30000 and consumed once by the next refreshSearchSummary, which
     * then refreshes the footer and drops the distance filter.
     */
    private boolean pendingRefresh;
    /**
     * Local copy of the presenter's distance choice, used only to decide the position badge
     * number.
     */
    private HotelDistanceItemBean selectedDistance;

    /**
     * 更新距离筛选数量
     */
    private void updateFilter2Count() {
        // The position badge shows at most 2. With no area picked and no distance it is hidden.
        // With no area but a distance, or with areas but no distance, it shows "1". With both it
        // shows "2", however many areas countSelectedPositions reports.
        int countPosition = countSelectedPositions(presenter.getZoneMenu());
        if (countPosition == 0) {
            if (selectedDistance == null) {
                filter2CountView.setText("");
                filter2CountView.setVisibility(View.GONE);
            } else {
                filter2CountView.setText("1");
                filter2CountView.setVisibility(View.VISIBLE);
            }
        } else {
            filter2CountView.setVisibility(View.VISIBLE);
            if (selectedDistance == null) {
                filter2CountView.setText("1");
            } else {
                filter2CountView.setText("2");
            }
        }
    }

    @Override
    protected void setStatusBarStyle() {
        // The EventBus registration is undone in onDestroy. listPresenter is created here and
        // every data and filter method uses it, so this hook must have run before initData.
        EventBus.getDefault().register(this);
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.setStatusBarColor(this, android.R.color.white);
        listPresenter = new HotelListPresenter(this, this);
    }

    /**
     * 展示星级
     */
    private void showStarPopup() {
        // A new popup is built on every show. The picked row index goes to onStarSelected, which
        // reads that index from presenter.getSortList(), so the popup rows must line up with that
        // list.
        HotelListCondition1Pop starPop = new HotelListCondition1Pop(this);
        starPop.setOnPositionSelectedListener(position ->
            onStarSelected(position));
        starPop.showAsDropDown(filterLayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_list_layout;
    }

    /**
     * 展示价格
     */
    private void showPricePopup() {
        // The price label is highlighted as soon as the popup opens; updatePriceIndicator decides
        // later whether it stays highlighted. The star-count callback keeps the third badge in
        // step while the user picks.
        HotelPricePopup pricePopup = new HotelPricePopup(this, true);
        pricePopup.setListener((minPrice, maxPrice) -> {
            onPriceConfirmed(minPrice, maxPrice);
        });
        pricePopup.setStarCountListener(this::updatePriceCount);
        pricePopup.showAsDropDown(filterLayout);
        priceLabelView.setSelected(true);
        priceIndicatorView.setSelected(true);
    }

    /**
     * 更新菜单筛选数量
     */
    private void updateFilter4Count() {
        // The fourth badge shows the number of selected menu leaves, e.g. "3", and is hidden when
        // the count is 0.
        int menu = countSelectedItems();
        if (menu == 0) {
            filter4CountView.setText("");
            filter4CountView.setVisibility(View.GONE);
        } else {
            filter4CountView.setText(String.valueOf(menu));
            filter4CountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // The receiver is registered first so date and room broadcasts are not missed.
        // refreshSearchSummary ends in reloadConditions, which calls loadData(1) and so sends the
        // first request if the presenter is dirty. The distance options load last.
        registerBroadcastReceiver();
        listPresenter.ensureFilterData();
        refreshSearchSummary();
        listPresenter.loadDistanceList();
        List<HotelStarBean> starBeans = presenter.getStarList();
        if (starBeans != null && !starBeans.isEmpty()) {
            int minPrice = presenter.getMinPrice().intValue();
            int maxPrice = presenter.getMaxPrice().intValue();
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "minPrice = " + minPrice);
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "maxPrice = " + maxPrice);
            boolean hasPriceCount = true;
            // A price range counts as unset when the minimum is 0 and the maximum is 0 or 1000. So
            // min 200, max 1000 counts as a condition, but min 0, max 1000 does not.
            if (minPrice == 0 && (maxPrice == 0 || maxPrice == 1000)) {
                hasPriceCount = false;
            }
            int priceNum = hasPriceCount ? 1 : 0;
            // Badge total is one for an active price range plus one per selected star. For
            // example, min 200 and two selected stars give "3". This runs only when the star list
            // is non-empty.
            for (HotelStarBean bean : starBeans) {
                if (bean.isSelected()) {
                    priceNum++;
                }
            }
            if (priceNum <= 0) {
                priceLabelView.setSelected(false);
                filter3CountView.setVisibility(View.GONE);
                filter3CountView.setText("");
            } else {
                priceLabelView.setSelected(true);
                filter3CountView.setVisibility(View.VISIBLE);
                filter3CountView.setText(String.valueOf(priceNum));
            }
        }
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarHelper.setStatusBarColor(this, R.color.color_white);
        StatusBarHelper.setLightMode(this, true);
        titleLayout = findViewById(R.id.ll_hotel_list_title);
        travelTimeLayout = findViewById(R.id.rl_hotel_list_tile_travel_time);
        checkInDateView = findViewById(R.id.prh_hotel_list_title_check_in_date_view);
        checkOutDateView = findViewById(R.id.prh_hotel_list_title_check_out_date_view);
        roomCountLabelView = findViewById(R.id.prh_hotel_list_title_room_count_label_view);
        roomCountView = findViewById(R.id.prh_hotel_list_tile_room_count_view);
        searchIconLayout = findViewById(R.id.prh_hotel_list_title_search_icon_layout);
        searchHintView = findViewById(R.id.prh_hotel_list_title_search_hint_view);
        searchDeleteView = findViewById(R.id.prh_hotel_list_title_delete_view);
        filterLayout = findViewById(R.id.prh_hotel_list_filter_layout);
        bulletinLayout = findViewById(R.id.prh_list_title_bulletin_layout);
        bulletinDeleteView = findViewById(R.id.prh_list_title_bulletin_delete_view);
        bulletinDetailsView = findViewById(R.id.prh_list_title_bulletin_details);
        hotelListRecyclerView = findViewById(R.id.prh_hotel_list_recycler_view);
        backTopView = findViewById(R.id.prh_hotel_list_back_top_view);
        filter1Layout = findViewById(R.id.prh_hotel_list_filter1_parent_layout);
        filter2Layout = findViewById(R.id.prh_hotel_list_filter2_parent_layout);
        filter3Layout = findViewById(R.id.prh_hotel_list_filter3_parent_layout);
        filter4Layout = findViewById(R.id.prh_hotel_list_filter4_parent_layout);
        sortLabelView = findViewById(R.id.prh_hotel_list_condition_sort_label_view);
        positionLabelView = findViewById(R.id.prh_hotel_list_condition_position_label_view);
        priceLabelView = findViewById(R.id.prh_hotel_list_condition_price_label_view);
        menuLabelView = findViewById(R.id.prh_hotel_list_condition_menu_label_view);
        sortIndicatorView = findViewById(R.id.tv_hotel_list_condition_indicator1_sort);
        positionIndicatorView = findViewById(R.id.tv_hotel_list_condition_indicator2_position);
        priceIndicatorView = findViewById(R.id.tv_hotel_list_condition_indicator3_price);
        menuIndicatorView = findViewById(R.id.tv_hotel_list_condition_indicator4_menu);
        filter2CountView = findViewById(R.id.pr_hotel_list_filter2_count_view);
        filter3CountView = findViewById(R.id.pr_hotel_list_filter3_count_view);
        filter4CountView = findViewById(R.id.pr_hotel_list_filter4_count_view);
        conditionListView = findViewById(R.id.prh_hotel_list_condition_list_view);
        contentLayout = findViewById(R.id.prh_hotel_list_content_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is kept, but its own load-more is turned off; paging runs through the
        // hotel adapter's load-more listener set in initHotelList.
        refreshLayout.setEnableLoadMore(false);
        emptyContentLayout = findViewById(R.id.prh_hotel_list_empty_content_layout);
        emptyTextView = emptyContentLayout.findViewById(R.id.tvError);
        noNetLayout = findViewById(R.id.ll_list_no_net);
        errorImageView = findViewById(R.id.iv_error);
        errorMessageView = findViewById(R.id.tv_error);
        initHotelList();
        updateSearchSummary();
        // The sort label starts highlighted with the default sort text. onStarSelected later
        // replaces the text with the chosen option's name.
        sortLabelView.setSelected(true);
        sortIndicatorView.setSelected(true);
        sortLabelView.setText(getResources().getString(R.string.private_hotel_intelligence_sort));
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        backTopView.setOnClickListener(this::onBackToTopClick);
        bulletinDeleteView.setOnClickListener(this::onBulletinCloseClick);
        // The travel-time area, the room count and its label all open the same title popup.
        // Further down, the search icon and hint both start the search screen with request code
        // 777.
        travelTimeLayout.setOnClickListener(this::onFilterTitleClick);
        roomCountView.setOnClickListener(this::onFilterTitleClick);
        roomCountLabelView.setOnClickListener(this::onFilterTitleClick);
        searchIconLayout.setOnClickListener(this::onSearchClick);
        searchHintView.setOnClickListener(this::onSearchHintClick);
        bulletinDetailsView.setOnClickListener(this::onBulletinDetailsClick);

        filter1Layout.setOnClickListener(this::onStarFilterClick);
        filter2Layout.setOnClickListener(this::onPositionFilterClick);
        filter3Layout.setOnClickListener(this::onPriceFilterClick);
        filter4Layout.setOnClickListener(this::onMenuFilterClick);

        searchDeleteView.setOnClickListener(this::onClearAllClick);
        emptyContentLayout.setOnClickListener(this::onEmptyRetryClick);
        noNetLayout.setOnClickListener(this::onNoNetRetryClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Only two actions are registered. onReceive treats the room-count action on its own and
        // handles every other action as a date-picker result.
        intentFilter.addAction("com.android.sgcc.hotel_datepicker_result");
        intentFilter.addAction("com.android.sgcc.hotel_refresh_hotel_room_count");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * 广播接收
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook for the broadcast; it runs before any handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (Objects.equals(intent.getAction(), "com.android.sgcc.hotel_refresh_hotel_room_count")) {
                int roomCount = presenter.getRoomCount();
                setRoomCount(String.valueOf(roomCount));
            } else {
                // A date result is applied only to an open title popup; the header date views are
                // not changed here.
                if (titlePopup == null || !titlePopup.isShowing()) {
                    return;
                }
                String checkInDate = presenter.getStartTime();
                String checkOutDate = presenter.getEndTime();
                titlePopup.updateDateDisplay(checkInDate, checkOutDate);
                // The night count is worked out from the presenter's stored start and end times
                // and wrapped between the "total" and "night" strings.
                int nights = HotelDateUtils.getNightCount(checkInDate, checkOutDate);
                titlePopup.setNightsText(HighlightTextBuilder.create().append(getString(R.string.private_hotel_total)).append(nights).append(getString(R.string.private_hotel_night)).toString());
            }
        }
    }

    /**
     * 设置入住时间
     */
    public void setCheckInDate(String checkInDate) {
        // An empty value leaves the header unchanged. A value shorter than five characters shows
        // an error toast instead.
        if (TextUtils.isEmpty(checkInDate)) {
            return;
        }
        if (checkInDate.length() < 5) {
            ToastUtils2.show(getResources().getString(R.string.private_hotel_time_err_toast));
            return;
        }
        String checkInDate2 = HotelDateUtils.toDisplayDate(checkInDate);
        // The first five characters of the formatted date are dropped, so only the rest, such as
        // month and day after a year-first prefix, is shown.
        checkInDate2 = checkInDate2.substring(5);
        checkInDateView.setText(checkInDate2);
    }

    /**
     * 设置离店时间
     */
    public void setCheckOutDate(String checkOutDate) {
        if (TextUtils.isEmpty(checkOutDate)) {
            return;
        }
        if (checkOutDate.length() < 5) {
            ToastUtils2.show(getResources().getString(R.string.private_hotel_time_err_toast));
            return;
        }
        String checkOutDate2 = HotelDateUtils.toDisplayDate(checkOutDate);
        checkOutDate2 = checkOutDate2.substring(5);
        checkOutDateView.setText(checkOutDate2);
    }

    /**
     * 设置房间数量
     */
    public void setRoomCount(String roomCount) {
        // Appends the room unit to the count, so "2" becomes "2间".
        roomCountView.setText(MessageFormat.format("{0}间", roomCount));
    }

    /**
     * 酒店标题栏适配器
     */
    private void initTitleAdapter() {
        // Runs on every onConditionLoaded, so the layout manager and adapter are rebuilt each time
        // the quick options arrive.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        conditionListView.setLayoutManager(linearLayoutManager);
        // The adapter wraps conditionItems. onTitleItemClick flips the selected flag on those same
        // beans, and loadHotelList and getSelectedQuickCodes read it back.
        titleAdapter = new HotelListInfoTitleAdapter(conditionItems, this);
        titleAdapter.setOnItemClickListener(this::onTitleItemClick);
        conditionListView.setAdapter(titleAdapter);
    }

    /**
     * 酒店列表适配器
     */
    private void initHotelList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hotelListRecyclerView.setLayoutManager(linearLayoutManager);
        hotelListAdapter = new PrivateHotelListAdapter(hotelItems);
        hotelListAdapter.setLoadMoreView(new HotelLoadMoreView());
        hotelListAdapter.bindToRecyclerView(hotelListRecyclerView);
        // A detached view used only as a counter: scrollBy adds each dy to its scrollY, so it
        // tracks the total vertical scroll without drawing anything.
        scrollProbeView = new View(this);
        hotelListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累计滚动距离，超过阈值时显示返回顶部按钮
                scrollProbeView.scrollBy(0, dy);
                // Example: scrolls of 600 and then 500 reach 1100, so the back-to-top button
                // appears; a later scroll of -200 drops the total to 900 and hides it again.
                if (scrollProbeView.getScrollY() > 1000) {
                    if (backTopView.getVisibility() == View.GONE) {
                        backTopView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (backTopView.getVisibility() == View.VISIBLE) {
                        backTopView.setVisibility(View.GONE);
                    }
                }
            }
        });
        hotelListAdapter.setOnItemClickListener(this::onHotelItemClick);
        hotelListAdapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, hotelListRecyclerView);
        // Load-more fires when the last item comes into view.
        hotelListAdapter.setPreLoadNumber(1);
        // Keeps load-more off while the first page does not fill the screen; the next line then
        // turns it on for the adapter.
        hotelListAdapter.disableLoadMoreIfNotFullPage();
        hotelListAdapter.setEnableLoadMore(true);
        // The footer is added after the adapter is bound, so it sits below the hotels and the
        // load-more view.
        addFooterView();
    }

    /**
     * 添加尾部
     */
    private void addFooterView() {
        // The footer holds the condition chips, a notice line and a clear-all row.
        View footerView = View.inflate(this, R.layout.hotel_private_item_private_hotel_list_info_foot_layout, null);
        hotelListAdapter.addFooterView(footerView);
        footClearLayout = footerView.findViewById(R.id.rl_hotel_list_foot_item_clear);
        PrivateFlowDeletLayout privateFlowDeletLayout = footerView.findViewById(R.id.rv_hotel_list_info_foot);
        // From here on, conditionList and the footer adapter share the presenter's list. Removing
        // items from conditionList therefore changes what the footer draws once it refreshes.
        conditionList = presenter.getCityList();
        footerAdapter = new FooterConditionAdapter(this, conditionList);
        footerAdapter.bindLayout(privateFlowDeletLayout);
        footNoticeView = footerView.findViewById(R.id.prh_hotel_list_foot_notice_view);
        // Only the notice depends on the chip count here; the clear row's visibility is set later
        // by the handlers that refresh the footer.
        if (conditionList.isEmpty()) {
            footNoticeView.setVisibility(View.GONE);
        } else {
            footNoticeView.setVisibility(View.VISIBLE);
        }
        footerView.findViewById(R.id.tv_hotel_list_foot_item_clear).setOnClickListener(this::onFooterClearClick);
        // A chip's delete callback reports its index in conditionList to onFooterItemClick.
        footerAdapter.setOnItemDeleteListener(position -> {
            onFooterItemClick(position);
        });
    }

    /**
     * Fed by the menu popup's count listener while the user picks, before the menu is applied.
     */
    private void updateMenuCount(int menu) {
        if (menu == 0) {
            filter4CountView.setVisibility(View.GONE);
            filter4CountView.setText("");
        } else {
            filter4CountView.setVisibility(View.VISIBLE);
            filter4CountView.setText(String.valueOf(menu));
        }
    }

    private void onPositionPicked(MultipleLevelMenuPositionBean positionBean) {
        // The dirty flag is set through the HotelSearchParams singleton. reloadConditions then
        // rebuilds the chips and calls loadData(1), which sends the request.
        HotelSearchParams.getInstance().setDirty(true);
        reloadConditions();
    }

    private void onDistanceSelected(HotelDistanceItemBean distance) {
        // A null distance means the user deselected it. Any chip whose code equals the stored
        // distance's code is removed before the distance is cleared. The footer itself is not
        // refreshed in this path.
        if (distance == null) {
            //取消选择
            HotelDistanceItemBean dataBean = presenter.getDistanceItem();
            if (dataBean != null) {
                String positionCode = dataBean.getCode();
                if (conditionList != null) {
                    Iterator<MultipleLevelMenuPositionBean.DataBeanX.DataBean> iterator = conditionList.iterator();
                    while (iterator.hasNext()) {
                        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean2 = iterator.next();
                        if (Objects.equals(dataBean2.code, positionCode)) {
                            iterator.remove();
                        }
                    }
                }
            }
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "已取消距离选择");
            selectedDistance = null;
            presenter.setDistanceItem(null);
        } else {
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "已选择" + distance.getName());
            selectedDistance = distance;
            presenter.setDistanceItem(distance);
        }
        // Recount after either path, so the badge drops from "2" to "1" or from "1" to hidden when
        // a distance is removed.
        updateFilter2Count();
    }

    private void onDistanceCleared() {
        // The zone menu is only logged here; it takes no part in the reset.
        MultipleLevelMenuPositionBean positionBean = presenter.getZoneMenu();
        if (positionBean == null) {
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "positionBean is null");
        } else {
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", positionBean.toString());
        }
        HotelDistanceItemBean distanceDataBean = presenter.getDistanceItem();
        // The matching distance chip is removed and the footer refreshed only when both a chip
        // list and a stored distance exist. The badge is then hidden directly instead of being
        // recounted through updateFilter2Count.
        if (conditionList != null && distanceDataBean != null) {
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "conditionList = " + conditionList);
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "distanceDataBean = " + distanceDataBean);
            String positionCode = distanceDataBean.getCode();
            Iterator<MultipleLevelMenuPositionBean.DataBeanX.DataBean> iterator = conditionList.iterator();
            while (iterator.hasNext()) {
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean2 = iterator.next();
                if (Objects.equals(dataBean2.code, positionCode)) {
                    iterator.remove();
                }
            }
            footerAdapter.refreshData();
        }
        selectedDistance = null;
        HotelSearchParams.getInstance().setDistanceItem(null);
        filter2CountView.setVisibility(View.GONE);
        filter2CountView.setText("");
    }

    /**
     * 点击标题栏
     */
    private void onTitleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped quick filter in place.
        boolean bReverse = !conditionItems.get(position).isSelected();
        conditionItems.get(position).setSelected(bReverse);
        // Redraws every item, not just the tapped one.
        titleAdapter.notifyItemRangeChanged(0, titleAdapter.getItemCount());
        // Marks the state dirty so the loadData(1) that follows requests page one again.
        presenter.setDirty(true);
        loadData(1);
    }

    /**
     * 点击清空
     */
    @SensorsDataInstrumented
    private void onClearAllClick(View view) {
        // Resets the search box and empties the city, area and brand lists, the keyword and the
        // attribute. Selections in both menus are cleared and then matched again against the fresh
        // attribute. After that the footer, highlights and badges are updated and page one is
        // requested.
        searchDeleteView.setVisibility(View.GONE);
        searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
        presenter.getCityList().clear();
        presenter.getAreaList().clear();
        presenter.getBrandList().clear();
        presenter.setKeyword(null);
        presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        if (presenter.getZoneMenu() != null) {
            // Clears all selections in the zone menu, then selectMatchingItem marks whatever
            // matches the current attribute. attribute.select is stored only when the attribute
            // has a name and was not already selected.
            HotelSearchParams.clearSelection(presenter.getZoneMenu());
            if (presenter.getAttribute().select || TextUtils.isEmpty(presenter.getAttribute().name)) {
                listPresenter.selectMatchingItem(presenter.getZoneMenu());
            } else {
                boolean isInList = listPresenter.selectMatchingItem(presenter.getZoneMenu());
                presenter.getAttribute().select = isInList;
            }
        }

        if (presenter.getMenuBean() != null) {
            HotelSearchParams.clearSelection(presenter.getMenuBean());
            if (presenter.getAttribute().select || TextUtils.isEmpty(presenter.getAttribute().name)) {
                listPresenter.selectMatchingItem(presenter.getMenuBean());
            } else {
                boolean isInList = listPresenter.selectMatchingItem(presenter.getMenuBean());
                presenter.getAttribute().select = isInList;
            }
        }
        footerAdapter.refreshData();
        // The clear row and notice show only while the footer still has chips.
        if (footerAdapter.getItems().isEmpty()) {
            footClearLayout.setVisibility(View.GONE);
            footNoticeView.setVisibility(View.GONE);
        } else {
            footClearLayout.setVisibility(View.VISIBLE);
            footNoticeView.setVisibility(View.VISIBLE);
        }
        updateFilterSelection();
        updateFilter2Count();
        updateFilter4Count();
        // No dirty flag is set in this method, so page one is requested only if it is already set.
        loadData(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击空页面重新加载
     */
    @SensorsDataInstrumented
    private void onEmptyRetryClick(View view) {
        // Same steps as the no-network retry. refreshSearchSummary ends in loadData(1), and the
        // dirty flag set just before makes that call send the request.
        listPresenter.ensureFilterData();
        presenter.setDirty(true);
        refreshSearchSummary();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击无网络页面重新加载
     */
    @SensorsDataInstrumented
    private void onNoNetRetryClick(View view) {
        listPresenter.ensureFilterData();
        presenter.setDirty(true);
        refreshSearchSummary();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshContainer) {
        // Marks the refresh so requestPage skips the loading dialog, and forces page one through
        // the dirty flag.
        isRefreshing = true;
        presenter.setDirty(true);
        loadData(1);
    }

    /**
     * 点击标题
     */
    @SensorsDataInstrumented
    private void onFilterTitleClick(View view) {
        // A new popup is created on each click and kept in titlePopup, so the broadcast receiver
        // can push date changes into whichever popup is open.
        titlePopup = new HotelListTitlePop(this);
        titlePopup.showAsDropDown(titleLayout);
        // Dates, nights and room count are filled in only when an end time is stored.
        if (!TextUtils.isEmpty(presenter.getEndTime())) {
            titlePopup.updateDateDisplay(presenter.getStartTime(), presenter.getEndTime());
            titlePopup.setNightsText(HighlightTextBuilder.create().append(getString(R.string.private_hotel_total)).append(String.valueOf(HotelDateUtils.getNightCount(presenter.getStartTime(), presenter.getEndTime()))).append(getString(R.string.private_hotel_night)).toString());
            titlePopup.setCountText(String.valueOf(presenter.getRoomCount()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击搜索
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // Request code 777 is handled in onActivityResult, which refreshes the footer and search
        // summary.
        startActivityForResult(new Intent(this, PrivateHotelSearchActivity.class), 777);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击搜索提示
     */
    @SensorsDataInstrumented
    private void onSearchHintClick(View view) {
        startActivityForResult(new Intent(this, PrivateHotelSearchActivity.class), 777);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击列表item
     */
    private void onHotelItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated fast taps are ignored, so a double tap opens one detail screen.
        if (ClickGuard.isFastClickDefault()) {
            return;
        }
        List<HotelListResponseBean.DataBean.ListBean> listBeans = hotelListAdapter.getData();
        Intent intent = new Intent(this, PrivateHotelDetailsActivity.class);
        // The position indexes the adapter's current data. The hotel name goes into the presenter,
        // and the selected quick-filter codes are passed along as an extra.
        intent.putExtra("hotelCode", listBeans.get(position).hotelCode);
        presenter.setHotelName(listBeans.get(position).hotelName);
        intent.putExtra("quickFilter", listPresenter.getSelectedQuickCodes(conditionItems));
        startActivity(intent);
    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Increments first, so after page 1 the next request is for page 2; requestPage reads the
        // field, not this argument.
        loadData(++pageIndex);
    }

    /**
     * 点击清空条件
     */
    @SensorsDataInstrumented
    private void onFooterClearClick(View view) {
        // The distance is always cleared, even when there are no chips and the method returns
        // early.
        presenter.setDistanceItem(null);
        selectedDistance = null;
        if (distancePopup != null) {
            distancePopup.clearSelectedDistance();
            distancePopup.resetHintText();
        }
        if (conditionList.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        presenter.getAreaList().clear();
        presenter.getBrandList().clear();
        presenter.setKeyword(null);
        presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        if (presenter.getZoneMenu() != null) {
            HotelSearchParams.clearSelection(presenter.getZoneMenu());
        }
        if (presenter.getMenuBean() != null) {
            HotelSearchParams.clearSelection(presenter.getMenuBean());
        }
        // Each chip is unselected before the list is emptied, so any other holder of those beans
        // also sees them as unselected.
        for (int i = 0; i < conditionList.size(); i++) {
            conditionList.get(i).select = false;
        }
        conditionList.clear();
        updateFilterSelection();
        updateFilter2Count();
        updateFilter4Count();
        searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
        searchDeleteView.setVisibility(View.GONE);
        // Refreshing after the clear leaves the footer empty unless refreshData rebuilds items
        // from another source.
        footerAdapter.refreshData();
        if (footerAdapter.getItems().isEmpty()) {
            footClearLayout.setVisibility(View.GONE);
            footNoticeView.setVisibility(View.GONE);
        } else {
            footClearLayout.setVisibility(View.VISIBLE);
            footNoticeView.setVisibility(View.VISIBLE);
        }
        // Nothing here sets the dirty flag, so page one is requested only if it is already set.
        loadData(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 删除条件列表项
     */
    private void onFooterItemClick(int position) {
        // Unselects the chip's bean first and lets listPresenter update the menus and the list.
        // The code checks below read conditionList.get(position) again, and the footer entry is
        // removed only at the end through footerAdapter.removeItem.
        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = conditionList.get(position);
        dataBean.select = false;
        listPresenter.syncSelectionState();
        listPresenter.deselectItem(conditionList, position);
        HotelDistanceItemBean distanceDataBean = presenter.getDistanceItem();
        // A chip whose code equals the stored distance's code is the distance filter, so removing
        // it also clears the distance and resets the position popup.
        if (distanceDataBean != null && Objects.equals(dataBean.code, distanceDataBean.getCode())) {
            presenter.setDistanceItem(null);
            selectedDistance = null;
            if (distancePopup != null) {
                distancePopup.clearSelectedDistance();
                distancePopup.resetHintText();
            }
        }
        LogUtils2.logInfoWithTag("PrivateHotelListActivity", "footer item click -> " + conditionList);
        updateFilterSelection();
        updateFilter2Count();
        updateFilter4Count();
        // Keyword chips built in refreshConditionList carry no code, so an empty code means the
        // removed chip was the search text, and the search box is reset.
        if (TextUtils.isEmpty(conditionList.get(position).code)) {
            searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
            searchDeleteView.setVisibility(View.GONE);
            presenter.setKeyword(null);
            presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        } else {
            // A chip with a code clears the search only when both its code and type equal the
            // current attribute's.
            if (conditionList.get(position).code.equals(presenter.getAttribute().code) && conditionList.get(position).type.equals(presenter.getAttribute().type)) {
                searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
                searchDeleteView.setVisibility(View.GONE);
                presenter.setKeyword(null);
                presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
            }
        }
        footerAdapter.removeItem(position);
        if (footerAdapter.getItems().isEmpty()) {
            footClearLayout.setVisibility(View.GONE);
            footNoticeView.setVisibility(View.GONE);
        } else {
            footClearLayout.setVisibility(View.VISIBLE);
            footNoticeView.setVisibility(View.VISIBLE);
        }
        // Forces the reload, so the list reflects the removed condition at once.
        presenter.setDirty(true);
        loadData(1);
    }

    /**
     * 点击星级
     */
    @SensorsDataInstrumented
    private void onStarFilterClick(View view) {
        showStarFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击位置
     */
    @SensorsDataInstrumented
    private void onPositionFilterClick(View view) {
        showPositionFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击价格
     */
    @SensorsDataInstrumented
    private void onPriceFilterClick(View view) {
        showPriceFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击菜单
     */
    @SensorsDataInstrumented
    private void onMenuFilterClick(View view) {
        showMenuFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击返回
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击返回顶部
     */
    @SensorsDataInstrumented
    private void onBackToTopClick(View view) {
        resetListScroll();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击公告详情
     */
    @SensorsDataInstrumented
    private void onBulletinDetailsClick(View view) {
        ToastUtils2.show(bulletinDetailsView.getText());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击关闭公告
     */
    @SensorsDataInstrumented
    private void onBulletinCloseClick(View view) {
        bulletinLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选择星级
     */
    private void onStarSelected(int position) {
        // Picking the current sort option again does nothing and sends no request.
        if (starFilterIndex == position) {
            return;
        }
        starFilterIndex = position;
        // The label shows the chosen option's name. The four index branches below all highlight
        // the label in the same way, and indexes above 3 leave the highlight as it was.
        sortLabelView.setText(presenter.getSortList().get(position).getName());
        if (starFilterIndex == 0) {
            sortLabelView.setSelected(true);
            sortIndicatorView.setSelected(true);
        } else if (starFilterIndex == 1) {
            sortLabelView.setSelected(true);
            sortIndicatorView.setSelected(true);
        } else if (starFilterIndex == 2) {
            sortLabelView.setSelected(true);
            sortIndicatorView.setSelected(true);
        } else if (starFilterIndex == 3) {
            sortLabelView.setSelected(true);
            sortIndicatorView.setSelected(true);
        }
        presenter.setDirty(true);
        loadData(1);
    }

    private void onPriceConfirmed(int min, int max) {
        // The picked bounds are not used here. The label highlight follows listPresenter's
        // condition summary, and the reload runs only if the dirty flag is already set.
        updatePriceIndicator();
        loadData(1);
    }

    private void updatePriceCount(int count) {
        // Fed by the price popup's star-count listener; 0 hides the third badge.
        if (count == 0) {
            filter3CountView.setVisibility(View.GONE);
            filter3CountView.setText("");
        } else {
            filter3CountView.setVisibility(View.VISIBLE);
            filter3CountView.setText(String.valueOf(count));
        }
    }

    private void handlePositionResult(Object data, boolean showPopup) {
        // Any result that is not a menu bean just closes the loading dialog.
        if (!(data instanceof MultipleLevelMenuPositionBean)) {
            dismissDialog();
            return;
        }
        MultipleLevelMenuPositionBean positionBean = (MultipleLevelMenuPositionBean) data;
        presenter.setZoneMenu(positionBean);
        // The menu is matched against the current attribute. attribute.select records whether the
        // attribute was found only when it has a name and was not already selected.
        if (presenter.getAttribute().select || TextUtils.isEmpty(presenter.getAttribute().name)) {
            listPresenter.selectMatchingItem(presenter.getZoneMenu());
        } else {
            boolean isInList = listPresenter.selectMatchingItem(presenter.getZoneMenu());
            presenter.getAttribute().select = isInList;
        }
        // Passes false, so the chips and badges are rebuilt without a new request.
        refreshConditionList(false);
        // showPopup is true only for type 5, the request made by showPositionFilter; that path
        // also closes the loading dialog shown there.
        if (showPopup) {
            dismissDialog();
            showPositionPopup();
        }
    }

    private void updateFilterSelection() {
        // The position label is highlighted when any area or a distance is chosen. The menu label
        // is highlighted only when the brand list is non-empty.
        if (!presenter.getAreaList().isEmpty() || presenter.getDistanceItem() != null) {
            positionLabelView.setSelected(true);
            positionIndicatorView.setSelected(true);
        } else {
            positionLabelView.setSelected(false);
            positionIndicatorView.setSelected(false);
        }

        if (!presenter.getBrandList().isEmpty()) {
            menuLabelView.setSelected(true);
            menuIndicatorView.setSelected(true);
        } else {
            menuLabelView.setSelected(false);
            menuIndicatorView.setSelected(false);
        }
    }

    private void resetListScroll() {
        // With no hotels there is nothing to scroll, so the button and the scroll counter stay as
        // they are.
        if (hotelListAdapter.getData().isEmpty()) {
            LogUtils2.logLongError("PrivateHotelListActivity", "hotelListAdapter无数据");
            return;
        }
        hotelListRecyclerView.scrollToPosition(0);
        backTopView.setVisibility(View.GONE);
        // A fresh probe view resets the scroll total to 0, so the back-to-top button stays hidden
        // until the user scrolls more than 1000 again.
        scrollProbeView = null;
        scrollProbeView = new View(this);
    }

    private void handleMenuResult(Object data, boolean showPopup) {
        // Same steps as handlePositionResult, applied to the menu bean; type 6 also opens the menu
        // popup.
        if (!(data instanceof MultipleLevelMenuPositionBean)) {
            dismissDialog();
            return;
        }
        MultipleLevelMenuPositionBean menuBean = (MultipleLevelMenuPositionBean) data;
        presenter.setMenuBean(menuBean);
        if (presenter.getAttribute().select || TextUtils.isEmpty(presenter.getAttribute().name)) {
            listPresenter.selectMatchingItem(presenter.getMenuBean());
        } else {
            boolean isInList = listPresenter.selectMatchingItem(presenter.getMenuBean());
            presenter.getAttribute().select = isInList;
        }
        refreshConditionList(false);
        if (showPopup) {
            dismissDialog();
            showMenuPopup();
        }
    }

    private void showMenuPopup() {
        // The popup is created once with the menu bean current at that moment. Its listeners are
        // set again and its selection refreshed on every show.
        if (menuPopup == null) {
            menuPopup = new MultiLevelMenuPopup(this, presenter.getMenuBean());
        }
        menuPopup.setDismissListener(this::onMenuPicked);
        menuPopup.setCountListener(this::updateMenuCount);
        menuPopup.refreshSelection();
        menuPopup.showAsDropDown(filterLayout);
        menuLabelView.setSelected(true);
        menuIndicatorView.setSelected(true);
    }

    private void showPositionPopup() {
        if (distancePopup == null) {
            // Created once. It holds distanceItems by reference, and later updates from the type 9
            // result go through setDistanceItems.
            distancePopup = new MultiLevelMenuPositionPopup(this, presenter.getZoneMenu(), distanceItems);
        }
        distancePopup.restoreSelection();
        distancePopup.refreshRootItems();
        distancePopup.showAsDropDown(filterLayout);
        positionLabelView.setSelected(true);
        positionIndicatorView.setSelected(true);
        // The listeners are attached after the popup is shown. Area picks reload, distance picks
        // update the badge, item clicks recount it, and reset clears the distance.
        distancePopup.setMenuSelectListener(this::onPositionPicked);
        distancePopup.setDistanceSelectListener(this::onDistanceSelected);
        distancePopup.setItemClickListener(this::onPositionCountChanged);
        distancePopup.setResetListener(this::onDistanceCleared);
    }

    private void clearDistanceFilter() {
        // Removes the chip that matches the stored distance's code, clears the presenter's
        // distance and the local copy, and resets the position popup when one exists.
        HotelDistanceItemBean distanceDataBean = presenter.getDistanceItem();
        if (distanceDataBean != null && conditionList != null) {
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "distanceDataBean = " + distanceDataBean);
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "conditionList = " + conditionList);
            String positionCode = distanceDataBean.getCode();
            Iterator<MultipleLevelMenuPositionBean.DataBeanX.DataBean> iterator = conditionList.iterator();
            while (iterator.hasNext()) {
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean2 = iterator.next();
                if (Objects.equals(dataBean2.code, positionCode)) {
                    iterator.remove();
                }
            }
        }
        presenter.setDistanceItem(null);
        selectedDistance = null;
        if (distancePopup != null) {
            distancePopup.clearSelectedDistance();
            distancePopup.resetHintText();
        }
    }

    private void showStarFilter() {
        // When the sort list is not loaded yet, it is fetched with true, and the type 8 result in
        // onData opens the popup.
        if (presenter.getSortList() != null && !presenter.getSortList().isEmpty()) {
            showStarPopup();
        } else {
            listPresenter.loadSortList(true);
        }
    }

    private void showPositionFilter() {
        if (presenter.getZoneMenu() != null) {
            showPositionPopup();
        } else {
            // The loading dialog shown here is closed by the type 5 result or by onError3 case 5.
            showLoading();
            listPresenter.loadLocationArea(5);
        }
    }

    private void updateSearchSummary() {
        String checkInDate = presenter.getStartTime();
        String checkOutDate = presenter.getEndTime();
        LogUtils2.logDebugWithTag("PrivateHotelListActivity", "入住时间:" + checkInDate);
        LogUtils2.logDebugWithTag("PrivateHotelListActivity", "离店时间:" + checkOutDate);
        String checkInDate2 = HotelDateUtils.toDisplayDate(checkInDate);
        LogUtils2.logDebugWithTag("PrivateHotelListActivity", "入住时间2:" + checkInDate2);
        // The length check applies to the formatted value, so a formatted date shorter than five
        // characters leaves the header text unchanged.
        if (!TextUtils.isEmpty(checkInDate2) && checkInDate2.length() >= 5) {
            checkInDate2 = checkInDate2.substring(5);
            checkInDateView.setText(checkInDate2);
        }

        String checkOutDate2 = HotelDateUtils.toDisplayDate(checkOutDate);
        LogUtils2.logDebugWithTag("PrivateHotelListActivity", "离店时间2:" + checkOutDate2);
        if (!TextUtils.isEmpty(checkOutDate2) && checkOutDate2.length() >= 5) {
            checkOutDate2 = checkOutDate2.substring(5);
            checkOutDateView.setText(checkOutDate2);
        }

        int roomCount = presenter.getRoomCount();
        LogUtils2.logDebugWithTag("PrivateHotelListActivity", "房间间数:" + roomCount);
        String roomCountText = MessageFormat.format("{0}间", roomCount);
        roomCountView.setText(roomCountText);
    }

    private void showPriceFilter() {
        // When the star list is missing it is fetched with true, and the type 7 result in onData
        // opens the price popup.
        if (presenter.getStarList() != null && !presenter.getStarList().isEmpty()) {
            showPricePopup();
        } else {
            listPresenter.loadStarList(true);
        }
    }

    private void showMenuFilter() {
        if (presenter.getMenuBean() != null) {
            showMenuPopup();
        } else {
            // Code 6 makes the result come back as type 6, which saves the menu and opens the
            // popup.
            listPresenter.loadScreenList(6);
        }
    }

    /**
     * Counts selected area leaves under each selected first-level entry. A selected second-level
     * entry with children adds 1 if any child is selected, and the loop moves on. The first
     * selected childless second-level entry adds 1 and ends that first-level entry.
     */
    private int countSelectedPositions(MultipleLevelMenuPositionBean fangPositionBean) {
        if (fangPositionBean == null || fangPositionBean.data == null) {
            return 0;
        }
        int count = 0;
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = fangPositionBean.data.list;
        if (list == null || list.isEmpty()) {
            return count;
        }
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level1ItemBean : fangPositionBean.data.list) {
            if (!level1ItemBean.select) {
                continue;
            }
            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level 1 name = " + level1ItemBean.name);
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level2Data : level1ItemBean.list) {
                if (!level2Data.select) {
                    continue;
                }
                LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level 2 name = " + level2Data.name);
                List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list2Children = level2Data.list;
                if (list2Children != null && !list2Children.isEmpty()) {
                    for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level3Data : level2Data.list) {
                        if (level3Data.select) {
                            LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level 3 name = " + level3Data.name);
                            count++;
                            break;
                        }
                    }
                    continue;
                }
                // Example: under one selected first-level entry, if B is selected with a selected
                // child and then C is selected with no children, B adds 1, C adds 1, and the loop
                // ends there, giving 2.
                count++;
                break;
            }
        }
        return count;
    }

    private void showContentLayout() {
        // One of three mutually exclusive states, together with showEmptyView and
        // showNetErrorView.
        contentLayout.setVisibility(View.VISIBLE);
        emptyContentLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
    }

    /**
     * Counts every selected leaf of the menu without checking first-level flags. A selected
     * second-level entry with no children counts 1; otherwise each selected child counts. Example:
     * A selected with no children, plus B selected with 2 of 3 children selected, gives 3.
     */
    private int countSelectedItems() {
        int count = 0;
        MultipleLevelMenuPositionBean positionBean = presenter.getMenuBean();
        if (positionBean == null || positionBean.data == null) {
            return count;
        }
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = positionBean.data.list;
        if (list == null || list.isEmpty()) {
            return count;
        }
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level1ItemBean : positionBean.data.list) {
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level2ItemBean : level1ItemBean.list) {
                if (!level2ItemBean.select) {
                    continue;
                }
                List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list2 = level2ItemBean.list;
                if (list2 == null || list2.isEmpty()) {
                    LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level1ItemBean name = " + level1ItemBean.name);
                    LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level2ItemBean name = " + level2ItemBean.name);
                    count++;
                } else {
                    for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level3ItemBean : level2ItemBean.list) {
                        if (!level3ItemBean.select) {
                            continue;
                        }
                        LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level1ItemBean name = " + level1ItemBean.name);
                        LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level2ItemBean name = " + level2ItemBean.name);
                        LogUtils2.logInfoWithTag("PrivateHotelListActivity", "level3ItemBean name = " + level3ItemBean.name);
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private void showTotalCount(HotelListResponseBean listResponseBean) {
        // Toast built from the total and unit strings, e.g. total 42 reads as "total 42 hotels" in
        // the resource text.
        ToastUtils2.show(HighlightTextBuilder.create()
                .append(getString(R.string.private_hotel_total))
                .append(String.valueOf(listResponseBean.data.totalSize))
                .append(getString(R.string.private_hotel_jia_hotel))
                .toString());
    }

    private void showEmptyView() {
        contentLayout.setVisibility(View.GONE);
        emptyContentLayout.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.private_hotel_no_hotel));
        noNetLayout.setVisibility(View.GONE);
    }

    private void showNetErrorView() {
        contentLayout.setVisibility(View.GONE);
        emptyContentLayout.setVisibility(View.GONE);
        // The offline icon and text appear only when the network is down. Any other failure shows
        // the empty-page icon and message.
        boolean isNetWorkAvailable = LoginState.instance.isNetworkConnected();
        if (!isNetWorkAvailable) {
            errorImageView.setImageResource(R.drawable.base_icon_status_offline);
            errorMessageView.setText(getString(R.string.private_hotel_no_net));
        } else {
            errorImageView.setImageResource(R.drawable.base_icon_status_empty);
            errorMessageView.setText(getString(R.string.private_hotel_no_page));
        }
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void refreshSearchSummary() {
        // A keyword takes priority over the attribute's name for the search box; with neither, the
        // box shows the hint and hides the delete button.
        String keyword = presenter.getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            searchHintView.setText(keyword);
            searchDeleteView.setVisibility(View.VISIBLE);
        } else if (presenter.getAttribute() != null && !TextUtils.isEmpty(presenter.getAttribute().name)) {
            searchHintView.setText(presenter.getAttribute().name);
            searchDeleteView.setVisibility(View.VISIBLE);
        } else {
            searchDeleteView.setVisibility(View.GONE);
            searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
        }

        // Matches the zone and menu selections against the attribute again. attribute.select is
        // updated with the result only when the attribute has a name and is not yet selected.
        if (presenter.getZoneMenu() != null) {
            if (presenter.getAttribute().select) {
                listPresenter.selectMatchingItem(presenter.getZoneMenu());
            } else {
                if (TextUtils.isEmpty(presenter.getAttribute().name)) {
                    listPresenter.selectMatchingItem(presenter.getZoneMenu());
                } else {
                    boolean isInList = listPresenter.selectMatchingItem(presenter.getZoneMenu());
                    presenter.getAttribute().select = isInList;
                }
            }
        }

        if (presenter.getMenuBean() != null) {
            if (!presenter.getAttribute().select && !TextUtils.isEmpty(presenter.getAttribute().name)) {
                boolean isInList = listPresenter.selectMatchingItem(presenter.getMenuBean());
                presenter.getAttribute().select = isInList;
            } else {
                listPresenter.selectMatchingItem(presenter.getMenuBean());
            }
        }

        // Consumes the flag from EventBus message 30000 once: refreshes the footer, drops the
        // distance filter and recounts the position badge.
        if (pendingRefresh) {
            pendingRefresh = false;
            footerAdapter.refreshData();
            clearDistanceFilter();
            updateFilter2Count();
        }
        int roomCount = presenter.getRoomCount();
        setRoomCount(String.valueOf(roomCount));
        setCheckInDate(presenter.getStartTime());
        setCheckOutDate(presenter.getEndTime());

        // Rebuilds the chips and calls loadData(1), so this method may send a request when the
        // presenter is dirty.
        reloadConditions();

        boolean hasSelectedStar = HotelRoomUtils.hasSelectedStar(presenter.getStarList());
        // The price label stays at its default when no star is selected and the range is exactly 0
        // to 1000. For example, min 0 and max 800 goes to updatePriceIndicator.
        if (hasSelectedStar || presenter.getMinPrice().doubleValue() != 0.0 || presenter.getMaxPrice().doubleValue() != 1000.0) {
            updatePriceIndicator();
        } else {
            priceLabelView.setSelected(false);
            priceIndicatorView.setSelected(false);
            priceLabelView.setText(getResources().getString(R.string.private_hotel_map_price));
        }
    }

    public void updatePriceIndicator() {
        // Highlight follows whether listPresenter reports a non-empty condition summary.
        if (TextUtils.isEmpty(listPresenter.getConditionSummary())) {
            priceLabelView.setSelected(false);
            priceIndicatorView.setSelected(false);
        } else {
            priceLabelView.setSelected(true);
            priceIndicatorView.setSelected(true);
        }
    }

    @Override
    public void onData(Object o, int type) {
        // 1 is a hotel page and 2 the quick options. 3 and 4 save the zone and menu beans quietly,
        // while 5 and 6 also open their popups. 7 and 8 open the price and sort popups once their
        // lists are loaded, and 9 carries the distance options.
        switch (type) {
            case 1: {
                onHotelListLoaded(o);
            }
            break;
            case 2: {
                onConditionLoaded(o);
            }
            break;
            case 3:
                handlePositionResult(o, false);
                break;
            case 4:
                handleMenuResult(o, false);
                break;
            case 5:
                handlePositionResult(o, true);
                break;
            case 6:
                handleMenuResult(o, true);
                break;
            case 7:
                showPricePopup();
                break;
            case 8:
                showStarPopup();
                break;
            case 9: {
                // The options are cleared before the null check on the list. A non-empty list is
                // copied in and pushed to the popup if it exists.
                HotelDistanceWrapperBean bean = (HotelDistanceWrapperBean) o;
                if (bean == null || bean.getData() == null) {
                    return;
                }
                List<HotelDistanceItemBean> allColumn = bean.getData().getList();
                distanceItems.clear();
                if (allColumn != null && !allColumn.isEmpty()) {
                    distanceItems.addAll(allColumn);
                    if (distancePopup != null) {
                        distancePopup.setDistanceItems(distanceItems);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onError3(int type) {
        switch (type) {
            case 1: {
                // On a list failure the refresh state ends and the error page replaces the list
                // only for page one. Later pages just show the adapter's load-more failure.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                isRefreshing = false;
                dismissDialog();
                if (pageIndex == 1) {
                    showNetErrorView();
                }
                hotelListAdapter.loadMoreFail();
            }
            break;
            case 2: {
                dismissDialog();
                showNetErrorView();
            }
            break;
            case 3: {
                // Background menu failures only remove the label highlight. Cases 5 and 6 also
                // close the dialog shown by the filter click.
                positionLabelView.setSelected(false);
                positionIndicatorView.setSelected(false);
            }
            break;
            case 4: {
                menuLabelView.setSelected(false);
                menuIndicatorView.setSelected(false);
            }
            break;
            case 5: {
                dismissDialog();
                positionLabelView.setSelected(false);
                positionIndicatorView.setSelected(false);
            }
            break;
            case 6: {
                dismissDialog();
                menuLabelView.setSelected(false);
                menuIndicatorView.setSelected(false);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from request 777 or 999 refresh the footer and search summary, which also
        // requests page one if dirty. The clear row and notice then follow the chip count.
        if (requestCode == 777 || requestCode == 999) {
            footerAdapter.refreshData();
            refreshSearchSummary();
            if (footerAdapter.getItems().isEmpty()) {
                footClearLayout.setVisibility(View.GONE);
                footNoticeView.setVisibility(View.GONE);
            } else {
                footClearLayout.setVisibility(View.VISIBLE);
                footNoticeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and broadcast registrations and drops the distance filter. The
        // presenter is left dirty, so the next loadData(1) against this state sends a request.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
        clearDistanceFilter();
        if (distancePopup != null) {
            distancePopup = null;
        }
        if (menuPopup != null) {
            menuPopup = null;
        }
        presenter.setDirty(true);
    }

    /**
     * 订阅eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        if (msg == null) {
            return;
        }
        if (msg.what == 30000) {
            // For 30000, obj must hold a Boolean; it is only stored and acted on at the next
            // refreshSearchSummary.
            pendingRefresh = (boolean) msg.obj;
        }
        if (msg.what == 30001) {
            // For 30001, loadData(1) sends a request only when the presenter is dirty.
            loadData(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rewrites dates and room count from the presenter whenever the screen returns to the
        // front.
        updateSearchSummary();
    }

    public void onHotelListLoaded(Object data) {
        // The refresh indicator and loading dialog are closed before the type check, so even a bad
        // result ends the spinner.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            isRefreshing = false;
        }
        dismissDialog();
        if (!(data instanceof HotelListResponseBean)) {
            return;
        }
        try {
            HotelListResponseBean listResponseBean = (HotelListResponseBean) data;
            List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = presenter.getCityList();
            // With no pages, the toast still shows. The content layout stays visible while chips
            // exist, so the footer and its clear action remain reachable, and the adapter receives
            // the empty data.
            if (listResponseBean.data.totalPage == 0) {
                showTotalCount(listResponseBean);
                if (list == null || list.isEmpty()) {
                    showEmptyView();
                } else {
                    showContentLayout();
                }
                hotelListAdapter.setNewData(listResponseBean.data.list);
                hotelListAdapter.loadMoreEnd();
                return;
            }
            // A single-page result of page 1 of 1 ends paging. An empty list returns without
            // replacing the adapter data; otherwise the page is shown from the top.
            if (listResponseBean.data.totalPage == listResponseBean.data.pageIndex && listResponseBean.data.pageIndex == 1) {
                showTotalCount(listResponseBean);
                refreshLayout.setNoMoreData(true);
                if (listResponseBean.data.list == null || listResponseBean.data.list.isEmpty()) {
                    if (list == null || list.isEmpty()) {
                        showEmptyView();
                    } else {
                        showContentLayout();
                    }
                    return;
                } else {
                    showContentLayout();
                }
                hotelListAdapter.setNewData(listResponseBean.data.list);
                hotelListAdapter.loadMoreEnd();
                hotelListRecyclerView.scrollToPosition(0);
                return;
            }
            // Later pages are appended without a toast. For example, page 3 of 3 ends paging,
            // while page 2 of 3 keeps load-more open.
            if (listResponseBean.data.pageIndex != 1) {
                if (listResponseBean.data.totalPage == listResponseBean.data.pageIndex) {
                    showContentLayout();
                    hotelListAdapter.addData(listResponseBean.data.list);
                    hotelListAdapter.loadMoreEnd();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                } else {
                    showContentLayout();
                    hotelListAdapter.addData(listResponseBean.data.list);
                    hotelListAdapter.loadMoreComplete();
                }
                return;
            }
            // The first page of several replaces the list, keeps load-more open and scrolls to the
            // top.
            showTotalCount(listResponseBean);
            showContentLayout();
            hotelListAdapter.setNewData(listResponseBean.data.list);
            hotelListAdapter.loadMoreComplete();
            hotelListRecyclerView.scrollToPosition(0);
        } catch (JsonSyntaxException jsonSyntaxException) {
            LogUtils2.logStackTrace(jsonSyntaxException);
        }
    }

    public void onConditionLoaded(Object data) {
        // Expects a HotelListDynamicConditionBean; the quick options replace the old ones, and the
        // title adapter is rebuilt before the hotel request.
        HotelListDynamicConditionBean dynamicConditionBean = (HotelListDynamicConditionBean) data;
        conditionItems.clear();
        conditionItems.addAll(dynamicConditionBean.data.list);
        initTitleAdapter();
        titleAdapter.setNewData(dynamicConditionBean.data.list);
        // Picks the page from the items held. Fewer than 10 items (7 / 10 = 0) uses pageIndex; 25
        // items gives 25 / 10 = 2, so page 2 is requested.
        if (hotelItems.isEmpty() || hotelItems.size() / 10 == 0) {
            listPresenter.loadHotelList(pageIndex, starFilterIndex, conditionItems);
        } else {
            listPresenter.loadHotelList(hotelItems.size() / 10, starFilterIndex, conditionItems);
        }
    }

    /**
     * Page one is requested only when the dirty flag is set; the scroll, pageIndex and flag are
     * reset first. Any other value always requests, using the pageIndex field.
     */
    public void loadData(int pageState) {
        // 第一页只有在筛选条件变更后才重新请求
        if (pageState == 1) {
            if (presenter.isDirty()) {
                resetListScroll();
                pageIndex = 1;
                presenter.setDirty(false);
                dismissDialog();
                requestPage();
            }
        } else {
            dismissDialog();
            requestPage();
        }
    }

    public void requestPage() {
        // No dialog during pull-to-refresh, because the refresh header already shows progress.
        if (!isRefreshing) {
            showLoading();
        }
        // Without quick options the options are fetched first, and onConditionLoaded then requests
        // the hotel page.
        if (conditionItems.isEmpty()) {
            listPresenter.loadQuickOptions();
        } else {
            if (hotelItems.isEmpty() || hotelItems.size() / 10 == 0) {
                listPresenter.loadHotelList(pageIndex, starFilterIndex, conditionItems);
            } else {
                listPresenter.loadHotelList(hotelItems.size() / 10, starFilterIndex, conditionItems);
            }
        }
    }

    private void refreshConditionList(boolean reload) {
        // listPresenter fills conditionList with the current selections. A keyword or unmatched
        // attribute is then added as an extra chip.
        listPresenter.collectSelectedItems(conditionList);
        if (!conditionList.isEmpty()) {
            // With other chips present, a keyword becomes a name-only chip. An attribute becomes a
            // chip only when it has a name but no code.
            if (TextUtils.isEmpty(presenter.getKeyword())) {
                if (!TextUtils.isEmpty(presenter.getAttribute().name) && TextUtils.isEmpty(presenter.getAttribute().code)) {
                    MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
                    dataBean.name = presenter.getAttribute().name;
                    dataBean.code = presenter.getAttribute().code;
                    dataBean.type = presenter.getAttribute().type;
                    conditionList.add(dataBean);
                }
            } else {
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
                dataBean.name = presenter.getKeyword();
                conditionList.add(dataBean);
            }
            // 搜索框中的文字不在条件列表中时清空搜索
            boolean hasMatch = false;
            // If the search box text matches no chip name, the keyword and attribute are dropped.
            // For example, after a menu chip replaces the attribute's chip, the box falls back to
            // the hint.
            for (int i = 0; i < conditionList.size(); i++) {
                if (searchHintView.getText().toString().equals(conditionList.get(i).name)) {
                    hasMatch = true;
                    break;
                }
            }
            if (!hasMatch) {
                presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
                presenter.setKeyword(null);
                searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
                searchDeleteView.setVisibility(View.GONE);
            }
        } else {
            // With no selected chips, the keyword or an unselected named attribute becomes the
            // only chip; otherwise the search state is cleared.
            if (!TextUtils.isEmpty(presenter.getKeyword())) {
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
                dataBean.name = presenter.getKeyword();
                conditionList.add(dataBean);
            } else if (!presenter.getAttribute().select && !TextUtils.isEmpty(presenter.getAttribute().name)) {
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
                dataBean.name = presenter.getAttribute().name;
                dataBean.type = presenter.getAttribute().type;
                dataBean.code = presenter.getAttribute().code;
                conditionList.add(dataBean);
            } else {
                presenter.setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
                presenter.setKeyword(null);
                searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
                searchDeleteView.setVisibility(View.GONE);
            }
        }
        footerAdapter.refreshData();
        if (footerAdapter.getItems().isEmpty()) {
            footClearLayout.setVisibility(View.GONE);
            footNoticeView.setVisibility(View.GONE);
        } else {
            footClearLayout.setVisibility(View.VISIBLE);
            footNoticeView.setVisibility(View.VISIBLE);
        }
        updateFilterSelection();
        updateFilter2Count();
        updateFilter4Count();
        // Callers pass false after a background result so they can rebuild the chips without
        // sending a request.
        if (reload) {
            loadData(1);
        }
    }

    private void reloadConditions() {
        // Rebuilds the chips and badges, then calls loadData(1).
        refreshConditionList(true);
    }

    private void onMenuPicked(MultipleLevelMenuPositionBean menuBean) {
        // The returned bean is not used; the chips are rebuilt from the presenter's menu state.
        reloadConditions();
    }

    private void onPositionCountChanged(View view, int count) {
        // Only the badge is recounted; no request is sent until a selection is applied.
        updateFilter2Count();
    }
}
