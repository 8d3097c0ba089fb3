package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 7.3: my DiDi reimbursements are listed; a new one lists the rides not yet reimbursed, and one is reimbursed with the server's form. */
@RunWith(RobolectricTestRunner.class)
public class DidiReimburseTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void reimbursementsAndRidesToReimburseAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(reims, "apply_recyclerView");
        assertTrue("my reimbursements are not listed: " + RowViews.texts(reims.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(list).contains("DB2025031501")));

        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        assertTrue("my rides are not listed: " + RowViews.texts(rides.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(rideList).contains("广州南站")));
        String rows = RowViews.rows(rideList);
        assertTrue(rows, rows.contains("珠江新城"));
        assertFalse("a reimbursed ride is offered again: " + rows, rows.contains("虹桥站"));
        assertFalse("another user's ride is offered: " + rows, rows.contains("深圳北站"));

        // a ride checked, the form filled from the server's template, submitted: the reimbursement covers the ride
        android.widget.CheckBox box = RowViews.rowWith(rideList, "广州南站").findViewById(Screens.id("cbLeft"));
        box.setPressed(true);
        Screens.tap(box);
        Screens.idle();
        Screens.click(rides, "btConfirm");
        Activity form = Screens.open(DIDIReimbursementActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销事由")));
        ((android.widget.TextView) RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("table_content"))).setText("6月广州客户拜访用车");
        Screens.click(form, "submit");
        Activity detail = Screens.open(DIDIReimbursementDetailActivity.class);
        com.google.gson.JsonObject reim = Screens.server().store().first("car", "didiReims", r -> r.get("reimbursementName").getAsString().equals("6月广州客户拜访用车"));
        assertEquals("3", reim.get("status").getAsString());
        assertEquals(reim.get("orderNo").getAsString(), Screens.server().store().first("car", "didiRides",
                d -> d.get("orderNo").getAsString().equals("DR2030060301")).get("reimNo").getAsString());

        // the detail's approval record: sent, waiting for the user's approver
        RecyclerView shown = Screens.view(detail, "recyclerView_detail");
        assertTrue(RowViews.rows(shown), Screens.await(() -> RowViews.rowWith(shown, "发起申请") != null));
        assertTrue(RowViews.rows(shown), RowViews.texts(RowViews.rowWith(shown, "发起申请")).contains("李华|待审批"));
        RowViews.clickIn(RowViews.rowWith(shown, "发起申请"), "approve_record");
        Activity record = Screens.open(com.daltaza.fkb.saas.android.activity.apply.ApproveRecordActivity.class);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));
    }
}
