package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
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
        navigation.ActivityJump.openTrainQuery(main, null);
        Activity query = TrainViews.started(TrainQueryActivity.class);
        assertEquals(TrainQueryActivity.class, query.getClass());

        TrainViews.pickStation(query, "pb_train_query_departure_view", "beijingnan");
        TrainViews.pickStation(query, "pb_train_query_arrive_view", "shanghaihongqiao");
        assertEquals("北京南", Screens.<android.widget.TextView>view(query, "pb_train_query_departure_view").getText().toString());
        assertEquals("上海虹桥", Screens.<android.widget.TextView>view(query, "pb_train_query_arrive_view").getText().toString());

        TrainViews.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Activity list = TrainViews.started(TrainListActivity.class);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue("no trains listed", Screens.await(() -> !TrainViews.rows(trains).isEmpty()));
        StringBuilder shown = new StringBuilder();
        for (View row : TrainViews.rows(trains)) shown.append(TrainViews.texts(row)).append('\n');
        System.out.println("LIST " + shown);
        assertTrue(shown.toString(), shown.toString().contains("G1|") && shown.toString().contains("G11|"));
        assertTrue(shown.toString(), !shown.toString().contains("G79") && !shown.toString().contains("D5|"));

        List<View> rows = TrainViews.rows(trains);
        TrainViews.pause();
        rows.get(0).performClick();
        Activity details = TrainViews.started(TrainDetailsActivity.class);
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        assertTrue("no seats", Screens.await(() -> !TrainViews.rows(seats).isEmpty()));
        StringBuilder seatText = new StringBuilder();
        for (View row : TrainViews.rows(seats)) seatText.append(TrainViews.texts(row)).append('\n');
        System.out.println("SEATS " + seatText);
        assertTrue(seatText.toString(), seatText.toString().contains("二等座"));
    }
}
