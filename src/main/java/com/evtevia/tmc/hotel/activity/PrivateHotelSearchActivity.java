/*
 * Drives the hotel keyword search screen. On start it loads grouped keyword suggestions for the
 * cached city and shows them, with the stored history group on top. As the user types, it sends
 * throttled fuzzy-match requests and swaps the suggestion list for a result list. Both requests
 * report back through onData and onError3: tag 1 carries keyword groups and tag 2 carries
 * matches, and mode records which request the retry panel should repeat. Tapping a suggestion
 * opens a detail screen. Tapping a match or pressing the keyboard search key closes the screen and
 * writes the choice into one JSON history group in SharedPreferences, deduplicated and capped at
 * eight entries.
 */
package com.evtevia.tmc.hotel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelSearchMenuAdapter;
import com.evtevia.tmc.hotel.adapter.HotelSearchResultAdapter;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;
import com.evtevia.tmc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import app.util2.ClickGuard;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.hotel.HotelFuzzySearchPresenter;
import app.hotel.HotelSearchStore;
import callback.DataCallback;
import app.filter.IllegalCharFilter;
import hotel.HotelSearchParams;
import app.login.state.LoginStateStore;
import toast.ToastUtils2;

public class PrivateHotelSearchActivity extends BaseHotelActivity implements DataCallback {
    private EditText keywordInput;
    private ImageView clearButton;
    private RecyclerView menuRecycler;
    private View resultLayout;
    private RecyclerView resultRecycler;
    private ImageView errorIcon;
    private TextView errorText;
    private View noNetLayout;
    private View historyEmptyView;
    private HotelSearchMenuAdapter menuAdapter;
    private HotelSearchResultAdapter resultAdapter;
    private HotelFuzzySearchPresenter presenter;
    /**
     * Backs menuAdapter directly, because the adapter was given this same list. Keyword groups are
     * added here and the adapter is only notified, so the list must be changed in place and never
     * replaced.
     */
    private List<HotelKeyWordBean.DataBean.ListBeanX> menuItems;
    /**
     * Shared with resultAdapter in the same way, so it is cleared and refilled in place before
     * each notify.
     */
    private ArrayList<HotelSearchFuzzyMatchingBean.DataBean.ListBean> resultItems;
    /**
     * Time the last fuzzy request was actually sent. It is 0 until the first one, which lets the
     * first non-blank input go out at once.
     */
    private long lastSearchTime;
    /**
     * Which request the retry panel repeats: 0 reloads the keyword groups and 1 resends the fuzzy
     * search. It is set in onError3 and read in onRetryClick.
     */
    private int mode = 0;
    private final Runnable pendingSearch = () -> {
        lastSearchTime = System.currentTimeMillis();
        requestFuzzySearch();
    };

    @Override
    public void bindListeners() {
        findViewById(R.id.prh_search_cancel_layout).setOnClickListener(this::onBackClick);
        clearButton.setOnClickListener(this::onClearClick);
        noNetLayout.setOnClickListener(this::onRetryClick);
        keywordInput.setOnEditorActionListener(this::onEditorAction);
        // Every edit passes through IllegalCharFilter before it reaches the text, so the watcher
        // and the requests only ever see what the filter lets through.
        keywordInput.setFilters(new InputFilter[]{new IllegalCharFilter()});
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new HotelFuzzySearchPresenter(this, this);
    }

    /**
     * 请求模糊匹配接口
     */
    public void requestFuzzySearch() {
        // The body is a two-field JSON object. For example, typing " lake " with city code 010
        // sends name "lake" and cityCode "010"; HashMap order decides which key comes first.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("name", keywordInput.getText().toString().trim());
        paramMap.put("cityCode", HotelSearchStore.getCityCode());
        String json = new Gson().toJson(paramMap);
        // The match list is handled by the branch of onData that accepts
        // HotelSearchFuzzyMatchingBean.
        presenter.fuzzyMatchKeywords(json, this);
    }

