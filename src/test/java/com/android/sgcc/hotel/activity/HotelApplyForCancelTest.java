/*
 * Robolectric tests for applying to change or refund a confirmed hotel order, run against the stub
 * server that the Screens helper starts. Each test walks the screens from the order's page to the
 * list of applications, then to the create page, where a reason is picked from a popup and the
 * application is submitted. Robolectric does not carry a finished activity's result back to the
 * screen that started it, so the tests hand the create page's result to the list with
 * receiveResult. The outcome is then checked on screen and in the server's store. Tests that add
 * applications share that store, so one of them resets it before and after it runs.
 */
package com.android.sgcc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Applying to change or refund a confirmed corporate hotel order: a reason is picked, and the application is listed. */
@RunWith(RobolectricTestRunner.class)
public class HotelApplyForCancelTest {

    /**
     * The server is started once for the class, and every test here works on the same store it
     * holds.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void anApplicationIsMadeAndListed() {
        // This is a confirmed order, so its action button reads as the entry to applications and
        // opens the list.
        Activity details = HotelOrderTest.openOrder("广州珠江宾馆");
        assertEquals("申请退改", Screens.text(details, "pbh_order_details_action_view"));
        Activity applications = Screens.openBy(details, "pbh_order_details_action_view");
        RecyclerView list = Screens.view(applications, "recycleview");
        // The pause lets the list's load arrive first, so the zero count means the order has no
        // application yet rather than that nothing has loaded.
        Screens.settle(300);
        assertEquals(0, RowViews.count(list));

        Screens.click(applications, "iv_new");
        // The intent is kept because the list must later receive the create page's result against
        // this same intent.
        Intent toCreate = Screens.started(HotelCreateApplyForCancelActivity.class);
        Activity create = Screens.start(toCreate);
        // the reasons load and their picker opens
        assertTrue(Screens.await(() -> {
            // inWindow throws an AssertionError while the reasons' popup is not yet up, so the
            // poll counts that as not ready and tries again.
            try {
                return RowViews.count(RowViews.inWindow(create, "rule_list_view")) > 0;
            } catch (AssertionError e) {
                return false;
            }
        }));
        RecyclerView reasons = RowViews.inWindow(create, "rule_list_view");
        RowViews.tap(RowViews.rowWith(reasons, "行程变更"));
        // Tapping the row only marks the reason; the confirm view applies it, and the idle lets
        // the popup close before the submit click.
        Screens.tap(RowViews.inWindow(create, "confirm_and_continue_view"));
        Screens.idle();
        Screens.click(create, "tv_apply_for_cancellation");
        assertTrue(Screens.await(() -> "提交成功".equals(Screens.toast())));
        assertTrue(create.isFinishing());

        // This hands the list the result the create page set before finishing; without it the list
        // is not told to reload and the new row never appears.
        Shadows.shadowOf(applications).receiveResult(toCreate, Shadows.shadowOf(create).getResultCode(), Shadows.shadowOf(create).getResultIntent());
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("行程变更")));

        // the application opens on its own page, where it is closed
        RowViews.tap(RowViews.rowWith(list, "行程变更"));
        // The row opens the same create activity in its other mode, with the order details block
        // visible and the editing content hidden.
        Intent toModify = Screens.started(HotelCreateApplyForCancelActivity.class);
        Activity modify = Screens.start(toModify);
        assertEquals(android.view.View.VISIBLE, Screens.view(modify, "rl_order_details").getVisibility());
        assertEquals(android.view.View.GONE, Screens.view(modify, "content_layout").getVisibility());
        Screens.click(modify, "tv_application_failure_reasons");
        // Closing asks for confirmation first, and confirm() accepts that dialog.
        RowViews.confirm();
        assertTrue(Screens.await(() -> "申请处理单已关闭".equals(Screens.toast())));
        assertTrue(modify.isFinishing());
        // first() returns the first disposition with this reason, so the store must hold no
        // earlier application with the same reason for the check to see this one.
        com.google.gson.JsonObject closed = stubserver.StubServer.get().store().first("corporate-hotel-orders", "dispositions",
                d -> d.get("refundChangeName").getAsString().equals("行程变更"));
        assertEquals("已关闭", closed.get("cancellationStatusName").getAsString());
    }

    @Test
    public void anApplicationIsModifiedNotClosed() {
        // the other case here starts with no application on the order
        stubserver.StubServer.get().store().reset();
        try {
            modifyAnApplication();
        } finally {
            stubserver.StubServer.get().store().reset();
        }
    }

    @Test
    public void aRescheduleApplicationShowsItsStayFromCheckInToCheckOut() {
        // no screen opens an application's details page, so it is started with the extras it reads
        com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean reschedule = new com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean();
        // Type 1 with old check-in and check-out dates is the reschedule case, and the page joins
        // the two dates with 至, e.g. 2030-06-16 and 2030-06-18 give 2030-06-16至2030-06-18.
        reschedule.setType(1);
        reschedule.setOldCheckinTime("2030-06-16");
        reschedule.setOldCheckoutTime("2030-06-18");
        Activity details = Screens.start(new Intent(Screens.app(), HotelApplyForCancelDetailsActivity.class).putExtra("orderNum", "TH1001")
                .putExtra("refundAndChangeDescFlag", "false").putExtra("refundAndChangeDescRequiredFlag", "false").putExtra("dataBean", reschedule));
        assertEquals("2030-06-16至2030-06-18", Screens.text(details, "check_days"));
    }

    @Test
    public void anApplicationsDescriptionShowsInItsBlockAndItsStatusStays() {
        com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean refund = new com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean();
        // With type 0, the status label shows typeDesc and the description block shows updateDesc,
        // each unchanged.
        refund.setType(0);
        refund.setTypeDesc("退订");
        refund.setUpdateDesc("酒店已同意退订");
        Activity details = Screens.start(new Intent(Screens.app(), HotelApplyForCancelDetailsActivity.class).putExtra("orderNum", "TH1001")
                .putExtra("refundAndChangeDescFlag", "false").putExtra("refundAndChangeDescRequiredFlag", "false").putExtra("dataBean", refund));
        assertEquals("退订", Screens.text(details, "status_label"));
        assertEquals("酒店已同意退订", Screens.text(details, "apply_desc"));
    }

    /**
     * This follows the first test up to the listed row, then submits a modification instead of
     * closing the application.
     */
    private static void modifyAnApplication() {
        Activity details = HotelOrderTest.openOrder("广州珠江宾馆");
        Activity applications = Screens.openBy(details, "pbh_order_details_action_view");
        RecyclerView list = Screens.view(applications, "recycleview");
        Screens.settle(300);
        Screens.click(applications, "iv_new");
        Intent toCreate = Screens.started(HotelCreateApplyForCancelActivity.class);
        Activity create = Screens.start(toCreate);
        pickReason(create, "行程变更");
        Screens.click(create, "tv_apply_for_cancellation");
        assertTrue(Screens.await(() -> "提交成功".equals(Screens.toast())));
        Shadows.shadowOf(applications).receiveResult(toCreate, Shadows.shadowOf(create).getResultCode(), Shadows.shadowOf(create).getResultIntent());
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("行程变更")));

        // on its own page the application is modified with a reason, and stays open
        RowViews.tap(RowViews.rowWith(list, "行程变更"));
        Activity modify = Screens.start(Screens.started(HotelCreateApplyForCancelActivity.class));
        pickReason(modify, "行程变更");
        // This view submits the modification, and the store then keeps the disposition in progress
        // instead of closed.
        Screens.click(modify, "tvRefundInstructions");
        assertTrue(Screens.await(() -> "提交成功".equals(Screens.toast())));
        com.google.gson.JsonObject modified = stubserver.StubServer.get().store().first("corporate-hotel-orders", "dispositions",
                d -> d.get("refundChangeName").getAsString().equals("行程变更"));
        assertEquals("处理中", modified.get("cancellationStatusName").getAsString());
    }

    /**
     * Waits for the page's reason popup to fill, taps the named reason, confirms, and idles so the
     * choice is applied before the caller's next click.
     */
    private static void pickReason(Activity page, String reason) {
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.count(RowViews.inWindow(page, "rule_list_view")) > 0;
            } catch (AssertionError e) {
                return false;
            }
        }));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(page, "rule_list_view"), reason));
        Screens.tap(RowViews.inWindow(page, "confirm_and_continue_view"));
        Screens.idle();
    }
}
