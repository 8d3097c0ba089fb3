package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.RowViews;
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
        Activity calendar = Screens.open(CalendarClockInActivity.class);
        Screens.click(calendar, "iv_summary_submit_view");
        View history = RowViews.inDialog("llHistorySummary");
        history.performClick();
        Screens.idle();

        Activity list = Screens.open(PatrolHistorySummaryListActivity.class);
        RecyclerView rows = RowViews.onShownPage(list, "patrol_hsl_recycler_View");
        Screens.await(() -> RowViews.count(rows) > 0 && RowViews.line(RowViews.row(rows, 0)).contains("XJ202611001"));
        assertEquals(1, RowViews.count(rows));
        String row = RowViews.line(RowViews.row(rows, 0));
        assertTrue(row, row.contains("XJ202611001"));
    }
}
