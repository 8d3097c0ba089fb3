package com.jalbevia.trip.reimbursement.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** What the mobile reimbursement tests share: the list kept open as the app reuses it, its shown tab, a form row's input. */
final class RtsScreens {
    private RtsScreens() {
    }

    /** Starts the screen an intent names and keeps its controller, so that a later intent reaches the same screen. */
    static <A extends Activity> ActivityController<A> open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
            Screens.idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list screen gets the intent the app sends to the open list (CLEAR_TOP + SINGLE_TOP), as the system delivers it. */
    static void deliver(ActivityController<? extends Activity> list, Intent intent) {
        if (intent == null) throw new AssertionError("no screen was started");
        list.newIntent(intent);
        Screens.idle();
    }

    /** The rows of the list page on screen. */
    static RecyclerView shownList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                RecyclerView r = f.getView().findViewById(Screens.id("rvRecyclerView"));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The texts of the list page on screen. */
    static String shown(Activity activity) {
        RecyclerView r = shownList(activity);
        return r == null ? "" : RowViews.rows(r);
    }

    /** Types into the input of the form row with a label. */
    static void fill(RecyclerView form, String label, String text) {
        View row = RowViews.rowWith(form, label);
        if (row == null) throw new AssertionError("no row " + label + ": " + RowViews.rows(form));
        EditText input = row.findViewById(Screens.id("etContent"));
        Screens.type(input, text);
        Screens.idle();
    }

    /** The approval screen as the approvals list opens it for a task (type 1: the approver's view), loaded. */
    static Activity forApproval(Activity main, String orderNo, String taskId, long id) {
        ActivityJump.openRts(main, orderNo, taskId, 1, id, -1);
        Activity detail = Screens.start(Screens.nextStarted(main));
        RecyclerView rows = Screens.view(detail, "rvRecyclerView");
        if (!Screens.await(() -> RowViews.rows(rows).contains(orderNo))) throw new AssertionError("the form did not load: " + RowViews.rows(rows));
        if (Screens.view(detail, "approve_layout").getVisibility() != View.VISIBLE) throw new AssertionError("no approve buttons");
        return detail;
    }
}
