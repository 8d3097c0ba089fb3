package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * From the home's 巡线打卡, today's clock-in is summed up on the calendar's summary and sent for
 * approval with another of the payee's cards; the history lists it under 审批中 (the seed's summary too), its detail
 * recalls it, it then waits under 已驳回, and voided there it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolHistorySummaryTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aDaySummedUpIsFollowedInTheHistory() {
        Activity calendar = PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974);
        PatrolSteps.clockIn(calendar, "巡视线路", "是");

        // the summary of the month: today picked, its allowance (meals 100) summed up and sent
        // the payee paid to another card on file, which the payee row goes on showing once a day is picked
        Activity summary = PatrolSteps.sumUpToday(calendar, "招商银行");
        RecyclerView sheet = Screens.view(summary, "patrol_cis_recycler_view");
        assertTrue(RowViews.rows(sheet), Screens.await(() -> RowViews.rows(sheet).contains("100.00")));
        assertTrue(RowViews.rows(sheet), RowViews.rows(sheet).contains("招商银行 (**** **** **** 5678)"));
        // the day row shows only its count of the days picked
        View picked = RowViews.rowWith(sheet, "已选择：1天");
        assertEquals(RowViews.texts(picked), 1, ((android.view.ViewGroup) picked).getChildCount());
        Screens.click(summary, "patrol_cis_confirm_choice_view");
        assertTrue(Screens.await(summary::isFinishing));
        assertEquals("提交成功", Screens.toast());
        JsonArray mine = Screens.server().store().select("patrol", "summaries", r -> r.get("userId").getAsInt() == 10001);
        String no = mine.get(mine.size() - 1).getAsJsonObject().get("orderNo").getAsString();
        assertEquals("BC2", mine.get(mine.size() - 1).getAsJsonObject().get("bankId").getAsString());

        // in the history under 审批中 beside the seed's summary; its detail recalls it
        Activity history = PatrolSteps.openFromMenu(calendar, "llHistorySummary", PatrolHistorySummaryListActivity.class);
        RecyclerView inApproval = RowViews.onShownPage(history, "patrol_hsl_recycler_View");
        assertTrue(Screens.await(() -> RowViews.rows(inApproval).contains(no)));
        assertTrue(RowViews.rows(inApproval).contains("XJ202611001"));
        Activity detail = open(inApproval, no);
        // its day shows the fee information saved at the clock-in, its flow the record of its approval
        RecyclerView rows = Screens.view(detail, "patrol_hsd_recycler_view");
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("费用信息") && RowViews.rows(rows).contains("伙食补助：|100"));
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(detail);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));
        Screens.click(detail, "patrol_hsd_withdraw_view");
        PatrolSteps.pressInDialog("立即撤回");
        assertTrue(Screens.await(detail::isFinishing));

        // recalled, it waits under 已驳回 with the seed's rejected one; voided there, it is gone
        Screens.tap(((TabLayout) Screens.view(history, "patrol_hsl_tab_layout")).getTabAt(2).view);
        Screens.idle();
        RecyclerView rejected = RowViews.onShownPage(history, "patrol_hsl_recycler_View");
        assertTrue(Screens.await(() -> RowViews.rows(rejected).contains(no) && RowViews.rows(rejected).contains("XJ202610003")));
        Activity again = open(rejected, no);
        Screens.click(again, "patrol_hsd_left_view");
        PatrolSteps.pressInDialog("确认");
        assertTrue(Screens.await(again::isFinishing));
        assertTrue(Screens.await(() -> !RowViews.rows(rejected).contains(no)));
        assertNull(Screens.server().store().first("patrol", "summaries", r -> r.get("orderNo").getAsString().equals(no)));
    }

    /**
     * A payee row bound again with no payee opens no cards of the payee it showed before. The summary's payee list binds
     * no row without a payee, so the row is bound directly.
     */
    @Test
    public void aPayeeRowBoundWithNoPayeeOpensNoCardsOfTheLastOne() {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        patrol.view.PatrolPayeeViewHolder holder = new patrol.view.PatrolPayeeViewHolder(android.view.LayoutInflater.from(host)
                .inflate(com.jalbevia.trip.R.layout.item_patrol_layout_payee_item, null));
        com.daltaza.fkb.saas.android.bean.ReimBankListBean card = new com.daltaza.fkb.saas.android.bean.ReimBankListBean();
        card.setBankName("招商银行");
        card.setCardNo("5678");
        com.daltaza.fkb.saas.android.bean.PayeeBean payee = new com.daltaza.fkb.saas.android.bean.PayeeBean();
        payee.setUserName("张明");
        payee.setNetSuccess(true);
        payee.setBankList(new java.util.ArrayList<>(java.util.List.of(card)));
        holder.bindPayee(payee);
        holder.bindPayee(null);
        holder.itemView.findViewById(Screens.id("item_patrol_pi_payment_view")).performClick();
        Screens.idle();
        String opened;
        try {
            opened = RowViews.texts(RowViews.inWindow(host, "rv_single_list"));
        } catch (AssertionError none) {
            opened = "";
        }
        assertEquals("", opened);
    }

    /** Opens a summary of a history list by its number. */
    private static Activity open(RecyclerView list, String no) {
        RowViews.tap(RowViews.rowWith(RowViews.laidOut(list), no));
        Activity detail = Screens.open(PatrolHistorySummaryDetailsActivity.class);
        RowViews.loaded(detail);
        return detail;
    }
}
