/*
 * Lets the user pick one or more entries from a list of ComponentOptions passed in the intent and
 * returns the picks to the caller. initView reads the extras and builds the list and adapter.
 * initData then uses maxCount to decide whether the select-all row and confirm button are set up,
 * and initListener wires the adapter, so both rely on initView having run first. Typing in the
 * search box filters the list by label. A pick goes back through returnSelection, called from an
 * item click or the confirm button, which refuses an empty selection.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.attachment.ListViewManager;
import app.attachment.TitleBarHelper;
import toast.ToastUtils2;
import app.util2.JsonUtils;
import app.util2.StatusBarHelper;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.moreOrSingleSelect.MoreOrSingleSelectAdapter;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class MoreOrSingleSelectActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, TextWatcher {
	private EditText searchEdit;
	/**
	 * Overwritten in getIntentData with a default of 1, so without a "maxCount" extra the screen
	 * runs in single-select mode.
	 */
	private int maxCount = 3;
	private List<ComponentOptions> options;
	private CheckBox selectAllCheck;
	private MoreOrSingleSelectAdapter selectAdapter;
	private String title;
	/**
	 * Returned unchanged in the result under "id".
	 */
	int recordId;
	/**
	 * JSON list of options already chosen; it is parsed only in multi-select mode to preselect
	 * entries in the adapter.
	 */
	private String jsonString;

	@Override
	public int getLayoutId() {
		return R.layout.rts_activity_more_and_sigle_select;
	}

	@Override
	protected void initStatusBar(){
		StatusBarHelper.setStatusBar(this);
	}

	@Override
	public void initData() {
		TitleBarHelper.setTitle(this, title);
		// A limit of 1 or less hides the select-all row, while maxCount 3, for example, shows it
		// and wires the confirm button and the select-all box.
		if (maxCount <= 1) {
			findViewById(R.id.llSelectAllLayout).setVisibility(View.GONE);
		} else {
			setupMultiSelect();
		}
	}

	@Override
	public void initListener() {
		findViewById(R.id.back).setOnClickListener(this);
		selectAdapter.setItemClickListener(this);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		getIntentData();
		TitleBarHelper.setTitle(this, "选择");
		searchEdit = findViewById(R.id.etSearch);
		searchEdit.addTextChangedListener(this);
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		ListViewManager mListViewManager = ListViewManager.newInstance();
		RecyclerView decoratedView = mListViewManager.addDividerDecoration(this, recyclerView);
		selectAdapter = new MoreOrSingleSelectAdapter(this);
		decoratedView.setAdapter(selectAdapter);
		selectAdapter.replaceItems(options);
		// The adapter receives the same limit that initData uses to choose between single and
		// multi mode.
		selectAdapter.setSelectType(maxCount);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onItemClick(int position, View v) {
		// Every item click tries to return the current selection; if nothing is selected, a toast
		// is shown and the screen stays open.
		returnSelection();

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString();
		filterOptions(keyword);
		updateSelectAllVisibility(keyword);
	}

	private void getIntentData() {
		Intent intent = getIntent();
		options = (List<ComponentOptions>) intent.getSerializableExtra("options");
		maxCount = intent.getIntExtra("maxCount", 1);
		title = intent.getStringExtra("title");
		recordId = intent.getIntExtra("id", 0);
		jsonString = intent.getStringExtra("jsonString");
	}

	/**
	 * 设置多选相关UI
	 */
	private void setupMultiSelect() {
		LinearLayout selectAllLayout = findViewById(R.id.llSelectAllLayout);
		selectAllCheck = findViewById(R.id.cbAllCheck);
		selectAllLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
		selectAllCheck.setOnCheckedChangeListener(this::onSelectAllChanged);
		// The adapter gets the select-all box before the preselected options are added, so it can
		// update the box as it selects.
		selectAdapter.setCheckAllBox(selectAllCheck);
		if (maxCount > 1&&!TextUtils.isEmpty(jsonString)) {
				List<ComponentOptions> componentOptions = JsonUtils.fromJsonList(jsonString, ComponentOptions.class);
				selectAdapter.addOptions(componentOptions);
		}
	}

	@SensorsDataInstrumented
	private void onSureClick(View view) {
		returnSelection();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@SensorsDataInstrumented
	private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
		// isPressed is true only during a user's touch, so a change made in code, such as the
		// adapter setting the box, only relabels it instead of selecting or clearing every item.
		if (buttonView.isPressed()) {
			if (isChecked) {
				selectAdapter.selectAll();
			} else {
				selectAdapter.clearSelection();
			}
		}
		buttonView.setText(isChecked ? "取消全选" : "全选");
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}

	/**
	 * 处理选择结果并返回
	 */
	private void returnSelection() {
		List<ComponentOptions> selectedOptions = selectAdapter.getSelectedOptions();
		// A null or empty selection shows the screen title as the toast text and keeps the screen
		// open.
		if (selectedOptions==null||selectedOptions.size()==0){
			ToastUtils2.show(title);
			return;
		}
		// The launching intent is reused as the result, so its original extras go back along with
		// selectOptions and id.
		Intent intent = getIntent();
		intent.putExtra("selectOptions", (Serializable) selectedOptions);
		intent.putExtra("id", recordId);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void filterOptions(String keyword) {
		// Matching is a plain substring test on each label, so the keyword "北" keeps both "北京" and
		// "河北". An empty keyword restores the full list. The filter always runs over the original
		// options, not the currently shown subset.
		if (!TextUtils.isEmpty(keyword)) {
			List<ComponentOptions> filterOptions = new ArrayList<>();
			for (ComponentOptions option : options) {
				if (option.getLabel().contains(keyword)) {
					filterOptions.add(option);
				}
			}
			selectAdapter.setNewData(filterOptions);
		} else {
			selectAdapter.setNewData(options);
		}
	}

	private void updateSelectAllVisibility(String keyword) {
		// In single-select mode selectAllCheck is never assigned, so nothing happens. Otherwise
		// only the checkbox itself is hidden while a keyword is present, not its surrounding row.
		if (maxCount >= 1 && selectAllCheck != null) {

			if (!TextUtils.isEmpty(keyword)) {
				selectAllCheck.setVisibility(View.GONE);

			} else {
				selectAllCheck.setVisibility(View.VISIBLE);
			}
		}
	}
}
