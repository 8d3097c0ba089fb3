/*
 * Shows every customer-service question category in a list. initData creates the ClassifyModel
 * that loadData needs; loadData shows a loading dialog and requests all categories. onData
 * dismisses the dialog and hands the category list to the adapter, while onError3 only dismisses
 * it. finish is overridden so that every close through it first records a tracking event.
 */
package com.daltaza.fkb.saas.android.activity.custom_service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ClassifyModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import tracking.EventTracker;
import tracking.TrackEvent;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.AllQuestionAdapter;
import com.daltaza.fkb.saas.android.bean.AllClassifyBean;
import com.daltaza.fkb.saas.android.view.ItemDividerDecoration;

import java.util.List;

/**
 * 全部分类页面
 */

public class AllQuestionActivity extends BaseActivity implements DataCallback, View.OnClickListener {

    private AllQuestionAdapter questionAdapter;
    private ClassifyModel presenter;

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        presenter.loadAllClassify();
    }

    @Override
    public void onData(Object data, int tag) {
        LoadingDialogHelper.dismiss();
        AllClassifyBean allClassifyBean = (AllClassifyBean) data;
        // A null response leaves whatever the list already shows.
        if (allClassifyBean!=null){
            List<AllClassifyBean.DataBean> dataList= allClassifyBean.getData();
            questionAdapter.setData(dataList);
        }

    }

    @Override
    public void finish() {
       // Runs on every call to finish, including the one from the back view in onClick, so the
       // return event is recorded however the page is closed that way.
       TrackEvent event=new TrackEvent();
       event.setEventId("s_service_all_return");
       event.setEventName("客服_全部分类_返回点击事件");
       EventTracker.track(event);
        super.finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView mTitleBar = (TextView) findViewById(R.id.title_bar);
        mTitleBar.setText("全部分类");
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        questionAdapter=new AllQuestionAdapter(this);
        mRecyclerView.setAdapter(questionAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_question;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        // Unlike the address page, super.initStatusBar() is not called, so only StatusBarHelper's
        // styling is applied.
        StatusBarHelper.apply(this);
    }


    @Override
    public void initData() {
        // Must run before loadData, which dereferences presenter.
        this.presenter=new ClassifyModel(this);
    }

    @Override
    public void onError3(int errorNum) {
        // On failure only the loading dialog is closed; no error view is shown and the list keeps
        // its previous contents.
        LoadingDialogHelper.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId()==R.id.back){
            finish();
        }
        // Tracking runs after handling for every click, not only for the back view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
