/*
 * Covers the approver's side of travel applications. Each test opens a to-do task through
 * ApprovalScreens.openTask and decides it through ApprovalScreens.decide with an opinion and a
 * dialog button. It then waits for the detail screen to finish and checks the 已审批 tab or the
 * approval record the server stored. The signature test switches user 10001's stored
 * handwrittenSignature flag on and sets it back to 0 in a finally block. Its second approval
 * relies on the imageId saved by its first one.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.setting.SignatureSettingTest;
import com.daltaza.fkb.saas.android.activity.setting.sign.SignatureActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Approving and refusing a travel application from the to-do list. */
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
        // decide receives the approve button's id, the opinion text and the id of the dialog
        // button that confirms it.
        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        // The toast is read only after the screen finishes, so it is the success message that came
        // with the approve reply.
        assertEquals("审批成功", Screens.toast());

        // it has left the to-do tab for the approved one
        ApprovalListActivity list = ApprovalScreens.openToDo();
        // The handled row shows only once the 已审批 tab is selected, so it is awaited after the tab
        // tap.
        RowViews.tapText(list, "已审批");
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025003") != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, "CC2025003"));
        assertTrue(row, row.contains("已同意"));
    }

    @Test
    public void theApproverPicksWhoApprovesTheNextNode() {
        ApprovalApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025012", ApprovalApplyDetailsActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.shown(detail).contains("年度预算评审")));
        ApprovalScreens.decide(detail, "approve", "同意", "btn_sure");
        // the next node (财务审核) goes to one of the holders of its post, picked here
        Dialog pick = RowViews.onTop(d -> d.findViewById(Screens.id("tvPositive")) != null);
        RecyclerView holders = pick.findViewById(Screens.id("recyclerView"));
        // The holder rows are laid out so that rowWith can find 张明 among them as a view.
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.laidOut(holders), "张明") != null));
        RowViews.tap(RowViews.rowWith(holders, "张明"));
        Screens.tap(pick.findViewById(Screens.id("tvPositive")));
        Screens.idle();
        // The picker must close before the detail screen finishes.
        assertTrue(Screens.await(() -> !pick.isShowing()));
        // 申请单审批 closes, back to the to-do list
        assertTrue(Screens.await(detail::isFinishing));

        // handled at the first node, and waiting for the picked approver at the next
        ApprovalListActivity list = ApprovalScreens.openToDo();
        // CC2025012 must still be in the to-do tab, now at the next node, and also in 已审批 for the
        // decision made at the first node.
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025012") != null));
        RowViews.tapText(list, "已审批");
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025012") != null));
        assertTrue(RowViews.line(RowViews.rowOnScreen(list, "CC2025012")).contains("已同意"));
    }

    @Test
    public void withTheHandwrittenSignatureOnTheApprovalIsSigned() {
        // the user has turned the handwritten signature on in the settings
        Screens.server().store().userById(10001).addProperty("handwrittenSignature", 1);
        try {
            ApprovalApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025009", ApprovalApplyDetailsActivity.class);
            assertTrue(Screens.await(() -> RowViews.shown(detail).contains("客户拜访")));
            Screens.click(detail, "approve");
            Activity sign = Screens.open(SignatureActivity.class);
            // The signature needs a drawn stroke, which SignatureSettingTest.stroke supplies on
            // linePathView.
            SignatureSettingTest.stroke(Screens.view(sign, "linePathView"));
            Screens.type(sign, "etIdea", "同意，已签字");
            Screens.click(sign, "add_card");
            assertTrue(Screens.await(detail::isFinishing));
            JsonObject task = Screens.server().store().first("trips", "approvals", a -> "CC2025009".equals(a.get("orderNo").getAsString()));
            // The stored approval holds the typed opinion and an imageId for the uploaded
            // signature.
            assertEquals("同意，已签字", task.get("msg").getAsString());
            assertTrue(task.toString(), task.has("imageId"));

            // the next approval takes the last signature (使用上次签名): the image uploaded above
            ApprovalVisitFamilyApplyDetailsActivity next = ApprovalScreens.openTask("CC2025011", ApprovalVisitFamilyApplyDetailsActivity.class);
            Screens.click(next, "approve");
            Activity again = Screens.open(SignatureActivity.class);
            Screens.type(again, "etIdea", "同意");
            // the picture loader's content provider (its AAR's manifest entry), started as the system starts it with the app
            org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
            Screens.click(again, "tvUseLastTime");
            // the picture comes as time passes (the loader hands its results over in batches, 200 ms apart)
            assertTrue(Screens.await(() -> {
                // Each poll advances the main looper by 100 ms. Repeated polls therefore pass the
                // loader's 200 ms batching until add_card becomes enabled.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                return Screens.view(again, "add_card").isEnabled();
            }));
            Screens.click(again, "add_card");
            assertTrue(Screens.await(next::isFinishing));
            JsonObject last = Screens.server().store().first("trips", "approvals", a -> "CC2025011".equals(a.get("orderNo").getAsString()));
            // Equal ids show the second approval sent the first approval's signature image.
            assertEquals(task.get("imageId").getAsString(), last.get("imageId").getAsString());
        } finally {
            // Reset even when an assertion above fails, so later tests that sign in as user 10001
            // don't meet the signature screen.
            Screens.server().store().userById(10001).addProperty("handwrittenSignature", 0);
        }
    }

    @Test
    public void refusingWithAnOpinionSendsItBack() {
        ApprovalApplyDetailsActivity detail = ApprovalScreens.openTask("CC2025007", ApprovalApplyDetailsActivity.class);
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("培训授课")));
        // A refusal uses the refuse button, and its dialog is confirmed with btn_refuse instead of
        // btn_sure.
        ApprovalScreens.decide(detail, "refuse", "请补充培训通知", "btn_refuse");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("驳回成功", Screens.toast());

        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "已审批");
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025007") != null));
        // The handled row's text must carry the refused state.
        assertTrue(RowViews.line(RowViews.rowOnScreen(list, "CC2025007")).contains("已驳回"));
    }
}
