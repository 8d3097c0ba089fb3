/*
 * Runs the same approval round for seven seeded tasks of other document kinds. Each test opens the
 * task's own detail activity from the to-do list and waits for a field from the server's data.
 * Most tests also check the title, and every test opens the approval record through recordShown.
 * Each test then decides the task, and assertHandled confirms it is listed under 已审批 with its
 * outcome. approve and refuse wrap ApprovalScreens.decide with the finishing wait and the server's
 * toast. The reimbursement and mobile-reimbursement tests use their screens' own buttons instead.
 * Every seeded task was submitted by 李华 and waits for 张明.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The other document kinds: each opened from the to-do list, its approval record opened from its flow,
 * decided, and then listed as handled.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalDocumentKindsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvingADidiCarApplication() {
        DidiApplyDetailActivity detail = ApprovalScreens.openTask("DD2030101", DidiApplyDetailActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "往返机场送客户") != null));
        // The title shows the detail opened in the mode for this document kind.
        assertEquals("用车出差申请单审批", Screens.text(detail, "title_bar"));
        recordShown(detail);
        approve(detail);
        assertHandled("DD2030101", "已同意");
    }

    @Test
    public void refusingADidiRideReimbursement() {
        DidiReimActivity detail = ApprovalScreens.openTask("DB2030101", DidiReimActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "236.50") != null));
        assertEquals("市内用车报销详情", Screens.text(detail, "title_bar"));
        recordShown(detail);
        refuse(detail, "请补充行程单");
        assertHandled("DB2030101", "已驳回");
    }

    @Test
    public void approvingAReimbursement() {
        ApprovalReimburseDetailsActivity detail = ApprovalScreens.openTask("BX2030101", ApprovalReimburseDetailsActivity.class);
        RecyclerView rows = Screens.view(detail, "mp_approval_reimburse_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("深圳客户拜访差旅费")));
        // rows joins a row's texts with "|", so a label and its value read as 报销金额：|1860.00.
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("报销金额：|1860.00"));
        recordShown(detail);
        // the approver tags it first (标注): the tags are kept for this approver and submission
        assertTrue(Screens.await(() -> "标注".equals(Screens.text(detail, "right_bar"))));
        Screens.click(detail, "right_bar");
        ApprovalReimburseDetailsActivity tagging = Screens.open(ApprovalReimburseDetailsActivity.class);
        // The bottom tagging layout being visible is what marks the tagging screen.
        assertTrue(Screens.await(() -> Screens.view(tagging, "approval_reimburse_detail_bottom_tagging_action_layout").getVisibility() == android.view.View.VISIBLE));
        Screens.click(tagging, "approval_reimburse_detail_save_tagging_view");
        assertTrue(Screens.await(tagging::isFinishing));
        assertEquals("标记成功", Screens.toast());
        // Exactly one tagging record for this document and user 10001 must be in the server's
        // store, so a second saved record would fail the size check.
        assertTrue(Screens.server().store().select("approval", "taggings", t -> "BX2030101".equals(t.get("bussId").getAsString())
                && t.get("userId").getAsInt() == 10001).size() == 1);
        // Back on the first screen, approval goes through the reimbursement's own approve view
        // rather than the base approve button.
        ApprovalScreens.decide(detail, "mp_approval_reimburse_approved_view", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", Screens.toast());
        assertHandled("BX2030101", "已同意");
    }

    @Test
    public void approvingAnAdvancePaymentForm() {
        BusinessOrderActivity detail = ApprovalScreens.openTask("YW2030101", BusinessOrderActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "5000.00") != null));
        assertEquals("预付款申请单", Screens.text(detail, "title_bar"));
        recordShown(detail);
        approve(detail);
        assertHandled("YW2030101", "已同意");
    }

    @Test
    public void refusingABusinessEntertainmentForm() {
        BusinessNewActivity detail = ApprovalScreens.openTask("YW2030102", BusinessNewActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "招待合作方来访") != null));
        assertEquals("业务招待申请单", Screens.text(detail, "title_bar"));
        recordShown(detail);
        refuse(detail, "人数超标");
        assertHandled("YW2030102", "已驳回");
    }

    @Test
    public void approvingAClockInReimbursement() {
        ClockInReimbursementActivity detail = ApprovalScreens.openTask("SC2030101", ClockInReimbursementActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> "生产性报销单".equals(Screens.text(detail, "title_bar"))));
        recordShown(detail);
        approve(detail);
        assertHandled("SC2030101", "已同意");
    }

    /** The document's flow links to its approval record: 李华's submission, waiting for me. */
    private static void recordShown(Activity detail) {
        Activity record = ApprovalScreens.openRecord(detail);
        // 张明|待审批 matches the record row where the approver and the waiting state stand side by
        // side.
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华") && RowViews.shown(record).contains("张明|待审批")));
    }

    @Test
    public void approvingAMobileReimbursement() {
        RTSActivity detail = ApprovalScreens.openTask("YD2025004", RTSActivity.class);
        RecyclerView rows = Screens.view(detail, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("86.00")));
        recordShown(detail);
        Screens.click(detail, "agree_tv");
        // This screen approves through agree_tv and its own opinion dialog, found as the topmost
        // dialog holding approve_opinion. No toast is checked for it.
        Dialog opinion = RowViews.onTop(d -> d.findViewById(Screens.id("approve_opinion")) != null);
        Screens.type((EditText) opinion.findViewById(Screens.id("approve_opinion")), "同意报销");
        Screens.tap(opinion.findViewById(Screens.id("btn_sure")));
        assertTrue(Screens.await(detail::isFinishing));
        assertHandled("YD2025004", "已同意");
    }

    /** Approves on a task's screen (the base approval screens' button), typing an opinion; the screen closes with the server's word. */
    private static void approve(Activity detail) {
        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", Screens.toast());
    }

    /** Refuses with an opinion; the screen closes with the server's word. */
    private static void refuse(Activity detail, String opinion) {
        ApprovalScreens.decide(detail, "refuse", opinion, "btn_refuse");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("驳回成功", Screens.toast());
    }

    /** The task has left the to-do tab for the handled one, with its outcome. */
    private static void assertHandled(String orderNo, String outcome) {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "已审批");
        // The wait uses ApprovalScreens.rowLoadingMore with the order number. Once it finds the
        // row, rowOnScreen reads its text.
        assertTrue(RowViews.shown(list), Screens.await(() -> ApprovalScreens.rowLoadingMore(list, orderNo) != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, orderNo));
        // The outcome is 已同意 or 已驳回, matching how the task was decided.
        assertTrue(row, row.contains(outcome));
    }
}
