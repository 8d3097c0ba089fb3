package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 12.1: the training centre lists the company's trainings; a training's detail offers to join;
 * joining closes the detail and the training then shows under "signed up".
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJoinTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void listDetailAndJoin() {
        Activity home = Screens.signIn();
        ActivityJump.openTrainingCenterList(home);
        Activity list = Screens.open(TrainingCenterListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        Screens.await(() -> RowViews.count(rows) == 3);
        assertEquals(3, RowViews.count(rows));
        assertTrue(RowViews.line(RowViews.row(rows, 0)), RowViews.line(RowViews.row(rows, 0)).contains("输变电运维技能提升培训"));
        RowViews.click(rows, 0);

        Activity detail = Screens.open(TrainingDetailActivity.class);
        TextView join = Screens.view(detail, "operation_tv");
        Screens.await(() -> "参加培训".contentEquals(join.getText()));
        assertEquals("参加培训", join.getText().toString());
        join.performClick();
        Screens.await(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // the signed-up tab now holds the training
        ActivityJump.openTrainingCenterList(home);
        Activity again = Screens.open(TrainingCenterListActivity.class);
        TabLayout tabs = Screens.view(again, "tableLayout");
        tabs.getTabAt(1).select();
        Screens.idle();
        // the tab's page lists what its reply holds
        Screens.await(() -> RowViews.count(RowViews.onShownPage(again, "apply_recyclerView")) > 0);
        RecyclerView signedUp = RowViews.onShownPage(again, "apply_recyclerView");
        assertEquals(1, RowViews.count(signedUp));
        assertTrue(RowViews.line(RowViews.row(signedUp, 0)).contains("输变电运维技能提升培训"));
    }
}
