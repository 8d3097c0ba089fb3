/*
 * Shows a two-level picker for one suggestion group chosen on the search screen. The group's name
 * becomes the title, and its type is sent to HotelSearchDetailsPresenter, whose response fills a
 * left list of groups and a right list with the selected group's children. Tapping a left row
 * swaps the right list. Tapping a right row hands that item to the presenter, writes it into the
 * same private_history JSON group the search screen reads, and finishes two entries at the end of
 * ActivityStack's list. Failures show an error panel, and tapping it reloads the details.
 */
package com.evtevia.tmc.hotel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.adapter.HotelSearchDetails1Adapter;
import com.evtevia.tmc.hotel.adapter.HotelSearchDetails1_2Adapter;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;
import com.evtevia.tmc.hotel.bean.HotelSearchDetailsKeyWordDTBean;

import app.util2.ActivityStack;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.hotel.HotelBasicDataPresenter;
import callback.DataCallback;
import app.login.state.LoginStateStore;
import toast.ToastUtils2;

public class PrivateHotelSearchDetails1Activity extends BaseHotelActivity implements View.OnClickListener, DataCallback {
    private RecyclerView levelOneRecycler;
    private RecyclerView levelTwoRecycler;
    private ImageView errorIcon;
    private TextView errorText;
    private View noNetLayout;
    private HotelBasicDataPresenter presenter;
    private HotelSearchDetails1Adapter levelOneAdapter;
    private HotelSearchDetails1_2Adapter levelTwoAdapter;
    /**
     * Shared with levelOneAdapter, which was given this same final list; it is only cleared and
     * refilled. Each group carries a select flag that marks the highlighted row.
     */
    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX> levelOneItems = new ArrayList<>();
    /**
     * Holds the children of the selected group for levelTwoAdapter, and is swapped in place on
     * each left-hand tap.
     */
    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean> levelTwoItems = new ArrayList<>();
    /**
     * The type extra from the search screen, passed unchanged to loadMoreBasicData on every load and
     * retry.
     */
    private String searchType;

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        noNetLayout.setOnClickListener(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new HotelBasicDataPresenter(this, this);
    }

