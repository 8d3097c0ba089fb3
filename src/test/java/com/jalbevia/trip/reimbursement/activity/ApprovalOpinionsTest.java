/*
 * Signs in, opens a reimbursement for approval through RtsScreens.forApproval, and from the
 * approval dialog's common-opinion entry saves a new opinion on the opinions screen through its
 * input dialog. Back in the approval dialog, it waits for that opinion among those offered, picks
 * it into the opinion field and confirms, which finishes the detail screen. Reopening the same
 * approval shows the opinion as its suggestion. The stub server started before the class holds the
 * state these steps share.
 */
package com.jalbevia.trip.reimbursement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * EditCommonApprovalOpinionsActivity: the approver keeps a common opinion from the
 * approval dialog, then approves with it picked from the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalOpinionsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aKeptOpinionIsPickedWhenApproving() {
        Activity main = Screens.signIn();
        Activity detail = RtsScreens.forApproval(main, "YD2025004", "7004", 2025004L);
        Screens.click(detail, "agree_tv");
        // The dialog is kept because later steps read it again after the opinions screen closes.
        Dialog approval = RowViews.onTop(o -> o.findViewById(Screens.id("common_edit")) != null);
        Screens.tap(approval.findViewById(Screens.id("common_edit")));
        Screens.idle();

        Activity opinions = Screens.start(Screens.nextStarted(detail));
        Screens.click(opinions, "save");
        // Both dialogs hold an approve_opinion field, so the approval dialog is excluded to reach
        // the input dialog.
        Dialog input = RowViews.onTop(o -> o != approval && o.findViewById(Screens.id("approve_opinion")) != null);
        Screens.type((EditText) input.findViewById(Screens.id("approve_opinion")), "情况属实，同意");
        Screens.tap(input.findViewById(Screens.id("btn_sure")));
        View kept = Screens.view(opinions, "common_flowlayout");
        // the saved list is back from the server (the seed already keeps "情况属实，同意出差")
        assertTrue(Screens.await(() -> RowViews.textList(kept).contains("情况属实，同意")));
        Screens.click(opinions, "back");

        View offered = approval.findViewById(Screens.id("common_flowlayout"));
        // Waits until the opinion saved on the other screen is offered in this dialog's own list.
        assertTrue(RowViews.texts(offered), Screens.await(() -> RowViews.textList(offered).contains("情况属实，同意")));
        RowViews.clickText(offered, "情况属实，同意");
        assertEquals("情况属实，同意", ((EditText) approval.findViewById(Screens.id("approve_opinion"))).getText().toString());
        Screens.tap(approval.findViewById(Screens.id("btn_sure")));
        assertTrue(Screens.await(detail::isFinishing));

        // The same order opened afresh shows what the server kept from the approval.
        Activity again = RtsScreens.forApproval(main, "YD2025004", "7004", 2025004L);
        assertEquals("情况属实，同意", ((TextView) Screens.view(again, "rts_tv_approve_suggestion")).getText().toString());
    }
}
