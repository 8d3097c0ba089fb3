/*
 * Shows a refund-detail list with its total amount, loaded from HotelReimburseModel with this
 * activity as the callback. initData sends the request, and the refresh button sends it again
 * through the same model. On success, onData fills the list, sums the refund amounts into the
 * total, and shows either the list footer or the empty text. resetList scrolls a loaded, non-empty
 * list back to the start. Request failures go to HotelNetError.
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

import callback.DataCallback;
import toast.ToastUtils2;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelReimburseDetailAdapter;
import com.android.sgcc.hotel.bean.HotelReimburseBean;
import com.android.sgcc.hotel.model.HotelReimburseModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * description : 退票明细弹窗
 **/
public class HotelRefundDetailsActivity extends BaseHotelActivity implements DataCallback {

    /**
     * Created once in initData; later refreshes reuse it, and onData reads its refundLists.
     */
    private HotelReimburseModel refundModel;
    private TextView titleView;
    private String contactPhone;
    private HotelReimburseDetailAdapter detailAdapter;
    private View emptyPlaceholder;
    private RecyclerView recyclerView;
    private TextView amountView;
    private LinearLayout footerLayout;
    private ImageView statusIcon;
    private TextView emptyView;
    private ImageView iconView;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_activity_check_return_detail;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
//        关闭
        findViewById(R.id.back).setOnClickListener(this::onCloseClick);
        titleView = findViewById(R.id.title);

        titleView.setText("退票明细");
        findViewById(R.id.refresh).setOnClickListener(this::onRefreshClick);
        //金额
        amountView = findViewById(R.id.total_amount);
        //联系客服
        findViewById(R.id.contact_service).setOnClickListener(this::onContactClick);
//        再次查询
        findViewById(R.id.reset_query).setOnClickListener(this::resetList);
//        recView
        recyclerView = findViewById(R.id.test);
//        空文字
        emptyView = findViewById(R.id.empty_text);
        //空页面
        iconView = findViewById(R.id.empty_icon);
//        退改签规则和联系客服
        footerLayout = findViewById(R.id.footer);
        // The empty-state icon is set once here and is not changed on later loads.
        iconView.setImageResource(R.drawable.hotel_retry);
    }


    @Override
    public void initData() {
//        复用已有模型,每次都发起请求
        if (refundModel == null) {
            refundModel = new HotelReimburseModel();
        }
        // Each call sends a new request, and its result arrives in onData or onError3.
        refundModel.getRefundDetail("", this);
    }



    @Override
    public void onData(Object reqPage, int reqCode) {

        switch (reqCode) {
            // Only the success code updates the screen; other codes leave it as it was.
            case Constant.STATE_SUCCESS:
                // The adapter and the ScrollListener are created once and reused on later renders.
                if (detailAdapter == null) {
                    recyclerView.addOnScrollListener(new ScrollListener(this));
                    detailAdapter = new HotelReimburseDetailAdapter();
                }

                // setRetry(false) is called on every successful load before the new data is set.
                detailAdapter.setRetry(false);
                detailAdapter.setData(refundModel.refundLists);
                // The layout manager and adapter are set again on every successful load.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(detailAdapter);
                // The total is the refunds' sum, with two decimals.
                BigDecimal total = BigDecimal.ZERO;
                // An empty amount counts as 0. Example: amounts 12.5, empty and 30 sum to 42.5. A
                // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
                for (HotelReimburseBean.ReimburseBean.ReimburseItemBean refund : refundModel.refundLists) {
                    total = total.add(new BigDecimal(TextUtils.isEmpty(refund.getTotalRefundAmount()) ? "0" : refund.getTotalRefundAmount()));
                }
                // The pattern 0.00 always prints two decimals, so 42.5 shows as 42.50 and a zero
                // total as 0.00.
                amountView.setText(new DecimalFormat("0.00")
                        .format(total));

                int emptyViewVisibility;
                // An empty result hides the footer with the rules and the contact entry, and shows
                // the empty text.
                if (detailAdapter.getData().isEmpty()) {
                    emptyViewVisibility = View.VISIBLE;
                    footerLayout.setVisibility(View.GONE);
                } else {
                    emptyViewVisibility = View.GONE;
                    footerLayout.setVisibility(View.VISIBLE);
                }

                emptyView.setVisibility(emptyViewVisibility);
                emptyPlaceholder = new View(this);
                break;
        }
    }

    @Override
    public void onError3(int reqCode) {
        HotelNetError.showError(reqCode, this, null);
    }

    @Override
    public void initListeners() {

    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRefreshClick(View v) {
        // Re-running initData reuses the existing model and sends the request again.
        initData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onContactClick(View v) {
        if (TextUtils.isEmpty(contactPhone)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ToastUtils2.showWithContext(this, contactPhone);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void resetList(View v) {
        // detailAdapter is created only on the first successful load. Without it, or with an
        // empty list, this only records the click.
        if (detailAdapter == null || detailAdapter.getData().isEmpty()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Jumps straight back to the first item, with no smooth scroll.
        recyclerView.scrollToPosition(0);
        emptyView.setVisibility(View.GONE);
        emptyPlaceholder = null;
        emptyPlaceholder = new View(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
