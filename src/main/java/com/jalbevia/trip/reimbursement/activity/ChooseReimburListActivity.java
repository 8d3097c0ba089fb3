/*
 * Lets the user pick another reimburser for the reimbursement named by the "reimburseId" extra and
 * returns the chosen id. The list is fetched through MainDataModel by keyword and shown in
 * ReimburserAdapter, which also receives the current id. Confirming first sends the selected id to
 * checkLargeCost. In onSuccess a refused check shows a toast, picking the current reimburser just
 * closes the screen, and any other pick asks for confirmation in a dialog before the id goes back
 * as RESULT_OK. initView must run before initData, which loads with the id initView read.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.reimbursement.ReimburserAdapter;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.CheckLargeCost;
import com.jalbevia.trip.reimbursement.bean.CheckLargeCostBean;
import com.jalbevia.trip.reimbursement.bean.Reimber;
import com.jalbevia.trip.reimbursement.bean.ReimberListBean;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.jalbevia.trip.reimbursement.remote.MainDataModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.ResultListener;
import toast.ToastUtils2;

import java.util.List;

public class ChooseReimburListActivity extends BaseActivity implements ResultListener, TextView.OnEditorActionListener {

    /**
     * 模型层
     */
    private MainDataModel dataModel;

    /**
     * 列表操作类
     */
    private ListViewManager pageHelper;

    /**
     * 重试点击事件
     */
    private View.OnClickListener retryListener;


    /**
     * 报销单ID
     */
    private String reimburseId;


    /**
     * 刷新视图
     */
    private SmartRefreshLayout refreshLayout;

    private Button sureButton;

    private ReimburserAdapter adapter;

    private String keyword = "";

    /**
     * Only ever 1 here: it starts at 1, search resets it to 1 and load-more is off.
     */
    int pageIndex = 1;

    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_choose_reimbur_list;
    }

    @Override
    public void initListeners() {
        retryListener = v -> onRetryClick(v);
    }


    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(this);
        loadReimbers(reimburseId, pageIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        String uniId=adapter.getSelectedId();
        // The answer arrives in onSuccess as a CheckLargeCostBean.
        dataModel.checkLargeCost(11,uniId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Returns the selected id as RESULT_OK only when the dialog reports tvSure as its request
     * code; any other result leaves the screen open.
     */
    private void onDialogResult(int buttonId, int requestCode, Bundle content) {
        if (R.id.tvSure == requestCode) {
            Intent intent = new Intent();
            intent.putExtra("reimburseId", adapter.getSelectedId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onSuccess(Object data, int id) {
        // Any response, list or check, ends the loading dialog.
        LoadingDialogHelper.dismissAfter(0L);
        //处理返回成功数据
        if (data instanceof ReimberListBean) {
            statusView.showContent();
            ReimberListBean bean = (ReimberListBean) data;
            List<Reimber> mDatas = bean.getData().getReimberRespList();
            if (mDatas != null)
                adapter.setNewData(mDatas);
        }
        if (data instanceof CheckLargeCostBean) {
            CheckLargeCost dataBean = ((CheckLargeCostBean) data).getData();
            if (dataBean.isStatus()) {
                // Choosing the current reimburser needs no change, so the screen closes without
                // setting a result.
                if (adapter.getSelectedId().equals(reimburseId)) {
                    finish();
                } else {
                    BaseDialogFragment dialog = HintMessageCancelDialog.newInstance();

                    Bundle bundle = new Bundle();
                    bundle.putString("message", getString(R.string.rts_choose_reimburlist_hint));
                    bundle.putInt("tag", pageIndex);
                    dialog.showDialog(this, bundle, "");
                    dialog.setResultListener((int buttonId, int requestCode, Bundle content) -> {
                        onDialogResult(buttonId, requestCode, content);
                    });
                }
            } else {
                ToastUtils2.show("您更换的报销人所属的利润中心未开通已选中类型的报销，请调整");
            }

        }
    }

    @Override
    public void initData() {
        dataModel = new MainDataModel(this);
        dataModel.setCallback(this);
        //显示Loading框
        LoadingDialogHelper.show(this);
        loadReimbers(reimburseId, pageIndex);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        reimburseId = getIntent().getStringExtra("reimburseId");
        TitleBarHelper.setTitle(this, getString(R.string.rts_choose_reimburlist));


        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(this);

        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        statusView = findViewById(R.id.svStatusView);

        // Refresh and load-more are both off, so only the first page is shown; a search reloads it
        // with the new keyword.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        adapter = new ReimburserAdapter(this, reimburseId);

        pageHelper = ListViewManager.newInstance();
        pageHelper.bindViews(this, adapter);

        recyclerView.setAdapter(adapter);

        sureButton = findViewById(R.id.btSure);
        sureButton.setOnClickListener(view -> onSureClick(view));
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);

            pageIndex = 1;
            LoadingDialogHelper.show(this);

            keyword = v.getText().toString();

            loadReimbers(reimburseId, pageIndex);

            LogUtils2.logError(" doWork(pageIndex,tag)");
            return true;
        }
        return false;
    }


    /**
     * Only failures of request id 1 change the status view. Each listed status code maps to the
     * empty, showNoOffline or showPageLose view, and the last two offer retry; other codes leave
     * the view as it is.
     */
    @Override
    public void onFailure(int id, Object data) {
        if (data instanceof BaseBean) {
            LoadingDialogHelper.dismissAfter(0L);
            BaseBean baseBean = (BaseBean) data;
            if (id == 1) {
                int statusCode = baseBean.getStatusCode();
                switch (statusCode) {
                    case 999:
                    case 68:
                        statusView.showEmpty();
                        break;
                    case 3:
                        statusView.showNoOffline(retryListener);
                        break;
                    case 2:
                        statusView.showPageLose(retryListener);
                        break;
                }
            }
        }
    }


    /**
     * Sends the stored keyword along with the reimbursement id and page.
     */
    private void loadReimbers(String reimburseId, int pageIndex) {
        dataModel.loadReimberList(keyword, reimburseId, pageIndex);
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }
}
