/*
 * Bottom-sheet filter with three lists: categories on the left, the current category's options on
 * the right, and a horizontal strip of selected options. The checked flags on screenList's option
 * beans are the shared state. Tapping a left entry swaps the right list; a per-item change on the
 * right adapter, such as an option toggle, makes RangeChangeObserver reload that list, and
 * DataChangeObserver rebuilds selectedOptions from the flags. Reset clears the flags, tapping a
 * strip entry unchecks its option, and confirm dismisses and passes the selected entries plus
 * per-category checked lists to ConfirmCallback. setList must come before creation, and the
 * listener classes reach private handlers through the static handle* and *Of methods.
 */
package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;

import callback.HideSharedFlightListener;
import recycler.CommonAdapter;
import recycler.CommonViewHolder;
import app.util.LogUtils2;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.adapter.FilterRightAdapter;
import com.android.sgcc.flightlib.adapter.FlightSelectedOptionAdapter;
import com.android.sgcc.flightlib.bean.FilterLeftBean;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.FlightSelectedOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupView extends BottomPopupView {

    private RecyclerView recyclerViewLeft;
    FilterRightAdapter rightAdapter;
    List<FlightResultBean.DataBean.ScreenListBean> screenList;
    /**
     * Index into screenList of the category shown on the right. LeftItemClickListener changes it,
     * and several handlers use it to reload the right list.
     */
    int currentLeftIndex = 0;
    private boolean isHideSharedFlight = false;
    /**
     * One list object serves for the popup's lifetime and is shared with selectedAdapter;
     * DataChangeObserver and the handlers change its contents in place.
     */
    private final List<FlightSelectedOptionBean> selectedOptions = new ArrayList<>();
    private FlightSelectedOptionAdapter selectedAdapter;
    /**
     * Read and written only through leftScrollIndexOf and updateLeftScrollIndex.
     */
    private int leftScrollIndex;
    private ConfirmCallback confirmCallback;
    private HideSharedFlightListener hideSharedListener;

    public FilterPopupView(Context context) {
        super(context);
    }

    /**
     * Clears the selected entries and the checked options, then reloads the left list and the
     * current category's options.
     * The same list instance is handed back to selectedAdapter.
     */
    @SensorsDataInstrumented
    private void onResetClick(View view) {
        // Every option in every category is unchecked, not just the options listed in
        // selectedOptions.
        for (FlightResultBean.DataBean.ScreenListBean screenListBean : screenList) {
            for (FlightResultBean.DataBean.ScreenListBean.OptionListBean option : screenListBean.getOptionList()) {
                option.setChecked(false);
            }
        }
        selectedOptions.clear();
        selectedAdapter.setNewData(selectedOptions);
        // The left list gets a fresh adapter, but currentLeftIndex is kept, so the same category
        // stays shown.
        refreshLeftAdapter();
        rightAdapter.setNewData(screenList.get(currentLeftIndex).getOptionList());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        // Builds one inner list per category, in screenList order, left empty when nothing in it
        // is checked. Three categories with one option checked in the second give [[], [x], []].
        List<List<FlightResultBean.DataBean.ScreenListBean.OptionListBean>> checkedLists = new ArrayList<>();
        for (int i = 0; i < screenList.size(); i++) {
            FlightResultBean.DataBean.ScreenListBean screenListBean = screenList.get(i);
            List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> checkedOptions = new ArrayList<>();
            for (FlightResultBean.DataBean.ScreenListBean.OptionListBean option : screenListBean.getOptionList()) {
                if (option.isChecked()) {
                    checkedOptions.add(option);
                }
            }
            checkedLists.add(checkedOptions);
        }
        // Without a callback, the selection is dropped after dismissal.
        ConfirmCallback callback = confirmCallback;
        if (callback != null) {
            callback.onConfirm(selectedOptions, checkedLists);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHideSharedChanged(CompoundButton checkBox, boolean isChecked) {
        LogUtils2.logInfoWithTag("FilterPopupView", "isHideSharedFlight = " + isChecked);
        HideSharedFlightListener listener = hideSharedListener;
        if (listener != null) {
            listener.onStatusChanged(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(checkBox);
    }

    // 点击已选标签时取消该选项
    private void onSelectedOptionClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes selectedOptions, and the stored first and second indexes point back
        // into screenList to find the option bean.
        FlightSelectedOptionBean selectedOption = selectedOptions.get(position);
        int firstIndex = selectedOption.getFirstIndex();
        int secondIndex = selectedOption.getSecondIndex();
        List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> optionList = screenList.get(firstIndex).getOptionList();
        // The flag is cleared before the right list is reloaded, so a rebuild from the checked
        // flags no longer includes this option.
        optionList.get(secondIndex).setChecked(false);
        selectedOptions.remove(position);
        // The right list is reloaded only when the option belongs to the category now shown.
        if (firstIndex == currentLeftIndex) {
            rightAdapter.setNewData(optionList);
        }
        // Handing back the same list instance redraws the strip after the removal.
        selectedAdapter.setNewData(selectedOptions);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * These static methods let the listener classes in this package call the private handlers.
     */
    public static void handleDismiss(FilterPopupView popupView, View view) {
        popupView.onDismissClick(view);
    }

    public static void handleReset(FilterPopupView popupView, View view) {
        popupView.onResetClick(view);
    }

    public static void handleHideShared(FilterPopupView popupView, CompoundButton checkBox, boolean isChecked) {
        popupView.onHideSharedChanged(checkBox, isChecked);
    }

    public static void handleItemClick(FilterPopupView popupView, BaseQuickAdapter adapter, View view, int position) {
        popupView.onSelectedOptionClick(adapter, view, position);
    }

    public static void handleConfirm(FilterPopupView popupView, View view) {
        popupView.onConfirmClick(view);
    }

    static List<FlightSelectedOptionBean> selectedOptionsOf(FilterPopupView popupView) {
        return popupView.selectedOptions;
    }

    static ConstraintLayout.LayoutParams leftItemParamsOf(FilterPopupView popupView, int position) {
        return popupView.createLeftItemParams(position);
    }

    static RecyclerView leftListOf(FilterPopupView popupView) {
        return popupView.recyclerViewLeft;
    }

    static int leftScrollIndexOf(FilterPopupView popupView) {
        return popupView.leftScrollIndex;
    }

    /**
     * Stores the index and returns it, so a caller can assign it and use it in one expression.
     */
    static int updateLeftScrollIndex(FilterPopupView popupView, int index) {
        popupView.leftScrollIndex = index;
        return index;
    }

    static FlightSelectedOptionAdapter selectedAdapterOf(FilterPopupView popupView) {
        return popupView.selectedAdapter;
    }

    static int currentLeftIndexOf(FilterPopupView popupView) {
        return popupView.currentLeftIndex;
    }

    public void setOnConfirmCallback(ConfirmCallback callback) {
        confirmCallback = callback;
    }

    public void setList(List<FlightResultBean.DataBean.ScreenListBean> screenList2) {
        // The list is kept by reference, not copied; its option beans hold the checked flags that
        // this popup reads and changes.
        this.screenList = screenList2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_filter_layout;
    }

    /**
     * Left: the categories; right: the current category's options, whose changes reload the list
     * and the selected entries above them.
     */
    @Override
    protected void onCreate() {
        // setList must already have been called with at least currentLeftIndex + 1 categories,
        // since the right adapter is built from that entry.
        super.onCreate();
        recyclerViewLeft = findViewById(R.id.window_filter_left_view);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView rightView = findViewById(R.id.window_filter_right_view);
        rightView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightAdapter = new FilterRightAdapter(screenList.get(currentLeftIndex).getOptionList());
        // Two observers are attached: a per-item change reloads the current category's options,
        // and a full data change rebuilds the selected strip.
        rightAdapter.registerAdapterDataObserver(new RangeChangeObserver(this));
        rightAdapter.registerAdapterDataObserver(new DataChangeObserver(this));
        rightView.setAdapter(rightAdapter);
        RecyclerView selectedView = findViewById(R.id.window_filter_selected_view);
        selectedView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets selectedOptions itself, so entries given earlier through
        // setCurrentSelectOptionList show at once.
        selectedAdapter = new FlightSelectedOptionAdapter(selectedOptions);
        selectedAdapter.setOnItemClickListener(new FilterItemClickListener(this));
        selectedView.setAdapter(selectedAdapter);
        refreshLeftAdapter();
        findViewById(R.id.window_filter_cancel_view).setOnClickListener(new FilterDismissClickListener(this));
        findViewById(R.id.window_filter_reset_view).setOnClickListener(new FilterResetClickListener(this));
        findViewById(R.id.window_filter_confirm_view).setOnClickListener(new FilterConfirmClickListener(this));
        CheckBox hideShared = findViewById(R.id.window_pbf_flf_hide_shared_flights_check_box);
        // The stored flag is applied before the listener is attached, so this initial setChecked
        // does not report a change.
        hideShared.setChecked(isHideSharedFlight);
        hideShared.setOnCheckedChangeListener(new HideSharedCheckListener(this));
    }

    /** One left entry per category of screenList, the current one checked. */
    private void refreshLeftAdapter() {
        // Each call builds a new adapter and a new LeftItemClickListener, and the listener holds
        // the same leftItems list that the adapter shows.
        List<FilterLeftBean> leftItems = new ArrayList<>();
        for (int i = 0; i < screenList.size(); i++) {
            FilterLeftBean item = new FilterLeftBean();
            item.setValue(screenList.get(i).getScreenName());
            item.setChecked(i == currentLeftIndex);
            leftItems.add(item);
        }
        LeftAdapter leftAdapter = new LeftAdapter(R.layout.item_filter_left_layout, leftItems);
        leftAdapter.itemListener = new LeftItemClickListener(this, leftItems, leftAdapter);
        recyclerViewLeft.setAdapter(leftAdapter);
    }

    /**
     * Adapter for the category list. itemListener must be set before rows are bound, since each
     * row's click calls it.
     */
    static class LeftAdapter extends CommonAdapter<FilterLeftBean> {
        BaseRecyclerAdapter.OnItemActionListener itemListener;

        LeftAdapter(int layoutResId, List<FilterLeftBean> data) {
            super(data, layoutResId);
        }

        @Override
        protected void convert(CommonViewHolder helper, FilterLeftBean item, int position) {
            TextView titleView = helper.getConvertView().findViewById(R.id.item_filter_title_view);
            titleView.setText(item.getValue());
            titleView.setSelected(item.isChecked());
            // position is captured at bind time and passed, with the holder, to itemListener.
            helper.getConvertView().setOnClickListener(v -> itemListener.onItemClick(v, helper, position));
        }
    }

    public void setHideSharedFlight(boolean hideSharedFlight) {
        this.isHideSharedFlight = hideSharedFlight;

    }

    /**
     * Null or empty input logs an error and leaves the existing entries. Otherwise the entries are
     * replaced by the given beans, whose first and second indexes must match the list given to
     * setList.
     */
    public void setCurrentSelectOptionList(List<FlightSelectedOptionBean> currentSelectOptionList) {

        if (null != currentSelectOptionList && !currentSelectOptionList.isEmpty()) {
            this.selectedOptions.clear();
            this.selectedOptions.addAll(currentSelectOptionList);

        } else {
            LogUtils2.logLongError("FilterPopupView", "currentSelectOptionList == null || currentSelectOptionList.isEmpty()");
        }
    }

    public void setOnHideSharedFlightStatusListener(HideSharedFlightListener listener) {
        this.hideSharedListener = listener;
    }

    public interface ConfirmCallback {
        /**
         * selectedOptions is the popup's live list, not a copy; originalList holds one list of
         * checked options per category.
         */
        void onConfirm(List<FlightSelectedOptionBean> selectedOptions, List<List<FlightResultBean.DataBean.ScreenListBean.OptionListBean>> originalList);
    }

    private native ConstraintLayout.LayoutParams createLeftItemParams(int position);

}
