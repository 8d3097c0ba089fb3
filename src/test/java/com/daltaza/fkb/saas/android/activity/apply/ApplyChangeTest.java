/*
 * Drives the change of an existing application against the server that Screens.server() starts
 * once for the class. The first two tests open a seeded order's detail, tap its modify button,
 * move the return date in ApplyChangeActivity and submit. One then checks the reopened detail
 * screen; the other checks the server's store after an approver is picked. The third test needs no
 * submission: it builds a DTSingleSelectWindow on the change screen, as the option picker would,
 * and checks how a value already taken is drawn. The tests share only the server, and each opens
 * its own detail by order number.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.lxj.xpopup.XPopup;

import testsupport.RowViews;
import testsupport.Screens;

/** An approved application's return date is changed and the change goes into approval. */
@RunWith(RobolectricTestRunner.class)
public class ApplyChangeTest {

    /**
     * Called before any test so the server is up when the first screen loads its data; the tests
     * later read its store through the same call.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aLaterReturnDateGoesIntoApprovalAgain() {
        // CC2025002 is an approved order; its form must show the return date 2030-06-05 before the
        // modify button's visibility means anything.
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025002");
        RecyclerView form = Screens.view(detail, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(form).contains("2030-06-05")));
        assertEquals(View.VISIBLE, Screens.view(detail, "mp_apply_detail_modify_view").getVisibility());

        Screens.click(detail, "mp_apply_detail_modify_view");
        ApplyChangeActivity change = Screens.open(ApplyChangeActivity.class);
        RecyclerView fields = Screens.view(change, "recyclerView");
        // The change screen's rows load asynchronously, so the return-date row is awaited before
        // use; the trip purpose in the rows shows that the order's data was carried over.
        assertTrue(Screens.await(() -> RowViews.rowWith(fields, "返回日期") != null));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("季度财务审计"));

        // Day 8 of the return-date calendar; the change form shows it slash-separated
        // (2030/06/08), unlike the dash form the detail showed before.
        RowViews.pickDay(RowViews.rowWith(fields, "返回日期"), "8");
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("2030/06/08"));

        Screens.click(change, "submit_apply");
        // Submitting opens a fresh detail screen; the toast, the new date in its form and the
        // pending-approval text together show that the change reached the server.
        ApplyDetailActivity changed = Screens.open(ApplyDetailActivity.class);
        assertTrue(Screens.await(() -> "变更已提交审批".equals(Screens.toast())));
        RecyclerView shown = Screens.view(changed, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(shown).contains("2030/06/08")));
        assertTrue(RowViews.texts(changed.getWindow().getDecorView()), RowViews.texts(changed.getWindow().getDecorView()).contains("待审批"));
    }

    @Test
    public void aChangedTrainingTripGoesToTheFirstApproverPicked() {
        // CC2025015 is a training trip whose return date 2031-05-15 becomes the 16th; its flow's
        // first node opens the approver window on submit, handled by the helper from
        // ApplyCreateTest.
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025015");
        RecyclerView form = Screens.view(detail, "mp_apply_detail_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(form).contains("2031-05-15")));
        Screens.click(detail, "mp_apply_detail_modify_view");
        ApplyChangeActivity change = Screens.open(ApplyChangeActivity.class);
        RecyclerView fields = Screens.view(change, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(fields, "返回日期") != null));
        RowViews.pickDay(RowViews.rowWith(fields, "返回日期"), "16");
        Screens.click(change, "submit_apply");

        // the training flow's first node: its approver picked among the holders of the post
        ApplyCreateTest.pickApprover("李华");
        Screens.open(ApplyDetailActivity.class);
        // first returns null when no record matches, so the null check comes before reading the
        // task's approverId and batchNo.
        com.google.gson.JsonObject task = Screens.server().store().first("trips", "approvals",
                a -> "CC2025015".equals(a.get("orderNo").getAsString()) && "pending".equals(a.get("state").getAsString()));
        assertTrue(task != null && task.get("approverId").getAsInt() == 10002 && task.get("batchNo").getAsInt() == 2);
        // The server keeps the new end date in dash form, even though the change screen displayed
        // it with slashes.
        assertEquals("2031-05-16", Screens.server().store().first("trips", "trips", t -> "CC2025015".equals(t.get("orderNo").getAsString()))
                .get("endDate").getAsString());
    }

    @Test
    public void aValueAlreadyTakenIsGreyedInTheSingleChoiceList() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025002");
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(detail, "mp_apply_detail_recycler_view")).contains("2030-06-05")));
        Screens.click(detail, "mp_apply_detail_modify_view");
        ApplyChangeActivity change = Screens.open(ApplyChangeActivity.class);
        // a single choice with a value already taken, built as the change screen's option picker builds it
        DTSingleSelectWindow window = new DTSingleSelectWindow(change);
        window.setOptions(java.util.Arrays.asList(new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("张三", "1"),
                new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean("李四", "2")));
        // Value "1" belongs to 张三, so only that row should take the first colour asserted below,
        // while 李四 keeps the other.
        window.setDisabledValues(java.util.Collections.singletonList("1"));
        new XPopup.Builder(change).asCustom(window).show();
        Screens.idle();
        // The popup's list is laid out before the first lookup so that its rows exist; the second
        // lookup reuses that layout.
        RecyclerView options = window.findViewById(Screens.id("window_dt_single_select_recycler_view"));
        assertEquals(0xFFC6CCCC, RowViews.find(RowViews.laidOut(options), "张三").getCurrentTextColor());
        assertEquals(0xFF313333, RowViews.find(options, "李四").getCurrentTextColor());
    }
}
