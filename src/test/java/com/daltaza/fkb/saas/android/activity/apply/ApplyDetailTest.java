package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 2.3: an application's detail, recalling it from approval, urging its approver. */
@RunWith(RobolectricTestRunner.class)
public class ApplyDetailTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void detailShowsTheFormAndRecallSendsItBack() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025008");
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.shown(detail).contains("设备巡检")));
        assertNotNull(RowViews.rowShowing(Screens.view(detail, "mp_apply_detail_recycler_view"), "西安"));
        assertEquals(View.VISIBLE, Screens.view(detail, "mp_apply_detail_withdraw_view").getVisibility());

        Screens.click(detail, "mp_apply_detail_withdraw_view");
        RowViews.confirm();
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());

        // back in the list it waits unsubmitted, as recalled
        ApplyListActivity list = ApplyScreens.openList();
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025008") != null));
        assertTrue(RowViews.line(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025008")).contains("已撤回"));
    }

    @Test
    public void urgingTheApproverTwiceADayShowsTheServersMessage() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025005");
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("项目验收")));
        assertEquals(View.VISIBLE, Screens.view(detail, "tv_press").getVisibility());

        Screens.click(detail, "tv_press");
        RowViews.confirm();
        // the first reminder has reached the approver's task
        Screens.await(() -> Screens.server().store().first("trips", "approvals",
                a -> "CC2025005".equals(a.get("orderNo").getAsString()) && a.has("urgedOn")) != null);
        // and its reply has reached the screen (the sent notice pops up in place of the loading dialog)
        Screens.await(() -> !(RowViews.dialog() instanceof ui.loading.LoadingDialog2)
                && !(RowViews.dialog() instanceof com.daltaza.fkb.saas.android.view.UrgePop));
        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "今日已催办，请勿重复催办".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anApprovedApplicationOffersNoRecallOrUrge() {
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025002");
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("季度财务审计")));
        assertEquals(View.GONE, Screens.view(detail, "withdraw_layout").getVisibility());
        assertEquals(View.GONE, Screens.view(detail, "mp_apply_detail_withdraw_view").getVisibility());
    }
}
