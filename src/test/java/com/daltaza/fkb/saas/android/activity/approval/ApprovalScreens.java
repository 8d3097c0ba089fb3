package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;

import org.robolectric.shadows.ShadowDialog;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** How the approval tests reach a task and decide it. */
final class ApprovalScreens {
    private ApprovalScreens() {
    }

    /** The to-do list, opened from the main screen as home item 1004 does. */
    static ApprovalListActivity openToDo() {
        Activity home = Screens.signIn();
        ActivityJump.openApprovalList(home, 0);
        return Screens.open(ApprovalListActivity.class);
    }

    /** Opens the to-do task of an application by tapping its row; the task's screen is of the given class. */
    static <A extends Activity> A openTask(String orderNo, Class<A> screen) {
        ApprovalListActivity list = openToDo();
        if (!Screens.await(() -> RowViews.rowOnScreen(list, orderNo) != null)) throw new AssertionError(RowViews.shown(list));
        RowViews.tap(RowViews.rowOnScreen(list, orderNo));
        return Screens.open(screen);
    }

    /** Approves or refuses on a task's screen: its button, the opinion typed into the dialog, the dialog's button. */
    static void decide(Activity detail, String button, String opinion, String dialogButton) {
        Screens.click(detail, button);
        Dialog d = RowViews.onTop(o -> o instanceof ApprovalReasonDialog);
        ((EditText) d.findViewById(Screens.id("approve_opinion"))).setText(opinion);
        d.findViewById(Screens.id(dialogButton)).performClick();
        Screens.idle();
    }
}
