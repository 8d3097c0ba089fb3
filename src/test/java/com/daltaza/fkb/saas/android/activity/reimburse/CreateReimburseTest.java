package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.apply.ApplyListTest;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalReimburseDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens;
import com.yanzhenjie.recyclerview.SwipeMenuView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * A new travel reimbursement from the list's add button: pick the approved trip it
 * reimburses, fill the form the server's template gives, save it as a draft, submit it; a submit
 * with a required field empty shows the server's message. The list then shows it in approval.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateReimburseTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void newReimbursementForATripIsSavedThenSubmitted() {
        Activity main = Screens.signIn();
        Activity form = Rows.newTravelReimbursement(main);
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("报销事由")));
        String parts = RowViews.texts(RowViews.tall(fields));
        assertTrue(parts, parts.contains("费用明细") && parts.contains("出差补助") && parts.contains("伙食补助") && parts.contains("收款人"));

        // a self-paid cost goes into the form's cost list, and the total is its amount
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "费用明细"), "addIcon");
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Activity costs = Screens.start(pick);
        RecyclerView costRows = Screens.view(costs, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(costRows).contains("46.50")));
        // the costs of the approved BX2025001 are not offered again
        assertTrue(Rows.texts(costRows), !Rows.texts(costRows).contains("1,260.00") && !Rows.texts(costRows).contains("1260.00"));
        RowViews.clickIn(Rows.row(costRows, "46.50"), "check_bill");
        Screens.click(costs, "write_note_save");
        Shadows.shadowOf(form).receiveResult(pick, Shadows.shadowOf(costs).getResultCode(), Shadows.shadowOf(costs).getResultIntent());
        Screens.idle();
        assertTrue(RowViews.texts(RowViews.tall(fields)), Screens.await(() -> RowViews.texts(RowViews.tall(fields)).endsWith("报销总额||46.50")));
        // the cost list words its count and its amount apart
        assertTrue(RowViews.texts(RowViews.tall(fields)), RowViews.texts(RowViews.tall(fields)).contains("共1笔，合计¥46.50"));

        // the subsidy works from the trip's dates and reimburser the form holds: 伙食补助 opens the reimburser's amount
        RecyclerView subsidies = RowViews.rowWith(RowViews.laidOut(fields), "出差补助").findViewById(Screens.id("recyclerView"));
        Rows.tapText(RowViews.rowWith(subsidies, "伙食补助"), "伙食补助：");
        Intent edit = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Activity amounts = Screens.start(edit);
        assertTrue(Screens.text(amounts, "title_bar").equals("伙食补助"));
        String people = RowViews.rows(Screens.view(amounts, "recyclerView"));
        assertTrue(people, people.contains("张明"));
        Screens.click(amounts, "save_tv");
        Shadows.shadowOf(form).receiveResult(edit, Shadows.shadowOf(amounts).getResultCode(), Shadows.shadowOf(amounts).getResultIntent());
        Screens.idle();
        assertTrue(RowViews.texts(RowViews.tall(fields)).contains("伙食补助：|0.00"));

        // the auto compute works the subsidy out over the trip's days in 广州 (4 days at 100 and 80 a day)
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "出差补助"), "is_auto_compute");
        Intent compute = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Activity days = Screens.start(compute);
        assertTrue(Screens.await(() -> Screens.text(days, "subsidyStartEnd").contains("2030/06/02")));
        Screens.click(days, "compute");
        assertTrue(RowViews.loaded(days));
        Screens.idle();
        // the computed days open on the edit page, whose save the server keeps
        Screens.click(days, "right_bar");
        Intent editDays = Shadows.shadowOf(days).getNextStartedActivityForResult().intent;
        Activity editing = Screens.start(editDays);
        assertTrue(Screens.await(() -> Screens.text(editing, "city_name").contains("广州")));
        Screens.click(editing, "save");
        assertTrue(Screens.await(editing::isFinishing));
        Shadows.shadowOf(days).receiveResult(editDays, Shadows.shadowOf(editing).getResultCode(), Shadows.shadowOf(editing).getResultIntent());
        Screens.idle();
        Screens.click(days, "back");
        assertTrue(days.isFinishing());
        Shadows.shadowOf(form).receiveResult(compute, Shadows.shadowOf(days).getResultCode(), Shadows.shadowOf(days).getResultIntent());
        Screens.idle();
        String subsidy = RowViews.texts(RowViews.tall(fields));
        assertTrue(subsidy, subsidy.contains("伙食补助：|400.00") && subsidy.contains("公杂补助：|320.00"));

        // the cost goes to a WBS element that the cost assignment's search finds
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "成本分配"), "cost_type");
        RowViews.press("WBS");
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "成本分配"), "table_content_vice");
        RowViews.press("搜索");
        RowViews.press("WBS描述：营销系统升级二期");
        String assigned = RowViews.texts(RowViews.rowWith(RowViews.laidOut(fields), "成本分配"));
        assertTrue(assigned, assigned.contains("WBS-2025-002"));

        // the payee row's add picks the reimburser as payee; his default card is his payment method
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "收款人"), "item_dt_payee_add_view");
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "张明") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "张明"));
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.rowWith(RowViews.laidOut(fields), "收款人")).contains("中国工商银行")));

        Screens.click(form, "submit");
        assertTrue(Screens.await(() -> "请选择报销事由".equals(Rows.toast())));

        EditText reason = Rows.row(fields, "报销事由").findViewById(Screens.id("table_content"));
        Screens.type(reason, "季度财务审计差旅");
        Screens.click(form, "save");
        assertTrue(Screens.await(() -> "保存成功".equals(Rows.toast())));

        // reopened from its 未提交 row, the draft lists its cost and its subsidy at the saved total; swiped off, the cost
        // leaves the list and the total, and the subsidy is set back (to be worked out again)
        RecyclerView draft = reopenDraft(main);
        String total = RowViews.texts(RowViews.rowWith(RowViews.laidOut(draft), "报销总额"));
        assertTrue(total, total.endsWith("766.50") && RowViews.texts(RowViews.tall(draft)).contains("伙食补助：|400.00"));
        View cost = RowViews.rowWith(RowViews.rowWith(RowViews.laidOut(draft), "费用明细").findViewById(Screens.id("recyclerView")), "46.50");
        SwipeMenuView menu = ApplyListTest.swipeMenu(cost);
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        String left = RowViews.texts(RowViews.tall(draft));
        assertTrue(left, left.contains("共0笔，合计¥0.00") && !left.contains("交通费") && left.endsWith("报销总额||0.00"));
        // reopened again (that change not saved), it still shows its cost, its subsidy and the saved total
        RecyclerView keptDraft = reopenDraft(main);
        String kept = RowViews.texts(RowViews.tall(keptDraft));
        assertTrue(kept, kept.contains("共1笔，合计¥46.50") && kept.contains("伙食补助：|400.00") && kept.endsWith("报销总额||766.50"));
        // swiped off and saved, it reopens as it was shown: the subsidy set back and 报销总额 0.00
        SwipeMenuView keptMenu = ApplyListTest.swipeMenu(RowViews.rowWith(RowViews.rowWith(RowViews.laidOut(keptDraft), "费用明细").findViewById(Screens.id("recyclerView")), "46.50"));
        Screens.tap(keptMenu.getChildAt(keptMenu.getChildCount() - 1));
        Screens.click((Activity) keptDraft.getContext(), "save");
        assertTrue(Screens.await(() -> "保存成功".equals(Rows.toast())));
        RecyclerView last = reopenDraft(main);
        String saved = RowViews.texts(RowViews.tall(last));
        assertTrue(saved, saved.contains("共0笔，合计¥0.00") && saved.contains("伙食补助：|0.00") && saved.endsWith("报销总额||0.00"));
        // its cost picked again, it is submitted from its draft (the first screen's form is no longer the one the
        // form's checks read)
        Activity lastForm = (Activity) last.getContext();
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(last), "费用明细"), "addIcon");
        Intent repick = Shadows.shadowOf(lastForm).getNextStartedActivityForResult().intent;
        Activity costsAgain = Screens.start(repick);
        assertTrue(Screens.await(() -> Rows.texts(Screens.view(costsAgain, "self_pay_recyclerView")).contains("46.50")));
        RowViews.clickIn(Rows.row(Screens.view(costsAgain, "self_pay_recyclerView"), "46.50"), "check_bill");
        Screens.click(costsAgain, "write_note_save");
        Shadows.shadowOf(lastForm).receiveResult(repick, Shadows.shadowOf(costsAgain).getResultCode(), Shadows.shadowOf(costsAgain).getResultIntent());
        Screens.idle();
        // its payee's row reads his share, which meets 报销总额, as the form checks
        assertTrue(RowViews.texts(RowViews.rowWith(RowViews.laidOut(last), "收款人")).contains("46.50"));
        Screens.click(lastForm, "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Rows.toast())));
        assertTrue(lastForm.isFinishing());

        ActivityJump.openReimburseList(main);
        Activity again = Screens.open(ReimburseListActivity.class);
        RecyclerView rows = Screens.view(again, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("广州")));
        String shown = Rows.texts(Rows.row(rows, "广州"));
        assertTrue(shown, shown.contains("审核中") && shown.contains("张明"));
        // it went out with its payee and his card
        Rows.tap(rows, "广州");
        Activity detail = Screens.open(ReimburseDetailActivity.class);
        RecyclerView sent = Screens.view(detail, "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(sent)).contains("中国工商银行")));
        String payee = RowViews.texts(RowViews.rowWith(RowViews.laidOut(sent), "收款人"));
        assertTrue(payee, payee.contains("张明"));

        // the cost it took is not offered to the next reimbursement's cost picker
        ActivityJump.openReimburseList(main);
        Activity next = Rows.newTravelReimbursement("CC2025010");
        RecyclerView nextFields = Screens.view(next, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(nextFields).contains("报销事由")));
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(nextFields), "费用明细"), "addIcon");
        Activity free = Screens.start(Shadows.shadowOf(next).getNextStartedActivityForResult().intent);
        assertTrue(RowViews.loaded(free));
        assertTrue(RowViews.shown(free), !Rows.texts(Screens.view(free, "self_pay_recyclerView")).contains("46.50"));

        // its approver 李华 refuses it with an opinion: 张明's list reads it refused, 被驳回 opens it with the
        // opinion, and changed and submitted again from there it waits for 李华 again
        Screens.forgetStarted();
        ApprovalListActivity todo = ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123"));
        assertTrue(Screens.await(() -> ApprovalScreens.rowLoadingMore(todo, "季度财务审计差旅") != null));
        RowViews.tap(RowViews.rowOnScreen(todo, "季度财务审计差旅"));
        ApprovalReimburseDetailsActivity task = Screens.open(ApprovalReimburseDetailsActivity.class);
        ApprovalScreens.decide(task, "mp_approval_reimburse_reject_view", "请补充车票", "btn_refuse");
        assertTrue(Screens.await(task::isFinishing));
        assertTrue(Screens.await(() -> "驳回成功".equals(Rows.toast())));
        Activity submitter = Screens.signIn();
        Screens.tapHome(submitter, "差旅报销");
        RecyclerView refused = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(refused).contains("广州")));
        assertTrue(Rows.texts(Rows.row(refused, "广州")), Rows.texts(Rows.row(refused, "广州")).contains("已拒回"));
        ApprovalListActivity mine = ApprovalScreens.openToDo(submitter);
        RowViews.tapText(mine, "被驳回");
        assertTrue(RowViews.shown(mine), Screens.await(() -> ApprovalScreens.rowLoadingMore(mine, "季度财务审计差旅") != null));
        RowViews.tap(RowViews.rowOnScreen(mine, "季度财务审计差旅"));
        Activity back = Screens.open(ReimburseDetailActivity.class);
        RecyclerView backFields = Screens.view(back, "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(backFields)).contains("请补充车票")));
        Screens.click(back, "modify");
        Activity change = Screens.open(CreateReimburseActivity.class);
        RecyclerView changed = Screens.view(change, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(changed)).contains("季度财务审计差旅")));
        Screens.type(Rows.row(changed, "报销事由").findViewById(Screens.id("table_content")), "季度财务审计差旅补车票");
        Screens.click(change, "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Rows.toast())));
        ApprovalListActivity resent = ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123"));
        assertTrue(RowViews.shown(resent), Screens.await(() -> ApprovalScreens.rowLoadingMore(resent, "季度财务审计差旅补车票") != null));
        // its 审批记录 keeps the refused round, with 李华's opinion, under the new one; that round's task is a new one:
        // 李华 approves it, and his 已审批 keeps his refusal of the first round beside it
        RowViews.tap(RowViews.rowOnScreen(resent, "季度财务审计差旅补车票"));
        ApprovalReimburseDetailsActivity second = Screens.open(ApprovalReimburseDetailsActivity.class);
        Activity record = ApprovalScreens.openRecord(second);
        RecyclerView rounds = Screens.view(record, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(rounds)).matches("(?s).*李华.*待审批.*第2次提交.*李华.*审批拒绝.*请补充车票.*第1次提交.*")));
        record.finish();
        ApprovalScreens.decide(second, "mp_approval_reimburse_approved_view", "同意", "btn_sure");
        assertTrue(Screens.await(() -> "审批成功".equals(Rows.toast())));
        ApprovalListActivity decided = ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123"));
        RowViews.tapText(decided, "已审批");
        assertTrue(RowViews.shown(decided), Screens.await(() -> ApprovalScreens.rowLoadingMore(decided, "季度财务审计差旅补车票") != null));
        String both = RowViews.listed(RowViews.rowViews(RowViews.onShownPage(decided, "recyclerView")));
        String row = "\\|BX\\d+\\|广州\\|[^|]*\\|季度财务审计差旅补车票\\|.*";
        assertTrue(both, both.matches("(?s).*已驳回" + row) && both.matches("(?s).*已同意" + row));
    }

    /** The 广州 draft opened from its row of the reimbursement list (home 差旅报销): its form's fields. */
    private static RecyclerView reopenDraft(Activity main) {
        Screens.tapHome(main, "差旅报销");
        RecyclerView rows = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("广州")));
        Rows.tap(rows, "广州");
        RecyclerView fields = Screens.view(Screens.open(CreateReimburseActivity.class), "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(fields)).contains("费用明细")));
        return fields;
    }
}
