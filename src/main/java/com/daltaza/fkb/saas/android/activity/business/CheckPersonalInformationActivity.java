/*
 * Shows a person's detail list for one order. initView reads the xmlOrderNo and personCode extras,
 * sets up the list and starts the PersonDetailPresenter request right away, which is why initData
 * is left empty. The reply arrives in onSuccess2 or onFailure2, and both dismiss the loading
 * dialog.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.CheckPersonalInformationAdapter;
import com.daltaza.fkb.saas.android.bean.PersonDetail;
import com.daltaza.fkb.saas.android.bean.PersonDetailBean;
import com.daltaza.fkb.saas.android.bean.PersonDetailData;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import request.PersonDetailPresenter;

import app.util2.StatusBarHelper;

public class CheckPersonalInformationActivity extends BaseActivity implements View.OnClickListener, ResultListener {
    /**
     * Both keys are read from the intent in initView and passed unchanged to the presenter; they
     * are null if the caller did not supply them.
     */
    private String xmlOrderNo;
    private String personCode;
    private CheckPersonalInformationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_personal_information;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void onSuccess2(Object object, int method) {
        LoadingDialogHelper.dismiss();
        // The reply is matched by its type rather than by the method code. Any other object, or a
        // bean whose data is null, leaves the list unchanged. Otherwise the detail list goes to
        // the adapter as it is.
        if (object instanceof PersonDetailBean) {
            PersonDetailData data = ((PersonDetailBean) object).getData();
            if (data != null) {
                List<PersonDetail> personDetailList = data.getDetailList();
                adapter.setNewData(personDetailList);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        xmlOrderNo = getIntent().getStringExtra("xmlOrderNo");
        personCode = getIntent().getStringExtra("personCode");
        ((TextView) findViewById(R.id.title_bar)).setText("查看详情");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CheckPersonalInformationAdapter(this);
        recyclerView.setAdapter(adapter);

        PersonDetailPresenter personDetailPresenter = new PersonDetailPresenter(this, this);
        personDetailPresenter.loadPersonDetail(xmlOrderNo, personCode, PersonDetailPresenter.DEFAULT_TYPE);
    }

    @Override
    public void onFailure2(int method) {
        LoadingDialogHelper.dismiss();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the back button is registered here. The click is reported to analytics after finish
        // is called.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
