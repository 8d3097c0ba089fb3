/*
 * Lets the user pick people from a search screen and forward a trip order to them through the
 * invitation model. The search screen receives the current selection and returns a new list
 * through onActivityResult, and that list replaces what the adapter shows. The confirm buttons
 * submit straight away. The forward button first asks WbsSelectDialog for a code and then submits.
 * The server reply arrives in onData, which closes the screen on success or shows the server
 * message otherwise.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import app.approval.TrainingInvitationModel;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.SearchOaAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingInvitationBean;
import com.daltaza.fkb.saas.android.dialog.WbsSelectDialog;

import java.util.ArrayList;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.user.UserManager;

/**
 * desc: 转发 OA
 */
public class ShareOaActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    private RecyclerView recyclerView;
    private Button btForward;
    private FrameLayout flSearch;
    private Button btConfirm1;
    private SearchOaAdapter adapter;
    private TextView tvPersonCount;
    private StatusView statusView;
    private Button btConfirm;
    private CustomStateOptions stateOptions;
    private TrainingInvitationModel presenter;
    private UserManager configHelper;
    /**
     * Read from the intent in initView. The values "2" and "3" pick the dialog-based forward row
     * for special-role users, and the value is passed on to WbsSelectDialog and to the dialog
     * submit.
     */
    private String costCenterCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_oa;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        costCenterCode = getIntent().getStringExtra("cost_center_code");
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText("选择转发对象");
        recyclerView = findViewById(R.id.rlOa);
        btConfirm = findViewById(R.id.btConfirm);
        btConfirm1 = findViewById(R.id.btConfirm1);
        btForward = findViewById(R.id.btForward);
        flSearch = findViewById(R.id.flSearch);
        statusView = findViewById(R.id.statusView);
        tvPersonCount = findViewById(R.id.tvPersonCount);
        RelativeLayout relaBtn1 = findViewById(R.id.relaBtn1);
        RelativeLayout relaBtn = findViewById(R.id.relaBtn);
        // Only special-role users whose code is "2" or "3" get relaBtn1 with the dialog forward
        // button. Every other user gets relaBtn with a plain confirm, for example a special-role
        // user with code "1".
        if (UserManager.getInstance(this).isSpecialRole()) {
            if ("2".equals(costCenterCode)) {
                btForward.setText("选择WBS并转发");
                relaBtn1.setVisibility(View.VISIBLE);
            }else if("3".equals(costCenterCode)){
                btForward.setText("选择内部订单并转发");
                relaBtn1.setVisibility(View.VISIBLE);
            }else {
                relaBtn.setVisibility(View.VISIBLE);
            }
        } else {
            relaBtn.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void initListeners() {
        flSearch.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        btConfirm1.setOnClickListener(this);
        btForward.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchOaAdapter(null, 1);
        // The first argument is the number of selected people. At zero the hint state comes back
        // and all three submit buttons are disabled. At one or more the buttons are enabled.
        adapter.setSelectionListener((index, process) -> {
            if (index == 0) {
                statusView.showState(stateOptions);
            }
            tvPersonCount.setText(String.valueOf(index));
            btConfirm.setEnabled(index > 0);
            btConfirm1.setEnabled(index > 0);
            btForward.setEnabled(index > 0);
        });
        recyclerView.setAdapter(adapter);
        stateOptions = new CustomStateOptions()
                .message("请先搜索需要的转发人员～")
                .image(R.drawable.sgcc_icon_image_hint_forward)
                .buttonText(null)
                .buttonClickListener(null);
        statusView.showState(stateOptions);
        // Passing this as the callback routes both results and failures back to onData and
        // onError3.
        presenter = new TrainingInvitationModel(this, this);
        configHelper = UserManager.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // The search screen returns its list under the "data" key. A result with no such list
        // leaves the screen unchanged.
        ArrayList list = (ArrayList) data.getSerializableExtra("data");
        if (list != null) {
            // The returned list becomes both the selection and the shown rows, so the count equals
            // its size. An empty list clears the selection and brings back the hint.
            adapter.setSelectedData(list);
            adapter.setNewData(list);
            if (list.isEmpty()) {
                statusView.showState(stateOptions);
            } else {
                statusView.showContent();
            }
            tvPersonCount.setText(String.valueOf(list.size()));
            btConfirm.setEnabled(!list.isEmpty());
            btConfirm1.setEnabled(!list.isEmpty());
            btForward.setEnabled(!list.isEmpty());
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both confirm buttons submit the same way, because only one of the two rows is visible.
        // They send type "1" with the selected ids, no department list, and empty cost center and
        // code values.
        if (i == R.id.btConfirm || i == R.id.btConfirm1) {
            // The loading dialog stays up until onData or onError3 dismisses it.
            LoadingDialogHelper.show(this);
            String companyId = configHelper.getProfitCenter3();
            presenter.submitForward(companyId, getIntent().getStringExtra("trip_order_num"), "1"
                    , adapter.getSelectedIds(), null, "", "");
        } else if (i == R.id.back) {
            finish();
        } else if (i == R.id.flSearch) {
            // The current selection is handed to the search screen so it can start from it. The
            // edited list comes back through onActivityResult.
            ActivityJump.openSearchOa(this, getIntent().getStringExtra("trip_order_num"), adapter.getSelectedData());
        } else if (i == R.id.btForward) {
            WbsSelectDialog dialog = new WbsSelectDialog(this, this, costCenterCode);
            dialog.show();
            // Picking a code in the dialog runs the same submit as the confirm buttons, except
            // that it fills in the cost center code and the chosen code.
            dialog.setCallback(selectedCode -> {
                LoadingDialogHelper.show(this);
                String companyId = configHelper.getProfitCenter3();
                presenter.submitForward(companyId, getIntent().getStringExtra("trip_order_num"), "1"
                        , adapter.getSelectedIds(), null, costCenterCode, selectedCode);
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onData(Object obj, int tag) {
        LoadingDialogHelper.dismissAfter(0);
        TrainingInvitationBean bean = (TrainingInvitationBean) obj;
        // A reply without data only dismisses the loading dialog and leaves the screen open. A
        // bizCode of 0 means success and closes the screen. Any other code shows the server's
        // message.
        if (bean.getData() != null) {
            if (bean.getData().getBizCode() == 0) {
                ToastUtils2.show("转发成功");
                finish();
            } else {
                ToastUtils2.show(bean.getData().getMessage());
            }
        }
    }

    @Override
    public void onError3(int tag) {
        // A failure only dismisses the loading dialog, so the selection stays and the user can
        // submit again.
        LoadingDialogHelper.dismissAfter(0);
    }
}
