/*
 * Each test here drives the real screens under Robolectric against the shared server helper, in
 * the order a user would: sign in, tap a home entry, then use Screens.open to pick up the activity
 * that tap started. Server data arrives asynchronously, so every read of a list goes through
 * Screens.await, which polls the condition until it holds. Rows.texts lays a list out at 1080x1920
 * before reading it, so rows that were not yet bound still show their text. The supplement test
 * depends on its steps running in order: submit, refuse as the approver, resubmit as the
 * submitter, then approve. Its private helper opens the approver's task both times.
 */
package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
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

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The home page's travel-reimbursement entry opens the list of my reimbursements as the
 * server holds them; its search finds one by city. The list's supplement button lists the
 * reimbursements a supplement can be made for; its search finds one, which opens the supplement form.
 * Its to-do rows open the supplement screens: the approver's 补充报销审批, the submitter's refused one's 补充报销详情.
 */
@RunWith(RobolectricTestRunner.class)
public class ReimburseListTest {

    /**
     * Runs once before any test in the class, so every screen below has a server to load from; the
     * returned value is not kept here.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void listShowsMyReimbursementsAndSearchFindsOneByCity() {
        // Signs in and returns the main screen; the home entry is then found by its label, not by
        // a view id.
        Activity main = Screens.signIn();
        Screens.tapHome(main, "差旅报销");
        // The tap started the list, and open hands back that started activity, typed by its class.
        Activity list = Screens.open(ReimburseListActivity.class);
        RecyclerView rows = Screens.view(list, "apply_recyclerView");
        // The list fills in after the server answers, so the other checks wait until the draft
        // BX2025003 is shown.
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("BX2025003")));
        String shown = Rows.texts(rows);
        assertTrue(shown, shown.contains("BX2025001") && shown.contains("BX2025002"));
        assertFalse(shown, shown.contains("BX2025004")); // another user's
        // Narrows the text to the single row that shows BX2025001, so its city and status are
        // checked on that row alone.
        String first = Rows.texts(Rows.row(rows, "BX2025001"));
        assertTrue(first, first.contains("上海") && first.contains("已通过"));
        // the draft (未提交) is cancelled from its swipe menu; an approved one has none
        assertNull(ApplyListTest.swipeMenu(Rows.row(rows, "BX2025001")));
        SwipeMenuView menu = ApplyListTest.swipeMenu(Rows.row(rows, "BX2025003"));
        // The cancel action is taken as the last child of the draft's swipe menu, and
        // RowViews.confirm then accepts the dialog it raises.
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        RowViews.confirm();
        // The row leaves the list only after the server confirms the cancel, so this waits for it
        // to go.
        assertTrue(Screens.await(() -> !Rows.texts(rows).contains("BX2025003")));
        // The success message comes from the string resources of another package's R class, so it
        // is looked up there rather than compared to a literal.
        assertEquals(list.getString(com.jalbevia.trip.R.string.label_cancel_success), Rows.toast());

        Screens.click(list, "right_bar_search");
        Activity search = Screens.open(com.daltaza.fkb.saas.android.activity.SearchActivity.class);
        RecyclerView found = Screens.view(search, "recyclerView");
        EditText keyword = Screens.view(search, "et_search");
        Screens.type(keyword, "杭州");
        // Fires the search the way the keyboard's search key would; typing the keyword is not
        // enough to run the query.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Requires exactly one result, the one in that city, before anything else is read from the
        // results.
        assertTrue(Screens.await(() -> RowViews.count(found) == 1 && Rows.texts(found).contains("杭州")));
        String result = Rows.texts(found);
        assertTrue(result, result.contains("BX2025002"));
        // An index of -1 shows the Shanghai reimbursement is absent from the results.
        assertEquals(-1, result.indexOf("BX2025001"));
    }

    @Test
    public void searchFromThePaidTabStartsOnThePaidType() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "差旅报销");
        Activity list = Screens.open(ReimburseListActivity.class);
        com.google.android.material.tabs.TabLayout tabs = Screens.view(list, "apply_tab_layout");
        // The tab index is the one the test name calls the paid tab; tabs are tapped by position,
        // not by label.
        Screens.tap(tabs.getTabAt(6).view);
        // Lets the tab change finish before search opens, so the search screen is started with the
        // selected type.
        Screens.idle();
        Screens.click(list, "right_bar_search");
        Activity search = Screens.open(com.daltaza.fkb.saas.android.activity.SearchActivity.class);
        android.widget.TextView type = Screens.view(search, "text_documents_type");
        // The search screen's type label must show the app's apply_paid string.
        assertEquals(list.getString(com.daltaza.fkb.saas.android.R.string.apply_paid), type.getText().toString());
    }

    @Test
    public void supplementIsMadeForAReimbursementFoundInTheRelationList() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "差旅报销");
        Activity list = Screens.open(ReimburseListActivity.class);
        // This button opens the list of reimbursements a supplement can be made for, rather than a
        // new blank form.
        Screens.click(list, "floatingActionButtonHold");
        Activity relation = Screens.open(RelationReimburseListActivity.class);
        RecyclerView rows = Screens.view(relation, "relation_apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("BX2025002")));
        assertFalse(Rows.texts(rows).contains("BX2025001")); // approved: no supplement

        // On this list the search is behind right_bar_image, not the right_bar_search used on the
        // main list.
        Screens.click(relation, "right_bar_image");
        Activity search = Screens.open(RelationReimburseListSearchActivity.class);
        EditText keyword = Screens.view(search, "et_search");
        Screens.type(keyword, "杭州");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Screens.view(search, "relation_apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(found).contains("BX2025002")));
        // Tapping the found row opens the supplement form for that reimbursement.
        Rows.tap(found, "BX2025002");

        Activity form = Screens.open(CreateSupplementReimburseActivity.class);
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        // The form fills in asynchronously; showing BX2025002 means it has loaded the
        // reimbursement it supplements.
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("BX2025002")));
        // its travel dates are those it supplements, over which 自动计算 works out its subsidy (杭州, its city, 2 days at 80 and 60)
        String dates = RowViews.texts(RowViews.tall(fields));
        // Row texts are joined with "|", so each label sits right next to its value.
        assertTrue(dates, dates.contains("出发日期|2025/04/02") && dates.contains("返回日期|2025/04/03"));
        // Auto compute starts a screen for a result, but Robolectric does not launch it, so its
        // intent is taken from the shadow and started by hand.
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "出差补助"), "is_auto_compute");
        Intent compute = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Activity days = Screens.start(compute);
        assertTrue(Screens.await(() -> Screens.text(days, "subsidyStartEnd").contains("2025/04/02")));
        assertEquals("杭州", Screens.text(days, "city_name"));
        Screens.click(days, "compute");
        assertTrue(RowViews.loaded(days));
        Screens.click(days, "back");
        // Hands the subsidy screen's result back to the form as a real onActivityResult would;
        // without this the form never sees the computed subsidy.
        Shadows.shadowOf(form).receiveResult(compute, Shadows.shadowOf(days).getResultCode(), Shadows.shadowOf(days).getResultIntent());
        Screens.idle();
        String subsidy = RowViews.texts(RowViews.tall(fields));
        // Two days at 80 gives 160.00 and two days at 60 gives 120.00, so the total is 160 + 120 =
        // 280.00.
        assertTrue(subsidy, subsidy.contains("伙食补助：|160.00") && subsidy.contains("公杂补助：|120.00") && subsidy.endsWith("报销总额||280.00"));
        // paid to 张明 (the payee row's add, his default card)
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "收款人"), "item_dt_payee_add_view");
        // The payee picker is a popup window, not an activity, so its rows are read from the
        // window's recycler view.
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "张明") != null));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "张明"));
        // The bank name appears once the payee's default card has filled the row.
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.rowWith(RowViews.laidOut(fields), "收款人")).contains("中国工商银行")));

        // submitted, the supplement is listed with the city and dates of what it supplements, at its subsidy
        Screens.type(RowViews.rowShowing(fields, "报销事由").findViewById(Screens.id("table_content")), "验收补充票据");
        Screens.click(form, "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Rows.toast())));
        Screens.tapHome(main, "差旅报销");
        Activity again = Screens.open(ReimburseListActivity.class);
        RecyclerView all = Screens.view(again, "apply_recyclerView");
        // Either text shows that the new reimbursement is listed, so the wait accepts either one.
        assertTrue(Screens.await(() -> Rows.texts(all).contains("验收补充票据") || Rows.texts(all).contains("BX1")));
        // Rows.row returns the first row showing 审核中, which must be the new supplement.
        String supplement = Rows.texts(Rows.row(all, "审核中"));
        assertTrue(supplement, supplement.contains("杭州") && supplement.contains("2025/04/02") && supplement.contains("2025/04/03") && supplement.contains("280.00"));
        // its detail, headed by what it supplements, keeps its subsidy, which is its total
        Rows.tap(all, "审核中");
        RecyclerView sent = Screens.view(Screens.open(ReimburseDetailActivity.class), "recyclerView_detail");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(sent)).contains("报销总额")));
        String kept = RowViews.texts(RowViews.tall(sent));
        assertTrue(kept, kept.contains("BX2025002") && kept.contains("伙食补助：|160.00") && kept.contains("公杂补助：|120.00") && kept.contains("报销总额||280.00"));

        // 李华 refuses it with an opinion on its task (补充报销审批, headed by BX2025002); 张明's 被驳回 opens it as 补充报销详情,
        // whose 修改 opens the supplement form as it was sent, and it goes out again
        Screens.forgetStarted();
        // Signs in as the approver with the credentials given in the call and opens the
        // supplement's task through the helper below.
        ApprovalReimburseDetailsActivity task = supplementTaskOf(ApprovalScreens.signIn("13800000002", "Travel123"));
        // Refuses the task with the reject view, the opinion text and the refuse button.
        ApprovalScreens.decide(task, "mp_approval_reimburse_reject_view", "请附验收单", "btn_refuse");
        assertTrue(Screens.await(() -> "驳回成功".equals(Rows.toast())));
        // Signs back in as the default user to follow the refused supplement from the submitter's
        // side.
        ApprovalListActivity mine = ApprovalScreens.openToDo(Screens.signIn());
        RowViews.tapText(mine, "被驳回");
        // The row may sit further down the list, so the lookup loads more until it is found; on
        // failure the message shows what the list holds.
        assertTrue(RowViews.shown(mine), Screens.await(() -> ApprovalScreens.rowLoadingMore(mine, "验收补充票据") != null));
        RowViews.tap(RowViews.rowOnScreen(mine, "验收补充票据"));
        Activity refused = Screens.open(ReimburseDetailActivity.class);
        // A refused supplement opens in the detail screen under the supplement title, not as an
        // ordinary detail.
        assertEquals("补充报销详情", Screens.text(refused, "title_bar"));
        RecyclerView why = Screens.view(refused, "recyclerView_detail");
        // The approver's opinion appears in the refused supplement's detail.
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(why)).contains("请附验收单")));
        assertTrue(RowViews.texts(RowViews.tall(why)), RowViews.texts(RowViews.tall(why)).contains("BX2025002"));
        Screens.click(refused, "modify");
        Activity change = Screens.open(CreateSupplementReimburseActivity.class);
        // The modify action reopens the same form class under the title used for supplements.
        assertEquals("补报报销单", Screens.text(change, "title_bar"));
        RecyclerView changed = Screens.view(change, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(changed)).contains("验收补充票据")));
        String reopened = RowViews.texts(RowViews.tall(changed));
        // The reopened form still holds the supplemented number, both subsidy amounts and the
        // payee's bank, so nothing has to be entered again.
        assertTrue(reopened, reopened.contains("BX2025002") && reopened.contains("伙食补助：|160.00") && reopened.contains("公杂补助：|120.00") && reopened.contains("中国工商银行"));
        Screens.click(change, "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Rows.toast())));
        // sent again, 李华 approves it there
        ApprovalReimburseDetailsActivity resent = supplementTaskOf(ApprovalScreens.signIn("13800000002", "Travel123"));
        // Approves with the opinion 同意, confirmed by btn_sure.
        ApprovalScreens.decide(resent, "mp_approval_reimburse_approved_view", "同意", "btn_sure");
        // After approval the task screen finishes itself, and this waits for that.
        assertTrue(Screens.await(resent::isFinishing));
    }

    /** The approver's to-do (from his main screen) opens 张明's supplement (验收补充票据) as a supplement's approval, headed by BX2025002, which it supplements. */
    private static ApprovalReimburseDetailsActivity supplementTaskOf(Activity home) {
        ApprovalListActivity todo = ApprovalScreens.openToDo(home);
        // Waits for the supplement's row, loading more of the to-do list if needed.
        assertTrue(RowViews.shown(todo), Screens.await(() -> ApprovalScreens.rowLoadingMore(todo, "验收补充票据") != null));
        RowViews.tap(RowViews.rowOnScreen(todo, "验收补充票据"));
        ApprovalReimburseDetailsActivity task = Screens.open(ApprovalReimburseDetailsActivity.class);
        // The title shows the task is a supplement's approval and not an ordinary one.
        assertEquals("补充报销审批", Screens.text(task, "title_bar"));
        RecyclerView asked = Screens.view(task, "mp_approval_reimburse_recycler_view");
        // 报销总额 showing means the detail has finished loading.
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(asked)).contains("报销总额")));
        // Row 0 is the header, which names the reimbursement being supplemented.
        String head = RowViews.texts(RowViews.row(RowViews.laidOut(asked), 0));
        assertTrue(head, head.contains("BX2025002") && head.contains("杭州") && head.contains("2025/04/02"));
        return task;
    }
}
