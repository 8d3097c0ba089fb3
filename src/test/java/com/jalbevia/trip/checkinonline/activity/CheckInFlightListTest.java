package com.jalbevia.trip.checkinonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Online check-in from the home entry (在线值机, business 2004): the channel login, the check-in
 * token, the service agreement to accept once, then the user's own tickets; a ticket opens its
 * check-in detail, where a seat is chosen and checked in, and the check-in cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInFlightListTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void agreementThenTheUsersFlights() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "在线值机");
        Activity list = Screens.open(CIOFlightListActivity.class);

        // the agreement pops up until it is accepted
        RowViews.onTop(d -> RowViews.line(d.getWindow().getDecorView()).contains("在线值机服务协议"));
        View agree = RowViews.inDialog("window_count_down_list_agree_view");
        Screens.await(agree::isEnabled);
        Screens.tap(agree);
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

        // the ticket's check-in: an economy seat picked on the seat map (taken seats locked), checked in, then cancelled
        Activity details = Screens.start(detail);
        RecyclerView passengers = Screens.view(details, "cio_cid_passenger_list_view");
        Screens.await(() -> passengers.getAdapter() != null && RowViews.rows(passengers).contains("办理值机"));
        RowViews.clickIn(RowViews.rowWith(passengers, "张明"), "item_cio_passenger_action_view");
        Activity seats = Screens.open(com.evtevia.trip.cio.activity.CIOSelectLevelThreeSeatActivity.class);
        Screens.await(() -> seat(seats.getWindow().getDecorView(), "33B") != null);
        assertFalse(seat(seats.getWindow().getDecorView(), "31A").getSeatItemBean().getAllowed());
        Screens.tap(seat(seats.getWindow().getDecorView(), "33B"));
        Screens.click(seats, "cio_slt_seat_confirm_check_in_view");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("座位号33B"));
        RowViews.confirm();
        Screens.await(() -> RowViews.rows(passengers).contains("取消值机"));
        assertTrue(RowViews.rows(passengers), RowViews.rows(passengers).contains("33B"));
        assertEquals("33B", Screens.server().store().first("flight", "checkIns", c -> c.get("ticketNum").getAsString().equals("999-2100000001")).get("seatNum").getAsString());

        RowViews.clickIn(RowViews.rowWith(passengers, "张明"), "item_cio_passenger_action_view");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("已取消值机"));
        RowViews.confirm();
        Screens.await(() -> RowViews.rows(passengers).contains("办理值机"));
        assertNull(Screens.server().store().first("flight", "checkIns", c -> c.get("ticketNum").getAsString().equals("999-2100000001")));
    }

    /** No screen builds this list's adapter yet: a row is made and bound as its list would. */
    @Test
    public void checkInAdapterBindsAPassengerRow() {
        com.jalbevia.trip.checkinonline.bean.CIOFlightDataBean bean = new com.jalbevia.trip.checkinonline.bean.CIOFlightDataBean();
        bean.setPassengerName("张明");
        bean.setSeatno("33B");
        com.jalbevia.trip.checkinonline.adapter.CIOCheckInAdapter adapter = new com.jalbevia.trip.checkinonline.adapter.CIOCheckInAdapter() { };
        adapter.setNewData(new java.util.ArrayList<>(java.util.Collections.singletonList(bean)));
        RecyclerView list = new RecyclerView(Screens.app());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(Screens.app()));
        com.chad.library.adapter.base.BaseViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(RowViews.line(holder.itemView), RowViews.line(holder.itemView).contains("张明"));
    }

    /** No layout holds this view yet: it is given rows twice, as a screen does when its data changes. */
    @Test
    public void checkInOnlineViewKeepsOneRowPerPosition() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.jalbevia.trip.checkinonline.view.CheckInOnlineView<Object> view = new com.jalbevia.trip.checkinonline.view.CheckInOnlineView<>(host);
        host.setContentView(view);
        app.recycler2.ItemViewProvider<Object> rows = new app.recycler2.ItemViewProvider<Object>() {
            public View createView(android.content.Context context, int position, int itemViewType) { return new View(context); }
            public int getCount() { return 2; }
            public int getViewType(int position) { return 3; }
        };
        view.setAdapter(rows);
        Screens.idle();
        view.setAdapter(rows);
        Screens.idle();
        assertEquals(2, view.getChildCount());
    }

    /** The seat of a number on the seat map, or null. */
    private static com.evtevia.trip.cio.view.SeatLevelThreeView seat(View v, String number) {
        if (v instanceof com.evtevia.trip.cio.view.SeatLevelThreeView
                && number.equals(((com.evtevia.trip.cio.view.SeatLevelThreeView) v).getSeatItemBean().getSeatNum())) {
            return (com.evtevia.trip.cio.view.SeatLevelThreeView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.evtevia.trip.cio.view.SeatLevelThreeView found = seat(((android.view.ViewGroup) v).getChildAt(i), number);
                if (found != null) return found;
            }
        }
        return null;
    }
}
