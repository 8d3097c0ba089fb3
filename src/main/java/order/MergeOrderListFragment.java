/*
 * Builds a tabbed order list with an "all" tab plus one tab for each order category that the
 * booking permission checker allows, and every tab gets its own child fragment created up front.
 * initData must run after initView, because addTab writes into the tabLayout found there;
 * bindListeners then sends tab selections to onTabSelected. A tab's position is its index into
 * orderTypes and tabTitles. On selection, that index finds the matching OrderTypeBean, a tracking
 * event is sent, switchFragment swaps the shown child, and the child's arguments are copied onto
 * this fragment so the selected OrderType sits under "status".
 */
package order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.OrderTypeBean;

import app.common.TabUtils;
import app.user.QuickEntryManager;

import ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.config.TravelType;

import order.list.OrderListFragment;
import order.list.OrderListTrainFragment;

import tracking.EventTracker;
import tracking.TrackEvent;

public class MergeOrderListFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    
    /**
     * Static, so one value is shared by every instance; the code here only resets it to 0 in
     * onDestroy.
     */
    public static int selectedType = 0;
    
    private TabLayout tabLayout;
    /**
     * One entry per tab in the order added; the entry at position i describes the tab added with
     * index i, because position only advances when a tab is added.
     */
    private final List<OrderTypeBean> orderTypes = new ArrayList<>();
    /**
     * Title resource ids kept parallel to orderTypes, handed to TabUtils.updateTabTexts together
     * with the selected index.
     */
    private final List<Integer> tabTitles = new ArrayList<>();
    /**
     * The child last passed through switchFragment; it stays null until initData shows the first
     * child, so that first switch has no previous fragment to act on.
     */
    private BaseFragment currentFragment;
    /**
     * Mirrors the "status" value of the selected child's arguments, updated in initData and on
     * every tab selection.
     */
    TravelType orderType;
    private int intentType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merge_order_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.apply_tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(R.drawable.tap_trave_indicator);
        // Read from the host activity's intent; only 101 and 102 change which tab starts selected
        // in initData, and any other value leaves the first tab selected.
        intentType = getHostActivity().getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        // position is the index of the last tab added, and selectedPosition stays 0 unless the
        // intent type matches a tab that is present. Example: with flight and train allowed but
        // not hotel, the tabs are all 0, flight 1, train 2, so intentType 101 selects 2; with
        // hotel allowed too, train becomes 3.
        int position = 0;
        int selectedPosition = 0;

        QuickEntryManager checker = new QuickEntryManager(getContext(), true);
        // 添加"全部"标签
        addTab(position, TravelType.ALL, R.string.order_type_all, true);

        // 判断指定类型
        if (checker.containsItemId(2) || checker.containsItemId(102)) {
            // Flight always directly follows the "all" tab when present, so its position is fixed
            // at 1.
            if (intentType == 102) {
                selectedPosition = 1;
            }
            addTab(++position, TravelType.FLIGHT, R.string.order_type_plane, intentType == 102);
        }
        if (checker.containsItemId(3) || checker.containsItemId(103) || checker.containsItemId(10)) {
            addTab(++position, TravelType.HOTEL, R.string.order_type_hotel, false);
        }
        if (checker.containsItemId(1) || checker.containsItemId(101)) {
            // Train's position depends on how many tabs come before it, so position is advanced
            // first and then captured for selectedPosition.
            ++position;
            if (intentType == 101) {
                selectedPosition = position;
            }
            addTab(position, TravelType.TRAIN, R.string.order_type_train, intentType == 101);
        }
        if (checker.containsItemId(6)) {
            addTab(++position, TravelType.BUS, R.string.order_type_bus, false);
        }
        if (checker.containsItemId(4) || checker.containsItemId(8) || checker.containsItemId(11)) {
            addTab(++position, TravelType.CAR, R.string.order_type_transfer, false);
        }

        // 显示选中的 Fragment
        BaseFragment initialFragment = orderTypes.get(selectedPosition).getBaseFragment();
        // selectedPosition always names a tab added above, since it is only set inside that tab's
        // own branch.
        switchFragment(initialFragment);
        Bundle bundle = initialFragment.getArguments();
        orderType = (TravelType) bundle.getSerializable("status");
        // Replaces this fragment's arguments with the child's bundle, so the selected OrderType
        // can also be read from this fragment under "status".
        setArguments(bundle);

    }

    /**
     * Puts the OrderType in a new bundle under "status"; TRAIN gets OrderListTrainFragment, and
     * every other type, ALL included, gets OrderListFragment.
     */
    private BaseFragment createFragment(TravelType orderType) {
        BaseFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", orderType);
        if (orderType == TravelType.TRAIN){
            fragment = new OrderListTrainFragment();
        } else {
            fragment = new OrderListFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void switchFragment(BaseFragment targetFragment) {
        // Null targets, targets already visible and the current child are skipped, so selecting
        // the shown child again neither rebuilds a transaction nor calls onVisible again.
        if (targetFragment == null || targetFragment.isVisible() || currentFragment == targetFragment) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // An added target that is visible was already rejected above, so an added target only gets
        // through here when it is hidden.
        if (!targetFragment.isAdded()) {
            // Fragment 未添加时，添加并显示
            transaction.add(R.id.order_list_fragment_container, targetFragment).commit();
        } else if (targetFragment.isHidden()) {
            // Fragment 已添加但隐藏时，显示
            fragmentManager.beginTransaction().show(targetFragment).commit();
        }

        // 隐藏当前 Fragment
        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }

        // currentFragment changes only after the transactions above, so the next switch acts on
        // this target; onVisible then runs once per real switch.
        currentFragment = targetFragment;
        targetFragment.onVisible();

    }

    /**
     * index is handed to TabUtils.addTab, and onTabSelected later reads the tab's tag back as an
     * index into these lists, so the index must equal the list size before this add.
     */
    private void addTab(int index, TravelType orderType, int titleResId, boolean isSelected) {

        OrderTypeBean orderTypeBean = new OrderTypeBean();
        orderTypeBean.setOrderType(orderType);
        orderTypeBean.setIndex(index);
        BaseFragment fragment = createFragment(orderType);
        orderTypeBean.setBaseFragment(fragment);
        tabTitles.add(titleResId);
        orderTypes.add(orderTypeBean);
        TabUtils.addTab(tabLayout, titleResId, "", index, isSelected);

    }

    @Override
    public void bindListeners() {
        tabLayout.addOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a tag is ignored before any lookup, and the current child stays shown.
        if (tab.getTag() == null) {
            return;
        }

        int index = (int) tab.getTag();
        TabUtils.updateTabTexts(tabLayout, tabTitles, index);
        TravelType orderType = orderTypes.get(index).getOrderType();
        if (orderType == null) {
            return;
        }

        // 埋点
        TrackEvent trackEvent = new TrackEvent();
        // Only flight, hotel, train and car send a tracking event; ALL and BUS fall to default and
        // only switch the child.
        switch (orderType) {
            case FLIGHT:
                trackEvent.setModule("my");
                trackEvent.setPage("my_order");
                trackEvent.setEventId("s_my_my_order_planeorder");
                trackEvent.setEventCode("planeorder");
                trackEvent.setEventLabel("机票订单");
                EventTracker.track(trackEvent);
                break;
            case HOTEL:
                trackEvent.setModule("my");
                trackEvent.setPage("my_order");
                trackEvent.setEventId("s_my_my_order_hotelorder");
                trackEvent.setEventCode("hotelorder");
                trackEvent.setEventLabel("酒店订单");
                EventTracker.track(trackEvent);
                break;
            case TRAIN:
                trackEvent.setModule("my");
                trackEvent.setPage("my_order");
                trackEvent.setEventId("s_my_my_order_trainorder");
                trackEvent.setEventCode("trainorder");
                trackEvent.setEventLabel("火车票订单");
                EventTracker.track(trackEvent);
                break;
            case CAR:
                trackEvent.setModule("my");
                trackEvent.setPage("my_order");
                trackEvent.setEventId("s_my_my_order_carorder");
                trackEvent.setEventCode("carorder");
                trackEvent.setEventLabel("接送机订单");
                EventTracker.track(trackEvent);
                break;
            default:
                break;
        }

        // 获取目标 Fragment
        BaseFragment targetFragment = orderTypes.get(index).getBaseFragment();

        // 切换 Fragment
        switchFragment(targetFragment);
        // Same argument copy as in initData, keeping this.orderType and this fragment's arguments
        // in step with the newly shown child.
        Bundle bundle = targetFragment.getArguments();
        this.orderType = (TravelType) bundle.getSerializable("status");
        setArguments(bundle);

    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedType = 0; // 离开时重置为 0
    }
}
