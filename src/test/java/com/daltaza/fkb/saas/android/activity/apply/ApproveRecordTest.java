/*
 * Opens application CC2025006's detail from the list and scrolls its form to the last row, where
 * the approval flow sits. It then follows that row's approve_record link to the history screen,
 * which must show the refusal reason and the approver 李华.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/** The approval history of an application, opened from its detail's flow. */
@RunWith(RobolectricTestRunner.class)
public class ApproveRecordTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void historyShowsWhoRefusedAndWhy() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025006");
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("供应商考察")));
        // the approval flow closes the form; its "approval record" link opens the history
        RecyclerView form = Screens.view(detail, "mp_apply_detail_recycler_view");
        // Scrolling to the last adapter position makes the flow row laid out, so the
        // RecyclerView's last child view is that row.
        RowViews.scrollTo(form, form.getAdapter().getItemCount() - 1);
        View flow = form.getChildAt(form.getChildCount() - 1);
        Screens.tap(flow.findViewById(Screens.id("approve_record")));
        // Runs the tap's handlers so the started history activity exists when Screens.open looks
        // for it.
        Screens.idle();
        Activity record = Screens.open(ApproveRecordActivity.class);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("行程安排不合理")));
        assertTrue(RowViews.shown(record).contains("李华"));
    }
}
