package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import com.android.sgcc.hotel.bean.HotelTravelStandardBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Bottom popup listing travel standards, with its own height limit from getMaxHeight.
 */
public class HotelSelectStandardWindow extends BottomPopupView {
    private List<HotelTravelStandardBean.DataBean.StandardBean> standards;

    public HotelSelectStandardWindow(Context context) {
        super(context);
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setStandardData(List<HotelTravelStandardBean.DataBean.StandardBean> data) {
        this.standards = data;
    }

    @Override
    protected native int getMaxHeight();

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
