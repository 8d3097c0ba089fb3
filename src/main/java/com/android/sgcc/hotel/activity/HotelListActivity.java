/*
 * Displays hotel search results as a paged list, with a sort, star, price, distance and position
 * filter bar, a strip of quick-filter items and a footer of chosen filter tags. Each click or
 * callback handler first updates the local filter fields and the shared searchState, usually sets
 * its need-refresh flag, and then calls loadHotelList, either with 1 after a reset or with the next page
 * number when loading more. Public static dispatch methods forward calls from outside code that
 * holds only the activity to the private handlers. An event-bus message can post a delayed message
 * to the main-thread handler, which empties hotelList before calling loadHotelList(1).
 */
package com.android.sgcc.hotel.activity;

import app.hotel.helper.HotelStaticDataHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultListener;
import app.util.Logger;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelListInfoAdapter;
import com.evtevia.tmc.hotel.adapter.HotelListInfoTitleAdapter;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelDynamicBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.android.sgcc.hotel.model.HotelOrderModel;
import com.android.sgcc.hotel.model.HotelListModel;
import com.android.sgcc.hotel.pop.HotelListTitlePop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import helper.ClickDebounceUtil;
import base.TextJoiner;

import com.android.sgcc.hotel.adapter.multilevel.DistanceMenuAdapter;

import app.util.DateUtils;
import app.hotel.support.ClickEventTracker;
import app.hotel.support.HotelAnalytics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import presenter.HotelListPresenter;

import hotel.common.HotelSearchParams;

/**
 * <pre>
 *     des   : 酒店列表
 * </pre>
 */
public class HotelListActivity extends BaseHotelActivity implements ResultListener {
    /**
     * Read from outside the instance through access$6200.
     */
    private View headerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout filterBar;
    private HotelListPresenter presenter;
    public TextView emptyHint;
    private RecyclerView recyclerView;
    private HotelListInfoTitleAdapter hotelListInfoTitleAdapter;
    private ViewGroup footerContainer;
    private View dividerView;
    private LinearLayout filterRowContainer;
    private TextView hotelCountText;
    private View bottomDivider;
    private TextView sortText;
    private View coverView;
    private ImageView starIcon;
    private ImageView distanceIcon;
    private TextView starLabelText;
    private TextView distanceLabelText;
    private HotelListInfoAdapter hotelListInfoAdapter;
    private HotelListTitlePop hotelListTitlePop;
    private LinearLayout toolbarContainer;
    private HotelSearchParams store;
    private TextView cityText;
    private DistanceMenuAdapter dynamicListAdapter;
    private TextView checkInText;
    private MyBroadcastReceiver receiver;
    private TextView checkOutText;
    private ActivityResultLauncher<String> launcher;
    private RelativeLayout bookingBar;
    private HotelListModel hotelSearchModel;
    private final HotelSearchParams searchState = hotelDataManager;
    public TextView searchHintText;
    private HotelOrderModel amountControl;
    /** Hands the models' DataCallback replies to this screen's onSuccess2/onFailure2. */
    private final callback.DataCallback modelCallback = callback.DataCallback.to(this);
    private LinearLayout searchContainer;
    private RelativeLayout searchBarLayout;
    private FrameLayout sortFilterLayout;
    private FrameLayout starFilterLayout;
    private FrameLayout distanceFilterLayout;
    /**
     * Set to true by onFuzzyResultSelected, and set from the Boolean payload of bus message 10000,
     * each time just before applyKeyword is called.
     */
    private boolean queryPending;
    private TextView starFilterText;
    /**
     * The check-in and check-out dates are copied from searchState only when the date pop reports
     * a query in onQueryResult.
     */
    private String checkInDate;
    private TextView positionText;
    private String checkOutDate;
    private TextView areaText;
    private String keyword;
    private TextView regionText;
    /**
     * Kept in step with searchState's selected distance: every handler here that clears or sets
     * this field also writes the same value to searchState (onPositionReset writes it through
     * HotelSearchParams.getInstance()).
     */
    private HotelDistanceItemBean selectedDistance;
    private TextView starFilterLabel;
    private HotelListResponseBean hotelListResponseBean;
    private TextView priceText;
    /**
     * Tags of the chosen filters. onClearAllClick stops early when this list is empty, and
     * onFooterItemClick indexes it by the clicked position, so that position must be within its
     * size.
     */
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> ftList;
    private TextView sortHintText;
    private TextView keywordTagText;
    private TextView positionTagText;
    private TextView priceRangeText;
    private TextView badgeTv;// 红点数
    private RecyclerView dynamicRecyclerView;
    /**
     * Starts at 1. onLoadMore pre-increments it, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * 星级
     */
    private int starIndex = 0;
    /**
     * A value of 0 means no price bound. Each write here is paired with a BigDecimal copy in
     * searchState, so both must be changed together.
     */
    private int minPrice = 0;
    private int maxPrice = 0;
    /**
     * Quick-filter items toggled by onDynamicItemClick and turned into the "quickFilter" extra for
     * the detail screen.
     */
    private final List<HotelDynamicBean> dynamicList = new ArrayList<>();
    private final List<HotelDistanceItemBean> distanceList = new ArrayList<>();
    private final ArrayList<HotelListResponseBean.DataBean.ListBean> hotelList = new ArrayList<>();
    /**
     * 延迟消息到达后清空列表并重新加载第一页
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        hotelList.clear();
        searchState.setDirty(true);
        loadHotelList(1);
        return false;
    });

    /**
     * An inner (non-static) class, so each instance keeps a reference to its activity. onReceive
     * is declared native.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络恢复后重新查询第一页
            if (hotelList.isEmpty()) {
                searchState.setDirty(true);
                loadHotelList(1);
            }
        }
    }


    /**
     * Only zero hides the badge and empties its text. Any other count is shown as its decimal
     * text, for example 3 shows "3".
     */
    private void setBadgeCount(int count) {
        if (count == 0) {
            badgeTv.setVisibility(View.GONE);
            badgeTv.setText("");
        } else {
            badgeTv.setVisibility(View.VISIBLE);
            badgeTv.setText(String.valueOf(count));
        }
    }

