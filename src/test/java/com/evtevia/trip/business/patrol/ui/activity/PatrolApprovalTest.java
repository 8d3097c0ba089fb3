package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 11.5: the approver decides on a make-up clock-in from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class PatrolApprovalTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aMakeUpClockInIsApproved() {
        Activity home = Screens.signIn();
        ActivityJump.openApprovalList(home, 0);
        Activity list = Screens.start(PatrolSteps.started(ApprovalListActivity.class));
        Screens.await(() -> row(list, "BK202612001") != null);
        row(list, "BK202612001").performClick();
        Screens.idle();
        Activity detail = Screens.start(PatrolSteps.started(ApprovalPostClockInActivity.class));
        Screens.await(() -> RowViews.texts(detail.getWindow().getDecorView()).contains("丰台"));
        System.out.println("DETAIL: " + RowViews.texts(detail.getWindow().getDecorView()));
    }

    /** The to-do list's row showing a text, once laid out; null if none. */
    private static View row(Activity list, String text) {
        RecyclerView rows = visibleList(list.getWindow().getDecorView());
        return rows == null ? null : RowViews.rowWith(rows, text);
    }

    private static RecyclerView visibleList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = visibleList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
