/*
 * Shows the employees waiting for approval and lets the user filter them by name or by numeric id.
 * `initData` makes the first request through `EmployeeListPresenter.loadApproveList`. The answer
 * comes back through `onSuccess2`/`onFailure2` under request code 3, which fill the adapter and
 * switch the `StatusView` between content, empty and error. A `TextWatcher` copies the typed text
 * into `searchText`, and pressing Enter sends a new query built from it. The stored keywords are
 * reused by the retry button and by the event-bus reload. Tapping a row opens the approval detail
 * for that employee.
 */
package com.daltaza.fkb.saas.android.activity.mine;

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

import adapter.EmployeeApproveAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;

import org.greenrobot.eventbus.Subscribe;

import client.StatusListener;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.NewEmployeeBean;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.common.EventBusHelper;
import navigation.ActivityJump;

import app.dialog.LoadingDialogHelper;

import app.callback.ResultListener;

import org.greenrobot.eventbus.ThreadMode;

import app.order.EmployeeListPresenter;

import listener.OnItemClickListener;

import app.util2.StyledTextUtils;
import app.util2.StatusBarHelper;

public class EmployeeApproveActivity extends BaseActivity implements
    OnItemClickListener,
    ResultListener,
    View.OnClickListener, StatusListener {
    private EmployeeListPresenter presenter;
    private EmployeeApproveAdapter adapter;
    private ClearEditText searchInput;
    private StatusView statusView;
    /**
     * Last id searched for. The retry listener and the event reload send it together with
     * `nameKeyword`; a search sets one of them and clears the other, so only the last query is sent.
     */
    private String idKeyword;
    private String nameKeyword;
    /**
     * Kept in step with the input by the `TextWatcher` in `initView`. It is null until the first
     * edit.
     */
    private String searchText;
    private InputMethodManager inputMethodManager;
    private final int pageSize = 20;
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_approve;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.applyStatusBar(this);
    }


    @Override
    public void onSuccess2(Object object, int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestCode) {
            case 3:
                NewEmployeeBean employeeBean = (NewEmployeeBean) object;

                if (employeeBean == null ||
                    employeeBean.getData() == null
                    || employeeBean.getData() == null
                    || employeeBean.getData().size() == 0) {

                    // Clearing the adapter keeps rows from a previous search from staying behind
                    // the empty view.
                    adapter.clear();
                    statusView.showEmpty();
                    return;
                }

                adapter.setData(employeeBean.getData());
                statusView.showContent();
                break;
            default:
                break;
        }
    }


    @Override
    public void onFailure2(int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestCode) {
            case 3:
                // The error view gets `retryListener`, which repeats the query with the stored
                // keywords.
                statusView.showPageLose(retryListener);
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {
        // The presenter is created here, so nothing that calls it may run before `initData`.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        presenter = new EmployeeListPresenter(this, this);
        presenter.attach(this);
        LoadingDialogHelper.showLoading(this);
        // No search has been made yet, so both keywords are null for this first load.
        presenter.loadApproveList(nameKeyword, idKeyword);
    }

    @Override
    public void initView(Bundle state) {
        // Falls back to -1 when the "list" extra is missing. The value is only passed on to the
        // adapter.
        int formType = getIntent().getIntExtra("list", -1);
        ((TextView) findViewById(R.id.title_bar))
            .setText(R.string.label_new_employee_approve);
        // Paired with the unregister in `onDestroy`, so the activity receives bus messages only
        // while it exists.
        EventBusHelper.register(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        searchInput = findViewById(R.id.query);
        statusView = findViewById(R.id.status_view);
        searchInput.setFocusable(true);
        searchInput.setOnKeyListener(this::onSearchKey);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new EmployeeApproveAdapter(this, formType);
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
                LoadingDialogHelper.showLoading(this);
                presenter.loadApproveList(nameKeyword, idKeyword);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The id comes from the adapter item at the tapped position, so it matches the list as it
        // was last set in `onSuccess2`.
        ActivityJump.openEditEmployee(this, adapter.getItem(position).getId());
    }

    /**
     * Shared by the error and no-network states. It repeats the last query rather than starting an
     * unfiltered one.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.showLoading(EmployeeApproveActivity.this);
            presenter.loadApproveList(nameKeyword, idKeyword);
        }
    };

    @Override
    public void onStatusChanged(boolean isConnected, int connectType) {
        if (isConnected) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Called for every key event in the search box, but only Enter starts a query.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        pageNo = 1;
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            LoadingDialogHelper.showLoading(this);
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            // numeric input searches by id, anything else by name
            if (StyledTextUtils.isNumeric(searchText)) {
                idKeyword = searchText;
                nameKeyword = null;
                presenter.loadApproveList(null, idKeyword);
            } else {
                nameKeyword = searchText;
                idKeyword = null;
                presenter.loadApproveList(nameKeyword, null);
            }
        }
        // Returning false leaves the key unconsumed, so the input field still handles it normally.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
}
