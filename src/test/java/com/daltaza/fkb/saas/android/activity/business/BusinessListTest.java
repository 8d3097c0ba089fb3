package com.daltaza.fkb.saas.android.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The home page's business-document entry (item 1008) lists my business-expense forms
 * with their details as the server holds them; the in-approval tab shows only those in approval.
 * A form made from one of the company's templates is submitted (not before its required fields
 * are filled), opens as a detail, is taken back from approval, and the list's search finds it.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myBusinessFormsAreListedByTab() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "商务单据");
        Activity list = Screens.open(BusinessListActivity.class);
        RecyclerView all = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("YW2025002")));
        String shown = Rows.texts(all);
        assertTrue(shown, shown.contains("YW2025001") && shown.contains("客户技术交流") && shown.contains("审核中"));
        assertFalse(shown, shown.contains("YW2025003")); // another user's

        TabLayout tabs = Screens.view(list, "apply_tab_layout");
        Screens.tap(tabs.getTabAt(2).view);
        Screens.idle();
        assertTrue(Screens.await(() -> {
            for (RecyclerView r : lists(list)) {
                String t = Rows.texts(r);
                if (t.contains("YW2025001") && !t.contains("YW2025002")) return true;
            }
            return false;
        }));
    }

    @Test
    public void aFormInApprovalOnItsOrderPageIsTakenBackThenModified() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "商务单据");
        Activity list = Screens.open(BusinessListActivity.class);
        RecyclerView all = Screens.view(list, "apply_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("YW2025004")));
        Rows.tap(all, "YW2025004");
        Activity order = Screens.open(Business3Activity.class);
        assertTrue(Screens.await(() -> Screens.view(order, "withdraw").getVisibility() == android.view.View.VISIBLE));
        Screens.click(order, "withdraw");
        assertTrue(Screens.await(() -> "撤回成功".equals(Rows.toast())));
        assertTrue(order.isFinishing());

        // taken back, it can be modified: its 修改 opens the form with what it holds
        Rows.tap(all, "YW2025004");
        Activity again = Screens.open(Business3Activity.class);
        assertTrue(Screens.await(() -> Screens.view(again, "modify").isShown()));
        Screens.click(again, "modify");
        Activity form = Screens.open(BusinessCreateActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("年度合作洽谈")));
    }

    /** The lists of the tabs' pages that are on screen. */
    private static java.util.List<RecyclerView> lists(Activity activity) {
        java.util.List<RecyclerView> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) out.add(f.getView().findViewById(Screens.id("apply_recyclerView")));
        }
        return out;
    }

    @Test
    public void formFromATemplateIsSubmittedAndFoundBySearch() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "商务单据");
        Activity list = Screens.open(BusinessListActivity.class);
        Screens.tap(RowViews.addButton(Screens.view(list, "right_bottom_add")));
        Screens.idle();
        Activity templates = Screens.open(BusinessTemplateActivity.class);
        RecyclerView rows = Screens.view(templates, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("实习劳务报销单")));
        Rows.tap(rows, "个人业务报销单");

        Activity form = Screens.open(BusinessCreateActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("业务事由")));
        Screens.click(form, "submit");
        assertEquals("请输入业务事由", Rows.toast());
        Screens.type((EditText) Rows.row(fields, "业务事由").findViewById(Screens.id("table_content")), "设备巡检交流");
        Screens.type((EditText) Rows.row(fields, "报销金额").findViewById(Screens.id("table_content")), "860");
        Screens.click(form, "submit");

        Activity detail = Screens.open(BusinessNewDetailActivity.class);
        RecyclerView shown = Screens.view(detail, "recyclerView_detail");
        assertTrue(Screens.await(() -> Rows.texts(shown).contains("设备巡检交流")));
        // the submitted form's approval record: waiting for 李华
        Activity record = com.daltaza.fkb.saas.android.activity.approval.ApprovalScreens.openRecord(detail);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));
        // in approval, it is taken back (撤回): not submitted again
        assertTrue(Screens.await(() -> Screens.view(detail, "withdraw").getVisibility() == android.view.View.VISIBLE));
        Screens.click(detail, "withdraw");
        assertTrue(Screens.await(() -> "撤回成功".equals(Rows.toast())));
        assertTrue(detail.isFinishing());

        Screens.click(list, "right_bar_image");
        Activity search = Screens.open(BusinessSearchListActivity.class);
        EditText keyword = Screens.view(search, "et_search");
        Screens.type(keyword, "巡检");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = Screens.view(search, "recyclerView");
        // the screen's first, empty search lists every form; the keyword's answer keeps the matching one alone
        assertTrue(Screens.await(() -> Rows.texts(found).contains("设备巡检交流") && !Rows.texts(found).contains("客户技术交流")));
        assertTrue(Rows.texts(found), Rows.texts(found).contains("未提交"));
    }
}
