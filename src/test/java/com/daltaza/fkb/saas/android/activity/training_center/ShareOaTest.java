/*
 * Walks the training-invitation forwarding screens under Robolectric: each test signs in, opens
 * the OA or trip forwarding screen for training TR202612002 and, where it searches, starts the
 * search screen, types a query, fires the keyboard's search action and ticks rows. Robolectric
 * only records started screens, so each next screen is started from the intent the previous one
 * recorded, and the search's answer is handed back with receiveResult; both trips go through
 * delivered so extras arrive as copies. tvPersonCount reflects the picks, confirming is awaited
 * until the screen finishes with a toast, and the invitation history's visible list is then
 * checked for the recipient.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** A training's invitation is forwarded to an OA contact found by search, and the forwarding list shows it. */
@RunWith(RobolectricTestRunner.class)
public class ShareOaTest {

    /**
     * Runs once before this class's tests; every screen here sends its requests to the server
     * Screens sets up.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aContactFoundBySearchGetsTheInvitation() {
        Activity home = Screens.signIn();
        // The forwarding screen is not shown by this call; its intent is read from the home
        // screen's shadow on the next line and started there.
        ActivityJump.openShareOa(home, "TR202612002", "");
        Activity share = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());

        Screens.click(share, "flSearch");
        // Kept whole because receiveResult later needs this same request intent to match the
        // answer to the request that asked for it.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(share).getNextStartedActivityForResult();
        // The search screen is started from a marshalled copy, so it shares no extra objects with
        // the forwarding screen.
        Activity search = Screens.start(delivered(asked.intent));
        TextView box = Screens.view(search, "cetSearch");
        Screens.type(box, "周");
        // Sends the keyboard's search action to the box, as pressing the search key would, once
        // the query is typed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Screens.view(search, "rlOa");
        // Rows come from a reply, so the test waits for a known match before reading the list.
        Screens.await(() -> RowViews.rows(found).contains("周涛"));
        String shown = RowViews.rows(found);
        // The contact to pick shows with its department path and a contact outside the query is
        // absent; the whole list text serves as the failure message.
        assertTrue(shown, shown.contains("周敏|办公室/国网北京市电力公司") && !shown.contains("孙磊"));
        // The shared tick helper from ShareUnitTest, which lets posted work run after tapping.
        ShareUnitTest.tick(RowViews.rowWith(found, "周敏"));
        Screens.click(search, "tvPositive");
        assertTrue(search.isFinishing());
        ShadowActivity result = Shadows.shadowOf(search);
        // The answer is routed back by hand against the original request, its intent copied
        // through a parcel as the request was.
        Shadows.shadowOf(share).receiveResult(asked.intent, result.getResultCode(), delivered(result.getResultIntent()));
        // Lets the forwarding screen's posted work run so the count is updated before it is read.
        Screens.idle();
        assertEquals("1", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        Screens.click(share, "btConfirm");
        // Forwarding waits on the server, so the finish is awaited rather than checked at once.
        assertTrue(Screens.await(share::isFinishing));
        assertEquals("转发成功", Screens.toast());

        // Opens the invitation history for the same training; the two flags are set the other way
        // round from the trip test's call.
        ActivityJump.openInvitationHistory(home, true, false, "TR202612002");
        Activity history = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        // The history holds fragments, and only the one on show has the list to read.
        RecyclerView rows = visibleList(history);
        Screens.await(() -> RowViews.rows(rows).contains("周敏"));
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("周敏"));
    }

    @Test
    public void aWholeDepartmentAndAColleagueFoundBySearchGetTheInvitationOnTrips() {
        Activity home = Screens.signIn();
        ActivityJump.openShareTrip(home, "TR202612002", "");
        Activity share = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView depts = Screens.view(share, "rlOa");
        Screens.await(() -> RowViews.rows(depts).contains("安全监察部"));
        assertTrue(RowViews.rows(depts), RowViews.rows(depts).contains("运维检修部"));
        // A whole department ticked on the forwarding screen counts as 1.
        ShareUnitTest.tick(RowViews.rowWith(depts, "安全监察部"));
        assertEquals("1", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        Screens.click(share, "flSearch");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(share).getNextStartedActivityForResult();
        Activity search = Screens.start(delivered(asked.intent));
        TextView box = Screens.view(search, "cetSearch");
        Screens.type(box, "陈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Screens.view(search, "rlOa");
        Screens.await(() -> RowViews.rows(found).contains("陈刚"));
        assertTrue(RowViews.rows(found), !RowViews.rows(found).contains("刘洋"));
        ShareUnitTest.tick(RowViews.rowWith(found, "陈刚"));
        Screens.click(search, "tvPositive");
        assertTrue(search.isFinishing());
        ShadowActivity result = Shadows.shadowOf(search);
        Shadows.shadowOf(share).receiveResult(asked.intent, result.getResultCode(), delivered(result.getResultIntent()));
        Screens.idle();
        // The department and the searched colleague together make 2.
        assertEquals("2", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        Screens.click(share, "btConfirm");
        assertTrue(Screens.await(share::isFinishing));
        assertEquals("转发成功", Screens.toast());

        // Flags the other way round from the OA test's call, for the trip history.
        ActivityJump.openInvitationHistory(home, false, true, "TR202612002");
        Activity history = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView rows = visibleList(history);
        Screens.await(() -> RowViews.rows(rows).contains("陈刚"));
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("陈刚") && RowViews.rows(rows).contains("安全监察部"));
    }

    @Test
    public void aWholeDepartmentTickedBySearchStaysTickedWhenSearchedAgain() {
        Activity home = Screens.signIn();
        ActivityJump.openShareTrip(home, "TR202612002", "");
        Activity share = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        RecyclerView depts = Screens.view(share, "rlOa");
        Screens.await(() -> RowViews.rows(depts).contains("安全监察部"));

        Screens.click(share, "flSearch");
        // The request intent is not kept: this test never returns the search's answer.
        Activity search = Screens.start(delivered(Shadows.shadowOf(share).getNextStartedActivityForResult().intent));
        TextView box = Screens.view(search, "cetSearch");
        RecyclerView found = Screens.view(search, "rlOa");
        Screens.type(box, "杨");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> RowViews.rows(found).contains("杨帆"));
        // 杨帆 is the whole of 安全监察部, so ticking him picks the department
        ShareUnitTest.tick(RowViews.rowWith(found, "杨帆"));
        // A different query replaces the list, so the ticked row is gone before the first query
        // runs again.
        Screens.type(box, "陈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> RowViews.rows(found).contains("陈刚"));
        Screens.type(box, "杨");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.await(() -> RowViews.rows(found).contains("杨帆"));
        // The row rebuilt by the repeated search must still carry a ticked box.
        android.widget.CheckBox ticked = RowViews.rowWith(found, "杨帆").findViewById(Screens.id("checkBox"));
        assertTrue(ticked.isChecked());
        // Backs out of the forwarding screen instead of confirming it.
        share.onBackPressed();
    }

    /** The only contact picked is unticked again on the search and confirmed: the forwarding list has nobody left to send to. */
    @Test
    public void aContactUntickedOnTheSearchLeavesTheForwardingList() {
        Activity home = Screens.signIn();
        ActivityJump.openShareOa(home, "TR202612002", "");
        Activity share = Screens.start(Shadows.shadowOf(home).getNextStartedActivity());
        // The first pass ticks the contact, taking the count from 0 to 1.
        tickOnSearch(share, "周敏");
        assertEquals("1", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());

        // A second pass taps the same contact's box again; the count falling to 0 shows that tap
        // unticked it.
        tickOnSearch(share, "周敏");
        assertEquals("0", ((TextView) Screens.view(share, "tvPersonCount")).getText().toString());
        assertFalse(Screens.view(share, "btConfirm").isEnabled());
    }

