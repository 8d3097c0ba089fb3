package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 12.2: the forwarding list of a training's invitation shows to whom it went and when. */
@RunWith(RobolectricTestRunner.class)
public class InvitationHistoryTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void forwardedToUnitsAreListed() {
        Activity home = Screens.signIn();
        ActivityJump.openInvitationHistory(home, false, true, "TR202612001");
        Activity history = Screens.open(InvitationHistoryActivity.class);
        RecyclerView rows = RowViews.onShownPage(history, "recyclerView");
        Screens.await(() -> RowViews.count(rows) > 0);
        assertEquals(1, RowViews.count(rows));
        String row = RowViews.line(RowViews.row(rows, 0));
        assertTrue(row, row.contains("2026-12-10 10:30"));
        assertTrue(row, row.contains("李华") && row.contains("赵强"));
    }
}
