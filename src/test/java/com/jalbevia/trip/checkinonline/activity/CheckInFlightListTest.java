package com.jalbevia.trip.checkinonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.approval.SsoResultHandler;
import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 4.9: online check-in from the home entry (business 2004): the channel login, the check-in
 * token, the service agreement to accept once, then the user's own tickets; a ticket opens its
 * check-in detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInFlightListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void agreementThenTheUsersFlights() {
        Activity home = Screens.signIn();
        // what the home page's check-in entry does
        new SsoResultHandler(home).routeBusiness(2004, 2);
        Activity list = Screens.open(CIOFlightListActivity.class);

        // the agreement pops up until it is accepted
        RowViews.onTop(d -> RowViews.line(d.getWindow().getDecorView()).contains("在线值机服务协议"));
        View agree = RowViews.inDialog("window_count_down_list_agree_view");
        Screens.await(agree::isEnabled);
        agree.performClick();
        Screens.idle();
        assertTrue(Screens.await(() -> Screens.server().store().first("flight", "checkInAgreed", a -> a.get("userId").getAsInt() == 10001) != null));

        // the user's own ticket (the other one was booked by a colleague)
        RecyclerView flights = RowViews.onShownPage(list, "recyclerView");
        Screens.await(() -> RowViews.count(flights) > 0);
        assertEquals(1, RowViews.count(flights));
        String row = RowViews.line(RowViews.row(flights, 0));
        assertTrue(row, row.contains("CA1501"));
        RowViews.click(flights, 0);
        Intent detail = Screens.started(com.evtevia.trip.cio.activity.CIOCheckInDetailsActivity.class);
        assertEquals("CA1501", detail.getStringExtra("flightNumber"));
        assertEquals("2026-12-20", detail.getStringExtra("flightDate"));
    }
}
