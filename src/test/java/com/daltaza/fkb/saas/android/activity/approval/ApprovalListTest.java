package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 3.1: the approver's to-do list (home item 1004) holds the applications waiting for the user. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void toDoListShowsWhatWaitsForMe() {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025009") != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, "CC2025009"));
        assertTrue(row, row.contains("李华") && row.contains("青岛") && row.contains("待审批"));
        // my own application waits for someone else, not for me
        assertFalse(RowViews.shown(list).contains("CC2025005"));
    }

    @Test
    public void tickedApplicationsAreApprovedTogether() {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025003") != null));
        RowViews.clickIn(RowViews.rowOnScreen(list, "CC2025003"), "item_approval_check_view");
        RowViews.clickIn(RowViews.rowOnScreen(list, "CC2025011"), "item_approval_check_view");
        Screens.tap(RowViews.onShownPage(list, "tv_approval_agree"));
        Screens.idle();
        RowViews.confirm();
        // the home's points toast (积分+5) may follow it
        assertTrue(Screens.await(() -> ShadowToast.showedToast("已审批2条单据")));
        // both have left the to-do tab
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025003") == null && RowViews.rowOnScreen(list, "CC2025011") == null));
    }

    @Test
    public void anEndedApplicationMarkedAsNeedingNoReimbursementLeavesTheToReimburseTab() {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "待报销");
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025001") != null));
        RowViews.clickIn(RowViews.rowOnScreen(list, "CC2025001"), "space_large_check_area");
        Screens.tap(RowViews.onShownPage(list, "fragment_to_be_reimbursement_list_no_need_view"));
        Screens.idle();
        Screens.tap(RowViews.onTop(d -> d.findViewById(Screens.id("window_confirm_right_view")) != null)
                .findViewById(Screens.id("window_confirm_right_view")));
        Screens.idle();
        assertTrue(Screens.await(() -> "已标记1张申请单无需报销".equals(Screens.toast())));
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025001") == null));
    }
}
