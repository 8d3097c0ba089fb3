/*
 * Follows one over-standard booking end to end. The test opens the booking form from application
 * CC2025002's detail menu, sets the ride date and reason, and submits. It then reopens the detail,
 * lists the application's over-standard bookings, and opens the new one and its approval record.
 * pick and layOutLists handle the reason picker, a dialog whose lists must be laid out before an
 * option's text can be clicked. Each step waits on text that the server's reply fills in.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/** An over-standard booking applied for from an approved application, then followed in its list and detail. */
@RunWith(RobolectricTestRunner.class)
public class OverStandardTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** Picks an option in the list that a form row's picker opened. */
    private static void pick(Activity form, RecyclerView fields, String label, String option) {
        // The null check carries the label, so a missing row fails with its name rather than with
        // an exception at the tap.
        View row = RowViews.rowWith(fields, label);
        assertNotNull(label, row);
        RowViews.tap(row);
        // The predicate accepts any dialog, so the result is whichever dialog RowViews.uncovered
        // reports after the tap, whatever its contents.
        Dialog d = RowViews.uncovered(o -> true);
        assertTrue(label + " opened no picker", d != null && d.isShowing());
        // The dialog's lists are laid out first so their option rows exist as views that clickText
        // can find.
        layOutLists(d.getWindow().getDecorView());
        RowViews.clickText(d.getWindow().getDecorView(), option);
    }

    private static void layOutLists(View v) {
        if (v instanceof RecyclerView) RowViews.laidOut((RecyclerView) v);
        else if (v instanceof android.view.ViewGroup) {
            // Recurses through every child group, so a RecyclerView nested at any depth in the
            // dialog gets laid out.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) layOutLists(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    @Test
    public void anApplicationForAnOverStandardTicketIsSubmittedAndListed() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025002");
        RecyclerView applyForm = Screens.view(detail, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(applyForm).contains("季度财务审计")));
        // Waits for right_bar_add to be shown before clicking it.
        assertTrue(Screens.await(() -> Screens.view(detail, "right_bar_add").getVisibility() == View.VISIBLE));
        Screens.click(detail, "right_bar_add");
        // The menu is a PopupWindow, not a dialog, so it is read from Robolectric's shadow of the
        // application as the most recent popup.
        PopupWindow menu = Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        assertNotNull("the more button opened no menu", menu);
        RecyclerView items = menu.getContentView().findViewById(Screens.id("apply_type_recycler_view"));
        assertTrue(Screens.await(() -> RowViews.rows(items).contains("超标预定申请")));
        RowViews.clickText(menu.getContentView(), "超标预定申请");

        ExceedingStandardApplyActivity form = Screens.open(ExceedingStandardApplyActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(fields, "超标预定原因") != null));
        String shown = RowViews.rows(fields);
        // Before any input, the form already shows the applicant, city and transport text this
        // assertion expects.
        assertTrue(shown, shown.contains("张明") && shown.contains("广州") && shown.contains("火车"));

        RowViews.pickDay(RowViews.rowWith(fields, "乘车时间"), "3");
        pick(form, fields, "超标预定原因", "符合标准的舱位已售完");
        // Picking day 3 must give 2030/06/03 in the form. The list row later shows the same date
        // as 2030-06-03, in the list's own format.
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("2030/06/03"));

        Screens.click(form, "submit");
        // The form finishing is taken as the sign that the submission was accepted.
        assertTrue(Screens.await(form::isFinishing));

        // the application's over-standard bookings, from its detail's menu: the new one waits in approval
        ApplyDetailActivity again = ApplyScreens.openDetail("CC2025002");
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(again, "mp_apply_detail_recycler_view")).contains("季度财务审计")));
        Screens.click(again, "right_bar_add");
        PopupWindow againMenu = Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        RecyclerView againItems = againMenu.getContentView().findViewById(Screens.id("apply_type_recycler_view"));
        // The reopened popup's item list is laid out before its rows are read.
        assertTrue(Screens.await(() -> RowViews.rows(RowViews.laidOut(againItems)).contains("查看超标预定申请")));
        RowViews.clickText(againMenu.getContentView(), "查看超标预定申请");
        ExceedingStandardListActivity list = Screens.open(ExceedingStandardListActivity.class);
        RecyclerView rows = Screens.view(list, "recyclerView");
        // The message is built only when the wait fails. It then holds the row count, the rows and
        // the server's overbookings table, and the condition is checked again as the asserted
        // value.
        assertTrue(Screens.await(() -> RowViews.rowWith(rows, "符合标准的舱位已售完") != null) ? "" : rows.getAdapter().getItemCount() + " " + RowViews.rows(rows)
                + Screens.server().store().table("trips", "overbookings"), RowViews.rowWith(rows, "符合标准的舱位已售完") != null);
        View row = RowViews.rowWith(rows, "符合标准的舱位已售完");
        assertTrue(RowViews.texts(row), RowViews.texts(row).contains("审批中") && RowViews.texts(row).contains("2030-06-03"));

        Screens.tap(row);
        ExceedingStandardDetailActivity shownDetail = Screens.open(ExceedingStandardDetailActivity.class);
        RecyclerView obRows = Screens.view(shownDetail, "recyclerView");
        assertTrue(RowViews.rows(obRows), Screens.await(() -> RowViews.rows(obRows).contains("符合标准的舱位已售完")));
        // The withdraw action must be visible for this booking while it is in approval.
        assertEquals(View.VISIBLE, Screens.view(shownDetail, "withdraw").getVisibility());
        // its approval record (the link under the flow, the last row): submitted, waiting for 李华
        Screens.tap(RowViews.row(obRows, RowViews.count(obRows) - 1).findViewById(Screens.id("approve_record")));
        Screens.idle();
        Activity record = Screens.open(ApproveRecordActivity.class);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("待审批") && RowViews.shown(record).contains("李华")));
    }
}
