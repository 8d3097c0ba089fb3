package com.daltaza.fkb.saas.android.activity.order_payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 8.3: the billing centre shows my invoice applications; applying for an invoice lists my paid orders not yet invoiced. */
@RunWith(RobolectricTestRunner.class)
public class BillingOrderPayTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void invoiceHistoryAndOrdersToInvoiceAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openSetting(main);
        Activity setting = Screens.start(Screens.nextStarted(main));
        Activity billing = Screens.openBy(setting, "mp_setting_manger_center");
        RecyclerView history = Screens.view(billing, "bill_list");
        assertTrue("my invoice applications are not listed: " + RowViews.texts(billing.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(history).contains("SF1234567890")));

        Activity pay = Screens.openBy(billing, "linear_apply_bill");
        RecyclerView orders = Screens.view(pay, "recyclerView");
        assertTrue("my orders to invoice are not listed: " + RowViews.texts(pay.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(orders).contains("HU7608")));
        String rows = RowViews.rows(orders);
        assertTrue(rows, rows.contains("G36"));
        assertFalse("an invoiced order is offered again: " + rows, rows.contains("CA1501"));
        assertFalse("another user's order is offered: " + rows, rows.contains("CZ3102"));
    }
}
