/*
 * Drives the travel-application list against the server from Screens.server(), which each test
 * class prepares once. Each test opens the list through ApplyScreens.openList and waits for a
 * seeded order number to appear before checking anything. The tests then check row text, the
 * search screen's query and date filter, or a row's swipe menu. The tests share that server's
 * data: cancelling CC2025004 and submitting the 厦门 application change what later loads return. The
 * absence checks therefore first wait on a row that stays, and the count checks run only on the
 * filtered search screen. swipeMenu is the recursive lookup the cancel tests use.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** My travel applications (home item 1001): the list, its search, cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class ApplyListTest {

    /**
     * Runs once before any test, and its return value is ignored. It is called only so that every
     * screen opened below has a server to load from.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * Each call signs in and taps the home item again, so each test works on a newly opened list
     * activity rather than one left over from another test.
     */
    private static ApplyListActivity openList() {
        return ApplyScreens.openList();
    }

    @Test
    public void listShowsMyApplicationsAndSearchFindsOne() {
        ApplyListActivity list = openList();
        // The lookup is repeated inside await because the rows arrive only with the server's
        // reply. The shown text is the failure message, so a miss prints what the list held.
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025005") != null));
        // The row's text as one string, so the city, applicant and state below can sit anywhere in
        // it.
        String first = RowViews.line(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025005"));
        assertTrue(first, first.contains("成都") && first.contains("张明") && first.contains("审批中"));
        // another user's application is not mine
        assertFalse(RowViews.shown(list).contains("CC2025003"));

        // The search button starts a separate SearchActivity, which Screens.open then hands back
        // so the test can type into it.
        Screens.click(list, "right_bar_search");
        Activity search = Screens.open(com.daltaza.fkb.saas.android.activity.SearchActivity.class);
        EditText field = Screens.view(search, "et_search");
        Screens.type(field, "武汉");
        // Firing the keyboard's search action on the field is what sends the query. Until that
        // reply comes back, the screen still lists everything, so the count of one is awaited
        // rather than read at once.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search screen lists everything until the search's reply replaces it
        assertTrue(Screens.await(() -> RowViews.count(Screens.view(search, "recyclerView")) == 1
                && RowViews.rowShowing(Screens.view(search, "recyclerView"), "CC2025006") != null));

        // the state filter's second item sends the drafts' listType 2, which the list's tab names 未提交
        Screens.click(search, "text_documents_type");
        // The state filter shows a dialog. onTop takes the topmost dialog that has an item_text
        // view, and its recyclerView holds the states, where index 1 is the second entry.
        RecyclerView states = RowViews.onTop(d -> d.findViewById(Screens.id("item_text")) != null).findViewById(Screens.id("recyclerView"));
        assertEquals("未提交", RowViews.line(RowViews.row(states, 1)));
    }

    @Test
    public void aDateItemKeepsTheApplicationsDepartingWithinItsSpan() {
        // the seed's depart before the last half year or from 2030 on; one departing today is sent first
        Screens.click(openList(), "layout_floating_newly_build_button");
        ApplyCreateActivity form = Screens.open(ApplyCreateActivity.class);
        RecyclerView fields = Screens.view(form, "mp_apply_create_recycler_view");
        // The form is usable once all 11 field rows are bound. Looking up 出发日期 earlier could find
        // no row.
        assertTrue(Screens.await(() -> RowViews.count(fields) == 11));
        // Both pickers get today's day of the month, for example "14" on the 14th. The new
        // application then departs today, inside the 近一周 span picked later, while every seeded one
        // falls outside it.
        String today = String.valueOf(java.time.LocalDate.now().getDayOfMonth());
        RowViews.pickDay(RowViews.rowShowing(fields, "出发日期"), today);
        RowViews.pickDay(RowViews.rowShowing(fields, "返回日期"), today);
        Screens.type((TextView) RowViews.rowShowing(fields, "出差城市").findViewById(Screens.id("table_content")), "厦门");
        Screens.type((TextView) RowViews.rowShowing(fields, "出差事由").findViewById(Screens.id("table_content")), "年度技术峰会");
        Screens.click(form, "submit");
        // Reaching the detail screen shows the submit went through before the list is opened
        // again.
        Screens.open(ApplyDetailActivity.class);

        ApplyListActivity list = openList();
        Screens.click(list, "right_bar_search");
        Activity search = Screens.open(com.daltaza.fkb.saas.android.activity.SearchActivity.class);
        // Waits for the unfiltered rows first, so the count after the date pick comes from the
        // filtered reply and not the initial load.
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(search, "recyclerView"), "CC2025005") != null));
        Screens.click(search, "time_date");
        RowViews.tapText(Screens.reach(RowViews.onTop(d -> d.findViewById(Screens.id("item_text")) != null).findViewById(Screens.id("recyclerView"))), "近一周");
        // Exactly one row must remain, and it must be the 厦门 application created above.
        assertTrue(RowViews.shown(search), Screens.await(() -> RowViews.count(Screens.view(search, "recyclerView")) == 1
                && RowViews.rowShowing(Screens.view(search, "recyclerView"), "厦门") != null));
    }

    @Test
    public void cancellingADraftRemovesIt() {
        ApplyListActivity list = openList();
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025004") != null));
        View row = RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025004");
        // Only a draft's row carries a swipe menu with items. The test then taps its last child as
        // the cancel item.
        SwipeMenuView menu = swipeMenu(row);
        assertNotNull("the draft has no cancel menu", menu);
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        // Lets the tap's handlers run so the confirmation dialog exists before RowViews.confirm
        // accepts it.
        Screens.idle();
        RowViews.confirm();
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025004") == null));
        // The toast must match the app's own label_cancel_success string resource, not a literal.
        assertEquals(list.getString(com.jalbevia.trip.R.string.label_cancel_success), Screens.toast());

        // the server keeps it cancelled: a fresh list no longer has it
        ApplyListActivity again = openList();
        // Waits on CC2025005, which is not cancelled, so the absence check below runs on a loaded
        // list and not on one still empty while the reply is pending.
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(again, "apply_recyclerView"), "CC2025005") != null));
        assertFalse(RowViews.shown(again).contains("CC2025004"));
    }

    @Test
    public void anApplicationInApprovalCannotBeCancelled() {
        ApplyListActivity list = openList();
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025005") != null));
        // A row in approval has no swipe menu with items, so the helper returns null for it.
        assertNull(swipeMenu(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025005")));
    }

    /** The row's swipe menu that holds items (the one a swipe reveals), or null. */
    public static SwipeMenuView swipeMenu(View v) {
        // Depth-first search. A SwipeMenuView with no children is not returned, and since it has
        // nothing to recurse into, the search moves on to its siblings. An empty menu on one side
        // of a row therefore never hides a filled one on the other.
        if (v instanceof SwipeMenuView && ((SwipeMenuView) v).getChildCount() > 0) return (SwipeMenuView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeMenuView m = swipeMenu(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        // Reached for a non-group view, or a group where no descendant is a filled menu.
        return null;
    }
}
