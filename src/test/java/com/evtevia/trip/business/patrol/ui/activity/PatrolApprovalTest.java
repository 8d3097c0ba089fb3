package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * From the home's to-do list the approver decides on make-up clock-ins, a clock-in summary (on its
 * calendar, with its days' fee information and its approval record) and a patrol reimbursement; the accountant changes
 * a day's fee form of an approved summary and sends an approved summary back from the accounting summaries.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolApprovalTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aMakeUpClockInIsApproved() {
        Activity detail = openTask("BK202612001");
        String shown = RowViews.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("北京市丰台区南四环西路188号"));
        decide(detail, "patrol_approval_pci_pass_view", "同意", "btn_sure");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("审批成功", Screens.toast());
        Activity list = openList();
        assertTrue(Screens.await(() -> row(list, "CC2025003") != null));
        assertNull("the approved make-up clock-in left the to-do list", row(list, "BK202612001"));
    }

    @Test
    public void aMakeUpClockInIsRefusedWithAReason() {
        Activity detail = openTask("BK202612002");
        decide(detail, "patrol_approval_pci_reject_view", "请补充现场照片", "btn_refuse");
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("驳回成功", Screens.toast());
    }

    @Test
    public void aSummaryIsApprovedOnItsCalendar() {
        Activity list = openList();
        assertTrue(Screens.await(() -> row(list, "XJ202612004") != null));
        RowViews.tap(row(list, "XJ202612004"));
        Activity summary = Screens.open(ApprovalClockInActivity.class);
        RecyclerView days = Screens.view(summary, "patrol_cia_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(days).contains("北京市丰台区南四环西路188号")));
        // the day's fee information as 李华 saved it, and the summary's approval record
        assertTrue(RowViews.rows(days), RowViews.rows(days).contains("费用信息") && RowViews.rows(days).contains("伙食补助：|80"));
        Activity record = ApprovalScreens.openRecord(summary);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("张明|待审批")));
        // another of its days picked on its calendar: that day's clock-in
        RowViews.clickText(RowViews.laidOut(days), "3");
        assertTrue(RowViews.rows(days), Screens.await(() -> RowViews.rows(days).contains("2026-12-03")));
        // no informant was told of it: its flow shows no informant line (the header hides with its counts)
        assertFalse(RowViews.rows(days), RowViews.rows(days).contains("已知会"));
        decide(summary, "patrol_cia_right_view", "同意", "btn_sure");
        assertTrue(Screens.await(summary::isFinishing));
        assertEquals("审批成功", Screens.toast());
        assertEquals(1, Screens.server().store().first("patrol", "summaries", r -> "XJ202612004".equals(r.get("orderNo").getAsString())).get("auditStatus").getAsInt());

        // approved, it waits in the accounting summaries, where the accountant changes its first day's fee form
        Activity detail = openAccounted("生产二部", "XJ202612004");
        RecyclerView rows = Screens.view(detail, "patrol_hsd_recycler_view");
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("伙食补助：|80"));
        RowViews.clickIn(RowViews.rowWith(rows, "费用信息"), "item_pfi_icon_view");
        Activity fees = Screens.open(FillFeeInfoActivity.class);
        RecyclerView form = Screens.view(fees, "fci_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(form).contains("是否有市内交通费|否")));
        PatrolSteps.choose(form, "是否有市内交通费", "是");
        Screens.click(fees, "patrol_fill_fee_info_right_action_view");
        assertTrue(Screens.await(fees::isFinishing));
        assertEquals("保存成功", Screens.toast());
        com.google.gson.JsonElement saved = Screens.server().store().first("patrol", "feeInfos", r -> r.get("userId").getAsInt() == 10002
                && "2026-12-02".equals(r.get("clockInDate").getAsString())).get("dtContent");
        com.google.gson.JsonObject content = com.google.gson.JsonParser.parseString(saved.isJsonPrimitive() ? saved.getAsString() : saved.toString()).getAsJsonObject();
        String transport = null;
        for (com.google.gson.JsonElement c : content.getAsJsonArray("dtComponentList")) {
            if (c.getAsJsonObject().get("componentid").getAsInt() == 7) transport = c.getAsJsonObject().get("value").getAsString();
        }
        assertEquals(content.toString(), "Y", transport);
    }

    @Test
    public void aPatrolReimbursementIsApprovedWithTheSummariesItPays() {
        Activity order = ApprovalScreens.openTask("SC2030102", ApprovalPatrolReimburseActivity.class);
        // the order's fields and the payee of the summary it pays
        assertTrue(Screens.await(() -> RowViews.texts(order.getWindow().getDecorView()).contains("李华")));
        String shown = RowViews.texts(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("十一月巡线补助报销") && shown.contains("李华|***************9876|240.00"));
        // its flow's 审批记录 opens the document's approval record (page type 7)
        Activity record = ApprovalScreens.openRecord(order);
        assertEquals(7, record.getIntent().getIntExtra("pageType", 0));
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("张明|待审批")));
        decide(order, "pra_right_view", "同意", "btn_sure");
        assertTrue(Screens.await(order::isFinishing));
    }

    @Test
    public void anApprovedSummaryIsSentBackByTheAccountant() {
        Activity detail = openAccounted("生产一部", "XJ202610002");
        RowViews.tapText(detail, "驳回");
        PatrolSteps.pressInDialog("确认");
        assertTrue(Screens.await(detail::isFinishing));
        com.google.gson.JsonObject sent = Screens.server().store().first("patrol", "summaries", r -> "XJ202610002".equals(r.get("orderNo").getAsString()));
        assertEquals(2, sent.get("auditStatus").getAsInt());
        assertEquals("1", sent.get("accountantRejected").getAsString());
        // 核算汇总's 已退回 tab lists it
        Activity accounts = PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llVerificationSummary",
                com.daltaza.fkb.saas.android.activity.patrol.calculate.CalculateListActivity.class);
        Screens.tap(Screens.<com.google.android.material.tabs.TabLayout>view(accounts, "apply_tab_layout").getTabAt(2).view);
        RecyclerView sentBack = RowViews.onShownPage(accounts, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(sentBack, "XJ202610002") != null));
        assertTrue(RowViews.rows(sentBack), RowViews.line(RowViews.rowWith(sentBack, "XJ202610002")).contains("已退回"));
    }

    /**
     * A clock-in row reused for a record whose bussJson is empty shows that record's status, not the last one's. No
     * adapter or layout of the to-do list builds this holder, so it is bound directly on a row holding its views.
     */
    @Test
    public void aReusedClockInRowShowsItsOwnStatus() {
        approval.list.PatrolPciViewHolder holder = new approval.list.PatrolPciViewHolder(clockInRow());
        holder.bind(clockIn("{\"clockInTime\":\"0\"}", "待审批"), false, 0);
        holder.bind(clockIn(null, "已驳回"), false, 0);
        assertEquals("已驳回", ((android.widget.TextView) holder.itemView.findViewById(Screens.id("item_approval_patrol_pci_order_status_view"))).getText().toString());
    }

    /** The same for the clock-in row of app.approval.holder, which no adapter builds either. */
    @Test
    public void aReusedApprovalClockInRowShowsItsOwnStatus() {
        app.approval.holder.ApproveListViewHolder holder = new app.approval.holder.ApproveListViewHolder(clockInRow());
        holder.bind(clockIn("{\"clockInTime\":\"0\"}", "待审批"), false, 0);
        holder.bind(clockIn("", "已驳回"), false, 0);
        assertEquals("已驳回", ((android.widget.TextView) holder.itemView.findViewById(Screens.id("item_approval_patrol_pci_order_status_view"))).getText().toString());
    }

    /**
     * The remarks row of app.approve's patrol reimbursement adapter, shown read-only with saved remarks, takes input once
     * writing remarks starts. No screen builds this adapter, so it is driven on a list directly.
     */
    @Test
    public void shownRemarksTakeInputOnceWritingStarts() {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        app.approve.ApprovalPatrolReimburseAdapter adapter = new app.approve.ApprovalPatrolReimburseAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        adapter.setEditable(true);
        adapter.setRemarks("已核对");
        RowViews.laidOut(list);
        adapter.enterRemarkMode();
        View input = RowViews.laidOut(list).getChildAt(0).findViewById(Screens.id("item_approval_remarks_input_view"));
        assertEquals(View.VISIBLE, input.getVisibility());
    }

    private static com.daltaza.fkb.saas.android.bean.ApproveListBean.DataBean.ListBean clockIn(String bussJson, String status) {
        com.daltaza.fkb.saas.android.bean.ApproveListBean.DataBean.ListBean bean = new com.daltaza.fkb.saas.android.bean.ApproveListBean.DataBean.ListBean();
        bean.setBussJson(bussJson);
        bean.setStatusName(status);
        bean.setStatusColor("#FF9500");
        return bean;
    }

    /** A row holding the views the clock-in row holders look up. */
    private static View clockInRow() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.widget.LinearLayout row = new android.widget.LinearLayout(context);
        for (String id : new String[] {"item_approval_patrol_pci_select_view", "item_approval_patrol_pci_date_content_view",
                "item_approval_patrol_pci_city_content_view", "item_approval_patrol_pci_person_content_view",
                "item_approval_patrol_pci_number_content_view", "item_approval_patrol_pci_order_status_view",
                "item_approval_reim_line_view_left", "space_large_check_area"}) {
            android.widget.TextView v = new android.widget.CheckedTextView(context);
            v.setId(Screens.id(id));
            row.addView(v);
        }
        return row;
    }

    /** The accountant's summary of a profit centre, opened from the clock-in calendar's accounting summaries. */
    private static Activity openAccounted(String centre, String number) {
        Activity calendar = PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974);
        Activity accounts = PatrolSteps.openFromMenu(calendar, "llVerificationSummary", com.daltaza.fkb.saas.android.activity.patrol.calculate.CalculateListActivity.class);
        Screens.tap(RowViews.onShownPage(accounts, "llSelectProfitCenter"));
        // the window opens once the profit centres have come
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<View>inWindow(accounts, "rv_single_list") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        RecyclerView centres = RowViews.inWindow(accounts, "rv_single_list");
        RowViews.tap(RowViews.rowWith(centres, centre));
        RecyclerView summaries = RowViews.onShownPage(accounts, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(summaries, number) != null));
        RowViews.clickIn(RowViews.rowWith(summaries, number), "llLayout");
        Activity detail = Screens.open(PatrolHistorySummaryDetailsActivity.class);
        RowViews.loaded(detail);
        return detail;
    }

    private static Activity openList() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "待办业务");
        return Screens.open(ApprovalListActivity.class);
    }

    private static Activity openTask(String number) {
        Activity list = openList();
        assertTrue(Screens.await(() -> row(list, number) != null));
        Screens.tap(row(list, number));
        Screens.idle();
        Activity detail = Screens.open(ApprovalPostClockInActivity.class);
        Screens.await(() -> RowViews.texts(detail.getWindow().getDecorView()).contains("共1次卡"));
        return detail;
    }

    /** Taps the approve or refuse button, writes the opinion in the dialog it opens and confirms. */
    private static void decide(Activity detail, String button, String opinion, String dialogButton) {
        Screens.click(detail, button);
        Dialog d = RowViews.onTop(o -> o.findViewById(Screens.id("approve_opinion")) != null);
        Screens.type((EditText) d.findViewById(Screens.id("approve_opinion")), opinion);
        Screens.tap(d.findViewById(Screens.id(dialogButton)));
        Screens.idle();
    }

    /** The to-do list's row showing a text, once laid out; null if none. */
    private static View row(Activity list, String text) {
        RecyclerView rows = visibleList(list.getWindow().getDecorView());
        return rows == null ? null : RowViews.rowWith(rows, text);
    }

    private static RecyclerView visibleList(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = visibleList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
