/*
 * Shows a list of fee items, passed as JSON under the "data" extra, in an EditMoneyDetailAdapter
 * headed by the "title" extra. initView builds the list and adapter. initData, which needs both
 * the title view and the adapter, configures the adapter's title, type and date range and then
 * loads the items. Only the back button is handled.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.reimburse.EditMoneyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

import app.util2.StatusBarHelper;
import app.util2.JsonUtils;

public class FeeDetailActivity extends BaseActivity implements View.OnClickListener {

    private EditMoneyDetailAdapter adapter;
    private TextView titleView;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        titleView.setText(intent.getStringExtra("title"));
        // The same "title" extra labels both the title bar and the adapter's subsidy title.
        adapter.setSubsidyTitle(intent.getStringExtra("title"));
        adapter.setType(intent.getStringExtra("type"));
        // Missing dates arrive as 0.
        adapter.setDateRange(intent.getLongExtra("start_date", 0),
                intent.getLongExtra("end_date", 0));

        String items = intent.getStringExtra("data");
        // Null or empty JSON leaves the list empty, but the title, type and dates above are
        // already applied.
        if (items == null || items.length() == 0) {
            return;
        }
        // The adapter receives both the raw JSON string and the parsed list.
        adapter.setItemsJson(items);
        // A TypeToken carries the generic List<MuiltItemBean> type, which a plain class literal
        // cannot express.
        adapter.setNewData(JsonUtils.fromJsonType(items, new TypeToken<List<MuiltItemBean>>() {
        }.getType()));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new EditMoneyDetailAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_detail;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }
}
