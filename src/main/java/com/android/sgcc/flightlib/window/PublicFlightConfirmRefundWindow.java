package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.bean.VoyageListBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet confirming a flight refund. Every setter stores the value or reference as given,
 * without copying or redrawing anything.
 */
public class PublicFlightConfirmRefundWindow extends BottomPopupView {
    /**
     * voluntary and hasFee stay false until set.
     */
    private boolean voluntary;
    private String unknownMessage;
    private boolean hasFee;
    private String refundAndChangeDescRequiredFlag;
    private View.OnClickListener rightClickListener;
    private Pair<String, String> totalPair;
    private LinearLayout contentLayout;

    private List<VoyageListBean> flightList;
    private List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList;

    /**
     * flightList starts empty, so it is non-null unless setFlightList passes null. userList,
     * totalPair, the listener and the strings stay null until set.
     */
    public PublicFlightConfirmRefundWindow(Context context) {
        super(context);
        flightList = new ArrayList<>();
    }

    private String refundAndChangeDesc;

    /**
     * Static entry so a close listener can reach the private handler.
     */
    public static void handleClose(PublicFlightConfirmRefundWindow window, View view) {
        window.onCloseClick(view);
    }

    @Override
    protected native int getImplLayoutId();

    @Override
    protected native void onCreate();

    private native void initViews();

    private native void initFlightList();

    private native void initUsers();

    private native void initDesc();

    private native void initFee();

    private native void initRefundReason();

    public void setFlightList(List<VoyageListBean> flightList) {
        this.flightList = flightList;
    }

    public void setUserList(List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList) {
        this.userList = userList;
    }

    public void setTotalPair(Pair<String, String> totalPair) {
        this.totalPair = totalPair;
    }

    public void setVoluntary(boolean voluntary) {
        this.voluntary = voluntary;
    }

    public void setUnknownMessage(String unknownMessage) {
        this.unknownMessage = unknownMessage;
    }

    public void setHasFee(boolean hasFee) {
        this.hasFee = hasFee;
    }

    public void setRefundAndChangeDescRequiredFlag(String refundAndChangeDescRequiredFlag) {
        this.refundAndChangeDescRequiredFlag = refundAndChangeDescRequiredFlag;
    }

    public void setRefundAndChangeDesc(String refundAndChangeDesc) {
        this.refundAndChangeDesc = refundAndChangeDesc;

    }

    public void setRefundAndChangeReason(String refundAndChangeReason) {
        this.refundAndChangeReason = refundAndChangeReason;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    private String refundAndChangeReason;

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
