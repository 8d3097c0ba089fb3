package com.evtevia.tmc.flight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/** Job 4.6: own-expense flight: search from the travel page, the day's flights, a flight's cabins, booking. */
@RunWith(RobolectricTestRunner.class)
public class PrivateFlightBookingTest {

    @org.junit.BeforeClass
    public static void startServer() {
        stubserver.StubServer.startForApp();
    }

    @Test
    public void searchListsTheDaysFlightsAndTheirCabins() throws Exception {
        // the seed company books own-expense flights
        Screens.server().store().company(1).getAsJsonObject("bizSetting").addProperty("hasPrivateTicket", true);
        Activity home = Screens.signIn();
        navigation.ActivityJump.openTravel(home);
        Activity travel = Screens.start(Screens.nextStarted(home));
        androidx.recyclerview.widget.RecyclerView kinds = Screens.view(travel, "travel_recycler_view");
        assertEquals("机票", Rows.text(Rows.row(kinds, 0)));
        Rows.click(kinds, 0);
        Activity q = Screens.start(Screens.nextStarted(travel));
        Screens.await(() -> false);
        Screens.click(q, "pfq_arrive_city_name_view");
        android.widget.EditText search = Rows.inDialog("et_search");
        search.setText("上海");
        Screens.idle();
        androidx.recyclerview.widget.RecyclerView found = Rows.inDialog("recycler_search");
        Rows.click(found, 0);
        assertEquals("上海", ((TextView) Screens.view(q, "pfq_arrive_city_name_view")).getText().toString());
        Screens.click(q, "pfq_search_view");
        Activity list = Screens.start(Screens.nextStarted(q));
        androidx.recyclerview.widget.RecyclerView flights = Screens.view(list, "pfl_list_view");
        Screens.await(() -> Rows.count(flights) > 0);
        Screens.click(list, "pfl_day_after_view");
        Screens.await(() -> Rows.count(flights) > 0);
        for (int r = 0; r < Rows.count(flights); r++) System.out.println("ROW " + r + ": " + Rows.text(Rows.row(flights, r)));
        Rows.click(flights, 2);
        Activity cabins = Screens.start(Screens.nextStarted(list));
        androidx.recyclerview.widget.RecyclerView cabinList = Screens.view(cabins, "pcl_cabin_list_view");
        Screens.await(() -> Rows.count(cabinList) > 1);
        System.out.println("CABINDATA " + ((com.chad.library.adapter.base.BaseQuickAdapter) cabinList.getAdapter()).getData().size() + " h=" + ((com.chad.library.adapter.base.BaseQuickAdapter) cabinList.getAdapter()).getHeaderLayoutCount());
        System.out.println("CABINROWS " + Rows.count(cabinList) + " " + org.robolectric.Shadows.shadowOf(cabins).peekNextStartedActivity() + " " + Rows.text(cabins.getWindow().getDecorView()));
        for (int r = 0; r < Rows.count(cabinList); r++) System.out.println("CABIN " + r + ": " + Rows.text(Rows.row(cabinList, r)));
        View reserve = Rows.in(Rows.row(cabinList, Rows.count(cabinList) - 1), "item_pcl_reserve_view");
        reserve.performClick();
        Screens.idle();
        Activity booking = Screens.start(Screens.nextStarted(cabins));
        androidx.recyclerview.widget.RecyclerView family = Screens.view(booking, "prf_booking_family_grid_view");
        Screens.await(() -> Rows.count(family) > 0);
        System.out.println("BOOKING " + Rows.text(booking.getWindow().getDecorView()));
        Rows.click(family, 0);
        Screens.click(booking, "prf_booking_agreement_check_view");
        Screens.click(booking, "prf_booking_pay_view");
        Screens.await(() -> false);
        System.out.println("NEXT " + Screens.nextStarted(booking));
    }
}
