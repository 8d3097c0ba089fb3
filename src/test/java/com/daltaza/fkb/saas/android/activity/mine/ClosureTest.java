package com.daltaza.fkb.saas.android.activity.mine;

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

import com.daltaza.fkb.saas.android.view.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/**
 * Job 14.4: the company's locked accounts (mine tab), one account's open bills, unlocking it after
 * the confirmation; the list then has no locked account and the unlock record shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosureTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void aLockedAccountIsUnlocked() {
        Activity main = Screens.signIn();
        BottomBar bar = Screens.view(main, "bottombar");
        bar.getTab(4).performClick();
        Screens.idle();
        Screens.click(main, "mf_my_closure");
        Activity list = Screens.start(Screens.nextStarted(main));
        assertTrue(list instanceof ClosureListActivity);
        RecyclerView rows = Screens.view(list, "recyclerview");
        Screens.await(() -> rows.getChildCount() == 1);
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows), texts(rows).contains("李华"));

        rows.getChildAt(0).performClick();
        Intent detailIntent = Screens.nextStarted(list);
        assertNotNull(detailIntent);
        Activity detail = Screens.start(detailIntent);
        assertTrue(detail instanceof ClosureDetailActivity);
        RecyclerView bills = Screens.view(detail, "recyclerview");
        Screens.await(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() > 1);
        bills.scrollToPosition(bills.getAdapter().getItemCount() - 1);
        Screens.idle();
        assertTrue(texts(bills), texts(bills).contains("BX2024088"));
        assertTrue(Screens.view(detail, "unClock").isEnabled());

        Screens.click(detail, "unClock");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation", confirm);
        confirm.findViewById(Screens.id("dialog_ios_style_positive_button")).performClick();
        Screens.await(detail::isFinishing);
        assertEquals("解封成功", ShadowToast.getTextOfLatestToast());

        // the list reloads on the detail's result: no locked account is left
        Shadows.shadowOf(list).receiveResult(detailIntent, Activity.RESULT_OK, new Intent());
        Screens.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());

        Screens.click(list, "right_bar");
        Activity record = Screens.start(Screens.nextStarted(list));
        RecyclerView unlocked = Screens.view(record, "recyclerview");
        Screens.await(() -> unlocked.getChildCount() == 1);
        assertTrue(texts(unlocked), texts(unlocked).contains("李华"));
    }
}
