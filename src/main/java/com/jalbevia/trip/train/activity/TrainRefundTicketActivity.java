/*
 * Shows the refund details of one train order in a list. initView reads the order number and train
 * info id from the intent and creates the status view, the adapter and the model. initData shows a
 * loading dialog and asks the model for the refund detail. The result comes back through onData or
 * onError3, and both dismiss the dialog first. onData fills the list, and onError3 shows a retry
 * state whose button runs initData again.
 */
package com.jalbevia.trip.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import app.loading.LoadingDialogHelper;

import callback.DataCallback;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainRefundTicketAdapter;
import com.jalbevia.trip.train.bean.RefundDetailIBean2;
import com.jalbevia.trip.train.bean.RefundDetailIData;
import com.jalbevia.trip.train.bean.ResignDetailList;
import com.jalbevia.trip.train.model.TrainRefundModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

import java.util.List;

import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;

public class TrainRefundTicketActivity extends BaseTrainActivity implements DataCallback {
    private String orderNum = "";
    private TrainRefundModel refundPresenter;
    private TrainRefundTicketAdapter adapter;
    private StatusView statusView;
    private String trainInfoId;


    @Override
    protected void initStatusBar() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this, true);
    }

    @Override
    public void onData(Object object, int requestCode) {
        LoadingDialogHelper.dismiss();

        // Only request code 4 with a RefundDetailIBean2 payload is handled. Any other code or type
        // leaves the status view unchanged, though the loading dialog has already been dismissed.
        if (requestCode == 4) {
            if (object instanceof RefundDetailIBean2) {
                RefundDetailIBean2 resignBean = (RefundDetailIBean2) object;
                RefundDetailIData data = resignBean.getData();
                // A null data object or a null list both show the empty state. An empty list that
                // is not null still shows content, with nothing added to the adapter.
                if (data == null) {
                    statusView.showEmpty();
                    return;
                }
                List<ResignDetailList> resignList = data.getResignDetailList();
                if (resignList == null) {
                    statusView.showEmpty();
                    return;
                }
                statusView.showContent();
                // Content is shown before the rows are handed over, so the list is visible as soon
                // as the adapter has them.
                adapter.addData(resignList);
            }
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.show(this);
        // This relies on refundPresenter and statusView, which are set up in initView.
        refundPresenter.queryRefundDetail(orderNum, trainInfoId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.train_actvity_refund_ticket;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra makes these null, replacing the "" default. They are passed to
        // queryRefundDetail as they are.
        orderNum = getIntent().getStringExtra("orderNum");
        trainInfoId = getIntent().getStringExtra("trainInfoId");

        TextView titleView = findViewById(R.id.tvTitle);
        TextView rightBarView = findViewById(R.id.tvRightBar);
        rightBarView.setText("");
        findViewById(R.id.rlBack).setOnClickListener(this::onBackClick);
        titleView.setText("退票详情");

        statusView = findViewById(R.id.statusView);

        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new TrainRefundTicketAdapter(null);
        recyclerView.setAdapter(adapter);

        // Created last in initView. Both initData and the retry button call queryRefundDetail on
        // it.
        refundPresenter = new TrainRefundModel(this, this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        // finish only schedules the close, so the click is still tracked after it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();

        // The retry button calls initData again, which reshows the loading dialog and repeats the
        // query with the same orderNum and trainInfoId.
        statusView.showState(new CustomStateOptions().message(getString(R.string.status_no_pagelose)).image(R.drawable.base_icon_status_lose).buttonText(getString(R.string.status_retry)).buttonClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                initData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
    }
}
