/*
 * Shows a list of hotel search keywords of one type, lets the user pick one, and keeps a short
 * history of recent picks on the device. initView reads the title and type from the intent and
 * builds the list. initData asks presenter9 for the keywords, and onData or onError3 closes the
 * loading dialog and then either fills the adapter or shows the error view, which retries on tap.
 * A tapped item is passed to presenter9.selectKeyWord and added to the history JSON in
 * SharedPreferences, and then this page and entries on the activity stack are finished.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;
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
import com.evtevia.tmc.hotel.adapter.HotelSearchDetailsKeyWordAdapter;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;
import com.evtevia.tmc.hotel.bean.HotelSearchDetailsKeyWordBean;

import callback.DataCallback;
import app.login.LoginState;
import app.hotel.HotelSearchDetailsPresenter;
import toast.ToastUtils2;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店搜索详情页：关键字列表
 */
public class PrivateHotelSearchDetailsKeyWordActivity extends BaseHotelActivity implements View.OnClickListener, DataCallback {

    private RecyclerView recyclerView;
    private HotelSearchDetailsKeyWordAdapter adapter;
    /**
     * The adapter is given this same list, so onData only has to add items to it and notify the
     * adapter.
     */
    private final List<HotelSearchDetailsKeyWordBean.DataBean.ListBean> keyWords
            = new ArrayList<>();
    /**
     * Keyword type from the "type" extra, passed unchanged to every load, retries included.
     */
    private String type;
    private View noNetLayout;
    private ImageView errorImage;
    private TextView errorText;
    private HotelSearchDetailsPresenter presenter9;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_search_details_keyword_layout;
    }

    @Override
    public void bindClickListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        // noNetLayout is only assigned in initView, so this must run after it.
        noNetLayout.setOnClickListener(this);
    }

    @Override
    protected void setStatusBarStyle() {
        super.setStatusBarStyle();
        // loadKeyWords calls presenter9, so this must run before initData.
        presenter9 = new HotelSearchDetailsPresenter(this, this);
    }

    @Override
    public void onData(Object data, int requestCode) {
        dismissDialog();
        // Any response, even one of the wrong type, hides the error view, so a successful retry
        // clears it.
        if (noNetLayout.getVisibility() == View.VISIBLE) {
            noNetLayout.setVisibility(View.GONE);
        }
        if (!(data instanceof HotelSearchDetailsKeyWordBean)) {
            return;
        }
        // Only request code 1 fills the list. If data or its list is missing, the adapter is still
        // notified and redraws with what keyWords already holds.
        if (requestCode == 1) {
            HotelSearchDetailsKeyWordBean.DataBean dataBean =
                    ((HotelSearchDetailsKeyWordBean) data).data;
            if (dataBean != null && dataBean.list != null) {
                keyWords.addAll(dataBean.list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        loadKeyWords();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_bar)).setText(name);
        noNetLayout = findViewById(R.id.ll_list_no_net);
        errorImage = findViewById(R.id.iv_error);
        errorText = findViewById(R.id.tv_error);
        recyclerView = findViewById(R.id.rv_hotel_search_details_keyword);
        setupRecyclerView();
    }

    @Override
    public void onError3(int type) {
        dismissDialog();
        if (!LoginState.INSTANCE.isNetworkConnected2()) {
            errorImage.setImageResource(R.drawable.base_icon_status_offline);
            errorText.setText(getString(R.string.private_hotel_no_net));
        } else {
            errorImage.setImageResource(R.drawable.base_icon_status_empty);
            errorText.setText(getString(R.string.private_hotel_no_page));
        }
        noNetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_list_no_net) {
            // A retry is refused while offline. The click is tracked before the early return, so
            // every path records it exactly once.
            if (!LoginState.INSTANCE.isNetworkConnected2()) {
                ToastUtils2.show(getString(R.string.private_hotel_no_net_and_check));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            loadKeyWords();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadKeyWords() {
        showLoading();
        presenter9.loadMoreBasicData(type);
    }

    /**
     * 初始化RecyclerView和适配器
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotelSearchDetailsKeyWordAdapter(R.layout.hotel_private_item_search_details_keyword_layout, keyWords);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes keyWords directly because the adapter is built over this same list.
        HotelSearchDetailsKeyWordBean.DataBean.ListBean bean = keyWords.get(position);
        presenter9.selectKeyWord(bean);
        finish();
        recordHistory(position);
        // 按栈中位置结束最近打开的页面
        ActivityStack stack = ActivityStack.getInstance();
        // The size is read again before the second call, so the second index depends on whether
        // the first call shrank the list. With five entries and a list that shrinks, indices 4 and
        // then 2 are passed.
        stack.finishAt(stack.getActivities().size() - 1);
        stack.finishAt(stack.getActivities().size() - 2);
    }

    /**
     * 记录搜索历史
     *
     * @param position 点击的关键字位置
     */
    private void recordHistory(int position) {
        boolean addCurrent = true;
        String historyStr = getSharedPreferences("private_KEYWORD", MODE_PRIVATE)
                .getString("private_history", null);
        // A null or empty stored string takes the else branch and starts a new history.
        if (!TextUtils.isEmpty(historyStr)) {
            HotelKeyWordBean.DataBean.ListBeanX listBeanX = JsonUtils.fromJson3(historyStr, HotelKeyWordBean.DataBean.ListBeanX.class);
            for (int i = 0; i < listBeanX.list.size(); i++) {
                // A duplicate must match on both code and name. Stored entries with an empty code
                // never match, so they never block an add.
                if (!TextUtils.isEmpty(listBeanX.list.get(i).code) && listBeanX.list.get(i).code.equals(keyWords.get(position).code)
                        && listBeanX.list.get(i).name.equals(keyWords.get(position).name)) {
                    addCurrent = false;
                    break;
                }
            }
            // Picking a duplicate leaves the history and its order untouched, and nothing is
            // saved.
            if (addCurrent) {
                addToHistory(position, listBeanX);
                // 最多保留8条历史记录
                if (listBeanX.list.size() > 8) {
                    // The newest entry is at index 0, so copying indices 0 to 7 drops the oldest.
                    // Eight stored entries plus one new one make nine, and the ninth, the oldest,
                    // is cut.
                    List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < 8; i++) {
                        list.add(listBeanX.list.get(i));
                    }
                    listBeanX.list = list;
                }
                saveHistoryToPrefs(listBeanX);
            }
        } else {
            // For the first history the wrapper is marked as history and given localized name and
            // data-type strings before the first entry is added.
            HotelKeyWordBean.DataBean.ListBeanX listBean = new HotelKeyWordBean.DataBean.ListBeanX();
            listBean.list = new ArrayList<>();
            listBean.his = true;
            listBean.name = getString(R.string.private_hotel_history);
            listBean.dataType = getString(R.string.private_hotel_history_english);
            addToHistory(position, listBean);
            saveHistoryToPrefs(listBean);
        }
    }

    private void saveHistoryToPrefs(HotelKeyWordBean.DataBean.ListBeanX bean) {
        // The whole wrapper, header fields and list together, is stored as one JSON string under
        // the same file and key that recordHistory reads.
        String json = new Gson().toJson(bean);
        getSharedPreferences("private_KEYWORD", MODE_PRIVATE)
                .edit()
                .putString("private_history", json)
                .apply();
    }

    private void addToHistory(int position, HotelKeyWordBean.DataBean.ListBeanX listBeanX) {
        HotelKeyWordBean.DataBean.ListBeanX.ListBean bean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
        bean.code = keyWords.get(position).code;
        bean.name = keyWords.get(position).name;
        bean.type = keyWords.get(position).type;
        // Inserting at the front keeps the list newest first, which the trim in recordHistory
        // relies on.
        listBeanX.list.add(0, bean);
    }
}
