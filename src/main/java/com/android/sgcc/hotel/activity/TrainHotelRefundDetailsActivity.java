package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.adapter.HotelTrainReimburseDetailAdapter;
import com.android.sgcc.hotel.model.HotelReimburseModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.DataCallback;
import app.util2.ClickGuard;
import toast.ToastUtils2;
import app.util.LogUtils2;

/**
 * Refund detail list. Items come from refundModel through the DataCallback methods.
 */
public class TrainHotelRefundDetailsActivity extends BaseHotelActivity implements DataCallback {

    private ImageView backIcon;
    private LinearLayout ruleLayout;
    private RecyclerView refundRecycler;
    private TextView ruleText;
    private TextView emptyText;
    private View emptyView;
    private TextView titleText;
    private ImageView ruleArrow;
    private View footerView;

    private HotelReimburseModel refundModel;
    private HotelTrainReimburseDetailAdapter refundAdapter;

    private String describe;

    @Override
    public native int getLayoutId();

    @Override
    protected native void initWindow();

    @Override
    public native void initView(Bundle bundle);

    @Override
    public native void initData();

    @Override
    public native void setListeners();

    /**
     * Static nested class holding an explicit reference, so the activity is reachable for as long
     * as the listener is registered.
     */
    static class RefundScrollListener extends RecyclerView.OnScrollListener {
        final TrainHotelRefundDetailsActivity activity;

        RefundScrollListener(TrainHotelRefundDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        // Refresh repeats the full initial load.
        initData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRuleClick(View view) {
        // With no rule text loaded, the tap is only logged and no toast appears.
        if (TextUtils.isEmpty(describe)) {
            LogUtils2.logError("TextUtils.isEmpty(describe)");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ToastUtils2.show(TrainHotelRefundDetailsActivity.this, describe);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public native void onData(Object data, int requestType);

    public native void onRefundItemSelected(int position);

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are dropped, so one selection is not handled twice.
        if (ClickGuard.isFastClickDefault()) return;
        onRefundItemSelected(position);
    }

    @SensorsDataInstrumented
    private void onScrollTopClick(View view) {
        // Does nothing with an empty list.
        if (refundAdapter.getData().isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        refundRecycler.scrollToPosition(0);
        emptyText.setVisibility(View.GONE);
        footerView = null;
        // A fresh blank View replaces footerView on every tap. It is not attached to anything
        // here.
        footerView = new View(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public native void onError3(int requestType);

}
