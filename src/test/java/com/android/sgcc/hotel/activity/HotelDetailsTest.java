package com.android.sgcc.hotel.activity;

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

import java.util.Collections;

import testsupport.Screens;

/** 5.2: a hotel of the corporate list opens its page: name, address, phone, its room types, the hotels near it. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailsTest {
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void aListedHotelShowsItsRooms() {
        Activity main = Screens.signIn();
        new app.approval.SsoResultHandler(main).startSearch(103);
        Activity home = HotelSearchTest.started(HotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "pbh_home_city_view").getText())));
        Screens.click(home, "pbh_home_search_view");
        Activity list = HotelSearchTest.started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> HotelSearchTest.texts(HotelSearchTest.rows(hotels)).contains("国网北京协议酒店")));
        for (View row : HotelSearchTest.rows(hotels)) {
            if (HotelSearchTest.texts(Collections.singletonList(row)).contains("国网北京协议酒店")) {
                row.performClick();
                break;
            }
        }

        Activity details = HotelSearchTest.started(HotelDetailsActivity.class);
        assertTrue(Screens.await(() -> "国网北京协议酒店".contentEquals(Screens.<TextView>view(details, "pbh_details_hotel_name_view").getText())));
        assertTrue(Screens.<TextView>view(details, "pbh_details_address_view").getText().toString().contains("建国路88号"));
        RecyclerView rooms = Screens.view(details, "pbh_details_room_recycler_view");
        assertTrue(Screens.await(() -> HotelSearchTest.texts(HotelSearchTest.rows(rooms)).contains("高级大床房")));
        String roomText = HotelSearchTest.texts(HotelSearchTest.rows(rooms));
        assertTrue(roomText, roomText.contains("商务双床房"));
        assertFalse(roomText, roomText.contains("标准大床房"));
        RecyclerView near = Screens.view(details, "pbh_details_near_recycler_view");
        assertTrue(Screens.await(() -> HotelSearchTest.texts(HotelSearchTest.rows(near)).contains("北京西站商务酒店")));
    }
}