    @Override
    public void onData(Object url, int tag) {
        // Any successful response hides the error panel, whichever request failed before.
        if (noNetLayout.getVisibility() == View.VISIBLE) {
            noNetLayout.setVisibility(View.GONE);
        }
        switch (tag) {
            case 1:
                // Only the keyword load shows the progress dialog, so only this branch dismisses
                // it.
                dismissDialog();
                if (!(url instanceof HotelKeyWordBean)) {
                    break;
                }
                HotelKeyWordBean bean = (HotelKeyWordBean) url;
                // Server groups are appended after whatever the list already holds, and the stored
                // history group is then put in front of them at index 0.
                menuItems.addAll(bean.data.list);
                SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
                String json = preferences.getString("private_history", null);
                if (!TextUtils.isEmpty(json)) {
                    // The stored history group is rebuilt from JSON, and its flag, type and title
                    // are reset from string resources. This makes buildDetailIntent route it to
                    // PrivateHotelSearchDetails1Activity whatever was saved.
                    HotelKeyWordBean.DataBean.ListBeanX ListBD = JsonUtils.fromJson3(json, HotelKeyWordBean.DataBean.ListBeanX.class);
                    ListBD.his = true;
                    ListBD.dataType = getString(R.string.private_hotel_history_english);
                    ListBD.name = getString(R.string.private_hotel_history);
                    menuItems.add(0, ListBD);
                }
                // historyEmptyView is shown only when neither the server nor the stored history
                // supplied any group.
                if (menuItems.size() < 1) {
                    menuAdapter.setEmptyView(historyEmptyView);
                }
                menuAdapter.notifyDataSetChanged();
                break;
            case 2:
                // A match response is applied only while the box still holds non-blank text. If
                // the user cleared it in the meantime, the watcher has already returned to the
                // menu and the late result is dropped.
                if (keywordInput.getText().toString().trim().length() > 0) {
                    if (menuRecycler.getVisibility() == View.VISIBLE) {
                        menuRecycler.setVisibility(View.GONE);
                    }
                    // The panels are switched before the type check, so the result layout becomes
                    // visible even when the response is not a match bean.
                    if (resultLayout.getVisibility() == View.GONE) {
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                    if (!(url instanceof HotelSearchFuzzyMatchingBean)) {
                        break;
                    }
                    HotelSearchFuzzyMatchingBean matchingBean = (HotelSearchFuzzyMatchingBean) url;
                    resultItems.clear();
                    resultItems.addAll(matchingBean.data.list);
                    resultAdapter.setKeyword(keywordInput.getText().toString());
                    resultAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 保存历史记录
     */
    public void saveHistory(HotelKeyWordBean.DataBean.ListBeanX dataBeanX) {
        // Overwrites the single entry under key private_history in file private_KEYWORD. The whole
        // group, with its list, is stored as one JSON string, and apply() writes it
        // asynchronously.
        String json = new Gson().toJson(dataBeanX);
        SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
        preferences.edit().putString("private_history", json).apply();
    }

    @Override
    protected void onDestroy() {
        keywordInput.removeCallbacks(pendingSearch);
        super.onDestroy();
    }

    @Override
    public void initData() {
        setupTextWatcher();
        checkCityAndLoad();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        keywordInput = findViewById(R.id.prh_search_input_keyword_view);
        keywordInput.setHint(R.string.private_hotel_search_hotel_hint);
        clearButton = findViewById(R.id.prh_clear_input_view);
        menuRecycler = findViewById(R.id.prh_search_menu_recycler_view);
        resultLayout = findViewById(R.id.prh_search_result_layout);
        resultRecycler = findViewById(R.id.prh_search_result_recycler_view);
        noNetLayout = findViewById(R.id.ll_list_no_net);
        errorText = findViewById(R.id.tv_error);
        errorIcon = findViewById(R.id.iv_error);
        // Must run after the views above are looked up, since it attaches layout managers and
        // adapters to both recyclers.
        setupRecyclerViews();
    }

    @Override
    public void onError3(int tag) {
        // Tag 1 is the keyword load, so a retry repeats checkCityAndLoad. Every other tag is
        // treated as the fuzzy search.
        if (tag == 1) {
            mode = 0;
        } else {
            mode = 1;
        }
        // The message reflects connectivity at the time of failure: offline shows the no-network
        // icon and text, otherwise an empty-page state is shown.
        if (!LoginStateStore.instance.isNetworkConnected()) {
            //无网络
            errorIcon.setImageResource(R.drawable.base_icon_status_offline);
            errorText.setText(getString(R.string.private_hotel_no_net));
        } else {
            errorIcon.setImageResource(R.drawable.base_icon_status_empty);
            errorText.setText(getString(R.string.private_hotel_no_page));
        }
        noNetLayout.setVisibility(View.VISIBLE);
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_search_layout;
    }

    /**
     * 根据城市编号请求接口
     */
    private void checkCityAndLoad() {
        // Without a city code no request is sent and no dialog is shown, so the menu stays empty
        // and mode is left as it was.
        if (TextUtils.isEmpty(HotelSearchStore.getCityCode())) {
            ToastUtils2.show(getString(R.string.private_hotel_city_unselect_or_unlocation));
        } else {
            // The dialog is dismissed either in the keyword branch of onData or in onError3.
            showLoadingDialog();
            presenter.loadKeywords();
        }
    }

    /**
     * 配置文本输入监听，控制UI切换
     */
    private void setupTextWatcher() {
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button appears only while the suggestion menu is visible. Once results
                // are showing, its state is left alone.
                if (keywordInput.getText().toString().trim().length() > 0) {
                    if (menuRecycler.getVisibility() == View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Blank input returns to the menu only if the results were showing, and the
                    // clear button is hidden along with them.
                    if (resultLayout.getVisibility() == View.VISIBLE) {
                        menuRecycler.setVisibility(View.VISIBLE);
                        resultLayout.setVisibility(View.GONE);
                        clearButton.setVisibility(View.GONE);
                    }
                }
                if (keywordInput.getText().toString().trim().length() > 0) {
                    // Throttle: the first request goes out at once, and later edits within 400 ms
                    // of the last sent request are held and sent when the 400 ms have passed. For
                    // example, after a request at 1000 ms, an edit at 1300 ms is sent at 1400 ms,
                    // while one at 1450 ms is sent at once and becomes the new reference time.
                    if (lastSearchTime < 1) {
                        lastSearchTime = System.currentTimeMillis();
                        requestFuzzySearch();
                    } else {
                        long time = System.currentTimeMillis();
                        keywordInput.removeCallbacks(pendingSearch);
                        if (time - lastSearchTime < 400) {
                            keywordInput.postDelayed(pendingSearch, 400 - (time - lastSearchTime));
                            return;
                        }
                        requestFuzzySearch();
                        lastSearchTime = time;
                    }
                } else {
                    // Blank input empties the shared result list in place, so the result adapter
                    // shows its empty layout.
                    keywordInput.removeCallbacks(pendingSearch);
                    resultItems.clear();
                    resultAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 配置列表数据
     */
    private void setupRecyclerViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        menuRecycler.setLayoutManager(manager);
        // menuItems is created here and handed to the adapter, which is why onData can fill it
        // and simply call notify.
        this.menuItems = new ArrayList<>();
        menuAdapter = new HotelSearchMenuAdapter(R.layout.hotel_private_item_search_layout, menuItems, this);
        menuAdapter.openLoadAnimation();
        menuRecycler.setAdapter(menuAdapter);
        // Inflated once with no parent and kept for reuse as the menu's empty view when no groups
        // arrive.
        historyEmptyView = View.inflate(this, R.layout.hotel_private_no_content_layout, null);
        ImageView bgIc = historyEmptyView.findViewById(R.id.IvErrorIcon);
        TextView textView = historyEmptyView.findViewById(R.id.tvError);
        textView.setText(R.string.private_hotel_not_history);
        bgIc.setImageResource(R.drawable.base_icon_no_history);
        setupMenuClick();
        //关联
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        resultRecycler.setLayoutManager(manager1);
        resultItems = new ArrayList<>();
        resultAdapter = new HotelSearchResultAdapter(R.layout.hotel_private_item_search_result_layout, resultItems);
        resultAdapter.openLoadAnimation();
        setupResultClick();
        // The adapter is bound before setEmptyView, because the layout-id form of setEmptyView
        // inflates against the adapter's RecyclerView.
        resultAdapter.bindToRecyclerView(resultRecycler);
        resultAdapter.setEmptyView(R.layout.hotel_private_item_search_fuzzy_matching_empty_layout);
    }

    /**
     * 配置菜单项点击
     */
    private void setupMenuClick() {
        menuAdapter.setOnItemChildClickListener((adapter, view, position) -> onMenuChildClick(adapter, view, position));
    }

    /**
     * 配置搜索结果项点击
     */
    private void setupResultClick() {
        resultAdapter.setOnItemClickListener((adapter, view, position) -> onResultItemClick(adapter, view, position));
    }

    /*返回*/
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // finish() only schedules the close, so the click is still tracked afterwards.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*清除搜索栏文字*/
    @SensorsDataInstrumented
    private void onClearClick(View v) {
        // Setting empty text fires the watcher, which returns to the menu, hides this button and
        // empties the results.
        keywordInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 无网络界面重新请求事件
     */
    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // When offline, a tap only shows a toast and keeps the error panel. The click is tracked
        // before the early return, so it is still recorded exactly once.
        if (!LoginStateStore.instance.isNetworkConnected()) {
            ToastUtils2.show(getString(R.string.private_hotel_no_net_and_check));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (mode) {
            case 0:
                checkCityAndLoad();
                break;
            case 1:
                requestFuzzySearch();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 菜单项子控件点击事件处理
     */
    private void onMenuChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are rejected by ClickGuard before either branch runs.
        if (ClickGuard.isFastClickDefault()) return;
        if (view.getId() == R.id.rl_hotel_search_menu_title) {
            if (menuItems.isEmpty()) {
                return;
            }
            Intent intent = buildDetailIntent(position);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_hotel_search_menu_clear) {
            // Removes the tapped row, then wipes the whole private_KEYWORD file. The stored
            // history group is therefore gone too and will not come back on the next keyword load.
            adapter.remove(position);
            SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
            preferences.edit().clear().apply();
        }
    }

    /**
     * 构建详情页 Intent
     */
    private Intent buildDetailIntent(int position) {
        // Groups typed metroData and the history group open PrivateHotelSearchDetails1Activity;
        // every other group opens PrivateHotelSearchDetailsKeyWordActivity. Both get the group's
        // name and dataType, which PrivateHotelSearchDetails1Activity uses as its title and
        // request type.
        String dataType = menuItems.get(position).dataType;
        Intent intent;
        if (dataType.equals("metroData") || menuItems.get(position).his) {
            intent = new Intent(this, PrivateHotelSearchDetails1Activity.class);
        } else {
            intent = new Intent(this, PrivateHotelSearchDetailsKeyWordActivity.class);
        }
        intent.putExtra("name", menuItems.get(position).name);
        intent.putExtra("type", dataType);
        return intent;
    }

    /**
     * 搜索结果项点击事件处理
     */
    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The match goes to the presenter and the screen is closed. finish() only schedules the
        // close, so the history update below still runs.
        HotelSearchFuzzyMatchingBean.DataBean.ListBean item = resultItems.get(position);
        presenter.selectKeyWord(item);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
        String history = preferences.getString("private_history", null);
        // With no stored history, a new group holding just this match is saved. Otherwise the
        // stored group is read back, deduplicated, trimmed and saved.
        if (TextUtils.isEmpty(history)) {
            saveNewHistoryAt(position);
        } else {
            restoreHistoryEntry(position, history);
        }
    }

    /**
     * 键盘搜索按钮动作处理
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false leaves every other action
        // to its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchAction();
            return true;
        }
        return false;
    }

    /**
     * 执行搜索逻辑并缓存设置
     */
    private void onSearchAction() {
        // Only empty text is rejected here, so input made only of spaces still goes through.
        if (TextUtils.isEmpty(keywordInput.getText().toString())) {
            return;
        }

        // Resets the search cache to a single position selection named after the keyword and
        // empties the filter and condition selections. The next hotel search is then driven by the
        // keyword alone.
        HotelSearchStore.setKeyword(keywordInput.getText().toString());
        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
        dataBean.name = HotelSearchStore.getKeyword();
        HotelSearchStore.getPositionSelections().clear();
        HotelSearchStore.getFilterSelections().clear();
        HotelSearchStore.getKeywordSelections().clear();
        HotelSearchStore.getPositionSelections().add(dataBean);
        // The selected position becomes a blank bean rather than null.
        HotelSearchStore.setSelectedItem(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
        // The primary and secondary filter objects are reset by HotelSearchParams.clearSelection only when they
        // exist.
        if (HotelSearchStore.getFilterMenu() != null) {
            HotelSearchParams.clearSelection(HotelSearchStore.getFilterMenu());
        }
        if (HotelSearchStore.getPositionMenu() != null) {
            HotelSearchParams.clearSelection(HotelSearchStore.getPositionMenu());
        }
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
        String json = preferences.getString("private_history", null);
        if (!TextUtils.isEmpty(json)) {
            HotelKeyWordBean.DataBean.ListBeanX data = JsonUtils.fromJson3(json, HotelKeyWordBean.DataBean.ListBeanX.class);
            boolean flag = false;
            // Only entries without a code (free-text keywords) are compared, by their trimmed
            // name. A keyword already present leaves the stored history untouched, neither moved
            // to the front nor saved again. For example, searching "lake" twice keeps one entry.
            for (int i = 0; i < data.list.size(); i++) {
                if (TextUtils.isEmpty(data.list.get(i).code)) {
                    if (data.list.get(i).name.equals(keywordInput.getText().toString().trim())) {
                        flag = true;
                        break;
                    }
                }
            }
            // A new keyword is put first, and trimHistory keeps the newest eight and saves.
            if (!flag) {
                HotelKeyWordBean.DataBean.ListBeanX.ListBean listBean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
                listBean.name = keywordInput.getText().toString().trim();
                data.list.add(0, listBean);
                trimHistory(data);
            }
        } else {
            // First history ever: build the group with the same flag, title and type that
            // onData restores, holding only this keyword.
            HotelKeyWordBean.DataBean.ListBeanX data = new HotelKeyWordBean.DataBean.ListBeanX();
            data.list = new ArrayList<>();
            data.his = true;
            data.name = getString(R.string.private_hotel_history);
            data.dataType = getString(R.string.private_hotel_history_english);
            HotelKeyWordBean.DataBean.ListBeanX.ListBean listBean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
            listBean.name = keywordInput.getText().toString().trim();
            data.list.add(0, listBean);
            saveHistory(data);
        }
    }

    /**
     * 将模糊匹配选中项写入 data 列表首位
     */
    public void addHistoryEntry(int position, HotelKeyWordBean.DataBean.ListBeanX data) {
        // Duplicates are matched by code only, and only when both codes are non-empty, so entries
        // without a code never match. For example, with stored codes A and B, picking A adds
        // nothing, while picking an item with no code adds it at index 0 every time.
        boolean flag = false;
        for (int i = 0; i < data.list.size(); i++) {
            String itemCode = resultItems.get(position).code;
            String existingCode = data.list.get(i).code;
            if (!TextUtils.isEmpty(itemCode) && !TextUtils.isEmpty(existingCode)) {
                if (itemCode.equals(existingCode)) {
                    flag = true;
                    break;
                }
            }
        }
        if (!flag) {
            HotelKeyWordBean.DataBean.ListBeanX.ListBean listBean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
            listBean.code = resultItems.get(position).code;
            listBean.name = resultItems.get(position).name;
            listBean.type = resultItems.get(position).type;
            // Copies code, name and type from the tapped match and puts it at index 0, so the
            // newest pick comes first.
            data.list.add(0, listBean);
        }
    }

    /**
     * 若 data 超出 8 条则截断，然后持久化
     */
    public void trimHistory(HotelKeyWordBean.DataBean.ListBeanX data) {
        // Entries are always inserted at index 0, so keeping indices 0 to 7 drops the oldest. With
        // nine entries, for example, the ninth is discarded. The group is saved whether or not it
        // was trimmed.
        if (data.list.size() > 8) {
            List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> trimmed = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                trimmed.add(data.list.get(i));
            }
            data.list = trimmed;
        }
        saveHistory(data);
    }

    /**
     * 为当前选中项新建历史记录并写入首位
     */
    public void saveNewHistoryAt(int position) {
        // No trim is needed, because the fresh group holds at most one entry.
        HotelKeyWordBean.DataBean.ListBeanX data = new HotelKeyWordBean.DataBean.ListBeanX();
        data.list = new ArrayList<>();
        data.his = true;
        data.name = getString(R.string.private_hotel_history);
        data.dataType = getString(R.string.private_hotel_history_english);
        addHistoryEntry(position, data);
        saveHistory(data);
    }

    /**
     * 将已有历史 json 反序列化，写入选中项后持久化
     */
    public void restoreHistoryEntry(int position, String existingJson) {
        // This goes through trimHistory, which always saves, so even a duplicate pick writes the
        // unchanged group again.
        HotelKeyWordBean.DataBean.ListBeanX data = JsonUtils.fromJson3(existingJson, HotelKeyWordBean.DataBean.ListBeanX.class);
        addHistoryEntry(position, data);
        trimHistory(data);
    }

}
