package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalReimburseDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * A reimbursement in approval opened from the list: urging tells whom the server
 * reminded (a second urge the same day is refused with its message), recalling takes it back to
 * the not-submitted tab. An approved one shows what it holds and offers neither; its deductions open
 * as a fee detail, its costs each with its own form.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimburseDetailTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void reimbursementInApprovalIsUrgedThenRecalled() {
        Activity main = Screens.signIn();
        ActivityJump.openReimburseList(main);
        Activity list = Screens.open(ReimburseListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("BX2025002")));
        Rows.tap(rows, "BX2025002");

        Activity detail = Screens.open(ReimburseDetailActivity.class);
        View urge = Screens.view(detail, "tv_press");
        // the buttons show before the detail's reply, but the urge needs the reply's approval nodes: await the
        // reply (its loading dialog gone, its fields bound)
        RecyclerView fields = Screens.view(detail, "recyclerView_detail");
        assertTrue(RowViews.loaded(detail));
        assertTrue(Screens.await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 0));
        assertTrue(Screens.await(() -> urge.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, Screens.view(detail, "withdraw").getVisibility());
        // its total is that of its costs, as the list shows it
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("|860.00"));
        // its approval node, one approver's, reads 待审批 with no 会签 tag
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("待审批") && !RowViews.rows(fields).contains("会签"));
        // the flow's approval record: waiting for 李华
        Activity record = ApprovalScreens.openRecord(detail);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));

        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> Rows.dialogText().contains("发送成功")));
        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "今日已催办，请勿重复催办".equals(Rows.toast())));

        Screens.click(detail, "withdraw");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "撤回成功".equals(Rows.toast())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen closes a second after the toast
        assertTrue(detail.isFinishing());

        ActivityJump.openReimburseList(main);
        Activity again = Screens.open(ReimburseListActivity.class);
        RecyclerView all = Screens.view(again, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("BX2025002")));
        assertTrue(Rows.texts(Rows.row(all, "BX2025002")).contains("未提交"));

        // one submitted with a cost and its subsidy (哈尔滨, 8 days at 80 and 60 a day) totals both, as its row does
        ActivityController<CreateReimburseActivity> form = newFormFor(main, "CC2025010");
        RecyclerView formFields = Screens.view(form.get(), "reimburse_recyclerView");
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(formFields), "费用明细"), "addIcon");
        Intent pick = Shadows.shadowOf(form.get()).getNextStartedActivityForResult().intent;
        Activity costs = Screens.start(pick);
        assertTrue(Screens.await(() -> Rows.texts(Screens.view(costs, "self_pay_recyclerView")).contains("46.50")));
        RowViews.clickIn(Rows.row(Screens.view(costs, "self_pay_recyclerView"), "46.50"), "check_bill");
        Screens.click(costs, "write_note_save");
        Shadows.shadowOf(form.get()).receiveResult(pick, Shadows.shadowOf(costs).getResultCode(), Shadows.shadowOf(costs).getResultIntent());
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(formFields), "出差补助"), "is_auto_compute");
        Intent compute = Shadows.shadowOf(form.get()).getNextStartedActivityForResult().intent;
        Activity days = Screens.start(compute);
        assertTrue(Screens.await(() -> Screens.text(days, "subsidyStartEnd").contains("2031/02/05")));
        Screens.click(days, "compute");
        assertTrue(RowViews.loaded(days));
        Screens.click(days, "back");
        Shadows.shadowOf(form.get()).receiveResult(compute, Shadows.shadowOf(days).getResultCode(), Shadows.shadowOf(days).getResultIntent());
        Screens.idle();
        assertTrue(RowViews.texts(RowViews.tall(formFields)), Screens.await(() -> RowViews.texts(RowViews.tall(formFields)).endsWith("报销总额||1,166.50")));
        // 提交 runs the form's own checks first: with no 报销事由, then with nobody to pay, it is refused and nothing goes
        Screens.click(form.get(), "submit");
        assertTrue(Screens.await(() -> "请选择报销事由".equals(Rows.toast())));
        Screens.type(RowViews.rowWith(RowViews.laidOut(formFields), "报销事由").findViewById(Screens.id("table_content")), "探亲往返");
        Screens.click(form.get(), "submit");
        assertTrue(Screens.await(() -> "请在收款信息中添加收款人".equals(Rows.toast())));
        assertTrue(!form.get().isFinishing());
        // paid to the reimburser (the payee row's add, his default card), as its approvers check: his row reads his share
        payTo(form.get(), formFields, "张明", "中国工商银行");
        assertTrue(RowViews.texts(RowViews.rowWith(RowViews.laidOut(formFields), "收款人")).contains("1,166.50"));
        Screens.click(form.get(), "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Rows.toast())));
        form.pause().stop().destroy();
        // and one with its subsidy only (北京, 3 days at 80 and 60)
        ActivityController<CreateReimburseActivity> subsidyOnly = newFormFor(main, "CC2025013");
        RecyclerView onlyFields = Screens.view(subsidyOnly.get(), "reimburse_recyclerView");
        payTo(subsidyOnly.get(), onlyFields, "张明", "中国工商银行");
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(onlyFields), "出差补助"), "is_auto_compute");
        Intent compute2 = Shadows.shadowOf(subsidyOnly.get()).getNextStartedActivityForResult().intent;
        Activity days2 = Screens.start(compute2);
        assertTrue(Screens.await(() -> Screens.text(days2, "subsidyStartEnd").contains("2030/06/16")) && RowViews.loaded(days2));
        Screens.click(days2, "compute");
        assertTrue(RowViews.loaded(days2));
        Screens.click(days2, "back");
        Shadows.shadowOf(subsidyOnly.get()).receiveResult(compute2, Shadows.shadowOf(days2).getResultCode(), Shadows.shadowOf(days2).getResultIntent());
        assertTrue(RowViews.texts(RowViews.tall(onlyFields)), Screens.await(() -> RowViews.texts(RowViews.tall(onlyFields)).endsWith("报销总额||420.00")));
        // his row, picked before, reads his share of the subsidy; an amount typed there (300) is the one saved
        View payee = RowViews.rowWith(RowViews.laidOut(onlyFields), "收款人");
        assertTrue(RowViews.texts(payee), RowViews.texts(payee).contains("420.00"));
        RowViews.clickIn(payee, "payee_amount");
        for (String key : new String[]{"btn_3", "btn_0", "btn_0", "btn_sure"}) Screens.tap(RowViews.inDialog(key));
        assertTrue(RowViews.texts(payee), RowViews.texts(payee).contains("300.00"));
        Screens.type(RowViews.rowShowing(onlyFields, "报销事由").findViewById(Screens.id("table_content")), "会议");
        Screens.click(subsidyOnly.get(), "save");
        assertTrue(Screens.await(() -> "保存成功".equals(Rows.toast())));
        subsidyOnly.pause().stop().destroy();
        // the saved one opened again reads it; his share typed back, it is submitted
        Screens.tapHome(main, "差旅报销");
        RecyclerView drafts = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowShowing(drafts, "北京") != null));
        RowViews.tap(RowViews.rowShowing(drafts, "北京"));
        ActivityController<CreateReimburseActivity> draft = Robolectric.buildActivity(CreateReimburseActivity.class, Screens.started(CreateReimburseActivity.class)).setup();
        RecyclerView draftFields = Screens.view(draft.get(), "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(draftFields).contains("收款人")));
        View saved = RowViews.rowWith(RowViews.laidOut(draftFields), "收款人");
        assertTrue(RowViews.texts(saved), RowViews.texts(saved).contains("300.00"));
        // short of 报销总额, the form's check refuses it (label_payee_hint_new) and nothing goes
        Screens.click(draft.get(), "submit");
        assertTrue(Screens.await(() -> "请选择收款人".equals(Rows.toast())) && !draft.get().isFinishing());
        RowViews.clickIn(saved, "payee_amount");
        for (String key : new String[]{"btn_4", "btn_2", "btn_0", "btn_sure"}) Screens.tap(RowViews.inDialog(key));
        Screens.click(draft.get(), "submit");
        assertTrue(Screens.await(() -> draft.get().isFinishing()));
        draft.pause().stop().destroy();
        Screens.tapHome(main, "差旅报销");
        RecyclerView mine = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(mine).contains("哈尔滨")));
        assertTrue(Rows.texts(Rows.row(mine, "哈尔滨")), Rows.texts(Rows.row(mine, "哈尔滨")).contains("1166.50"));
        Rows.tap(mine, "哈尔滨");
        ActivityController<ReimburseDetailActivity> sent = Robolectric.buildActivity(ReimburseDetailActivity.class, Screens.started(ReimburseDetailActivity.class)).setup();
        RecyclerView sentFields = Screens.view(sent.get(), "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(sentFields)).contains("报销总额")));
        String total = RowViews.texts(RowViews.rowWith(RowViews.laidOut(sentFields), "报销总额"));
        assertTrue(total, total.endsWith("1,166.50"));
        sent.pause().stop().destroy();
        // the subsidy-only one opened next reads its own total, as its row does, not the cost of the one before
        View beijing = RowViews.rowShowing(mine, "北京");
        assertTrue(Rows.texts(beijing), Rows.texts(beijing).contains("420.00"));
        RowViews.tap(beijing);
        ActivityController<ReimburseDetailActivity> next = Robolectric.buildActivity(ReimburseDetailActivity.class, Screens.started(ReimburseDetailActivity.class)).setup();
        RecyclerView nextFields = Screens.view(next.get(), "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(nextFields)).contains("报销总额")));
        String own = RowViews.texts(RowViews.rowWith(RowViews.laidOut(nextFields), "报销总额"));
        assertTrue(own, own.endsWith("420.00"));
        next.pause().stop().destroy();

        // its approvers: 李华 (部门负责人审批) finds it waiting, reads it as submitted, subsidy and all, and approves it
        Screens.forgetStarted();
        String asSent = approveAs(ApprovalScreens.signIn("13800000002", "Travel123"), "探亲往返");
        assertTrue(asSent, asSent.contains("伙食补助：|640.00") && asSent.contains("公杂补助：|480.00") && asSent.contains("报销总额||1,166.50"));
        // then 张明 (财务审核) approves it, and his list reads it passed
        approveAs(Screens.signIn(), "探亲往返");
        Screens.tapHome(main, "差旅报销");
        RecyclerView passed = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(passed).contains("哈尔滨")));
        assertTrue(Rows.texts(Rows.row(passed, "哈尔滨")), Rows.texts(Rows.row(passed, "哈尔滨")).contains("已通过"));
    }

    /**
     * A new reimbursement's form for a trip (差旅报销's add, 新建, the trip's row); the screens are kept so that, once left,
     * they close as the system closes them.
     */
    private static ActivityController<CreateReimburseActivity> newFormFor(Activity main, String trip) {
        Screens.tapHome(main, "差旅报销");
        Activity reimbursements = Screens.open(ReimburseListActivity.class);
        Screens.tap(RowViews.addButton(Screens.view(reimbursements, "right_bottom_add")));
        Screens.click(reimbursements, "floatingActionButtonXinJian");
        RecyclerView trips = Screens.view(Screens.open(RelationApplyActivity.class), "relation_apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(trips).contains(trip)));
        Rows.tap(trips, trip);
        ActivityController<CreateReimburseActivity> form = Robolectric.buildActivity(CreateReimburseActivity.class, Screens.started(CreateReimburseActivity.class)).setup();
        assertTrue(Screens.await(() -> Rows.texts(Screens.view(form.get(), "reimburse_recyclerView")).contains("报销事由")));
        return form;
    }

    /** The payee row's add on a reimbursement form picks the reimburser, and his default card (at the bank named) shows. */
    private static void payTo(Activity form, RecyclerView fields, String reimburser, String bank) {
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "收款人"), "item_dt_payee_add_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), reimburser) != null));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), reimburser));
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.rowWith(RowViews.laidOut(fields), "收款人")).contains(bank)));
    }

    /** A stored reimbursement's form (from its detail's 修改 or, a draft, its row) reads its reimburser, dates and total; paid to him, it is submitted. */
    private static void sendStored(Activity form, String reimburser, String bank, String from, String to, String total) {
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(fields)).contains("报销总额")));
        String shown = RowViews.texts(RowViews.tall(fields));
        assertTrue(shown, shown.contains("报销人|" + reimburser + "||出发日期|" + from + "||返回日期|" + to) && shown.endsWith("报销总额||" + total));
        // its 自动计算 opens on those dates
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "出差补助"), "is_auto_compute");
        Activity days = Screens.start(Shadows.shadowOf(form).getNextStartedActivityForResult().intent);
        assertTrue(Screens.await(() -> Screens.text(days, "subsidyStartEnd").equals(from + " - " + to)));
        Screens.click(days, "back");
        payTo(form, fields, reimburser, bank);
        Screens.click(form, "submit");
        assertTrue(Screens.await(() -> form.isFinishing() && "提交成功".equals(Rows.toast())));
    }

    /** The approver's to-do (from his main screen) opens the reimbursement whose row reads the text given and he approves it there; its form as it showed. */
    private static String approveAs(Activity home, String row) {
        ApprovalListActivity todo = ApprovalScreens.openToDo(home);
        assertTrue(Screens.await(() -> ApprovalScreens.rowLoadingMore(todo, row) != null));
        RowViews.tap(RowViews.rowOnScreen(todo, row));
        ActivityController<ApprovalReimburseDetailsActivity> task = Robolectric.buildActivity(ApprovalReimburseDetailsActivity.class,
                Screens.started(ApprovalReimburseDetailsActivity.class)).setup();
        RecyclerView fields = Screens.view(task.get(), "mp_approval_reimburse_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销总额")));
        String shown = RowViews.texts(RowViews.tall(fields));
        ApprovalScreens.decide(task.get(), "mp_approval_reimburse_approved_view", "同意", "btn_sure");
        assertTrue(Screens.await(task.get()::isFinishing));
        // the screen closes as the system closes it
        task.pause().stop().destroy();
        return shown;
    }

    @Test
    public void seedsSubmittedReimbursementIsApprovedOnItsOwnScreen() {
        Screens.server().store().reset(); // BX2025002 as seeded, in approval (the first test recalls it)
        // 李华 (部门负责人审批), then 张明 (财务审核), approve it on 报销单审批: it is paid to 张明 at its total
        String shown = approveAs(ApprovalScreens.signIn("13800000002", "Travel123"), "BX2025002");
        assertTrue(shown, shown.contains("收款人（共1人）") && shown.contains("|张明|860.00|中国工商银行 (**** **** **** 3445)"));
        assertTrue(Screens.await(() -> "审批成功".equals(Rows.toast())));
        approveAs(Screens.signIn(), "BX2025002");
        assertTrue(Screens.await(() -> "审批成功".equals(Rows.toast())));
    }

    @Test
    public void storedReimbursementsOpenWithTheirReimburserAndDatesAndAreSent() {
        // 李华's refused BX2025004 (深圳) reads her, its trip's dates and its costs' total; its 修改 submits it
        Activity home = ApprovalScreens.signIn("13800000002", "Travel123");
        Screens.tapHome(home, "差旅报销");
        RecyclerView rows = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowShowing(rows, "BX2025004") != null));
        RowViews.tap(RowViews.rowShowing(rows, "BX2025004"));
        Activity detail = Screens.open(ReimburseDetailActivity.class);
        RecyclerView fields = Screens.view(detail, "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(fields)).contains("报销总额")));
        String shown = RowViews.texts(RowViews.tall(fields));
        assertTrue(shown, shown.contains("报销人：|李华") && shown.contains("出发日期：|2030/07/08") && shown.contains("返回日期：|2030/07/10")
                && shown.endsWith("报销总额||3,100.00"));
        Screens.click(detail, "modify");
        sendStored(Screens.open(CreateReimburseActivity.class), "李华", "中国银行", "2030/07/08", "2030/07/10", "3,100.00");
        // its detail's flow then reads her submission, then her node waiting, and not 张明's 财务审核 still to come
        Screens.tapHome(home, "差旅报销");
        RecyclerView sent = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowShowing(sent, "BX2025004") != null));
        RowViews.tap(RowViews.rowShowing(sent, "BX2025004"));
        RecyclerView flow = Screens.view(Screens.open(ReimburseDetailActivity.class), "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(flow)).contains("待审批")));
        String nodes = RowViews.texts(RowViews.tall(flow)).replaceAll("\\|+", "|");
        assertTrue(nodes, nodes.matches(".*\\|报销总额\\|3,100.00\\|李华\\|发起申请\\|\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d\\|李华\\|待审批\\|审批记录\\|.*") && !nodes.contains("张明"));
        // 张明's draft BX2025003 (成都) opens on its form likewise and is submitted
        Screens.forgetStarted();
        Screens.tapHome(Screens.signIn(), "差旅报销");
        RecyclerView mine = Screens.view(Screens.open(ReimburseListActivity.class), "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowShowing(mine, "BX2025003") != null));
        RowViews.tap(RowViews.rowShowing(mine, "BX2025003"));
        sendStored(Screens.open(CreateReimburseActivity.class), "张明", "中国工商银行", "2025/05/06", "2025/05/08", "1,520.00");
    }

    @Test
    public void approvedReimbursementShowsItsFormAndOpensItsDeductions() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "差旅报销");
        Activity list = Screens.open(ReimburseListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        // below the ones the other test submitted
        assertTrue(Screens.await(() -> RowViews.rowShowing(rows, "BX2025001") != null));
        RowViews.tap(RowViews.rowShowing(rows, "BX2025001"));

        Activity detail = Screens.open(ReimburseDetailActivity.class);
        RecyclerView fields = Screens.view(detail, "recyclerView_detail");
        assertTrue(RowViews.loaded(detail));
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("客户年度回访")));
        String shown = RowViews.rows(fields);
        assertTrue(shown, shown.contains("报销总额") && shown.contains("|2,360.50"));
        assertEquals(View.GONE, Screens.view(detail, "withdraw_layout").getVisibility());

        RowViews.tap(RowViews.rowWith(fields, "垫付扣除"));
        Activity fees = Screens.open(FeeDetailActivity.class);
        RecyclerView feeRows = Screens.view(fees, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(feeRows).contains("备用金借款")));
        assertTrue(Rows.texts(feeRows), Rows.texts(feeRows).contains("500"));

        // one of its costs opens with its form
        RecyclerView costs = RowViews.rowWith(fields, "费用明细").findViewById(Screens.id("recyclerView"));
        RowViews.clickIn(RowViews.rowWith(costs, "1,260.00"), "content_layout");
        Activity cost = Screens.open(SelfDetailActivity.class);
        RecyclerView costFields = Screens.view(cost, "recyclerView");
        assertTrue(RowViews.rows(costFields), Screens.await(() -> RowViews.rows(costFields).contains("1260")));
    }
}
