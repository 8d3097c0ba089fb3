/*
 * Shows the cost centers passed in by the caller, marks the current one, filters them by name as
 * the user types, and returns the tapped entry as a Parcelable result. Text changes enter an
 * RxJava observable through a TextWatcher, are debounced for 400 ms and reach filterList on the
 * main thread. initListeners uses the views and adapter created in initView, and onDestroy
 * disposes the subscription, which also removes the watcher.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import app.trip.adapter.CostCenterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.autolayout.LogUtils;

public class OldSelectCostCenterActivity extends BaseActivity {
    private View backView;
    private EditText searchView;
    /**
     * Assigned only when debouncedSearch() is subscribed in initListeners; the TextWatcher pushes
     * every text change into it.
     */
    private ObservableEmitter<String> searchEmitter;
    /**
     * Disposed in onDestroy; disposal runs the doOnDispose hook that detaches the TextWatcher.
     */
    private Disposable searchDisposable;
    private CostCenterAdapter adapter;

    /**
     * Holds the full, unfiltered list; filterList always searches this list, never the filtered
     * one shown.
     */
    private List<ApplyCommonBean.DataBean.ListBean> costCenterList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_select_cost_center;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.apply(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        backView.setOnClickListener(this::onBackClick);
        searchView.setOnTouchListener(this::onSearchTouch);
        adapter.setItemClickListener(this::onItemClick);
        // Subscribing runs bindEmitter, which is what connects the TextWatcher to the stream.
        searchDisposable = debouncedSearch().subscribe(this::filterList);
        LogUtils.logDebug("subscribe = " + searchDisposable.isDisposed());
    }

    private Observable<String> createSearchObservable() {
        Observable<String> res = Observable.create(this::bindEmitter);
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text on every edit; debounce later drops the
                // intermediate values.
                searchEmitter.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        searchView.addTextChangedListener(watcher);
        // Ties removal of the watcher to disposal, so it is not left on searchView after the
        // subscription ends.
        return res.doOnDispose(() -> removeWatcher(watcher));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns false so the EditText still handles the touch normally; the listener only shows the
     * cursor.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchView.setCursorVisible(true);
        }
        return false;
    }

    private void onItemClick(View itemView, int position) {
        AppUtils.hideSoftInput(OldSelectCostCenterActivity.this);
        // The position indexes the list currently shown by the adapter, which may be filtered, not
        // costCenterList.
        ApplyCommonBean.DataBean.ListBean bean = adapter.getList().get(position);
        Intent intent = new Intent();
        // The cast requires ListBean to implement Parcelable; the caller receives it under "data".
        intent.putExtra("data", (Parcelable) bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * An empty key restores the full list. Otherwise the match is a case-sensitive substring test
     * on the name, so "ab" matches "xaby" but not "AB".
     */
    private void filterList(String key) {
        if (TextUtils.isEmpty(key)) {
            adapter.setList(costCenterList);
            return;
        }
        List<ApplyCommonBean.DataBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < costCenterList.size(); i++) {
            ApplyCommonBean.DataBean.ListBean bean = costCenterList.get(i);
            String name = bean.getName();
            if (name.contains(key)) {
                list.add(bean);
            }
        }
        adapter.setList(list);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger-down hides the keyboard and cursor, then passes the event on as usual; other
        // actions go to the window first and fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this);
            searchView.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent事件了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void initData() {
        // Each level of the incoming bean is checked, and if any level is null the list stays
        // empty and an empty list is shown.
        ApplyCommonBean mAddZhongjiangReasonBean = getIntent().getParcelableExtra("data");
        String currentCostCenterName = getIntent().getStringExtra("currentCostCenterName");
        String currentCostCenterId = getIntent().getStringExtra("currentCostCenterId");
        if (mAddZhongjiangReasonBean != null) {
            if (mAddZhongjiangReasonBean.getData() != null) {
                if (mAddZhongjiangReasonBean.getData().getList() != null) {
                    costCenterList = mAddZhongjiangReasonBean.getData().getList();
                    for (int i = 0; i < costCenterList.size(); i++) {
                        ApplyCommonBean.DataBean.ListBean reason = costCenterList.get(i);
                        String reasonName = reason.getName();
                        String reasonId = reason.getCode();
                        // An entry is checked only when both its name and its code equal the
                        // current values; if no current values were passed, nothing is checked.
                        if (reasonName.equals(currentCostCenterName) && reasonId.equals(currentCostCenterId)) {
                            reason.setChecked(true);
                        } else {
                            reason.setChecked(false);
                        }
                    }
                }
            }
        }
        adapter.setList(costCenterList);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("请选择成本中心");
        backView = findViewById(R.id.left_title);
        searchView = findViewById(R.id.esc_search_view);
        RecyclerView recyclerView = findViewById(R.id.esc_recycler_view);
        adapter = new CostCenterAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    private void bindEmitter(ObservableEmitter<String> emitter) throws Exception {
        searchEmitter = emitter;
    }

    private void removeWatcher(TextWatcher watcher) throws Exception {
        searchView.removeTextChangedListener(watcher);
    }

    @Override
    protected void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Filters only after 400 ms without further typing, so typing "a", "ab" and "abc" quickly
     * filters once, with "abc". debounce emits on RxJava's computation scheduler, so observeOn
     * moves the result to the main thread before the adapter is touched.
     */
    private Observable<String> debouncedSearch() {
        return createSearchObservable()
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
