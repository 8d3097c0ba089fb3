package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.MyOrders;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * The user's corporate flight orders, opened from 我的订单 (the mine tab): an unpaid one paid (to the cashier,
 * for its total) and cancelled; a ticketed one changed, another refunded; 我的订单 then lists each as it now is.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicFlightOrderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theOrderShowsItsFlightAndIsCancelled() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "TF70001");
        Activity details = Screens.open(PublicFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() > 0);
        String shown = RowViews.rows(order);
        assertTrue(shown, shown.contains("待支付"));
        assertTrue(shown, shown.contains("CA1501"));
        assertTrue(shown, shown.contains("张明"));

        // its price details: the fare, taxes and service fee of its one passenger, and the total
        RowViews.clickIn(RowViews.rowWith(order, "CA1501"), "item_pbf_fi_details_view");
        Dialog prices = RowViews.onTop(d -> d.findViewById(Screens.id("charge_details_layout")) != null);
        Screens.await(() -> RowViews.line(prices.findViewById(Screens.id("charge_details_layout"))).contains("机票价格"));
        String costs = RowViews.line(prices.findViewById(Screens.id("charge_details_layout")));
        assertTrue(costs, costs.contains("机票价格 ¥1240×1") && costs.contains("机建燃油 ¥50×1") && costs.contains("服务费 ¥20×1"));
        assertEquals("¥1310", ((TextView) prices.findViewById(Screens.id("total_content_view"))).getText().toString());
        Screens.tap(prices.findViewById(Screens.id("confirm_view")));
        Screens.idle();

        // paying it opens the cashier on the order's total, as its price details (the stand-in takes no payment; closing it leaves the order unpaid)
        Screens.click(details, "tvPayTicket");
        Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确认支付") != null);
        assertTrue(RowViews.texts(cashier.getWindow().getDecorView()), RowViews.texts(cashier.getWindow().getDecorView()).contains("1310"));
        cashier.cancel();
        Screens.idle();

        // cancelling asks first, with a way back
        Screens.click(details, "tvCancelTicket");
        Dialog ask = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确定取消订单吗？") != null);
        assertTrue(RowViews.texts(ask.getWindow().getDecorView()), RowViews.find(ask.getWindow().getDecorView(), "取消").isShown());
        RowViews.confirm();
        Screens.await(() -> RowViews.rows(order).contains("已取消"));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已取消"));
        assertEquals("已取消", Screens.server().store().first("flight", "tmcOrders",
                o -> o.get("mainOrderNum").getAsString().equals("TF70001")).get("statusDesc").getAsString());
        assertTrue(MyOrders.row(MyOrders.open(home), "TF70001").contains("已取消"));
    }

    /**
     * On an order's page: change mode, the MU5102 leg and its passenger chosen (checked by the server), then tomorrow
     * in the calendar; the change list of that day, once its two flights between the ticket's airports are in.
     */
    private static Activity tomorrowsChangeList(Activity details, RecyclerView order) {
        Screens.click(details, "tvChannal");
        RecyclerView legs = RowViews.rowWith(order, "MU5102").findViewById(Screens.id("recyclerView"));
        Screens.tap(RowViews.laidOut(legs).getChildAt(0));
        Screens.tap(RowViews.laidOut(legs).getChildAt(1));
        Screens.idle();
        Screens.click(details, "tvPayTicket");
        assertTrue("no calendar; started: " + Shadows.shadowOf(Screens.app()).peekNextStartedActivity(),
                Screens.await(() -> RowViews.uncovered(d -> d.findViewById(Screens.id("layout_vts_calendar_view")) != null) != null));
        Dialog calendar = RowViews.onTop(d -> d.findViewById(Screens.id("layout_vts_calendar_view")) != null);
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        List<TextView> days = new ArrayList<>();
        collect(calendar.findViewById(Screens.id("layout_vts_calendar_view")), String.valueOf(tomorrow.getDayOfMonth()), days);
        // (the calendar starts with this month: tomorrow in the next month is its second cell of that number)
        RowViews.clickText(days.get(tomorrow.getMonthValue() == java.time.LocalDate.now().getMonthValue() ? 0 : 1), String.valueOf(tomorrow.getDayOfMonth()));
        Activity changeList = Screens.open(PublicFlightListActivity.class);
        RecyclerView flights = Screens.view(changeList, "pb_flight_list_recycler_view");
        Screens.await(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 2);
        return changeList;
    }

    private static void collect(View v, String text, List<TextView> into) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) into.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, into);
        }
    }

    /**
     * A ticketed order's flight changed to tomorrow's CA1501 at the 5.5-off fare: its rule page, the change page's fee
     * (5% of the 1240 fare, no fare difference), a reason the passenger did not choose (the fee waived); the order then
     * shows the new flight.
     */
    @Test
    public void aTicketedOrdersFlightIsChangedThroughItsRulePage() throws Exception {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "TF70003");
        Activity details = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102"));
        RecyclerView flights = Screens.view(tomorrowsChangeList(details, order), "pb_flight_list_recycler_view");

        // the cabin's rule page, computed from the flight and cabin it names; going on from it opens the change page
        Activity cabins = Flights.openCabins(flights, "CA1501", 3);
        RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(cabins), "¥680"), "item_public_flight_cabin_rule_text_view");
        Activity rule = Screens.open(PublicFlightWebPageActivity.class);
        String url = Shadows.shadowOf((android.webkit.WebView) Screens.view(rule, "public_flight_web_view")).getLastLoadedUrl();
        String page;
        try (java.io.InputStream in = new java.net.URL(url.replace("|", "%7C")).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("CA1501 经济舱(V) 票价¥680") && page.contains("改签费¥34"));
        Screens.click(rule, "tv_confirm");
        Activity change = Screens.open(PublicFlightConfirmTicketChangeActivity.class);
        android.view.View fees = Screens.view(change, "fee_container");
        Screens.await(() -> RowViews.line(fees).contains("改签手续费"));
        assertTrue(RowViews.line(fees), RowViews.line(fees).contains("改签手续费 ¥62") && RowViews.line(fees).contains("票价差额 ¥0"));

        // the reason: the flight was delayed; confirmed, the change is free and the order opens with the new flight
        Screens.click(change, "reason_container");
        RecyclerView reasons = RowViews.inDialog("select_invoice_header_list");
        Screens.await(() -> RowViews.rows(reasons).contains("航班延误或取消"));
        Screens.tap(RowViews.rowWith(reasons, "航班延误或取消"));
        Screens.idle();
        assertEquals("航班延误或取消", Screens.text(change, "reason_text"));
        Screens.click(change, "confirm_text");
        Activity changed = Screens.open(PublicFenbeNixDetailsActivity.class);
        RecyclerView shown = Screens.view(changed, "rvOrderList");
        Screens.await(() -> shown.getAdapter() != null && RowViews.rows(shown).contains("已改签"));
        assertTrue(RowViews.rows(shown), RowViews.rows(shown).contains("CA1501") && !RowViews.rows(shown).contains("MU5102"));
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), Screens.server().store().first("flight", "tmcOrders", o -> o.get("mainOrderNum").getAsString().equals("TF70003"))
                .getAsJsonArray("flights").get(0).getAsJsonObject().get("flightDate").getAsString());
        String listed = MyOrders.row(MyOrders.open(home), "TF70003");
        assertTrue(listed, listed.contains("已改签") && listed.contains("CA1501"));
    }

    @Test
    public void aTicketedOrdersTicketIsRefunded() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "TF70002");
        Activity details = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() > 0);
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));

        // a change first: the flight and the passenger, checked by the server, then tomorrow in the calendar: the
        // flights between the ticket's airports that day
        Activity changeList = tomorrowsChangeList(details, order);
        RecyclerView flights = Screens.view(changeList, "pb_flight_list_recycler_view");
        assertTrue(RowViews.rows(flights), RowViews.rows(flights).contains("CA1501") && RowViews.rows(flights).contains("MU5102"));
        changeList.finish();

        // refund instead: the selection starts anew (the change's is dropped); pick the flight and the passenger, then go on
        Screens.click(details, "tvReturnTicket");
        RecyclerView legs = RowViews.rowWith(order, "MU5102").findViewById(Screens.id("recyclerView"));
        Screens.tap(RowViews.laidOut(legs).getChildAt(0));
        Screens.tap(RowViews.laidOut(legs).getChildAt(1));
        Screens.idle();
        Screens.click(details, "tvPayTicket");

        // the refund screen shows the fee the server computes (10% of the 1240 fare)
        Activity refund = Screens.start(Screens.started(PublicFlightRefundTicketActivity.class));
        TextView total = Screens.view(refund, "tv_refundFeeTotal");
        Screens.await(() -> total.getText().length() > 0);
        assertEquals("¥1116", total.getText().toString());
        assertTrue(RowViews.texts(Screens.view(refund, "view_change_flight_info")).contains("MU5102"));
        assertTrue(RowViews.line(Screens.view(refund, "feeContainer")), RowViews.line(Screens.view(refund, "feeContainer")).contains("退票手续费 ¥124"));

        // submit: the summary window's confirm sends the refund; the server's message is shown
        assertTrue("the loading dialog stays over the fee", Screens.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return RowViews.dialog() == null || !RowViews.dialog().isShowing();
        }));
        Screens.click(refund, "tv_submit");
        Screens.tap(RowViews.inWindow(refund, "dct_confirm_view"));
        Screens.await(() -> {
            try {
                return RowViews.<TextView>inWindow(refund, "window_count_down_message_view").getText().length() > 0;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals("退票申请已提交", RowViews.<TextView>inWindow(refund, "window_count_down_message_view").getText().toString());

        // 我的订单 and the order, opened again from it, show the refund under way
        RecyclerView orders = MyOrders.open(home);
        assertTrue(MyOrders.row(orders, "TF70002"), MyOrders.row(orders, "TF70002").contains("退票中"));
        MyOrders.tap(orders, "TF70002");
        Activity again = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView shown = Screens.view(again, "rvOrderList");
        Screens.await(() -> shown.getAdapter() != null && RowViews.rows(shown).contains("退票中"));
        assertTrue(RowViews.rows(shown), RowViews.rows(shown).contains("退票中"));
    }

    /** A ticketed round trip (MU5102 out, CA1502 back) with both legs chosen for refund: the refund screen shows both flights. */
    @Test
    public void aRoundTripsRefundShowsBothFlights() {
        com.google.gson.JsonObject trip = Screens.server().store().first("flight", "tmcOrders",
                o -> o.get("mainOrderNum").getAsString().equals("TF70002")).deepCopy();
        trip.addProperty("mainOrderNum", "TF70009");
        trip.addProperty("subNumber", "TF70009-1");
        trip.getAsJsonArray("flights").add(com.google.gson.JsonParser.parseString("{\"flightCode\":\"CA1502\",\"flightDate\":\"2027-01-22\",\"cabin\":\"Y\"}"));
        Screens.server().store().insert("flight", "tmcOrders", trip);
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "TF70009");
        Activity details = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("CA1502"));

        // refund: both legs and the passenger picked, then on
        Screens.click(details, "tvReturnTicket");
        RecyclerView legs = RowViews.rowWith(order, "MU5102").findViewById(Screens.id("recyclerView"));
        for (int i = 0; i < 3; i++) Screens.tap(RowViews.laidOut(legs).getChildAt(i));
        Screens.idle();
        Screens.click(details, "tvPayTicket");
        Activity refund = Screens.start(Screens.started(PublicFlightRefundTicketActivity.class));
        String flights = RowViews.texts(Screens.view(refund, "scroll_view"));
        assertTrue(flights, flights.contains("MU5102") && flights.contains("CA1502"));
    }
}
