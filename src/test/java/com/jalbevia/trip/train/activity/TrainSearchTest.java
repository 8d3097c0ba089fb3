package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** 6.1: search trains between two stations, see the trains of the day and a train's seats. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void searchListsTheDaysTrainsAndATrainsSeats() {
        Activity main = Screens.signIn();
        // The home's 火车票 entry without a travel application (仅查询): trains can be looked up only.
        Activity query = TrainFlow.openBookingFor(main, "");
        assertEquals(TrainQueryActivity.class, query.getClass());

        TrainFlow.pickStation(query, "pb_train_query_departure_view", "beijingnan");
        TrainFlow.pickStation(query, "pb_train_query_arrive_view", "shanghaihongqiao");
        assertEquals("北京南", Screens.<android.widget.TextView>view(query, "pb_train_query_departure_view").getText().toString());
        assertEquals("上海虹桥", Screens.<android.widget.TextView>view(query, "pb_train_query_arrive_view").getText().toString());

        TrainFlow.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Activity list = Screens.open(TrainListActivity.class);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue("no trains listed", Screens.await(() -> !RowViews.rowViews(trains).isEmpty() && RowViews.listed(trains).contains("时")));
        StringBuilder shown = new StringBuilder();
        for (View row : RowViews.rowViews(trains)) shown.append(RowViews.listed(row)).append('\n');
        System.out.println("LIST " + shown);
        assertTrue(shown.toString(), shown.toString().contains("G1|") && shown.toString().contains("G11|"));
        assertTrue(shown.toString(), !shown.toString().contains("G79") && !shown.toString().contains("D5|"));

        List<View> rows = RowViews.rowViews(trains);
        TrainFlow.pause();
        Screens.tap(rows.get(0));
        Activity details = Screens.open(TrainDetailsActivity.class);
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        assertTrue("no seats", Screens.await(() -> !RowViews.rowViews(seats).isEmpty() && RowViews.listed(seats).contains("座")));
        StringBuilder seatText = new StringBuilder();
        for (View row : RowViews.rowViews(seats)) seatText.append(RowViews.listed(row)).append('\n');
        System.out.println("SEATS " + seatText);
        assertTrue(seatText.toString(), seatText.toString().contains("二等座"));
    }
}
