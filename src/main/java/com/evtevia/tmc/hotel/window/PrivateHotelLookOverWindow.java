package com.evtevia.tmc.hotel.window;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelReimburseProgressAdapter;
import com.evtevia.tmc.hotel.bean.HotelReimburseProgressBean;

import java.util.ArrayList;

/**
 * A bottom popup showing the steps of a reimbursement's progress.
 */
public class PrivateHotelLookOverWindow extends BottomPopupView {

    private HotelReimburseProgressBean.ProgressBean progressBean;

    public PrivateHotelLookOverWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hotel_private_pop_reimburse;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            onCancelClick(v);
        });
        RecyclerView recyclerview = findViewById(R.id.rv_reimburse_progress);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // progressBean must be set before onCreate(). Its list is cast to ArrayList, so getList() must
        // return an ArrayList or the cast throws ClassCastException.
        HotelReimburseProgressAdapter adapter = new HotelReimburseProgressAdapter(R.layout.hotel_private_item_reimburse_progress, (ArrayList) progressBean.getList());
        adapter.bindToRecyclerView(recyclerview);
        adapter.notifyDataSetChanged();

    }

    /**
     * Calls dismiss() first, then records the click for Sensors Data.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View it) {
        // An OnClickListener attached to a dialog or popup window
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public void setProgressBean(HotelReimburseProgressBean.ProgressBean progressBean) {
        this.progressBean = progressBean;
    }
}
