package com.evtevia.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** 5.5: the private hotel search from the booking hub: the city's hotels, then one hotel's page with its rooms. */
@RunWith(RobolectricTestRunner.class)
public class PrivateHotelSearchTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void searchTheCitysHotelsAndOpenOne() {
        Activity main = Screens.signIn();
        // The booking hub's private hotel entry (type 203): the channel login, then the hotel search page.
        new app.approval.SsoResultHandler(main).startSearch(203);
        Activity home = Screens.open(PrivateHotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "prh_query_destination_view").getText())));

        Screens.click(home, "prh_query_search_view");
        Activity list = Screens.open(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("北京国贸大酒店")));
        String shown = RowViews.listed(RowViews.rowViews(hotels));
        assertTrue(shown, shown.contains("北京南站快捷酒店"));
        assertFalse(shown, shown.contains("上海外滩酒店"));

        for (View row : RowViews.rowViews(hotels)) {
            if (RowViews.listed(row).contains("北京国贸大酒店")) {
                row.performClick();
                break;
            }
        }
        Activity details = Screens.open(PrivateHotelDetailsActivity.class);
        assertTrue(Screens.await(() -> "北京国贸大酒店".contentEquals(Screens.<TextView>view(details, "private_hotel_details_hotel_name_view").getText())));
        RecyclerView rooms = Screens.view(details, "rv_house_type");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(rooms)).contains("豪华大床房")));
        String roomText = RowViews.listed(RowViews.rowViews(rooms));
        assertTrue(roomText, roomText.contains("1,280") && roomText.contains("含双早"));
    }
}
