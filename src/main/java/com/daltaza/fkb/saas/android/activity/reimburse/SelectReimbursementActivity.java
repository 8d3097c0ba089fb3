/*
 * Shows a list of ActType entries given as JSON in the "data" extra, applies a preselection taken
 * from the FeeInfo singleton, and lets the user toggle items and confirm. Item clicks reach
 * bindView, which toggles the item in the SelectPersonMore adapter, and confirming returns the
 * selected items as JSON. With "can_no_select" set the list is read-only, because no item listener
 * and no confirm handler are set.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.reimburse.SelectPersonMore;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.invoice.ItemBinder;

import java.lang.reflect.Type;
import java.util.List;

import reimbursement.FeeInfo;

import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

public class SelectReimbursementActivity extends BaseActivity implements ItemBinder, View.OnClickListener {

    RecyclerView recyclerView;
    SelectPersonMore selectAdapter;
    TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_reimbursement;
    }

    @Override
    public void initListener() {
        Intent intent = getIntent();
        // Defaults to false, so selection stays enabled unless the caller opts out.
        boolean cannotSelect = intent.getBooleanExtra("can_no_select", false);
        if(!cannotSelect) {
            selectAdapter.setListener(this);
            // right_bar is only set up as the confirm button in select mode; in read-only mode it
            // gets no text and no click handler.
            confirmButton = findViewById(R.id.right_bar);
            confirmButton.setText(R.string.positive);
            confirmButton.setOnClickListener(this);
        }
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void injectViews() {
        super.injectViews();
        StatusBarHelper.applyTo(this);
    }

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        // Without the extra no items are added, yet the preselection below still runs against the
        // empty adapter.
        if(data != null) {
            Type type = new TypeToken<List<ActType>>() {}.getType();
            List<ActType> actTypes = JsonUtils.fromJsonType(data, type);
            selectAdapter.addItems(actTypes);
        }
        // Preselection comes from FeeInfo, not from the intent, and is applied after the
        // items are added.
        List<ActType> actTypes = FeeInfo.getInstance().getActTypes();

        //设置选中数据
        selectAdapter.selectAllSelectable(actTypes);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        String title1 = getIntent().getStringExtra("title");
        // The title comes from the caller's "title" extra; a null value leaves the title bar
        // empty.
        title.setText(title1);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter is created here because initData and initListener both use it.
        selectAdapter = new SelectPersonMore(this);
        recyclerView.setAdapter(selectAdapter);
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_bar:
                Intent intent = new Intent();
                // The "data" result is a Gson JSON array of the selected ActType items, the same
                // shape this screen reads from its own "data" extra.
                List<ActType> list = selectAdapter.getSelectedItems();
                intent.putExtra("data", new Gson().toJson(list));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called for item clicks once initListener has set this activity as the adapter's listener;
     * the position goes straight to toggleItem.
     */
    @Override
    public void bindView(View view, int position) {
        //点击事件
        selectAdapter.toggleItem(position);
    }
}
