/*
 * Displays hotel search results as a paged list, with a sort, star, price, distance and position
 * filter bar, a strip of quick-filter items and a footer of chosen filter tags. Each click or
 * callback handler first updates the local filter fields and the shared searchState, usually sets
 * its need-refresh flag, and then calls p3, either with 1 after a reset or with the next page
 * number when loading more. Public static dispatch methods forward calls from outside code that
 * holds only the activity to the private handlers. An event-bus message can post a delayed message
 * to the main-thread handler, which empties hotelList before calling p3(1).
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
import com.android.sgcc.hotel.adapter.HotelListInfoTitleAdapter;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelDynamicBean;
import com.android.sgcc.hotel.bean.HotelListResponseBean;
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.android.sgcc.hotel.model.HotelOrderStatusModel;
import com.android.sgcc.hotel.model.HotelSearchModel;
import com.android.sgcc.hotel.pop.HotelListTitlePop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import common.ClickDebounceUtil;
import common.TextJoiner;

import filter.DynamicListAdapter;
import filter.FilterStore;

import tools.DateUtils;
import tools.PriceReporter;
import tools.ReportTracker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import presenter.HotelListPresenter;

import state.AppSearchState;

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
    private FilterStore store;
    private TextView cityText;
    private DynamicListAdapter dynamicListAdapter;
    private TextView checkInText;
    private MyBroadcastReceiver receiver;
    private TextView checkOutText;
    private ActivityResultLauncher<String> launcher;
    private RelativeLayout bookingBar;
    private HotelSearchModel hotelSearchModel;
    public TextView searchHintText;
    private HotelOrderStatusModel amountControl;
    private LinearLayout searchContainer;
    private RelativeLayout searchBarLayout;
    private FrameLayout sortFilterLayout;
    private FrameLayout starFilterLayout;
    private FrameLayout distanceFilterLayout;
    /**
     * Set to true by onFuzzyResultSelected, and set from the Boolean payload of bus message 10000,
     * each time just before C2 is called.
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
     * AppSearchState.getInstance()).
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
        searchState.setNeedRefresh(true);
        p3(1);
        return false;
    });

    /**
     * An inner (non-static) class, so each instance keeps a reference to its activity. onReceive
     * is declared native.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public native void onReceive(Context context, Intent intent);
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
     * before I3 runs.
     */
    private void onPositionSelected(MultipleLevelMenuPositionBean data) {
        AppSearchState.getInstance().setNeedRefresh(true);
        I3();
    }

    /**
     * A null item means the distance was cancelled. Both branches keep this field and searchState
     * in step, and B2 always runs afterwards.
     */
    private void onDistanceSelected(HotelDistanceItemBean item) {
        if (item == null) {
            HotelStaticDataHelper.clearDistance(null);
            Logger.logInfo("HotelListActivity", "已取消距离选择");
            selectedDistance = null;
            searchState.setSelectedDistance(null);
        } else {
            Logger.logInfo("HotelListActivity", "已选择" + item.getName());
            selectedDistance = item;
            searchState.setSelectedDistance(item);
        }
        B2();
    }

    /**
     * The view and position are not used. The choice comes from
     * HotelStaticDataHelper.applyDistanceSelection, then B2 runs.
     */
    private void onDistanceItemClick(View view, int position) {
        HotelStaticDataHelper.applyDistanceSelection();
        Logger.logInfo("HotelListActivity", "list = " + searchState.getDistanceList());
        B2();
    }

    /**
     * Returns Unit.a so this method can serve as the lambda body handed to
     * HotelStaticDataHelper.clearDistance in onPositionReset.
     */
    private Unit cancelPendingRequest() {
        presenter.cancelRequest();
        return Unit.a;
    }

    /**
     * The position bean is only logged, and null is allowed. The distance is always cleared, with
     * a callback that cancels the presenter's request. u2(false) is called only when the selected
     * item's type is "-1". The position tag is hidden and emptied last.
     */
    private void onPositionReset() {
        MultipleLevelMenuPositionBean positionBean = searchState.getPositionBean();
        if (positionBean == null) {
            Logger.logInfo("HotelListActivity", "positionBean is null");
        } else {
            Logger.logInfo("HotelListActivity", positionBean.toString());
        }
        HotelStaticDataHelper.clearDistance(() -> cancelPendingRequest());
        selectedDistance = null;
        AppSearchState.getInstance().setSelectedDistance(null);
        if ("-1".equals(searchState.getSelectedItem().type)) {
            u2(false);
        }
        positionTagText.setVisibility(View.GONE);
        positionTagText.setText("");
    }

    /**
     * The item is only logged, so a null result still sets queryPending and calls C2.
     */
    private void onFuzzyResultSelected(HotelSearchFuzzyMatchingBean.DataBean.ListBean item) {
        if (item == null) {
            Logger.logError("HotelListActivity", "result is null");
        } else {
            Logger.logInfo("HotelListActivity", "result = " + item);
        }

        queryPending = true;
        C2();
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
        hotelListTitlePop.setOnSelectListener(status -> onQueryResult(status));
        String checkIn = searchState.getCheckInDate();
        String checkOut = searchState.getCheckOutDate();
        if (!TextUtils.isEmpty(checkOut)) {
            hotelListTitlePop.setDates(checkIn, checkOut);
            int nights = DateUtils.getNights(checkIn, checkOut);
            hotelListTitlePop.setTotalText(TextJoiner.create()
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
     * calls C2.
     */
    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        hotelSearchModel.searchKeyword(keyword);
        searchState.setNeedRefresh(true);
        C2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSearchTagClick(View view) {
        hotelSearchModel.searchKeyword(keyword);
        searchState.setNeedRefresh(true);
        C2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openFeedback(View view) {
        startActivity(new Intent(this, HotelFeedbackActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The refresh layout argument is ignored. A pull always reloads with p3(1).
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        searchState.setNeedRefresh(true);
        p3(1);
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

        Logger.logDebug("HotelListActivity", "酒店列表页-新入住日期:" + checkInDate);
        Logger.logDebug("HotelListActivity", "酒店列表页-新离店日期:" + checkOutDate);

        // 点击查询时，清除标签中的最高价和最低价
        minPrice = 0;
        // A new query drops any chosen price range from both the local fields and searchState
        // before the report parameters are sent.
        searchState.setMinPrice(new BigDecimal(0));
        maxPrice = 0;
        searchState.setMaxPrice(new BigDecimal(0));
        PriceReporter.report(searchState.getReportParams());

        u3();

        //判断强控/非强控
        HotelTravelOrderDetailsBean.DataBean travelOrder = searchState.getTravelOrder();
        // Only an amountControlStatus of 2 goes through amountControl.queryAmountControl, and p3
        // is not called on that path. A control mode of 0 passes 0, and any other mode passes 1.
        // Without a travel order, or with any other status, p3(1) runs directly.
        if (travelOrder != null && travelOrder.amountControlStatus == 2) {
            if (searchState.getControlMode() == 0) {
                amountControl.queryAmountControl(0, keyword);
            } else {
                amountControl.queryAmountControl(1, keyword);
            }
        } else {
            Logger.logError("HotelListActivity", "非强控无需查询差标");
            p3(1);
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
        ReportTracker.track();
        Intent intent = new Intent(this, HotelDetailsActivity.class);
        List<HotelListResponseBean.DataBean.ListBean> list = hotelListInfoAdapter.getData();
        intent.putExtra("hotelCode", list.get(position).hotelCode);
        searchState.setHotelName(list.get(position).hotelName);
        // 透传筛选项
        intent.putExtra("quickFilter", hotelSearchModel.buildQuickFilter(dynamicList));
        startActivity(intent);
    }

    /**
     * Pre-increment: pageIndex 1 becomes 2 and p3(2) runs.
     */
    private void onLoadMore() {
        p3(++pageIndex);
    }

    /**
     * Distance and quick-filter selection are cleared even when ftList is empty. In that case only
     * the click is tracked and no reload happens.
     */
    @SensorsDataInstrumented
    private void onClearAllClick(View view) {
        searchState.setSelectedDistance(null);
        this.selectedDistance = null;
        if (dynamicListAdapter != null) {
            dynamicListAdapter.clearSelection();
        }
        if (ftList.isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clears every stored selection and gives searchState a blank ItemBean instead of null, so
        // later reads of getSelectedItem().type and .code have an object to read.
        searchState.getSelectedItems().clear();
        searchState.getDynamicSelection().clear();
        searchState.setPositionBean(null);
        searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        AppSearchState.resetSelection(searchState.getPositionBean());
        AppSearchState.resetSelection(searchState.getCurrentSelection());

        // Flags are reset on the item objects themselves before the list is emptied, so any other
        // holder of the same objects sees them as unselected.
        for (int i = 0; i < ftList.size(); i++) {
            ftList.get(i).select = false;
        }
        ftList.clear();
        q3();
        B2();
        D2();
        searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
        emptyHint.setVisibility(View.GONE);
        // Cancels any running request before starting the page 1 load.
        presenter.cancelRequest();
        p3(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * model is read before removeFooterItem, so the checks below use the removed tag. When its
     * code equals the selected distance's code, the distance selection is cleared too.
     */
    private void onFooterItemClick(View view, int position) {
        MultipleLevelMenuPositionBean.DataBean.ItemBean model = ftList.get(position);
        model.select = false;
        hotelSearchModel.clearSelection();
        // 移除已选高亮，和底部已选数据
        hotelSearchModel.removeFooterItem(ftList, position);
        // 移除与该项对应的距离选择
        HotelDistanceItemBean distance = searchState.getSelectedDistance();
        if (distance != null && Objects.equals(model.code, distance.getCode())) {
            searchState.setSelectedDistance(null);
            this.selectedDistance = null;
            if (dynamicListAdapter != null) {
                dynamicListAdapter.clearSelection();
            }
        }
        Logger.logInfo("HotelListActivity", "footer item click -> " + ftList);
        q3();
        B2();
        D2();
        // The position selection is reset when the removed tag has an empty code, or when its code
        // and type both match searchState's selected item. For example, removing the tag for the
        // currently chosen area resets the search hint and the position bean.
        if (TextUtils.isEmpty(model.code)) {
            searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            emptyHint.setVisibility(View.GONE);
            searchState.setPositionBean(null);
            searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        } else if (model.code.equals(searchState.getSelectedItem().code)
                && model.type.equals(searchState.getSelectedItem().type)) {
            searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            emptyHint.setVisibility(View.GONE);
            searchState.setPositionBean(null);
            searchState.setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
        }
        // The presenter is told which position was removed before the list reloads at page 1.
        presenter.removeItem(position);
        searchState.setNeedRefresh(true);
        p3(1);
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
        searchState.setNeedRefresh(true);
        p3(1);
    }

    /**
     * Tapping the current index does nothing. Otherwise the label comes from the star list entry
     * at that position, cast to HotelStarBean. Indexes 0 to 3 mark both star views selected, while
     * a higher index leaves them as they were but still reloads.
     */
    private void onStarSelected(int position) {
        if (starIndex != position) {
            starIndex = position;
            starFilterText.setText(((HotelStarBean) searchState.getStarList().get(position)).getName());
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
            searchState.setNeedRefresh(true);
            p3(1);
        }
    }

    /**
     * Writes both bounds locally and into searchState. For example, (200, 500) stores 200 and 500
     * and BigDecimal 200 and 500, then calls u3 and p3(1). Unlike other filter handlers, this one
     * does not set the need-refresh flag.
     */
    private void onPriceRangeSelected(int min, int max) {
        minPrice = min;
        searchState.setMinPrice(new BigDecimal(min));
        maxPrice = max;
        searchState.setMaxPrice(new BigDecimal(max));
        Logger.logDebug("HotelListActivity", "当前选择的最小价格:" + minPrice);
        Logger.logDebug("HotelListActivity", "当前选择的最大价格:" + maxPrice);
        u3();
        p3(1);
    }

    /**
     * Clears the bounds and hides the price tag but does not reload; callers decide whether to
     * query again.
     */
    private void clearPriceRange() {
        minPrice = 0;
        searchState.setMinPrice(new BigDecimal(0));
        maxPrice = 0;
        searchState.setMaxPrice(new BigDecimal(0));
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
            C2();
        }
        if (10005 == what) {
            // Delays the handler's clear-and-reload by 200 ms.
            handler.sendEmptyMessageDelayed(2018004, 200);
        }
    }

    private native void A3();

    private native void B2();

    private native void B3();

    private native void C3();

    private native void D2();

    private native void D3(HotelListResponseBean response);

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

    private native void I3();

    private void onPositionChanged(MultipleLevelMenuPositionBean data) {
        I3();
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
        z3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchFeedbackClick(HotelListActivity activity, View view) {
        activity.openFeedback(view);
    }

    @SensorsDataInstrumented
    private void onPriceFilterClick(View view) {
        s2();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchDistanceFilterClick(HotelListActivity activity, View view) {
        activity.onDistanceFilterClick(view);
    }

    @SensorsDataInstrumented
    private void onStarFilterClick(View view) {
        A3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchSearchBarClick(HotelListActivity activity, View view) {
        activity.onSearchBarClick(view);
    }

    @SensorsDataInstrumented
    private void onDistanceFilterClick(View view) {
        B3();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void dispatchStarSelected(HotelListActivity activity, int position) {
        activity.onStarSelected(position);
    }

    @SensorsDataInstrumented
    private void onPositionFilterClick(View view) {
        u2(true);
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
        r3();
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

    private native void q3();

    private native void r2();

    private native void r3();

    private native void s2();

    private native void s3(Object data, boolean refresh);

    private native void t2();

    private native void t3();

    /**
     * Called with true by the position filter click and with false from onPositionReset when the
     * selected type is "-1".
     */
    private native void u2(boolean show);

    private native void u3();

    private native void v2();

    private native void v3(boolean visible);

    private native int y2(MultipleLevelMenuPositionBean positionBean);

    private native int z2();

    private native void z3();

    @Override
    public native int A1();

    public native void A2();

    @Override
    public native void C1();

    public native void C2();

    @Override
    protected native void D1();

    @Override
    public native void E1();

    @Override
    public native void a(Object data, int requestCode);

    @Override
    public native void initData();

    @Override
    public native void initView(Bundle savedInstanceState);

    @Override
    public native void n(int code);

    @Override
    protected native void onDestroy();

    @Override
    protected native void onResume();

    /**
     * Every reset path calls this with 1, while onLoadMore passes the incremented pageIndex.
     */
    public native void p3(int page);

    public native void w2(Object data);

    /**
     * Public and native, like x3 and y3 below, each taking a single String.
     */
    public native void w3(String text);

    public native void x2(Object data);

    public native void x3(String text);

    public native void y3(String text);
}
