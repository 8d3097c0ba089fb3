/*
 * A bottom-anchored, full-width dialog that lists apply items from a caller-supplied list in a
 * RecyclerView wrapped by a SmartRefreshLayout, with a StatusView for empty and error states and a
 * bottom bar holding an only-query button and a confirm button. The caller fills the first page
 * with showResults and each later page with appendResults. When the user scrolls to the end,
 * onLoadMore asks the caller for more through FinishCallback.onFinish, and the caller ends the
 * spinner with stopRefreshing. Selection changes from the adapter come back through onToggled and
 * decide whether confirm is enabled. Either button dismisses the dialog, logs a tracking event
 * chosen by pageType, and reports the outcome to ApplyItemCallback and FinishCallback.
 */
package com.daltaza.fkb.saas.android.dialog;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ApplyListAdapter;
import app.callback3.ApplyItemCallback;
import app.callback3.FinishCallback;
import app.callback3.ToggleCallback;
import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;


import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * The dialog is its own click listener for both buttons, its own load-more listener for the
 * refresh layout, and the adapter's selection listener.
 */
public class BottomListDialog extends Dialog implements View.OnClickListener, OnLoadMoreListener, ToggleCallback {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private ApplyListAdapter resultAdapter;
    private FinishCallback finishCallback;
    private ApplyItemCallback applyItemCallback;

    private TextView onlyQueryButton;
    private TextView confirmButton;
    private LinearLayout bottomActionLayout;
    /**
     * Left margin of the confirm button as inflated from the layout, kept so setOnlyQueryVisible
     * can put it back after setting it to zero.
     */
    private int confirmLeftMargin;

    /**
     * Chooses which tracking event a button click logs and is passed through to ApplyItemCallback;
     * the default 0 matches no switch case, so no event is logged until setPageType is called.
     */
    private int pageType;

