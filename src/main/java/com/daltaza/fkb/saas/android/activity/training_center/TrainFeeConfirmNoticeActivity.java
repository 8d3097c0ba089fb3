/*
 * Shows a training fee confirmation and lets the user agree or reject it. loadData fetches the
 * bill using the intent's "data" and "id". The reply (tag 1000) fills the adapter and chooses the
 * status icon and whether the agree/reject bar is shown. Agreeing or rejecting posts the bill with
 * status 4 or 3, and the reply (tag 1001) is a JSON string that closes the screen on statusCode
 * 200. While the list scrolls, the status icon fades out over its own measured height. An EventBus
 * message toggles the adapter's day prices.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval.HotelMailModel;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import callback.DataCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.train.fee.TrainFeeDetailAdapter;

import app.loading.LoadingDialogHelper;

import app.util.LogUtils2;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.user.UserManager;

public class TrainFeeConfirmNoticeActivity extends BaseActivity implements DataCallback {

    private View leftTitleView;
    private RecyclerView recyclerView;
    private TrainFeeDetailAdapter adapter;
    private Layer bottomLayer;
    private TextView rejectView;
    private TextView agreeView;
    private HotelMailModel presenter;
    private ImageView statusImageView;
    private int billId;
    private String billNum;
    /**
     * Set in the same call that submits, so the tag 1001 handler knows which icon belongs to the
     * request that just finished.
     */
    private int pendingStatus;
    private int centerId;
    private int trainCenterType;
    /**
     * Stays 0 until measureStatusImageHeight runs after layout.
     */
    private int imageHeight = 0;
    /**
     * Running sum of vertical scroll deltas, used to work out the fade.
     */
    private int scrollOffset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_fee_confirm_notice;
    }

    @Override
    protected void initStatusBar() {
        // Paired with the unregister in onDestroy. EventBus register throws if the class has no
        // @Subscribe method, so onMessageEvent must stay.
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTitleView = findViewById(R.id.left_title);
        TextView centerTitle = findViewById(R.id.title_bar);
        centerTitle.setText("费用确认通知");

        statusImageView = findViewById(R.id.tfcn_status_image_view);

        recyclerView = findViewById(R.id.tfcn_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainFeeDetailAdapter();
        recyclerView.setAdapter(adapter);

        rejectView = findViewById(R.id.tfcn_reject_view);
        agreeView = findViewById(R.id.tfcn_agree_view);
        bottomLayer = findViewById(R.id.tfcn_bottom_layer);
    }

    @Override
    public void initListeners() {
        leftTitleView.setOnClickListener(this::onBackClicked);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the icon is hidden (status 0), scrolling is not added to the offset.
                if (statusImageView.getVisibility() == View.GONE) return;

                scrollOffset += dy;
                if (scrollOffset == 0) {
                    statusImageView.setAlpha(1f);
                } else if (scrollOffset > 0 && scrollOffset <= imageHeight) {
                    // Example: imageHeight 200 and offset 50 give alpha 0.75. Beyond 200 the else
                    // branch gives 0. While imageHeight is still 0, any positive offset also lands
                    // in the else branch, so there is no divide by zero.
                    float f = (float) scrollOffset / imageHeight;
                    statusImageView.setAlpha(1 - f);
                } else {
                    statusImageView.setAlpha(0f);
                }
            }
        });

        rejectView.setOnClickListener(this::submitReject);

        agreeView.setOnClickListener(this::submitAgree);
    }

    @Override
    public void initData() {
        presenter = new HotelMailModel(this);
        UserManager configHelper = UserManager.getInstance(this);
        centerId = configHelper.getOrgId2();
    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        String data = getIntent().getStringExtra("data");
        String id = getIntent().getStringExtra("id");
        presenter.fetchHotelMail(data, id);
    }

    @Override
    public void onData(Object obj, int tag) {
        // Tag 1000 is the bill load and tag 1001 is the agree/reject reply. Each one dismisses its
        // own loading dialog.
        if (tag == 1000) {
            LoadingDialogHelper.dismiss();
            TrainFeeConfirmBean bean = (TrainFeeConfirmBean) obj;
            TrainFeeConfirmBean.DataBean data = bean.getData();
            billId = data.getId();
            billNum = data.getBillNum();
            trainCenterType = data.getTrainCenterType();
            int status = data.getUserExamineStatus();
            // Status 3 shows the reject icon and status 0 shows the action bar. Statuses 4 and 5
            // show the agree icon. Any other value leaves both views as the layout set them.
            switch (status) {
                case 3:
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.sgcc_icon_image_reject);
                    bottomLayer.setVisibility(View.GONE);
                    break;
                case 0:
                    statusImageView.setVisibility(View.GONE);
                    bottomLayer.setVisibility(View.VISIBLE);
                    break;
                case 4:
                case 5:
                    statusImageView.setVisibility(View.VISIBLE);
                    statusImageView.setImageResource(R.drawable.sgcc_icon_agree);
                    bottomLayer.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            adapter.setData(data);
            // Posting waits until layout has run. getHeight returns 0 before the view is laid out,
            // which would leave imageHeight at 0.
            statusImageView.post(this::measureStatusImageHeight);
        }
        if (tag == 1001) {
            LoadingDialogHelper.dismissAfter(0);
            // The reply is a raw JSON string. A missing statusCode or msg throws JSONException and
            // ends in the generic toast.
            String struct = (String) obj;
            try {
                JSONObject jsonObject = new JSONObject(struct);
                int statusCode = jsonObject.getInt("statusCode");
                String msg = jsonObject.getString("msg");
                ToastUtils2.show(msg);
                // The server message is shown whatever the outcome. Only 200 hides the bar and
                // closes the screen. Any other code keeps the bar so the user can try again.
                if (200 == statusCode) {
                    bottomLayer.setVisibility(View.GONE);
                    // 设置状态图标
                    switch (pendingStatus) {
                        case 3:
                            statusImageView.setImageResource(R.drawable.sgcc_icon_image_reject);
                            break;
                        case 4:
                            statusImageView.setImageResource(R.drawable.sgcc_icon_agree);
                            break;
                        default:
                            // A pendingStatus other than 3 or 4 clears the image.
                            statusImageView.setImageResource(android.R.color.transparent);
                            break;
                    }
                    // 这里要重新计算一下图片的高度
                    statusImageView.post(this::measureStatusImageHeight);
                    finish();
                }
            } catch (JSONException e) {
                ToastUtils2.show("数据异常，请稍候再试");
                LogUtils2.logStackTrace(e);
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onError3(int tag) {
        // Only dismisses the loading dialog, so the bar stays available for another try.
        LoadingDialogHelper.dismiss();
    }

    @SensorsDataInstrumented
    private void submitReject(View v) {
        LoadingDialogHelper.show(this);
        // The assignment inside the argument stores 3 in pendingStatus before the request is sent.
        presenter.pushHotelMail(billId, billNum, pendingStatus = 3, trainCenterType);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void submitAgree(View v) {
        LoadingDialogHelper.show(this);
        // Same as the reject path, but it stores and sends 4.
        presenter.pushHotelMail(billId, billNum, pendingStatus = 4, trainCenterType);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            // Only a message whose what equals 1048583 is handled. All others are ignored.
            case 1048583:
                adapter.toggleDayPrices();
                break;
            default:
                break;
        }
    }

    private void measureStatusImageHeight() {
        imageHeight = statusImageView.getHeight();
    }

}