    /**
     * The position data is ignored. Only the refresh flag on the AppSearchState singleton is set
     * before applyPositionSelection runs.
     */
    private void onPositionSelected(MultipleLevelMenuPositionBean data) {
        HotelSearchParams.getInstance().setDirty(true);
        applyPositionSelection();
    }

    /**
     * A null item means the distance was cancelled. Both branches keep this field and searchState
     * in step, and updateDistanceLabel always runs afterwards.
     */
    private void onDistanceSelected(HotelDistanceItemBean item) {
        if (item == null) {
            HotelStaticDataHelper.removeDistance(null);
            Logger.logInfo("HotelListActivity", "已取消距离选择");
            selectedDistance = null;
            searchState.setDistanceItem(null);
        } else {
            Logger.logInfo("HotelListActivity", "已选择" + item.getName());
            selectedDistance = item;
            searchState.setDistanceItem(item);
        }
        updateDistanceLabel();
    }

    /**
     * The view and position are not used. The choice comes from
     * HotelStaticDataHelper.applyDistanceSelection, then updateDistanceLabel runs.
     */
    private void onDistanceItemClick(View view, int position) {
        HotelStaticDataHelper.removeDefaultItems();
        Logger.logInfo("HotelListActivity", "list = " + distanceList);
        updateDistanceLabel();
    }

    /**
     * Returns Unit.a so this method can serve as the lambda body handed to
     * HotelStaticDataHelper.clearDistance in onPositionReset.
     */
    private Unit cancelPendingRequest() {
        presenter.cancelRequest();
        return Unit.INSTANCE;
    }

    /**
     * The position bean is only logged, and null is allowed. The distance is always cleared, with
     * a callback that cancels the presenter's request. showPositionFilter(false) is called only when the selected
     * item's type is "-1". The position tag is hidden and emptied last.
     */
    private void onPositionReset() {
        MultipleLevelMenuPositionBean positionBean = searchState.getPrimaryMenu();
        if (positionBean == null) {
            Logger.logInfo("HotelListActivity", "positionBean is null");
        } else {
            Logger.logInfo("HotelListActivity", positionBean.toString());
        }
        HotelStaticDataHelper.removeDistance(() -> cancelPendingRequest());
        selectedDistance = null;
        HotelSearchParams.getInstance().setDistanceItem(null);
        if ("-1".equals(searchState.getSelectedItem().type)) {
            showPositionFilter(false);
        }
        positionTagText.setVisibility(View.GONE);
        positionTagText.setText("");
    }

    /**
     * The item is only logged, so a null result still sets queryPending and calls applyKeyword.
     */
    private void onFuzzyResultSelected(HotelSearchFuzzyMatchingBean.DataBean.ListBean item) {
        if (item == null) {
            Logger.logError("HotelListActivity", "result is null");
        } else {
            Logger.logInfo("HotelListActivity", "result = " + item);
        }

        queryPending = true;
        applyKeyword();
    }

