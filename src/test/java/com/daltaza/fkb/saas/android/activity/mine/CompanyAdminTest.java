package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The company admin screen (mine tab, admins only): the employees, the pending join
 * requests and the sub-company managers as the server holds them; switching multi-level approval
 * is stored by the server. An employee without admin rights has no entry, and the server refuses
 * him the employee list. A join request is reviewed with its detail from the server, a post of its
 * department and a cost centre of the profit centre picked, and its approval makes the employee. An employee
 * opens for editing with his detail from the server and is saved; 新增员工 adds one.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAdminTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    static RecyclerView awaitRows(Activity a, String id) {
        RecyclerView list = Screens.view(a, id);
        Screens.await(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void adminSeesEmployeesRequestsAndManagersAndSwitchesApproval() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        assertEquals(View.VISIBLE, Screens.view(main, "mf_company_manager_view").getVisibility());
        Activity company = Screens.openBy(main, "mf_company_manager_view");
        assertTrue(company instanceof CompanyManagerActivity);

        String employees = RowViews.listed(awaitRows(Screens.openBy(company, "employee_manager"), "emrecycleView"));
        assertTrue(employees, employees.contains("张明") && employees.contains("李华"));

        String requests = RowViews.listed(awaitRows(Screens.openBy(company, "review_employee"), "recyclerView"));
        assertTrue(requests, requests.contains("陈晨"));

        String managers = RowViews.listed(awaitRows(Screens.openBy(company, "set_child_manager"), "apply_recyclerView"));
        assertTrue(managers, managers.contains("李华"));

        CompoundButton multiLevel = Screens.view(company, "multistage_approval");
        boolean before = multiLevel.isChecked();
        Screens.tap(multiLevel);
        Screens.await(() -> "操作成功".equals(String.valueOf(Screens.toast())));
        assertEquals("操作成功", Screens.toast());

        // a new visit reads the switch back from the server
        company.finish();
        Activity again = Screens.openBy(main, "mf_company_manager_view");
        CompoundButton multiLevel2 = Screens.view(again, "multistage_approval");
        Screens.await(() -> multiLevel2.isChecked() != before);
        assertEquals(!before, multiLevel2.isChecked());
    }

    /** The employee list of the company admin screen, opened from the mine tab. */
    static Activity employees() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        Activity company = Screens.openBy(main, "mf_company_manager_view");
        return Screens.openBy(company, "employee_manager");
    }

    @Test
    public void anEmployeeOpensWithHisDetailAndIsSaved() {
        Activity employees = employees();
        RowViews.clickText(awaitRows(employees, "emrecycleView"), "李华");
        Activity edit = Screens.start(Screens.nextStarted(employees));
        assertTrue(edit instanceof AddEmployeeActivity);
        // the employee's detail from the server, in the edit form (保存, no review buttons)
        assertTrue(Screens.await(() -> "李华".equals(Screens.text(edit, "staff_name"))));
        assertEquals("13800000002", Screens.text(edit, "staff_number"));
        assertEquals("销售部", Screens.text(edit, "departmen"));
        assertEquals(View.VISIBLE, Screens.view(edit, "save").getVisibility());
        assertEquals(View.GONE, Screens.view(edit, "check_employee").getVisibility());
        assertFalse("an employee's mobile stays", Screens.view(edit, "staff_number").isEnabled());

        Screens.type(edit, "job_number", "E10002-1");
        Screens.click(edit, "save");
        assertTrue(Screens.await(() -> "操作成功".equals(String.valueOf(Screens.toast()))));
        assertEquals("E10002-1", Screens.server().store().userByMobile("13800000002").get("card").getAsString());
    }

    @Test
    public void aNewEmployeeIsAdded() {
        Activity employees = employees();
        awaitRows(employees, "emrecycleView");
        Activity add = Screens.openBy(employees, "add_employee");
        assertTrue(add instanceof AddEmployeeActivity);
        assertEquals(View.VISIBLE, Screens.view(add, "save").getVisibility());
        Screens.type(add, "staff_name", "周敏");
        Screens.type(add, "staff_number", "13600000021");

        // a department from the department picker, a level, a post of the department, a profit centre and one of its cost centres
        Screens.click(add, "departmen");
        com.daltaza.fkb.saas.android.activity.apply.SelectDepartmentActivity departments =
                Screens.open(com.daltaza.fkb.saas.android.activity.apply.SelectDepartmentActivity.class);
        RecyclerView deptRows = Screens.view(departments, "recyclerView");
        assertTrue(RowViews.shown(departments), Screens.await(() -> RowViews.rowWith(deptRows, "技术部") != null));
        RowViews.clickText(RowViews.rowWith(deptRows, "技术部"), "技术部");
        assertTrue(Screens.await(() -> "技术部".equals(Screens.text(add, "departmen"))));
        Activity levels = Screens.openBy(add, "position_level");
        RecyclerView levelRows = awaitRows(levels, "position_recycle");
        RowViews.click(levelRows, 0);
        returnResult(add, levels);
        Activity posts = Screens.openBy(add, "position");
        RowViews.clickText(awaitRows(posts, "post_recycleView"), "测试工程师");
        returnResult(add, posts);
        Screens.click(add, "profit_center");
        RowViews.clickText(RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("生产一部")).getWindow().getDecorView(), "生产一部");
        assertEquals("生产一部", Screens.text(add, "profit_center"));
        Activity centres = Screens.openBy(add, "cost_center");
        RecyclerView centreRows = Screens.view(centres, "recyclerView");
        assertTrue(RowViews.shown(centres), Screens.await(() -> RowViews.rowWith(centreRows, "生产一部成本中心（CC101）") != null));
        RowViews.clickText(RowViews.rowWith(centreRows, "生产一部成本中心（CC101）"), "生产一部成本中心（CC101）");
        returnResult(add, centres);

        Screens.click(add, "save");
        assertTrue(Screens.await(() -> "操作成功".equals(String.valueOf(Screens.toast()))));
        com.google.gson.JsonObject made = Screens.server().store().userByMobile("13600000021");
        assertEquals("周敏", made.get("userName").getAsString());
        assertEquals("技术部", made.get("department").getAsString());
        assertEquals("测试工程师", made.get("positionName").getAsString());
        assertEquals("CC101", made.get("costCenter").getAsString());
    }

    /** Signs a user in through the login screen, as Screens.signIn does for the seed user. */
    static Activity signIn(String phone, String password) {
        android.content.Intent next = Screens.logIn(phone, password);
        for (int i = 0; i < 6 && next != null; i++) {
            String screen = next.getComponent().getClassName();
            if (screen.endsWith(".IndexActivity")) {
                return Screens.start(next);
            }
            if (screen.endsWith(".ProtocolActivity")) {
                // a first login asks for the user agreement
                Activity agreement = Screens.start(next);
                Screens.click(agreement, "bottom_agree");
            }
            next = Screens.nextStarted(null);
        }
        throw new AssertionError("the login opened no main screen");
    }

    @Test
    public void anEmployeeHasNoCompanyAdmin() {
        Activity main = signIn("13800000002", "Travel123");
        Screens.tab(main, 4);
        assertEquals("李华", ((TextView) Screens.view(main, "mf_user_name_view")).getText().toString());
        assertEquals(View.GONE, Screens.view(main, "mf_company_manager_view").getVisibility());

        // the server refuses the employee list to him as well
        navigation.ActivityJump.openEmployeeManage(main);
        Activity employees = Screens.start(Screens.nextStarted(main));
        Screens.await(() -> "无管理员权限".equals(String.valueOf(Screens.toast())));
        assertEquals("无管理员权限", Screens.toast());
        RecyclerView list = Screens.view(employees, "emrecycleView");
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    /** The screen a picker opened from {@code from} returns to it, with the picker's result. */
    private static void returnResult(Activity from, Activity picker) {
        org.robolectric.shadows.ShadowActivity pick = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(from).receiveResult(picker.getIntent(), pick.getResultCode(), pick.getResultIntent());
        Screens.idle();
    }

    @Test
    public void aJoinRequestIsReviewedWithAPostAndACostCentreAndApproved() {
        Activity main = Screens.signIn();
        Screens.tab(main, 4);
        Activity company = Screens.openBy(main, "mf_company_manager_view");
        Activity requests = Screens.openBy(company, "review_employee");
        RowViews.clickText(awaitRows(requests, "recyclerView"), "陈晨");
        Activity review = Screens.start(Screens.nextStarted(requests));
        Screens.await(() -> "陈晨".equals(Screens.text(review, "staff_name")));
        assertEquals("技术部", Screens.text(review, "departmen"));
        assertEquals("技术成本中心（CC03）", Screens.text(review, "cost_center"));
        assertEquals(View.VISIBLE, Screens.view(review, "check_employee").getVisibility());

        // a post of the request's department
        Activity posts = Screens.openBy(review, "position");
        RecyclerView postRows = awaitRows(posts, "post_recycleView");
        String postNames = RowViews.rows(postRows);
        assertTrue(postNames, postNames.contains("测试工程师") && !postNames.contains("销售专员"));
        RowViews.clickText(postRows, "测试工程师");
        returnResult(review, posts);
        assertEquals("测试工程师", Screens.text(review, "position"));

        // a profit centre from its menu, then one of its cost centres
        Screens.click(review, "profit_center");
        RowViews.clickText(RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("生产一部")).getWindow().getDecorView(), "生产一部");
        Activity centres = Screens.openBy(review, "cost_center");
        RecyclerView centreRows = awaitRows(centres, "recyclerView");
        String centreNames = RowViews.rows(centreRows);
        assertTrue(centreNames, centreNames.contains("生产一部成本中心") && !centreNames.contains("生产二部成本中心"));
        RowViews.clickText(centreRows, "生产一部成本中心（CC101）");
        returnResult(review, centres);
        assertEquals("生产一部成本中心（CC101）", Screens.text(review, "cost_center"));

        Screens.click(review, "pass");
        Screens.await(() -> "操作成功".equals(String.valueOf(Screens.toast())));
        com.google.gson.JsonObject made = Screens.server().store().userByMobile("13600000011");
        assertEquals("陈晨", made.get("userName").getAsString());
        assertEquals("测试工程师", made.get("positionName").getAsString());
        assertEquals("CC101", made.get("costCenter").getAsString());
    }
}
