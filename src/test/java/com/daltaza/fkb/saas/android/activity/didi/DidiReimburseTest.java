package com.daltaza.fkb.saas.android.activity.didi;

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

/** Job 7.3: my DiDi reimbursements are listed; starting a new one lists the rides not yet reimbursed. */
@RunWith(RobolectricTestRunner.class)
public class DidiReimburseTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void reimbursementsAndRidesToReimburseAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(reims, "apply_recyclerView");
        assertTrue("my reimbursements are not listed: " + RowViews.texts(reims.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(list).contains("DB2025031501")));

        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        assertTrue("my rides are not listed: " + RowViews.texts(rides.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(rideList).contains("广州南站")));
        String rows = RowViews.rows(rideList);
        assertTrue(rows, rows.contains("珠江新城"));
        assertFalse("a reimbursed ride is offered again: " + rows, rows.contains("虹桥站"));
        assertFalse("another user's ride is offered: " + rows, rows.contains("深圳北站"));
    }
}
