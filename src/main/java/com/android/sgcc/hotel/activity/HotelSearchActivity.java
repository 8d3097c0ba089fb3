/*
 * Runs the hotel keyword search screen. On start it asks the model for keyword groups and shows
 * them in a menu list, with any stored history group first. As text is typed, SearchTextWatcher
 * throttles requests for fuzzy matches, and their results replace the menu with a result list.
 * Responses come back through onData by tag: 1 for groups, 2 for matches, 3 for a landmark switch
 * read from a JSON string. Choosing a match returns it to the caller as "hotelSearchResult" and
 * records it under "history" in the "KEYWORD" preferences, while submit, the keyboard search key
 * and the search icon in mode 0 return the typed text as "keyword"; tapping a group title opens
 * one of two detail screens.
 */
package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelSearchMenuAdapter;
import com.android.sgcc.hotel.adapter.HotelSearchResultAdapter;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.android.sgcc.hotel.bean.HotelSearchFuzzyMatchingBean;
import com.android.sgcc.hotel.model.HotelKeywordSearchModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import app.ext.JsonObjectExtensionsKt;
import hotel.view.FuzzyMatchingCallback;
import app.headers.ListUtilsKt;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util2.ClickGuard;
import app.util2.JsonUtils;

/**
 * 酒店-搜索页面
 */
