package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;

import org.robolectric.shadows.ShadowDialog;

import testsupport.RowViews;
import testsupport.Screens;

/** The steps the document-approval tests take: the to-do list, a task's row, the opinion dialog. */
final class ApprovalFlows {
    private ApprovalFlows() {
    }

    /** The signed-in user's approval to-do list, as the main screen's approval entry opens it. */
    static ApprovalListActivity openToDo() {
        Activity home = Screens.signIn();
        navigation.ActivityJump.openApprovalList(home, 0);
        return startNext(home, ApprovalListActivity.class);
    }

    /** The first laid-out row of a visible list on the screen that shows a text, or null. */
    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return RowViews.rowWith((RecyclerView) v, text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Opens the task of a document from the to-do list by tapping its row. */
    static <A extends Activity> A openTask(String orderNo, Class<A> screen) {
        ApprovalListActivity list = openToDo();
        if (!Screens.await(() -> row(list, orderNo) != null)) throw new AssertionError(RowViews.texts(list.getWindow().getDecorView()));
        tap(row(list, orderNo));
        return startNext(list, screen);
    }

    /** Taps a row as a finger does: the outermost view in it that takes a tap. */
    static void tap(View row) {
        View target = tappable(row);
        if (target == null) throw new AssertionError("the row takes no tap");
        target.performClick();
        Screens.idle();
    }

    private static View tappable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = tappable(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    static <A extends Activity> A startNext(Activity from, Class<A> type) {
        for (int i = 0; i < 5; i++) {
            Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (type.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Presses approve or refuse, writes the opinion and confirms it in the opinion dialog. */
    static void decide(Activity detail, String button, String opinion, String dialogButton) {
        Screens.click(detail, button);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof ApprovalReasonDialog && d.isShowing());
        ((EditText) d.findViewById(Screens.id("approve_opinion"))).setText(opinion);
        d.findViewById(Screens.id(dialogButton)).performClick();
        Screens.idle();
    }
}
