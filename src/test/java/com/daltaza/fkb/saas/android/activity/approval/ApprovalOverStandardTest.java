/*
 * Drives an over-standard booking task end to end: ApprovalScreens.openTask taps OB2025001's row
 * in the signed-in user's to-do list and opens its detail, the detail's rows are checked,
 * ApprovalScreens.decide approves it with the opinion 同意, and a fresh to-do list then shows the
 * booking under 已审批.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** An over-standard booking approved from the to-do list. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalOverStandardTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void approvingAnOverStandardBookingFinishesTheTask() {
        ExceedingStandardApplyApproveActivity detail = ApprovalScreens.openTask("OB2025001", ExceedingStandardApplyApproveActivity.class);
        RecyclerView rows = Screens.view(detail, "recyclerView");
        // The reason text is awaited before anything is read, since the rows fill in after the
        // screen opens and an earlier read would find none of them.
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会议或工作时间紧迫")));
        String shown = RowViews.rows(rows);
        assertTrue(shown, shown.contains("李华") && shown.contains("深圳") && shown.contains("2030/07/08"));

        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        // The detail screen must finish before the toast is read, and that toast must say 审批成功.
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", Screens.toast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        // A new to-do list is opened and switched to its 已审批 tab, where the approved booking's row
        // is awaited.
        RowViews.clickText(list.getWindow().getDecorView(), "已审批");
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "OB2025001") != null));
    }
}