    /**
     * Builds a new pop on every click and replaces the field, so access$6900 returns the latest
     * one. Dates, nights and room count are filled in only when the check-out date is non-empty.
     * The total text joins the hotel_total string, the night count from DateUtils.getNights and
     * the hotel_night string. The pop's selection is routed to onQueryResult.
     */
    @SensorsDataInstrumented
    private void showTitleSelectedPop(View view) {
        hotelListTitlePop = new HotelListTitlePop(this);
        hotelListTitlePop.setSelectionListener(status -> onQueryResult(status));
        String checkIn = searchState.getCheckInDate();
        String checkOut = searchState.getCheckOutDate();
        if (!TextUtils.isEmpty(checkOut)) {
            hotelListTitlePop.setDateText(checkIn, checkOut);
            int nights = DateUtils.countDaysBetween(checkIn, checkOut);
            hotelListTitlePop.setNightsText(TextJoiner.create()
                    .append(getString(R.string.hotel_total))
                    .append(nights)
                    .append(getString(R.string.hotel_night))
                    .toString());
            hotelListTitlePop.setRoomCount(String.valueOf(searchState.getRoomCount()));
        }
        hotelListTitlePop.showAsDropDown(filterBar);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Behaves the same as onSearchTagClick: it searches the current keyword, flags a refresh and
     * calls applyKeyword.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        hotelSearchModel.setKeyword(keyword);
        searchState.setDirty(true);
        applyKeyword();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchTagClick(View view) {
        hotelSearchModel.setKeyword(keyword);
        searchState.setDirty(true);
        applyKeyword();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openFeedback(View view) {
        startActivity(new Intent(this, HotelFeedbackActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The refresh layout argument is ignored. A pull always reloads with loadHotelList(1).
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        searchState.setDirty(true);
        loadHotelList(1);
    }

    // 查询酒店列表
    private void onQueryResult(boolean checked) {
        // false means the pop closed without a query, so nothing is changed or reloaded.
        if (!checked) {
            Logger.logDebug("HotelListActivity", "未点击查询按钮");
            return;
        }

        checkInDate = searchState.getCheckInDate();
        checkOutDate = searchState.getCheckOutDate();
        checkInText.setText(checkInDate);
        checkOutText.setText(checkOutDate);

        Logger.logDebug("HotelListActivity", "酒店列表页-新入住日期:" + checkInDate);
        Logger.logDebug("HotelListActivity", "酒店列表页-新离店日期:" + checkOutDate);

        // 点击查询时，清除标签中的最高价和最低价
        minPrice = 0;
        // A new query drops any chosen price range from both the local fields and searchState
        // before the report parameters are sent.
        searchState.setMinPrice2(new BigDecimal(0));
        maxPrice = 0;
        searchState.setMaxPrice2(new BigDecimal(0));
        HotelAnalytics.trackPublicSearch1(searchState);

        showPriceRangeTag();

        //判断强控/非强控
        HotelTravelOrderDetailsBean.DataBean travelOrder = searchState.getTravelOrder();
        // Only an amountControlStatus of 2 goes through amountControl.checkAmount, and loadHotelList
        // is not called on that path. A control mode of 0 passes 0, and any other mode passes 1.
        // Without a travel order, or with any other status, loadHotelList(1) runs directly.
        if (travelOrder != null && travelOrder.amountControlStatus == 2) {
            if (searchState.getProductType() == 0) {
                amountControl.checkAmount(0, keyword);
            } else {
                amountControl.checkAmount(1, keyword);
            }
        } else {
            Logger.logError("HotelListActivity", "非强控无需查询差标");
            loadHotelList(1);
        }
    }

    /**
     * Fast repeated taps are dropped. The position indexes the adapter's own data rather than
     * hotelList. The hotel name is stored in searchState before the detail screen starts, and the
     * current quick-filter choices go with it as an extra.
     */
    private void onHotelItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickDebounceUtil.isFastClick()) {
            return;
        }
        ClickEventTracker.trackClick();
        Intent intent = new Intent(this, HotelDetailsActivity.class);
        List<HotelListResponseBean.DataBean.ListBean> list = hotelListInfoAdapter.getData();
        intent.putExtra("hotelCode", list.get(position).hotelCode);
        searchState.setSearchName(list.get(position).hotelName);
        // 透传筛选项
        intent.putExtra("quickFilter", hotelSearchModel.buildQuickList(dynamicList));
        startActivity(intent);
    }

    /**
     * Pre-increment: pageIndex 1 becomes 2 and loadHotelList(2) runs.
     */
    private void onLoadMore() {
        loadHotelList(++pageIndex);
    }

    /**
     * Distance and quick-filter selection are cleared even when ftList is empty. In that case the
     * distance label is refreshed and page 1 reloads.
     */
    @SensorsDataInstrumented
    private void onClearAllClick(View view) {
        searchState.setDistanceItem(null);
        this.selectedDistance = null;
        if (dynamicListAdapter != null) {
            dynamicListAdapter.setSelectedItems(new java.util.HashMap<>());
        }
        if (ftList.isEmpty()) {
            updateDistanceLabel();
            searchState.setDirty(true);
            loadHotelList(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clears every stored selection and gives searchState a blank ItemBean instead of null, so
        // later reads of getSelectedItem().type and .code have an object to read.
        searchState.getMenuItems().clear();
        searchState.getSelectedMenuItems().clear();
        HotelSearchParams.resetValue(searchState.getPrimaryMenu());
        HotelSearchParams.resetValue(searchState.getSecondaryMenu());
        searchState.setPrimaryMenu(null);
        searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());

        // Flags are reset on the item objects themselves before the list is emptied, so any other
        // holder of the same objects sees them as unselected.
        for (int i = 0; i < ftList.size(); i++) {
            ftList.get(i).select = false;
        }
        ftList.clear();
        updateFooterVisibility();
        updateDistanceLabel();
        showFooterTags();
        searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
        emptyHint.setVisibility(View.GONE);
        // Cancels any running request before starting the page 1 load.
        presenter.cancelRequest();
        loadHotelList(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * model is read before removeFooterItem, so the checks below use the removed tag. When its
     * code equals the selected distance's code, the distance selection is cleared too.
     */
    private void onFooterItemClick(View view, int position) {
        MultipleLevelMenuPositionBean.DataBean.ItemBean model = ftList.get(position);
        model.select = false;
        hotelSearchModel.clearSelectedPosition();
        // 移除已选高亮，和底部已选数据
        hotelSearchModel.removeSelectedItem(ftList, position);
        presenter.removeItem(position);
        // 移除与该项对应的距离选择
        HotelDistanceItemBean distance = searchState.getDistanceItem();
        if (distance != null && Objects.equals(model.code, distance.getCode())) {
            searchState.setDistanceItem(null);
            this.selectedDistance = null;
            if (dynamicListAdapter != null) {
                dynamicListAdapter.setSelectedItems(new java.util.HashMap<>());
            }
        }
        Logger.logInfo("HotelListActivity", "footer item click -> " + ftList);
        updateFooterVisibility();
        updateDistanceLabel();
        showFooterTags();
        // The position selection is reset when the removed tag has an empty code, or when its code
        // and type both match searchState's selected item. For example, removing the tag for the
        // currently chosen area resets the search hint and the position bean.
        if (TextUtils.isEmpty(model.code)) {
            searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            emptyHint.setVisibility(View.GONE);
            searchState.setPrimaryMenu(null);
            searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        } else if (model.code.equals(searchState.getSelectedItem().code)
                && model.type.equals(searchState.getSelectedItem().type)) {
            searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            emptyHint.setVisibility(View.GONE);
            searchState.setPrimaryMenu(null);
            searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        }
        searchState.setDirty(true);
        loadHotelList(1);
    }

    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotelTravelOrderDetailsBean.DataBean travelOrder = searchState.getTravelOrder();
        HotelDynamicBean item = dynamicList.get(position);
        // Without a travel order, the tapped item simply toggles.
        if (travelOrder == null) {
            item.setSelected(!item.isSelected());
        } else if (travelOrder.maxPrice.doubleValue() <= 0.0 && travelOrder.isForcedControl()) {
            // 强控且无价格上限时，该项只能保持选中
            if (item.getCode() == 999999) {
                // Returning here skips the adapter notification and the reload, so tapping this
                // item makes no request.
                item.setSelected(true);
                return;
            }
            item.setSelected(!item.isSelected());
        } else {
            item.setSelected(!item.isSelected());
        }
        // Rebinds every row of the title adapter, not dynamicListAdapter, and then reloads page 1.
        hotelListInfoTitleAdapter.notifyItemRangeChanged(0, hotelListInfoTitleAdapter.getItemCount());
        searchState.setDirty(true);
        loadHotelList(1);
    }

    /**
     * Tapping the current index does nothing. Otherwise the label comes from the star list entry
     * at that position. Indexes 0 to 3 mark both star views selected, while
     * a higher index leaves them as they were but still reloads.
     */
    private void onStarSelected(int position) {
        if (starIndex != position) {
            starIndex = position;
            starFilterText.setText(searchState.getStarList().get(position).getName());
            if (starIndex == 0) {
                starFilterText.setSelected(true);
                starFilterLabel.setSelected(true);
            } else if (starIndex == 1) {
                starFilterText.setSelected(true);
                starFilterLabel.setSelected(true);
            } else if (starIndex == 2) {
                starFilterText.setSelected(true);
                starFilterLabel.setSelected(true);
            } else if (starIndex == 3) {
                starFilterText.setSelected(true);
                starFilterLabel.setSelected(true);
            }
            searchState.setDirty(true);
            loadHotelList(1);
        }
    }

    /**
     * Writes both bounds locally and into searchState. For example, (200, 500) stores 200 and 500
     * and BigDecimal 200 and 500, then calls showPriceRangeTag and loadHotelList(1). Unlike other filter handlers, this one
     * does not set the need-refresh flag.
     */
    private void onPriceRangeSelected(int min, int max) {
        minPrice = min;
        searchState.setMinPrice2(new BigDecimal(min));
        maxPrice = max;
        searchState.setMaxPrice2(new BigDecimal(max));
        Logger.logDebug("HotelListActivity", "当前选择的最小价格:" + minPrice);
        Logger.logDebug("HotelListActivity", "当前选择的最大价格:" + maxPrice);
        showPriceRangeTag();
        loadHotelList(1);
    }

    /**
     * Clears the bounds and hides the price tag but does not reload; callers decide whether to
     * query again.
     */
    private void clearPriceRange() {
        minPrice = 0;
        searchState.setMinPrice2(new BigDecimal(0));
        maxPrice = 0;
        searchState.setMaxPrice2(new BigDecimal(0));
        priceRangeText.setVisibility(View.GONE);
        priceRangeText.setText("");
    }

    /**
     * Marked with ThreadMode.MAIN, so it runs on the main thread. A null message is ignored. The
     * two code checks are separate ifs, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (message == null) {
            return;
        }
        int what = message.what;
        if (10000 == what) {
            // The payload is unboxed, so a 10000 message must carry a non-null Boolean.
            queryPending = (boolean) message.obj;
            applyKeyword();
        }
        if (10005 == what) {
            // Delays the handler's clear-and-reload by 200 ms.
            handler.sendEmptyMessageDelayed(2018004, 200);
        }
    }

    /** Opens the star choice (the city's star levels are asked for first); the chosen star reloads the list. */
    private void showStarDialog() {
        List<HotelStarBean> stars = searchState.getStarList();
        if (stars == null || stars.isEmpty()) {
            hotelSearchModel.requestStarList(true);
            return;
        }
        String[] names = new String[stars.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = stars.get(i).getName();
        }
        new android.app.AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            for (int i = 0; i < stars.size(); i++) {
                stars.get(i).setSelected(i == which);
            }
            onStarSelected(which);
        }).show();
    }

    /** Shows the chosen distance in the distance filter. */
    private void updateDistanceLabel() {
        boolean chosen = selectedDistance != null;
        distanceLabelText.setText(chosen ? selectedDistance.getName() : getString(R.string.hotel_distance));
        distanceLabelText.setSelected(chosen);
        distanceIcon.setSelected(chosen);
    }

    /** Opens the distance choice; a choice reloads the list. */
    private void showDistanceDialog() {
        if (distanceList.isEmpty()) {
            return;
        }
        String[] names = new String[distanceList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = distanceList.get(i).getName();
        }
        new android.app.AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            onDistanceSelected(distanceList.get(which));
            searchState.setDirty(true);
            loadHotelList(1);
        }).show();
    }

