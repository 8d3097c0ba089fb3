package com.jalbevia.trip.reimbursement.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.RTSListMenuAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import listener.OnItemClickListener;

/**
 * Dialog using the bottom_menu style by default. Any view that has this as its click listener
 * dismisses the dialog.
 */
public class RTSSelectListMenu extends Dialog implements View.OnClickListener {
    private Context context;
    private RTSListMenuAdapter adapter;

    public RTSSelectListMenu(Context context) {
        this(context,R.style.bottom_menu);
    }

    public RTSSelectListMenu(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        c();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void c();

    private native View b(Context context);

    public void updateItems(List<String> items) {
        // No Java method here assigns adapter, so it must already be set by the time this is
        // called.
        this.adapter.setItems(items);
    }

    public native void a(OnItemClickListener listener);
}
