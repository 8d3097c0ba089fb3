/*
 * Center popup built around a repeat-order check bean and a confirm callback. Its confirm handler
 * blocks the order when the hotelRepeat flag equals "1"; otherwise it dismisses the popup and
 * calls the callback. Its close handler only dismisses. The layout id, onCreate, the bean and
 * listener setters and the order-info row binding are native methods. Both Java handlers record
 * the click with SensorsData.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelRepeatCheckBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;

import java.util.List;
import java.util.Objects;

public class HotelRepeatOrderCheckWindow extends CenterPopupView {
    private HotelRepeatCheckBean.DataBean checkBean;
    private ConfirmListener confirmListener;
    /**
     * Called only from onConfirmClick, after dismiss(), when the flag does not block the order.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public HotelRepeatOrderCheckWindow(Context context) {
        super(context);
    }

    // hotelRepeat 为 "1" 时不允许继续下单
    @SensorsDataInstrumented
    private void onConfirmClick(String hotelRepeat, View view) {
        // Objects.equals accepts a null flag, so null, like any value other than "1", takes the
        // confirm path.
        if (Objects.equals(hotelRepeat, "1")) {
            LogUtils2.logDebugWithTag("HotelRepeatOrderCheckWindow", "hotelRepeat == 1");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            // Returning here skips dismiss() and the confirm listener, but the click is still tracked.
            return;
        }
        // dismiss() runs before onConfirm. confirmListener must be non-null by the time this path is
        // reached.
        dismiss();
        confirmListener.onConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    public native void setCheckBean(HotelRepeatCheckBean.DataBean checkBean);

    /**
     * Inner adapter over order-info entries, with item_pb_hotel_repeat_order_check as its row
     * layout.
     */
    private class OrderInfoAdapter extends BaseQuickAdapter<HotelRepeatCheckBean.DataBean.OrderInfo, BaseViewHolder> {
        public OrderInfoAdapter(List<HotelRepeatCheckBean.DataBean.OrderInfo> data) {
            super(R.layout.item_pb_hotel_repeat_order_check, data);
        }

        @Override
        protected native void convert(BaseViewHolder helper, HotelRepeatCheckBean.DataBean.OrderInfo item);
    }

    public native void setOnConfirmListener(ConfirmListener listener);
}