    private native void C3();

    /** Shows the chosen conditions as the footer's tags. */
    private void showFooterTags() {
        footerContainer.removeAllViews();
        for (int i = 0; i < ftList.size(); i++) {
            final int position = i;
            TextView tag = new TextView(this);
            tag.setText(ftList.get(i).name);
            tag.setOnClickListener(v -> onFooterItemClick(v, position));
            footerContainer.addView(tag);
        }
        setBadgeCount(ftList.size());
    }

    /** Shows a page of hotels: page 1 replaces the rows, later pages add to them. */
    private void showHotelPage(HotelListResponseBean response) {
        hotelListResponseBean = response;
        HotelListResponseBean.DataBean data = response.data;
        if (pageIndex == 1) {
            hotelList.clear();
        }
        if (data != null && data.list != null) {
            hotelList.addAll(data.list);
        }
        hotelListInfoAdapter.notifyDataSetChanged();
        hotelCountText.setText(getString(R.string.hotel_total) + (data == null ? hotelList.size() : data.totalSize) + "家酒店");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(data != null && pageIndex < data.totalPage);
        updateEmptyHint();
    }

    private native boolean E2();

    private native void E3();

    private native void F2();

    private native void F3();

    private native void G2();

    private native void G3();

    /**
     * Static forwarders like this one let outside code that holds only the activity reference
     * reach the private handlers.
     */
    public static void dispatchFooterItemClick(HotelListActivity activity, View view, int position) {
        activity.onFooterItemClick(view, position);
    }

