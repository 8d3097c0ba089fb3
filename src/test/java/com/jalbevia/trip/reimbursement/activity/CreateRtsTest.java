package com.jalbevia.trip.reimbursement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 9.5: a new mobile reimbursement of a chosen fee type, filled in, saved as a draft (the list's
 * not-submitted tab shows it), opened again and submitted to the approver the user picks (the
 * in-approval tab shows it); a form's cost lines.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRtsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aNewFormIsSavedThenSubmittedIntoApproval() {
        Activity main = Screens.signIn();
        ActivityJump.openReimbursementList(main);
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("YD2025001")));

        Activity form = newForm(list.get(), "交通费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        String shown = RowViews.rows(rows);
        assertTrue(shown, shown.contains("张明") && shown.contains("交通费") && shown.contains("报销金额"));
        RtsScreens.fill(rows, "报销事由", "机场往返打车");
        RtsScreens.fill(rows, "报销金额", "126.50");
        Screens.click(form, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(form));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("交通费")));
        assertTrue(RtsScreens.shown(list.get()), RtsScreens.shown(list.get()).contains("126.5"));

        // the draft opens with what was saved, and goes into approval
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "交通费"), "content_layout");
        Activity draft = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView again = Screens.view(draft, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(again).contains("报销事由")));
        View reason = RowViews.rowWith(again, "报销事由");
        assertTrue(RowViews.texts(reason), RowViews.texts(reason).contains("机场往返打车"));
        Screens.click(draft, "commit_bt");

        // two people may approve this user's forms: the user picks one, then the form is in approval
        Activity approvers = Screens.start(Screens.nextStarted(draft));
        RecyclerView people = Screens.view(approvers, "recyclerView");
        String offered = RowViews.rows(people);
        assertTrue(offered, offered.contains("李华") && offered.contains("王芳"));
        assertFalse(Screens.view(approvers, "btn_sure").isEnabled());
        RowViews.clickText(people, "李华");
        Screens.click(approvers, "btn_sure");
        assertTrue(Screens.await(() -> approvers.isFinishing() && draft.isFinishing()));
        TabLayout tabs = Screens.view(list.get(), "tlTabLayout");
        tabs.getTabAt(1).select();
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("交通费")));
        assertTrue(RtsScreens.shown(list.get()).contains("审核中"));
    }

    @Test
    public void aFormWithoutReasonOrAmountIsNotSubmitted() {
        Activity main = Screens.signIn();
        ActivityJump.openReimbursementList(main);
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        Activity form = newForm(list.get(), "办公费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销金额", "35");
        Screens.click(form, "commit_bt");
        assertEquals("报销事由不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(form).peekNextStartedActivity());

        RtsScreens.fill(rows, "报销事由", "文件快递");
        RtsScreens.fill(rows, "报销金额", "0");
        Screens.click(form, "commit_bt");
        assertTrue(Screens.await(() -> "报销金额须大于0".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }

    /** A 会议费 form is made of cost lines, each added through its fee type and the cost editor. */
    @Test
    public void costLinesAddedInTheFormShowThereAndMakeItsAmount() {
        Activity main = Screens.signIn();
        ActivityJump.openReimbursementList(main);
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        String shown = RowViews.rows(rows);
        assertTrue(shown, shown.contains("费用记录") && shown.contains("暂无费用记录"));
        RtsScreens.fill(rows, "报销事由", "季度培训会");

        addCostLine(form, rows, "会场租赁费", "1200");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会场租赁费")));
        View records = RowViews.rowWith(rows, "费用记录");
        assertTrue(RowViews.texts(records), RowViews.texts(records).contains("1,200.00"));
        addCostLine(form, rows, "会议餐费", "360.5");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会议餐费")));
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("会场租赁费") && !RowViews.rows(rows).contains("暂无费用记录"));

        // the saved form's amount is the sum of its cost lines
        Screens.click(form, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(form));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("会议费")));
        assertTrue(RtsScreens.shown(list.get()), RtsScreens.shown(list.get()).contains("1,560.50"));

        // the draft opens with its cost lines; one deleted, the saved amount is the other's
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "会议费"), "content_layout");
        Activity draft = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView again = Screens.view(draft, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(again).contains("会议餐费")));
        RecyclerView lines = RowViews.rowWith(again, "费用记录").findViewById(Screens.id("recyclerView"));
        RowViews.clickIn(RowViews.rowWith(lines, "会议餐费"), "fee_del");
        assertTrue(Screens.await(() -> !RowViews.rows(again).contains("会议餐费")));
        assertTrue(RowViews.rows(again), RowViews.rows(again).contains("会场租赁费"));
        Screens.click(draft, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(draft));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("1,200.00")));
    }

    /** Adds a cost line through the form's cost records: the add button, the fee type, its amount, saved. */
    private static void addCostLine(Activity form, RecyclerView rows, String feeType, String amount) {
        RowViews.clickIn(RowViews.rowWith(rows, "费用记录"), "ivAddRecord");
        Intent pick = Screens.nextStarted(form);
        Activity types = Screens.start(pick);
        RecyclerView grid = Screens.view(types, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(grid).contains(feeType)));
        RowViews.clickText(grid, feeType);
        Intent edit = Screens.nextStarted(types);
        Activity cost = Screens.start(edit);
        RecyclerView costRows = Screens.view(cost, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(costRows).contains("金额")));
        assertTrue(RowViews.rows(costRows), RowViews.rows(costRows).contains(feeType));
        RtsScreens.fill(costRows, "金额", amount);
        Screens.click(cost, "btSave");
        assertTrue(Screens.await(cost::isFinishing));
        Shadows.shadowOf(types).receiveResult(edit, Shadows.shadowOf(cost).getResultCode(), Shadows.shadowOf(cost).getResultIntent());
        Screens.idle();
        assertTrue(types.isFinishing());
        Shadows.shadowOf(form).receiveResult(pick, Shadows.shadowOf(types).getResultCode(), Shadows.shadowOf(types).getResultIntent());
        Screens.idle();
    }

    /** The list's add button, the fee type picked from the grid, and the new form it opens, loaded. */
    private static Activity newForm(Activity list, String feeType) {
        Screens.click(list, "right_bar_image");
        Activity types = Screens.start(Screens.nextStarted(list));
        RecyclerView grid = Screens.view(types, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(grid).contains(feeType)));
        RowViews.clickText(grid, feeType);
        Activity form = Screens.start(Screens.nextStarted(types));
        RecyclerView rows = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("报销事由")));
        return form;
    }
}
