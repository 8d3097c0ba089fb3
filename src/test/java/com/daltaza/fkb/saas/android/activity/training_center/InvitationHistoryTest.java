package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A training invitation in the message centre's notices opens with its training and QR code; its
 * share menu's forward records show to whom it went and when. A meeting's sign-in message shows its meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationHistoryTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void anInvitationMessageShowsItsTrainingAndItsForwardRecords() {
        Activity centre = notices();
        Activity invitation = openMessage(centre, "培训邀请");
        assertEquals("名称：输变电运维技能提升培训", Screens.text(invitation, "trainName"));
        assertEquals(View.VISIBLE, Screens.view(invitation, "right_bar_image").getVisibility());

        Screens.click(invitation, "right_bar_image");
        RowViews.press("转发记录");
        Activity history = Screens.open(InvitationHistoryActivity.class);
        // to OA contacts (name, then department and company), and on trips (name and phone, department)
        RecyclerView toOa = RowViews.onShownPage(history, "recyclerView");
        Screens.await(() -> RowViews.count(toOa) > 0);
        assertEquals(1, RowViews.count(toOa));
        String row = RowViews.line(RowViews.row(toOa, 0));
        assertTrue(row, row.contains("2026-12-11 15:00") && row.contains("周敏") && row.contains("办公室/国网北京市电力公司"));
        Screens.tap(((TabLayout) Screens.view(history, "apply_tab_layout")).getTabAt(1).view);
        Screens.idle();
        RecyclerView onTrips = RowViews.onShownPage(history, "recyclerView");
        Screens.await(() -> RowViews.count(onTrips) > 0);
        String trips = RowViews.line(RowViews.row(onTrips, 0));
        assertTrue(trips, trips.contains("2026-12-10 10:30") && trips.contains("李华") && trips.contains("赵强"));
    }

    @Test
    public void aMeetingSignInMessageShowsItsMeeting() {
        Activity sign = openMessage(notices(), "会议签到");
        assertEquals("年度安全生产工作会议", Screens.text(sign, "trainName"));
        assertEquals("TR202612002", Screens.text(sign, "trainNo"));
    }

    /** The message centre the home's message icon opens, on its notices. */
    private static Activity notices() {
        Activity main = Screens.signIn();
        Activity centre = Screens.openBy(main, "home_page_message_layout");
        TabLayout tabs = Screens.view(centre, "tablayout_message");
        tabs.selectTab(tabs.getTabAt(2));
        Screens.idle();
        return centre;
    }

    /** Opens a notice by its title: the invitation screen, loaded. */
    private static Activity openMessage(Activity centre, String title) {
        Screens.await(() -> RowViews.rowOnScreen(centre, title) != null);
        RowViews.tap(RowViews.rowOnScreen(centre, title));
        Activity invitation = Screens.open(InvitationActivity.class);
        RowViews.loaded(invitation);
        return invitation;
    }
}
