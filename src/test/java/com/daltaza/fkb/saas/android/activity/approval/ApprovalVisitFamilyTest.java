/*
 * Approves the home-visit application CC2025011 through the shared ApprovalScreens steps: its task
 * is opened from the to-do list, its 探望配偶 row is awaited, the decision is sent with the opinion
 * 同意, and the list's 已审批 tab must then hold the application.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Approving a home-visit application from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalVisitFamilyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvingAHomeVisitFinishesTheTask() {
        ApprovalVisitFamilyApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025011", ApprovalVisitFamilyApplyDetailsActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowOnScreen(detail, "探望配偶") != null));
        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        // The detail has to finish before the 审批成功 toast is checked.
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", Screens.toast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "已审批");
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025011") != null));
    }
}
