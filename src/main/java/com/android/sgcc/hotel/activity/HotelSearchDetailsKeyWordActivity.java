/*
 * Lists the entries of one keyword category: the "type" extra selects the category and the "name"
 * extra is the title. initData requests the entries through the model and onData appends them. A
 * failed request shows a no-network view that retries when tapped. Picking an entry saves it
 * through the model, records it in the shared search history, finishes this screen and then
 * finishes two activities at the top of the stack.
 */
package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelSearchDetailsKeyWordAdapter;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordBean;
import com.android.sgcc.hotel.model.HotelSearchKeyWordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util2.ActivityStack;

public class HotelSearchDetailsKeyWordActivity extends BaseHotelActivity implements View.OnClickListener, DataCallback {

    private HotelSearchKeyWordModel mHotelSearchKeyWordModel;
    private HotelSearchDetailsKeyWordAdapter mKeyWordAdapter;
    private View mNoNetRootView;
    private String mKeyWord;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private RecyclerView mList;

    /**
     * Backs mKeyWordAdapter; onData appends to it, and nothing in this class clears it.
     */
    List<HotelSearchDetailsKeyWordBean.DataBean.ListBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_search_details_keyword_layout;
    }

    @Override
    public void initListener() {
        mBackIv.setOnClickListener(this);
        mNoNetRootView.setOnClickListener(this);
    }

    /** The group's name is the title; its dataType (the "type" extra) is what the list asks for. */
    @Override
    public void initView(Bundle bundle) {
        mKeyWord = getIntent().getStringExtra("type");
        mTitleTv = findViewById(R.id.title_bar);
        mTitleTv.setText(getIntent().getStringExtra("name"));
        mBackIv = findViewById(R.id.back);
        mNoNetRootView = findViewById(R.id.ll_list_no_net);
        mList = findViewById(R.id.rv_hotel_search_details_keyword);
        initList();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotelSearchDetailsKeyWordBean.DataBean.ListBean listBean = items.get(position);
        mHotelSearchKeyWordModel.saveSearchResult(listBean);
        // finish() does not return, so recordHistory and the stack pops below still run.
        finish();
        recordHistory(position);
        ActivityStack activityStack = ActivityStack.getInstance();
        // The stack size is read again before the second finishAt, so each index follows the stack
        // as it is after the previous call.
        activityStack.finishAt(activityStack.getActivities().size() - 1);
        activityStack.finishAt(activityStack.getActivities().size() - 2);
    }

    @Override
    public void initData() {
        loadEntries();
    }

    @Override
    public void onError3(int code) {
        // Shows the no-network view, which is also the retry control in onClick.
        dismissDialog();
        mNoNetRootView.setVisibility(View.VISIBLE);
    }

    /** Tag 1: the group's entries, appended to the list. */
    @Override
    public void onData(Object obj, int tag) {
        dismissDialog();
        mNoNetRootView.setVisibility(View.GONE);
        // Other tags and payloads still clear the dialog and no-network view, but change nothing
        // else. A response with no list still refreshes the adapter.
        if (tag == 1 && obj instanceof HotelSearchDetailsKeyWordBean) {
            HotelSearchDetailsKeyWordBean.DataBean dataBean = ((HotelSearchDetailsKeyWordBean) obj).data;
            if (dataBean != null && dataBean.list != null) {
                items.addAll(dataBean.list);
            }
            mKeyWordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initPresenter() {
        // The model must exist before initData sends the first request through it.
        mHotelSearchKeyWordModel = new HotelSearchKeyWordModel(this, this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back finishes the screen, and the no-network view retries only while connected. The
        // analytics helper is called on every path.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_list_no_net) {
            // 无网络点击重试
            if (!LoginState.instance.isNetworkConnected2()) {
                ToastUtils2.show(getString(R.string.hotel_no_net_and_check));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            loadEntries();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** Puts the entry at position first in the history group, stamped with the searched city. */
    private void addToHistory(int position, HotelKeyWordBean.DataBean.ListBeanX item) {
        // position indexes items, the same list the adapter was built on.
        HotelSearchDetailsKeyWordBean.DataBean.ListBean entry = items.get(position);
        HotelKeywordHistory.add(item, entry.code, entry.name, entry.type, hotelDataManager.getSearchCity());
    }

    /** Records the picked entry in the search history (newest first, at most 8, no repeats). */
    private void recordHistory(int position) {
        // A null group from read records nothing. Otherwise the entry is added and the group is
        // saved.
        HotelKeyWordBean.DataBean.ListBeanX group = HotelKeywordHistory.read(this, items.get(position).code, items.get(position).name);
        if (group != null) {
            addToHistory(position, group);
            saveHistory(group);
        }
    }

    /** Asks for the entries of the group. */
    private void loadEntries() {
        // onData and onError3 both call dismissDialog once this request answers.
        showLoading();
        mHotelSearchKeyWordModel.requestMoreKeywords(mKeyWord);
    }

    private void initList() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        mKeyWordAdapter = new HotelSearchDetailsKeyWordAdapter(R.layout.item_search_details_keyword_layout, items);
        mList.setAdapter(mKeyWordAdapter);
        mKeyWordAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void saveHistory(HotelKeyWordBean.DataBean.ListBeanX item) {
        HotelKeywordHistory.save(this, item);
    }

}
