package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.Train;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Shows a train's check port text under its name. train must be non-null by the time onCreate() runs.
 */
public class TrainCheckNemPopupView extends CenterPopupView implements View.OnClickListener {
    //详情提示
    Train train;

    public TrainCheckNemPopupView(Context context, Train train) {
        super(context);
        this.train = train;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvNoticeContent = findViewById(R.id.tvNoticeContent);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvConfirm.setOnClickListener(this);
        tvNoticeContent.setText(train.getCheckPort());
        tvTitle.setText(train.getTrainName());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Only tvConfirm calls dismiss(). Tracking still runs for any click.
        if (id == R.id.tvConfirm) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_train_check;
    }
}