    /** Opens the search from the forwarding list, finds 周, ticks (or unticks) the named contact and confirms (确定). */
    private static void tickOnSearch(Activity share, String name) {
        Screens.click(share, "flSearch");
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(share).getNextStartedActivityForResult();
        Activity search = Screens.start(delivered(asked.intent));
        TextView box = Screens.view(search, "cetSearch");
        Screens.type(box, "周");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Screens.view(search, "rlOa");
        // Waits for the named contact itself, since the query is always the same character.
        Screens.await(() -> RowViews.rows(found).contains(name));
        ShareUnitTest.tick(RowViews.rowWith(found, name));
        Screens.click(search, "tvPositive");
        ShadowActivity result = Shadows.shadowOf(search);
        // Returns the answer through a parcel copy as the tests above do, then idles so the caller
        // reads the updated count.
        Shadows.shadowOf(share).receiveResult(asked.intent, result.getResultCode(), delivered(result.getResultIntent()));
        Screens.idle();
    }

    /** An intent as the system hands it from one screen to another: marshalled, so its extras are copies. */
    private static Intent delivered(Intent sent) {
        // Parcel.obtain takes a parcel from the platform's pool; the finally hands it back with
        // recycle even when reading throws.
        Parcel p = Parcel.obtain();
        try {
            sent.writeToParcel(p, 0);
            // Rewinds to the start after writing; reading from the end would find no data.
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }


    /**
     * Returns the recyclerView of the first fragment that is visible and has a view; the activity
     * must be a FragmentActivity or the cast throws.
     */
    private static RecyclerView visibleList(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(Screens.id("recyclerView"));
        }
        // Reached only when no fragment is on show.
        throw new AssertionError("no list on show");
    }
}