public class HotelSearchActivity extends BaseHotelActivity implements DataCallback, FuzzyMatchingCallback {
    private static final String TAG = "HotelSearchActivity";
    /**
     * Read by onSearchClick: 0 routes the tap to searchList(), any other value to requestFuzzyMatches().
     */
    private int searchMode = 0;
    /**
     * Created in initData; used to ask for groups and matches and to save a chosen match.
     */
    private HotelKeywordSearchModel searchModel; //搜索-model
    /**
     * Shown by requestFuzzyMatches and hidden at the start of every onData call and in onError3.
     */
    private View loadingView;
    private TextView titleView;
    private ImageView iconView;
    /**
     * Set only by the tag-3 branch of onData, from data.keyLandmarkSwitch in the response string.
     */
    private int landmarkSwitch = 0; //地标搜索开关
    private HotelSearchMenuAdapter menuAdapter; //搜索-菜单-adapter
    /**
     * Backs menuAdapter. onData appends the fetched groups and puts the stored history group at
     * index 0, which onMenuItemClick checks through its historyItem flag.
     */
    private final List<HotelKeyWordBean.DataBean.ListBeanX> keywordItems = new ArrayList<>(); //关键字-集合
    private RecyclerView keywordList;
    private TextView emptyText;
    EditText searchInput;
    ImageView clearButton;
    RecyclerView menuList;
    HotelSearchResultAdapter resultAdapter; //搜索结果-adapter
    /**
     * Backs resultAdapter. Each tag-2 response replaces its contents, SearchTextWatcher empties it
     * when the input is cleared, and addToHistory and updateHistory read the chosen match from it
     * by position.
     */
    final ArrayList<HotelSearchFuzzyMatchingBean.DataBean.ListBean> fuzzyItems = new ArrayList<>(); //模糊匹配-集合
    View resultContainer;
    /**
     * The "keyword" extra from the caller, put back into the input in initData.
     */
    private String cachedKeyword;
    /**
     * Shared with SearchTextWatcher, which sets it whenever it sends a request. A value below 1
     * means none has been sent yet, so the first edit is asked for at once.
     */
    long lastInputTime; //上一次输入关键字的时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_search_layout;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.pbh_search_cancel_view).setOnClickListener(this::onCancelClick);
        findViewById(R.id.pbh_search_submit_view).setOnClickListener(this::onSubmitClick);
        iconView.setOnClickListener(this::onSearchClick);
        clearButton.setOnClickListener(this::onClearInputClick);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        resultAdapter.setOnItemClickListener(this::onResultItemClick);
        menuAdapter.setOnItemChildClickListener(this::onMenuItemClick);
    }

    @Override
    public void initView(Bundle bundle) {
        loadingView = findViewById(R.id.pbh_search_loading_view);
        titleView = findViewById(R.id.pbh_search_title_view);
        iconView = findViewById(R.id.pbh_search_icon_view);
        searchInput = findViewById(R.id.pbh_search_input_view);
        clearButton = findViewById(R.id.pbh_search_clear_view);
        menuList = findViewById(R.id.pbh_search_menu_recycler_view);
        resultContainer = findViewById(R.id.pbh_search_result_layout);
        keywordList = findViewById(R.id.pbh_search_result_recycler_view);
        emptyText = findViewById(R.id.pbh_search_empty_view);
        menuAdapter = new HotelSearchMenuAdapter(R.layout.item_hotel_search_layout, keywordItems);
        menuList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        menuList.setAdapter(menuAdapter);
        resultAdapter = new HotelSearchResultAdapter(fuzzyItems);
        keywordList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        keywordList.setAdapter(resultAdapter);
    }

    /**
     * Returns the tapped match to the caller, then records it in history. The preference read and
     * write still run in this call after finish().
     */
    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        final List<HotelSearchFuzzyMatchingBean.DataBean.ListBean> data = this.resultAdapter.getData();
        final HotelSearchFuzzyMatchingBean.DataBean.ListBean bean = data.get(position);
        LogUtils2.logDebugWithTag(TAG, "搜索结果，选中的数据：" + bean.toString());
        this.searchModel.saveSearchResult(bean);
        Intent intent = new Intent();
        intent.putExtra("hotelSearchResult", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();

        // History is one keyword group, stored as JSON under "history" in the "KEYWORD" file.
        SharedPreferences sharedPreferences = getSharedPreferences("KEYWORD", Context.MODE_PRIVATE);//获取sharePreferences实例对象
        final String key = sharedPreferences.getString("history", "");
        LogUtils2.logDebugWithTag(TAG, "sharedPreferences string = " + key);
        // A missing or empty "history" value goes to createHistory(); otherwise updateHistory() gets the stored string.
        if (TextUtils.isEmpty(key)) {
            this.createHistory(position);
        } else {
            this.updateHistory(position, key);
        }
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        if (!LoginState.instance.isNetworkConnected2()) {
            ToastUtils2.show(getString(R.string.hotel_no_net_and_check));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.searchMode == 0) {
            searchList();
        } else {
            requestFuzzyMatches();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fast repeated taps are dropped. A title tap opens the group's detail screen. A tap on the
     * clear control removes that row and empties the whole "KEYWORD" file, so no history group is
     * loaded next time.
     */
    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.isFastClickDefault()) {
            return;
        }
        if (view.getId() == R.id.rl_hotel_search_menu_title) {
            HotelKeyWordBean.DataBean.ListBeanX dt = keywordItems.get(position);
            // The history row, which onData() inserts at index 0, opens nothing on a title tap.
            if (dt.historyItem) {
                return;
            }
            final Intent intent = this.createGroupIntent(position, dt);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_hotel_search_menu_clear) {
            adapter.remove(position);
            getSharedPreferences("KEYWORD", MODE_PRIVATE).edit().clear().apply();
        }
    }

    /** The keyword the list searched with is shown again; its matches are asked for as it is typed. */
    @Override
    public void initData() {
        searchModel = new HotelKeywordSearchModel(this, this);
        searchModel.requestKeywords();
        cachedKeyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(cachedKeyword)) {
            // setText fires SearchTextWatcher, and lastInputTime is still 0 here. So a non-empty
            // cached keyword asks for its fuzzy matches at once.
            searchInput.setText(cachedKeyword);
            // Puts the cursor after the restored text.
            searchInput.setSelection(cachedKeyword.length());
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onData(Object obj, int tag) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        if (tag != 3) {
            switch (tag) {
                case 1:
                    // Tag 1: a group payload has its groups appended to keywordItems; any other
                    // payload ends the call here.
                    dismissDialog();
                    if (!(obj instanceof HotelKeyWordBean)) {
                        return;
                    }
                    HotelKeyWordBean keyWordBean = (HotelKeyWordBean) obj;
                    if (keyWordBean.data != null) {
                        List<HotelKeyWordBean.DataBean.ListBeanX> list = keyWordBean.data.list;
                        if (list != null && !list.isEmpty()) {
                            this.keywordItems.addAll(keyWordBean.data.list);
                            this.menuAdapter.setNewData(this.keywordItems);
                        }
                    }
                    SharedPreferences sharedPreferences = getSharedPreferences("KEYWORD", Context.MODE_PRIVATE);//获取sharePreferences实例对象
                    // The stored history group keeps only entries whose city code matches the
                    // current search city, and it is shown only if some remain. For example,
                    // history holding entries for two cities shows just those of the city now
                    // searched.
                    String md = sharedPreferences.getString("history", null);
                    if (!TextUtils.isEmpty(md)) {
                        HotelKeyWordBean.DataBean.ListBeanX dt = JsonUtils.fromJson3(md, HotelKeyWordBean.DataBean.ListBeanX.class);
                        dt.list = ListUtilsKt.filterByCityCode(dt.list, hotelDataManager.getSearchCity());
                        dt.historyItem = true;
                        dt.dataType = getString(R.string.hotel_history_english);
                        dt.name = getString(R.string.hotel_history);
                        if (dt.list != null && !dt.list.isEmpty()) {
                            this.keywordItems.add(0, dt);
                            this.menuAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2:
                    String keyword = searchInput.getText().toString().trim();
                    // A response that arrives after the input was cleared is dropped, so the menu
                    // that the watcher restored stays shown.
                    if (keyword.isEmpty()) {
                        return;
                    }
                    if (menuList.getVisibility() == View.VISIBLE) {
                        menuList.setVisibility(View.GONE);
                    }
                    if (resultContainer.getVisibility() == View.GONE) {
                        resultContainer.setVisibility(View.VISIBLE);
                    }
                    if (!(obj instanceof HotelSearchFuzzyMatchingBean)) {
                        return;
                    }
                    HotelSearchFuzzyMatchingBean fuzzyMatchingBean = (HotelSearchFuzzyMatchingBean) obj;
                    // Each response replaces the earlier matches instead of adding to them. The
                    // adapter also receives the current untrimmed input as its keyword.
                    this.fuzzyItems.clear();
                    this.fuzzyItems.addAll(fuzzyMatchingBean.data.list);
                    this.resultAdapter.setKeyword(searchInput.getText().toString());
                    this.resultAdapter.notifyDataSetChanged();
                    break;
                default:

                    break;
            }
        } else {
            // Tag 3 carries a JSON string; 0 is the default passed for a missing
            // keyLandmarkSwitch.
            this.landmarkSwitch = JsonObjectExtensionsKt.getIntOrDefault(JsonObjectExtensionsKt.getJsonObject(JsonObjectExtensionsKt.parseJsonObjectOrEmpty((String) obj), "data"), "keyLandmarkSwitch", 0);
        }
    }

    @Override
    public void onError3(int code) {
        dismissDialog();
        loadingView.setVisibility(View.GONE);
    }

    /** The city searched in. */
    @Override
    protected void initToolbar() {
        titleView.setText(hotelDataManager.getCityName());
    }

    /**
     * The metro group opens the two-pane picker, every other group its entry list; both get the
     * group's name (title) and dataType (what they ask for).
     */
    private Intent createGroupIntent(int position, HotelKeyWordBean.DataBean.ListBeanX item) {
        Intent intent = new Intent(this, "metroData".equals(item.dataType)
                ? HotelSearchDetails1Activity.class : HotelSearchDetailsKeyWordActivity.class);
        intent.putExtra("name", item.name);
        intent.putExtra("type", item.dataType);
        return intent;
    }

    private native void b2();

    /** The search icon while the keyword groups show: searches the list with the typed text, as 搜索 does. */
    private void searchList() {
        returnKeyword();
    }

    private native void d2();

    private native void e2();

    /** Searches the list with the typed text: the list takes it back as its keyword. */
    private void returnKeyword() {
        // The trimmed text is returned even when it is empty, so an input of only spaces returns
        // "" as the keyword.
        String keyword = searchInput.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** Asks for the hotels, areas and landmarks that match the typed text. */
    public void requestFuzzyMatches() {
        loadingView.setVisibility(View.VISIBLE);
        searchModel.requestFuzzyMatches(searchInput.getText().toString().trim());
    }

    /** Stores the history group. */
    public void saveHistory(HotelKeyWordBean.DataBean.ListBeanX item) {
        // Replaces the stored group with its Gson JSON; apply() writes it without blocking this
        // call.
        getSharedPreferences("KEYWORD", Context.MODE_PRIVATE).edit().putString("history", new com.google.gson.Gson().toJson(item)).apply();
    }

    /** The first history entry: a new history group holding the chosen match. */
    public void createHistory(int position) {
        HotelKeyWordBean.DataBean.ListBeanX group = new HotelKeyWordBean.DataBean.ListBeanX();
        group.list = new ArrayList<>();
        group.historyItem = true;
        group.name = getString(R.string.hotel_history);
        group.dataType = getString(R.string.hotel_history_english);
        addToHistory(position, group);
        saveHistory(group);
    }

    /** Puts the match at position first in the history group, stamped with the searched city. */
    public void addToHistory(int position, HotelKeyWordBean.DataBean.ListBeanX item) {
        // position indexes fuzzyItems, the list the result adapter was built on.
        HotelSearchFuzzyMatchingBean.DataBean.ListBean match = fuzzyItems.get(position);
        HotelKeyWordBean.DataBean.ListBeanX.ListBean bean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
        bean.code = match.code;
        bean.name = match.name;
        bean.type = match.type;
        bean.latitude = match.latitude;
        bean.longitude = match.longitude;
        // The city code lets onData show this entry only while the same city is searched.
        bean.cityCode = hotelDataManager.getSearchCity();
        item.list.add(0, bean);
    }

    public native void q2(HotelKeyWordBean.DataBean.ListBeanX item);

    /** Adds the match at position to the stored history (newest first, at most 8, no repeats). */
    public void updateHistory(int position, String history) {
        HotelKeyWordBean.DataBean.ListBeanX group = JsonUtils.fromJson3(history, HotelKeyWordBean.DataBean.ListBeanX.class);
        HotelSearchFuzzyMatchingBean.DataBean.ListBean match = fuzzyItems.get(position);
        for (HotelKeyWordBean.DataBean.ListBeanX.ListBean bean : group.list) {
            // An entry counts as a repeat only when its code is non-empty and both code and name
            // equal the match. A repeat returns before anything is saved, so the stored entry is
            // not moved to the front.
            if (!TextUtils.isEmpty(bean.code) && bean.code.equals(match.code) && TextUtils.equals(bean.name, match.name)) {
                return;
            }
        }
        addToHistory(position, group);
        // The new entry goes in at the front, then entries past the eighth are cut. For example, 8
        // stored plus 1 new gives 9, and the oldest is dropped to leave 8.
        if (group.list.size() > 8) {
            group.list = new ArrayList<>(group.list.subList(0, 8));
        }
        saveHistory(group);
    }

    @Override
    public void onMoreResults(List<HotelSearchFuzzyMatchingBean.DataBean.ListBean> list) {
        this.resultAdapter.addData(list);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSubmitClick(View view) {
        this.returnKeyword();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onClearInputClick(View view) {
        this.searchInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed. Other actions return false, so the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.returnKeyword();
            return true;
        }
        return false;
    }
}
