/*
 * Exercises the reimbursement detail screen from both sides: the submitter reaches it through the
 * list, and the approver through RtsScreens.forApproval. The list is kept as an ActivityController
 * so that the intent sent after a recall can be handed back to it with RtsScreens.deliver. Each
 * detail screen is started from the intent the previous screen launched. The decide helper fills
 * and presses the approval dialog that both the agree and refuse buttons open. The approval tests
 * reopen the same task afterwards to read the status and opinion the server now reports.
 */
package com.jalbevia.trip.reimbursement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * A mobile reimbursement's detail; its submitter recalls it from approval or mails it, its
 * approver approves (picking the next node's approver where the flow asks) or refuses it (a refusal
 * needs a reason).
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDetailsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void theSubmitterSeesTheFormAndRecallsItFromApproval() {
        Activity main = Screens.signIn();
        ActivityJump.openReimbursementList(main);
        // Keeping the controller rather than the activity is what lets the recall at the end hand
        // this same list its new intent.
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        TabLayout tabs = Screens.view(list.get(), "tlTabLayout");
        // Tab index 1 lists the orders in approval, where the submitted order is expected.
        Screens.tap(tabs.getTabAt(1).view);
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("YD2025002")));
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "YD2025002"), "content_layout");

        Activity detail = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView rows = Screens.view(detail, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("打印耗材")));
        assertTrue(RowViews.rows(rows).contains("268.50"));
        assertEquals("审核中", ((TextView) Screens.view(detail, "rts_tv_approve_status")).getText().toString());
        // its flow, waiting for 李华, links to its approval record (page type 10)
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(detail);
        // The record screen receives its page type as an intent extra, so checking it confirms the
        // detail opened the approval-record page.
        assertEquals(10, record.getIntent().getIntExtra("pageType", 0));
        // Flow entries are joined with a bar, so matching name, bar and pending status checks the
        // waiting approver and its state together.
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("张明") && RowViews.shown(record).contains("李华|待审批")));
        View withdraw = Screens.view(detail, "withdraw_tv");
        assertEquals(View.VISIBLE, withdraw.getVisibility());

        Screens.click(detail, "withdraw_tv");
        RowViews.confirm();
        // After the recall the detail starts the list again. That intent is delivered to the
        // existing list instead of opening a new one, and the refreshed rows must show the order
        // as not submitted.
        RtsScreens.deliver(list, Screens.nextStarted(detail));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("YD2025002") && RtsScreens.shown(list.get()).contains("未提交")));
    }

    @Test
    public void aReviewedFormIsSentByMail() {
        Activity main = Screens.signIn();
        ActivityJump.openReimbursementList(main);
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        TabLayout tabs = Screens.view(list.get(), "tlTabLayout");
        // Index 2 is the third tab, which holds the reviewed order that offers mailing.
        Screens.tap(tabs.getTabAt(2).view);
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("YD2025006")));
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "YD2025006"), "content_layout");

        Activity detail = Screens.start(Screens.nextStarted(list.get()));
        // Both the mail icon and the form's rows are awaited before tapping, since the detail
        // loads asynchronously.
        assertTrue(Screens.await(() -> Screens.view(detail, "right_bar_image").getVisibility() == View.VISIBLE));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(detail, "rvRecyclerView")).contains("北京项目评审")));
        Screens.click(detail, "right_bar_image");
        Dialog mail = RowViews.onTop(o -> o.findViewById(Screens.id("edInputMail")) != null);
        // An address with no dot in its domain is rejected with a format toast, so the same
        // dialog's field is then retyped with a complete address.
        Screens.type((EditText) mail.findViewById(Screens.id("edInputMail")), "zhangming@example");
        Screens.tap(mail.findViewById(Screens.id("tvButton")));
        assertEquals("邮箱格式不正确，请调整", Screens.toast());
        Screens.type((EditText) mail.findViewById(Screens.id("edInputMail")), "zhangming@example.com");
        Screens.tap(mail.findViewById(Screens.id("tvButton")));
        // Sending goes through the server, so the success toast is polled for rather than read at
        // once.
        assertTrue(Screens.await(() -> "报销单已发送至zhangming@example.com".equals(Screens.toast())));
    }

    @Test
    public void theApproverApprovesWithAnOpinion() {
        Activity main = Screens.signIn();
        // forApproval already waits for the form and the approve buttons, so the rows can be read
        // immediately.
        Activity detail = RtsScreens.forApproval(main, "YD2025004", "7004", 2025004L);
        String shown = RowViews.rows(Screens.view(detail, "rvRecyclerView"));
        assertTrue(shown, shown.contains("李华") && shown.contains("86.00"));
        Screens.click(detail, "agree_tv");
        decide("btn_sure", "同意报销");
        // A completed approval closes the detail, and isFinishing turns true once the screen calls
        // finish.
        assertTrue(Screens.await(detail::isFinishing));

        // Reopening the same task loads its state anew, which should show the approved status and
        // the opinion typed above.
        Activity again = RtsScreens.forApproval(main, "YD2025004", "7004", 2025004L);
        assertEquals("审批通过", ((TextView) Screens.view(again, "rts_tv_approve_status")).getText().toString());
        assertEquals("同意报销", ((TextView) Screens.view(again, "rts_tv_approve_suggestion")).getText().toString());
    }

    @Test
    public void theApproverPicksWhoApprovesNext() {
        Activity main = Screens.signIn();
        Activity detail = RtsScreens.forApproval(main, "YD2025007", "7007", 2025007L);
        Screens.click(detail, "agree_tv");
        // This order's flow needs the next approver chosen, so agreeing opens a picker screen
        // instead of closing the detail.
        decide("btn_sure", "同意");

        Activity next = Screens.start(Screens.nextStarted(detail));
        RecyclerView people = Screens.view(next, "recyclerView");
        String offered = RowViews.rows(people);
        assertTrue(offered, offered.contains("王芳") && offered.contains("李华"));
        RowViews.clickText(people, "王芳");
        Screens.click(next, "btn_sure");
        // Confirming the pick closes both the picker and the detail.
        assertTrue(Screens.await(() -> next.isFinishing() && detail.isFinishing()));

        Activity again = RtsScreens.forApproval(main, "YD2025007", "7007", 2025007L);
        // With a further node still to approve, the status stays in approval while the opinion is
        // stored.
        assertEquals("审核中", ((TextView) Screens.view(again, "rts_tv_approve_status")).getText().toString());
        assertEquals("同意", ((TextView) Screens.view(again, "rts_tv_approve_suggestion")).getText().toString());
    }

    @Test
    public void aRefusalNeedsAReason() {
        Activity main = Screens.signIn();
        Activity detail = RtsScreens.forApproval(main, "YD2025005", "7005", 2025005L);
        Screens.click(detail, "refuse_tv");
        // Refusing with an empty opinion shows a toast and keeps the dialog open. The expected
        // text is read from the string resource, not written as a literal.
        decide("btn_refuse", "");
        assertEquals(detail.getString(detail.getResources().getIdentifier("label_bill_status_refuse", "string", detail.getPackageName())), Screens.toast());
        assertTrue(RowViews.dialog().isShowing());
        // The same dialog is used again, this time with a reason, and the refusal goes through.
        decide("btn_refuse", "发票抬头有误");
        assertTrue(Screens.await(detail::isFinishing));

        Activity again = RtsScreens.forApproval(main, "YD2025005", "7005", 2025005L);
        assertEquals("已驳回", ((TextView) Screens.view(again, "rts_tv_approve_status")).getText().toString());
        assertEquals("发票抬头有误", ((TextView) Screens.view(again, "rts_tv_approve_suggestion")).getText().toString());
    }

    /** Writes the opinion into the open approval dialog and presses one of its buttons. */
    private static void decide(String button, String opinion) {
        // The dialog is located by its opinion field because agree and refuse both open it.
        Dialog d = RowViews.onTop(o -> o.findViewById(Screens.id("approve_opinion")) != null);
        Screens.type((EditText) d.findViewById(Screens.id("approve_opinion")), opinion);
        Screens.tap(d.findViewById(Screens.id(button)));
        // Idling runs pending main-looper work so the button's effects happen before the caller
        // asserts.
        Screens.idle();
    }

}
