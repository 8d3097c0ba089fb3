/*
 * Shows a sort-choice list built from the star list in the shared HotelSearchParams, and reports
 * the chosen index when it closes. Tapping a row makes it the only selected entry, writes the list
 * back to the cache and dismisses. The back button and outside touches also dismiss. Every
 * dismiss, whatever its cause, hands selectedIndex to the OnSortSelectedListener if one is set, so
 * the listener hears about closes by any route.
 */
package com.android.sgcc.hotel.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelQuerySortAdapter;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import hotel.common.HotelSearchParams;

/**
 *酒店列表 条件页面pop
 */
public class HotelListCondition1Pop extends PopupWindow {
    private final Context context;
    private final HotelSearchParams dataCache = HotelSearchParams.getInstance();
    private final HotelQuerySortAdapter adapter;
    /**
     * Stays 0 until a row is tapped, so a close by back or outside touch reports 0 if no row was
     * tapped, or else the last tapped position.
     */
    private int selectedIndex;
    private OnSortSelectedListener listener;

    public HotelListCondition1Pop(Context context) {
        this.context = context;
        View contentView = View.inflate(context, R.layout.dialog_hotel_list_condition1_layout, null);
        setContentView(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.rv_query_sort);

        // The rows come from dataCache.getSelectedStars(); a new selection is pushed back through
        // setSelectedStars in the click handler.
        adapter = new HotelQuerySortAdapter(R.layout.item_query_sort_layout, dataCache.getSelectedStars());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedIndex = position;
            // Tapping the row that is already selected skips the reset and save and only closes.
            // Otherwise, for example with rows 0 to 3, row 0 selected and row 2 tapped: all flags
            // are cleared, row 2 is set, the list is saved and the listener later gets 2.
            if(!adapter.getData().get(position).isSelected()){
                for (HotelStarBean datum : adapter.getData()) {
                    datum.setSelected(false);
                }
                adapter.getData().get(position).setSelected(true);
                dataCache.setSelectedStars(adapter.getData());
            }
            dismiss();
        });

        contentView.findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));

        initView();
    }

    private void initView() {
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.anim.push_bottom_in);
        // Focusable plus outside-touchable lets a touch outside the window close it, and that
        // close goes through dismiss, so it still notifies the listener.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        super.showAsDropDown(anchor, xOffset, yOffset);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Called from dismiss with the last tapped row position, or 0 if none was tapped.
     */
    public interface OnSortSelectedListener {
        void onSelected(int index);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnSortSelectedListener(OnSortSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // The listener runs after the window has closed, on every close path.
        super.dismiss();
        if (listener != null) listener.onSelected(selectedIndex);
    }

}
