/*
 * Shows a centred popup listing flight segments in a vertical RecyclerView that is capped at 400dp
 * tall. The caller hands in the segment list through setList. onCreate later builds the adapter
 * from whatever list the field holds at that moment, so setList has to run before the popup is
 * created.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.adapter.FlightInfoAdapter;
import com.evtevia.tmc.flight.bean.PrivateBookInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

public class FlightInfoWindow extends CenterPopupView {
    /**
     * Starts empty so that the adapter gets a non-null list if setList is never called.
     */
    private List<PrivateBookInfoBean.DataBean.FlightInfoListBean> flightInfoList = new ArrayList<>();

    public FlightInfoWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_flight_info;
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.dpToPx(getContext(), 400.0F);
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_fi_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FlightInfoAdapter flightInfoAdapter = new FlightInfoAdapter(flightInfoList);
        recyclerView.setAdapter(flightInfoAdapter);
    }

    public void setList(List<PrivateBookInfoBean.DataBean.FlightInfoListBean> list) {
        flightInfoList = list;
    }
}
