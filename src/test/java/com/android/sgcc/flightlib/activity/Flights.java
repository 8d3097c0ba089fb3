package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import testsupport.RowViews;
import testsupport.Screens;

/** What the corporate flight tests share: the city picker, the search from the main screen, the cabin page. */
final class Flights {
    private Flights() {
    }

    /** Taps a city field of a query screen and picks a city by name in the city picker. */
    static void pickCity(Activity screen, String fieldId, String name) {
        Dialog before = RowViews.dialog();
        Screens.click(screen, fieldId);
        Screens.await(() -> RowViews.dialog() != before && RowViews.dialog() != null && RowViews.dialog().isShowing());
        EditText search = RowViews.inDialog("et_search");
        Screens.type(search, name);
        RecyclerView found = RowViews.inDialog("recycler_search");
        Screens.tap(RowViews.laidOut(found).getChildAt(0));
        Screens.idle();
    }

    /**
     * From the main screen: the home page's 机票 entry, the approved trip CC2025002 (Beijing to Guangzhou from
     * 2030-06-02) picked, the booking tips confirmed; the flight query the channel login opens for the trip.
     */
    static Activity queryForTrip() {
        Activity main = Screens.signIn();
        Screens.pickTrip(Screens.homeWith(main, "机票"), "机票");
        RowViews.confirm();
        Activity query = Screens.open(PublicFlightQueryActivity.class);
        Screens.await(() -> "广州".equals(Screens.text(query, "pbfq_one_way_arrival_city_view")));
        return query;
    }

    /** From the main screen: the trip's flight query, to Shanghai (outside the trip, searched once confirmed); the list of flights, loaded. */
    static RecyclerView searchBeijingShanghai() {
        return searchShanghai(queryForTrip());
    }

    static RecyclerView searchShanghai(Activity query) {
        Flights.pickCity(query, "pbfq_one_way_arrival_city_view", "上海");
        assertEquals("上海", ((TextView) Screens.view(query, "pbfq_one_way_arrival_city_view")).getText().toString());
        pause();
        Screens.click(query, "pbfq_one_way_search_view");
        Dialog scope = RowViews.onTop(d -> d.findViewById(Screens.id("window_confirm_right_view")) != null);
        assertTrue(RowViews.texts(scope.getWindow().getDecorView()).contains("上海不在出差申请范围内"));
        Screens.tap(scope.findViewById(Screens.id("window_confirm_right_view")));
        Screens.idle();

        // the list: the timetable's three Beijing-Shanghai flights with their lowest fares
        Activity list = Screens.open(PublicFlightListActivity.class);
        RecyclerView flights = Screens.view(list, "pb_flight_list_recycler_view");
        Screens.await(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 3);
        return flights;
    }

    /** Time passes as between a person's taps (the search button ignores a tap within half a second of the last). */
    static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Taps a listed flight and returns its cabin screen once the cabins the server lists are shown (it asks for them after 350 ms). */
    static Activity openCabins(RecyclerView flights, String flightCode, int cabinCount) {
        Screens.tap(RowViews.rowWith(flights, flightCode));
        Screens.idle();
        Activity cabins = Screens.open(PublicFlightCabinListActivity.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        Screens.await(() -> cabinPage(cabins) != null && cabinPage(cabins).getAdapter() != null
                && cabinPage(cabins).getAdapter().getItemCount() == cabinCount);
        return cabins;
    }

    /** The cabin list of the page the cabin screen shows, or null before it shows one. */
    static RecyclerView cabinPage(Activity cabins) {
        try {
            return RowViews.onShownPage(cabins, "public_flight_cabin_pager_recycler_view");
        } catch (AssertionError noPageYet) {
            return null;
        }
    }
}
