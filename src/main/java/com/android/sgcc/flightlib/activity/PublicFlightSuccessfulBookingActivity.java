/*
 * Shows the result of a finished flight booking: the order number and whether it is confirmed or
 * awaiting approval, one card per booked flight with its fares, and one row per passenger. All of
 * this is read from the FlightBookingManager singleton. initView binds the views and creates a
 * PaymentModel; initData then fills the screen and starts an order-status poll, whose id-3 result
 * arrives in onData and sets the total price. The three bottom buttons reach private handlers
 * through static invoke bridges. Two of these handlers clear the shared booking state before they
 * leave: one goes back to the query screen for a new ticket, the other closes every flight screen.
 */
package com.android.sgcc.flightlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.BookingActions;
import callback.DataCallback;
import app.flight.api.ActivityStack;
import app.flight.api.FlightBookingManager;
import app.flight.api.RefundChangeSelection;
import navigation.FlightNavigator;
import app.flight3.PaymentModel;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.PollResultBean;
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.DateUtils;

import java.util.List;

public class PublicFlightSuccessfulBookingActivity extends FlightBaseActivity implements DataCallback {
    private LinearLayout containerLayout;
    private LayoutInflater layoutInflater;
    private View emptyView;
    /**
     * Built in initView with this activity as its argument; initData calls pollOrderStatus on it,
     * so initView has to run first.
     */
    private PaymentModel bookingTracker;
    private TextView titleText;
    private LinearLayout footerLayout;
    private List<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList;
    private TextView priceText;

