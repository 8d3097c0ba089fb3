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
        RecyclerView flights = Flights.searchBeijingShanghai();
        Activity list = (Activity) flights.getContext();
        String rows = RowViews.rows(flights);
        assertTrue(rows, rows.contains("CA1501"));
        assertTrue(rows, rows.contains("MU5102"));
        assertTrue(rows, rows.contains("HU7605"));
        assertTrue(rows, rows.contains("¥680"));
        assertEquals("北京 - 上海", ((TextView) Screens.view(list, "public_flight_common_title_view")).getText().toString());
    }

    @Test
    public void aFlightsCabinsAreShown() {
        RecyclerView flights = Flights.searchBeijingShanghai();

        // the cabin screen: the flight's three cabins with their fares and seats left, as the server lists them
        Activity cabins = Flights.openCabins(flights, "CA1501", 3);
        String shown = RowViews.rows(Flights.cabinPage(cabins));
        assertTrue(shown, shown.contains("经济舱 · Y"));
        assertTrue(shown, shown.contains("¥680"));
        assertTrue(shown, shown.contains("公务舱 · C"));
        assertTrue(shown, shown.contains("¥4650"));
        assertEquals(3, RowViews.count(Flights.cabinPage(cabins)));
    }
}
