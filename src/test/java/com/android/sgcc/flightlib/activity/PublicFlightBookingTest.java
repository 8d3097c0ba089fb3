package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/** A cabin of a listed flight booked for a colleague of the company on the user's trip; the booking success screen shows the order and leads on to the orders. */
@RunWith(RobolectricTestRunner.class)
public class PublicFlightBookingTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aCabinIsBookedForAColleague() {
        RecyclerView flights = Flights.searchBeijingShanghai();
        Activity cabins = Flights.openCabins(flights, "CA1501", 3);

        // the 5.5-off economy fare's 退改签规则 opens on its rules (the product's terms came with the cabins); 预订 there:
        // the booking screen names the terms read and lists the company's employees
        RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(cabins), "¥680"), "item_public_flight_cabin_rule_text_view");
        Screens.click(Screens.open(PublicFlightWebPageActivity.class), "tv_confirm");
        Activity booking = Screens.open(PublicFlightBookingActivity.class);
        assertEquals("《因公机票预订须知》", Screens.text(booking, "pbf_booking_agreement_view"));
        LinearLayout passengers = Screens.view(booking, "pbf_booking_passenger_layout");
        Screens.await(() -> passengers.getChildCount() == 2);
        assertEquals("张明 李华", RowViews.line(passengers));

        // a colleague is checked and the order reserved: the success screen shows it with its flight
        CheckBox colleague = (CheckBox) RowViews.find(passengers, "李华");
        colleague.setChecked(true);
        Screens.click(booking, "pbf_booking_submit_view");
        Activity success = Screens.open(PublicFlightSuccessfulBookingActivity.class);
        Screens.await(() -> Screens.text(success, "tv_public_flight_price").length() > 0);
        JsonObject order = Screens.server().store().first("flight", "tmcOrders", o -> o.get("userId").getAsInt() == 10001
                && o.getAsJsonArray("passengers").get(0).getAsJsonObject().get("userName").getAsString().equals("李华"));
        assertEquals("张明", order.get("contactName").getAsString());
        assertEquals(order.get("mainOrderNum").getAsString(), Screens.text(success, "tv_public_flight_order_number"));
        assertEquals("已确认", Screens.text(success, "tv_public_flight_order_status"));
        String flight = RowViews.line(Screens.view(success, "ll_flight_info"));
        assertTrue(flight, flight.contains("CA1501"));
        // the fare of the cabin booked (with its tax and service fee) and the time it must be paid by
        assertTrue(flight, flight.contains("票价¥680") && flight.contains("合计¥750"));
        assertTrue(Screens.text(success, "tv_public_flight_pay_time"), Screens.text(success, "tv_public_flight_pay_time").matches("支付时间 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("CC2025002", order.get("applicationNum").getAsString());
        // the order's total (订单总额, as 我的订单's price details sum it)
        assertEquals("¥750", Screens.text(success, "tv_public_flight_price"));
        // on to the orders: 我的订单 lists the order booked, unpaid
        Screens.click(success, "asb_look_order_view");
        Activity orders = Screens.open(com.daltaza.fkb.saas.android.activity.mine.OrderListActivity.class);
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        String num = order.get("mainOrderNum").getAsString();
        assertTrue(Screens.await(() -> RowViews.rows(list).contains(num)));
        assertTrue(testsupport.MyOrders.row(list, num), testsupport.MyOrders.row(list, num).contains("待支付") && testsupport.MyOrders.row(list, num).contains("李华"));
    }

    @Test
    public void noOrderIsReservedWithoutAPassenger() {
        Activity cabins = Flights.openCabins(Flights.searchBeijingShanghai(), "CA1501", 3);
        RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(cabins), "¥680"), "item_public_flight_cabin_booking_layout");
        Activity booking = Screens.open(PublicFlightBookingActivity.class);
        LinearLayout passengers = Screens.view(booking, "pbf_booking_passenger_layout");
        Screens.await(() -> passengers.getChildCount() == 2);
        int orders = Screens.server().store().table("flight", "tmcOrders").size();

        // (the hint "请选择乘机人" is a toast of ToastUtils2, which keeps the first application it saw: a JVM that ran
        // another test before shows it elsewhere, so the test reads what the screen does instead)
        Screens.click(booking, "pbf_booking_submit_view");
        Screens.settle(300);
        assertEquals(orders, Screens.server().store().table("flight", "tmcOrders").size());
        assertTrue(!booking.isFinishing());
        assertEquals(null, Shadows.shadowOf(booking).getNextStartedActivity());
    }
    @Test
    public void aBookingOnADayAlreadyFlownShowsTheOverlappingTripFirst() {
        // the trip's first day, 2030-06-02, on which the user already flies CA1351 to Guangzhou (order F203006020801)
        Activity cabins = Flights.openCabins(Flights.searchBeijingShanghai(), "CA1501", 3);
        int ordersBefore = Screens.server().store().table("flight", "tmcOrders").size();
        RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(cabins), "¥680"), "item_public_flight_cabin_booking_layout");
        Activity booking = checkMe();
        Screens.click(booking, "pbf_booking_submit_view");

        // the overlapping trip is listed before anything is reserved
        Dialog window = RowViews.onTop(d -> d.findViewById(Screens.id("rv_list")) != null);
        RecyclerView trips = window.findViewById(Screens.id("rv_list"));
        Screens.await(() -> RowViews.laidOut(trips).getChildCount() == 1);
        String trip = RowViews.line(trips);
        assertTrue(trip, trip.contains("订单:F203006020801") && trip.contains("CA1351") && trip.contains("北京-广州"));
        assertEquals(ordersBefore, Screens.server().store().table("flight", "tmcOrders").size());

        // going on reserves the order
        Screens.tap(window.findViewById(Screens.id("tv_continue")));
        Activity success = Screens.open(PublicFlightSuccessfulBookingActivity.class);
        Screens.await(() -> Screens.text(success, "tv_public_flight_order_number").length() > 0);
        assertTrue(!"F203006020801".equals(Screens.text(success, "tv_public_flight_order_number")));
        assertEquals(ordersBefore + 1, Screens.server().store().table("flight", "tmcOrders").size());
        // the passenger flies on his own certificate, his identity card
        JsonObject passenger = Screens.server().store().first("flight", "tmcOrders", o -> o.get("mainOrderNum").getAsString()
                .equals(Screens.text(success, "tv_public_flight_order_number"))).getAsJsonArray("passengers").get(0).getAsJsonObject();
        assertEquals("1", passenger.get("credentialsType").getAsString());
        assertEquals("110101198801011234", passenger.get("credentialsCode").getAsString());

        // booked three times more: the day's trips (four the last time) leave the window's 取消 and 继续预订 in reach
        for (int i = 0; i < 3; i++) {
            RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(Flights.openCabins(Flights.searchBeijingShanghai(), "CA1501", 3)), "¥680"), "item_public_flight_cabin_booking_layout");
            Screens.click(checkMe(), "pbf_booking_submit_view");
            Dialog again = RowViews.onTop(d -> d.findViewById(Screens.id("rv_list")) != null);
            assertEquals(i + 2, ((RecyclerView) again.findViewById(Screens.id("rv_list"))).getAdapter().getItemCount());
            Screens.reach(again.findViewById(Screens.id("tv_cancel")));
            Screens.tap(again.findViewById(Screens.id("tv_continue")));
            Screens.open(PublicFlightSuccessfulBookingActivity.class);
        }
    }

    /** The booked flights dialog (no screen opens it today, so it is shown on the cabin screen) lists the departure flight. */
    @Test
    public void theFlightListDialogListsTheDepartureFlight() {
        Activity cabins = Flights.openCabins(Flights.searchBeijingShanghai(), "CA1501", 3);
        com.android.sgcc.flightlib.dialog.FlightListFragment dialog = new com.android.sgcc.flightlib.dialog.FlightListFragment();
        dialog.show(((androidx.fragment.app.FragmentActivity) cabins).getSupportFragmentManager(), "flights");
        Screens.idle();
        RecyclerView list = dialog.requireView().findViewById(Screens.id("recyclerView"));
        assertTrue(RowViews.rows(list), RowViews.rows(list).contains("CA1501"));
    }

    /** Opens the booking screen of the 5.5-off fare and checks the user (张明) as the passenger. */
    private Activity checkMe() {
        Activity booking = Screens.open(PublicFlightBookingActivity.class);
        LinearLayout passengers = Screens.view(booking, "pbf_booking_passenger_layout");
        Screens.await(() -> passengers.getChildCount() == 2);
        ((CheckBox) RowViews.find(passengers, "张明")).setChecked(true);
        return booking;
    }
}
