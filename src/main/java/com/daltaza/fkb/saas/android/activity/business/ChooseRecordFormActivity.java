/*
 * Shows a paged, searchable list of record forms for the current user and organisation, and lets
 * the user pick one. Picking one enables commit, which opens ChoosePersonnelActivity for that
 * form. initView wires the views and the ListViewManager, then requests page 1. Replies come back
 * in onData, which hands the rows to listHelper and keeps the next page number on the response.
 * Failures come back in onError3, which ends whichever refresh or load-more is running. Search,
 * refresh and load-more share pageIndex and keyword, so each request repeats the last search term.
 */
package com.daltaza.fkb.saas.android.activity.business;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import app.approval.PracticeModel;

import app.attachment.ListViewManager;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.ChooseRecordAdapter;
import com.daltaza.fkb.saas.android.bean.Practice;
import com.daltaza.fkb.saas.android.bean.PracticeBean;
import com.daltaza.fkb.saas.android.bean.PracticeData;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialogHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;


import app.user.UserManager;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

/**
 * 选择备案表
 */
public class ChooseRecordFormActivity extends BaseActivity implements DataCallback, View.OnClickListener,
        OnRefreshLoadMoreListener, ChooseRecordAdapter.SelectionListener, TextView.OnEditorActionListener {

    private PracticeModel presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Last response; its page index is the page that the next load-more requests. It is null until
     * the first reply, so onLoadMore does nothing before then.
     */
    private PracticeData practiceData;
    private int pageIndex = 1;
    /**
     * Empty at first, so the opening load and any refresh before a search send an empty keyword.
     */
    private String keyword = "";
    private ListViewManager listHelper;
    private ChooseRecordAdapter adapter;
    private Button commitButton;


    /**
     * Applies the base status bar setup first, then StatusBarHelper on top.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.init(this);
    }

    /**
     * The dialog is dismissed on every response, including ones that are not PracticeBean. The
     * next page number is stored on the response itself so onLoadMore can read it. On the last
     * page, load-more is switched off until onRefresh or a new search turns it back on.
     */
    @Override
    public void onData(Object data, int tag) {
        LoadingDialogHelper.dismissAfter(0L);
        if (data instanceof PracticeBean) {
            practiceData = ((PracticeBean) data).getData();
            if (practiceData != null) {
                List<Practice> list = practiceData.getList();
                listHelper.onDataLoaded(list, tag, 1);
                if (practiceData.isNextPage()) {
                    // Example: a reply for page 2 with a next page stores 3, and the following
                    // onLoadMore requests page 3.
                    practiceData.setPageIndex(practiceData.getPageIndex() + 1);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * The first load is started here because initData is empty. presenter must be created before
     * the loadPractices call.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        View backView = findViewById(R.id.back);
        backView.setOnClickListener(v -> onBackClick(v));
        TextView tvTitle = findViewById(R.id.title_bar);
        tvTitle.setText("选择备案表");
        refreshLayout = findViewById(R.id.srlSmartRefreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        EditText editText = findViewById(R.id.etSearch);
        editText.setOnEditorActionListener(this);
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        StatusView statusView = findViewById(R.id.svStatusView);
        commitButton = findViewById(R.id.btCommit);
        commitButton.setOnClickListener(this);
        adapter = new ChooseRecordAdapter(this);
        adapter.setListener(this);
        listHelper = ListViewManager.newInstance();
        listHelper.initWithAdapter(recyclerView, this, statusView, refreshLayout, adapter);
        presenter = new PracticeModel(this, this);
        recyclerView.setAdapter(adapter);
        loadPractices(pageIndex, keyword, PracticeModel.typeFirst);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    /**
     * Uses the pending username if it is non-empty, otherwise the numeric user id as a string.
     * Example: an empty pending username and user id 42 send "42". The org id is also sent as a
     * string.
     */
    private void loadPractices(int pageIndex, String keyword, int type) {
        UserManager userManager = UserManager.getInstance(this);
        String user = userManager.getPendingUsername();
        if (TextUtils.isEmpty(user)) {
            user = "" + userManager.getUserId2();
        }
        int orgId = userManager.getOrgId2();
        presenter.loadPracticeList("" + user, orgId + "", pageIndex, keyword, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_form;
    }

    /**
     * Uses the page already advanced in onData and sends typeSecond, unlike the first-page loads,
     * which send typeFirst.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (practiceData != null) {
            pageIndex = practiceData.getPageIndex();
            loadPractices(pageIndex, keyword, PracticeModel.typeSecond);
        }
    }

    /**
     * The loading dialog is dismissed either way. State 1 ends the pull-to-refresh, and any other
     * state ends load-more.
     */
    @Override
    public void onError3(int state) {
        LoadingDialogHelper.dismissAfter(0L);
        if (state == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Commit only acts when the adapter has a picked form. It passes an empty list as "list", so
     * the next screen starts with nothing preselected. This screen stays open, so Back returns to
     * it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btCommit) {
            Practice practice = adapter.getSelectedPractice();
            if (practice != null) {
                Intent intent = new Intent(ChooseRecordFormActivity.this, ChoosePersonnelActivity.class);
                intent.putExtra("xmlOrderNo", practice.getXmlOrderNo());
                intent.putExtra("list", new ArrayList<PracticePerson>());
                intent.putExtra("practice",practice);
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Any selection change enables commit; nothing here disables it again.
     */
    @Override
    public void onSelectionChanged() {
        commitButton.setEnabled(true);
    }

    /**
     * Only the search key is handled: it hides the keyboard, goes back to page 1 and re-enables
     * load-more that the last page may have switched off. It then stores the typed keyword. The
     * loading dialog shown here is dismissed in onData or onError3. Other actions return false so
     * the default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            LoadingDialogHelper.show(this);
            pageIndex = 1;
            refreshLayout.setEnableLoadMore(true);
            keyword = view.getText().toString();
            loadPractices(pageIndex, keyword, PracticeModel.typeFirst);
            return true;
        }
        return false;
    }

    /**
     * Restarts from the first page with the stored keyword and turns load-more back on.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = ListViewManager.firstPage;
        this.refreshLayout.setEnableLoadMore(true);
        loadPractices(pageIndex, keyword, PracticeModel.typeFirst);
    }
}
