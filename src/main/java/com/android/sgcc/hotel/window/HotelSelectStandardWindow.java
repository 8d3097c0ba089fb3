/*
 * Bottom popup showing travel standards, one row per city. Each row holds its own nested list of
 * dates built by HotelStandardDateAdapter. setStandardData must be called before creation, because
 * onCreate hands the standards field to the outer adapter. The height is capped relative to the
 * screen, and the close view dismisses the popup.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelStandardDateAdapter;
import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HotelSelectStandardWindow extends BottomPopupView {
    private List<HotelTravelStandardBean.DataBean.StandardBean> standards;

    public HotelSelectStandardWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_travel_standard;
    }

    /** One row a city, listing its dates and each date's standards. */
    @Override
    protected void onCreate() {
        findViewById(R.id.pbh_standard_close_view).setOnClickListener(this::onCloseClick);
        RecyclerView recyclerView = findViewById(R.id.pbh_standard_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer adapter is referenced only by the RecyclerView it is bound to.
        new BaseQuickAdapter<HotelTravelStandardBean.DataBean.StandardBean, BaseViewHolder>(R.layout.item_hotel_standard_layout, standards) {
            @Override
            protected void convert(BaseViewHolder helper, HotelTravelStandardBean.DataBean.StandardBean item) {
                helper.setText(R.id.tvCity, item.getCityName());
                // Each bind gives the nested RecyclerView a new layout manager and adapter, so a
                // recycled row shows only the current city's dates.
                RecyclerView dates = helper.getView(R.id.recycler_dif_date);
                dates.setLayoutManager(new LinearLayoutManager(dates.getContext()));
                new HotelStandardDateAdapter(item.getList(), dates.getContext()).bindToRecyclerView(dates);
            }
        }.bindToRecyclerView(recyclerView);
    }

    public void setStandardData(List<HotelTravelStandardBean.DataBean.StandardBean> data) {
        this.standards = data;
    }

    /** At most seven tenths of the screen. */
    @Override
    protected int getMaxHeight() {
        // Example: a display 2000 pixels tall gives 1400, and the int cast drops any fraction.
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
