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
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** A training fee notice (message kind 8) in the message centre's notices is read and its fees agreed to. */
@RunWith(RobolectricTestRunner.class)
public class TrainFeeConfirmTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theFeesOfANoticeAreAgreed() {
        Activity notice = openNotice();
        assertEquals("费用确认通知", Screens.text(notice, "title_bar"));
        RecyclerView fees = Screens.view(notice, "tfcn_recycler_view");
        assertTrue(RowViews.rows(fees), Screens.await(() -> RowViews.rows(fees).contains("输变电运维技能提升培训")));
        assertTrue(RowViews.rows(fees), RowViews.rows(fees).contains("2600.00"));
        assertEquals(View.VISIBLE, Screens.view(notice, "tfcn_bottom_layer").getVisibility());

        Screens.click(notice, "tfcn_agree_view");
        assertTrue(Screens.await(notice::isFinishing));
        assertEquals("已确认费用", Screens.toast());

        // opened again, the notice shows it agreed and offers no buttons
        Activity again = openNotice();
        assertTrue(Screens.await(() -> Screens.view(again, "tfcn_bottom_layer").getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, Screens.view(again, "tfcn_status_image_view").getVisibility());
    }

    /** The fee notice of the message centre's notices (the home's message icon), opened by its title. */
    private static Activity openNotice() {
        Activity main = Screens.signIn();
        Activity centre = Screens.openBy(main, "home_page_message_layout");
        TabLayout tabs = Screens.view(centre, "tablayout_message");
        tabs.selectTab(tabs.getTabAt(2));
        Screens.idle();
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(centre, "培训费用确认") != null));
        RowViews.tap(RowViews.rowOnScreen(centre, "培训费用确认"));
        return Screens.open(TrainFeeConfirmNoticeActivity.class);
    }
}
