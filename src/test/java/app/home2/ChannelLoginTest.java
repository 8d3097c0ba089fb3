package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * On the home page the user picks a business type (the company's TMC train entry), then the
 * approved trip to book for; the booking tips from the server show, and after them the channel login
 * opens the train booking of the company's channel for that trip.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelLoginTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void pickATypeAndATripThenTheTipsThenTheChannelsBooking() {
        // the seed company's TMC train entry (101)
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> RowViews.find(RowViews.laidOut(home), "火车票") != null));
        RowViews.clickText(home, "火车票");

        // the user's approved trips that are still to come
        Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_recycler_view")) != null
                && RowViews.rows(d.findViewById(Screens.id("bld_recycler_view"))).contains("CC2025002"));
        RecyclerView rows = trips.findViewById(Screens.id("bld_recycler_view"));
        Screens.tap(RowViews.rowWith(rows, "CC2025002"));
        Screens.idle();
        View confirm = trips.findViewById(Screens.id("bld_confirm_btn"));
        assertTrue(confirm.isEnabled());
        Screens.tap(confirm);
        Screens.idle();

        // the booking tips, ticked not to show again
        assertTrue(Screens.await(() -> popup() != null && popup().isShowing()));
        View tips = popup().getContentView();
        Screens.await(() -> RowViews.texts(RowViews.laidOut(tips.findViewById(Screens.id("recyclerTips")))).contains("请按出差申请的行程和时间预订车票"));
        assertTrue(RowViews.texts(tips), RowViews.texts(tips).contains("请按出差申请的行程和时间预订车票"));
        Screens.tap(tips.findViewById(Screens.id("noneNoticeCheck")));
        Screens.tap(tips.findViewById(Screens.id("tv_sure")));
        Screens.idle();

        // the company's TMC channel: its train booking for the trip
        Intent next = WebPage.started("com.jalbevia.trip.train.activity.TrainQueryActivity");
        assertNotNull("the channel login opened no train booking", next);
        assertTrue(Screens.await(() -> Screens.server().store().first("sso", "popUpOff", r -> r.get("userId").getAsInt() == 10001) != null));
    }

    private static PopupWindow popup() {
        return org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
    }
}
