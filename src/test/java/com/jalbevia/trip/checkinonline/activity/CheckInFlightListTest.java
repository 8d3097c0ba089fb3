package com.jalbevia.trip.checkinonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.flight.activity.Rows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.approval.SsoResultHandler;
import stubserver.StubServer;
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
        Activity list = Screens.start(Rows.started(CIOFlightListActivity.class));

        // the agreement pops up until it is accepted
        Screens.await(() -> Rows.dialog() != null && Rows.dialog().isShowing());
        assertTrue(Rows.text(Rows.dialog().getWindow().getDecorView()).contains("在线值机服务协议"));
        View agree = Rows.inDialog("window_count_down_list_agree_view");
        Screens.await(agree::isEnabled);
        agree.performClick();
        Screens.idle();
        Rows.settle(1000);
        assertNotNull(Screens.server().store().first("flight", "checkInAgreed", a -> a.get("userId").getAsInt() == 10001));

        // the user's own ticket (the other one was booked by a colleague)
        RecyclerView flights = visibleList(list);
        Screens.await(() -> Rows.count(flights) > 0);
        assertEquals(1, Rows.count(flights));
        String row = Rows.text(Rows.row(flights, 0));
        assertTrue(row, row.contains("CA1501"));
        Rows.click(flights, 0);
        Intent detail = Rows.started(com.evtevia.trip.cio.activity.CIOCheckInDetailsActivity.class);
        assertEquals("CA1501", detail.getStringExtra("flightNumber"));
        assertEquals("2026-12-20", detail.getStringExtra("flightDate"));
    }

    private static RecyclerView visibleList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(Screens.id("recyclerView"));
        }
        throw new AssertionError("no list on show");
    }
}
