package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/** Job 3.2: approving and refusing a travel application from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalApplyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static ApprovalApplyDetailsActivity openTask(String orderNo) {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        if (!Screens.await(() -> ApprovalScreens.row(list, orderNo) != null)) throw new AssertionError(ApprovalScreens.shown(list));
        ApprovalScreens.tap(ApprovalScreens.row(list, orderNo));
        return ApprovalScreens.startNext(list, ApprovalApplyDetailsActivity.class);
    }

    private static void decide(Activity detail, String button, String opinion, String dialogButton) {
        Screens.click(detail, button);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof ApprovalReasonDialog && d.isShowing());
        ((EditText) d.findViewById(Screens.id("approve_opinion"))).setText(opinion);
        d.findViewById(Screens.id(dialogButton)).performClick();
        Screens.idle();
    }

    @Test
    public void approvingFinishesTheTask() {
        ApprovalApplyDetailsActivity detail = openTask("CC2025003");
        assertTrue(ApprovalScreens.shown(detail), Screens.await(() -> ApprovalScreens.shown(detail).contains("展会参展")));
        decide(detail, "approve", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());

        // it has left the to-do tab for the approved one
        ApprovalListActivity list = ApprovalScreens.openToDo();
        ApprovalScreens.tapText(list, "已审批");
        assertTrue(ApprovalScreens.shown(list), Screens.await(() -> ApprovalScreens.row(list, "CC2025003") != null));
        String row = String.join(" ", ApprovalScreens.texts(ApprovalScreens.row(list, "CC2025003")));
        assertTrue(row, row.contains("已同意"));
    }

    @Test
    public void refusingWithAnOpinionSendsItBack() {
        ApprovalApplyDetailsActivity detail = openTask("CC2025007");
        assertTrue(Screens.await(() -> ApprovalScreens.shown(detail).contains("培训授课")));
        decide(detail, "refuse", "请补充培训通知", "btn_refuse");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        ApprovalScreens.tapText(list, "已审批");
        assertTrue(Screens.await(() -> ApprovalScreens.row(list, "CC2025007") != null));
        assertTrue(String.join(" ", ApprovalScreens.texts(ApprovalScreens.row(list, "CC2025007"))).contains("已驳回"));
    }
}
