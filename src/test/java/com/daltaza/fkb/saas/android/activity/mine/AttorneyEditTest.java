/*
 * Robolectric tests of the approval-delegation screens against the test server. They edit an
 * existing delegation's end day, delete one from its swipe menu, add a submitting one through the
 * department and colleague pickers, see a post refused for a colleague who already holds an
 * approving delegation, and switch automatic approval on. Each test signs in and opens the list,
 * either through ActivityJump.openAttorney or the home item, then uses startNext to start the
 * AttorneyActivity from the intents home requested. The deletion and the switch are also checked
 * in the server store's trips tables, and the deleting test resets the store when it ends.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** A delegation of approval authority given a later end from its list. */
@RunWith(RobolectricTestRunner.class)
public class AttorneyEditTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * Takes up to five intents started by the given activity, in order, and starts the first one
     * for the wanted class. It stops at the first null, and if no match is found it fails with the
     * class's simple name. For example, if home first starts another screen and then
     * AttorneyActivity, the second intent is the one started.
     */
    private static <A extends Activity> A startNext(Activity from, Class<A> type) {
        for (int i = 0; i < 5; i++) {
            Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (type.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Opens a date field's calendar and picks the first day of that number it lets the user pick. */
    private static void pickDay(Activity screen, String field, String day) {
        RowViews.pickDay(Screens.view(screen, field), day);
    }

    /** Picks 销售部 in the department picker the delegation form's department opens. */
    private static void pickSalesDepartment(AddAttorneyActivity add) {
        Screens.click(add, "department");
        com.daltaza.fkb.saas.android.activity.apply.SelectDepartmentActivity departments =
                Screens.open(com.daltaza.fkb.saas.android.activity.apply.SelectDepartmentActivity.class);
        androidx.recyclerview.widget.RecyclerView deptRows = Screens.view(departments, "recyclerView");
        // When no 销售部 row appears, the failure message is the picker's shown text from
        // RowViews.shown.
        assertTrue(RowViews.shown(departments), Screens.await(() -> RowViews.rowWith(deptRows, "销售部") != null));
        RowViews.clickText(RowViews.rowWith(deptRows, "销售部"), "销售部");
        // Picking a department returns to the form, which must then show 销售部 in its department
        // field.
        assertTrue(Screens.await(() -> "销售部".equals(Screens.text(add, "department"))));
    }

    /**
     * Searches the whole view tree depth-first and returns the first non-null row. Only a visible
     * RecyclerView is asked through RowViews.rowWith; any other ViewGroup, hidden RecyclerViews
     * included, has its children walked one by one.
     */
    private static View rowWith(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.getVisibility() == View.VISIBLE) {
            return RowViews.rowWith((androidx.recyclerview.widget.RecyclerView) v, text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void aDelegationsDaysAreChanged() {
        Activity home = Screens.signIn();
        ActivityJump.openAttorney(home);
        AttorneyActivity attorney = startNext(home, AttorneyActivity.class);
        // The decor view is kept and searched again after each reload, so rows rebuilt by the list
        // are still found.
        View root = attorney.getWindow().getDecorView();
        assertTrue(RowViews.texts(root), Screens.await(() -> rowWith(root, "李华") != null));
        // a tap on the row (its content, under the swipe menu)
        RowViews.clickText(rowWith(root, "李华"), "李华");

        AddAttorneyActivity edit = startNext(attorney, AddAttorneyActivity.class);
        assertEquals("李华", ((TextView) Screens.view(edit, "clientele")).getText().toString());
        assertEquals("2030/08/15", ((TextView) Screens.view(edit, "aa_end_date_view")).getText().toString());
        // the calendar opens on the month of the day chosen before: a later return in that month
        pickDay(edit, "aa_end_date_view", "20");
        assertEquals("2030/08/20", ((TextView) Screens.view(edit, "aa_end_date_view")).getText().toString());

        Screens.click(edit, "add_card");
        // Saving closes the form, and only then is the toast checked.
        assertTrue(Screens.await(edit::isFinishing));
        assertEquals("修改成功", Screens.toast());
        // the list is read again; the delegation opened from it holds the new days
        AddAttorneyActivity again = null;
        // After saving, the list may still show the old data. The row is reopened up to 20 times
        // until the form shows the new end day; if every try fails, again holds the last form and
        // the assertions below fail.
        for (int i = 0; i < 20; i++) {
            assertTrue(Screens.await(() -> rowWith(root, "李华") != null));
            RowViews.clickText(rowWith(root, "李华"), "李华");
            again = startNext(attorney, AddAttorneyActivity.class);
            if ("2030/08/20".contentEquals(((TextView) Screens.view(again, "aa_end_date_view")).getText())) break;
            // the list had not been read again yet: back, and a moment later once more
            again.finish();
            // A wall-clock pause of half a second, waited out through Screens.await, before the
            // next try.
            long until = System.currentTimeMillis() + 500;
            Screens.await(() -> System.currentTimeMillis() > until);
        }
        // The start day stays as it was; only the end day was changed.
        assertEquals("2030/08/01", ((TextView) Screens.view(again, "aa_start_date_view")).getText().toString());
        assertEquals("2030/08/20", ((TextView) Screens.view(again, "aa_end_date_view")).getText().toString());
    }

    @Test
    public void aDelegationIsDeletedFromItsSwipeMenu() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "授权委托");
        AttorneyActivity attorney = startNext(home, AttorneyActivity.class);
        androidx.recyclerview.widget.RecyclerView given = RowViews.onShownPage(attorney, "attorney_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(given, "李华") != null));
        com.yanzhenjie.recyclerview.SwipeMenuView menu =
                com.daltaza.fkb.saas.android.activity.apply.ApplyListTest.swipeMenu(RowViews.rowWith(given, "李华"));
        // The delete item is the last child of the row's swipe menu.
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        Screens.idle();
        assertTrue(Screens.await(() -> RowViews.rowWith(given, "李华") == null));
        assertEquals("删除成功", Screens.toast());
        // The store's trips authorizations must keep no entry with id 1, so the deletion reached
        // the server.
        assertTrue(Screens.server().store().select("trips", "authorizations", a -> a.get("id").getAsInt() == 1).size() == 0);
        // the other cases start from the seed's delegation
        Screens.server().store().reset();
    }

    @Test
    public void aSubmittingDelegationIsAdded() {
        Activity home = Screens.signIn();
        ActivityJump.openAttorney(home);
        AttorneyActivity attorney = startNext(home, AttorneyActivity.class);
        // a tap on the tab (its view selects it on a click)
        Screens.tap(((View) RowViews.find(attorney.getWindow().getDecorView(), "代提").getParent()));
        Screens.idle();
        Screens.tap(RowViews.onShownPage(attorney, "attorney_add"));
        Screens.idle();
        AddAttorneyActivity add = Screens.open(AddAttorneyActivity.class);
        // The form's kind is taken from the tab it was opened from.
        assertEquals("代提", Screens.text(add, "spinner"));

        // the department first, from the company's departments
        pickSalesDepartment(add);

        // then the colleague of that department, ticked in the picker window
        Screens.click(add, "clientele");
        // RowViews.inWindow throws an AssertionError while the picker window is not shown, and the
        // wait treats that as not yet.
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<View>inWindow(add, "window_ps_recycler_view") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        androidx.recyclerview.widget.RecyclerView people = RowViews.inWindow(add, "window_ps_recycler_view");
        assertTrue(RowViews.rows(people), Screens.await(() -> RowViews.rowWith(people, "李华") != null));
        RowViews.tap(RowViews.rowWith(people, "李华"));
        // Ticking the colleague alone does not fill the form; the window's confirm button does.
        Screens.tap(RowViews.inWindow(add, "window_ps_confirm_view"));
        Screens.idle();
        assertEquals("李华", Screens.text(add, "clientele"));

        pickDay(add, "aa_start_date_view", "28");
        pickDay(add, "aa_end_date_view", "28");
        String from = Screens.text(add, "aa_start_date_view");
        // Both days were picked as 28, and the start field must end in that day.
        assertTrue(from, from.endsWith("/28"));

        Screens.click(add, "add_card");
        assertTrue(Screens.await(() -> "添加成功".equals(Screens.toast())));
        assertTrue(add.isFinishing());
        // the submitting tab lists the new delegation
        androidx.recyclerview.widget.RecyclerView given = RowViews.onShownPage(attorney, "attorney_recycler_view");
        assertTrue(RowViews.rows(given), Screens.await(() -> RowViews.rowWith(given, "李华") != null));
    }

    @Test
    public void aPostIsNotTakenWhileColleaguesHoldTheApprovingDelegation() {
        Activity home = Screens.signIn();
        ActivityJump.openAttorney(home);
        AttorneyActivity attorney = startNext(home, AttorneyActivity.class);
        View root = attorney.getWindow().getDecorView();
        assertTrue(Screens.await(() -> rowWith(root, "李华") != null));
        Screens.tap(RowViews.onShownPage(attorney, "attorney_add"));
        Screens.idle();
        AddAttorneyActivity add = Screens.open(AddAttorneyActivity.class);
        // Opened from the default tab, the form's kind is 审批.
        assertEquals("审批", Screens.text(add, "spinner"));
        pickSalesDepartment(add);

        // the department's colleagues, and on the second tab the posts they hold
        Screens.click(add, "clientele");
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.rowWith(RowViews.inWindow(add, "window_mt_ps_recycler_view"), "李华") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        // The picker's post tab lists the posts the department's colleagues hold, in the same
        // RecyclerView.
        Screens.tap(RowViews.inWindow(add, "window_mt_ps_tab_post_view"));
        Screens.idle();
        androidx.recyclerview.widget.RecyclerView posts = RowViews.inWindow(add, "window_mt_ps_recycler_view");
        assertTrue(RowViews.rows(posts), Screens.await(() -> RowViews.rowWith(posts, "销售专员") != null));
        RowViews.tap(RowViews.rowWith(posts, "销售专员"));
        // 李华 already holds an approving delegation, so a post is refused
        assertTrue(RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "请选择受托人") != null).isShowing());
        // After the refusal, the assignee field stays empty.
        assertEquals("", Screens.text(add, "clientele"));
    }

    @Test
    public void automaticApprovalIsSwitchedOnAndKept() {
        Activity home = Screens.signIn();
        ActivityJump.openAttorney(home);
        AttorneyActivity attorney = startNext(home, AttorneyActivity.class);
        Screens.tap(((View) RowViews.find(attorney.getWindow().getDecorView(), "自动审批").getParent()));
        Screens.idle();
        androidx.appcompat.widget.SwitchCompat automatic = RowViews.onShownPage(attorney, "automatic");
        // The switch starts off.
        assertFalse(automatic.isChecked());
        Screens.tap(automatic);
        Screens.idle();
        // The store's trips automaticApprovals must come to hold an entry for user 10001 with
        // isOpen 1.
        assertTrue("the server did not keep the switch", Screens.await(() -> Screens.server().store()
                .first("trips", "automaticApprovals", a -> a.get("userId").getAsInt() == 10001 && a.get("isOpen").getAsInt() == 1) != null));
    }
}
