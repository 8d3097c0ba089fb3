/*
 * Bottom popup that lists travel tip strings. setList must run before onCreate, which builds the
 * adapter from that list and wires two views to close the popup. Each listener calls back through
 * a static dispatch method into a private handler, and both handlers dismiss the popup and then
 * track the click.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainTravelTipsAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TrainTravelTipsPopupView extends BottomPopupView {

    private List<String> tips;

    public void setList(List<String> tips) {
        // tips is read only when onCreate() builds the adapter, so set it before that; later calls don't
        // reach the adapter already made.
        this.tips = tips;
    }

    @Override
    protected void onCreate() {
        // Both views are looked up in the inflated popup_train_travel_tips layout.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        // Each view gets its own listener class, but both end in dismiss() followed by click tracking.
        findViewById(R.id.llPopupViewLayout).setOnClickListener(new TrainTravelTipsPopupViewLayoutClickListener(this));
        findViewById(R.id.tvIKonw).setOnClickListener(new TrainTravelTipsPopupViewKnowClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes tips as it is at this point, possibly null if setList was never
        // called.
        recyclerView.setAdapter(new TrainTravelTipsAdapter(R.layout.item_train_travel_tip, tips));
    }


    public TrainTravelTipsPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_train_travel_tips;
    }

    /**
     * Static entry points let the separate listener classes reach the private handlers.
     */
    public static void dispatchLayoutClick(TrainTravelTipsPopupView popupView, View view) {
        popupView.onLayoutClick(view);
    }

    public static void dispatchKnowClick(TrainTravelTipsPopupView popupView, View view) {
        popupView.onKnowClick(view);
    }

    @SensorsDataInstrumented
    private void onKnowClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLayoutClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
