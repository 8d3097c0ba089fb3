package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens;
import com.daltaza.fkb.saas.android.activity.patrol.calculate.CalculateListActivity;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementActivity;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementDetailsActivity;
import com.daltaza.fkb.saas.android.activity.patrol.product.ProductListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The patrol (product) reimbursements, from the clock-in calendar's "more" menu (an accountant's):
 * an order is created from a profit centre's approved summaries; an unsubmitted order is filled in, its payee's
 * card changed, saved and submitted; an order whose payment failed goes to the new bank card.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReimbursementTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void anOrderIsCreatedFromAProfitCentresApprovedSummaries() {
        Activity calendar = PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974);
        Activity accounts = PatrolSteps.openFromMenu(calendar, "llVerificationSummary", CalculateListActivity.class);
        View page = pageOf(accounts);
        RowViews.clickIn(page, "llSelectProfitCenter");
        // the profit centres of the company, picked from the bottom list
        assertTrue(Screens.await(() -> windowView(accounts, "rv_single_list") != null));
        RecyclerView centres = RowViews.inWindow(accounts, "rv_single_list");
        assertTrue(RowViews.rows(centres), RowViews.rows(centres).contains("生产一部"));
        RowViews.tap(RowViews.rowWith(centres, "生产一部"));

        RecyclerView summaries = page.findViewById(Screens.id("apply_recyclerView"));
        assertTrue(Screens.await(() -> RowViews.count(summaries) == 1));
        View summary = RowViews.rowWith(summaries, "XJ202610002");
        String shown = RowViews.line(summary);
        assertTrue(shown, shown.contains("张明") && shown.contains("600.00元") && shown.contains("待报销"));
        RowViews.clickIn(summary, "item_acf_check_view");
        assertTrue(page.findViewById(Screens.id("btCommit")).isEnabled());
        RowViews.clickIn(page, "btCommit");

        Activity form = Screens.open(ProductReimbursementActivity.class);
        RecyclerView fields = Screens.view(form, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销总金额|600.00")));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("利润中心|生产一部"));
        // a summary that kept no card pays to the payee's default card
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("张明|**** **** **** 3445"));
        // the reason is required: without it the order is not submitted
        Screens.click(form, "tvCommit");
        assertEquals("报销事由不能空", Screens.toast());
        assertFalse(form.isFinishing());
        EditText reason = RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("etContent"));
        Screens.type(reason, "十月巡线补助");
        Screens.click(form, "tvSave");
        assertTrue(Screens.await(form::isFinishing));

        // an order of 李华's summary (生产二部): her row is paid to her card on file, the one its popup offers
        RowViews.clickIn(page, "llSelectProfitCenter");
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(accounts, "rv_single_list"), "生产二部"));
        assertTrue(Screens.await(() -> RowViews.rowWith(summaries, "XJ202611005") != null));
        RowViews.clickIn(RowViews.rowWith(summaries, "XJ202611005"), "item_acf_check_view");
        RowViews.clickIn(page, "btCommit");
        Activity hers = Screens.open(ProductReimbursementActivity.class);
        RecyclerView herFields = Screens.view(hers, "rvRecyclerView");
        assertTrue(RowViews.rows(herFields), Screens.await(() -> RowViews.rows(herFields).contains("李华|**** **** **** 9876")));
        RowViews.clickIn(RowViews.rowWith(herFields, "李华"), "item_prp_bank_card_number_view");
        assertTrue(Screens.await(() -> windowView(hers, "rv_single_list") != null));
        assertTrue(RowViews.rows(RowViews.inWindow(hers, "rv_single_list")).contains("**** **** **** 9876"));

        // the new order is in the reimbursement list, not submitted yet
        Activity list = PatrolSteps.openFromMenu(calendar, "llSummaryRemi", ProductListActivity.class);
        RecyclerView all = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.count(all) == 4));
        View created = null;
        for (int i = 0; i < 4; i++) {
            String line = RowViews.line(RowViews.row(all, i));
            if (line.contains("600.00元") && line.contains("未提交")) created = RowViews.row(all, i);
        }
        assertTrue(RowViews.rows(all), created != null);
        // with the days of the summary it pays
        assertTrue(RowViews.line(created), RowViews.line(created).contains("2026-10-19") && RowViews.line(created).contains("2026-10-23"));

        String no = RowViews.line(created).replaceAll("(?s).*?(BX\\d+).*", "$1");

        // 李华's draft voided from its row: her summary is back under 核算汇总's 待核算, and 已核算 lists the one on the order
        RowViews.clickIn(RowViews.rowWith(all, "240.00元"), "del_reimbursement");
        RowViews.confirm();
        assertTrue(Screens.await(() -> RowViews.rowWith(all, "240.00元") == null));
        Activity freed = PatrolSteps.openFromMenu(calendar, "llVerificationSummary", CalculateListActivity.class);
        RowViews.clickIn(pageOf(freed), "llSelectProfitCenter");
        assertTrue(Screens.await(() -> windowView(freed, "rv_single_list") != null
                && RowViews.rows(RowViews.inWindow(freed, "rv_single_list")).contains("生产二部")));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(freed, "rv_single_list"), "生产二部"));
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.onShownPage(freed, "apply_recyclerView"), "XJ202611005") != null));
        Screens.tap(Screens.<TabLayout>view(freed, "apply_tab_layout").getTabAt(1).view);
        RecyclerView onOrders = RowViews.onShownPage(freed, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(onOrders, "XJ202610002") != null));
        String accounted = RowViews.rows(onOrders);
        assertTrue(accounted, accounted.contains("已核算") && !accounted.contains("XJ202611005"));

        // her summary, on a new order submitted, is recalled from its detail before 李华 decides: it waits under 已驳回
        Screens.tap(Screens.<TabLayout>view(freed, "apply_tab_layout").getTabAt(0).view);
        RowViews.clickIn(RowViews.rowWith(RowViews.onShownPage(freed, "apply_recyclerView"), "XJ202611005"), "item_acf_check_view");
        RowViews.clickIn(pageOf(freed), "btCommit");
        Activity draft = Screens.open(ProductReimbursementActivity.class);
        RecyclerView draftFields = Screens.view(draft, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(draftFields, "报销事由") != null));
        Screens.type(RowViews.rowWith(draftFields, "报销事由").findViewById(Screens.id("etContent")), "十一月巡线补助");
        Screens.click(draft, "tvCommit");
        assertTrue(Screens.await(draft::isFinishing));
        RecyclerView sentRows = tab(2, "240.00元");
        String herNo = RowViews.line(RowViews.rowWith(sentRows, "240.00元")).replaceAll("(?s).*?(BX\\d+).*", "$1");
        Activity sent = open(sentRows, herNo, ProductReimbursementDetailsActivity.class);
        assertTrue(RowViews.shown(sent), Screens.await(() -> Screens.view(sent, "mp_apply_detail_withdraw_view").isShown()));
        Screens.click(sent, "mp_apply_detail_withdraw_view");
        assertTrue(Screens.await(sent::isFinishing));
        assertEquals("撤回成功", Screens.toast());
        Activity record = ApprovalScreens.openRecord(open(tab(4, herNo), herNo, ProductReimbursementDetailsActivity.class));
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|已撤回")));

        // submitted, 李华 refuses it on its screen, and 张明's list reads it refused
        Activity again = open(all, no, ProductReimbursementActivity.class);
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(again, "rvRecyclerView")).contains("报销事由|十月巡线补助")));
        Screens.click(again, "tvCommit");
        assertTrue(Screens.await(again::isFinishing));
        // its payee row opens the summary it pays, its days and fees: on 张明's detail and on 李华's screen of it
        Screens.tap(Screens.<TabLayout>view(list, "apply_tab_layout").getTabAt(2).view);
        RecyclerView inApproval = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(inApproval, no) != null));
        payeeSummary(open(inApproval, no, ProductReimbursementDetailsActivity.class), "查看");
        payeeSummary(taskAsLiHua(no, ApprovalPatrolReimburseActivity.class), "张明");
        String refused = decideAsLiHua(no, ApprovalPatrolReimburseActivity.class, "报销总金额", "pra_left_view", "请补充说明", "btn_refuse");
        // its payee row reads the card it pays to (the row masks it) and the summary's amount in two decimals
        assertTrue(refused, refused.contains("十月巡线补助") && refused.contains("张明|***************3445|600.00"));
        assertEquals("驳回成功", Screens.toast());
        assertTrue(rowInTab(4, no).contains("已驳回"));

        // refused, it is edited from its detail, saved, and sent again into 李华's 待办业务
        Activity edited = edit(no, "十月巡线补助");
        Screens.type(RowViews.rowWith(Screens.view(edited, "rvRecyclerView"), "报销事由").findViewById(Screens.id("etContent")), "十月巡线补助及记录表");
        Screens.click(edited, "tvSave");
        assertTrue(Screens.await(edited::isFinishing));
        Activity resent = edit(no, "十月巡线补助及记录表");
        Screens.click(resent, "tvCommit");
        assertTrue(Screens.await(resent::isFinishing));
        Activity task = taskAsLiHua(no, ApprovalPatrolReimburseActivity.class);
        assertTrue(RowViews.shown(task), Screens.await(() -> RowViews.shown(task).contains("十月巡线补助及记录表")));

        // 张明 sums today up paid to his 招商银行 card, 李华 approves it, and the order made from it pays to that card
        Activity today = PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974);
        PatrolSteps.clockIn(today, "巡视线路", "是");
        Activity sheet = PatrolSteps.sumUpToday(today, "招商银行");
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(sheet, "patrol_cis_recycler_view")).contains("已选择：1天")));
        Screens.click(sheet, "patrol_cis_confirm_choice_view");
        assertTrue(Screens.await(sheet::isFinishing));
        String kept = Screens.server().store().first("patrol", "summaries", r -> r.has("bankId") && "BC2".equals(r.get("bankId").getAsString()))
                .get("orderNo").getAsString();
        decideAsLiHua(kept, ApprovalClockInActivity.class, "打卡1天", "patrol_cia_right_view", "同意", "btn_sure");
        Activity ledger = PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llVerificationSummary", CalculateListActivity.class);
        RowViews.clickIn(pageOf(ledger), "llSelectProfitCenter");
        // the profit centres' window over an older screen's card popup, once it shows them
        assertTrue(Screens.await(() -> windowView(ledger, "rv_single_list") != null
                && RowViews.rows(RowViews.inWindow(ledger, "rv_single_list")).contains("生产一部")));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(ledger, "rv_single_list"), "生产一部"));
        RecyclerView approved = pageOf(ledger).findViewById(Screens.id("apply_recyclerView"));
        assertTrue(Screens.await(() -> RowViews.rowWith(approved, kept) != null));
        RowViews.clickIn(RowViews.rowWith(approved, kept), "item_acf_check_view");
        RowViews.clickIn(pageOf(ledger), "btCommit");
        RecyclerView paid = Screens.view(Screens.open(ProductReimbursementActivity.class), "rvRecyclerView");
        assertTrue(RowViews.rows(paid), Screens.await(() -> RowViews.rows(paid).contains("张明|**** **** **** 5678")));
    }

    @Test
    public void aPickerClosedWithoutACentreLeavesNothingToCommit() {
        Screens.server().store().reset(); // the approved summaries as seeded (the first test puts them on orders)
        Activity accounts = PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llVerificationSummary", CalculateListActivity.class);
        View page = pageOf(accounts);
        RowViews.clickIn(page, "llSelectProfitCenter");
        assertTrue(Screens.await(() -> windowView(accounts, "rv_single_list") != null));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(accounts, "rv_single_list"), "生产一部"));
        RecyclerView summaries = page.findViewById(Screens.id("apply_recyclerView"));
        assertTrue(Screens.await(() -> RowViews.rowWith(summaries, "XJ202610002") != null));
        RowViews.clickIn(RowViews.rowWith(summaries, "XJ202610002"), "item_acf_check_view");
        assertTrue(page.findViewById(Screens.id("btCommit")).isEnabled());
        // opening the picker drops the ticked summary; closed with no centre picked, there is nothing to commit
        RowViews.clickIn(page, "llSelectProfitCenter");
        assertTrue(Screens.await(() -> windowView(accounts, "tv_cancel") != null));
        Screens.tap(RowViews.inWindow(accounts, "tv_cancel"));
        assertFalse(page.findViewById(Screens.id("btCommit")).isEnabled());
    }

    @Test
    public void anUnsubmittedOrderIsSavedThenSubmitted() {
        Activity list = reimbursementList();
        RecyclerView all = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.count(all) > 0 && RowViews.rowWith(all, "BX202612001") != null));
        String row = RowViews.line(RowViews.rowWith(all, "BX202612001"));
        assertTrue(row, row.contains("未提交") && row.contains("360.00元"));

        Activity form = open(all, "BX202612001", ProductReimbursementActivity.class);
        RecyclerView fields = Screens.view(form, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销总金额|360.00")));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("利润中心|生产一部"));
        EditText reason = RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("etContent"));
        Screens.type(reason, "十一月巡线补助");
        // the summary's payee is paid to another of the payee's cards, picked from the cards on file
        View payee = RowViews.rowWith(fields, "**** **** **** 3445");
        assertTrue(RowViews.rows(fields), payee != null && RowViews.line(payee).contains("张明"));
        RowViews.clickIn(payee, "item_prp_bank_card_number_view");
        assertTrue(Screens.await(() -> windowView(form, "rv_single_list") != null));
        RecyclerView cards = RowViews.inWindow(form, "rv_single_list");
        RowViews.tap(RowViews.rowWith(cards, "**** **** **** 5678"));
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("**** **** **** 5678")));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("报销总金额|360.0"));
        Screens.click(form, "tvSave");
        assertTrue(Screens.await(form::isFinishing));

        // opened again, the order shows what was saved, and is submitted
        Activity again = open(all, "BX202612001", ProductReimbursementActivity.class);
        RecyclerView saved = Screens.view(again, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(saved).contains("报销事由|十一月巡线补助")));
        assertTrue(RowViews.rows(saved), RowViews.rows(saved).contains("**** **** **** 5678"));
        Screens.click(again, "tvCommit");
        assertTrue(Screens.await(again::isFinishing));

        // the "in approval" tab lists it now
        TabLayout tabs = Screens.view(list, "apply_tab_layout");
        Screens.tap(tabs.getTabAt(2).view);
        Screens.idle();
        RecyclerView inApproval = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(inApproval, "BX202612001") != null));
        row = RowViews.line(RowViews.rowWith(inApproval, "BX202612001"));
        assertTrue(row, row.contains("BX202612001") && row.contains("审批中"));

        // its detail shows the flow, whose 审批记录 opens the record: submitted, waiting for the approver
        Activity detail = open(inApproval, "BX202612001", ProductReimbursementDetailsActivity.class);
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(detail);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));

        // 李华 finds it in her to-do list, reads it on its screen and approves it; 张明's list reads it approved
        String task = decideAsLiHua("BX202612001", ApprovalPatrolReimburseActivity.class, "报销总金额", "pra_right_view", "同意", "btn_sure");
        assertTrue(task, task.contains("十一月巡线补助") && task.contains("张明") && task.contains("360.00"));
        assertEquals("审批成功", Screens.toast());
        assertTrue(rowInTab(3, "BX202612001").contains("审批通过"));
    }

    @Test
    public void aFailedPaymentIsPaidAgainToTheNewBankCard() {
        Activity list = reimbursementList();
        RecyclerView all = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.count(all) > 0 && RowViews.rowWith(all, "BX202610002") != null));

        Activity detail = open(all, "BX202610002", ProductReimbursementDetailsActivity.class);
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("打款失败")));
        assertTrue(RowViews.shown(detail), RowViews.shown(detail).contains("收款银行卡已销户"));
        RecyclerView fields = Screens.view(detail, "rvRecyclerView");
        assertTrue(RowViews.rows(fields), Screens.await(() -> RowViews.rows(fields).contains("报销事由|十月巡线补助")));

        Screens.click(detail, "btRePay");
        assertTrue(Screens.await(() -> popupShows(detail, "**** **** **** 3445")));
        Screens.tap(RowViews.inWindow(detail, "tvConfirm"));
        Screens.idle();
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("银行卡已更换，将重新打款", Screens.toast());

        Activity again = open(all, "BX202610002", ProductReimbursementDetailsActivity.class);
        assertTrue(Screens.await(() -> RowViews.shown(again).contains("待重新打款")));
        assertFalse(Screens.view(again, "btRePay").isShown());
        String card = RowViews.shown(again);
        assertTrue(card, card.contains("**** **** **** 3445") && !card.contains("5501"));
    }

    @Test
    public void savingAnOrderThatDidNotLoadLeavesTheFormUsable() {
        Screens.server().store().reset(); // the approved summaries as seeded (the first test puts them on orders)
        Activity accounts = PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llVerificationSummary", CalculateListActivity.class);
        View page = pageOf(accounts);
        RowViews.clickIn(page, "llSelectProfitCenter");
        assertTrue(Screens.await(() -> windowView(accounts, "rv_single_list") != null));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(accounts, "rv_single_list"), "生产一部"));
        RecyclerView summaries = page.findViewById(Screens.id("apply_recyclerView"));
        assertTrue(Screens.await(() -> RowViews.rowWith(summaries, "XJ202610002") != null));
        RowViews.clickIn(RowViews.rowWith(summaries, "XJ202610002"), "item_acf_check_view");
        RowViews.clickIn(page, "btCommit");
        Activity first = Screens.open(ProductReimbursementActivity.class);
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(first, "rvRecyclerView")).contains("报销总金额|600.00")));
        Screens.click(first, "back");
        // committed again from the list left behind: the summary is on an order already, so the form gets nothing to show
        RowViews.clickIn(page, "btCommit");
        Activity second = Screens.open(ProductReimbursementActivity.class);
        assertTrue(RowViews.loaded(second));
        assertEquals("", RowViews.rows(Screens.view(second, "rvRecyclerView")));
        // its save sends nothing, and no spinner stays over the form
        Screens.click(second, "tvSave");
        assertTrue(RowViews.loaded(second));
    }

    /** The reimbursement list, from the calendar's "more" menu. */
    private static Activity reimbursementList() {
        return PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llSummaryRemi", ProductListActivity.class);
    }

    /** 李华 opens a task from her to-do list on its screen. */
    private static Activity taskAsLiHua(String orderNo, Class<? extends Activity> screen) {
        ApprovalListActivity todo = ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123"));
        assertTrue(RowViews.shown(todo), Screens.await(() -> ApprovalScreens.rowLoadingMore(todo, orderNo) != null));
        RowViews.tap(RowViews.rowOnScreen(todo, orderNo));
        return Screens.open(screen);
    }

    /** 李华 opens a task from her to-do list on its screen, once it shows a text, and decides it (button, opinion, the dialog's button); what its screen showed. */
    private static String decideAsLiHua(String orderNo, Class<? extends Activity> screen, String shows, String button, String opinion, String dialogButton) {
        Activity task = taskAsLiHua(orderNo, screen);
        assertTrue(Screens.await(() -> RowViews.shown(task).contains(shows)));
        String shown = RowViews.shown(task);
        ApprovalScreens.decide(task, button, opinion, dialogButton);
        assertTrue(Screens.await(task::isFinishing));
        return shown;
    }

    /** Taps a text of the payee row (张明) of an order's screen: the summary it pays opens on its calendar with its 5 days and 600.00 of fees. */
    private static void payeeSummary(Activity order, String tap) {
        assertTrue(RowViews.shown(order), Screens.await(() -> RowViews.find(order.getWindow().getDecorView(), "张明") != null));
        RowViews.tapText(order, tap);
        Activity summary = Screens.open(ApprovalClockInActivity.class);
        assertTrue(RowViews.shown(summary), Screens.await(() -> RowViews.shown(summary).contains("打卡5天") && RowViews.shown(summary).contains("600.00")));
    }

    /** The line of an order in a tab of 张明's list (3 审批通过, 4 已驳回). */
    private static String rowInTab(int tab, String orderNo) {
        return RowViews.line(RowViews.rowWith(tab(tab, orderNo), orderNo));
    }

    /** A tab of 张明's list (2 审批中, 3 审批通过, 4 已驳回), once a row of it shows a text (an order's number). */
    private static RecyclerView tab(int tab, String text) {
        Activity list = reimbursementList();
        Screens.tap(Screens.<TabLayout>view(list, "apply_tab_layout").getTabAt(tab).view);
        Screens.idle();
        RecyclerView rows = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(RowViews.rows(rows), Screens.await(() -> RowViews.rowWith(rows, text) != null));
        return rows;
    }

    /** Opens an order of the 已驳回 tab on its detail, and its 编辑 on the form, once the form reads its reason. */
    private static Activity edit(String orderNo, String reason) {
        Activity detail = open(tab(4, orderNo), orderNo, ProductReimbursementDetailsActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> Screens.view(detail, "btEdit").isShown()));
        Screens.click(detail, "btEdit");
        Activity form = Screens.open(ProductReimbursementActivity.class);
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(form, "rvRecyclerView")).contains("报销事由|" + reason)));
        return form;
    }

    /** The view of the page (fragment) a screen shows now. */
    private static View pageOf(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page on show");
    }

    /** Taps the list's row of an order and starts the screen it opens. */
    private static <A extends Activity> A open(RecyclerView list, String orderNo, Class<A> screen) {
        View row = RowViews.rowWith(list, orderNo);
        if (row == null) throw new AssertionError("no row " + orderNo + ": " + RowViews.rows(list));
        RowViews.clickIn(row, "llLayout");
        return Screens.open(screen);
    }

    /** Whether the confirming popup over a screen is up and shows a text. */
    private static boolean popupShows(Activity activity, String text) {
        View confirm = windowView(activity, "tvConfirm");
        return confirm != null && RowViews.texts(confirm.getRootView()).contains(text);
    }

    /** A view of a window (popup) shown over a screen, or null while there is none. */
    private static View windowView(Activity activity, String idName) {
        try {
            return RowViews.inWindow(activity, idName);
        } catch (AssertionError notYet) {
            return null;
        }
    }
}
