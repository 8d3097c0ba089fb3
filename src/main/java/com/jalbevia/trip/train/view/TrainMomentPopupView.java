/*
 * Bottom popup that lists a train's stops. onCreate fills a vertical RecyclerView with a
 * TrainMomentAdapter over the list passed to setStations, using the item_train_moment row layout.
 * Taps on the outer layout or on the cancel text dismiss it, and every click handled here is
 * reported to SensorsData tracking.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainMomentAdapter;
import com.jalbevia.trip.train.bean.TrainStopStationItemBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TrainMomentPopupView extends BottomPopupView implements View.OnClickListener {
    /**
     * Handed to the adapter in onCreate(), so set it first. A later setStations call is not seen by that
     * adapter.
     */
    private List<TrainStopStationItemBean> stations;

    public TrainMomentPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
        // The outer layout is made a click target so that tapping anywhere on it closes the popup,
        // as cancel does.
        findViewById(R.id.llPopupViewLayout).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the current stations reference as it stands when onCreate runs.
        rvRecyclerView.setAdapter(new TrainMomentAdapter(R.layout.item_train_moment, stations));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the outer layout and on cancel both call dismiss().
        if (id == R.id.llPopupViewLayout || id == R.id.tvCancel) {
            dismiss();
        }
        // Tracking runs for every click this listener receives, whether or not it dismissed the
        // popup.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setStations(List<TrainStopStationItemBean> stations) {
        this.stations = stations;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_train_moment;
    }
}
