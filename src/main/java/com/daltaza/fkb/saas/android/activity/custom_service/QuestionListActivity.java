/*
 * Lists the FAQ questions for one category whose id arrives in the intent extra "id". initData
 * reads the extras and builds the FaqModel; loadData calls the base implementation, shows a
 * loading dialog and requests questions for that id. onData dismisses the dialog and passes a
 * non-null list to the adapter, and onError3 only dismisses the dialog.
 */
package com.daltaza.fkb.saas.android.activity.custom_service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.FaqModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.QuestionListAdapter;
import com.daltaza.fkb.saas.android.bean.QuesListBean;

import java.util.List;

/**
 * 全部问题列表
 */

public class QuestionListActivity extends BaseActivity implements DataCallback, View.OnClickListener {
    RecyclerView recyclerView;
    FaqModel presenter;
    /**
     * Read from the "id" extra and defaults to 0 when the caller omits it, so a request for id 0
     * is still sent.
     */
    int questionId;
    int maxChoose;
    QuestionListAdapter questionAdapter;
    @Override
    public void loadData() {
        // The base loadData runs before the loading dialog and request.
        super.loadData();
        LoadingDialogHelper.show(this);
        presenter.loadFaqQuestions(questionId);
    }

    @Override
    public void onData(Object data, int tag) {
        LoadingDialogHelper.dismissAfter(0L);
        QuesListBean quesListBean= (QuesListBean) data;
        List<QuesListBean.DataBean> list=quesListBean.getData();
        // A null data list is skipped, leaving the adapter unchanged.
        if (list!=null){
           questionAdapter.addItems(list);
        }

    }

    @Override
    public void initData() {
        questionId=getIntent().getIntExtra("id",0);
        maxChoose=getIntent().getIntExtra("maxchoose",0);
        // The activity is passed as both constructor arguments, so replies arrive in onData and
        // onError3 here.
        presenter=new FaqModel(this,this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView mTitleBar = (TextView) findViewById(R.id.title_bar);
        mTitleBar.setText("全部问题");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        questionAdapter=new QuestionListAdapter(this);
        recyclerView.setAdapter(questionAdapter);
    }

    @Override
    public void onError3(int errorNum) {
        // Failure leaves the list empty or as before, with no error view.
        LoadingDialogHelper.dismissAfter(0L);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view closes the page; tracking follows for every click.
        if (v.getId()==R.id.back){
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_listctivity;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.apply(this);
    }
}
