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

/** Job 3.2: approving and refusing a travel application from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalApplyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvingFinishesTheTask() {
        ApprovalApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025003", ApprovalApplyDetailsActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.shown(detail).contains("展会参展")));
        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());

        // it has left the to-do tab for the approved one
        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "已审批");
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025003") != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, "CC2025003"));
        assertTrue(row, row.contains("已同意"));
    }

    @Test
    public void refusingWithAnOpinionSendsItBack() {
        ApprovalApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025007", ApprovalApplyDetailsActivity.class);
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("培训授课")));
        ApprovalScreens.decide(detail, "refuse", "请补充培训通知", "btn_refuse");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("驳回成功", ShadowToast.getTextOfLatestToast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "已审批");
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025007") != null));
        assertTrue(RowViews.line(RowViews.rowOnScreen(list, "CC2025007")).contains("已驳回"));
    }
}