    private native void H2();

    private native void H3();

    public static void dispatchDistanceItemClick(HotelListActivity activity, View view, int position) {
        activity.onDistanceItemClick(view, position);
    }

    private native void I2();

    /** Shows the chosen position as a tag and the chosen conditions at the foot, and lists the hotels again. */
    private void applyPositionSelection() {
        hotelSearchModel.updateInfo2(ftList);
        updateFooterVisibility();
        showFooterTags();
        MultipleLevelMenuPositionBean.DataBean.ItemBean item = searchState.getSelectedItem();
        boolean chosen = item != null && !TextUtils.isEmpty(item.name);
        positionTagText.setVisibility(chosen ? View.VISIBLE : View.GONE);
        positionTagText.setText(chosen ? item.name : "");
        loadHotelList(1);
    }

    private void onPositionChanged(MultipleLevelMenuPositionBean data) {
        applyPositionSelection();
    }

    private native void J3(boolean show);

    public static void dispatchClearAllClick(HotelListActivity activity, View view) {
        activity.onClearAllClick(view);
    }

    public static void dispatchSearchTagClick(HotelListActivity activity, View view) {
        activity.onSearchTagClick(view);
    }

    public static void dispatchBackClick(HotelListActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void dispatchRefresh(HotelListActivity activity, RefreshLayout refreshLayout) {
        activity.onRefresh(refreshLayout);
    }

    public static void dispatchStarFilterClick(HotelListActivity activity, View view) {
        activity.onStarFilterClick(view);
    }

    public static void dispatchPositionReset(HotelListActivity activity) {
        activity.onPositionReset();
    }

    public static void dispatchPositionFilterClick(HotelListActivity activity, View view) {
        activity.onPositionFilterClick(view);
    }

    public static void dispatchPriceRangeSelected(HotelListActivity activity, int min, int max) {
        activity.onPriceRangeSelected(min, max);
    }

    public static void dispatchBadgeCount(HotelListActivity activity, int count) {
        activity.setBadgeCount(count);
    }

    @SensorsDataInstrumented
    private void onSearchBarClick(View view) {
        launcher.launch(keyword);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchIconClick(View view) {
        launcher.launch(keyword);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchMapClick(HotelListActivity activity, View view) {
        activity.onMapClick(view);
    }

    @SensorsDataInstrumented
    private void onSortFilterClick(View view) {
        showSortDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchFeedbackClick(HotelListActivity activity, View view) {
        activity.openFeedback(view);
    }

    @SensorsDataInstrumented
    private void onPriceFilterClick(View view) {
        showPricePopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchDistanceFilterClick(HotelListActivity activity, View view) {
        activity.onDistanceFilterClick(view);
    }

    @SensorsDataInstrumented
    private void onStarFilterClick(View view) {
        showStarDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchSearchBarClick(HotelListActivity activity, View view) {
        activity.onSearchBarClick(view);
    }

    @SensorsDataInstrumented
    private void onDistanceFilterClick(View view) {
        showDistanceDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchStarSelected(HotelListActivity activity, int position) {
        activity.onStarSelected(position);
    }

    @SensorsDataInstrumented
    private void onPositionFilterClick(View view) {
        showPositionFilter(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchPositionSelected(HotelListActivity activity, MultipleLevelMenuPositionBean data) {
        activity.onPositionSelected(data);
    }

    public static void dispatchPriceFilterClick(HotelListActivity activity, View view) {
        activity.onPriceFilterClick(view);
    }

    public static void dispatchHotelItemClick(HotelListActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onHotelItemClick(adapter, view, position);
    }

    public static void dispatchSortFilterClick(HotelListActivity activity, View view) {
        activity.onSortFilterClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchFuzzyResultSelected(HotelListActivity activity, HotelSearchFuzzyMatchingBean.DataBean.ListBean item) {
        activity.onFuzzyResultSelected(item);
    }

    @SensorsDataInstrumented
    private void onMapClick(View view) {
        showMapUnavailable();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchPositionChanged(HotelListActivity activity, MultipleLevelMenuPositionBean data) {
        activity.onPositionChanged(data);
    }

    public static void dispatchDynamicItemClick(HotelListActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.onDynamicItemClick(adapter, view, position);
    }

    public static void dispatchSearchIconClick(HotelListActivity activity, View view) {
        activity.onSearchIconClick(view);
    }

    public static void dispatchClearPriceRange(HotelListActivity activity) {
        activity.clearPriceRange();
    }

    public static void dispatchSearchClick(HotelListActivity activity, View view) {
        activity.onSearchClick(view);
    }

    public static void dispatchLoadMore(HotelListActivity activity) {
        activity.onLoadMore();
    }

    public static void dispatchDistanceSelected(HotelListActivity activity, HotelDistanceItemBean item) {
        activity.onDistanceSelected(item);
    }

    public static void dispatchTitleClick(HotelListActivity activity, View view) {
        activity.showTitleSelectedPop(view);
    }

    /**
     * Static getters like this one expose private views and the pop to code that holds only the
     * activity.
     */
    static View access$6200(HotelListActivity activity) {
        return activity.headerView;
    }

    static TextView access$6700(HotelListActivity activity) {
        return activity.hotelCountText;
    }

    private native void o3(Object data, boolean refresh);

    static HotelListTitlePop access$6900(HotelListActivity activity) {
        return activity.hotelListTitlePop;
    }

    private native void q2();

    /** Shows the footer only while conditions are chosen. */
    private void updateFooterVisibility() {
        filterRowContainer.setVisibility(ftList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private native void r2();

    /** The map of the listed hotels needs the map SDK, which this build does not hold. */
    private void showMapUnavailable() {
        toast.ToastUtils2.showToast("地图暂不可用");
    }

    /** Opens the price choice; a range reloads the list. */
    private void showPricePopup() {
        hotel.popup.HotelPricePopup pricePopup = new hotel.popup.HotelPricePopup(this, false);
        pricePopup.showAtLocation(filterBar, android.view.Gravity.BOTTOM, 0, 0);
        pricePopup.setListener((min, max) -> onPriceRangeSelected(min, max));
    }

    private native void s3(Object data, boolean refresh);

    private native void t2();

    /** Shows the empty hint when no hotel matches. */
    private void updateEmptyHint() {
        emptyHint.setVisibility(hotelList.isEmpty() ? View.VISIBLE : View.GONE);
        if (hotelList.isEmpty()) {
            emptyHint.setText(R.string.hotel_no_hotel_found);
        }
    }

    /**
     * Called with true by the position filter click and with false from onPositionReset when the
     * selected type is "-1". Opens the city's areas (the session's primary menu, asked for again when
     * it was dropped); a pick lists again.
     */
    private void showPositionFilter(boolean show) {
        positionText.setSelected(show);
        if (show && searchState.getPrimaryMenu() == null) {
            hotelSearchModel.requestLocationArea(searchState.getCityCode());
        } else if (show) {
            app.popup.MultiLevelMenuPositionPopup positionPopup = new app.popup.MultiLevelMenuPositionPopup(this, searchState.getPrimaryMenu(), distanceList);
            positionPopup.setSelectionListener(data -> onPositionSelected(data));
            positionPopup.setResetListener(this::onPositionReset);
            positionPopup.setDistanceListener(this::onDistanceSelected);
            positionPopup.showAsDropDown(filterBar);
        }
    }

    /** Shows the chosen price range as a tag. */
    private void showPriceRangeTag() {
        boolean chosen = minPrice > 0 || maxPrice > 0;
        priceRangeText.setVisibility(chosen ? View.VISIBLE : View.GONE);
        priceRangeText.setText(chosen ? "¥" + minPrice + "-" + (maxPrice > 0 ? "¥" + maxPrice : "不限") : "");
    }

    private native void v2();

    private native void v3(boolean visible);

    private native int y2(MultipleLevelMenuPositionBean positionBean);

    private native int z2();

    /** Opens the sort choice (recommended, price low to high, price high to low, distance). */
    private void showSortDialog() {
        String[] sorts = {"推荐排序", "价格从低到高", "价格从高到低", "距离由近到远"};
        new android.app.AlertDialog.Builder(this).setItems(sorts, (dialog, which) -> {
            searchState.setSortType(String.valueOf(which));
            sortText.setText(sorts[which]);
            searchState.setDirty(true);
            loadHotelList(1);
        }).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_list_layout;
    }

    public native void A2();

    @Override
    public void initListeners() {
        findViewById(R.id.pbh_list_back_view).setOnClickListener(this::onBackClick);
        searchBarLayout.setOnClickListener(this::onSearchBarClick);
        searchHintText.setOnClickListener(this::onSearchIconClick);
        keywordTagText.setOnClickListener(this::onSearchTagClick);
        toolbarContainer.setOnClickListener(this::showTitleSelectedPop);
        sortFilterLayout.setOnClickListener(this::onSortFilterClick);
        starFilterLayout.setOnClickListener(this::onStarFilterClick);
        distanceFilterLayout.setOnClickListener(this::onDistanceFilterClick);
        priceText.setOnClickListener(this::onPriceFilterClick);
        positionText.setOnClickListener(this::onPositionFilterClick);
        findViewById(R.id.pbh_list_map_view).setOnClickListener(this::onMapClick);
        findViewById(R.id.pbh_list_feedback_view).setOnClickListener(this::openFeedback);
        findViewById(R.id.pbh_list_clear_all_view).setOnClickListener(this::onClearAllClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
        hotelListInfoAdapter.setOnItemClickListener(this::onHotelItemClick);
        hotelListInfoTitleAdapter.setOnItemClickListener(this::onDynamicItemClick);
    }

    /** Searches again for the keyword chosen on the search page. */
    public void applyKeyword() {
        searchState.setKeyword2(keyword);
        searchHintText.setText(TextUtils.isEmpty(keyword) ? getString(R.string.hotel_search_hotel_hint_sou) : keyword);
        keywordTagText.setText(keyword);
        keywordTagText.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        if (queryPending) {
            queryPending = false;
            hotelList.clear();
            loadHotelList(1);
        }
    }

    @Override
    protected void initToolbar() {
        cityText.setText(searchState.getCityName());
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public void onSuccess2(Object data, int requestCode) {
        dismissDialog();
        if (presenter.takeCancelled()) {
            return;
        }
        if (data instanceof HotelListResponseBean) {
            showHotelPage((HotelListResponseBean) data);
        } else if (data instanceof com.android.sgcc.hotel.bean.HotelRoomStarBean) {
            showStarDialog();
        } else if (data instanceof MultipleLevelMenuPositionBean) {
            searchState.setPrimaryMenu((MultipleLevelMenuPositionBean) data);
            showPositionFilter(true);
        } else {
            // 差标查询完成后按新差标查询
            loadHotelList(1);
        }
    }

    @Override
    public void initData() {
        keyword = getIntent().getStringExtra("keyword");
        if (keyword == null) {
            keyword = searchState.getKeyword();
        }
        checkInDate = searchState.getCheckInDate();
        checkOutDate = searchState.getCheckOutDate();
        checkInText.setText(checkInDate);
        checkOutText.setText(checkOutDate);
        searchState.setKeyword2(keyword);
        searchHintText.setText(TextUtils.isEmpty(keyword) ? getString(R.string.hotel_search_hotel_hint_sou) : keyword);
        showPriceRangeTag();
        updateDistanceLabel();
        updateFooterVisibility();
        showFooterTags();
        loadHotelList(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarContainer = findViewById(R.id.pbh_list_toolbar_layout);
        searchBarLayout = findViewById(R.id.pbh_list_search_bar_layout);
        searchContainer = findViewById(R.id.pbh_list_search_layout);
        cityText = findViewById(R.id.pbh_list_city_view);
        checkInText = findViewById(R.id.pbh_list_check_in_view);
        checkOutText = findViewById(R.id.pbh_list_check_out_view);
        searchHintText = findViewById(R.id.pbh_list_search_hint_view);
        keywordTagText = findViewById(R.id.pbh_list_keyword_tag_view);
        filterBar = findViewById(R.id.pbh_list_filter_bar);
        sortFilterLayout = findViewById(R.id.pbh_list_sort_filter_layout);
        sortText = findViewById(R.id.pbh_list_sort_view);
        sortHintText = findViewById(R.id.pbh_list_sort_hint_view);
        starFilterLayout = findViewById(R.id.pbh_list_star_filter_layout);
        starFilterText = findViewById(R.id.pbh_list_star_filter_view);
        starFilterLabel = findViewById(R.id.pbh_list_star_filter_label);
        starIcon = findViewById(R.id.pbh_list_star_icon);
        starLabelText = findViewById(R.id.pbh_list_star_label_view);
        priceText = findViewById(R.id.pbh_list_price_view);
        distanceFilterLayout = findViewById(R.id.pbh_list_distance_filter_layout);
        distanceIcon = findViewById(R.id.pbh_list_distance_icon);
        distanceLabelText = findViewById(R.id.pbh_list_distance_label_view);
        positionText = findViewById(R.id.pbh_list_position_view);
        areaText = findViewById(R.id.pbh_list_area_view);
        regionText = findViewById(R.id.pbh_list_region_view);
        badgeTv = findViewById(R.id.pbh_list_badge_view);
        dividerView = findViewById(R.id.pbh_list_divider_view);
        dynamicRecyclerView = findViewById(R.id.pbh_list_dynamic_recycler_view);
        filterRowContainer = findViewById(R.id.pbh_list_filter_row_layout);
        positionTagText = findViewById(R.id.pbh_list_position_tag_view);
        priceRangeText = findViewById(R.id.pbh_list_price_range_view);
        headerView = findViewById(R.id.pbh_list_header_view);
        hotelCountText = findViewById(R.id.pbh_list_hotel_count_view);
        emptyHint = findViewById(R.id.pbh_list_empty_view);
        refreshLayout = findViewById(R.id.pbh_list_refresh_layout);
        recyclerView = findViewById(R.id.pbh_list_recycler_view);
        footerContainer = findViewById(R.id.pbh_list_footer_layout);
        bottomDivider = findViewById(R.id.pbh_list_bottom_divider);
        bookingBar = findViewById(R.id.pbh_list_booking_bar);
        coverView = findViewById(R.id.pbh_list_cover_view);

        store = searchState;
        ftList = new ArrayList<>();
        presenter = new HotelListPresenter(ftList);
        hotelSearchModel = new HotelListModel(this, modelCallback);
        amountControl = new HotelOrderModel(this, modelCallback);
        hotelListInfoAdapter = new HotelListInfoAdapter(hotelList);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        recyclerView.setAdapter(hotelListInfoAdapter);
        hotelListInfoTitleAdapter = new HotelListInfoTitleAdapter(dynamicList, this);
        dynamicRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dynamicRecyclerView.setAdapter(hotelListInfoTitleAdapter);
        dynamicListAdapter = new com.android.sgcc.hotel.adapter.multilevel.DistanceMenuAdapter(distanceList);
        launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContract<String, String>() {
            @Override
            public Intent createIntent(Context context, String input) {
                return new Intent(context, HotelSearchActivity.class).putExtra("keyword", input);
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                return resultCode == RESULT_OK && intent != null ? intent.getStringExtra("keyword") : null;
            }
        }, result -> {
            if (result != null) {
                keyword = result;
                queryPending = true;
                applyKeyword();
            }
        });
        receiver = new MyBroadcastReceiver();
    }

    @Override
    public void onFailure2(int code) {
        dismissDialog();
        presenter.takeCancelled();
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        updateEmptyHint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Every reset path calls this with 1, while onLoadMore passes the incremented pageIndex.
     */
    public void loadHotelList(int page) {
        pageIndex = page;
        if (page == 1) {
            showLoading();
        }
        int sortIndex = 0;
        if (!TextUtils.isEmpty(searchState.getSortType())) {
            sortIndex = Integer.parseInt(searchState.getSortType());
        }
        presenter.requested();
        hotelSearchModel.requestHotelList(page, sortIndex, getIntent().getStringExtra("cityCode"), dynamicList);
    }

    public native void w2(Object data);

    /**
     * Public and native, like x3 and y3 below, each taking a single String.
     */
    public native void w3(String text);

    public native void x2(Object data);

    public native void x3(String text);

    public native void y3(String text);
}
