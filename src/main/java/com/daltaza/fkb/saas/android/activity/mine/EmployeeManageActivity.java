/*
 * Lists employees a page at a time and lets the user search them by name or numeric id. It runs in
 * one of two modes chosen by the "type" extra. In "child_employee" mode a tapped employee is
 * posted on the event bus and the screen closes; otherwise a tap opens the edit screen and an add
 * button is shown. All loads go through `EmployeeListPresenter.loadEmployeeList(pageNo, pageSize,
 * name, id)`. Request code 1 replaces the list (first page) and code 2 appends to it (next page).
 * Refresh, retry, search and the event-bus reload all set `pageNo` back to 1. Loads that continue
 * the list use the current `pageNo`, which only advances after a non-empty page.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EmployeeManageAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import org.greenrobot.eventbus.Subscribe;

import client.StatusListener;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltaza.fkb.saas.android.bean.EmployeeManger;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.common.EventBusHelper;
import navigation.ActivityJump;

import app.dialog.LoadingDialogHelper;

import app.callback.ResultListener;

import org.greenrobot.eventbus.ThreadMode;


import app.order.EmployeeListPresenter;

import listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.StyledTextUtils;
import app.util2.StatusBarHelper;

public class EmployeeManageActivity extends BaseActivity implements OnItemClickListener, ResultListener, View.OnClickListener, OnRefreshLoadMoreListener, StatusListener {
    private EmployeeListPresenter presenter;
    private EmployeeManageAdapter adapter;
    private StatusView statusView;
    private String nameKeyword;
    private String idKeyword;
    private String searchText;
    private ClearEditText searchInput;
    private InputMethodManager inputMethodManager;
    /**
     * Null when the extra is missing. The checks compare the literal against it first, so null
     * simply selects management mode.
     */
    private String selectType;
    private SmartRefreshLayout refreshLayout;
    private final int pageSize = 20;
    /**
     * Always the next page to request. For example, the first page succeeds and it becomes 2; a
     * load-more asks for 2; after that succeeds it becomes 3.
     */
    private int pageNo = 1;


    /**
     * Any search starts again from page 1 so that later load-more requests continue the new
     * result.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            pageNo = 1;
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            // numeric input searches by id, anything else by name
            if (StyledTextUtils.isNumeric(searchText)) {
                idKeyword = searchText;
                nameKeyword = null;
                presenter.loadEmployeeList(pageNo, pageSize, null, idKeyword);
            } else {
                nameKeyword = searchText;
                idKeyword = null;
                presenter.loadEmployeeList(pageNo, pageSize, nameKeyword, null);
            }
            // Shown after the request is issued; `onSuccess2` or `onFailure2` dismisses it.
            LoadingDialogHelper.showLoading(this);
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_manage;
    }

    @Override
    public void initListener() {
        findViewById(R.id.add_employee).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.applyStatusBar(this);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        pageNo = 1;
        presenter.loadEmployeeList(pageNo, pageSize, nameKeyword, idKeyword);
    }

    @Override
    public void onSuccess2(Object object, int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestCode) {
            // first page
            case 1:
                refreshLayout.finishRefresh();
                EmployeeManger employeeBean = (EmployeeManger) object;
                if (employeeBean != null && employeeBean.getData() != null && employeeBean.getData().getList() != null && employeeBean.getData().getList().size() > 0) {
                    // Advancing here means the next `onLoadMore` asks for page 2.
                    pageNo++;
                    adapter.setData(employeeBean.getData().getList());
                    statusView.showContent();
                } else {
                    // An empty first page clears old rows so they are not left under the empty
                    // view.
                    adapter.clear();
                    statusView.showEmpty();
                }
                break;
            // next page
            case 2:
                EmployeeManger loadBean = (EmployeeManger) object;
                // `pageNo` advances only on a non-empty page, so after an empty page the next
                // load-more asks for the same page again.
                if (loadBean != null && loadBean.getData() != null && loadBean.getData().getList() != null && loadBean.getData().getList().size() > 0) {
                    adapter.appendData(loadBean.getData().getList());
                    pageNo++;
                }
                refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if ("child_employee".equals(selectType)) {
            adapter.getItem(position);
            // In pick mode the chosen item is posted with event code 1 and the screen closes. The
            // caller receives the employee only through the event bus.
            EventBusHelper.postEvent(1, adapter.getItem(position));
            finish();
        } else {
            // In management mode a tap opens the edit screen for that row's employee id.
            ActivityJump.openAddEmployee(this, adapter.getEmployeeId(position));
        }
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        presenter = new EmployeeListPresenter(this, this);
        presenter.attach(this);
        LoadingDialogHelper.showLoading(this);
        // The first load uses page 1 and the keywords held so far.
        presenter.loadEmployeeList(pageNo, pageSize, nameKeyword, idKeyword);
    }

    @Override
    public void initView(Bundle state) {
        EventBusHelper.register(this);
        TextView title = findViewById(R.id.title_bar);
        selectType = getIntent().getStringExtra("type");
        if ("child_employee".equals(selectType)) {
            title.setText(R.string.str_choose_employee);
        } else {
            title.setText(R.string.label_title_employee_manger);
        }
        statusView = findViewById(R.id.status_view);
        if ("child_employee".equals(selectType)) {
            // The add button is hidden in pick mode, so only management mode can start creating an
            // employee.
            findViewById(R.id.add_employee).setVisibility(View.GONE);
        }
        searchInput = findViewById(R.id.query);
        searchInput.setFocusable(true);
        searchInput.setOnKeyListener(this::onSearchKey);
        refreshLayout = findViewById(R.id.smart);
        refreshLayout.setEnableLoadMore(true);
        // this activity handles the refresh and load-more callbacks
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.emrecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter receives the mode string along with the context.
        adapter = new EmployeeManageAdapter(this, selectType);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchText = editable.toString();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        switch (message.what) {
            case 1048593:
                // Reloads through the same path as a pull-to-refresh: page 1 with the current
                // keywords.
                onRefresh(refreshLayout);
                break;
        }
    }

    @Override
    public void onFailure2(int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestCode) {
            case 1:
                refreshLayout.finishRefresh();
                // After a failed first-page load the error view appears only when no rows are
                // shown, so a failed refresh keeps the existing list visible.
                if (adapter.getItemCount() == 0) {
                    statusView.showPageLose(retryListener);
                }
                break;
            case 2:
                refreshLayout.finishLoadMore();
                break;
            default:
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_employee) {
            // Passes -1 instead of an existing employee id.
            ActivityJump.openAddEmployee(this, -1);
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }


    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.showLoading(EmployeeManageActivity.this);
            // Retry restarts at page 1, so a later load-more continues from the reloaded first
            // page.
            pageNo = 1;
            presenter.loadEmployeeList(pageNo, pageSize, nameKeyword, idKeyword);
        }
    };

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Requests the page `onSuccess2` last advanced to. Nothing changes `pageNo` until that
        // response arrives.
        presenter.loadEmployeeList(pageNo, pageSize, nameKeyword, idKeyword);
    }

    @Override
    public void onStatusChanged(boolean isConnected, int connectType) {
        if (isConnected) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
