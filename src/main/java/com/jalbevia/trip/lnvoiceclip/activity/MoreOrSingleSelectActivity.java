/*
 * Lets the user pick from a list of options passed in the intent and returns the picks to the
 * caller as an activity result. The intent's maxCount sets the adapter's selection mode; at 1 or
 * below the select-all bar is hidden, otherwise a select-all checkbox and a confirm button are
 * wired up. Item clicks from the adapter and the confirm button both go through submitSelection,
 * which returns the selected options together with the intent's id.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ListLoader;
import app.invoice2.TitleBarHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.MoreOrSingleSelectAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

import listener.AdapterItemClickListener;

public class MoreOrSingleSelectActivity extends BaseActivity implements View.OnClickListener, AdapterItemClickListener {
    private MoreOrSingleSelectAdapter adapter;
    private List<ComponentOptions> options;
    /**
     * Read from the intent with a default of 1.
     */
    private int maxCount;
    private String title;
    /**
     * Echoed back unchanged in the result so the caller can tell which field the selection belongs
     * to.
     */
    private int id;

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        adapter.setListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkMode(this, true);
    }

    @Override
    public void initData() {
        TitleBarHelper.setupTitleBarWithBack(this, title);
        // With a limit of 1 or less the select-all bar is hidden and its checkbox and confirm
        // button are not wired.
        if (maxCount <= 1) {
            findViewById(R.id.llSelectAllLayout).setVisibility(View.GONE);
            return;
        }

        LinearLayout llSelectAllLayout = findViewById(R.id.llSelectAllLayout);
        CheckBox cbAllCheck = findViewById(R.id.cbAllCheck);
        llSelectAllLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.tvSure).setOnClickListener(v -> onSureClick(v));
        cbAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, because options and maxCount are handed to the adapter below.
        getIntentData();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ListLoader.create().addDivider(this, recyclerView).setAdapter(adapter = new MoreOrSingleSelectAdapter(this));
        adapter.replaceItems(options);
        adapter.setSelectMode(maxCount);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.lc_activity_more_and_sigle_select;
    }

    @SensorsDataInstrumented
    private void onSureClick(View v) {
        submitSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Delegates to the adapter, which holds the selection state.
        if (isChecked) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /** 提交选择的选项 */
    private void submitSelection() {
        List<ComponentOptions> selectedOptions = adapter.getSelectedOptions();
        // An empty selection shows the title as a toast and keeps the screen open.
        if (selectedOptions == null || selectedOptions.size() == 0) {
            toast.ToastUtils2.show(title);
            return;
        }

        // Reuses the launching intent as the result, so its original extras travel back along with
        // the selection.
        Intent intent = getIntent();
        intent.putExtra("selectOptions", (Serializable) selectedOptions);
        intent.putExtra("id", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(int position, View v) {
        // Every item click the adapter reports submits the current selection at once.
        submitSelection();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Unchecked cast; a missing extra leaves options null, which then goes straight to the
        // adapter.
        options = (List<ComponentOptions>) intent.getSerializableExtra("options");
        maxCount = intent.getIntExtra("maxCount", 1);
        title = intent.getStringExtra("title");
        id = intent.getIntExtra("id", 0);
    }
}
