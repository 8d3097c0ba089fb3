/*
 * Shows the groups of one keyword category in two lists: groups on the left and the entries of the
 * selected group on the right. initView reads the "type" and "name" extras, initData requests the
 * groups through the model, and onData fills both lists with the first group selected. A failed
 * request shows a no-network view that retries when tapped. Picking an entry posts a message on
 * the EventBus, saves the entry through the model, records it in the shared search history and
 * finishes two activities at the top of the stack.
 */
package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelSearchDetails1Adapter;
import com.android.sgcc.hotel.adapter.HotelSearchDetails1_2Adapter;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.android.sgcc.hotel.bean.HotelSearchDetailsKeyWordDTBean;
import com.android.sgcc.hotel.model.HotelSearchDetailsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util2.ActivityStack;

public class HotelSearchDetails1Activity extends BaseHotelActivity implements View.OnClickListener, DataCallback {

    private static final String TAG = "HotelSearchDetails1Activity";
    private HotelSearchDetailsModel mHotelSearchDetailsModel;
    private HotelSearchDetails1Adapter mListLeftAdapter;
    private HotelSearchDetails1_2Adapter mListRightAdapter;
    private View mNoNetRootView;
    private String mKeyWord;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private RecyclerView mListLeft;
    private RecyclerView mListRight;

    /**
     * Backs the left adapter; each tag-1 response empties and refills it in place.
     */
    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX> leftItems = new ArrayList<>();
    /**
     * Backs the right adapter and holds the entries of the selected group, refilled on each left
     * tap.
     */
    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean> rightItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_search_details_layout;
    }

    @Override
    public void initListener() {
        mBackIv.setOnClickListener(this);
        mNoNetRootView.setOnClickListener(this);
    }

    /** The group's name is the title; its dataType (the "type" extra) is what the lists ask for. */
    @Override
    public void initView(Bundle bundle) {
        mKeyWord = getIntent().getStringExtra("type");
        mTitleTv = findViewById(R.id.title_bar);
        mTitleTv.setText(getIntent().getStringExtra("name"));
        mBackIv = findViewById(R.id.back);
        mNoNetRootView = findViewById(R.id.ll_list_no_net);
        mListLeft = findViewById(R.id.rv_hotel_search_details_1);
        mListRight = findViewById(R.id.rv_hotel_search_details_2);
        initLeftList();
        initRightList();
    }

    /**
     * Replaces the right pane with the tapped group's entries. The loop sets select on the tapped
     * group and clears it on all others, so only one group is marked.
     */
    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 更换右侧数据
        rightItems.clear();
        rightItems.addAll(leftItems.get(position).list);
        for (int i = 0; i < leftItems.size(); i++) {
            leftItems.get(i).select = i == position;
        }
        mListLeftAdapter.notifyDataSetChanged();
        mListRightAdapter.notifyDataSetChanged();
    }

    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posted to the default EventBus before the entry is saved or recorded.
        Message message = Message.obtain();
        message.what = 10000;
        message.obj = Boolean.TRUE;
        EventBus.getDefault().post(message);

        HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean listBean = rightItems.get(position);
        LogUtils2.logInfoWithTag(TAG, "listBean = " + listBean);
        mHotelSearchDetailsModel.saveSearchResult(listBean);
        recordHistory(position);
        // The stack size is read again before the second finishAt, so the second index follows the
        // list as the first call left it.
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.finishAt(activityStack.getActivities().size() - 1);
        activityStack.finishAt(activityStack.getActivities().size() - 2);
    }

    @Override
    public void initData() {
        loadGroups();
    }

    /**
     * Any failure shows the no-network view, which also acts as the retry control in onClick.
     */
    @Override
    public void onError3(int code) {
        dismissDialog();
        mNoNetRootView.setVisibility(View.VISIBLE);
    }

    /** Tag 1: the groups, the first one chosen and its entries on the right. */
    @Override
    public void onData(Object obj, int tag) {
        dismissDialog();
        mNoNetRootView.setVisibility(View.GONE);
        if (tag != 1 || !(obj instanceof HotelSearchDetailsKeyWordDTBean)) {
            return;
        }
        HotelSearchDetailsKeyWordDTBean bean = (HotelSearchDetailsKeyWordDTBean) obj;
        leftItems.clear();
        rightItems.clear();
        // Both lists are emptied first, so a response with no groups shows two empty panes.
        // Otherwise group 0 starts selected, with its entries on the right.
        if (bean.data != null && bean.data.list != null && !bean.data.list.isEmpty()) {
            leftItems.addAll(bean.data.list);
            leftItems.get(0).select = true;
            rightItems.addAll(leftItems.get(0).list);
        }
        mListLeftAdapter.notifyDataSetChanged();
        mListRightAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initPresenter() {
        mHotelSearchDetailsModel = new HotelSearchDetailsModel(this, this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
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
            loadGroups();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** Puts the right entry at position first in the history group, stamped with the searched city. */
    private void addToHistory(int position, HotelKeyWordBean.DataBean.ListBeanX item) {
        // position indexes rightItems, the entries of the currently selected group.
        HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean entry = rightItems.get(position);
        HotelKeywordHistory.add(item, entry.code, entry.name, entry.type, hotelDataManager.getSearchCity());
    }

    private void initLeftList() {
        mListLeft.setLayoutManager(new LinearLayoutManager(this));
        mListLeftAdapter = new HotelSearchDetails1Adapter(R.layout.item_search_details1_layout, leftItems);
        mListLeft.setAdapter(mListLeftAdapter);
        mListLeftAdapter.setOnItemClickListener(this::onLeftItemClick);
    }

    /** Records the picked entry in the search history (newest first, at most 8, no repeats). */
    private void recordHistory(int position) {
        // A null group from read records nothing. Otherwise the entry is added to the group and
        // the group is written back.
        HotelKeyWordBean.DataBean.ListBeanX group = HotelKeywordHistory.read(this, rightItems.get(position).code, rightItems.get(position).name);
        if (group != null) {
            addToHistory(position, group);
            saveHistory(group);
        }
    }

    /** Asks for the groups and their entries. */
    private void loadGroups() {
        // onData and onError3 both call dismissDialog once this request answers.
        showLoading();
        mHotelSearchDetailsModel.requestMoreKeywords(mKeyWord);
    }

    private void initRightList() {
        mListRight.setLayoutManager(new LinearLayoutManager(this));
        mListRightAdapter = new HotelSearchDetails1_2Adapter(R.layout.item_search_details1_2_layout, rightItems);
        mListRight.setAdapter(mListRightAdapter);
        mListRightAdapter.setOnItemClickListener(this::onRightItemClick);
    }

    private void saveHistory(HotelKeyWordBean.DataBean.ListBeanX item) {
        HotelKeywordHistory.save(this, item);
    }

}
