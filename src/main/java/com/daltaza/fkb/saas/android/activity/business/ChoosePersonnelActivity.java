/*
 * Lists the people attached to one record form, identified by the "xmlOrderNo" extra, lets the
 * user pick some or all of them, and sends the picks plus the "practice" extra on to
 * BusinessCreateActivity. initView builds the views and the adapter, and initData reads the extras
 * and asks PracticeModel for the list. initData relies on commitButton already having been set by
 * initView. The reply arrives in onData, which re-marks people chosen earlier before giving the
 * list to the adapter. The select-all state is kept in allSelected together with its icon and
 * label. It is updated both by the adapter's selection listener and by taps on the select-all row.
 */
package com.daltaza.fkb.saas.android.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import applyform.ApplyViewModel;

import app.approval.PracticeModel;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.ChoosePersonnelAdapter;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticePerson;
import com.daltaza.fkb.saas.android.bean.PracticePersonListBean;
import com.daltaza.fkb.saas.android.bean.PracticePersonListData;

import java.io.Serializable;
import java.util.List;

import app.navigation.SearchUtilsKt;

import toast.ToastUtils2;

/**
 * 选择人员
 */
public class ChoosePersonnelActivity extends BaseActivity implements TextView.OnEditorActionListener, DataCallback, View.OnClickListener, TextWatcher {
    /**
     * Enabled by any non-empty selection and by selectAll; disabled by deselectAll and at the
     * start of initData.
     */
    private Button commitButton;
    private ChoosePersonnelAdapter adapter;
    private PracticeModel presenter;
    /**
     * Earlier picks read from the "list" extra in initData; null if that extra is absent, which
     * onData checks before using it.
     */
    private List<PracticePerson> selectedPersons;
    /**
     * Record form key read in initData and passed to loadPracticePersonList.
     */
    String xmlOrderNo;
    private LinearLayout selectAllLayout;
    /**
     * True while the select-all row shows its "取消全选" state; onClick uses it to decide whether a
     * tap selects or clears everything.
     */
    boolean allSelected = false;
    private ImageView selectAllIcon;
    private TextView selectAllText;

    /**
     * Matches each loaded person to the earlier picks by person code, comparing every pair. On a
     * match it marks the row selected and copies amounts, unit, bank card and batch number, so
     * values entered before a reload are kept.
     */
    private void restoreSelection(List<PracticePerson> personList) {
        for (int i = 0; i < personList.size(); i++) {
            PracticePerson person = personList.get(i);
            for (int j = 0; j < selectedPersons.size(); j++) {
                PracticePerson selectedPerson = selectedPersons.get(j);
                if (person.getPersonCode().equals(selectedPerson.getPersonCode())) {
                    person.setSelected(true);
                    person.setPreTaxAmount(selectedPerson.getPreTaxAmount());
                    person.setNumber(selectedPerson.getNumber());
                    person.setChargeUnitDesc(selectedPerson.getChargeUnitDesc());
                    person.setAfterTaxAmount(selectedPerson.getAfterTaxAmount());
                    person.setTaxes(selectedPerson.getTaxes());
                    person.setBankCardId(selectedPerson.getBankCardId());
                    person.setBankCardNum(selectedPerson.getBankCardNum());
                    person.setBatchNo(selectedPerson.getBatchNo());
                }
            }
        }
        // 更新记录按钮状态
        if (selectedPersons != null && selectedPersons.size() > 0) {
            commitButton.setEnabled(true);
            // Example: with 3 people loaded and 3 earlier picks, every row is selected; with 2 of
            // 3, the toggle goes back to "全选" while the 2 rows stay marked.
            if (selectedPersons.size() == personList.size()) {
                selectAll();
            }
            if (selectedPersons.size() > 0 && selectedPersons.size() != personList.size()) {
                allSelected = false;
                selectAllIcon.setImageResource(R.drawable.rts_ic_expert_fee_false);
                selectAllText.setText("全选");
            }
            if (selectedPersons.size() == 0) {
                deselectAll();
            }
        }
    }

    /**
     * Full list from the last load; search and the selection listener compare against it rather
     * than against the filtered rows.
     */
    private List<PracticePerson> personList;
    private ApplyViewModel viewModel;

    /**
     * Only a PracticePersonListBean with a non-empty list changes the adapter. Earlier picks are
     * pushed and re-marked before setNewData, so the rows are already selected when they are
     * shown.
     */
    @Override
    public void onData(Object data, int tag) {
        if (data instanceof PracticePersonListBean) {
            PracticePersonListData personListData = ((PracticePersonListBean) data).getData();
            if (personListData != null) {
                personList = personListData.getList();
                if (personList != null && personList.size() > 0) {
                    if (selectedPersons != null && selectedPersons.size() > 0) {
                        adapter.addSelectedPersons(selectedPersons);
                        restoreSelection(personList);
                    }
                    adapter.setNewData(personList);
                }
            }
        }
    }

