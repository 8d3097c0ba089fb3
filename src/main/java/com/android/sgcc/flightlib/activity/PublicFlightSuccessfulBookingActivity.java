package com.android.sgcc.flightlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.BookingActions;
import callback.DataCallback;
import app.flight.api.ActivityStack;
import app.flight.api.FlightBookingManager;
import app.flight.api.RefundChangeSelection;
import navigation.FlightNavigator;
import app.flight3.PaymentModel;

import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Screen shown after a booking succeeds; data results come back through the DataCallback methods
 * below.
 */
public class PublicFlightSuccessfulBookingActivity extends FlightBaseActivity implements DataCallback {
    private LinearLayout containerLayout;
    private LayoutInflater layoutInflater;
    private View emptyView;
    private PaymentModel bookingTracker;
    private TextView titleText;
    private LinearLayout footerLayout;
    private List<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList;
    private TextView priceText;

    @SensorsDataInstrumented
    private void onNewTicketClick(View view) {
        // Reset the record, request a refresh and drop the selection before opening the query
        // screen, so the new search starts from empty state.
        FlightBookingManager.getInstance().setQueryData(null);
        FlightBookingManager.getInstance().setNeedRefresh(true);
        FlightBookingManager.getInstance().clearSelection();

        Intent newTicketIntent = new Intent(this, PublicFlightQueryActivity.class);
        // The query screen reads this flag; from this button it is always true.
        newTicketIntent.putExtra("getNewTicket", true);
        startActivity(newTicketIntent);
        // Finishing removes this page from the back stack, so Back from the query screen does not
        // return here.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackHomeClick(View view) {
        // Booking and refund-change data are cleared first; the state object is fetched only
        // afterwards and may be null.
        FlightBookingManager.getInstance().reset();
        RefundChangeSelection.getInstance().clearAll();
        finish();
        // finish() only schedules closing, so the lines after it still run; finishAll then closes
        // the other tracked screens.
        ActivityStack.getInstance().finishAll();
        BookingActions state = FlightBookingManager.getInstance().getState();
        if (state != null) {
            state.clearBooking();
        }
        // Click tracking runs last, after navigation, in every handler here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 供点击监听器调用
    public static void invokeNewTicketClick(PublicFlightSuccessfulBookingActivity activity, View view) {
        activity.onNewTicketClick(view);
    }

    public static void invokeBackHomeClick(PublicFlightSuccessfulBookingActivity activity, View view) {
        activity.onBackHomeClick(view);
    }

    public static void invokeReservationInfoClick(PublicFlightSuccessfulBookingActivity activity, View view) {
        activity.onReservationInfoClick(view);
    }

    private native void N1();

    private native void O1();

    @SensorsDataInstrumented
    private void onReservationInfoClick(View view) {
        FlightNavigator.openOrderList(this, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private native void S1(FlightResultBean.DataBean.FlightListBean targetFlight, String navTag);

    @Override
    public native int getLayoutId();

    @Override
    public native void initListener();

    @Override
    protected native void initToolbar();

    @Override
    public native void initObserver();

    @Override
    public native void onData(Object data, int id);

    @Override
    public native void initData();

    @Override
    public native void initView(Bundle savedInstanceState);

    @Override
    public native void onError3(int errorCode);

    @Override
    public native void onBackPressed();
}
