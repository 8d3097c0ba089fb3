package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 2.4: an approved application's return date is changed and the change goes into approval. */
@RunWith(RobolectricTestRunner.class)
public class ApplyChangeTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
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

    @Test
    public void aLaterReturnDateGoesIntoApprovalAgain() {
        ApplyDetailActivity detail = openDetail("CC2025002");
        RecyclerView form = Screens.view(detail, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(form).contains("2030-06-05")));
        assertEquals(View.VISIBLE, Screens.view(detail, "mp_apply_detail_modify_view").getVisibility());

        Screens.click(detail, "mp_apply_detail_modify_view");
        ApplyChangeActivity change = startNext(detail, ApplyChangeActivity.class);
        RecyclerView fields = Screens.view(change, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(fields, "返回日期") != null));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("季度财务审计"));

        tap(RowViews.rowWith(fields, "返回日期"));
        pickDay("the return date", "8");
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("2030/06/08"));

        Screens.click(change, "submit_apply");
        ApplyDetailActivity changed = startNext(change, ApplyDetailActivity.class);
        assertTrue(Screens.await(() -> "变更已提交审批".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView shown = Screens.view(changed, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(shown).contains("2030/06/08")));
        assertTrue(RowViews.texts(changed.getWindow().getDecorView()), RowViews.texts(changed.getWindow().getDecorView()).contains("待审批"));
    }
}
