/*
 * Lets the user forward a trip order to whole departments or to single people, with the selection
 * held in the shared TrainingTripCache. initData loads the department list (request tag 6), and
 * onData seeds the cache and the adapter from that list. The search screen is opened for a result,
 * and on return the count is rebuilt from the cache rather than from the returned intent.
 * Submitting gathers person ids and department ids from the cache and sends them with type "2".
 * finish clears the cache so the next visit starts with no selection.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.annotation.SuppressLint;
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
import app.quanotec.net.basemoudel.view.StatusView;

import app.approval.TrainingInvitationModel;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.ShareTripAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingInvitationBean;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;
import com.daltaza.fkb.saas.android.dialog.WbsSelectDialog;

import java.util.ArrayList;
import java.util.Map;

import callback.DataCallback;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import app.user.TrainingTripCache;
import app.user.UserManager;

public class ShareTripActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    private RecyclerView recyclerView;
    private Button btForward;
    private FrameLayout flSearch;
    private Button btConfirm1;
    private TextView tvPersonCount;
    private StatusView statusView;
    private Button btConfirm;
    private TrainingInvitationModel presenter;
    private ShareTripAdapter adapter;
    /**
     * A singleton that outlives this screen, which is why finish clears it.
     */
    private TrainingTripCache cache;
    /**
     * Stays null until the tag 6 response arrives. onSelectionChanged reads it to find each
     * department's head count.
     */
    private TrainingTripBean data;
    private UserManager configHelper;
    private String costCenterCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_oa;
    }

    @Override
    protected void initStatusBar() {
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
        TextView head = findViewById(R.id.head);
        head.setText("搜索员工姓名");
        RelativeLayout relaBtn1 = findViewById(R.id.relaBtn1);
        RelativeLayout relaBtn = findViewById(R.id.relaBtn);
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

    /**
     * Builds the shown count from the cache, on top of personCount. A department in getDeptIds
     * counts as fully selected and adds its getDeptNo from the loaded list. Any other department
     * adds the number of people picked in it. Example: personCount 0 and a map {5: [a, b], 7:
     * [c]}, with 5 in getDeptIds and a deptNo of 12, gives 12 + 1 = 13.
     */
    private void onSelectionChanged(boolean select, int personCount) {
        int totalCount = personCount;
        for (Map.Entry<Integer, ArrayList<TrainingTripBean.DataBean>> entry : cache.getDeptTripMap().entrySet()) {
            if (cache.getDeptIds().contains(entry.getKey())) {
                for (int i = 0; i < data.getData().size(); i++) {
                    // Takes the first department in the loaded list with a matching id. A selected
                    // department that is missing from the list adds nothing.
                    if (data.getData().get(i).getDeptId() == entry.getKey()) {
                        totalCount += data.getData().get(i).getDeptNo();
                        break;
                    }
                }
            } else {
                totalCount += entry.getValue().size();
            }
        }
        // The submit buttons are enabled only when the total is above zero.
        tvPersonCount.setText(String.valueOf(totalCount));
        btConfirm.setEnabled(totalCount > 0);
        btConfirm1.setEnabled(totalCount > 0);
        btForward.setEnabled(totalCount > 0);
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
        cache = TrainingTripCache.getInstance();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareTripAdapter(this);
        // Set here: the listeners are joined before initData makes the adapter.
        adapter.setListener(this::onSelectionChanged);
        recyclerView.setAdapter(adapter);
        statusView.showContent();
        presenter = new TrainingInvitationModel(this, this);
        LoadingDialogHelper.show(this);
        // The reply carries tag 6, which onData uses to tell the department list apart from a
        // forward result.
        presenter.loadDeptUsers(6, 0, null);
        configHelper = UserManager.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Whatever the returned intent contains, the count and the rows are rebuilt from the
        // cache, so the adapter redraws the changed selection.
        onSelectionChanged(false, 0);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        super.finish();
        // The cache is a singleton. Without this, selections would carry over into the next time
        // the screen is opened.
        cache.clear();
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btConfirm:
            // Confirm passes an empty code, but submitSelection still sends costCenterCode.
            case R.id.btConfirm1:
                // 转发按钮
                submitSelection("");
                break;
            case R.id.flSearch:
                // 搜索框 员工姓名
                ActivityJump.openSearchTripForResult(this);
                break;
            case R.id.btForward:
                WbsSelectDialog dialog = new WbsSelectDialog(this, this, costCenterCode);
                dialog.show();
                // The dialog's chosen code becomes the final submit argument.
                dialog.setCallback(this::submitSelection);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void submitSelection(String str) {
        LoadingDialogHelper.show(this);
        //分别取出选中部门和人员
        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<String> depIds = new ArrayList<>();
        // Adds the id of every person in every map entry. Department ids are added separately as
        // strings from getDeptIds.
        for (Map.Entry<Integer, ArrayList<TrainingTripBean.DataBean>> entry : cache.getDeptTripMap().entrySet()) {
            for (TrainingTripBean.DataBean dataBean : entry.getValue()) {
                userIds.add(dataBean.getId());
            }
        }
        for (Integer id : cache.getDeptIds()) {
            depIds.add(String.valueOf(id));
        }
        String companyId = configHelper.getProfitCenter3();
        // Type "2" marks a department-and-person forward, unlike the person-only "1" in
        // ShareOaActivity.
        presenter.submitForward(companyId, getIntent().getStringExtra("trip_order_num"), "2", userIds, depIds, costCenterCode, str);
    }

    @Override
    public void onData(Object obj, int tag) {
        LoadingDialogHelper.dismissAfter(0);
        // Any tag other than 6 is treated as the reply to submitForward.
        if (tag == 6) {
            data = (TrainingTripBean) obj;
            // An empty or missing list leaves the cache and the adapter as they are. data is still
            // replaced.
            if (data != null && data.getData() != null && data.getData().size() != 0) {
                cache.initDeptMap(data.getData());
                cache.setDeptTrips((ArrayList<TrainingTripBean.DataBean>) data.getData());
                adapter.addData(data.getData());
            }
        } else {
            TrainingInvitationBean bean = (TrainingInvitationBean) obj;
            if (bean.getData() != null) {
                if (bean.getData().getBizCode() == 0) {
                    ToastUtils2.show("转发成功");
                    finish();
                } else {
                    ToastUtils2.show(bean.getData().getMessage());
                }
            }
        }
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismissAfter(0);
    }
}