    /**
     * Views are built in the constructor, so every setter and show method can be called before
     * show().
     */
    public BottomListDialog(@NonNull Context context) {
        super(context, R.style.standard_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_bottom_list_layout);

        recyclerView = findViewById(R.id.bld_recycler_view);
        // Tapping the root layout around the list content dismisses the dialog.
        findViewById(R.id.dialog_bl_root_layout).setOnClickListener(view -> {
            if (isShowing()) dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        final DividerItemDecoration decoration =
                new DividerItemDecoration(getContext(), 1,
                        R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(decoration);

        // Registering this dialog as the selection listener is what routes every selection change
        // to onToggled.
        resultAdapter = new ApplyListAdapter(getContext(), false);
        resultAdapter.createSelectionMap(true, 0x1);
        resultAdapter.setSelectionListener(this);
        recyclerView.setAdapter(resultAdapter);

        statusView = findViewById(R.id.bld_status_view);
        statusView.setPlaceHolderVisible(false);

        refreshLayout = findViewById(R.id.bld_refresh_layout);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so the only gesture the layout answers is load-more at
        // the bottom.
        refreshLayout.setEnableRefresh(false);

        bottomActionLayout = findViewById(R.id.bld_bottom_action_child_layout);
        onlyQueryButton = findViewById(R.id.bld_only_query_btn);
        onlyQueryButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.bld_confirm_btn);
        confirmButton.setOnClickListener(this);
        // The margin is read after setContentView, once the inflated layout params exist.
        confirmLeftMargin = ((LinearLayout.LayoutParams) confirmButton.getLayoutParams()).leftMargin;
    }

    /**
     * The flag picks the look: true gives grey backgrounds and an unselected only-query button,
     * false gives white backgrounds and a selected one. Only the passed button's visibility
     * changes, and the bar is then hidden only if both buttons are GONE. For example, showResults
     * with an empty list hides confirm, and if only-query was already GONE the whole bar
     * disappears.
     */
    private void updateBottomButtons(TextView button, int visibility, boolean confirmSelectable) {
        if (confirmSelectable) {
            refreshLayout.setBackgroundResource(R.color.color_f3f4f5);
            bottomActionLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_efefef,getContext().getTheme()));
            onlyQueryButton.setSelected(false);
        } else {
            refreshLayout.setBackgroundResource(R.color.color_white);
            bottomActionLayout.setBackgroundColor(Color.WHITE);
            onlyQueryButton.setSelected(true);
        }
        button.setVisibility(visibility);
        // Hide the action bar entirely when neither button is shown
        if (confirmButton.getVisibility() == View.GONE && onlyQueryButton.getVisibility() == View.GONE) {
            bottomActionLayout.setVisibility(View.GONE);
        } else {
            bottomActionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the no-more-data flag so load-more works again for a fresh list. A null or empty list
     * hides confirm and shows the empty message; otherwise confirm is shown and the content view
     * returns. The list is handed to the adapter as given, null included.
     */
    public void showResults(List<ApplyListBean.DataBean.ResultBean> result) {
        refreshLayout.setNoMoreData(false);
        if (result == null || result.isEmpty()) {
            updateBottomButtons(confirmButton, View.GONE, false);
            statusView.showEmpty("您还没有可关联的出差申请");
        } else {
            updateBottomButtons(confirmButton, View.VISIBLE, true);
            statusView.showContent();
        }
        // Confirm starts disabled for every new list and is enabled only when onToggled later
        // reports a selection.
        confirmButton.setEnabled(false);
        recyclerView.smoothScrollToPosition(0);
        resultAdapter.replaceItems(result);
    }

    /**
     * Appends a page and marks the end once the adapter holds at least totalCount items. For
     * example, with totalCount 25 and pages of 10, 10 and 5, the count reaches 25 on the third
     * call and load-more stops.
     */
    public void appendResults(int totalCount, List<ApplyListBean.DataBean.ResultBean> result) {
        resultAdapter.appendItems(result);
        // This fires once the adapter's item count reaches or passes totalCount.
        if (resultAdapter.getItemCount() >= totalCount) {
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * The null check skips the call if the view is missing. When only-query is hidden, confirm's
     * left margin is set to 0 so it is not pushed in from the edge; when shown, the saved margin
     * is restored.
     */
    public void setOnlyQueryVisible(boolean visible) {
        if (onlyQueryButton == null) return;
        updateBottomButtons(onlyQueryButton, visible ? View.VISIBLE : View.GONE, false);
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
        lp.leftMargin = visible ? confirmLeftMargin : 0;
        confirmButton.setLayoutParams(lp);
    }

    /**
     * Hides confirm, then status 1 and status 2 each show a different StatusView page that carries
     * the caller's listener. Any other value only hides confirm and leaves the status view as it
     * was.
     */
    public void showStatusAction(int status, View.OnClickListener listener) {
        updateBottomButtons(confirmButton, View.GONE, false);
        if (status == 1) {
            statusView.showNoOffline(listener);
        } else if (status == 2) {
            statusView.showPageLose(listener);
        }
    }

    /**
     * Width and bottom gravity must be written to the window before super.show() so the dialog
     * opens as a full-width bottom sheet; with no window the dialog is not shown at all.
     */
    @Override
    public void show() {
        final Window window = getWindow();
        if (window == null) return;
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        super.show();
    }

    /**
     * The second call decides the final state, so confirm ends up enabled exactly when the adapter
     * reports at least one selected item.
     */
    @Override
    public void onToggled(boolean selected) {
        confirmButton.setEnabled(selected);
        confirmButton.setEnabled(resultAdapter.getSelectedCount() > 0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog is dismissed first, on every click, before the button-specific tracking and
        // callbacks run.
        dismiss();

        if (view.getId() == R.id.bld_only_query_btn) {
            // Tracking event for the current page type
            switch (pageType) {

                case 1:
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setModule("home");
                    trackEvent.setCategory("order");
                    trackEvent.setEventId("s_home_order_train_search");
                    trackEvent.setSubEvent("train_search");
                    trackEvent.setEventName("首页_快捷预订_火车_仅查询点击事件");
                    EventTracker.track(trackEvent);
                    break;

                case 2:
                    TrackEvent trackEvent1 = new TrackEvent();
                    trackEvent1.setModule("home");
                    trackEvent1.setCategory("order");
                    trackEvent1.setEventId("s_home_order_plane_search");
                    trackEvent1.setSubEvent("plane_search");
                    trackEvent1.setEventName("首页_快捷预订_机票_仅查询点击事件");
                    EventTracker.track(trackEvent1);
                    break;

                case 3:
                    TrackEvent trackEvent2 = new TrackEvent();
                    trackEvent2.setModule("home");
                    trackEvent2.setCategory("order");
                    trackEvent2.setEventId("s_home_order_hotel_search");
                    trackEvent2.setSubEvent("hotel_search");
                    trackEvent2.setEventName("首页_快捷预订_酒店_仅查询点击事件");
                    EventTracker.track(trackEvent2);
                    break;

                case 4:
                    TrackEvent trackEvent6 = new TrackEvent();
                    trackEvent6.setEventId("s_home_order_jsj_search");
                    trackEvent6.setEventName("首页_快捷预订_接送机_仅查询点击事件");
                    EventTracker.track(trackEvent6);
                    break;

                case 6:
                    TrackEvent trackEvent7 = new TrackEvent();
                    trackEvent7.setEventId("s_home_order_car_search");
                    trackEvent7.setEventName("首页_快捷预订_汽车票_仅查询点击事件");
                    EventTracker.track(trackEvent7);
                    break;

                case 101:
                    TrackEvent trackEvent8 = new TrackEvent();
                    trackEvent8.setEventId("s_home_order_order_TMCtrain_search ");
                    trackEvent8.setEventName("首页_快捷预订_快捷预订_TMC火车_仅查询Button点击事件 ");
                    EventTracker.track(trackEvent8);
                    break;
                case 102:
                    TrackEvent trackEvent9 = new TrackEvent();
                    trackEvent9.setEventId("s_home_order_order_TMCplane_search ");
                    trackEvent9.setEventName("首页_快捷预订_快捷预订_TMC机票_仅查询Button点击事件 ");
                    EventTracker.track(trackEvent9);
                    break;
                case 103:
                    TrackEvent trackEvent10 = new TrackEvent();
                    trackEvent10.setEventId("s_home_order_order_TMChotel_search ");
                    trackEvent10.setEventName("首页_快捷预订_快捷预订_TMC酒店_仅查询Button点击事件 ");
                    EventTracker.track(trackEvent10);
                    break;

            }
            // Only-query reports range (3, -2) first and then a null item. Confirm, below, reports
            // the first selected item first and then range (3, -1).
            if (finishCallback != null) {
                finishCallback.onRangeChanged(3, -2);
            }
            if (applyItemCallback != null) {
                applyItemCallback.onApplyItemSelected(pageType, null);
            }
        } else if (view.getId() == R.id.bld_confirm_btn) {

            switch (pageType) {
                case 1:
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setModule("home");
                    trackEvent.setCategory("order");
                    trackEvent.setEventId("s_home_order_train_sure");
                    trackEvent.setSubEvent("train_sure");
                    trackEvent.setEventName("首页_快捷预订_火车_确定点击事件");
                    EventTracker.track(trackEvent);
                    break;

                case 2:
                    TrackEvent trackEvent1 = new TrackEvent();
                    trackEvent1.setModule("home");
                    trackEvent1.setCategory("order");
                    trackEvent1.setEventId("s_home_order_plane_sure");
                    trackEvent1.setSubEvent("plane_sure");
                    trackEvent1.setEventName("首页_快捷预订_机票_确定点击事件");
                    EventTracker.track(trackEvent1);
                    break;

                case 3:
                    TrackEvent trackEvent2 = new TrackEvent();
                    trackEvent2.setModule("home");
                    trackEvent2.setCategory("order");
                    trackEvent2.setEventId("s_home_order_hotel_sure");
                    trackEvent2.setSubEvent("hotel_sure");
                    trackEvent2.setEventName("首页_快捷预订_酒店_确定点击事件");
                    EventTracker.track(trackEvent2);
                    break;

                case 4:
                    TrackEvent trackEvent6 = new TrackEvent();
                    trackEvent6.setEventId("s_home_order_jsj_sure");
                    trackEvent6.setEventName("首页_快捷预订_接送机_确定点击事件");
                    EventTracker.track(trackEvent6);
                    break;

                case 6:
                    TrackEvent trackEvent7 = new TrackEvent();
                    trackEvent7.setEventId("s_home_order_car_sure");
                    trackEvent7.setEventName("首页_快捷预订_汽车票_确定点击事件");
                    EventTracker.track(trackEvent7);
                    break;

                case 101:
                    TrackEvent trackEvent8 = new TrackEvent();
                    trackEvent8.setEventId("s_home_order_order_TMCtrain_sure");
                    trackEvent8.setEventName("首页_快捷预订_快捷预订_TMC火车_确定Button点击事件");
                    EventTracker.track(trackEvent8);
                    break;

                case 102:
                    TrackEvent trackEvent9 = new TrackEvent();
                    trackEvent9.setEventId("s_home_order_order_TMCplane_sure");
                    trackEvent9.setEventName("首页_快捷预订_快捷预订_TMC机票_关联申请单确认Button点击事件");
                    EventTracker.track(trackEvent9);
                    break;

                case 103:
                    TrackEvent trackEvent10 = new TrackEvent();
                    trackEvent10.setEventId("s_home_order_order_TMChotel_sure");
                    trackEvent10.setEventName("首页_快捷预订_快捷预订_TMC酒店_确定Button点击事件");
                    EventTracker.track(trackEvent10);
                    break;
            }
            if (applyItemCallback != null) {
                applyItemCallback.onApplyItemSelected(pageType, resultAdapter.getFirstSelected());
            }
            if (finishCallback != null) {
                finishCallback.onRangeChanged(3, -1);
            }
        }

        // The analytics auto-track call runs last, after the dialog is already dismissed and the
        // callbacks have returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The caller must call this after each load-more fetch, whether it succeeded or not, or the
     * loading footer keeps spinning.
     */
    public void stopRefreshing() {
        refreshLayout.finishLoadMore();
    }

    public void setActionListener(FinishCallback listener) {
        finishCallback = listener;
    }

    /**
     * Must be set before the user taps a button, because onClick reads it to choose the tracking
     * event and passes it to ApplyItemCallback.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setSelectionCallback(ApplyItemCallback callback) {
        applyItemCallback = callback;
    }

    /**
     * Hands the next-page request to the caller, who is expected to respond with appendResults and
     * stopRefreshing. finishCallback must already be set through setActionListener before the user
     * can reach the bottom of the list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        finishCallback.onFinish();
    }

}