    /**
     * Clears the shared query data and cabin selection and sets the refresh flag before the query
     * screen starts, so that screen sees an empty search. The extra "getNewTicket" is set to true.
     * Calling finish keeps this success page out of the back stack.
     */
    @SensorsDataInstrumented
    private void onNewTicketClick(View view) {
        FlightBookingManager.getInstance().setQueryData(null);
        FlightBookingManager.getInstance().setNeedRefresh(true);
        FlightBookingManager.getInstance().clearSelection();

        Intent newTicketIntent = new Intent(this, PublicFlightQueryActivity.class);
        newTicketIntent.putExtra("getNewTicket", true);
        startActivity(newTicketIntent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Resets the booking manager and the refund/change selection, finishes this screen and every
     * screen in ActivityStack, then clears the booking on the state object. getState may return
     * null, and the null check covers that case.
     */
    @SensorsDataInstrumented
    private void onBackHomeClick(View view) {
        FlightBookingManager.getInstance().reset();
        RefundChangeSelection.getInstance().clearAll();
        finish();
        ActivityStack.getInstance().finishAll();
        BookingActions state = FlightBookingManager.getInstance().getState();
        if (state != null) {
            state.clearBooking();
        }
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

    /** The booked order's number and state: confirmed with its payment limit, or waiting for approval. */
    private void showOrderStatus() {
        // Every value here comes from the booking manager singleton. titleText has to be bound by
        // initView before this runs.
        FlightBookingManager booking = FlightBookingManager.getInstance();
        TextView orderNumber = findViewById(R.id.tv_public_flight_order_number);
        orderNumber.setText(booking.getOrderMainNumber());
        TextView payTime = findViewById(R.id.tv_public_flight_pay_time);
        ImageView statusImage = findViewById(R.id.iv_public_flight_top);
        //是否审批标识 0不需要，1需要
        if (booking.getIsApproval() == 0) {
            statusImage.setImageResource(R.drawable.ic_order_success);
            titleText.setText("已确认");
            payTime.setText("支付时间 " + booking.getPaymentTimeLimit());
        } else {
            // Any approval flag other than 0 counts as needing approval, so the time line adds the
            // approval deadline after the payment limit.
            statusImage.setImageResource(R.drawable.ic_order_submit);
            titleText.setText("等待审批");
            payTime.setText("支付时间 " + booking.getPaymentTimeLimit() + " 或 审批时间 " + booking.getAporPayTime());
        }
    }

    /** The booked flights (outbound, then return) and the passengers. */
    private void showFlightsAndPassengers() {
        // Index 0 is labelled 去程 and every later index 返程. addFlightView turns that label back
        // into cabin index 0 or 1, so a third flight would also read cabin 1.
        List<FlightResultBean.DataBean.FlightListBean> flights = FlightBookingManager.getInstance().getSelectFlights();
        for (int i = 0; i < flights.size(); i++) {
            addFlightView(flights.get(i), i == 0 ? "去程" : "返程");
        }
        // Flights go into footerLayout and passengers into containerLayout. A null employee list
        // returns after the flights, and an empty list adds no passenger rows.
        employeeList = FlightBookingManager.getInstance().getEmployees();
        if (employeeList == null) return;
        for (ReserveEmployeeBean.DataBean.EmployeeListBean item : employeeList) {
            FlightSuccesOrderFieldPassengerView passengerView = new FlightSuccesOrderFieldPassengerView(this);
            passengerView.setData(item.getName(), item.getCredentialsTypeText(), item.getCredentialsNum());
            containerLayout.addView(passengerView);
        }
    }

    @SensorsDataInstrumented
    private void onReservationInfoClick(View view) {
        // Opens the order list with argument 1 and does not finish this screen, so going back
        // returns here.
        FlightNavigator.openOrderList(this, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** One booked flight with the fares of the cabin chosen for it; navTag names the leg (去程/返程). */
    private void addFlightView(FlightResultBean.DataBean.FlightListBean targetFlight, String navTag) {
        // "去程" gives cabin index 0; "返程", or any other tag, gives 1.
        int index = "去程".equals(navTag) ? 0 : 1;
        PublicFlightCabinBean.DataBean.CabinListBean cabin = FlightBookingManager.getInstance().getSelectCabin(index);
        // When no cabin was chosen for this leg, a blank bean with price 0 stands in so the card
        // can still be built. Its other fields keep the bean's defaults.
        if (cabin == null) {
            cabin = new PublicFlightCabinBean.DataBean.CabinListBean();
            cabin.setPrice(0);
        }
        FlightSuccessOrderFieldView flightView = new FlightSuccessOrderFieldView(this);
        // Total = price + tax + oil + service fee, and the taxes-and-fees figure is tax + oil. For
        // example price 800, tax 50, oil 20 and service 10 give a total of 880 and a fees figure
        // of 70.
        flightView.InitFlightInfoSuccessView(DateUtils.getFlightTime(DateUtils.slashDateFormat, targetFlight.getDepartTime()),
                DateUtils.getFlightTime(DateUtils.timeFormat, targetFlight.getDepartTime()), DateUtils.getFlightTime(DateUtils.timeFormat, targetFlight.getArriveTime()),
                targetFlight.getDepartAirportName(), targetFlight.getArriveAirportName(), targetFlight.getFlightNum(),
                cabin.getPrice(), cabin.getCabinRate(), cabin.getPrice() + cabin.getTax() + cabin.getOilFee() + cabin.getServiceFee(),
                cabin.getTax() + cabin.getOilFee(), cabin.getTax(), cabin.getOilFee(), cabin.getShippingLevel());
        footerLayout.addView(flightView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_flight_activity_order_success;
    }

    @Override
    public void initListener() {
        // Each button goes through a static invoke bridge to its private handler, so each click is
        // also tracked by the analytics helper.
        findViewById(R.id.asb_look_order_view).setOnClickListener(v -> invokeReservationInfoClick(this, v));
        findViewById(R.id.agt_get_new_order_view).setOnClickListener(v -> invokeNewTicketClick(this, v));
        findViewById(R.id.asb_return_main_view).setOnClickListener(v -> invokeBackHomeClick(this, v));
    }

    @Override
    protected void initToolbar() {
        setTitle("预订成功");
    }

    @Override
    public void initObserver() {
    }

    /** The order's state from the server (reserve/queryOrderStatus): its total price. */
    @Override
    public void onData(Object data, int id) {
        // Only callback id 3 carrying a PollResultBean with non-null data is used; other ids and
        // types are ignored. A null total leaves the price text as it was. A total of "1280.00"
        // shows as "¥1280.00".
        if (id == 3 && data instanceof PollResultBean && ((PollResultBean) data).getData() != null) {
            String total = ((PollResultBean) data).getData().getTotalPrice();
            if (total != null) priceText.setText("¥" + total);
        }
    }

    @Override
    public void initData() {
        // Status, then flights and passengers, then the poll: the views that these steps fill and
        // the tracker used by the poll all come from initView.
        showOrderStatus();
        showFlightsAndPassengers();
        bookingTracker.pollOrderStatus();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the views that showOrderStatus, showFlightsAndPassengers, addFlightView and onData
        // write to, and creates the tracker that initData polls.
        layoutInflater = LayoutInflater.from(this);
        titleText = findViewById(R.id.tv_public_flight_order_status);
        containerLayout = findViewById(R.id.ll_passenger_info);
        footerLayout = findViewById(R.id.ll_flight_info);
        priceText = findViewById(R.id.tv_public_flight_price);
        emptyView = findViewById(R.id.ll_ticket_info);
        bookingTracker = new PaymentModel(this);
    }

    @Override
    public void onError3(int errorCode) {
    }

    @Override
    public void onBackPressed() {
        // Calls finish explicitly before the default back handling.
        this.finish();
        super.onBackPressed();
    }
}
