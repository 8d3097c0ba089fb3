package com.daltaza.fkb.saas.android.activity.mine;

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

/** Job 8.2: my orders, all kinds, latest booked first, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myOrdersAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 0);
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue("no orders listed", Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        String rows = RowViews.rows(list);
        assertTrue(rows, rows.contains("CA1351"));
        assertTrue(rows, rows.contains("广州珠江宾馆"));
        assertTrue(rows, rows.contains("杭州西湖国宾馆"));
        assertFalse("another user's order is listed: " + rows, rows.contains("CZ3108"));
        assertTrue("the latest booked is not first: " + rows, rows.indexOf("进京") < rows.indexOf("杭州西湖国宾馆"));
    }
}
