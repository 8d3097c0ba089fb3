/*
 * Shows the user's orders as tabs, one per order type the user may book, each backed by its own
 * list fragment. initData checks booking permissions through QuickEntryManager, adds a tab
 * and a fragment for each permitted type in a fixed order, then shows the tab picked by the "type"
 * extra. onTabSelected maps a tab's tag back to its entry, reports a tracking event, swaps the
 * fragment and records the visible order type. onAddClick reads that recorded type to open order
 * search. Closing the screen resets the shared MergeOrderConstants.mergeMode to 0.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import navigation.ActivityJump;
import app.common.TabUtils;

import ui.fragment.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.mine.mergeorder.MergeOrderConstants;
import com.daltaza.fkb.saas.android.bean.OrderTypeBean;

import app.util2.StatusBarHelper;

import order.list.OrderListFragment;
import order.list.OrderListTrainFragment;

import app.user.QuickEntryManager;

import tracking.TrackEvent;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.List;

import app.config.TravelType;

/**
 * 我的订单--单据列表
 */
public class OrderListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * orderTypeBeans and tabTitleIds are filled together by addOrderTypeTab in tab order, so
     * position i in either list belongs to the tab added with index i.
     */
    private final List<OrderTypeBean> orderTypeBeans = new ArrayList<>();
    private final List<Integer> tabTitleIds = new ArrayList<>();
    /**
     * Order type of the fragment on screen; set in initData and onTabSelected, read by onAddClick
     * to choose what search opens.
     */
    TravelType orderType;
    /**
     * Value of the "type" intent extra (0 when absent), used only to choose the first selected
     * tab.
     */
    private int type;
    private TabLayout tabLayout;
    private View titleLayout;
    /**
     * Fragment now shown in the container; switchFragment compares against it and hides it when
     * another takes its place.
     */
    private BaseFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(this);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // index is the position of the last tab added; every optional tab takes ++index, so tabs
        // stay consecutive from 0 (ALL) whichever permissions are missing.
        QuickEntryManager checker = new QuickEntryManager(this, true);
        int index = 0, selectTab = 0;

        addOrderTypeTab(index, TravelType.ALL, R.string.order_type_all, true);

        // type 为 102 时默认选中机票，为 101 时默认选中火车票
        if (checker.containsItemId(2)
                || checker.containsItemId(102)) {
            selectTab = type == 102 ? 1 : 0;
            addOrderTypeTab(++index, TravelType.FLIGHT, R.string.order_type_plane,
                    type == 102);
        }
        if (checker.containsItemId(3)
                || checker.containsItemId(103)
                || checker.containsItemId(10)) {
            addOrderTypeTab(++index, TravelType.HOTEL, R.string.order_type_hotel, false);
        }
        if (checker.containsItemId(1)
                || checker.containsItemId(101)) {
            // index is read before ++index, so index + 1 is the position the train tab is about to
            // get; e.g. with ALL, FLIGHT and HOTEL already added index is 2 and a type of 101
            // gives selectTab 3.
            selectTab = type == 101 ? index + 1 : selectTab;
            addOrderTypeTab(++index, TravelType.TRAIN, R.string.order_type_train,
                    type == 101);
        }
        if (checker.containsItemId(6)) {
            addOrderTypeTab(++index, TravelType.BUS, R.string.order_type_bus, false);
        }
        if (checker.containsItemId(4)
                || checker.containsItemId(8)
                || checker.containsItemId(11)) {
            addOrderTypeTab(++index, TravelType.CAR, R.string.order_type_transfer, false);
        }

        // selectTab is a position in orderTypeBeans; 0 means the ALL tab, which is always added
        // first.
        BaseFragment baseFragment = orderTypeBeans.get(selectTab)
                .getBaseFragment();
        switchFragment(baseFragment);
        TabUtils.adjustTabWidth(tabLayout, tabTitleIds.size());
        // Reads back the TravelType that createFragment stored under "status", keeping orderType in
        // step with the fragment on screen.
        orderType = (TravelType) baseFragment.getArguments()
                .getSerializable("status");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments restored into the container are dropped; the tabs' fragments are built fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.order_list_fragment_container) restored.remove(f);
            }
            restored.commit();
        }
        ImageView rightBarAdd = findViewById(R.id.right_bar_add);
        rightBarAdd.setImageResource(R.drawable.icon_search_city_select);
        rightBarAdd.setVisibility(View.VISIBLE);
        rightBarAdd.setOnClickListener(this::onAddClick);
        TextView barTextView = findViewById(R.id.title_bar);
        barTextView.setText(getResources().getString(R.string.label_my_order));
        tabLayout = findViewById(R.id.apply_tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        titleLayout = findViewById(R.id.title_layout);
        // initData reads type and tabLayout from here and initListener uses tabLayout, so this
        // must run before both.
        type = getIntent().getIntExtra("type", 0);
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        // Uses the search target in merge-order mode only when the visible type's code is 1;
        // otherwise the visible orderType itself is searched.
        if (orderType.getCode() == 1
                && MergeOrderConstants.mergeMode == 1){
            // 合并订单模式下，火车票搜索使用 TRAIN_WAITING
            ActivityJump.openOrderSearch(this, TravelType.TRAIN_WAITING, 0);
        }else {
            ActivityJump.openOrderSearch(this, orderType, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mergeMode is static and outlives this activity, so it goes back to 0 here and a later
        // order search does not inherit merge-order mode.
        MergeOrderConstants.mergeMode = 0;
    }

    /**
     * Creates the entry and fragment for one tab and adds the title and bean at the list ends.
     * index must equal the current list size, or tag lookups in onTabSelected get the wrong bean.
     */
    private void addOrderTypeTab(int index, TravelType orderType, int titleRes, boolean isSelect) {
        OrderTypeBean bean = new OrderTypeBean();
        bean.setOrderType(orderType);
        bean.setIndex(index);

        BaseFragment fragment = createFragment(orderType);
        bean.setBaseFragment(fragment);
        tabTitleIds.add(titleRes);
        orderTypeBeans.add(bean);
        TabUtils.addTab(tabLayout, titleRes, "", index, isSelect);
    }

    /**
     * Stores the order type under "status" in the fragment arguments; initData and onTabSelected
     * read it back from there. TRAIN gets OrderListTrainFragment, every other type
     * OrderListFragment.
     */
    private BaseFragment createFragment(TravelType orderType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", orderType);

        BaseFragment fragment;
        if (orderType == TravelType.TRAIN) {
            fragment = new OrderListTrainFragment();
        } else {
            fragment = new OrderListFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when there is no fragment, when it is already visible, or when it is already
     * current, so choosing the same tab twice builds no transactions.
     */
    private void switchFragment(BaseFragment fragment) {
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction vtl = fm.beginTransaction();
        // A fragment not yet added goes into order_list_fragment_container; one added earlier and
        // hidden is shown again, so each tab's fragment keeps its state between switches.
        if (!fragment.isAdded()) {
            vtl.add(R.id.order_list_fragment_container, fragment)
                    .commit();
        } else if (fragment.isHidden()) {
            fm.beginTransaction().show(fragment).commit();
        }
        // The previous fragment gets its own transaction, so only the newly chosen fragment stays
        // visible.
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        // onVisible runs on every real switch, including a return to a fragment added earlier.
        currentFragment.onVisible();
    }


    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab with no tag is only tracked; tagged tabs hold their position in orderTypeBeans.
        if (tab.getTag() == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        int index = (int) tab.getTag();
        // Redraws the tab titles from tabTitleIds with the chosen position marked.
        TabUtils.updateTabTexts(tabLayout, tabTitleIds, index);

        OrderTypeBean orderTypeBean = orderTypeBeans.get(index);
        TravelType orderType = orderTypeBean.getOrderType();
        if (orderType == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        // FLIGHT, HOTEL, TRAIN and CAR each report one event with a fixed code, page id and title;
        // ALL and BUS report none.
        switch (orderType) {
            case FLIGHT: {//机票
                TrackEvent event = new TrackEvent();
                event.setFirstClassify("my");
                event.setSecondClassify("my_order");
                event.setAutoCode("s_my_my_order_planeorder");
                event.setAutoPageId("planeorder");
                event.setAutoTitle("机票订单");
                EventTracker.track(event);
                break;
            }
            case HOTEL: {//酒店
                TrackEvent event = new TrackEvent();
                event.setFirstClassify("my");
                event.setSecondClassify("my_order");
                event.setAutoCode("s_my_my_order_hotelorder");
                event.setAutoPageId("hotelorder");
                event.setAutoTitle("酒店订单");
                EventTracker.track(event);
                break;
            }
            case TRAIN: {//火车票
                TrackEvent event = new TrackEvent();
                event.setFirstClassify("my");
                event.setSecondClassify("my_order");
                event.setAutoCode("s_my_my_order_trainorder");
                event.setAutoPageId("trainorder");
                event.setAutoTitle("火车票订单");
                EventTracker.track(event);
                break;
            }
            case CAR: {//接送机
                TrackEvent event = new TrackEvent();
                event.setFirstClassify("my");
                event.setSecondClassify("my_order");
                event.setAutoCode("s_my_my_order_carorder");
                event.setAutoPageId("carorder");
                event.setAutoTitle("接送机订单");
                EventTracker.track(event);
                break;
            }
            default:
                break;
        }
        BaseFragment baseFragment = orderTypeBeans.get(index)
                .getBaseFragment();
        switchFragment(baseFragment);
        // Re-reading the type from the fragment arguments keeps onAddClick searching the type of
        // the tab now shown.
        this.orderType = (TravelType) baseFragment.getArguments()
                .getSerializable("status");
        // Tab tracking is called on every way out of this method, the early returns included.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Lets other code reach this screen's title bar view found in initView.
     */
    public View getTitleLayout() {
        return titleLayout;
    }
}