    @Override
    public void onData(Object url, int tag) {
        if (noNetLayout.getVisibility() == View.VISIBLE) {
            noNetLayout.setVisibility(View.GONE);
        }
        // Only tag 1 is handled; any other tag leaves both lists unchanged.
        if (tag == 1) {
            dismissDialog();
            if (!(url instanceof HotelSearchDetailsKeyWordDTBean)) {
                return;
            }
            HotelSearchDetailsKeyWordDTBean bean = (HotelSearchDetailsKeyWordDTBean) url;

            // Both lists are cleared before refilling, so a retry replaces the data rather than
            // appending to it.
            levelOneItems.clear();
            levelTwoItems.clear();
            levelOneItems.addAll(bean.data.list);
            if (levelOneItems.isEmpty()) {
                levelOneAdapter.notifyDataSetChanged();
                levelTwoAdapter.notifyDataSetChanged();
                onError3(tag);
                return;
            }
            // The first group is preselected: its children fill the right list, and its select
            // flag is set on the same object levelOneItems holds, so the highlight appears after
            // notify.
            levelTwoItems.addAll(bean.data.list.get(0).list);
            bean.data.list.get(0).select = true;
            levelOneAdapter.notifyDataSetChanged();
            levelTwoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存历史记录
     */
    private void saveHistory(HotelKeyWordBean.DataBean.ListBeanX dataBeanX) {
        // Uses the same file and key as the search screen, so this overwrites the one history
        // group both screens share.
        String json = new Gson().toJson(dataBeanX);
        SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
        preferences.edit().putString("private_history", json).apply();
    }

    @Override
    public void initData() {
        // Adapters are built before the request, so the response has lists to fill.
        setupRecyclerViews();
        requestDetails();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("name");
        searchType = getIntent().getStringExtra("type");
        TextView titleBar = findViewById(R.id.title_bar);
        titleBar.setText(title);
        levelOneRecycler = findViewById(R.id.rv_hotel_search_details_1);
        levelTwoRecycler = findViewById(R.id.rv_hotel_search_details_2);
        noNetLayout = findViewById(R.id.ll_list_no_net);
        errorIcon = findViewById(R.id.iv_error);
        errorText = findViewById(R.id.tv_error);
    }

    @Override
    public void onError3(int tag) {
        dismissDialog();
        // There is only one request here, so no mode is kept and a retry always reloads the
        // details.
        if (LoginStateStore.instance.isNetworkConnected()) {
            errorIcon.setImageResource(R.drawable.base_icon_status_empty);
            errorText.setText(getString(R.string.private_hotel_no_page));
        } else {
            errorIcon.setImageResource(R.drawable.base_icon_status_offline);
            errorText.setText(getString(R.string.private_hotel_no_net));
        }
        noNetLayout.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back) {
            finish();
        } else if (vId == R.id.ll_list_no_net) {//无网络
            // When offline, a tap keeps the panel and only shows a toast. The click is tracked
            // before the early return, so it is recorded once.
            if (!LoginStateStore.instance.isNetworkConnected()) {
                ToastUtils2.show(getString(R.string.private_hotel_no_net_and_check));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            requestDetails();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_hotel_search_details_layout;
    }


    /**
     * 请求接口
     */
    private void requestDetails() {
        showLoading();
        presenter.loadMoreBasicData(searchType);
    }

    /**
     * 配置左右列表及适配器
     */
    private void setupRecyclerViews() {
        LinearLayoutManager levelOneManager = new LinearLayoutManager(this);
        levelOneManager.setOrientation(RecyclerView.VERTICAL);
        levelOneRecycler.setLayoutManager(levelOneManager);
        LinearLayoutManager levelTwoManager = new LinearLayoutManager(this);
        levelTwoManager.setOrientation(RecyclerView.VERTICAL);
        levelTwoRecycler.setLayoutManager(levelTwoManager);

        levelOneAdapter = new HotelSearchDetails1Adapter(R.layout.hotel_private_item_search_details1_layout, levelOneItems);
        levelTwoAdapter = new HotelSearchDetails1_2Adapter(R.layout.hotel_private_item_search_details1_2_layout, levelTwoItems);
        levelOneRecycler.setAdapter(levelOneAdapter);
        levelTwoRecycler.setAdapter(levelTwoAdapter);
        levelOneAdapter.openLoadAnimation();
        levelTwoAdapter.openLoadAnimation();
        setupItemClicks();
    }

    /**
     * 配置选项点击事件
     */
    private void setupItemClicks() {
        levelOneAdapter.setOnItemClickListener((adapter, view, position) -> onLevelOneClick(adapter, view, position));
        levelTwoAdapter.setOnItemClickListener((adapter, view, position) -> onLevelTwoClick(adapter, view, position));
    }

    /**
     * 一级选项点击逻辑
     */
    private void onLevelOneClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: tapping the third of four groups sets select to false, false, true, false and
        // shows that group's children on the right.
        levelTwoItems.clear();
        levelTwoItems.addAll(levelOneItems.get(position).list);
        for (int index = 0; index < levelOneItems.size(); index++) {
            levelOneItems.get(index).select = index == position;
        }
        levelOneAdapter.notifyDataSetChanged();
        levelTwoAdapter.notifyDataSetChanged();
    }

    /**
     * 二级选项点击逻辑
     */
    private void onLevelTwoClick(BaseQuickAdapter adapter, View view, int position) {
        Message message = Message.obtain();
        message.what = 30000;
        message.obj = true;
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
        HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean item = levelTwoItems.get(position);
        // The item goes to the presenter before history is saved and any activity is finished.
        presenter.selectKeyWord(item);
        saveItemToHistory(position);
        // 关闭栈顶的两个页面
        ActivityStack activityStack = ActivityStack.getInstance();
        // The second index is read after the first finishAt call, from the list as it stands at
        // that moment.
        activityStack.finishAt(activityStack.getActivities().size() - 1);
        activityStack.finishAt(activityStack.getActivities().size() - 2);
    }

    /**
     * 将选中项写入搜索历史存储
     */
    private void saveItemToHistory(int position) {
        // Same storage as PrivateHotelSearchActivity: one JSON group under private_history.
        SharedPreferences preferences = getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
        String json = preferences.getString("private_history", null);
        if (!TextUtils.isEmpty(json)) {
            HotelKeyWordBean.DataBean.ListBeanX data = JsonUtils.fromJson3(json, HotelKeyWordBean.DataBean.ListBeanX.class);
            boolean flag = false;
            for (int i = 0; i < data.list.size(); i++) {
                // A stored entry counts as a duplicate only if it has a code and both its code and
                // name equal the picked item's. A duplicate leaves the history unchanged and
                // unsaved.
                if (!TextUtils.isEmpty(data.list.get(i).code)) {
                    if (data.list.get(i).code.equals(levelTwoItems.get(position).code) && data.list.get(i).name.equals(levelTwoItems.get(position).name)) {
                        flag = true;
                        break;
                    }
                }
            }
            if (!flag) {
                appendItemToHistory(position, data);
                // New items go to index 0, so keeping the first eight drops the oldest, as
                // trimHistory does on the search screen.
                if (data.list.size() > 8) {
                    List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> trimmed = new ArrayList<>();
                    for (int i = 0; i < 8; i++) {
                        trimmed.add(data.list.get(i));
                    }
                    data.list = trimmed;
                }
                saveHistory(data);
            }
        } else {
            // First history ever: a new group with the flag, title and type the search screen
            // expects, holding only this item.
            HotelKeyWordBean.DataBean.ListBeanX data = new HotelKeyWordBean.DataBean.ListBeanX();
            data.list = new ArrayList<>();
            data.his = true;
            data.name = getString(R.string.private_hotel_history);
            data.dataType = getString(R.string.private_hotel_history_english);
            appendItemToHistory(position, data);
            saveHistory(data);
        }
    }

    /**
     * 将选中项写入历史 data 对象首位
     */
    private void appendItemToHistory(int position, HotelKeyWordBean.DataBean.ListBeanX data) {
        // Copies code, name and type, so the entry has the same shape as those written from the
        // search screen's fuzzy matches.
        HotelKeyWordBean.DataBean.ListBeanX.ListBean listBean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
        listBean.code = levelTwoItems.get(position).code;
        listBean.name = levelTwoItems.get(position).name;
        listBean.type = levelTwoItems.get(position).type;
        data.list.add(0, listBean);
    }
}
