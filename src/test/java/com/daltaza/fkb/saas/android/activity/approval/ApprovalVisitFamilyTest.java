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

/** Job 3.3: approving a home-visit application from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalVisitFamilyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static ApprovalVisitFamilyApplyDetailsActivity openTask(String orderNo) {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        if (!Screens.await(() -> ApprovalScreens.row(list, orderNo) != null)) throw new AssertionError(ApprovalScreens.shown(list));
        ApprovalScreens.tap(ApprovalScreens.row(list, orderNo));
        return ApprovalScreens.startNext(list, ApprovalVisitFamilyApplyDetailsActivity.class);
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
    public void approvingAHomeVisitFinishesTheTask() {
        ApprovalVisitFamilyApplyDetailsActivity detail = openTask("CC2025011");
        assertTrue(ApprovalScreens.shown(detail), Screens.await(() -> ApprovalScreens.row(detail, "探望配偶") != null));
        decide(detail, "approve", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        ApprovalScreens.tapText(list, "已审批");
        assertTrue(Screens.await(() -> ApprovalScreens.row(list, "CC2025011") != null));
    }
}
