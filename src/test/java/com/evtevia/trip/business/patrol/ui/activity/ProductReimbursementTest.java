package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
 * Job 11.4: the patrol (product) reimbursements, from the clock-in calendar's "more" menu (an accountant's):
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
        // the reason is required: without it the order is not submitted
        Screens.click(form, "tvCommit");
        assertEquals("报销事由不能空", Screens.toast());
        assertFalse(form.isFinishing());
        EditText reason = RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("etContent"));
        Screens.type(reason, "十月巡线补助");
        Screens.click(form, "tvSave");
        assertTrue(Screens.await(form::isFinishing));

        // the new order is in the reimbursement list, not submitted yet
        Activity list = PatrolSteps.openFromMenu(calendar, "llSummaryRemi", ProductListActivity.class);
        RecyclerView all = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.count(all) == 3));
        View created = null;
        for (int i = 0; i < 3; i++) {
            String line = RowViews.line(RowViews.row(all, i));
            if (line.contains("600.00元") && line.contains("未提交")) created = RowViews.row(all, i);
        }
        assertTrue(RowViews.rows(all), created != null);
        // with the days of the summary it pays
        assertTrue(RowViews.line(created), RowViews.line(created).contains("2026-10-19") && RowViews.line(created).contains("2026-10-23"));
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
        View payee = RowViews.rowWith(fields, "6222 **** **** 5501");
        assertTrue(RowViews.rows(fields), payee != null && RowViews.line(payee).contains("张明"));
        RowViews.clickIn(payee, "item_prp_bank_card_number_view");
        assertTrue(Screens.await(() -> windowView(form, "rv_single_list") != null));
        RecyclerView cards = RowViews.inWindow(form, "rv_single_list");
        RowViews.tap(RowViews.rowWith(cards, "6222 **** **** 8866"));
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("6222 **** **** 8866")));
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("报销总金额|360.0"));
        Screens.click(form, "tvSave");
        assertTrue(Screens.await(form::isFinishing));

        // opened again, the order shows what was saved, and is submitted
        Activity again = open(all, "BX202612001", ProductReimbursementActivity.class);
        RecyclerView saved = Screens.view(again, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(saved).contains("报销事由|十一月巡线补助")));
        assertTrue(RowViews.rows(saved), RowViews.rows(saved).contains("6222 **** **** 8866"));
        Screens.click(again, "tvCommit");
        assertTrue(Screens.await(again::isFinishing));

        // the "in approval" tab lists it now
        TabLayout tabs = Screens.view(list, "apply_tab_layout");
        Screens.tap(tabs.getTabAt(2).view);
        Screens.idle();
        RecyclerView inApproval = RowViews.onShownPage(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.count(inApproval) == 1));
        row = RowViews.line(RowViews.row(inApproval, 0));
        assertTrue(row, row.contains("BX202612001") && row.contains("审批中"));

        // its detail shows the flow, whose 审批记录 opens the record: submitted, waiting for the approver
        Activity detail = open(inApproval, "BX202612001", ProductReimbursementDetailsActivity.class);
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(detail);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));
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
        assertTrue(Screens.await(() -> popupShows(detail, "6222 **** **** 8866")));
        Screens.tap(RowViews.inWindow(detail, "tvConfirm"));
        Screens.idle();
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("银行卡已更换，将重新打款", Screens.toast());

        Activity again = open(all, "BX202610002", ProductReimbursementDetailsActivity.class);
        assertTrue(Screens.await(() -> RowViews.shown(again).contains("待重新打款")));
        assertFalse(Screens.view(again, "btRePay").isShown());
    }

    /** The reimbursement list, from the calendar's "more" menu. */
    private static Activity reimbursementList() {
        return PatrolSteps.openFromMenu(PatrolSteps.openCalendar("巡线打卡", 39.9088, 116.3974), "llSummaryRemi", ProductListActivity.class);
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
