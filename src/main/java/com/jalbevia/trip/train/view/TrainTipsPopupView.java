/*
 * Centred popup that shows a list of order tips and closes on its confirm view. setList must run
 * before onCreate, which builds the adapter from that list. The confirm view's listener goes back
 * through the static dispatchConfirmClick into onConfirmClick, which dismisses and tracks the
 * click. getMaxHeight caps the popup at 80% of the real screen height.
 */
package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainPopTipsAdapter;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.ScreenUtils;

public class TrainTipsPopupView extends CenterPopupView {

    private List<TrainOrderDetailsDataBean.TipBean> tips;

    public void setList(List<TrainOrderDetailsDataBean.TipBean> tips) {
        // tips is read only when onCreate() builds the adapter, so set it before that; later calls don't
        // reach the adapter already made.
        this.tips = tips;
    }

    @Override
    protected void onCreate() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerTip);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes tips as it is at this point, possibly null if setList was never
        // called.
        recyclerView.setAdapter(new TrainPopTipsAdapter(R.layout.item_train_tip_layout, tips));
        ((TextView) findViewById(R.id.pb_train_window_tips_confirm_view))
                .setOnClickListener(new TrainTipsPopupViewClickListener(this));
    }

    public TrainTipsPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_train_tips;
    }

    @Override
    protected int getMaxHeight() {
        // Example: a real screen height of 2400 px caps the popup at 1920 px; the cast truncates
        // any fraction.
        return (int) (ScreenUtils.getRealScreenHeight(getContext()) * 0.8);
    }

    /**
     * Static entry point for the listener class, which can't reach the private onConfirmClick.
     */
    public static void dispatchConfirmClick(TrainTipsPopupView popupView, View view) {
        popupView.onConfirmClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        dismiss();
        // Tracked after dismiss() returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
