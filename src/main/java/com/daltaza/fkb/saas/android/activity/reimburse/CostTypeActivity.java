/*
 * Shows a list of cost types loaded through OrgModel and opens the add-order screen for the one
 * the user taps. initData shows a loading dialog and starts the load, and the result arrives at
 * onData or onError3, which both close the dialog. onData fills the adapter or shows the empty
 * view, and onError3 shows a retry page. Row taps reach bindView, which reads the tapped row from
 * costTypes and passes it on together with the intent's type and apply_order extras. onData relies
 * on adapter and statusView, which are created in initView.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StateListener;
import app.approval.OrgModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util2.StatusBarHelper;
import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.CostTypeAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择费用类型页面
 */
public class CostTypeActivity extends BaseActivity implements DataCallback,  StateListener, ItemBinder {

    private View backButton;
    private OrgModel presenter;
    private StatusView statusView;
    private UserManager userInfo;
    /**
     * Orgdic list of the first returned data entry, which is also handed to the adapter, so
     * adapter positions index it directly in bindView.
     */
    private List<CostTypeBean.DataBean.OrgdicListBean> costTypes;

    /**
     * Read from the "type" intent extra, defaulting to 1; only the value 2 sets the current act
     * and passes true to openAddSelfOrder.
     */
    private int type;
    private String applyOrder;
    /**
     * 适配器
     */
    private CostTypeAdapter adapter;


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Paired with the sticky post in onDestroy.
        EventSender.removeSticky(this);
        StatusBarHelper.setStatusBar(this);
    }


    @Override
    public void onData(Object o, int requestId) {
        // Dismissed before any branch, so both the empty path and the content path close the
        // dialog.
        LoadingDialogHelper.dismissAfter(0L);
        List<CostTypeBean.DataBean> dataList = ((CostTypeBean) o).getData();
        // Only the first DataBean is used; if the data list or its first entry's orgdic list is
        // null or empty, the empty view is shown and costTypes is left as it was.
        if (dataList == null || dataList.size() == 0 || dataList.get(0).getOrgdicList() == null || dataList.get(0).getOrgdicList().size() == 0) {
            statusView.showEmpty();
            return;
        }
        statusView.showContent();
        costTypes = dataList.get(0).getOrgdicList();
        adapter.addItems(costTypes);
    }

    @Override
    public void bindView(View view, int position) {
        CostTypeBean.DataBean.OrgdicListBean bean = costTypes.get(position);
        // The boolean flag is true only when type is 2; for example, an intent with type 1 passes
        // false.
        ActivityJump.openAddSelfOrder(CostTypeActivity.this, null, bean.getTemplateId(), bean.getData(), type == 2, applyOrder);
    }
    @Override
    public void initData() {
        presenter = new OrgModel(this, this);
        presenter.setListener(this);
        userInfo = UserManager.getInstance(this);
        LoadingDialogHelper.show(CostTypeActivity.this);
        presenter.loadOrganization();
        type = getIntent().getIntExtra("type", 1);
        applyOrder = getIntent().getStringExtra("apply_order");
        // For type 2, an ActType is built from the user's second id and name and stored as
        // FeeInfo's current act, so it is set before any row tap can open the order screen.
        if (2 == type) {
            int userId = userInfo.getUserId2();
            String userName = userInfo.getUserName2();
            ActType actType = new ActType();
            actType.setUserId(userId);
            actType.setUserName(userName);
            FeeInfo.getInstance().setCurrentAct(actType);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        backButton = findViewById(R.id.back);
        TextView tvTitle = findViewById(R.id.title_bar);
        tvTitle.setText(R.string.select_cost_detail);
        statusView = findViewById(R.id.status_view);
        RecyclerView costTypeRecyclerView = findViewById(R.id.cost_type_recyclerview);
        costTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, R.drawable.divider);
        decoration.setLeftPadding(getResources().getDimensionPixelOffset(R.dimen.distance_16));
        costTypeRecyclerView.addItemDecoration(decoration);

        adapter = new CostTypeAdapter(this);
        // The activity itself is the row listener, so row taps arrive at bindView with the row's
        // position.
        adapter.setCityClickListener(this);
        costTypeRecyclerView.setAdapter(adapter);
        statusView = findViewById(R.id.status_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message event) {
        // Only a message whose what equals this constant closes the page; any other message is
        // ignored.
        if(event.what == 1048593){
            finish();
        }
    }
    @Override
    public void onError3(int requestId) {
        LoadingDialogHelper.dismissAfter(0L);
        statusView.showPageLose(retryListener);
    }
    /**
     * Shared by the error page and the offline view; it shows the dialog again and repeats the
     * load, whose result again reaches onData or onError3.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            LoadingDialogHelper.show(CostTypeActivity.this);
            presenter.loadOrganization();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_type;
    }

    @Override
    public void initListener() {
        // The back view simply finishes the page through onBackClick.
        backButton.setOnClickListener(v -> onBackClick(v));
    }


    @Override
    public void onStateChanged2(boolean isNetConnect, int netWorkType) {
        // The offline view with retry is shown only when isNetConnect is true; a false value
        // leaves the screen unchanged.
        if (isNetConnect){
            statusView.showNoOffline(retryListener);
        }
    }
}
