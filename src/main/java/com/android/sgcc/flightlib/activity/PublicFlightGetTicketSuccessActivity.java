/*
 * Shows the outcome of a completed flight booking: order number, total price, one view per
 * passenger, per selected flight and per ticket, and a status that depends on approval. Passengers
 * and the poll result come from Serializable extras of the launching Intent, while selected
 * flights, cabins, the approval flag and the payment times come from the FlightBookingManager
 * singleton. The click handlers open the order list, start a new search after clearing the
 * selection, or reset all booking state and close every activity on ActivityStack.
 */
package com.android.sgcc.flightlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.DataCallback;
import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.PollResultBean;
import com.android.sgcc.flightlib.bean.PublicFlightCabinBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import app.flight.api.ActivityStack;
import app.flight.api.FlightBookingManager;
import app.flight.api.RefundChangeSelection;
import app.callback.BookingActions;
import navigation.FlightNavigator;
import app.util.DateUtils;
import app.util.LogUtils2;

import java.util.List;

/**
 * 预定成功的界面
 */
public class PublicFlightGetTicketSuccessActivity extends FlightBaseActivity implements DataCallback {

    private TextView titleText;
    private LinearLayout ticketLayout;
    private ImageView statusImage;
    private ConstraintLayout bottomLayout;
    private TextView dateText;
    private LinearLayout flightLayout;
    private TextView departureText;
    private TextView arrivalText;
    private TextView flightNoText;
    private TextView timeText;
    private TextView ticketNoText;
    private TextView seatText;
    private TextView priceText;
    private LinearLayout passengerLayout;
    /**
     * Set from the poll result in initView before any ticket view is built, and set again in
     * initData.
     */
    private List<PollResultBean.DataBean.TicketNumberBean> ticketNumbers;

    private void addFlightView(FlightResultBean.DataBean.FlightListBean item, int index) {
        // Date and time both come from the same departure timestamp, formatted two ways.
        String depDate = DateUtils.getFlightTime(DateUtils.slashDateFormat, item.getDepartTime());
        String depTime = DateUtils.getFlightTime(DateUtils.timeFormat, item.getDepartTime());
        String arrTime = DateUtils.getFlightTime(DateUtils.timeFormat, item.getArriveTime());
        // The prices are those of the cabin chosen for this flight.
        PublicFlightCabinBean.DataBean.CabinListBean cabin = FlightBookingManager.getInstance().getSelectCabin(index);
        // When no cabin is stored for this index, a new bean with price 0 stands in, so the view
        // is still built.
        if (cabin == null) {
            cabin = new PublicFlightCabinBean.DataBean.CabinListBean();
            cabin.setPrice(0);
        }
        FlightSuccessOrderFieldView flightView = new FlightSuccessOrderFieldView(this);
        // Total is price + tax + oil fee + service fee, and taxes are tax + oil fee: with 800, 50,
        // 20 and 10 the view gets 880 and 70.
        flightView.InitFlightInfoSuccessView(depDate, depTime, arrTime, item.getDepartAirportName(), item.getArriveAirportName(), item.getFlightNum(),
                cabin.getPrice(), cabin.getCabinRate(), cabin.getPrice() + cabin.getTax() + cabin.getOilFee() + cabin.getServiceFee(),
                cabin.getTax() + cabin.getOilFee(), cabin.getTax(), cabin.getOilFee(), cabin.getShippingLevel());
        this.flightLayout.addView(flightView);
    }

    private void addPassengerView(ReserveEmployeeBean.DataBean.EmployeeListBean item) {
        FlightSuccesOrderFieldPassengerView passengerView = new FlightSuccesOrderFieldPassengerView(this);
        passengerView.setData(item.getName(), item.getCredentialsTypeText(), item.getCredentialsNum());
        this.passengerLayout.addView(passengerView);
    }

    private void addTicketView(String passenger) {
        TicketFieldSuccessView ticketView = new TicketFieldSuccessView(this);
        // Every ticket view receives the whole ticketNumbers list, read from the poll result,
        // together with one passenger name.
        ticketView.setTickets(passenger, this.ticketNumbers);
        this.ticketLayout.addView(ticketView);
    }

