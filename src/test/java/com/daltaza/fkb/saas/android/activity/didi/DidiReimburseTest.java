/*
 * Robolectric tests of the DiDi reimbursement flow, run against a stub server started once for the
 * class and checked through its store. Each test signs in, opens the reimbursement list through
 * ActivityJump, waits for the seeded reimbursement DB2025031501, then goes from the add button to
 * the rides screen. From there the rides are checked and confirmed onto the server's form, which
 * is saved, reopened, submitted or cancelled. Each step's result is read back on the screen and
 * from the store's car/didiReims and car/didiRides entries. Screens.open picks up the activity
 * each click leads to, and loaded content is always waited on with Screens.await.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * My DiDi reimbursements are listed; a new one lists the rides not yet reimbursed, and one is reimbursed with the
 * server's form (its required fields checked): saved as a draft, opened again and submitted, or cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DidiReimburseTest {

    /**
     * Runs once before every test here, so signIn finds the server, and the tests later read its
     * store through Screens.server().
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void reimbursementsAndRidesToReimburseAreListed() {
        Activity main = Screens.signIn();
        // The list is opened from the main screen's intent, and Screens.start launches the intent
        // it fired, so the list activity is held directly.
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(reims, "apply_recyclerView");
        // The seeded reimbursement DB2025031501 showing up is the sign that the list has loaded.
        assertTrue("my reimbursements are not listed: " + RowViews.texts(reims.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(list).contains("DB2025031501")));

        Screens.click(reims, "ivAddBtn");
        // confirm is called between the tap and nextStarted, so what the add button shows first is
        // accepted before the rides screen is taken.
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        assertTrue("my rides are not listed: " + RowViews.texts(rides.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(rideList).contains("广州南站")));
        // The rows are read once, after the wait, so every check below tests the same loaded list.
        String rows = RowViews.rows(rideList);
        assertTrue(rows, rows.contains("珠江新城"));
        // Both rides are in the seed, one already reimbursed and one another user's, and neither
        // may be offered.
        assertFalse("a reimbursed ride is offered again: " + rows, rows.contains("虹桥站"));
        assertFalse("another user's ride is offered: " + rows, rows.contains("深圳北站"));

        // a ride checked, the form filled from the server's template, submitted: the reimbursement covers the ride
        android.widget.CheckBox box = RowViews.rowWith(rideList, "广州南站").findViewById(Screens.id("cbLeft"));
        box.setPressed(true);
        Screens.tap(box);
        Screens.idle();
        Screens.click(rides, "btConfirm");
        // Confirming the checked ride starts the form, and Screens.open returns that
        // DIDIReimbursementActivity.
        Activity form = Screens.open(DIDIReimbursementActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销事由")));
        // the cost type is the ride's, by its name
        // its rides' line words their count and their amount apart
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("共1笔，合计¥"));
        String costType = RowViews.texts(RowViews.rowWith(fields, "费用类型"));
        // Requiring no "{" rules out the cost type being shown as raw object text in place of its
        // name 市内交通费.
        assertTrue(costType, costType.contains("市内交通费") && !costType.contains("{"));
        // a required field left empty stops the submission
        Screens.click(form, "submit");
        // The empty reason is reported by toast, and the form stays open, as the next line checks.
        assertEquals("请输入报销事由", Screens.toast());
        assertFalse(form.isFinishing());

        // filled and saved: a draft (待提交) that opens on its form again and is submitted from there
        Screens.type((android.widget.TextView) RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("table_content")), "6月广州客户拜访用车");
        Screens.click(form, "save");
        // Saving closes the form, and the draft is then checked on the list activity that is still
        // held.
        assertTrue(Screens.await(form::isFinishing));
        // The draft shows under the typed reason with the state 待提交.
        assertTrue(RowViews.rows(list), Screens.await(() -> RowViews.rows(list).contains("6月广州客户拜访用车") && RowViews.rows(list).contains("待提交")));
        RowViews.tap(RowViews.rowWith(list, "6月广州客户拜访用车"));
        Activity draft = Screens.open(DIDIReimbursementActivity.class);
        RecyclerView saved = Screens.view(draft, "recyclerView");
        // The reopened draft must hold both the saved reason and the ride chosen before.
        assertTrue(RowViews.rows(saved), Screens.await(() -> RowViews.rows(saved).contains("6月广州客户拜访用车") && RowViews.rows(saved).contains("广州南站")));
        Screens.click(draft, "submit");
        Activity detail = Screens.open(DIDIReimbursementDetailActivity.class);
        // The submitted reimbursement is found in car/didiReims by the reason typed as its name.
        com.google.gson.JsonObject reim = Screens.server().store().first("car", "didiReims", r -> r.get("reimbursementName").getAsString().equals("6月广州客户拜访用车"));
        assertEquals("3", reim.get("status").getAsString());
        // The ride DR2030060301 links to the reimbursement through its reimNo, which equals the
        // reimbursement's orderNo.
        assertEquals(reim.get("orderNo").getAsString(), Screens.server().store().first("car", "didiRides",
                d -> d.get("orderNo").getAsString().equals("DR2030060301")).get("reimNo").getAsString());

        // the detail's approval record: sent, waiting for the user's approver
        RecyclerView shown = Screens.view(detail, "recyclerView_detail");
        assertTrue(RowViews.rows(shown), Screens.await(() -> RowViews.rowWith(shown, "发起申请") != null));
        // The 发起申请 row names the user's approver and shows 待审批 after the name.
        assertTrue(RowViews.rows(shown), RowViews.texts(RowViews.rowWith(shown, "发起申请")).contains("李华|待审批"));
        // Tapping approve_record in that row opens ApproveRecordActivity, which must show the same
        // approver and state.
        RowViews.clickIn(RowViews.rowWith(shown, "发起申请"), "approve_record");
        Activity record = Screens.open(com.daltaza.fkb.saas.android.activity.apply.ApproveRecordActivity.class);
        assertTrue(RowViews.shown(record), Screens.await(() -> RowViews.shown(record).contains("李华|待审批")));
        // in approval it can be withdrawn, no longer edited
        assertTrue(Screens.view(detail, "withdraw").isShown());
        assertFalse(Screens.view(detail, "bottom_layout").isShown());
    }

    /** A saved draft is cancelled from the list (its swipe menu): it is gone, and its ride is offered again. */
    @Test
    public void aDraftIsCancelled() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(reims, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("DB2025031501")));
        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        // Here the ride is picked out by its amount, 66.00.
        assertTrue(Screens.await(() -> RowViews.rows(rideList).contains("66.00")));
        RowViews.touch(RowViews.rowWith(rideList, "66.00").findViewById(Screens.id("cbLeft")));
        Screens.click(rides, "btConfirm");
        Activity form = Screens.open(DIDIReimbursementActivity.class);
        RecyclerView fields = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("报销事由")));
        Screens.type((android.widget.TextView) RowViews.rowWith(fields, "报销事由").findViewById(Screens.id("table_content")), "6月广州返程用车");
        // Saving returns to the list, where the draft is looked for by its reason.
        Screens.click(form, "save");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("6月广州返程用车")));

        // The swipeMenu helper from ApplyListTest returns the row's SwipeMenuView, or null when
        // the row has none.
        com.yanzhenjie.recyclerview.SwipeMenuView menu = com.daltaza.fkb.saas.android.activity.apply.ApplyListTest.swipeMenu(RowViews.rowWith(list, "6月广州返程用车"));
        assertTrue("the draft has no cancel menu", menu != null);
        // The menu's last child is the cancel item, and confirm accepts what it asks.
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        RowViews.confirm();
        assertTrue(Screens.await(() -> !RowViews.rows(list).contains("6月广州返程用车")));
        // Cancelling clears the ride's reimNo to an empty string, which is what lets the ride be
        // offered again.
        assertEquals("", Screens.server().store().first("car", "didiRides", d -> d.get("orderNo").getAsString().equals("DR2030060302")).get("reimNo").getAsString());
        // an approved one has none
        assertTrue(com.daltaza.fkb.saas.android.activity.apply.ApplyListTest.swipeMenu(RowViews.rowWith(list, "DB2025031501")) == null);
    }

    /** On the form, a ride's swipe menu takes the ride off by its delete item, not by the blank space before it. */
    @Test
    public void aRideIsTakenOffTheFormByItsDeleteItemOnly() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(reims, "apply_recyclerView")).contains("DB2025031501")));
        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        assertTrue(Screens.await(() -> RowViews.rows(rideList).contains("66.00")));
        RowViews.touch(RowViews.rowWith(rideList, "66.00").findViewById(Screens.id("cbLeft")));
        Screens.click(rides, "btConfirm");
        RecyclerView fields = Screens.view(Screens.open(DIDIReimbursementActivity.class), "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("共1笔")));

        // The ride's row is the one that reads 共1笔, and its swipe menu is taken from there.
        com.yanzhenjie.recyclerview.SwipeMenuView menu = com.daltaza.fkb.saas.android.activity.apply.ApplyListTest.swipeMenu(RowViews.rowWith(fields, "共1笔"));
        // Child 0 is the blank space before the delete item, so after this tap the count stays at
        // 1.
        Screens.tap(menu.getChildAt(0));
        Screens.idle();
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("共1笔"));
        // The last child is the delete item, which takes the ride off, and the line reads 共0笔.
        Screens.tap(menu.getChildAt(menu.getChildCount() - 1));
        Screens.idle();
        assertTrue(RowViews.rows(fields), RowViews.rows(fields).contains("共0笔"));
    }

    /** Select-all, with no ride checked yet, lets the rides be confirmed: both go onto the form. */
    @Test
    public void selectAllLetsTheRidesBeConfirmed() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(reims, "apply_recyclerView")).contains("DB2025031501")));
        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        RecyclerView rideList = Screens.view(rides, "rvReimburseList");
        assertTrue(Screens.await(() -> RowViews.rows(rideList).contains("66.00")));
        // Select-all is pressed with no ride checked first.
        Screens.click(rides, "cbCheckAll");
        Screens.idle();
        assertTrue("confirm stays disabled with every ride checked", Screens.view(rides, "btConfirm").isEnabled());
        Screens.click(rides, "btConfirm");
        RecyclerView fields = Screens.view(Screens.open(DIDIReimbursementActivity.class), "recyclerView");
        // Both rides reach the form, so the line reads 共2笔.
        assertTrue(RowViews.rows(fields), Screens.await(() -> RowViews.rows(fields).contains("共2笔")));
    }

    /** The rides' filter takes a start date picked on the date screen it opens. */
    @Test
    public void theRidesFilterTakesAPickedStartDate() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(reims, "apply_recyclerView")).contains("DB2025031501")));
        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(rides, "rvReimburseList")).contains("66.00")));
        // right_bar opens the filter as a popup window, and its content view holds tvStartDate.
        Screens.click(rides, "right_bar");
        android.widget.TextView start = org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow()
                .getContentView().findViewById(Screens.id("tvStartDate"));
        Screens.tap(start);
        Activity picker = Screens.open(DidiTimerActivity.class);
        // 完成 on DidiTimerActivity accepts the date shown there, and the popup's start field must
        // then hold some text.
        RowViews.tapText(picker, "完成");
        assertTrue("the picked start date is not taken", Screens.await(() -> start.getText().length() > 0));
    }

    /** The date screen's 完成 and 取消 are shown at a readable size. */
    @Test
    public void theDatePickersButtonsHaveATextSize() {
        Activity main = Screens.signIn();
        ActivityJump.openDidiReimburseList(main);
        Activity reims = Screens.start(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(reims, "apply_recyclerView")).contains("DB2025031501")));
        Screens.click(reims, "ivAddBtn");
        RowViews.confirm();
        Activity rides = Screens.start(Screens.nextStarted(reims));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(rides, "rvReimburseList")).contains("66.00")));
        Screens.click(rides, "right_bar");
        Screens.tap(org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow()
                .getContentView().findViewById(Screens.id("tvStartDate")));
        Activity picker = Screens.open(DidiTimerActivity.class);
        // Both sizes are getTextSize values in pixels, found by their button texts on the picker's
        // window.
        float submit = RowViews.find(picker.getWindow().getDecorView(), "完成").getTextSize();
        float cancel = RowViews.find(picker.getWindow().getDecorView(), "取消").getTextSize();
        // Each size must be above 0 and below 100 px, and the message gives both values on
        // failure.
        assertTrue("完成 " + submit + "px, 取消 " + cancel + "px", submit > 0 && submit < 100 && cancel > 0 && cancel < 100);
    }
}
