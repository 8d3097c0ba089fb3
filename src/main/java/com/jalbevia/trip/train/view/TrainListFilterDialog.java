/*
 * Bottom-sheet filter dialog with two lists: categories on the left and the options of the chosen
 * category on the right. loadFilters copies the caller's filterList into selectedFilters and
 * tempFilters, which hold the same bean objects, and item taps change those beans' select flags in
 * place. Confirm replaces the caller's list contents with the edited copy, while cancel just
 * dismisses, so the next loadFilters starts again from the caller's list. selectedPosition
 * persists across shows and decides which category's options appear.
 */
package com.jalbevia.trip.train.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.util2.JsonUtils;

public class TrainListFilterDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View contentView;
    private RecyclerView level1RecyclerView;
    private RecyclerView level2RecyclerView;
    private TrainListFilterDialogLevel1Adapter level1Adapter;
    private TrainListFilterDialogLevel2Adapter level2Adapter;
    private List<TrainListResBean.DataBean.FilterListBean> filterList;
    /**
     * Set only by restoreSelection; confirm writes this list back, so loadFilters must have run
     * before confirm is tapped.
     */
    private ArrayList<TrainListResBean.DataBean.FilterListBean> selectedFilters;
    /**
     * Holds the same bean objects as selectedFilters, so edits made through the adapters show up
     * in selectedFilters too.
     */
    private ArrayList<TrainListResBean.DataBean.FilterListBean> tempFilters;
    /**
     * Index of the chosen category. It keeps its value between shows and drops back to 0 when the
     * new copy is shorter.
     */
    private int selectedPosition = 0;
    /**
     * The level-2 adapter's backing list; refreshLevel2 refills it in place because the adapter
     * keeps this same list object.
     */
    private ArrayList<TrainListResBean.DataBean.FilterListBean.ListBean> tempSubFilters;

    public TrainListFilterDialog(Context context, List<TrainListResBean.DataBean.FilterListBean> filterList) {
        super(context, R.style.TtainDialog);
        this.context = context;
        this.filterList = filterList;
        this.tempFilters = new ArrayList<>();
        this.tempSubFilters = new ArrayList<>();
    }

    /**
     * The dialog works on a copy of filterList, so nothing reaches the caller's list before
     * confirm.
     */
    public void restoreSelection() {
        // The JSON round trip yields the copy.
        selectedFilters = new ArrayList<>(JsonUtils.<TrainListResBean.DataBean.FilterListBean>fromJsonList(
                JsonUtils.toJson3(filterList), TrainListResBean.DataBean.FilterListBean.class));
        tempFilters.clear();
        tempFilters.addAll(selectedFilters);
        // Example: after picking category 3, a new list of 2 categories resets the choice to 0.
        if (selectedPosition >= selectedFilters.size()) {
            selectedPosition = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must exist before the adapters are attached, and the adapters must
        // exist before listeners are set on them.
        initViews();
        initLevel1();
        initLevel2();
        initListeners();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_train_list_filter, null);
        setContentView(contentView);
        level1RecyclerView = contentView.findViewById(R.id.rv_filter_level_1);
        level2RecyclerView = contentView.findViewById(R.id.rv_filter_level_2);
        level1RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        level2RecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initLevel1() {
        for (int i = 0; i < tempFilters.size(); i++) {
            // Exactly one category is marked as chosen; the level-1 adapter is given these flags.
            tempFilters.get(i).select = i == selectedPosition;
        }
        level1Adapter = new TrainListFilterDialogLevel1Adapter(tempFilters, context);
        level1RecyclerView.setAdapter(level1Adapter);
    }

    private void initLevel2() {
        level2Adapter = new TrainListFilterDialogLevel2Adapter(tempSubFilters, context);
        level2RecyclerView.setAdapter(level2Adapter);
        refreshLevel2();
    }

    private void initListeners() {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.ll_reset).setOnClickListener(this);
        // Each listener forwards the tapped position into updateSelection, with true for a
        // category and false for an option.
        level1Adapter.setOnItemClickListener(new TrainListFilterDialogItemListener(this));
        level2Adapter.setOnItemClickListener(new TrainListFilterDialogSecondItemListener(this));
    }

    /**
     * The second list shows the options of the chosen category.
     */
    private void refreshLevel2() {
        tempSubFilters.clear();
        // Empty categories or an out-of-range index leave the option list empty and do not throw.
        if (selectedPosition < tempFilters.size() && tempFilters.get(selectedPosition).list != null) {
            tempSubFilters.addAll(tempFilters.get(selectedPosition).list);
        }
        level2Adapter.notifyDataSetChanged();
    }

    /**
     * Prepares the dialog's working copy; called before each show.
     */
    public void loadFilters() {
        restoreSelection();
        // Before onCreate the adapters don't exist yet, and onCreate builds them from the fresh
        // copy anyway.
        if (level1Adapter != null) {
            initLevel1();
            refreshLevel2();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Level 1: the category at position becomes the chosen one. Level 2: the option at position
     * is ticked or unticked.
     */
    private void updateSelection(int position, boolean selected) {
        if (selected) {
            // Example: tapping category 1 marks only it, and the right list is refilled with
            // category 1's options.
            selectedPosition = position;
            for (int i = 0; i < tempFilters.size(); i++) {
                tempFilters.get(i).select = i == position;
            }
            level1Adapter.notifyDataSetChanged();
            refreshLevel2();
        } else {
            // The option is the same object as in tempFilters, so its tick survives switching
            // categories and reaches confirm.
            TrainListResBean.DataBean.FilterListBean.ListBean option = tempSubFilters.get(position);
            option.select = !option.select;
            level2Adapter.notifyItemChanged(position);
        }
    }

    static void onCategoryClick(TrainListFilterDialog dialog, int position) {
        dialog.updateSelection(position, true);
    }

    static void onOptionClick(TrainListFilterDialog dialog, int position) {
        dialog.updateSelection(position, false);
    }

    private void resetFilters() {
        // Every option of every category is unticked, not only the options on screen; the category
        // choice stays.
        for (TrainListResBean.DataBean.FilterListBean filter : tempFilters) {
            if (filter.list == null) {
                continue;
            }
            for (TrainListResBean.DataBean.FilterListBean.ListBean option : filter.list) {
                option.select = false;
            }
        }
        level2Adapter.notifyDataSetChanged();
    }

    /**
     * Shown as a sheet across the bottom of the screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Rapid repeat taps on the same id are dropped, but the click is still tracked.
        if (ClickGuard.isFastClickById(id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // 确定按钮：将临时筛选结果应用到列表
            filterList.clear();
            // selectedFilters holds the edited beans, because tempFilters shares them.
            filterList.addAll(selectedFilters);
            dismiss();
        } else if (id == R.id.ll_reset) {
            resetFilters();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
