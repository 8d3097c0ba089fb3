package com.android.sgcc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/** A corporate hotel order's early departure progress and its refunds, from the order's page. */
@RunWith(RobolectricTestRunner.class)
public class HotelRefundProgressTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theOrderShowsItsProgressAndRefunds() {
        Activity details = HotelOrderTest.openOrder("广州珠江宾馆");

        Activity progress = Screens.openBy(details, "pbh_order_details_process_view");
        RecyclerView forms = Screens.view(progress, "recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(forms).contains("提前离店")));
        String shown = RowViews.rows(forms);
        assertTrue(shown, shown.contains("处理中"));
        assertTrue(shown, shown.contains("2030-06-03 09:30"));
        assertTrue(Screens.await(() -> Screens.text(progress, "tv_title").length() > 0));

        // the order's page takes one tap a second, as a person taps
        Screens.settle(1100);
        Activity refunds = Screens.openBy(details, "pbh_order_details_refund_view");
        RecyclerView records = Screens.view(refunds, "test");
        assertTrue(Screens.await(() -> RowViews.rows(records).contains("提前离店退款")));
        assertTrue(RowViews.rows(records), RowViews.rows(records).contains("张明"));
        // the total: the refunds' sum (the early departure's 450)
        assertEquals("450.00", Screens.text(refunds, "total_amount"));
    }
}
