package com.jalbevia.trip.train.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainListFilterDialogLevel1Adapter;
import com.jalbevia.trip.train.adapter.TrainListFilterDialogLevel2Adapter;
import com.jalbevia.trip.train.bean.TrainListResBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.train.ClickGuard;

/**
 * Two-level filter dialog over filterList; level 2 holds ListBean entries and choices only reach
 * filterList on confirm.
 */
public class TrainListFilterDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private RecyclerView level1RecyclerView;
    private RecyclerView level2RecyclerView;
    private TrainListFilterDialogLevel1Adapter level1Adapter;
    private TrainListFilterDialogLevel2Adapter level2Adapter;
    private List<TrainListResBean.DataBean.FilterListBean> filterList;
    private ArrayList<TrainListResBean.DataBean.FilterListBean> selectedFilters;
    private ArrayList<TrainListResBean.DataBean.FilterListBean> tempFilters;
    /**
     * Index into the level 1 list, starting at the first entry.
     */
    private int selectedPosition = 0;
    private ArrayList<TrainListResBean.DataBean.FilterListBean.ListBean> tempSubFilters;

    public TrainListFilterDialog(Context context, List<TrainListResBean.DataBean.FilterListBean> filterList) {
        super(context, R.style.TtainDialog);
        this.context = context;
        // The caller's list is kept, not copied, so confirm changes it in place and the caller
        // sees the result.
        this.filterList = filterList;
        // selectedFilters is not created here; it must be set before confirm, since addAll is
        // called on it.
        this.tempFilters = new ArrayList<>();
        this.tempSubFilters = new ArrayList<>();
    }

    public native void restoreSelection();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void initViews();

    private native void initLevel1();

    private native void initLevel2();

    private native void initListeners();

    private native void refreshLevel2();

    public native void loadFilters();

    @Override
    public native void dismiss();

    private native void updateSelection(int position, boolean selected);

    private native void resetFilters();

    @Override
    protected native void onStart();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Repeat taps on the same id inside the guard window are dropped but still tracked.
        if (ClickGuard.isFastClickById(id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.tv_cancel) {
            // Cancel leaves filterList as it was.
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // 确定按钮：将临时筛选结果应用到列表
            filterList.clear();
            // If selectedFilters were the same object as filterList, the clear above would empty
            // both and nothing would be restored.
            filterList.addAll(selectedFilters);
            dismiss();
        } else if (id == R.id.ll_reset) {
            // Reset keeps the dialog open, unlike cancel and confirm.
            resetFilters();
        }
        // Every handled tap, including unknown ids, is tracked exactly once here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