    /**
     * Load failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onError3(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_personnel;
    }

    @Override
    public void initListener() {

    }

    /**
     * The "list" extra is cast unchecked to List<PracticePerson>. The commit button starts
     * disabled until a selection is made or restored.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        xmlOrderNo = intent.getStringExtra("xmlOrderNo");
        selectedPersons = (List<PracticePerson>)intent.getSerializableExtra("list");
        commitButton.setEnabled(false);
        presenter = new PracticeModel(this,this);
        presenter.loadPracticePersonList(xmlOrderNo, PracticeModel.typeFirst);
        viewModel = new ViewModelProvider(this).get(ApplyViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("选择人员");
        View backView = findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        EditText editText = findViewById(R.id.etSearch);
        editText.addTextChangedListener(this);
        SmartRefreshLayout refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        // 禁用下拉刷新和上拉加载功能
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        commitButton = findViewById(R.id.btCommit);
        commitButton.setOnClickListener(this);
        selectAllLayout = findViewById(R.id.llLayout);
        selectAllLayout.setOnClickListener(this);
        selectAllIcon = findViewById(R.id.iv_single);
        selectAllText = findViewById(R.id.tvSingle);
        // 初始化adapter
        RecyclerView rvRecyclerView = findViewById(R.id.rvRecyclerView);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoosePersonnelAdapter(this);
        // Runs on every selection change with the adapter's current picks. Example: with 5 people,
        // picking the fifth triggers selectAll; dropping one then gives 4 ≠ 5, which resets the
        // toggle but keeps the picks; dropping all calls deselectAll, which disables commit.
        adapter.setSelectionListener(selectedPersonsList -> {
            // 当选中或取消选中时，更新commitButton的状态
            if (selectedPersonsList.size() > 0 && personList.size() > 0) {
                commitButton.setEnabled(true);
            }
            if (selectedPersonsList.size() == personList.size()) {
                selectAll();
            }
            if (selectedPersonsList.size() > 0 && selectedPersonsList.size() != personList.size()) {
                allSelected = false;
                selectAllIcon.setImageResource(R.drawable.rts_ic_expert_fee_false);
                selectAllText.setText("全选");
            }
            if (selectedPersonsList.size() == 0) {
                deselectAll();
            }
        });
        rvRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each edit filters from the full personList, so deleting characters widens the result again
     * instead of filtering an already narrowed list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        SearchUtilsKt.search2(s.toString(), adapter,personList, this);
    }

    /**
     * The commit branch sends the adapter's current picks, not the selectedPersons field. Example:
     * 100 picks shows the limit toast and stays on the screen. The tracking call is repeated
     * before that return because the return skips the call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btCommit) {
            Practice practice = (Practice) getIntent().getSerializableExtra("practice");
            List<PracticePerson> selectedPersons = adapter.getSelectedPersons();
            if (selectedPersons != null && selectedPersons.size() > 99) {
                ToastUtils2.show("关联人员已达上限99人，请调整");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(ChoosePersonnelActivity.this, BusinessCreateActivity.class);
            // The cast throws if the adapter's list class is not Serializable.
            intent.putExtra("selectList", (Serializable) selectedPersons);
            intent.putExtra("practice",practice);
            // FillInformationActivity opens the same target with action "填报信息" and an "item" extra
            // instead.
            intent.setAction("选择人员");
            startActivity(intent);
            // Closing here means Back from the next screen does not return to this list.
            finish();
        } else if (v.getId() == R.id.llLayout) {
            if (allSelected) {
                deselectAll();
            } else {
                selectAll();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears every pick in the adapter, resets the toggle and disables commit.
     */
    private void deselectAll() {
        adapter.clearSelection();
        allSelected = false;
        selectAllIcon.setImageResource(R.drawable.rts_ic_expert_fee_false);
        selectAllText.setText("全选");
        commitButton.setEnabled(false);
    }

    /**
     * Picks every row and sets the toggle to "取消全选", which enables commit.
     */
    private void selectAll() {
        adapter.selectAll();
        allSelected = true;
        selectAllIcon.setImageResource(R.drawable.rts_ic_expert_fee_true);
        selectAllText.setText("取消全选");
        commitButton.setEnabled(true);
    }
}
