package com.jalbevia.trip.train.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.train.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//公共提示弹窗
public class TrainCommonSurePop extends CenterPopupView {
    /**
     * Read once in onCreate(), so setContent must come before the popup is built. Later calls do not
     * update the text.
     */
    private String content;

    @Override
    protected void onCreate() {
        TextView tvContent = findViewById(R.id.tvNoticeContent);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new TrainCommonSurePopClickListener(this));
        tvContent.setText(content);
    }

    public TrainCommonSurePop(Context context) {
        super(context);
    }

    public static void dispatchConfirmClick(TrainCommonSurePop receiver, View view) {
        receiver.onConfirmClicked(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        // Confirm only calls dismiss(). No callback reaches the caller.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_train_sure_common;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
