package com.daltaza.fkb.saas.android.activity.training_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.apply.ApplyCreateActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The home's 培训中心 lists the company's trainings; a running training is joined, then shows under
 * "signed up"; opened again it offers the on-site check-in (the phone's place confirmed, then kept) and the trip
 * to it, which opens as a new application and is then offered for viewing.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJoinTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aRunningTrainingIsJoinedCheckedInAndTravelledTo() {
        Screens.locateAt(39.9088, 116.3974);
        Activity home = Screens.signIn();
        Screens.tapHome(home, "培训中心");
        Activity list = Screens.open(TrainingCenterListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        Screens.await(() -> RowViews.count(rows) == 4);
        assertEquals(4, RowViews.count(rows));

        Activity detail = open(rows, "新员工岗位实训");
        TextView join = Screens.view(detail, "operation_tv");
        assertEquals("参加培训", join.getText().toString());
        assertEquals(View.GONE, Screens.view(detail, "check_in_position").getVisibility());
        Screens.tap(join);
        assertTrue(Screens.await(detail::isFinishing));

        // the signed-up tab now holds the training
        TabLayout tabs = Screens.view(list, "tableLayout");
        Screens.tap(tabs.getTabAt(1).view);
        Screens.idle();
        Screens.await(() -> RowViews.count(RowViews.onShownPage(list, "apply_recyclerView")) > 0);
        RecyclerView signedUp = RowViews.onShownPage(list, "apply_recyclerView");
        assertEquals(1, RowViews.count(signedUp));

        // while it runs: checked in where the phone is, confirmed in the report dialog
        Activity joined = open(signedUp, "新员工岗位实训");
        assertEquals("新建申请单", Screens.text(joined, "operation_tv"));
        Screens.click(joined, "check_in_position");
        View report = RowViews.onTop(d -> d.findViewById(Screens.id("dialog_report_address_view")) != null).getWindow().getDecorView();
        assertEquals("北京市西城区西长安街86号国网大厦", ((TextView) report.findViewById(Screens.id("dialog_report_address_view"))).getText().toString());
        RowViews.press("确认");
        assertTrue(Screens.await(() -> "报到成功".equals(Screens.toast())));
        assertTrue(Screens.await(() -> Screens.view(joined, "check_in_position").getVisibility() == View.GONE));

        // the trip to it: a new application for the training's city and days, offered for viewing afterwards
        Screens.click(joined, "operation_tv");
        Intent trip = Screens.started(ApplyCreateActivity.class);
        assertEquals(3, trip.getIntExtra("type", 0));
        assertTrue(trip.getStringExtra("data"), trip.getStringExtra("data").contains("参加新员工岗位实训"));
        Activity again = open(signedUp, "新员工岗位实训");
        assertEquals("查看申请单", Screens.text(again, "operation_tv"));
    }

    /** Opens a training of a list by its name, its detail loaded. */
    static Activity open(RecyclerView rows, String name) {
        Screens.await(() -> RowViews.rowWith(RowViews.laidOut(rows), name) != null);
        RowViews.tap(RowViews.rowWith(rows, name));
        Activity detail = Screens.open(TrainingDetailActivity.class);
        TextView op = Screens.view(detail, "operation_tv");
        Screens.await(() -> op.length() > 0 || op.getVisibility() == View.GONE);
        return detail;
    }
}
