/*
 * Lets the user pick a second-level fee type, with a search box that filters the grouped list as
 * the user types. initData requests the groups for a profit center and a parent cost code.
 * onSuccess2 keeps the reply in feeData and shows it. filterFeeList builds a narrowed copy from
 * feeData on every text change. initListener uses the search box that initView finds, so initView
 * must run first.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.BusinessChooseFeeSecondCollectAdapter;

import app.dialog.LoadingDialogHelper;

import app.filter.SpecialCharFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import request.FeeTypePresenter;

import app.util2.StatusBarHelper;

public class ChooseFeeSecondCollectActivity extends BaseActivity implements View.OnClickListener, ResultListener {

    private EditText searchEdit;
    private BusinessChooseFeeSecondCollectAdapter adapter;

    /**
     * Last full reply. The search always filters this data, never the list currently shown, so
     * deleting characters widens the results again.
     */
    private SecondFeeTypeBean.DataBean feeData;

    /**
     * Position supplied by the caller, 0 when absent; it is forwarded to the adapter whenever the
     * full data is shown.
     */
    private int position;

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        // filter the fee types as the search text changes
        TextViewKt.doAfterTextChanged(searchEdit, editable -> filterFeeList(editable));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onSuccess2(Object object, int method) {
        LoadingDialogHelper.dismiss();
        if (method == 2) {
            LoadingDialogHelper.dismissWithDelay(0);
            feeData = ((SecondFeeTypeBean) object).getData();
            adapter.setDataBean(feeData, position);
        }
    }

    @Override
    public void initData() {
        LoadingDialogHelper.showLoading(this);
        position = getIntent().getIntExtra("position", 0);
        String parentCostCode = getIntent().getStringExtra("parentCostCode");
        String profitCenterCode = getIntent().getStringExtra("profitCenterCode");
        new FeeTypePresenter(this, this).loadSecondFeeTypes(profitCenterCode, parentCostCode);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.title_bar)).setText("请选择费用类型");
        searchEdit = findViewById(R.id.search_fee);
        // Typed text passes through SpecialCharFilter first and is then capped at 20 characters.
        InputFilter commenFilter = new SpecialCharFilter();
        InputFilter lengthFilter = new InputFilter.LengthFilter(20);
        searchEdit.setFilters(new InputFilter[]{commenFilter, lengthFilter});
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new BusinessChooseFeeSecondCollectAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns null as the Unit value that the Kotlin callback expects. Each group keeps its title
     * but gets a new list holding only the children whose name contains the text, matched
     * case-sensitively. Groups with no match are dropped, and feeData's own lists are left as they
     * were. For example, searching 住 over groups A {打车, 住宿} and B {餐费} leaves only A, holding 住宿.
     */
    private Unit filterFeeList(Editable editable) {
        String searchStr = editable.toString();
        List<SecondFeeTypeBean.DataBean.ListBeanX> filterFeeList = new ArrayList<>();
        // Empty text first restores the full data. The loop still runs afterwards, and because
        // every name contains the empty string, the filtered copy keeps every group that has
        // children.
        if (TextUtils.isEmpty(searchStr)) {
            adapter.setDataBean(feeData, position);
        }
        // Before the first reply arrives there is nothing to filter, so typing has no effect.
        if (feeData == null) {
            return null;
        }
        if (feeData.getList() != null) {
            for (SecondFeeTypeBean.DataBean.ListBeanX listBeanX : feeData.getList()) {
                String title = listBeanX.getTitle();
                ArrayList<ListBean> childFeeList = new ArrayList<>();
                if (listBeanX.getList() != null) {
                    for (ListBean listBean : listBeanX.getList()) {
                        if (listBean.getName().contains(searchStr)) {
                            childFeeList.add(listBean);
                        }
                    }
                    if (childFeeList.size() > 0) {
                        SecondFeeTypeBean.DataBean.ListBeanX childTypeData = new SecondFeeTypeBean.DataBean.ListBeanX();
                        childTypeData.setTitle(title);
                        childTypeData.setList(childFeeList);
                        filterFeeList.add(childTypeData);
                    }
                }
            }
            adapter.setItems(filterFeeList);
        }
        return null;
    }

    @Override
    public void onFailure2(int method) {
        LoadingDialogHelper.dismiss();
    }
}
