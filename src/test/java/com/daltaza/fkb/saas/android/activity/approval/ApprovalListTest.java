package com.daltaza.fkb.saas.android.activity.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import approval.list.ApprovalReimViewHolder;
import approval.list.ReimApproveViewHolder;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** The approver's to-do list (home item 1004) holds the applications waiting for the user. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void toDoListShowsWhatWaitsForMe() {
        Activity main = Screens.signIn();
        ApprovalListActivity list = ApprovalScreens.openToDo(main);
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025009") != null));
        String row = RowViews.line(RowViews.rowOnScreen(list, "CC2025009"));
        assertTrue(row, row.contains("李华") && row.contains("青岛") && row.contains("待审批"));
        // my own application waits for someone else, not for me
        assertFalse(RowViews.shown(list).contains("CC2025005"));

        // a reimbursement of my CC2025002 sent now (差旅报销's add, the trip, a reason) waits for 李华
        Activity form = Rows.newTravelReimbursement(main);
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.tall(fields)).contains("报销事由")));
        Screens.type(RowViews.rowWith(RowViews.laidOut(fields), "报销事由").findViewById(Screens.id("table_content")), "验收差旅");
        Screens.click(form, "submit");
        assertTrue(Screens.await(() -> "提交成功".equals(Screens.toast())));
        // 李华's search, opened from 待审批, reads 待审批; its filters list what they pick
        Activity search = ApprovalScreens.openSearch(ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123")));
        assertEquals("待审批", Screens.text(search, "mp_sa_todo_text_view"));
        assertEquals("单据类型", Screens.text(search, "mp_sa_document_type_text_view"));
        assertEquals(Arrays.asList("全部", "待报销", "待审批", "已审批", "被驳回", "知会我的"), ApprovalScreens.filterItems(search, "mp_sa_todo_text_view"));
        assertEquals(Arrays.asList("全部", "出差申请单", "差旅报销单", "日常报销"), ApprovalScreens.filterItems(search, "mp_sa_document_type_text_view").subList(0, 4));
        assertEquals(Arrays.asList("全部", "近一周", "近半个月", "近一个月", "近三个月", "近半年"), ApprovalScreens.filterItems(search, "mp_sa_submission_date_text_view"));
        // 全部 lists 待审批's rows with 已审批's (and 被驳回's), 差旅报销单 keeps the reimbursements (his refused BX2025004 among
        // them), 近一周 what was sent this week
        pick(search, "mp_sa_todo_text_view", "全部");
        assertTrue(RowViews.shown(search), Screens.await(() -> RowViews.rowOnScreen(search, "验收差旅") != null && RowViews.rowOnScreen(search, "CC2025001") != null));
        pick(search, "mp_sa_document_type_text_view", "差旅报销单");
        assertTrue(RowViews.shown(search), Screens.await(() -> RowViews.rowOnScreen(search, "CC2025001") == null && RowViews.rowOnScreen(search, "BX2025004") != null));
        pick(search, "mp_sa_submission_date_text_view", "近一周");
        assertTrue(RowViews.shown(search), Screens.await(() -> RowViews.rowOnScreen(search, "BX2025004") == null && RowViews.rowOnScreen(search, "验收差旅") != null));
    }

    /** Taps a filter of the to-do search and an item of the list it opens. */
    private static void pick(Activity search, String filter, String item) {
        RowViews.tapText(Screens.reach(ApprovalScreens.filterPopup(search, filter).findViewById(Screens.id("recyclerView"))), item);
    }

    @Test
    public void tickedApplicationsAreApprovedTogether() {
        // 李华 ticks 张明's reimbursement BX2025002 with his application CC2025005
        ApprovalListActivity list = ApprovalScreens.openToDo(ApprovalScreens.signIn("13800000002", "Travel123"));
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025005") != null && RowViews.rowOnScreen(list, "BX2025002") != null));
        RowViews.clickIn(RowViews.rowOnScreen(list, "CC2025005"), "item_approval_check_view");
        RowViews.clickIn(RowViews.rowOnScreen(list, "BX2025002"), "item_approval_check_view");
        Screens.tap(RowViews.onShownPage(list, "tv_approval_agree"));
        Screens.idle();
        RowViews.confirm();
        // the home's points toast (积分+5) may follow it
        assertTrue(Screens.await(() -> ShadowToast.showedToast("已审批2条单据")));
        // both have left the to-do tab
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025005") == null && RowViews.rowOnScreen(list, "BX2025002") == null));
        // BX2025002 goes on to its next node, 财务审核, whose approver 张明 finds it on his to-do tab
        ApprovalListActivity next = ApprovalScreens.openToDo();
        assertTrue(RowViews.shown(next), Screens.await(() -> ApprovalScreens.rowLoadingMore(next, "BX2025002") != null));
        // his ticks of CC2025012 and YD2025007, whose next approver (财务审核) he picks on their own screens, are refused
        int all = pagedToEnd(next);
        for (String no : new String[] {"CC2025012", "YD2025007"}) {
            RowViews.clickIn(RowViews.rowOnScreen(next, no), "item_approval_check_view");
            assertFalse(no, ((CheckBox) RowViews.rowOnScreen(next, no).findViewById(Screens.id("item_approval_check_view"))).isChecked());
        }
        assertTrue(ShadowToast.showedToast("票据不合规"));
        // he approves BX2025002 alone
        RowViews.clickIn(RowViews.rowOnScreen(next, "BX2025002"), "item_approval_check_view");
        Screens.tap(RowViews.onShownPage(next, "tv_approval_agree"));
        Screens.idle();
        RowViews.confirm();
        assertTrue(Screens.await(() -> ShadowToast.showedToast("已审批1条单据")));
        // the reloaded list pages on to its end: every row but BX2025002, CC2025012 and YD2025007 among them
        assertEquals(RowViews.shown(next), all - 1, pagedToEnd(next));
        assertTrue(RowViews.rowOnScreen(next, "CC2025012") != null && RowViews.rowOnScreen(next, "YD2025007") != null
                && RowViews.rowOnScreen(next, "BX2025002") == null);
    }

    /** Swipes the to-do list to its end until it reads 没有更多数据了; how many rows it then holds. */
    private static int pagedToEnd(ApprovalListActivity list) {
        assertTrue(RowViews.shown(list), Screens.await(() -> ApprovalScreens.rowLoadingMore(list, "没有更多数据了") == null
                && RowViews.find(RowViews.onShownPage(list, "refreshLayout"), "没有更多数据了") != null));
        return RowViews.count(RowViews.onShownPage(list, "recyclerView"));
    }

    @Test
    public void anEndedApplicationMarkedAsNeedingNoReimbursementLeavesTheToReimburseTab() {
        ApprovalListActivity list = ApprovalScreens.openToDo();
        RowViews.tapText(list, "待报销");
        assertTrue(RowViews.shown(list), Screens.await(() -> RowViews.rowOnScreen(list, "CC2025001") != null));
        RowViews.clickIn(RowViews.rowOnScreen(list, "CC2025001"), "space_large_check_area");
        Screens.tap(RowViews.onShownPage(list, "fragment_to_be_reimbursement_list_no_need_view"));
        Screens.idle();
        Screens.tap(RowViews.onTop(d -> d.findViewById(Screens.id("window_confirm_right_view")) != null)
                .findViewById(Screens.id("window_confirm_right_view")));
        Screens.idle();
        assertTrue(Screens.await(() -> "已标记1张申请单无需报销".equals(Screens.toast())));
        assertTrue(Screens.await(() -> RowViews.rowOnScreen(list, "CC2025001") == null));
    }

    /** Driven directly (no list shows this row): a row reused for a claim without business data keeps nothing of the one before. */
    @Test
    public void aReusedReimbursementRowWithoutBusinessDataShowsNothingOfTheClaimBefore() {
        FrameLayout row = row(new String[0], "item_approval_reim_number_content_view", "item_approval_reim_status_text_view",
                "item_approval_reim_main_person_content_view", "item_approval_reim_fee_content_view",
                "item_approval_reim_submit_date_view", "item_approval_reim_amount_content_view", "item_approval_reim_check_view",
                "item_approval_reim_line_view_left", "space_large_check_area");
        ApprovalReimViewHolder holder = new ApprovalReimViewHolder(row);
        ApproveListBean.DataBean.ListBean claim = new ApproveListBean.DataBean.ListBean();
        claim.setBussJson("{\"reimbNo\":\"BX2025002\",\"operatorName\":\"张明\",\"reimbAmount\":1860}");
        holder.bind(claim, false, 0);
        ApproveListBean.DataBean.ListBean bare = new ApproveListBean.DataBean.ListBean();
        bare.setBussJson("");
        holder.bind(bare, false, 0);
        String shown = RowViews.texts(row);
        assertFalse(shown, shown.contains("BX2025002") || shown.contains("张明") || shown.contains("1860.00"));
    }

    /** The same for the reimbursement approval row, driven directly as no list shows it either. */
    @Test
    public void aReusedReimbursementApprovalRowWithoutBusinessDataShowsNothingOfTheClaimBefore() {
        FrameLayout row = row(new String[] {"item_approval_reim_city_icon_view", "iv_rest", "item_approval_reim_check_status_view",
                "paymentId", "isSupplement", "isAutoReim", "tripTypeIv"}, "item_approval_reim_check_view", "space_large_check_area",
                "item_approval_reim_date_label_view", "item_approval_reim_start_date_view", "item_approval_reim_end_date_view",
                "item_approval_reim_city_label_view", "item_approval_reim_city_content_view", "item_approval_reim_main_person_label_view",
                "item_approval_reim_main_person_content_view", "item_approval_reim_status_text_view", "item_approval_reim_amount_content_view",
                "item_approval_reim_number_content_view", "item_approval_reim_line_view_left", "tripTypeTv", "fullElectricityTv");
        ReimApproveViewHolder holder = new ReimApproveViewHolder(row);
        ApproveListBean.DataBean.ListBean claim = new ApproveListBean.DataBean.ListBean();
        claim.setBussJson("{\"orderNo\":\"BX2025002\",\"reimbursementName\":\"张明\",\"totalAmount\":1860}");
        holder.bind(claim, false, 0);
        ApproveListBean.DataBean.ListBean bare = new ApproveListBean.DataBean.ListBean();
        bare.setBussJson("");
        holder.bind(bare, false, 0);
        String shown = RowViews.texts(row);
        assertFalse(shown, shown.contains("BX2025002") || shown.contains("张明") || shown.contains("1860.00"));
    }

    /** A row of the given ids, as its layout would hold them: images, the check box, and texts. */
    private static FrameLayout row(String[] images, String... others) {
        FrameLayout row = new FrameLayout(Screens.app());
        row.setId(Screens.id("item_bg"));
        for (String id : images) {
            View v = new ImageView(Screens.app());
            v.setId(Screens.id(id));
            row.addView(v);
        }
        for (String id : others) {
            View v = id.endsWith("check_view") ? new CheckedTextView(Screens.app()) : new TextView(Screens.app());
            v.setId(Screens.id(id));
            row.addView(v);
        }
        return row;
    }
}
