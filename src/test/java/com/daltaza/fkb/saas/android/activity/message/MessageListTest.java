/*
 * Robolectric tests that drive the message centre against the test server, which Screens.server()
 * starts once for the class. Each test begins with openMessageCentre. It signs in, taps the home
 * message icon, starts the activity that tap asked for, and waits until the shown tab's list has
 * rows. shownList walks the fragment container to find the visible tab's RecyclerView. rows and
 * texts turn each row's visible TextViews into one space-separated string that the assertions
 * search. The server's store is shared by every test, and one test deletes a message there, so the
 * swipe-menu tests reset it before they open the centre.
 */
package com.daltaza.fkb.saas.android.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The message centre the home tab's message icon opens. Its tabs and unread counts come
 * from the server; a business group opens its messages and a message opens its document; a tab's
 * messages are marked read and a message is deleted through the server; the SMS settings are
 * switched on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /**
     * Runs once before any test in the class; the later Screens.server() calls read the base URL
     * and the store of the server started here.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** The texts of the rows a list shows. */
    static List<String> rows(RecyclerView list) {
        // The list is laid out first, so its children match the rows the adapter now holds.
        RowViews.laidOut(list);
        List<String> out = new ArrayList<>();
        // One string per child view in screen order; rows scrolled off the list are not children
        // and do not appear.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    /**
     * Depth-first text of a view: a hidden view (INVISIBLE or GONE) gives "" for its whole
     * subtree, and each TextView gives its text plus one space. For example, a tab showing 业务办理
     * and a visible count 2 yields "业务办理 2 ".
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The shown list of the message centre (the visible tab's fragment). */
    static RecyclerView shownList(Activity centre) {
        // The container holds every tab's fragment, and only the selected one is visible.
        View container = Screens.view(centre, "message_list_fragment_container");
        return find((ViewGroup) container);
    }

    /**
     * Returns the first visible RecyclerView in depth-first order, without looking inside it, or
     * null when there is none; callers that run before the fragment is attached must handle that
     * null.
     */
    private static RecyclerView find(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE) continue;
            if (c instanceof RecyclerView) return (RecyclerView) c;
            if (c instanceof ViewGroup) {
                RecyclerView r = find((ViewGroup) c);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The page at an address, as the web view gets it. */
    static String fetch(String url) {
        // Fails the test with the address as its message when the page cannot be read, rather than
        // returning a partial result.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url, e);
        }
    }

    static Activity openMessageCentre() {
        Activity main = Screens.signIn();
        Screens.click(main, "home_page_message_layout");
        // The intent the sign-in screen asked to start; it is null when the tap started nothing,
        // which the next assertion reports.
        Intent next = Screens.nextStarted(main);
        assertNotNull("the message icon opened nothing", next);
        Activity centre = Screens.start(next);
        // shownList is checked for null before its rows are counted, because the fragment's list
        // may not exist yet.
        Screens.await(() -> shownList(centre) != null && shownList(centre).getChildCount() > 0);
        return centre;
    }

    @Test
    public void businessGroupOpensItsMessagesAndAMessageItsDocument() {
        Activity centre = openMessageCentre();
        TabLayout tabs = Screens.view(centre, "tablayout_message");
        // Only the first tab's whole text is fixed, including its unread count; the other two are
        // checked by the start of their titles.
        assertEquals(3, tabs.getTabCount());
        assertEquals("业务办理 2 ", texts(tabs.getTabAt(0).getCustomView()));
        assertTrue(texts(tabs.getTabAt(1).getCustomView()).startsWith("订单信息"));
        assertTrue(texts(tabs.getTabAt(2).getCustomView()).startsWith("通知公告"));

        RecyclerView groups = shownList(centre);
        List<String> groupRows = rows(groups);
        assertEquals(2, groupRows.size());
        assertTrue(groupRows.get(0), groupRows.get(0).contains("审批提醒"));
        assertTrue(groupRows.get(1), groupRows.get(1).contains("报销提醒"));

        Screens.tap(groups.getChildAt(0));
        // The tapped group row must have started an activity on the centre, which is then started
        // here.
        Activity business = Screens.start(Screens.nextStarted(centre));
        assertTrue(business instanceof BusinessMessageListActivity);
        RecyclerView list = Screens.view(business, "apply_recyclerView");
        Screens.await(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        // rows lays the list out again on each call, so it is called afresh for both the message
        // and the assertion text.
        assertTrue(rows(list).get(0), rows(list).get(0).contains("李华提交的出差申请（深圳 展会参展）等待您审批。"));

        // the approval reminder links to the to-do list
        tap(list, "待审批提醒");
        // Only the started intent's class is checked; the to-do screen itself is not started.
        Intent document = Screens.nextStarted(business);
        assertNotNull(document);
        assertEquals("com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity", document.getComponent().getClassName());

        // the approved application's message asks the server for its state and opens the application's detail
        tap(list, "申请已通过");
        Intent application = Screens.nextStarted(business);
        assertNotNull(application);
        assertEquals("com.daltaza.fkb.saas.android.activity.apply.ApplyDetailActivity", application.getComponent().getClassName());
        assertEquals("CC2025002", application.getStringExtra("id"));
        assertEquals("3", application.getStringExtra("status"));
    }

    /** Taps the row of a message title (the row's own view: the swipe list wraps it in its menu layout). */
    private static void tap(RecyclerView list, String title) {
        RowViews.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(Screens.id("tv_message_title"));
            if (title.contentEquals(t.getText())) Screens.tap((View) t.getParent().getParent());
        }
        // Lets the tap's work run on the main looper before the caller reads what it started.
        Screens.idle();
    }

    @Test
    public void noticesAreMarkedReadAndAnOrderMessageIsDeleted() {
        Activity centre = openMessageCentre();
        TabLayout tabs = Screens.view(centre, "tablayout_message");

        tabs.selectTab(tabs.getTabAt(2));
        // The selected tab's list loads from the server, so the test waits for a known notice
        // before it taps.
        Screens.await(() -> rows(shownList(centre)).toString().contains("系统维护通知"));
        // a notice with a link opens its page (on the app's server) in the message page screen
        tap(shownList(centre), "差旅制度更新");
        Intent link = Screens.nextStarted(centre);
        assertEquals(MessageWebActivity.class.getName(), link.getComponent().getClassName());
        // The Robolectric shadow of the message screen's web view gives the address it last
        // loaded.
        String page = org.robolectric.Shadows.shadowOf(Screens.<android.webkit.WebView>view(Screens.start(link), "bwv")).getLastLoadedUrl();
        // The address must be on the test server, and the page fetched from it must hold the
        // notice's text.
        assertTrue(page, page.startsWith(Screens.server().baseUrl()) && fetch(page).contains("国内出差住宿按新的差旅标准执行"));
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(Screens.id("tv_message_count")).getVisibility());
        Screens.click(centre, "right_bar");
        // String.valueOf turns a missing toast into "null", so the comparison cannot throw while
        // no toast has shown yet.
        Screens.await(() -> "已全部标为已读".equals(String.valueOf(Screens.toast())));
        assertEquals("已全部标为已读", Screens.toast());
        // Marking read hides the notices tab's count badge rather than showing zero.
        assertEquals(View.GONE, tabs.getTabAt(2).getCustomView().findViewById(Screens.id("tv_message_count")).getVisibility());

        tabs.selectTab(tabs.getTabAt(1));
        Screens.await(() -> rows(shownList(centre)).toString().contains("机票出票成功"));
        SwipeRecyclerView orders = (SwipeRecyclerView) shownList(centre);
        assertEquals(1, orders.getChildCount());
        // swipe the row open and tap its delete item (the right menu's second item)
        orders.smoothOpenRightMenu(0);
        Screens.idle();
        // Each row holds its own right-menu layout, and in the order list the delete item is its
        // second child.
        ViewGroup rightMenu = orders.getChildAt(0).findViewById(Screens.id("swipe_right"));
        Screens.tap(rightMenu.getChildAt(1));
        Screens.await(() -> "删除成功".equals(String.valueOf(Screens.toast())));
        assertEquals("删除成功", Screens.toast());
        Screens.idle();
        // The adapter's count is checked rather than the children, so the row is gone from the
        // data and not just from the screen.
        assertEquals(0, orders.getAdapter().getItemCount());

        // the server keeps both: a new visit shows the notices read and the order message gone
        centre.finish();
        // A fresh centre is started straight by class, so all it shows is read from the server
        // again.
        Activity again = Screens.start(new Intent(Screens.app(), MessageListActivity.class));
        Screens.await(() -> shownList(again) != null && shownList(again).getChildCount() > 0);
        TabLayout tabs2 = Screens.view(again, "tablayout_message");
        assertEquals(View.GONE, tabs2.getTabAt(2).getCustomView().findViewById(Screens.id("tv_message_count")).getVisibility());
        tabs2.selectTab(tabs2.getTabAt(1));
        // The empty-list text is looked up by resource name in the app's package, which keeps the
        // test free of the app's R class.
        String noMessages = again.getString(Screens.app().getResources().getIdentifier("sgcc_no_msg", "string", Screens.app().getPackageName()));
        Screens.await(() -> texts(Screens.view(again, "message_list_fragment_container")).contains(noMessages));
        assertTrue(texts(Screens.view(again, "message_list_fragment_container")).contains(noMessages));
        assertFalse(texts(Screens.view(again, "message_list_fragment_container")).contains("机票出票成功"));
    }

    @Test
    public void tappingTheBlankItemOfTheSwipeMenuDeletesNothing() {
        // The store is reset so that the order message exists whatever the other tests deleted.
        Screens.server().store().reset();
        Activity centre = openMessageCentre();
        TabLayout tabs = Screens.view(centre, "tablayout_message");
        tabs.selectTab(tabs.getTabAt(1));
        Screens.await(() -> rows(shownList(centre)).toString().contains("机票出票成功"));
        SwipeRecyclerView orders = (SwipeRecyclerView) shownList(centre);
        // swipe the row open and tap the blank item before the delete icon
        orders.smoothOpenRightMenu(0);
        Screens.idle();
        ViewGroup rightMenu = orders.getChildAt(0).findViewById(Screens.id("swipe_right"));
        // The first child of the right menu is the blank item placed before the delete icon.
        Screens.tap(rightMenu.getChildAt(0));
        // Nothing can be awaited when nothing is meant to happen, so the test lets a fixed time
        // pass before it checks that no deletion took place.
        Screens.settle(3000);
        assertFalse("删除成功".equals(Screens.toast()));
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    /** In a business group's messages too, the blank item before the delete icon deletes no message. */
    @Test
    public void tappingTheBlankItemOfABusinessMessageDeletesNothing() {
        Screens.server().store().reset();
        Activity centre = openMessageCentre();
        Screens.tap(shownList(centre).getChildAt(0));
        Activity business = Screens.start(Screens.nextStarted(centre));
        SwipeRecyclerView list = Screens.view(business, "apply_recyclerView");
        Screens.await(() -> list.getChildCount() > 0);
        // Both of the group's messages are in the adapter before the swipe.
        assertEquals(2, list.getAdapter().getItemCount());
        list.smoothOpenRightMenu(0);
        Screens.idle();
        ViewGroup rightMenu = list.getChildAt(0).findViewById(Screens.id("swipe_right"));
        Screens.tap(rightMenu.getChildAt(0));
        Screens.settle(3000);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void smsSettingsAreSwitchedOnTheServer() {
        Activity centre = openMessageCentre();
        Activity settings = Screens.openBy(centre, "tvOpenReceiveMsg");
        RecyclerView kinds = Screens.view(settings, "mp_mm_recycler_view");
        // laidOut returns the list it laid out, so the wait counts its rows afresh each time until
        // there are four.
        Screens.await(() -> RowViews.laidOut(kinds).getChildCount() == 4);
        assertEquals(4, kinds.getChildCount());
        // The second row's text is its label alone, so it has just that one visible TextView.
        assertEquals("审批流短信 ", texts(kinds.getChildAt(1)));
        ch.ielse.view.SwitchView approval = kinds.getChildAt(1).findViewById(Screens.id("switch_msg"));
        assertTrue(approval.isOpened());

        // a tap switches the approval SMS off; the server keeps it
        approval.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.await(() -> "设置成功".equals(String.valueOf(Screens.toast())));
        assertEquals("设置成功", Screens.toast());
        assertFalse(approval.isOpened());

        // The settings screen is closed and opened again from the centre, so the switch states
        // come from the server.
        settings.finish();
        Activity again = Screens.openBy(centre, "tvOpenReceiveMsg");
        RecyclerView kinds2 = Screens.view(again, "mp_mm_recycler_view");
        Screens.await(() -> RowViews.laidOut(kinds2).getChildCount() == 4);
        ch.ielse.view.SwitchView approval2 = kinds2.getChildAt(1).findViewById(Screens.id("switch_msg"));
        assertFalse(approval2.isOpened());
        // The first kind stays on, so only the tapped switch was changed.
        assertTrue(((ch.ielse.view.SwitchView) kinds2.getChildAt(0).findViewById(Screens.id("switch_msg"))).isOpened());
    }
}
