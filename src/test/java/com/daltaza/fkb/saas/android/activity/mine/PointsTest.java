package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/**
 * The mine tab's points entry (shown as the server's points setting says) opens my
 * points: the balance the server holds and this month's gained and spent points; the points mall
 * opens with the channel token the server issues.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myPointsShowTheServersBalance() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        assertEquals(View.VISIBLE, Screens.view(main, "mf_my_integral_layout").getVisibility());

        Screens.click(main, "mf_my_integral_layout");
        Intent next = Screens.nextStarted(main);
        assertNotNull("the points entry opened nothing", next);
        Activity points = Screens.start(next);
        assertTrue(points instanceof MyIntegralActivity);
        TextView balance = Screens.view(points, "my_integral_number_view");
        Screens.await(() -> balance.getText().length() > 0);
        // the balance the server holds now (each day's first login adds points)
        int held = Screens.server().store().userByMobile(Screens.SEED_PHONE).get("points").getAsInt();
        assertEquals(String.format(java.util.Locale.US, "%,d", held), balance.getText().toString());
        TextView month = Screens.view(points, "integral_month_detail");
        // the month's points from the server's log (the day's first visit may add some)
        assertTrue(month.getText().toString(), month.getText().toString().matches("本月获得[0-9]+积分，消耗0积分"));

        // the month picker: the month before is picked and its points are asked for
        Screens.click(points, "currentDate");
        java.util.List<com.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
        collectWheels(Screens.view(points, "btnSubmit").getParent().getParent(), wheels);
        java.time.YearMonth now = java.time.YearMonth.now();
        java.time.YearMonth before = now.minusMonths(1);
        wheels.get(0).setCurrentItem(wheels.get(0).getCurrentItem() - (now.getYear() - before.getYear()));
        wheels.get(1).setCurrentItem(before.getMonthValue() - 1);
        Screens.click(points, "btnSubmit");
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", Screens.text(points, "currentDate"));
    }

    private static void collectWheels(android.view.ViewParent root, java.util.List<com.contrarywind.view.WheelView> into) {
        if (!(root instanceof android.view.ViewGroup)) return;
        android.view.ViewGroup g = (android.view.ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof com.contrarywind.view.WheelView && c.getVisibility() == View.VISIBLE) into.add((com.contrarywind.view.WheelView) c);
            else if (c instanceof android.view.ViewGroup) collectWheels((android.view.ViewParent) c, into);
        }
    }

    @Test
    public void pointsMallOpensWithAChannelToken() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        Activity points = Screens.openBy(main, "mf_my_integral_layout");
        Screens.click(points, "integral_exchange");
        // screens started earlier (the main screen the login opened) may still be queued before it
        Intent mall = Screens.nextStarted(points);
        while (mall != null && !String.valueOf(mall.getExtras()).contains("shanglvIntegralStoreIndex")) {
            mall = Screens.nextStarted(points);
        }
        assertNotNull("the mall did not open", mall);
        String url = String.valueOf(mall.getExtras());
        assertTrue(url, url.contains(Screens.server().baseUrl() + "dist/shanglvIntegralStoreIndex?token="));
    }
}
