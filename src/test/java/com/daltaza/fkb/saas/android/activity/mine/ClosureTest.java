/*
 * A Robolectric test that walks through locked accounts against the test server. It lists the
 * accounts from the mine tab and searches them by name. It opens one account's bills, unlocks the
 * account after the confirmation dialog, and hands the detail's result back to the list so it
 * reloads. The unlock record must then show the account.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The company's locked accounts (mine tab, searched by name), one account's open bills, unlocking it after
 * the confirmation; the list then has no locked account and the unlock record shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosureTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aLockedAccountIsUnlocked() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        Activity list = Screens.openBy(main, "mf_my_closure");
        assertTrue(list instanceof ClosureListActivity);
        RecyclerView rows = Screens.view(list, "recyclerview");
        // The list loads from the server, so the test waits for its single row before checking it.
        Screens.await(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getChildCount());
        assertTrue(RowViews.listed(rows), RowViews.listed(rows).contains("李华"));

        // the search field asks the server for matching names or phones only
        android.widget.EditText search = Screens.view(list, "et_search");
        Screens.type(search, "王芳");
        // The search is sent by the keyboard's search action, not by typing alone.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
        Screens.type(search, "李");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Both the adapter and the laid-out children must show the one match before the row is
        // tapped.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(RowViews.listed(rows), RowViews.listed(rows).contains("李华"));

        Screens.tap(rows.getChildAt(0));
        Intent detailIntent = Screens.nextStarted(list);
        assertNotNull(detailIntent);
        Activity detail = Screens.start(detailIntent);
        assertTrue(detail instanceof ClosureDetailActivity);
        RecyclerView bills = Screens.view(detail, "recyclerview");
        Screens.await(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 1);
        // The last bill may lie below the screen, so the list is scrolled to it before its text is
        // read.
        bills.scrollToPosition(bills.getAdapter().getItemCount() - 1);
        Screens.idle();
        assertTrue(RowViews.listed(bills), RowViews.listed(bills).contains("BX2024088"));
        assertTrue(Screens.view(detail, "unClock").isEnabled());

        Screens.click(detail, "unClock");
        // The confirmation is found as the dialog on top that has the positive button.
        Dialog confirm = RowViews.onTop(d -> d.findViewById(Screens.id("dialog_ios_style_positive_button")) != null);
        assertNotNull("no confirmation", confirm);
        Screens.tap(confirm.findViewById(Screens.id("dialog_ios_style_positive_button")));
        Screens.await(detail::isFinishing);
        assertEquals("解封成功", Screens.toast());

        // the list reloads on the detail's result: no locked account is left
        Shadows.shadowOf(list).receiveResult(detailIntent, Activity.RESULT_OK, new Intent());
        Screens.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());

        // The right bar opens the unlock record, and it must list the account just unlocked.
        Activity record = Screens.openBy(list, "right_bar");
        RecyclerView unlocked = Screens.view(record, "recyclerview");
        Screens.await(() -> unlocked.getChildCount() == 1);
        assertTrue(RowViews.listed(unlocked), RowViews.listed(unlocked).contains("李华"));
    }
}