    @SensorsDataInstrumented
    private void onOpenOrderClick(View view) {
        FlightNavigator.openOrderList(this, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHomeClick(View view) {
        // Order of steps: clear booking and refund-change state, finish this screen and every
        // activity on ActivityStack, then tell the host through onClose if one is registered.
        FlightBookingManager.getInstance().reset();
        RefundChangeSelection.getInstance().clearAll();
        this.finish();
        ActivityStack.getInstance().finishAll();
        BookingActions booking = FlightBookingManager.getInstance().getState();
        if (booking != null) booking.onClose();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initData() {
        Intent data = this.getIntent();
        if (data != null) {
            String randomCode = data.getStringExtra("random_code");
            TextView view = this.findViewById(R.id.tv_public_flight_order_number);
            // The order code is shown even when the poll result is missing, because that check
            // comes after it.
            view.setText(randomCode);
            PollResultBean poll = (PollResultBean) this.getIntent().getSerializableExtra(Contants.ORDER_RESULT_2007);
            if (poll == null) return;

            PollResultBean.DataBean dataBean = poll.getData();
            ticketNumbers = dataBean.getTicketList();
            priceText.setText(dataBean.getTotalPrice().toString() + "");

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ticketLayout = this.findViewById(R.id.ll_ticket_info);
        statusImage = this.findViewById(R.id.iv_public_flight_top);
        bottomLayout = this.findViewById(R.id.re_tab);
        titleText = this.findViewById(R.id.tv_public_flight_order_status);
        dateText = this.findViewById(R.id.tv_public_flight_pay_time);
        flightLayout = this.findViewById(R.id.ll_flight_info);
        departureText = this.findViewById(R.id.tv_start_city);
        arrivalText = this.findViewById(R.id.tv_end_city);
        flightNoText = this.findViewById(R.id.tv_public_flight_number);
        timeText = this.findViewById(R.id.tv_public_flight_time);
        ticketNoText = this.findViewById(R.id.tv_public_flight_ticket);
        seatText = this.findViewById(R.id.tv_public_flight_seat);
        priceText = this.findViewById(R.id.tv_public_flight_price);
        passengerLayout = this.findViewById(R.id.ll_passenger_info);

        FlightBookingManager booking = FlightBookingManager.getInstance();

        ReserveEmployeeBean parsedObj = (ReserveEmployeeBean) getIntent().getSerializableExtra(Contants.PASSENGERS);
        // A missing extra gives no passenger views and no ticket views.
        List<ReserveEmployeeBean.DataBean.EmployeeListBean> employees = parsedObj == null ? null : parsedObj.getData().getEmployeeList();
        LogUtils2.logDebug("mPassengers size = " + (employees == null ? 0 : employees.size()));
        if (employees != null && !employees.isEmpty()) {
            for (ReserveEmployeeBean.DataBean.EmployeeListBean item : employees) {
                this.addPassengerView(item);
            }
        }
        List<FlightResultBean.DataBean.FlightListBean> flights = booking.getSelectFlights();
        if (flights != null && !flights.isEmpty()) {
            for (int index = 0; index < flights.size(); ++index) {
                FlightResultBean.DataBean.FlightListBean item = flights.get(index);
                // The index picks the cabin chosen for this flight from FlightBookingManager.
                this.addFlightView(item, index);
            }
        }
        PollResultBean pollResult = (PollResultBean) getIntent().getSerializableExtra(Contants.ORDER_RESULT_2007);
        // Read here because the ticket views built next use ticketNumbers.
        if (pollResult != null) ticketNumbers = pollResult.getData().getTicketList();
        if (employees != null && !employees.isEmpty()) {
            // One ticket view per passenger, in the same order as the passenger views.
            for (ReserveEmployeeBean.DataBean.EmployeeListBean employee : employees) {
                this.addTicketView(employee.getName());
            }
        }
//是否审批标识 0不需要，1需要
        if (booking.getIsApproval() == 0) {
            // No approval needed: success icon, "已确认", and the payment deadline only.
            this.statusImage.setImageResource(R.drawable.ic_order_success);
            this.titleText.setText("已确认");
            this.dateText.setText("支付时间 " + booking.getPaymentTimeLimit());
        } else {
            this.statusImage.setImageResource(R.drawable.ic_order_submit);
            this.titleText.setText("等待审批");
            String aporPayTime = booking.getAporPayTime();
            this.dateText.setText("支付时间 " + booking.getPaymentTimeLimit() + " 或 审批时间 " + aporPayTime);
        }
    }

    @Override
    protected void initToolbar() {
        setTitle("购票成功");
    }

    @Override
    public void onError3(int errorCode) {
        showMessage(PromptUtils.getErrorMessage(errorCode));
    }

    @Override
    public void onData(Object data, int requestType) {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_flight_activity_order_success;
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and references dropped before the base class is destroyed.
        this.bottomLayout.removeAllViews();
        bottomLayout = null;
        ticketLayout = null;
        passengerLayout.removeAllViews();
        passengerLayout = null;
        flightLayout.removeAllViews();
        flightLayout = null;
        timeText = null;
        dateText = null;
        ticketNoText = null;
        seatText = null;
        priceText = null;
        statusImage = null;
        titleText = null;
        departureText = null;
        arrivalText = null;
        flightNoText = null;
        super.onDestroy();
    }

    @SensorsDataInstrumented
    private void onNewTicketClick(View view) {
        // Clears the query and selected flights and flags a refresh, then opens the query screen
        // with getNewTicket set and closes this one.
        FlightBookingManager.getInstance().setQueryData(null);
        FlightBookingManager.getInstance().clearSelection();
        FlightBookingManager.getInstance().setNeedRefresh(true);
        Intent intent = new Intent(this, PublicFlightQueryActivity.class);
        intent.putExtra("getNewTicket", true);
        startActivity(intent);
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
