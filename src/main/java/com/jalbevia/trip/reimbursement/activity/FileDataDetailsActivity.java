/*
 * Shows the grouped and ungrouped attachments of one cost in a RecyclerView. initView reads
 * costId, builds the list and queries the cost details with tag 8. onSuccess fills the adapter
 * when either list has entries and otherwise shows the hint; onFailure shows the hint and hides
 * the list. Neither callback checks the tag.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import listener.ResultListener;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.FileDataDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.FileDataDetailsBean;
import com.jalbevia.trip.reimbursement.bean.FileGroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupBean;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;
import com.jalbevia.trip.reimbursement.remote.EditCostDetailsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FileDataDetailsActivity extends BaseActivity implements View.OnClickListener, ResultListener {
    private String costId;
    private RecyclerView recyclerView;
    private FileDataDetailsAdapter adapter;
    private TextView hintView;
    private EditCostDetailsModel model;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle satedInstance) {
        // A missing costId extra is passed to the query as null.
        costId = getIntent().getStringExtra("costId");
        TextView title_bar = findViewById(R.id.title_bar);
        findViewById(R.id.left_title).setOnClickListener(this::onBackClick);
        title_bar.setText("附件详情");
        hintView = findViewById(R.id.tvHintMessage);
        recyclerView = findViewById(R.id.rvRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FileDataDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        model = new EditCostDetailsModel(this);
        model.setResultListener(this);
        // The query starts last, after the adapter and hint view exist, because onSuccess and
        // onFailure use both.
        model.queryCostDetails(costId, 8);
    }

    @Override
    public void onSuccess(Object data, int tag) {
        // Data of any other type leaves the screen as it was.
        if (data instanceof FileDataDetailsBean) {
            FileDataDetailsBean detailsBean = (FileDataDetailsBean) data;
            GroupListBean dataBean = detailsBean.getData();
            if (dataBean != null) {
                List<GroupBean> groupList = dataBean.getGroupList();
                List<FileGroupBean> noGroupList = dataBean.getNoGroupList();
                // Either list is enough: an empty groupList with two ungrouped files still fills
                // the adapter with the whole data bean.
                if ((groupList != null && groupList.size() > 0)||(noGroupList != null && noGroupList.size() > 0)) {
                    adapter.setGroupList(dataBean);
                    hintView.setVisibility(View.GONE);
                } else {
                    // The list itself stays visible here; only onFailure hides it.
                    hintView.setVisibility(View.VISIBLE);
                }
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onFailure(int tag, Object data) {
        hintView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_filedatadetails;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click for tracking; nothing else happens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
