package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.LoadingDialogHelper;
import router.FlightRouter;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 4.5: the user's unpaid corporate flight order, opened as the order pages open it: its status, flight and passenger, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PublicFlightOrderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theOrderShowsItsFlightAndIsCancelled() {
        Activity home = Screens.signIn();
        FlightRouter.openOrderPage(home, "TF70001", 0);
        Activity details = Screens.open(PublicFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() > 0);
        String shown = RowViews.rows(order);
        assertTrue(shown, shown.contains("待支付"));
        assertTrue(shown, shown.contains("CA1501"));
        assertTrue(shown, shown.contains("张明"));

        Screens.click(details, "tvCancelTicket");
        RowViews.confirm();
        Screens.await(() -> RowViews.rows(order).contains("已取消"));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已取消"));
        assertEquals("已取消", Screens.server().store().first("flight", "tmcOrders",
                o -> o.get("mainOrderNum").getAsString().equals("TF70001")).get("statusDesc").getAsString());
    }

    @Test
    public void aTicketedOrdersTicketIsRefunded() {
        Activity home = Screens.signIn();
        FlightRouter.openOrderPage(home, "TF70002", 0);
        Activity details = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView order = Screens.view(details, "rvOrderList");
        Screens.await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() > 0);
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));

        // refund: pick the flight and the passenger, then go on
        Screens.click(details, "tvReturnTicket");
        RecyclerView legs = RowViews.rowWith(order, "MU5102").findViewById(Screens.id("recyclerView"));
        RowViews.laidOut(legs).getChildAt(0).performClick();
        RowViews.laidOut(legs).getChildAt(1).performClick();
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
        Screens.await(() -> !LoadingDialogHelper.isShowing());
        Screens.click(refund, "tv_submit");
        RowViews.inWindow(refund, "dct_confirm_view").performClick();
        Screens.await(() -> {
            try {
                return RowViews.<TextView>inWindow(refund, "window_count_down_message_view").getText().length() > 0;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals("退票申请已提交", RowViews.<TextView>inWindow(refund, "window_count_down_message_view").getText().toString());

        // the order, opened again, shows the refund under way
        FlightRouter.openOrderPage(home, "TF70002", 0);
        Activity again = Screens.start(Screens.started(PublicFenbeNixDetailsActivity.class));
        RecyclerView shown = Screens.view(again, "rvOrderList");
        Screens.await(() -> shown.getAdapter() != null && RowViews.rows(shown).contains("退票中"));
        assertTrue(RowViews.rows(shown), RowViews.rows(shown).contains("退票中"));
    }
}
