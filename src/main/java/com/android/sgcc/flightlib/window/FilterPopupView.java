package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.HideSharedFlightListener;
import recycler.CommonAdapter;
import recycler.CommonViewHolder;
import app.util.LogUtils2;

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

/**
 * Two-pane filter sheet. screenList holds the categories on the left, each with its option list,
 * and currentLeftIndex picks the category whose options fill the right list. Each selectedOptions
 * entry holds a first index into screenList and a second index into that category's options.
 */
public class FilterPopupView extends BottomPopupView {

    private RecyclerView recyclerViewLeft;
    FilterRightAdapter rightAdapter;
    List<FlightResultBean.DataBean.ScreenListBean> screenList;
    /**
     * Must stay a valid index into screenList. Reset, the observers and the item handlers all read
     * screenList.get(currentLeftIndex).
     */
    int currentLeftIndex = 0;
    private boolean isHideSharedFlight = false;
    private final List<FlightSelectedOptionBean> selectedOptions = new ArrayList<>();
    private FlightSelectedOptionAdapter selectedAdapter;
    private int leftScrollIndex;
    private ConfirmCallback confirmCallback;
    private HideSharedFlightListener hideSharedListener;

    public FilterPopupView(Context context) {
        super(context);
    }

    /**
     * Clears the selected entries, then reloads the left list and the current category's options.
     * The same list instance is handed back to selectedAdapter.
     */
    @SensorsDataInstrumented
    private void onResetClick(View view) {
        selectedOptions.clear();
        selectedAdapter.setNewData(selectedOptions);
        refreshLeftAdapter();
        rightAdapter.setNewData(screenList.get(currentLeftIndex).getOptionList());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The callback gets the live selectedOptions list, not a copy, plus one list of checked
     * options per category in screenList order.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        // A category with nothing checked still adds an empty list, so indexes match screenList.
        // Example: three categories with 2, 0 and 1 checked options give lists of sizes 2, 0 and
        // 1.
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
        // The callback is optional. Without one, the checked lists are built and then dropped.
        ConfirmCallback callback = confirmCallback;
        if (callback != null) {
            callback.onConfirm(selectedOptions, checkedLists);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only forwards the new state. isHideSharedFlight is not changed here.
     */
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
        // position indexes selectedOptions. firstIndex picks the category in screenList and
        // secondIndex the option inside it, and both must still be valid.
        FlightSelectedOptionBean selectedOption = selectedOptions.get(position);
        int firstIndex = selectedOption.getFirstIndex();
        int secondIndex = selectedOption.getSecondIndex();
        List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> optionList = screenList.get(firstIndex).getOptionList();
        optionList.get(secondIndex).setChecked(false);
        // Only the category on screen needs its right list reloaded. Others show the unchecked
        // state when the left list next loads them.
        if (firstIndex == currentLeftIndex) {
            rightAdapter.setNewData(optionList);
        }
        selectedOptions.remove(position);
        selectedAdapter.setNewData(selectedOptions);
    }

    @SensorsDataInstrumented
    private void onDismissClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * These static entries let the listener classes in this package reach the private handlers.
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

    /**
     * Package accessors for helpers that need the popup's state. They return live fields, not
     * copies.
     */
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

    /**
     * Stored by reference. The popup checks and unchecks options inside this same list, so the
     * caller sees those changes.
     */
    public void setList(List<FlightResultBean.DataBean.ScreenListBean> screenList2) {
        this.screenList = screenList2;
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    private native void refreshLeftAdapter();

    static class LeftAdapter extends CommonAdapter<FilterLeftBean> {

        LeftAdapter(int layoutResId, List<FilterLeftBean> data) {
            super(data, layoutResId);
        }

        @Override
        protected native void convert(CommonViewHolder helper, FilterLeftBean item, int position);
    }

    public void setHideSharedFlight(boolean hideSharedFlight) {
        this.isHideSharedFlight = hideSharedFlight;

    }

    /**
     * Copies the entries in. A null or empty list leaves the previous selections as they were and
     * only logs an error.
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

    /**
     * originalList has one entry per screenList category, in the same order.
     */
    public interface ConfirmCallback {
        void onConfirm(List<FlightSelectedOptionBean> selectedOptions, List<List<FlightResultBean.DataBean.ScreenListBean.OptionListBean>> originalList);
    }

    private native ConstraintLayout.LayoutParams createLeftItemParams(int position);

}
