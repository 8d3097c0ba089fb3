/*
 * Lets the user review and adjust actual fee amounts held in the shared FeeInfo singleton, through
 * a list backed by EditMoneyAdapter. The launch extras isControl, isCanEdit, isFromApproval and
 * type configure the adapter. FeeInfo's sheet and reimbursement types, together with the approval
 * flags, decide whether the save button shows. Save recalculates all types and returns RESULT_OK.
 * Every exit backs up FeeInfo's temp state in onDestroy.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util2.StatusBarHelper;
import reimbursement.FeeInfo;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.reimburse.EditMoneyAdapter;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

/**
 * 编辑实际金额（私有控制实际金额）
 */
public class EditMoneyActivity extends BaseActivity {
    private View backView;
    private TextView titleBar;
    private View saveView;
    /**
     * Both flags are set in initView and read later by bindClickListeners to decide whether save
     * is visible.
     */
    private boolean fromApproval = false;
    private boolean canEdit = false;
    private FeeInfo editor;

    @Override
    public void initData() {
        // editor is assigned in initView, so initView must run before initData or this throws a
        // NullPointerException.
        titleBar.setText(editor.getBillNo());
    }

    @Override
    protected void injectViews() {
        StatusBarHelper.applyTo(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editor = FeeInfo.getInstance();
        backView = findViewById(R.id.back);
        saveView = findViewById(R.id.save_tv);
        titleBar = findViewById(R.id.title_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1,
                R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        EditMoneyAdapter adapter = new EditMoneyAdapter(this);
        // Missing extras default to false, and the type extra to 0.
        boolean isControl = getIntent().getBooleanExtra("isControl", false);
        canEdit = getIntent().getBooleanExtra("isCanEdit", false);
        fromApproval = getIntent().getBooleanExtra("isFromApproval", false);
        adapter.setRestricted(isControl);
        adapter.setFlags(canEdit, fromApproval);
        adapter.setRangeMode(getIntent().getIntExtra("type", 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindClickListeners() {
        int sheetType = editor.getSheetType();
        String reimType = editor.getReimType();
        // Coming from approval, save shows only when isCanEdit is true. Otherwise it hides when
        // the sheet type is 2 and reimType is not "4": for example, sheetType 2 with reimType "3"
        // hides it, while "4" keeps it.
        if (fromApproval) {
            if (!canEdit) {
                saveView.setVisibility(View.GONE);
            }
        } else {
            if (sheetType == 2 && !"4".equals(reimType)) {    // 单据类型为 2 且报销类型不为 "4" 时隐藏保存
                saveView.setVisibility(View.GONE);
            }
        }
        // The listener is bound even when save is hidden; a GONE view gets no clicks.
        saveView.setOnClickListener(v -> onSaveClick(v));
        backView.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every exit, whether through save or back.
        editor.backupTempState();
    }

    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        // Totals are recomputed before the result is set; the caller gets RESULT_OK with an empty
        // intent.
        editor.recalcAllTypes();
        setResult(RESULT_OK, new Intent());
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // setResult is not called here, so the caller receives Android's default RESULT_CANCELED.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
