package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Keyword result list; picking an entry saves it and closes the search screens.
 */
public class HotelSearchDetailsKeyWordActivity extends BaseHotelActivity implements View.OnClickListener, DataCallback {

    private HotelSearchKeyWordModel mHotelSearchKeyWordModel;
    private HotelSearchDetailsKeyWordAdapter mKeyWordAdapter;
    private View mNoNetRootView;
    private String mKeyWord;
    private TextView mTitleTv;
    private ImageView mBackIv;
    private RecyclerView mList;

    /**
     * onItemClick looks entries up here by adapter position.
     */
    List<HotelSearchDetailsKeyWordBean.DataBean.ListBean> items = new ArrayList<>();

    @Override
    public native int D1();

    @Override
    public native void F1();

    @Override
    public native void initView(Bundle bundle);

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotelSearchDetailsKeyWordBean.DataBean.ListBean listBean = items.get(position);
        mHotelSearchKeyWordModel.saveSearchResult(listBean);
        // finish() does not return, so M1 and the stack pops below still run.
        finish();
        M1(position);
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
            N1();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void L1(int position, HotelKeyWordBean.DataBean.ListBeanX item);

    private native void M1(int position);

    private native void N1();

    private native void O1();

    private native void Q1(HotelKeyWordBean.DataBean.ListBeanX item);

}
