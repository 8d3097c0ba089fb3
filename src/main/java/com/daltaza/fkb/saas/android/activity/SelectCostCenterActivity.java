/*
 * Shows a searchable list of cost centers for one profit center and returns the picked one to the
 * caller. initData reads the profit center and current cost center codes from the intent and asks
 * CostCenterPresenter for the list under request code 7. onSuccess2 keeps the full list in
 * costCenters, hands it to the adapter and marks the preselected code. Each change to the search
 * text re-filters that stored list, and tapping a row sends its code and name back with result
 * code 103. A failed load shows an error view whose retry repeats the same request.
 */
package com.daltaza.fkb.saas.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.callback.ResultListener;
import app.dialog.LoadingDialogHelper;
import app.filter.SpecialCharFilter;
import order.CostCenterPresenter;
import app.util2.StatusBarHelper;
import client.StatusListener;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.SelectCostCenterAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util2.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.CostAssignmentType;

import listener.OnListItemSelectedListener;

/**
 * @category 选择成本中心
 */
public class SelectCostCenterActivity extends BaseActivity implements ResultListener, OnListItemSelectedListener, View.OnClickListener, TextWatcher, StatusListener {

    /**
     * Full, unfiltered list from the last successful load; it stays null until then, and while it
     * is null filtering does nothing.
     */
    private List<ApplyCommonBean.DataBean.ListBean> costCenters;
    private PinyinHelper pinyinHelper;
    private EditText searchEditText;
    private StatusView statusView;
    private CostCenterPresenter presenter;
    /**
     * Both come from the launching intent: profitCenterCode scopes every request, including
     * retries, and selectedCode marks the row to preselect.
     */
    private String profitCenterCode,selectedCode;
    private SelectCostCenterAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void initData() {
        profitCenterCode = getIntent().getStringExtra("profit_center_code");
        selectedCode =  getIntent().getStringExtra("cost_center_code");

        LoadingDialogHelper.showLoading(this);
        presenter = new CostCenterPresenter(this,this);
        presenter.attachView(this);
        // Request code 7 must match the case in onSuccess2; any other code only closes the loading
        // dialog there.
        presenter.requestCostCenters(CostAssignmentType.COST_CENTRE.getValue(),profitCenterCode,7);
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title_bar = findViewById(R.id.title_bar);
        title_bar.setText("选择成本中心");
        searchEditText = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.status_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(SelectCostCenterActivity.this, RecyclerView.VERTICAL, false));
        adapter = new SelectCostCenterAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter.setListener(this::onItemSelected);
        recyclerView.setAdapter(adapter);
        // Search text is capped at 20 characters and passes SpecialCharFilter before onTextChanged
        // sees it.
        searchEditText.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});

    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    @Override
    public void onSuccess2(Object result, int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0);
        switch (requestCode) {
            case 7:
                // Replaces the list that later filtering reads from; a null or empty list ends in
                // the empty state below.
                costCenters = ((ApplyCommonBean) result).getData().getList();
                adapter.setItems(costCenters);
                adapter.selectByCode(selectedCode);
                if (costCenters != null && costCenters.size() != 0) {
                    statusView.showContent();
                } else {
                    statusView.showEmpty();
                }
                break;
        }
    }

    @Override
    public void onFailure2(int requestCode) {
        statusView.showPageLose(retryClickListener);
        LoadingDialogHelper.dismissWithDelay(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemSelected(int type, int position) {
        // Only type 1 selections return a result, and returning also closes the screen at once.
        if (type == 1) {
            if (adapter.getSelectedPosition() != position) {
                adapter.toggleSelectedPosition(position);
            }
            returnSelectedCostCenter();
        }
    }

    /**
     * Reads the position back from the adapter after select. If getItemAt gives null, the screen
     * finishes without setResult, so the caller gets the default canceled result.
     */
    public void returnSelectedCostCenter() {
        int selectedPosition = adapter.getSelectedPosition();
        ApplyCommonBean.DataBean.ListBean selectedCostCenter = adapter.getItemAt(selectedPosition);
        if (selectedCostCenter != null) {
            Intent intent = new Intent();
            intent.putExtra("cost_center_code", selectedCostCenter.getCode());
            intent.putExtra("cost_center_name", selectedCostCenter.getName());
            setResult(103, intent);
        }
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String query = charSequence.toString();

        filterCostCenters(query);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * An empty query restores the full list, as the same instance rather than a copy. Otherwise a
     * row is kept if any of three case-insensitive tests passes: the query appears anywhere in the
     * name, the name's full pinyin starts with the query, or the query spells the initials of each
     * character. Filtering always starts from costCenters, so deleting characters widens the
     * results again.
     */
    private void filterCostCenters(String query) {
        List<ApplyCommonBean.DataBean.ListBean> filterCostCenters = new ArrayList<>();

        if (costCenters == null) {
            return;
        }

        if (TextUtils.isEmpty(query)) {
            filterCostCenters = costCenters;
        } else {
            for (ApplyCommonBean.DataBean.ListBean costCenter : costCenters) {
                String name = costCenter.getName();
                if (name.toUpperCase(Locale.getDefault()).contains(query.toUpperCase(Locale.getDefault()))
                        || pinyinHelper.toPinyin(name).toUpperCase(Locale.getDefault()).startsWith(query.toUpperCase(Locale.getDefault()))
                        || matchesPinyinInitials(name, query)) {
                    filterCostCenters.add(costCenter);
                }
            }
        }

        adapter.setItems(filterCostCenters);
    }

    /**
     * Matches only when the query has 1 to 5 characters and exactly as many as the name, and the
     * pinyin of each name character starts with the query character at the same position. Example:
     * a two-character name with pinyin CHENG and BEN matches cb, but not cbx (length differs) or
     * cd (second letter differs).
     */
    private boolean matchesPinyinInitials(String name, String query) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(query) || query.length() >= 6) {
            return false;
        }

        char[] nameChars = name.toCharArray();
        int length = nameChars.length;
        char[] queryChars = query.toCharArray();

        if (length == queryChars.length) {
            for (int i = 0; i < length; i++) {
                char nameChar = nameChars[i];
                char queryChar = queryChars[i];
                String nameCharPinyin = pinyinHelper.toPinyin(String.valueOf(nameChar)).toUpperCase(Locale.getDefault());
                String queryCharStr = String.valueOf(queryChar).toUpperCase(Locale.getDefault());

                // A character with empty pinyin fails the whole match.
                if (TextUtils.isEmpty(nameCharPinyin) || !nameCharPinyin.startsWith(queryCharStr)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Shared by the error view and onStatusChanged. It repeats the original request with the same
     * profit center and code 7, so success flows through onSuccess2 again.
     */
    private final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            LoadingDialogHelper.showLoading(SelectCostCenterActivity.this);
            presenter.requestCostCenters(CostAssignmentType.COST_CENTRE.getValue(),profitCenterCode,7);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void onStatusChanged(boolean isVisible, int viewId) {
        // Only the visible state shows retry; viewId is not checked.
        if (isVisible) {
            statusView.showNoOffline(retryClickListener);
        }
    }
}
