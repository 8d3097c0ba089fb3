package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/**
 * Job 11.3: from the clock-in calendar's "more" menu, the history of submitted summaries: the
 * first tab lists the summaries the server holds as awaiting confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolHistorySummaryTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void historyListsTheSummariesAwaitingConfirmation() {
        Activity home = Screens.signIn();
        ActivityJump.openCalendarClockIn(home);
        Activity calendar = Screens.start(Rows.started(CalendarClockInActivity.class));
        Screens.click(calendar, "iv_summary_submit_view");
        View history = Rows.inDialog("llHistorySummary");
        history.performClick();
        Screens.idle();

        Activity list = Screens.start(Rows.started(PatrolHistorySummaryListActivity.class));
        RecyclerView rows = visibleList(list);
        Screens.await(() -> Rows.count(rows) > 0 && Rows.text(Rows.row(rows, 0)).contains("XJ202611001"));
        assertEquals(1, Rows.count(rows));
        String row = Rows.text(Rows.row(rows, 0));
        assertTrue(row, row.contains("XJ202611001"));
    }

    private static RecyclerView visibleList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(Screens.id("patrol_hsl_recycler_View"));
        }
        throw new AssertionError("no list on show");
    }
}
