/*
 * Lets the user search OA contacts by keyword and pick people, then returns the selection to the
 * caller. The starting selection arrives in the "data" extra and is handed to SearchOaAdapter
 * before each result list is shown. The adapter's selection listener keeps it in step. A search
 * key on the keyboard sends the trimmed query through TrainingInvitationModel; onData handles type
 * 5 results, onError3 handles failures, and the confirm button returns the current selection with
 * RESULT_OK.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TrainingInvitationModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.SearchOaAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingSearchOaBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import java.util.ArrayList;
import java.util.Objects;

public class SearchOaActivity extends BaseActivity implements DataCallback {
    private RecyclerView resultList;
    private ClearEditText searchEdit;
    private StatusView statusView;
    private CustomStateOptions emptyOptions;
    private TextView confirmView;
    private SearchOaAdapter adapter;
    private TrainingInvitationModel presenter;
    /**
     * 已选中的人员
     */
    private ArrayList<TrainingSearchOaBean.DataBean> selectedList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_oa;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initListener() {
        searchEdit.setOnEditorActionListener(this::onSearchEditorAction);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onData(Object data, int type) {
        LoadingDialogHelper.dismissAfter(0);
        if (type == 5) {
            TrainingSearchOaBean searchBean = (TrainingSearchOaBean) data;
            // A null or empty data list shows the no-results state, and the adapter keeps its
            // previous rows.
            if (searchBean.getData() != null && searchBean.getData().size() > 0) {
                resultList.scrollToPosition(0);
                // The selection is passed before the new rows so the adapter already has it when
                // they are set, and the list scrolls to the top for the fresh results.
                adapter.setSelectedData(selectedList);
                adapter.setNewData(searchBean.getData());
                statusView.showContent();
            } else {
                statusView.showState(emptyOptions);
            }
        }
    }

    @Override
    public void initData() {
        selectedList = (ArrayList<TrainingSearchOaBean.DataBean>) getIntent().getSerializableExtra("data");
        resultList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SearchOaAdapter(null, 0);
        resultList.setAdapter(adapter);
        presenter = new TrainingInvitationModel(this, this);
        // The no-results state is shown before any search has run.
        statusView.showState(emptyOptions);
        adapter.setSelectionListener(this::updateSelectedList);
    }

    /**
     * A null selection is ignored and the previous list is kept.
     */
    private void updateSelectedList(int selectCount, ArrayList<TrainingSearchOaBean.DataBean> selections) {
        if (selections != null) {
            // The same list object is cleared and refilled rather than reassigned, so every holder
            // of this reference sees the update.
            selectedList.clear();
            selectedList.addAll(selections);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        resultList = findViewById(R.id.rlOa);
        searchEdit = findViewById(R.id.cetSearch);
        statusView = findViewById(R.id.statusView);
        confirmView = findViewById(R.id.tvPositive);
        searchEdit.setHint("搜索员工姓名/部门/公司");
        emptyOptions = new CustomStateOptions()
                .message("暂无搜索结果")
                .image(R.drawable.base_icon_status_no_content)
                .buttonText(null)
                .buttonClickListener(null);

    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL) {
            if (!TextUtils.isEmpty(v.getText())) {
                LoadingDialogHelper.show(this);
                presenter.searchOaMailList(v.getText().toString().trim());
            }
            return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        // The selection goes back in the same "data" extra it came in with.
        intent.putExtra("data", selectedList);
        setResult(RESULT_OK, intent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0);
        // showPageLose offers retryListener as the way back from the failure.
        statusView.showPageLose(retryListener);
    }

    /**
     * 功能：加载失败重试
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            LoadingDialogHelper.show(SearchOaActivity.this);
            // Retrying sends the query again from the box's current trimmed text, without the
            // non-empty check the editor action applies.
            presenter.searchOaMailList(Objects.requireNonNull(searchEdit.getText()).toString().trim());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

}
