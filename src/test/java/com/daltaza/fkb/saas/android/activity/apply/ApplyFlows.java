package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import testsupport.RowViews;
import testsupport.Screens;

/** The steps the change and over-standard tests take on the application screens. */
final class ApplyFlows {
    private ApplyFlows() {
    }

    /** An application's detail, opened from its row in the list the main screen opens. */
    static ApplyDetailActivity openDetail(String orderNo) {
        Activity home = Screens.signIn();
        navigation.ActivityJump.openApplyList(home);
        ApplyListActivity list = startNext(home, ApplyListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(rows, orderNo) != null));
        tap(RowViews.rowWith(rows, orderNo));
        return startNext(list, ApplyDetailActivity.class);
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

    /** Starts the screen of a type that an activity asked for, skipping others started meanwhile. */
    static <A extends Activity> A startNext(Activity from, Class<A> type) {
        for (int i = 0; i < 5; i++) {
            Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (type.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The enabled day of a calendar showing a text. */
    static View dayCell(View v, String day) {
        if (v instanceof TextView && day.contentEquals(((TextView) v).getText()) && v.isEnabled() && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Picks a day in the calendar shown last. */
    static void pickDay(String what, String day) {
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(what + " opened no calendar", calendar != null && calendar.isShowing());
        View cell = dayCell(calendar.getWindow().getDecorView(), day);
        assertNotNull("no day " + day + " to pick", cell);
        cell.performClick();
        Screens.idle();
    }
}
