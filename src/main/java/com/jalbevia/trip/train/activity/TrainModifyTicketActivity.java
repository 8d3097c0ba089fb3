/*
 * Shows the rebooking details of one train order in a vertical list. initView reads orderNum and
 * trainInfoId from the intent and builds the list, its adapter and TrainRefundModel with this
 * activity as callback. initData requests the details, and onData hands them to the adapter. A
 * failed load shows a retry state whose button runs initData again.
 */
package com.jalbevia.trip.train.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.view.StatusView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainModifyTicketAdapter;
import com.jalbevia.trip.train.bean.ResignDetail;
import com.jalbevia.trip.train.bean.ResignDetailBean2;
import com.jalbevia.trip.train.model.TrainRefundModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import java.util.List;

import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;

import app.util2.StatusBarHelper;

public class TrainModifyTicketActivity extends BaseTrainActivity implements DataCallback {

  private StatusView statusView;
  private TrainModifyTicketAdapter adapter;
  /**
   * Replaced in initView by the intent extra, which is null when the extra is absent.
   */
  private String orderNum = "";
  private String trainInfoId;
  private TrainRefundModel ticketModel;

  @Override
  public int getLayoutId() {
    return R.layout.train_actvity_modify_ticket;
  }

  @Override
  protected void setupStatusBar() {
    super.setupStatusBar();
    StatusBarHelper.setup(this);
    StatusBarHelper.setDarkText(this, true);
  }

  @Override
  public void bindListeners() {

  }

  /**
   * Handles only type 5 carrying a ResignDetailBean2. A null list shows the empty state, while an
   * empty but non-null list still switches to content.
   */
  @Override
  public void onData(Object data, int type) {
    LoadingDialogHelper.dismiss();
    if (type == 5) {
      if (data instanceof ResignDetailBean2) {
        ResignDetailBean2 detailBean = (ResignDetailBean2) data;
        List<ResignDetail> list = detailBean.getData().getResignDetailList();
        if (list == null) {
          statusView.showEmpty();
        } else {
          statusView.showContent();
          adapter.addData(list);
        }
      }
    }
  }

  /**
   * Depends on ticketModel created in initView; it also serves as the retry action.
   */
  @Override
  public void initData() {
    LoadingDialogHelper.show(this);
    ticketModel.loadResignDetail(orderNum, trainInfoId);
  }

  @Override
  public void initView(Bundle savedInstanceState) {

    orderNum = getIntent().getStringExtra("orderNum");
    trainInfoId = getIntent().getStringExtra("trainInfoId");

    findViewById(R.id.rlBack).setOnClickListener(v -> onBackClick(v));
    TextView vTvTitle = findViewById(R.id.tvTitle);
    vTvTitle.setText("改签详情");

    TextView vTvRightBar = findViewById(R.id.tvRightBar);
    // Clears the right bar text, so this screen shows no action there.
    vTvRightBar.setText("");

    statusView = findViewById(R.id.statusView);

    RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    rvRecyclerView.setLayoutManager(manager);

    adapter = new TrainModifyTicketAdapter();
    rvRecyclerView.setAdapter(adapter);

    ticketModel = new TrainRefundModel(this, this);

  }

  /**
   * Any failure, whatever its type, shows the page-lost state with a retry button.
   */
  @Override
  public void onError3(int type) {
    LoadingDialogHelper.dismiss();
    statusView.showState(new CustomStateOptions().message(getString(R.string.status_no_pagelose))
        .image(R.drawable.base_icon_status_lose).buttonText(getString(R.string.status_retry))
        .buttonClickListener(v -> onRetryClick(v)));
  }

  @SensorsDataInstrumented
  private void onBackClick(View view) {
    finish();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Retry repeats the same request with the same order number and train id.
   */
  @SensorsDataInstrumented
  private void onRetryClick(View view) {
    initData();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
