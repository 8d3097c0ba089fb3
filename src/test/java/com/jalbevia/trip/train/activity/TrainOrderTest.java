package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * An issued ticket's order (whose ticket offers the ride's insurance): asking to change it opens the
 * change search for that order;
 * refunding it shows the fee, and once confirmed the ticket shows as refunded, with its refund's details;
 * a change carried through shows its details.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void changeThenRefundAnIssuedTicket() {
        Activity orderDetails = issuedOrder(false);

        // an issued ticket not yet travelled offers the ride's accident insurance: its popup confirms only once the
        // agreement is ticked, its agreement row opens the rules, and confirming opens the insurer's page (the server's).
        View zhang = TrainFlow.rowWith(Screens.view(orderDetails, "recycler_passenger"), "张明");
        assertTrue(RowViews.listed(zhang), RowViews.listed(zhang).contains("购买乘意险"));
        RowViews.clickIn(zhang, "tv_buy_safe");
        android.app.Dialog popup = RowViews.onTop(d -> d.findViewById(Screens.id("ckBox")) != null);
        android.widget.TextView confirm = popup.findViewById(Screens.id("positive"));
        assertFalse(confirm.isEnabled());
        Screens.tap(popup.findViewById(Screens.id("ckBox")));
        assertTrue(confirm.isEnabled());
        Screens.forgetStarted();
        Screens.tap(popup.findViewById(Screens.id("linear_con")));
        assertTrue(Screens.started(InsuranceWebActivity.class).getStringExtra("URL").endsWith("empowerBook"));
        Screens.tap(confirm);
        assertFalse(popup.isShowing());
        String url = Screens.started(InsuranceWebActivity.class).getStringExtra("URL");
        assertTrue(url, url.contains("wap/auth?data="));
        assertTrue(fetch(url).contains("乘意险投保"));

        // Change: choose the ticket, ask to change it, agree; the change search opens for the order.
        RecyclerView tickets = Screens.view(orderDetails, "recycler_passenger");
        Screens.tap(TrainFlow.rowWith(tickets, "张明"));
        Screens.click(orderDetails, "tvModifyButton");
        RowViews.confirm();
        Activity change = Screens.open(TrainModifyActivity.class);
        assertTrue(Screens.await(() -> !TrainFlow.text(change, "pb_train_query_departure_view").isEmpty()));
        assertEquals("北京南", TrainFlow.text(change, "pb_train_query_departure_view"));

        // Refund: the fee is shown first; once confirmed the ticket is refunded.
        Screens.tap(TrainFlow.rowWith(tickets, "张明"));
        Screens.idle();
        Screens.tap(TrainFlow.rowWith(Screens.view(orderDetails, "recycler_passenger"), "张明"));
        Screens.click(orderDetails, "tvExitButton");
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<android.widget.TextView>inWindow(orderDetails, "tv_content").getText().toString().contains("退票手续费");
            } catch (AssertionError e) {
                return false;
            }
        }));
        Screens.tap(RowViews.inWindow(orderDetails, "tv_confirm"));
        assertTrue(Screens.await(() -> TrainFlow.screen(orderDetails).contains("已退票")));
        assertFalse(TrainFlow.screen(orderDetails).contains("已出票"));

        // 退票详情: the refund's fee and the money back
        Screens.click(orderDetails, "tvRefundDetailsButton");
        Activity refunds = Screens.open(TrainRefundTicketActivity.class);
        RecyclerView records = Screens.view(refunds, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(records).contains("退票手续费")));
        String refunded = RowViews.rows(records);
        assertTrue(refunded, refunded.contains("张明") && refunded.contains("G11 二等座") && refunded.contains("退款金额"));
    }

    /**
     * The change carried through: the day's G1 first class instead of the G11 second class; the order page shows the
     * fares (the dearer seat is paid on top), the change waits to be confirmed, then the ticket shows as changed and
     * the travel application's other bookings are offered for changing on the trip-cross page. The order has two
     * riders: their tickets fill the page above its buttons, and 确认改签 stays below them.
     */
    @Test
    public void aChangeIsSubmittedAndConfirmed() {
        Activity orderDetails = issuedOrder(true);
        assertTrue(RowViews.rows(Screens.view(orderDetails, "recycler_passenger")).contains("EMMA BROWN"));
        Screens.tap(TrainFlow.rowWith(Screens.view(orderDetails, "recycler_passenger"), "张明"));
        Screens.click(orderDetails, "tvModifyButton");
        RowViews.confirm();
        Activity change = Screens.open(TrainModifyActivity.class);
        assertTrue(Screens.await(() -> !TrainFlow.text(change, "pb_train_query_departure_view").isEmpty()));
        Activity list = TrainFlow.search(change);
        Activity details = TrainFlow.openTrain(list, "G1");
        TrainFlow.pause();
        Screens.tap(TrainFlow.rowWith(Screens.view(details, "pb_train_details_seat_recycler_view"), "一等座")
                .findViewById(Screens.id("item_train_details_seat_booking_view")));
        Activity order = Screens.open(TrainOrderActivity.class);
        String fares = TrainFlow.screen(order);
        assertTrue(fares, fares.contains("¥553.0") && fares.contains("¥933.0") && fares.contains("380.0"));
        TrainFlow.pause();
        Screens.click(order, "tvCommitButton");
        Activity first = Screens.open(TrainOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(first).contains("请确认改签")));
        // 总价 opens the fee details, closed as the page opens
        assertEquals(View.GONE, Screens.view(first, "pbt_order_details_fee_details_layout").getVisibility());
        Screens.click(first, "pbt_order_details_bottom_total_price_layout");
        assertEquals(View.VISIBLE, Screens.view(first, "pbt_order_details_fee_details_layout").getVisibility());
        // 取消改签, 继续: the dialog counts the change's one ticket; the change is given up and the ticket stays issued
        TrainFlow.pause();
        Screens.click(first, "pbt_order_details_bottom_cancel_view");
        assertEquals("确定取消1张车票的预订吗？", RowViews.<android.widget.TextView>inWindow(first, "tv_content").getText().toString());
        Screens.tap(RowViews.inWindow(first, "tv_confirm"));
        assertTrue(Screens.await(() -> !TrainFlow.screen(first).contains("请确认改签") && TrainFlow.screen(first).contains("已出票")));
        // the change booked once more
        TrainFlow.pause();
        Screens.tap(TrainFlow.rowWith(Screens.view(details, "pb_train_details_seat_recycler_view"), "一等座")
                .findViewById(Screens.id("item_train_details_seat_booking_view")));
        TrainFlow.pause();
        Screens.click(Screens.open(TrainOrderActivity.class), "tvCommitButton");
        Activity pending = Screens.open(TrainOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(pending).contains("请确认改签")));
        TrainFlow.pause();
        Screens.click(pending, "pbt_order_details_bottom_confirm_view");
        assertTrue(Screens.await(() -> TrainFlow.screen(pending).contains("改签票")));
        assertTrue(TrainFlow.screen(pending), TrainFlow.screen(pending).contains("已改签") && TrainFlow.screen(pending).contains("G1"));

        // 改签详情: the train given up, the new one and what it cost on top
        Screens.click(pending, "tvModifyDetailsButton");
        Activity changes = Screens.open(TrainModifyTicketActivity.class);
        RecyclerView records = Screens.view(changes, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(records).contains("新车次")));
        String changed = RowViews.rows(records);
        assertTrue(changed, changed.contains("G11 二等座") && changed.contains("G1 一等座") && changed.contains("380"));

        // the trip-cross reminder: going on opens the trip-cross page the main screen registered
        Screens.tap(RowViews.inWindow(pending, "window_count_down_right_view"));
        Screens.idle();
        Intent cross = Screens.started(com.daltaza.fkb.saas.android.activity.tmc.TripCrossActivity.class);
        assertTrue(cross.getBundleExtra("businessBundle").getString("json").contains("G1"));
    }

    /** From the main screen: tomorrow's (alone: the day after's) G11 second class booked for 张明 (with EMMA BROWN, picked among the riders) on the trip CC2025014 and issued; its order page. */
    private static Activity issuedOrder(boolean withEmma) {
        Activity main = Screens.signIn();
        Activity query = TrainFlow.openBookingFor(main, "CC2025014");
        // the application's standard (its travellers) has landed: the search needs it
        assertTrue(Screens.await(() -> TrainFlow.text(query, "pb_train_query_select_passenger_view").contains("张明")));
        Activity list = TrainFlow.search(query);
        // Tomorrow's trains (the day after for 张明 alone: a rider's second train on a day asks whether to go on).
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        for (int day = withEmma ? 1 : 2; day > 0; day--) {
            TrainFlow.pause();
            Screens.click(list, "pb_train_list_next_day_view");
            // the day's list has landed once the loading dialog is gone (it closes 300 ms after the reply)
            assertTrue(Screens.await(() -> {
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
                return !RowViews.dialog().isShowing() && !RowViews.rowViews(trains).isEmpty();
            }));
        }
        Activity details = TrainFlow.openTrain(list, "G11");
        // 张明 travels, alone or with EMMA BROWN.
        RecyclerView travellers = Screens.view(details, "pb_train_details_passenger_recycler_view");
        Screens.await(() -> RowViews.listed(travellers).contains("张明") || !RowViews.rowViews(travellers).isEmpty());
        for (View row : RowViews.rowViews(travellers)) {
            if (!RowViews.listed(row).contains("张明")) Screens.tap(row);
        }
        Screens.idle();
        if (withEmma) {
            TrainFlow.pause();
            Screens.click(details, "pb_train_details_select_passenger_view");
            Intent chooseIntent = Screens.started(TrainSelectPassengerActivity.class);
            Activity choose = Screens.start(chooseIntent);
            RecyclerView riders = Screens.view(choose, "rvSelectRider");
            assertTrue(Screens.await(() -> RowViews.rows(riders).contains("EMMA BROWN")));
            Screens.tap(TrainFlow.rowWith(riders, "EMMA BROWN").findViewById(Screens.id("cb_check")));
            Screens.idle();
            Screens.click(choose, "tvRightBar");
            Shadows.shadowOf(details).receiveResult(chooseIntent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
            Screens.idle();
        }
        TrainFlow.pause();
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        Screens.tap(TrainFlow.rowWith(seats, "二等座").findViewById(Screens.id("item_train_details_seat_booking_view")));
        Activity order = Screens.open(TrainOrderActivity.class);
        TrainFlow.pause();
        Screens.click(order, "tvCommitButton");
        Activity orderDetails = Screens.open(TrainOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(orderDetails).contains("待出票")));
        closeTripReminder();
        TrainFlow.pause();
        Screens.click(orderDetails, "pbt_order_details_bottom_confirm_view");
        assertTrue(Screens.await(() -> TrainFlow.screen(orderDetails).contains("已出票")));
        closeTripReminder();
        return orderDetails;
    }

    /**
     * Once the trip holds a changed ticket (a change this class's server carried through before), each load of an
     * order page of it reminds of the trip's other bookings over the page: a person closes the reminder (无需处理).
     */
    private static void closeTripReminder() {
        if (Screens.server().store().first("trains", "orders", o -> o.getAsJsonArray("tickets").toString().contains("\"leg\"")) == null) return;
        android.app.Dialog reminder = RowViews.onTop(d -> d.findViewById(Screens.id("window_count_down_left_view")) != null);
        Screens.tap(reminder.findViewById(Screens.id("window_count_down_left_view")));
        TrainFlow.pause();
    }

    /** The page at an address, as a web view gets it. */
    private static String fetch(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError("page " + url + " unreadable", e);
        }
    }
}
