/*
 * Screen for picking a country or region from a list passed in by the caller, with prefix search
 * over that list. initData copies the intent list, marks the preselected entry and builds both
 * lists; typing then switches between the full list, the search results and an empty view.
 * Choosing an entry in either list marks it selected, returns it under the "data" extra with
 * RESULT_OK and closes the screen. initView must run before initData, because setupRecyclerViews
 * uses the views that initView finds.
 */
package com.jalbevia.trip.train.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.common.view.CityClearEditText;
import com.jalbevia.trip.common.view.DividerItemDecoration;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.NationListAdapter;
import com.jalbevia.trip.train.adapter.SearchNationListAdapter;
import com.jalbevia.trip.train.bean.NationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import app.util2.StatusBarHelper;

public class ChooseNationActivity extends BaseTrainActivity implements TextWatcher, View.OnClickListener, DataCallback {
    private Context context;
    private CityClearEditText searchEditText;
    private View emptyView;
    private RecyclerView nationRecyclerView, searchRecyclerView;
    public NationListAdapter nationAdapter;
    private SearchNationListAdapter searchAdapter;
    private final List<NationBean> nationList = new ArrayList<>(); // 从调用页面带来的国家地区全量数据
    /**
     * Matches for the current search text; filterNations refills this list in place, and
     * searchAdapter is built on this same list.
     */
    private final List<NationBean> searchResults = new ArrayList<>();

    /**
     * Returns to browsing: hides the keyboard and the search and empty views, leaving only the
     * full list visible.
     */
    private void showNationList() {
        AppUtils.hideSoftInput(this);
        searchRecyclerView.setVisibility(View.GONE);
        nationRecyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Keeps the entries whose name, pinyin or English field starts with the text; the match is
     * case-sensitive, so "Ch" finds an English name "China" but "ch" does not.
     */
    private void filterNations(String text) {
        searchResults.clear();
        List<NationBean> nations = this.nationList;
        if (nations == null) {
            return;
        }
        for (NationBean bean : nations) {
            if (bean.getCountryName().startsWith(text) || bean.getPinyin().startsWith(text)
                    || bean.getEnglish().startsWith(text)) {
                searchResults.add(bean);
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerViews() {
        nationRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        nationAdapter = new NationListAdapter(context);
        nationAdapter.setOnNationClickListener(this::onNationItemClick);
        // The full list and the search hint are filled only when the caller passed some entries;
        // otherwise the list stays empty and the layout's own hint remains.
        if (nationList != null && nationList.size() > 0) {
            nationAdapter.setNations(nationList);
            searchEditText.setHint("\u8bf7\u8f93\u5165\u56fd\u5bb6\u6216\u5730\u533a\u540d\u79f0/\u62fc\u97f3");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        decoration.setShowLastDivider(false);
        searchRecyclerView.addItemDecoration(decoration);
        searchAdapter = new SearchNationListAdapter(searchResults, context);
        searchAdapter.bindToRecyclerView(searchRecyclerView);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        nationRecyclerView.setAdapter(nationAdapter);
    }

    /**
     * Positions from the full list index nationAdapter's data and positions from the search list
     * index searchAdapter's, so each click resolves against the list it came from.
     */
    private void onNationItemClick(View view, int position) {
        selectNation(nationAdapter.getNations().get(position));
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectNation(searchAdapter.getData().get(position));
    }

    private void returnResult(NationBean nationBean) {
        Intent intent = new Intent();
        intent.putExtra("data", nationBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the select flag on every entry, true only where the country code equals the chosen one;
     * with codes A and B and B chosen, A becomes false and B true. A null choice leaves all flags
     * as they were.
     */
    private void markSelectedNation(NationBean nationBean) {
        if (nationList != null && nationBean != null) {
            for (int i = 0; i < nationList.size(); i++) {
                NationBean item = nationList.get(i);
                item.setSelect(item.getCountryCode().equals(nationBean.getCountryCode()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Besides naming the layout, this makes the status bar transparent with dark icons.
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setLightStatusBar(this, true);
        return R.layout.activity_choose_area;
    }

    @Override
    public void initListener() {
        findViewById(R.id.rlBack).setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    public void selectNation(NationBean nationBean) {
        markSelectedNation(nationBean);
        nationAdapter.notifyDataSetChanged();
        returnResult(nationBean);
    }

    @Override
    public void onData(Object t, int type) {

    }

    @Override
    public void onError3(int errorHint) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // Clearing the text returns to the full list; any other text filters and shows either the
        // results or the empty view, never both.
        if (TextUtils.isEmpty(text)) {
            showNationList();
        } else {
            filterNations(text);
            nationRecyclerView.setVisibility(View.GONE);
            nationRecyclerView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            searchRecyclerView.setVisibility(searchResults.size() > 0 ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(searchResults.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ArrayList<NationBean> nations = intent.getParcelableArrayListExtra("data");
        NationBean selectedNation = (NationBean) intent.getParcelableExtra("selectData");
        if (nations != null) {
            nationList.addAll(nations);
        }
        // The preselected entry is marked before the lists are built, so the full list first
        // appears with it flagged.
        markSelectedNation(selectedNation);
        setupRecyclerViews();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.train_choose));
        findViewById(R.id.tvRightBar).setVisibility(View.GONE);
        searchEditText = (CityClearEditText) findViewById(R.id.train_et_search);
        emptyView = findViewById(R.id.tvEmpty);
        nationRecyclerView = (RecyclerView) findViewById(R.id.train_recyclerView);
        searchRecyclerView = (RecyclerView) findViewById(R.id.train_recycler_search);
        searchEditText.setOnEditorActionListener(this::onEditorAction);
        // initListener needs searchEditText, so it is called only after that view is found.
        initListener();
        // The screen opens on the full list with no search showing.
        showNationList();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // rlBack closes the screen without setting a result, so the caller receives the default
        // cancelled result.
        if (id == R.id.rlBack) {
            finish();
        }
        if (id == R.id.fl_content) {
            AppUtils.hideSoftInput(this);
        }
        // Each click is reported to Sensors Analytics, whichever view it came from.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard as the screen goes away so that it is not left open.
        AppUtils.hideSoftInput(this);
    }

    /**
     * The search key only closes the keyboard, since the results already follow each text change.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(this);
            return true;
        }
        return false;
    }

}
