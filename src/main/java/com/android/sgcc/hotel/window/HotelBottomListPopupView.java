package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import com.android.sgcc.hotel.bean.HotelCheckInUserBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Bottom popup holding a credentials list and an item-click listener. Both are given through
 * setters after construction and stay null until then.
 */
public class HotelBottomListPopupView extends BottomPopupView {
    private List<HotelCheckInUserBean.DataBean.ListBean.Credentials> list;

    private OnItemClickListener<HotelCheckInUserBean.DataBean.ListBean.Credentials> itemClickListener;

    /**
     * Receives the clicked view, a position and an item of type T.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);

    }

    public HotelBottomListPopupView(Context context) {
        super(context);
    }

    /**
     * A() runs before the click is tracked, so tracking happens only if A() returns normally.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    /**
     * Stores the given list reference, not a copy. Null is accepted here.
     */
    public void setList(List<HotelCheckInUserBean.DataBean.ListBean.Credentials> data) {
        this.list = data;
    }

    public void setOnItemClickListener(OnItemClickListener<HotelCheckInUserBean.DataBean.ListBean.Credentials> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
