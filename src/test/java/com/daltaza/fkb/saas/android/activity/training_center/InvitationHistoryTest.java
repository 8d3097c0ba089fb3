package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.tmc.flight.activity.Rows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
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
        Activity history = Screens.start(Rows.started(InvitationHistoryActivity.class));
        RecyclerView rows = visibleList(history);
        Screens.await(() -> Rows.count(rows) > 0);
        assertEquals(1, Rows.count(rows));
        String row = Rows.text(Rows.row(rows, 0));
        assertTrue(row, row.contains("2026-12-10 10:30"));
        assertTrue(row, row.contains("李华") && row.contains("赵强"));
    }

    private static RecyclerView visibleList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(Screens.id("recyclerView"));
        }
        throw new AssertionError("no list on show");
    }
}
