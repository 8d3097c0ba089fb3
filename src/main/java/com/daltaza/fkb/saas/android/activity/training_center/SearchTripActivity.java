/*
 * Searches employees by name for trip forwarding and lets the user pick them, keeping the picks in
 * the TrainingTripCache instance rather than in the result intent. It reuses the OA search layout
 * with its own hint. Queries go through TrainingInvitationModel.loadDeptUsers, and onData puts
 * type 7 results into SearchTripPersonAdapter. When the back key is pressed, the adapter's fully
 * selected dept ids and a copyMap of its dept-person map are written to the cache before the
 * default back handling runs.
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
import app.user.TrainingTripCache;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.training_center.SearchTripPersonAdapter;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;

import java.util.Objects;

public class SearchTripActivity extends BaseActivity implements DataCallback {
    private RecyclerView resultList;
    private ClearEditText searchEdit;
    private StatusView statusView;
    private CustomStateOptions emptyOptions;
    private TextView confirmView;
    private SearchTripPersonAdapter adapter;
    private TrainingInvitationModel presenter;
    private TrainingTripCache personStore;

    @Override
    public int getLayoutId() {
        // Shares the layout with SearchOaActivity, so initView finds the same view ids.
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
        if (type == 7) {
            TrainingTripBean tripBean = (TrainingTripBean) data;
            // A null bean, a null list or an empty list all show the no-results state.
            if (tripBean == null || tripBean.getData() == null || tripBean.getData().size() == 0) {
                statusView.showState(emptyOptions);
            } else {
                // Scrolls to the top so the new results start from their first row.
                resultList.scrollToPosition(0);
                adapter.setNewData(tripBean.getData());
                statusView.showContent();
            }
        }
    }

    @Override
    public void initData() {
        // Kept for onKeyDown, which writes the selection into this cache instance.
        personStore = TrainingTripCache.getInstance();
        resultList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SearchTripPersonAdapter(null);
        resultList.setAdapter(adapter);
        presenter = new TrainingInvitationModel(this, this);
        // Shows the no-results state until the first search returns.
        statusView.showState(emptyOptions);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        resultList = findViewById(R.id.rlOa);
        searchEdit = findViewById(R.id.cetSearch);
        searchEdit.setHint("搜索员工姓名");
        statusView = findViewById(R.id.statusView);
        confirmView = findViewById(R.id.tvPositive);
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
                // Unlike the OA search, the text is sent untrimmed; 7 is also the type value
                // onData accepts.
                presenter.loadDeptUsers(7, 0, v.getText().toString());
            }
            return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        // The result intent carries no extras, so the caller gets nothing from it beyond
        // RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0);
        // The failure state's retry repeats the search with the current box text.
        statusView.showPageLose(retryListener);
    }

    /**
     * 功能：加载失败重试
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            LoadingDialogHelper.show(SearchTripActivity.this);
            presenter.loadDeptUsers(7, 0, Objects.requireNonNull(searchEdit.getText()).toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 保存选中的人员
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checked before calling super so the selection is stored while the adapter still
            // holds it; other keys pass straight through.
            personStore.setDeptIds(adapter.getFullySelectedDeptIds());
            personStore.setDeptTripMap(TrainingTripCache.copyMap(adapter.getDeptPersons()));
        }
        return super.onKeyDown(keyCode, event);
    }
}
