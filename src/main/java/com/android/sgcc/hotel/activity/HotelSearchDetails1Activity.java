package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import bus.MessageBus;
import callback.DataCallback;
import app.login.LoginState;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util2.ActivityStack;

/**
 * Two-pane picker: the left list holds groups, and the right list shows the selected group's
 * entries.
 */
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

    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX> leftItems = new ArrayList<>();
    private final List<HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean> rightItems = new ArrayList<>();

    @Override
    public native int D1();

    @Override
    public native void F1();

    @Override
    public native void initView(Bundle bundle);

    /**
     * Swaps the right list to the tapped group and marks only that group as selected. Both lists
     * change in place, so both adapters are notified.
     */
    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 更换右侧数据
        rightItems.clear();
        // The chosen group's list must not be null, or addAll throws.
        rightItems.addAll(leftItems.get(position).list);
        for (int i = 0; i < leftItems.size(); i++) {
            leftItems.get(i).select = i == position;
        }
        mListLeftAdapter.notifyDataSetChanged();
        mListRightAdapter.notifyDataSetChanged();
    }

    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posted on MessageBus before the selection is saved.
        Message message = Message.obtain();
        message.what = 10000;
        message.obj = Boolean.TRUE;
        MessageBus.getInstance().post(message);

        HotelSearchDetailsKeyWordDTBean.DataBean.ListBeanX.ListBean listBean = rightItems.get(position);
        LogUtils2.logInfoWithTag(TAG, "listBean = " + listBean);
        mHotelSearchDetailsModel.saveSearchResult(listBean);
        O1(position);
        // The size is read again for each call, so each index is taken after the preceding
        // finishAt.
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.finishAt(activityStack.getActivities().size() - 1);
        activityStack.finishAt(activityStack.getActivities().size() - 2);
    }

    @Override
    public native void initData();

    @Override
    public native void m(int code);

    @Override
    public native void a(Object obj, int tag);

    @Override
    protected native void G1();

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
            P1();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void M1(int position, HotelKeyWordBean.DataBean.ListBeanX item);

    private native void N1();

    private native void O1(int position);

    private native void P1();

    private native void Q1();

    private native void T1(HotelKeyWordBean.DataBean.ListBeanX item);

}
