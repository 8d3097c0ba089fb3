package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import navigation.ActivityJump;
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
        search.setText(name);
        Screens.idle();
        RecyclerView found = RowViews.inDialog("recycler_search");
        RowViews.laidOut(found).getChildAt(0).performClick();
        Screens.idle();
    }

    /** From the main screen: the flight query, Beijing to Shanghai, searched; the list of flights, loaded. */
    static RecyclerView searchBeijingShanghai() {
        Activity home = Screens.signIn();
        ActivityJump.openFlightQuery(home, false);
        Activity query = Screens.open(PublicFlightQueryActivity.class);

        Flights.pickCity(query, "pbfq_one_way_departure_city_view", "北京");
        Flights.pickCity(query, "pbfq_one_way_arrival_city_view", "上海");
        assertEquals("北京", ((TextView) Screens.view(query, "pbfq_one_way_departure_city_view")).getText().toString());
        assertEquals("上海", ((TextView) Screens.view(query, "pbfq_one_way_arrival_city_view")).getText().toString());
        Screens.click(query, "pbfq_one_way_search_view");

        // the list: the timetable's three Beijing-Shanghai flights with their lowest fares
        Activity list = Screens.open(PublicFlightListActivity.class);
        RecyclerView flights = Screens.view(list, "pb_flight_list_recycler_view");
        Screens.await(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 3);
        return flights;
    }

    /** Taps a listed flight and returns its cabin screen once the cabins the server lists are shown (it asks for them after 350 ms). */
    static Activity openCabins(RecyclerView flights, String flightCode, int cabinCount) {
        RowViews.rowWith(flights, flightCode).performClick();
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
