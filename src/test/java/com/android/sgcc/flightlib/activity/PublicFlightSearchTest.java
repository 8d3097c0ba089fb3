package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 4.3: a corporate flight search from the main screen: two cities picked, the day's flights the server lists. */
@RunWith(RobolectricTestRunner.class)
public class PublicFlightSearchTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void searchListsTheDaysFlights() {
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
        String rows = RowViews.rows(flights);
        assertTrue(rows, rows.contains("CA1501"));
        assertTrue(rows, rows.contains("MU5102"));
        assertTrue(rows, rows.contains("HU7605"));
        assertTrue(rows, rows.contains("¥680"));
        assertEquals("北京 - 上海", ((TextView) Screens.view(list, "public_flight_common_title_view")).getText().toString());
    }
}
