/*
 * Lists detail rows passed in as JSON under the "data" extra, with the "title" extra as the page
 * title, using a DetailSelectAdapter. JsonUtils parses the rows into DetailListBean items, and the
 * adapter receives them with true and the "maxchoose" extra, which is 0 when the extra is absent.
 * Nothing is loaded from the network, so initData is empty and the back button is the only
 * listener.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.business.adapter.BusinessDetailAdapter2;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.List;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

public class BusinessOrderItemDetailActivity extends BaseActivity {
    private BusinessDetailAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_order_item_detail;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView order_recycler_view = findViewById(R.id.recyclerView);
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText(getIntent().getStringExtra("title"));
        order_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BusinessDetailAdapter2();
        // The JSON must describe a list of DetailListBean objects; what an absent or malformed
        // extra yields is up to JsonUtils.fromJsonList.
        List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> list = JsonUtils.
                fromJsonList(getIntent().getStringExtra("data"), BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean.class);
        order_recycler_view.setAdapter(adapter);
        adapter.updateItems(list, true, getIntent().getIntExtra("maxchoose", 0));
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
    @Override
    public void initData() {
    }
}
