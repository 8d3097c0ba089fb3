package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import testsupport.RowViews;
import testsupport.Screens;

/** What the reimbursement tests read off a list: its rows laid out on a phone's screen (1080x1920), and the texts under a view. */
public final class Rows {
    private Rows() {
    }

    /** A new travel reimbursement of the trip CC2025002: the home tap 差旅报销, the list's add button, the trip picked; its form. */
    public static Activity newTravelReimbursement(Activity main) {
        Screens.tapHome(main, "差旅报销");
        return newTravelReimbursement("CC2025002");
    }

    /** A new travel reimbursement from the reimbursement list just opened: its add button, the trip picked; its form. */
    public static Activity newTravelReimbursement(String trip) {
        Activity list = Screens.open(ReimburseListActivity.class);
        Screens.tap(RowViews.addButton(Screens.view(list, "right_bottom_add")));
        View xinJian = Screens.view(list, "floatingActionButtonXinJian");
        // without the replenish permission (王芳's company) the menu holds no 新建: its add opens the trips itself
        if (xinJian.getVisibility() == View.VISIBLE) Screens.tap(xinJian);
        Activity trips = Screens.open(RelationApplyActivity.class);
        RecyclerView tripRows = Screens.view(trips, "relation_apply_recyclerView");
        assertTrue(Screens.await(() -> texts(tripRows).contains(trip)));
        tap(tripRows, trip);
        return Screens.open(CreateReimburseActivity.class);
    }

    /** Lays the list out on a 1080x1920 screen and returns every text its rows show. */
    public static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return String.join("|", RowViews.textList(view));
    }

    /** Taps the row of a list that shows the given text (the row itself, as a finger on it would). */
    public static void tap(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (RowViews.textList(row).contains(text)) {
                // the row itself (its outermost tappable view), not a part of it with its own action (copying a number)
                View target = row;
                for (View v = RowViews.find(row, text); v != null; v = v == row || !(v.getParent() instanceof View) ? null : (View) v.getParent()) {
                    if (v.hasOnClickListeners()) target = v;
                }
                Screens.tap(target);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The row of a list that shows the given text. */
    public static View row(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (RowViews.textList(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Taps what shows the given text under a view (the nearest tappable view holding it, as a finger would). */
    public static void tapText(View root, String text) {
        texts(root);
        RowViews.tapText(root, text);
    }

    /** The texts of the dialog (or popup) on screen; "" when none shows. */
    public static String dialogText() {
        android.app.Dialog dialog = RowViews.top();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    public static String toast() {
        return Screens.toast();
    }
}
