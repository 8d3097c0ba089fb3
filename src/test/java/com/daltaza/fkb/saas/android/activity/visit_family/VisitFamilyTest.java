/*
 * Exercises the home-visit screens reached from the home's 探亲申请 entry: the list shows application
 * CC2025010 and opens its detail, the detail's menu offers 下载PDF with an email dialog, and the
 * create form, filled in and submitted, adds a row shown as 审批中 to a freshly opened list. Each
 * test signs in again and waits on rows by their text, since rows appear only after loading.
 * pickDay and find are small helpers for the form's date rows and for the floating add button.
 */
package com.daltaza.fkb.saas.android.activity.visit_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/** Home-visit applications (home item 2015): the list holds the user's, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitFamilyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void listHoldsMyHomeVisitsAndOpensOne() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "探亲申请");
        VisitFamilyListActivity list = Screens.open(VisitFamilyListActivity.class);
        // The whole screen text is the failure message, so a missing row shows what was listed
        // instead.
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025010") != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, "CC2025010"));
        assertTrue(row, row.contains("哈尔滨") && row.contains("张明"));
        // business trips are not home visits
        assertFalse(RowViews.shown(list).contains("CC2025005"));

        RowViews.tap(RowViews.rowOnScreen(list, "CC2025010"));
        VisitFamilyDetailActivity detail = Screens.open(VisitFamilyDetailActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "探望父母") != null));
    }

    @Test
    public void anApprovedHomeVisitsPdfIsMailedFromItsMenu() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "探亲申请");
        VisitFamilyListActivity list = Screens.open(VisitFamilyListActivity.class);
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025010") != null));
        RowViews.tap(RowViews.rowOnScreen(list, "CC2025010"));
        VisitFamilyDetailActivity detail = Screens.open(VisitFamilyDetailActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "探望父母") != null));
        Screens.click(detail, "right_bar_add");
        // The menu is a PopupWindow, reached through the application's shadow as the latest one
        // shown rather than through the activity's views.
        PopupWindow menu = Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        // The menu's list is laid out first so its items can be found by their text.
        RowViews.laidOut(menu.getContentView().findViewById(Screens.id("apply_type_recycler_view")));
        RowViews.clickText(menu.getContentView(), "下载PDF");
        EditText email = RowViews.inDialog("etEmail");
        // The dialog opens with the email already filled in; the test stops at checking it.
        assertEquals("zhangming@example.com", email.getText().toString());
    }

    @Test
    public void aHomeVisitIsFilledInAndSubmitted() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "探亲申请");
        VisitFamilyListActivity list = Screens.open(VisitFamilyListActivity.class);
        View menu = Screens.view(list, "layout_floating_create_menu");
        // The add button has no id lookup here; it is found by its class inside the floating menu.
        RowViews.tap(find(menu, com.getbase.floatingactionbutton.AddFloatingActionButton.class));
        VisitFamilyCreateActivity form = Screens.open(VisitFamilyCreateActivity.class);
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(form, "探亲地点") != null));
        // Days are picked by their numbers, the return two days after departure.
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        Screens.type((TextView) RowViews.rowOnScreen(form, "探亲地点").findViewById(Screens.id("table_content")), "大连");
        Screens.type((TextView) RowViews.rowOnScreen(form, "探亲事由").findViewById(Screens.id("table_content")), "看望祖父母");
        Screens.idle();
        Screens.click(form, "submit");
        // The wait ends only when the form has finished and the toast reads 提交成功 together.
        assertTrue(Screens.await(() -> form.isFinishing()
                && "提交成功".equals(Screens.toast())));

        Screens.tapHome(home, "探亲申请");
        VisitFamilyListActivity again = Screens.open(VisitFamilyListActivity.class);
        // A fresh list is opened; the new application is found by its place.
        assertTrue(RowViews.shown(again), Screens.await(() -> RowViews.rowOnScreen(again, "大连") != null));
        assertTrue(RowViews.line(RowViews.rowOnScreen(again, "大连")).contains("审批中"));
    }

    /**
     * Finds the form row by its label and picks the given day number through it.
     */
    static void pickDay(Activity form, String label, String day) {
        RowViews.pickDay(RowViews.rowOnScreen(form, label), day);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in that order, or null if none; for a button two levels down, the inner call returns
     * it and the loops above stop at once.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
