/*
 * Bottom popup around a reimbursement progress bean. Its layout id, bean setter and onCreate are
 * native methods. Its only Java behaviour is a close handler that dismisses the popup and then
 * records the click with SensorsData.
 */
package com.android.sgcc.hotel.window;

import android.content.Context;
import android.view.View;

import com.android.sgcc.hotel.bean.HotelReimburseProgressBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TrainHotelRefundProgressWindow extends BottomPopupView {
    private HotelReimburseProgressBean.ProgressBean progressBean;

    public TrainHotelRefundProgressWindow(Context context) {
        super(context);
    }

    @Override
    protected native int getImplLayoutId();

    public native void setProgressBean(HotelReimburseProgressBean.ProgressBean bean);

    @Override
    protected native void onCreate();

    /**
     * dismiss() runs before tracking, the same order as the other close handlers in this package.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
