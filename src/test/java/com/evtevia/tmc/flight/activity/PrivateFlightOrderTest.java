package com.evtevia.tmc.flight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.stream.Collectors;

import testsupport.MyOrders;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * The user's own-expense flight orders, opened from 我的订单 (the mine tab): an unpaid one paid (to the
 * cashier) and cancelled, ticketed ones changed (up to paying the change) and refunded; 我的订单 then lists each as it now is.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFlightOrderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theOrderShowsItsFlightAndIsCancelled() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "PF90001");
        Activity details = Screens.open(PrivateFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "private_flight_order_details_order_list_view");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102"));
        String shown = RowViews.rows(order);
        assertTrue(shown, shown.contains("MU5102"));
        assertTrue(shown, shown.contains("张明"));
        assertTrue(shown, shown.contains("待支付"));

        // 支付 opens the cashier on the order's total (the stand-in takes no payment; closing it leaves the order unpaid)
        Screens.click(details, "private_flight_order_details_right_action_view");
        android.app.Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确认支付") != null);
        assertTrue(RowViews.texts(cashier.getWindow().getDecorView()), RowViews.texts(cashier.getWindow().getDecorView()).contains("1310"));
        cashier.cancel();
        Screens.idle();

        TextView cancel = Screens.view(details, "private_flight_order_details_left_action_view");
        assertEquals("取消订单", cancel.getText().toString());
        Screens.tap(cancel);
        Screens.idle();
        RowViews.confirm();
        Screens.await(() -> RowViews.rows(order).contains("已取消"));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已取消"));
        assertEquals("已取消", Screens.server().store().first("flight", "orders",
                o -> o.get("mainOrderNum").getAsString().equals("PF90001")).get("orderStatusDesc").getAsString());
        assertTrue(MyOrders.row(MyOrders.open(home), "PF90001").contains("已取消"));
    }

    /** The order's page counts its tickets' payment time down each second; closing the page ends the countdown. */
    @Test
    public void closingTheOrderEndsItsCountdown() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "PF90001");
        Set<Thread> before = timers();
        ActivityController<PrivateFenbeNixDetailsActivity> details =
                Robolectric.buildActivity(PrivateFenbeNixDetailsActivity.class, Screens.started(PrivateFenbeNixDetailsActivity.class)).setup();
        RecyclerView order = Screens.view(details.get(), "private_flight_order_details_order_list_view");
        assertTrue(Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102")));
        Set<Thread> started = timers();
        started.removeAll(before);
        assertFalse("the order's page started no countdown", started.isEmpty());
        details.pause().stop().destroy();
        assertTrue("the countdown runs on after the page is closed: " + started,
                Screens.await(() -> started.stream().noneMatch(Thread::isAlive)));
    }

    /** The live threads of java.util.Timer ("Timer-N"). */
    static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** A refund without a voucher: 不需要 is saved without the hidden address and title (runs before the refund of PF90003). */
    @Test
    public void theRefundNeedsNoInvoiceToSaveItsChoice() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "PF90003");
        Activity details = Screens.open(PrivateFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "private_flight_order_details_order_list_view");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102"));
        Screens.click(details, "private_flight_order_details_left_action_view");
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("item_private_flight_order_details_flight_select_view")));
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("cb_item_odp_select_view")));
        Screens.click(details, "private_flight_order_details_right_action_view");
        Activity confirm = Screens.open(PrivateFlightConfirmRefundTicketActivity.class);
        assertTrue(RowViews.loaded(confirm));

        // the voucher: 需要 first, then 不需要 after all, saved
        Screens.click(confirm, "prf_confirm_refund_is_need_invoice_layout");
        Activity option = Screens.open(PrivateFlightInvoiceOptionActivity.class);
        assertTrue(RowViews.loaded(option));
        Screens.click(option, "prf_io_need_check_box");
        Screens.click(option, "prf_io_not_need_check_box");
        Screens.click(option, "prf_io_save_view");
        assertTrue(Screens.toast(), option.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(option).getResultCode());
    }

    /** The change flow's mode lives in a process-wide store: it ends with the test, as leaving the flow ends it. */
    @After
    public void endTheChangeFlow() {
        flight.manager.CityRouteStore.getInstance().setRescheduling(false);
    }

    @Test
    public void aTicketedOrderIsChangedToAnotherDay() throws Exception {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "PF90002");
        Activity details = Screens.open(PrivateFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "private_flight_order_details_order_list_view");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102"));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));

        // change: pick the flight and the passenger, confirm, then a new date in the picker
        TextView change = Screens.view(details, "private_flight_order_details_right_action_view");
        assertEquals("改签", change.getText().toString());
        Screens.tap(change);
        Screens.idle();
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("item_private_flight_order_details_flight_select_view")));
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("cb_item_odp_select_view")));
        Screens.idle();
        Screens.tap(change);
        Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("layout_vts_calendar_view")) != null);
        android.view.View calendar = RowViews.dialog().findViewById(Screens.id("layout_vts_calendar_view"));
        RowViews.clickText(calendar, "28");

        // the flight list of the new day opens for the change
        Intent list = null;
        for (Intent next; (next = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(PrivateFlightListActivity.class.getName())) list = next;
        }
        assertTrue("the change list was not opened", list != null);
        assertTrue(flight.manager.CityRouteStore.getInstance().isRescheduling());
        // it lists the day's flights on the ticket's route
        Activity changeList = Screens.start(list);
        RecyclerView flights = Screens.view(changeList, "pfl_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(flights).contains("CA1501") && RowViews.rows(flights).contains("MU5102")));

        // CA1501's cabins for the change; its 680 economy fare: the change page shows both flights and the fee (5% of
        // the 1240 fare, the new fare being lower), paid at the cashier before the change is made
        RowViews.tap(RowViews.rowWith(flights, "CA1501"));
        Activity cabins = Screens.open(PrivateFlightCabinListActivity.class);
        RecyclerView cabinList = Screens.view(cabins, "pcl_cabin_list_view");
        Screens.await(() -> RowViews.count(cabinList) == 4);
        assertTrue(RowViews.line(RowViews.row(cabinList, 2)).startsWith("680"));
        // its rules page, computed from the flight and cabin it names (the web app's route read as the page's path)
        RowViews.clickIn(RowViews.row(cabinList, 2), "item_pcl_rule_view");
        Activity rule = Screens.open(PrivateFlightWebActivity.class);
        String url = Shadows.shadowOf((android.webkit.WebView) Screens.view(rule, "private_flight_web_content_view")).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url.replace("#/", "").replace("|", "%7C")).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("CA1501 经济舱(V) 票价¥680") && page.contains("退票费¥68"));
        }
        rule.finish();
        RowViews.clickIn(RowViews.row(cabinList, 2), "item_pcl_reserve_view");
        Activity confirm = Screens.open(PrivateFlightConfirmTicketChangeActivity.class);
        Screens.await(() -> "确认并支付".equals(Screens.text(confirm, "pcc_confirm_action_view")));
        assertEquals("¥62", Screens.text(confirm, "pcc_ticket_change_fee_view"));
        String shown = RowViews.shown(confirm);
        assertTrue(shown, shown.contains("MU5102") && shown.contains("CA1501") && shown.contains("张明"));
        // the old flight's meal and cabin as booked, as the new one's
        assertTrue(shown, shown.contains("有餐食 | 空客330(大) | Y经济舱全价") && !shown.contains("null"));
        Screens.click(confirm, "pcc_confirm_action_view");
        android.app.Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确认支付") != null);
        assertTrue(RowViews.texts(cashier.getWindow().getDecorView()), RowViews.texts(cashier.getWindow().getDecorView()).contains("62"));
        assertEquals("改签待支付", Screens.server().store().first("flight", "orders",
                o -> o.get("mainOrderNum").getAsString().equals("PF90002")).get("orderStatusDesc").getAsString());
        cashier.cancel();
        Screens.idle();
        assertTrue(MyOrders.row(MyOrders.open(home), "PF90002").contains("改签待支付"));
    }

    @Test
    public void aTicketedOrderIsRefundedAfterItsFeeIsShown() {
        Activity home = Screens.signIn();
        MyOrders.tap(MyOrders.open(home), "PF90003");
        Activity details = Screens.open(PrivateFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "private_flight_order_details_order_list_view");
        Screens.await(() -> order.getAdapter() != null && RowViews.rows(order).contains("MU5102"));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));

        // refund: pick the flight and the passenger, confirm
        TextView refund = Screens.view(details, "private_flight_order_details_left_action_view");
        assertEquals("退票", refund.getText().toString());
        Screens.tap(refund);
        Screens.idle();
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("item_private_flight_order_details_flight_select_view")));
        Screens.tap(RowViews.laidOut(order).findViewById(Screens.id("cb_item_odp_select_view")));
        Screens.idle();
        Screens.click(details, "private_flight_order_details_right_action_view");

        // the refund page shows the fare, the airline's fee and what comes back
        Activity confirm = Screens.open(PrivateFlightConfirmRefundTicketActivity.class);
        android.view.View prices = Screens.view(confirm, "prt_price_list_layout");
        Screens.await(() -> RowViews.texts(prices).contains("退票手续费"));
        String shown = RowViews.texts(prices);
        assertTrue(shown, shown.contains("¥ 1240") && shown.contains("¥ 124") && shown.contains("预计退款") && shown.contains("¥1116"));
        assertTrue(RowViews.shown(confirm), RowViews.shown(confirm).contains("张明"));
        // the flight's meal, aircraft, cabin and discount as booked
        assertTrue(RowViews.shown(confirm), RowViews.shown(confirm).contains("经济舱(Y)") && !RowViews.shown(confirm).contains("null"));

        Screens.click(confirm, "prt_confirm_refund_ticket_view");
        RowViews.press("确认");
        Screens.await(() -> "退票成功！".equals(Screens.toast()));
        assertEquals("退票成功！", Screens.toast());

        // the order, opened again, shows the refund under way
        Activity reopened = Screens.open(PrivateFenbeNixDetailsActivity.class);
        RecyclerView after = Screens.view(reopened, "private_flight_order_details_order_list_view");
        Screens.await(() -> after.getAdapter() != null && RowViews.rows(after).contains("退票中"));
        assertTrue(RowViews.rows(after), RowViews.rows(after).contains("退票中"));
        assertTrue(MyOrders.row(MyOrders.open(home), "PF90003").contains("退票中"));
    }
}
