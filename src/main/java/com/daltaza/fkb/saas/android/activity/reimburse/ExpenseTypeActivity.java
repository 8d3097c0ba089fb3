/*
 * Lets the user pick one fee type from a list loaded from the server, and returns it to the caller
 * as a Parcelable under "data". initData reads the "id" and "type" extras and asks ReimWbsModel
 * for the list. onData fills the adapter, passing along the caller's "data" string extra. A tap
 * toggles selection in the adapter, and the screen returns the item only when the toggle reports
 * true. Load failures and offline state show the StatusView with one shared retry action that
 * repeats the same query.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import adapter.StateListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ReimWbsModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.reimburse.ExpenseTypeAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.invoice.ItemBinder;

import java.util.List;

import app.loading.LoadingDialogHelper;

import app.user.UserManager;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;

public class ExpenseTypeActivity extends BaseActivity implements DataCallback, ItemBinder, StateListener, View.OnClickListener {

    private ExpenseTypeAdapter adapter;
    private ReimWbsModel presenter;
    /**
     * From the "type" extra (default 0), used as both the first and third argument of findFeeTypes
     * in the first load and in retries.
     */
    private int expenseType;
    private String typeId;
    private StatusView statusView;
    private UserManager configStore;

    /**
     * When the adapter has no selection, the screen stays open and sets no result. The cast
     * requires the list bean to be Parcelable; the key "data" is read as a string on input but
     * written as a Parcelable here.
     */
    private void returnSelectedItem() {
        ApplyCommonBean.DataBean.ListBean item = adapter.getSelectedItem();
        if (item == null) {
            return;
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", (Parcelable) item);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onData(Object object, int id) {
        // Dismissed before branching, so both the filled and the empty outcome close the dialog.
        LoadingDialogHelper.dismissAfter(0);
        ApplyCommonBean bean = (ApplyCommonBean) object;

        List<ApplyCommonBean.DataBean.ListBean> listBeans = bean.getData().getList();
        if (listBeans != null && listBeans.size() > 0) {
            statusView.showContent();
            String dtCostCommonType = getIntent().getStringExtra("data");
            adapter.setItems(listBeans, dtCostCommonType);
        } else {
            statusView.showEmpty();
            // An empty or missing list shows the empty view and the server's message instead of
            // rows.
            ToastUtils2.show(bean.getMsg());
        }
    }

    @Override
    public void onError3(int code) {
        // The page-lost view's retry reruns the same request with the fields saved in initData.
        statusView.showPageLose(retryClickListener);
        LoadingDialogHelper.dismissAfter(0);
    }

    @Override
    public void bindView(View view, int position) {
        // Only a tap for which toggleSelection returns true ends the screen; other taps leave it
        // open.
        if (adapter.toggleSelection(position)) {
            returnSelectedItem();
        }
    }

    @Override
    public void initData() {
        typeId = getIntent().getStringExtra("id");
        expenseType = getIntent().getIntExtra("type", 0);
        presenter = new ReimWbsModel(this);
        presenter.setListener(this);
        configStore = UserManager.getInstance(this);
        // The dialog opened here is closed in onData or onError3.
        LoadingDialogHelper.show(this);
        presenter.findFeeTypes(expenseType, typeId, expenseType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_bar)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.status_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        adapter = new ExpenseTypeAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expense_type;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        // Unlike FeeDetailActivity, this override does not call super, so only StatusBarHelper
        // styles the bar.
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onStateChanged2(boolean available, int id) {
        // When available is false the offline view is shown with the same retry action.
        if (!available) {
            statusView.showNoOffline(retryClickListener);
        }
    }

    /**
     * Kept as a field so the page-lost and offline views share one listener. presenter is read
     * when the listener is clicked, not when the field is created before initData.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(ExpenseTypeActivity.this);
            presenter.findFeeTypes(expenseType, typeId, expenseType);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
