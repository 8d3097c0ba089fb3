/*
 * Lists the refunds that HotelReimburseModel.getTrainRefundDetail returns. onData fills the
 * adapter, the total line and the describe text, which the rule line shows as a toast. A failed
 * request or an empty list shows the empty text, and tapping it loads again. Tapping the title
 * scrolls to the top, each item toasts its number and amount, and scrolling away from the top
 * hides the rule line.
 */
package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelTrainReimburseBean;

import java.util.ArrayList;
import java.util.List;

import com.android.sgcc.hotel.adapter.HotelTrainReimburseDetailAdapter;
import com.android.sgcc.hotel.model.HotelReimburseModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.DataCallback;
import app.util2.ClickGuard;
import toast.ToastUtils2;
import app.util.LogUtils2;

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

    /**
     * Refund rule text from the last answer. It is null before any answer or when the answer has
     * no data, and a rule tap then only logs.
     */
    private String describe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_hotel_refund_details;
    }

    @Override
    protected void initWindow() {
        super.initWindow();
    }

    @Override
    public void initView(Bundle bundle) {
        backIcon = findViewById(R.id.pbh_train_refund_back_view);
        titleText = findViewById(R.id.title_bar);
        titleText.setText(R.string.hotel_refund_detail);
        ruleLayout = findViewById(R.id.pbh_train_refund_rule_layout);
        ruleText = findViewById(R.id.pbh_train_refund_total_view);
        emptyText = findViewById(R.id.pbh_train_refund_empty_view);
        refundRecycler = findViewById(R.id.pbh_train_refund_recycler_view);
        refundRecycler.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new HotelTrainReimburseDetailAdapter(new ArrayList<>());
        refundRecycler.setAdapter(refundAdapter);
    }

    /** The training order's refunds. */
    @Override
    public void initData() {
        // Created once and reused, so each reload tap sends a fresh request through the same
        // model.
        if (refundModel == null) {
            refundModel = new HotelReimburseModel(this, this);
        }
        showLoading();
        refundModel.getTrainRefundDetail();
    }

    @Override
    public void setListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        ruleLayout.setOnClickListener(this::onRuleClick);
        emptyText.setOnClickListener(this::onRefreshClick);
        titleText.setOnClickListener(this::onScrollTopClick);
        refundAdapter.setOnItemClickListener(this::onItemClick);
        // Passes the activity so the listener can reach ruleLayout.
        refundRecycler.addOnScrollListener(new RefundScrollListener(this));
    }

    /**
     * Static nested class holding the activity explicitly, since it reads the activity's
     * ruleLayout.
     */
    static class RefundScrollListener extends RecyclerView.OnScrollListener {
        final TrainHotelRefundDetailsActivity activity;

        RefundScrollListener(TrainHotelRefundDetailsActivity activity) {
            this.activity = activity;
        }

        /** The rule line hides while the list is scrolled down. */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canScrollVertically(-1) is true when the list can still scroll up, i.e. it is not at
            // the top; so the line shows only at the top.
            activity.ruleLayout.setVisibility(recyclerView.canScrollVertically(-1) ? View.GONE : View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View view) {
        // Reuses initData, which shows loading and requests the refunds again.
        initData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRuleClick(View view) {
        // An empty or null rule text only logs an error and shows no toast.
        if (TextUtils.isEmpty(describe)) {
            LogUtils2.logError("TextUtils.isEmpty(describe)");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ToastUtils2.show(TrainHotelRefundDetailsActivity.this, describe);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** The refunds, their total, and the refund rule the rule line tells. */
    @Override
    public void onData(Object data, int requestType) {
        dismissDialog();
        HotelTrainReimburseBean bean = (HotelTrainReimburseBean) data;
        // Every level may be null: a missing bean, data or list yields an empty list.
        HotelTrainReimburseBean.ReimburseBean refunds = bean == null ? null : bean.getData();
        List<HotelTrainReimburseBean.ReimburseBean.ReimburseItemBean> list = refunds == null || refunds.getList() == null
                ? new ArrayList<>() : refunds.getList();
        describe = refunds == null ? null : refunds.getRefundDescribe();
        // No data clears the total line; otherwise it shows the total after the yen sign.
        ruleText.setText(refunds == null ? "" : getString(R.string.hotel_refund_total) + " ¥" + refunds.getTotalRefundAmount());
        // setNewData replaces the adapter's rows with this answer's list.
        refundAdapter.setNewData(list);
        // The empty text shows exactly when the answer has no refunds.
        emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A refund's number and amounts, told. */
    public void onRefundItemSelected(int position) {
        // position indexes the adapter's current data, the list set by the last onData.
        HotelTrainReimburseBean.ReimburseBean.ReimburseItemBean item = refundAdapter.getData().get(position);
        ToastUtils2.show(this, item.getRefundOrderNum() + " ¥" + item.getTotalRefundAmount());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are dropped by ClickGuard's default interval.
        if (ClickGuard.isFastClickDefault()) return;
        onRefundItemSelected(position);
    }

    @SensorsDataInstrumented
    private void onScrollTopClick(View view) {
        // With no rows there is nothing to scroll to, so only the click is tracked.
        if (refundAdapter.getData().isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Jumps to the first row without animation and hides the empty text.
        refundRecycler.scrollToPosition(0);
        emptyText.setVisibility(View.GONE);
        footerView = null;
        footerView = new View(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int requestType) {
        dismissDialog();
        // The empty text shows on any failure, while rows from an earlier answer stay in the list.
        emptyText.setVisibility(View.VISIBLE);
    }

}
