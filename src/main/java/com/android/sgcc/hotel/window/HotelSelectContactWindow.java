package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import com.android.sgcc.hotel.bean.HotelContactsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.listener.ComponentCallback;

import java.util.List;

/**
 * Bottom popup listing contacts. A tap reports the view and position through a ComponentCallback.
 */
public class HotelSelectContactWindow extends BottomPopupView {
    private List<HotelContactsBean.DataBean.ListBean> contacts;
    private ComponentCallback itemClickListener;

    public void setContactData(List<HotelContactsBean.DataBean.ListBean> data) {
        this.contacts = data;
    }

    public HotelSelectContactWindow(Context context) {
        super(context);
    }

    public void setOnItemClickListener(ComponentCallback listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The callback runs before A(). itemClickListener must be set before any item is tapped.
     */
    private void onContactItemClick(BaseQuickAdapter adapter, View view, int position) {
        itemClickListener.onItemClick(view, position);
        dismiss();
    }
}
