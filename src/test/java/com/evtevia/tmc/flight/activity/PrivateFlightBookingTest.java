package com.evtevia.tmc.flight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 4.6: an own-expense flight from the travel page: pick the arrival city, the next day's
 * flights, a flight's cabins, then book for a family member; the order is created and goes to the
 * cashier, and closing the cashier (the stand-in takes no payment) opens the order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFlightBookingTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void searchListCabinsAndBook() {
        // the seed company books own-expense flights
        Screens.server().store().company(1).getAsJsonObject("bizSetting").addProperty("hasPrivateTicket", true);
        Activity home = Screens.signIn();
        ActivityJump.openTravel(home);
        Activity travel = Screens.open(com.evtevia.trip.business.home.ui.TravelActivity.class);
        RecyclerView kinds = Screens.view(travel, "travel_recycler_view");
        assertEquals(1, RowViews.count(kinds));
        RowViews.click(kinds, 0);

        // search: Beijing (the default departure) to Shanghai, picked in the city dialog
        Activity query = Screens.open(PrivateFlightQueryActivity.class);
        Screens.settle(2000);
        Screens.click(query, "pfq_arrive_city_name_view");
        EditText search = RowViews.inDialog("et_search");
        search.setText("上海");
        Screens.idle();
        RowViews.click(RowViews.inDialog("recycler_search"), 0);
        assertEquals("上海", ((TextView) Screens.view(query, "pfq_arrive_city_name_view")).getText().toString());
        Screens.click(query, "pfq_search_view");

        // the list: the timetable's three Beijing-Shanghai flights (after the tips row), for the next day
        Activity list = Screens.open(PrivateFlightListActivity.class);
        RecyclerView flights = Screens.view(list, "pfl_list_view");
        Screens.await(() -> RowViews.count(flights) > 1);
        Screens.click(list, "pfl_day_after_view");
        // the next day's rows are the same flights: its reply has landed once the loading dialog is gone
        assertTrue(RowViews.loaded(list));
        Screens.await(() -> RowViews.count(flights) == 4);
        assertEquals(4, RowViews.count(flights));
        assertTrue(RowViews.line(RowViews.row(flights, 1)).contains("CA1501"));
        assertTrue(RowViews.line(RowViews.row(flights, 2)).contains("MU5102"));
        assertTrue(RowViews.line(RowViews.row(flights, 3)).contains("HU7605"));
        RowViews.click(flights, 2);

        // the cabins of MU5102 with their fares
        Activity cabins = Screens.open(PrivateFlightCabinListActivity.class);
        RecyclerView cabinList = Screens.view(cabins, "pcl_cabin_list_view");
        Screens.await(() -> RowViews.count(cabinList) == 3);
        assertTrue(RowViews.line(RowViews.row(cabinList, 1)).startsWith("1240"));
        assertTrue(RowViews.line(RowViews.row(cabinList, 2)).startsWith("860"));
        RowViews.clickIn(RowViews.row(cabinList, 2), "item_pcl_reserve_view");
        Screens.idle();

        // booking: the user's family members, the user as contact; book for the first one
        Activity booking = Screens.open(PrivateFlightBookingActivity.class);
        RecyclerView family = Screens.view(booking, "prf_booking_family_grid_view");
        Screens.await(() -> RowViews.count(family) > 0);
        assertEquals(3, RowViews.count(family));
        assertEquals("张明", ((TextView) Screens.view(booking, "prf_booking_input_name_view")).getText().toString());
        RowViews.click(family, 0);
        Screens.click(booking, "prf_booking_agreement_check_view");
        Screens.click(booking, "prf_booking_pay_view");

        // the order is created (unpaid) and goes to the cashier; closing the cashier opens the order's details on its number
        RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确认支付") != null).cancel();
        Screens.idle();
        Intent details = Screens.started(PrivateFenbeNixDetailsActivity.class);
        assertNotNull(details);
        String orderNum = details.getStringExtra("mainOrderNumber");
        JsonObject order = Screens.server().store().first("flight", "orders",
                o -> o.get("mainOrderNum").getAsString().equals(orderNum));
        assertNotNull(order);
        assertEquals("MU5102", order.getAsJsonArray("flights").get(0).getAsJsonObject().get("flightCode").getAsString());
        assertEquals("张明", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("待支付", order.get("orderStatusDesc").getAsString());
    }
}
