package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;

import org.robolectric.shadows.ShadowDialog;

import testsupport.RowViews;
import testsupport.Screens;

/** How the approval tests reach a task and decide it. */
public final class ApprovalScreens {
    private ApprovalScreens() {
    }

    /** The to-do list, opened from the main screen as home item 1004 does. */
    public static ApprovalListActivity openToDo() {
        return openToDo(Screens.signIn());
    }

    /** Signs another seed user in (李华: 13800000002, Travel123), agreeing to the user agreement a first login asks for; his main screen. */
    public static Activity signIn(String phone, String password) {
        Intent next = Screens.logIn(phone, password);
        if (next != null && next.getComponent().getClassName().endsWith(".ProtocolActivity")) {
            Screens.click(Screens.start(next), "bottom_agree");
            next = Screens.nextStarted(null);
        }
        if (next == null) throw new AssertionError("the login opened no screen");
        return Screens.start(next);
    }

    /** The to-do list of whoever's main screen is given. */
    public static ApprovalListActivity openToDo(Activity home) {
        Screens.tapHome(home, "待办业务");
        return Screens.open(ApprovalListActivity.class);
    }

    /** Opens the to-do task of an application by tapping its row; the task's screen is of the given class. */
    public static <A extends Activity> A openTask(String orderNo, Class<A> screen) {
        ApprovalListActivity list = openToDo();
        if (!Screens.await(() -> rowLoadingMore(list, orderNo) != null)) throw new AssertionError(RowViews.shown(list));
        RowViews.tap(RowViews.rowOnScreen(list, orderNo));
        return Screens.open(screen);
    }

    /** The row of a task; when it is not among the rows shown, a swipe to the list's end asks for its next page (null until it lands). */
    public static android.view.View rowLoadingMore(ApprovalListActivity list, String orderNo) {
        android.view.View row = RowViews.rowOnScreen(list, orderNo);
        if (row != null) return row;
        androidx.recyclerview.widget.RecyclerView rows = RowViews.onShownPage(list, "recyclerView");
        if (RowViews.count(rows) > 0 && !(RowViews.dialog() instanceof ui.loading.LoadingDialog2 && RowViews.dialog().isShowing())) {
            RowViews.scrollTo(rows, 0);
            rows.scrollBy(0, 100000);
            Screens.idle();
        }
        return null;
    }

    /**
     * Opens a document's approval record by its flow's 审批记录 link (shown once the document has a flow); the
     * record screen, whose sections come later.
     */
    public static Activity openRecord(Activity detail) {
        if (!Screens.await(() -> link(detail) != null)) throw new AssertionError("no 审批记录 link: " + RowViews.shown(detail));
        RowViews.tapText(link(detail), "审批记录");
        return Screens.open(com.daltaza.fkb.saas.android.activity.apply.ApproveRecordActivity.class);
    }

    /** The shown row (or screen) that holds the 审批记录 link; null while none shows. */
    private static android.view.View link(Activity detail) {
        android.view.View row = RowViews.rowOnScreen(detail, "审批记录");
        if (row != null) return row;
        return RowViews.find(detail.getWindow().getDecorView(), "审批记录") != null ? detail.getWindow().getDecorView() : null;
    }

    /** The to-do search, opened by the title bar's search of the tab the list shows. */
    public static Activity openSearch(ApprovalListActivity list) {
        Screens.click(list, "right_bar_search");
        return Screens.open(com.daltaza.fkb.saas.android.activity.SearchApprovalActivity.class);
    }

    /** The popup list a filter of the search opens when tapped (state, type or date), once it shows its items. */
    public static Dialog filterPopup(Activity search, String filter) {
        Screens.click(search, filter);
        return RowViews.onTop(d -> d.findViewById(Screens.id("item_text")) != null);
    }

    /** The items a filter's popup shows on the screen, read as a person reads them; the popup is then closed by a tap beside it. */
    public static java.util.List<String> filterItems(Activity search, String filter) {
        Dialog popup = filterPopup(search, filter);
        java.util.List<String> items = RowViews.textList(Screens.reach(popup.findViewById(Screens.id("recyclerView"))));
        RowViews.touch(((android.view.ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0));
        if (popup.isShowing()) throw new AssertionError("the popup stays open after a tap beside it");
        return items;
    }

    /** Approves or refuses on a task's screen: its button, the opinion typed into the dialog, the dialog's button. */
    public static void decide(Activity detail, String button, String opinion, String dialogButton) {
        Screens.click(detail, button);
        Dialog d = RowViews.onTop(o -> o instanceof ApprovalReasonDialog);
        Screens.type((EditText) d.findViewById(Screens.id("approve_opinion")), opinion);
        Screens.tap(d.findViewById(Screens.id(dialogButton)));
        Screens.idle();
    }
}
