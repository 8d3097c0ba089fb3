/*
 * Lets the user edit the name passed in the fileName extra and returns the edited text with
 * RESULT_OK as the fileName extra of the starting intent. Typing is capped at renameMaxLen
 * characters, or 50 when that extra is absent. Leaving through the back button finishes without
 * setting a result.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util2.StatusBarHelper;
import toast.ToastUtils2;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditFileNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private String fileName;
    private Integer maxLength;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle satedInstance) {
        Intent intent = getIntent();
        fileName = intent.getStringExtra("fileName");
        // The length filter is added after setText, so a passed-in name longer than the cap is
        // shown in full until it is edited.
        maxLength = intent.getIntExtra("renameMaxLen",50);
        TextView title_bar = findViewById(R.id.title_bar);
        TextView right_bar = findViewById(R.id.right_bar);
        findViewById(R.id.ivImageDelete).setOnClickListener(this);
        right_bar.setOnClickListener(this);
        nameEdit = findViewById(R.id.etFileName);
        findViewById(R.id.left_title).setOnClickListener(this::onBackClick);
        right_bar.setOnClickListener(this);
        title_bar.setText("编辑名称");
        right_bar.setText("保存");
        nameEdit.setText(fileName);
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.right_bar) {
            // Only an empty or blank field is rejected; the text is returned as typed.
            String trim = nameEdit.getText().toString();
            if (TextUtils.isEmpty(trim.trim())) {
                ToastUtils2.showToast("文件名称不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = getIntent();
            // The extra is written into the intent that started this screen, and that same intent
            // is returned as the result.
            intent.putExtra("fileName", trim);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.ivImageDelete) {
            // Clearing does not leave the screen. Saving right after a clear is refused by the
            // blank check.
            nameEdit.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.rst_activity_editfile;
    }

    @Override
    public void bindListeners() {

    }


}
