/*
 * Presents second-level fee types in a vertical layout with SecondFeeTypeVerticalAdapter, fetched
 * from the server and narrowed by a search box that matches item names. initView creates the list,
 * adapter and search field, and initListeners then attaches the text watcher to that field.
 * loadFeeTypes shows a loading dialog and asks FeeTypeRemote for data keyed by the "action" intent
 * extra, and the reply comes back through onSuccess or onFailure. The full result is cached in
 * feeTypeData, and every search rebuilds the shown list from it.
 */
package com.jalbevia.trip.reimbursement.activity;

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
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import callback.ActivityInitializer;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.SecondFeeTypeVerticalAdapter;
import com.jalbevia.trip.reimbursement.bean.ListBean;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;
import com.jalbevia.trip.reimbursement.remote.FeeTypeRemote;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import tracking.EventTracker;

import tracking.TrackEvent;

import app.filter.SpecialCharFilter;

/**
 * 二级费用类型（垂直）
 */
public class SecondFeeTypeVerticalActivity extends BaseActivity implements View.OnClickListener, ActivityInitializer, TextWatcher {

    private RecyclerView recyclerView;
    private SecondFeeTypeVerticalAdapter adapter;
    private EditText searchInput;
    private FeeTypeRemote requestHelper;
    /**
     * Holds the complete server result; it is null until onSuccess accepts one, and searches only
     * read it.
     */
    private SecondFeeTypeBean.DataBean feeTypeData;


    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_second_fee_vertical_type;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadFeeTypes() {
        super.loadFeeTypes();
        LoadingDialogHelper.show(this);
        requestHelper = new FeeTypeRemote(this, this);
        // This activity is both context and callback, so the response is delivered to onSuccess or
        // onFailure below.
        requestHelper.requestSecondFeeTypes(getIntent().getStringExtra("action"));
    }

    @Override
    public void initListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.rts_second_fee_title);
        // Depends on initView having assigned searchInput; otherwise this line would fail.
        searchInput.addTextChangedListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SecondFeeTypeVerticalAdapter(this);
        recyclerView.setAdapter(adapter);

        searchInput = findViewById(R.id.search_fee);
        // SpecialCharFilter is applied first, then a 20-character limit, so a search string never
        // exceeds 20 characters.
        searchInput.setFilters(new InputFilter[]{new SpecialCharFilter(),new InputFilter.LengthFilter(20)});
    }

    @Override
    public void onSuccess(Object result, int reconnectCount) {
        // Only a second argument of 2 is treated as a result; other values neither close the
        // dialog nor change the list.
        switch (reconnectCount) {
            case 2:
                LoadingDialogHelper.dismissAfter(0L);
                feeTypeData = ((SecondFeeTypeBean) result).getData();
                adapter.setData(feeTypeData);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4100 with RESULT_OK closes this screen and reports OK to its caller; other
        // results leave it open.
        if(requestCode==4100&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
        // Logged for any clicked view, including ones other than back.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after every change to the text, so each edit logs a separate search event.
        trackEvent("s_home_MobileReimbursement_ExpenseRecord_search", "首页_移动报销_费用记录_搜索");
        filterFeeTypes(s.toString());
    }

    /**
     * Keeps each group's title and only its children whose name contains the text,
     * case-sensitively, and drops groups left empty. Example: "Office" [Paper, Printer] and
     * "Travel" [Hotel] searched with "P" give one group "Office" [Paper, Printer].
     */
    private void filterFeeTypes(String filterStr) {
        List<SecondFeeTypeBean.DataBean.ListBeanX> currentBeanList = new ArrayList<>();
        // Clearing the search shows the full cached data again.
        if (TextUtils.isEmpty(filterStr)) {
            adapter.setData(feeTypeData);
            return;
        }
        // No data has arrived yet, so the search does nothing.
        if (feeTypeData == null) {
            return;
        }
        if (feeTypeData.getList() != null) {
            for (SecondFeeTypeBean.DataBean.ListBeanX bean : feeTypeData.getList()) {
                String title = bean.getTitle();
                ArrayList<ListBean> currentFilterList = new ArrayList<>();
                List<ListBean> temp = bean.getList();
                if (temp != null) {
                    for (ListBean listBean : temp) {
                        if (listBean.getName().contains(filterStr)) {
                            currentFilterList.add(listBean);
                        }
                    }
                    if (currentFilterList.size() > 0) {
                        SecondFeeTypeBean.DataBean.ListBeanX listBeanX = new SecondFeeTypeBean.DataBean.ListBeanX();
                        listBeanX.setTitle(title);
                        listBeanX.setList(currentFilterList);
                        currentBeanList.add(listBeanX);
                    }
                }
            }
            adapter.setData(currentBeanList);
        }
    }
    private void trackEvent(String eventId, String eventName) {
        TrackEvent event = new TrackEvent();
        event.setEventId(eventId);
        event.setEventName(eventName);
        EventTracker.track(event);
    }

    @Override
    public void onFailure(int startedCount, int endedCount) {

        // Closes the loading dialog without changing the list.
        LoadingDialogHelper.dismissAfter(0L);
    }
}
