/*
 * Checks a car pick-up order through its screens: the orders list is opened from the main screen,
 * the 进京接站用车 row is checked and tapped, and its detail must show the order's number, place and 待派车
 * state with no driver or car yet. The detail's cancel button then turns that state into 已取消. Each
 * next screen is built from the intent the one before it started, by Screens.nextStarted followed
 * by Screens.start.
 */
package com.daltaza.fkb.saas.android.activity.coming_bjcar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** My car pick-up order, opened from my orders, shows its state and is cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class CarPickupTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void pickupOrderIsShownAndCancelled() {
        Activity main = Screens.signIn();
        // ActivityJump.openOrderList only starts the orders screen; the test builds it from that
        // intent through Screens.nextStarted and Screens.start.
        ActivityJump.openOrderList(main, 0);
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue("the pick-up order is not listed", Screens.await(() -> RowViews.rows(list).contains("进京接站用车")));
        View row = RowViews.rowWith(list, "进京接站用车");
        // The row must show the car type and the order name together in one text, joined by two
        // spaces.
        assertTrue(RowViews.texts(row), RowViews.texts(row).contains("舒适型  进京接站用车"));
        Screens.tap(row);
        Screens.idle();
        Activity detail = Screens.start(Screens.nextStarted(orders));
        View screen = detail.getWindow().getDecorView();
        assertTrue("the order's state is not shown: " + RowViews.texts(screen), Screens.await(() -> RowViews.texts(screen).contains("待派车")));
        assertTrue(RowViews.texts(screen), RowViews.texts(screen).contains("JB203006011801"));
        assertTrue(RowViews.texts(screen), RowViews.texts(screen).contains("金融街1号"));
        // no car is dispatched yet: neither a driver nor a car shows
        assertFalse(RowViews.texts(screen), RowViews.texts(screen).contains("null") || RowViews.texts(screen).contains("舒适型轿车"));

        Screens.click(detail, "pb_hotel_order_details_cancel_order_view");
        // The cancel button first asks for a confirmation, which 取消 answers; after that the detail
        // must show 已取消.
        RowViews.press("取消");
        assertTrue("the cancelled order's state is not shown: " + RowViews.texts(screen), Screens.await(() -> RowViews.texts(screen).contains("已取消")));
    }
}
