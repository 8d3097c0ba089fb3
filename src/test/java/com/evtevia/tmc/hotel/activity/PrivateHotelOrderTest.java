/*
 * Drives a private hotel order through its screens under Robolectric, against a stub server
 * started once for the class. Each test signs in, opens my orders and taps the 北京南站快捷酒店 row to
 * reach the details page. The first test cancels the order, follows its refund into the progress
 * dialog and checks the list again. The other two ask for an invoice, with and without a header
 * checked, and reset the server's store first so the order starts as seeded. Robolectric records
 * an activity started for a result but never delivers that result, so each test hands the child's
 * result code and intent back to the parent through receiveResult.
 */
package com.evtevia.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * The user's paid private hotel order, opened from my orders: its stay and guest; cancelled on the cancel page, it shows as
 * cancelled with a refund whose progress the refund page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateHotelOrderTest {

    @BeforeClass
    public static void server() {
        // Runs before any test signs in; the invoice tests later reach its data through
        // Screens.server().store().
        Screens.server();
    }

    @Test
    public void aPaidOrderIsCancelledAndItsRefundFollowed() {
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 0);
        // Under Robolectric, openOrderList only records the started intent, so the list page
        // exists only once the test builds it from that intent.
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        // The rows come from the server after the page opens, so await keeps polling rather than
        // checking once.
        assertTrue("the hotel order is not listed", Screens.await(() -> RowViews.rows(list).contains("北京南站快捷酒店")));
        Screens.tap(RowViews.rowWith(list, "北京南站快捷酒店"));
        // Runs the main looper's pending work so the row tap's start of the details page is
        // recorded before open looks for it.
        Screens.idle();
        Activity details = Screens.open(PrivateHotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> "北京南站快捷酒店".contentEquals(Screens.<TextView>view(details, "prh_order_details_hotel_name_view").getText())));
        assertEquals("已确认", Screens.text(details, "prh_order_details_order_status_name_view"));
        assertEquals("标准双床房", Screens.text(details, "prh_order_details_room_name_view"));
        assertEquals("张明", Screens.text(details, "prh_order_details_check_in_person_view"));

        // cancel: confirm the notice, then the cancel page shows what comes back
        Screens.click(details, "prh_order_details_cancel_order_view");
        // The cancel button first shows a notice in a popup window; its tv_confirm leads on to the
        // cancel page.
        Screens.tap(RowViews.<View>inWindow(details, "tv_confirm"));
        Screens.idle();
        // The intent is kept because receiveResult matches a result to its request by this same
        // started intent.
        Intent cancelIntent = Screens.started(PrivateHotelCancelOrderActivity.class);
        Activity cancel = Screens.start(cancelIntent);
        // The seeded order's refundable amount, shown on the page before the cancel is confirmed.
        assertEquals("656", Screens.text(cancel, "pr_hotel_cancel_order_refund_amount_view"));
        Screens.click(cancel, "pr_hotel_cancel_order_confirm_view");
        assertTrue(Screens.await(() -> {
            try {
                // inWindow throws AssertionError while no window holds tv_content yet, so the
                // catch returns false and await goes on polling instead of failing.
                return RowViews.<TextView>inWindow(cancel, "tv_content").getText().toString().contains("取消申请已提交");
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        Screens.tap(RowViews.<View>inWindow(cancel, "tv_confirm"));
        Screens.idle();
        // Confirming the success dialog closes the cancel page, and this check proves it set a
        // result.
        assertTrue(cancel.isFinishing());
        // Without this hand-off the details page never hears of the cancel and keeps the 已确认
        // status.
        Shadows.shadowOf(details).receiveResult(cancelIntent, Shadows.shadowOf(cancel).getResultCode(), Shadows.shadowOf(cancel).getResultIntent());

        // the order shows as cancelled, with its refund
        assertTrue(Screens.await(() -> "已取消".contentEquals(Screens.<TextView>view(details, "prh_order_details_order_status_name_view").getText())));
        // The refund row is checked only after the status turns to 已取消.
        View refund = Screens.view(details, "prh_order_details_refund_details_layout");
        assertEquals(View.VISIBLE, refund.getVisibility());
        Screens.tap(refund);
        Activity reimburse = Screens.open(PrivateHotelReimburseActivity.class);
        RecyclerView refunds = Screens.view(reimburse, "rv_hotel_reimburse");
        assertTrue(Screens.await(() -> RowViews.rows(refunds).contains("退款中")));
        // Taps the first refund row, which opens the progress dialog.
        RowViews.click(refunds, 0);
        // The dialog must be showing and already hold the progress list; otherwise inDialog would
        // find nothing to read.
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("rv_reimburse_progress")) != null));
        String progress = RowViews.rows(RowViews.inDialog("rv_reimburse_progress"));
        assertTrue(progress, progress.contains("退款申请已提交") && progress.contains("退款将原路退回"));

        // my orders show it cancelled
        ActivityJump.openOrderList(details, 0);
        Activity again = Screens.start(Screens.nextStarted(details));
        RecyclerView listed = Screens.view(again, "mp_olf_recycler_view");
        // The order number picks out the order's row in the reopened list, since its status text
        // has changed.
        assertTrue(Screens.await(() -> RowViews.rows(listed).contains("HT7001")));
        assertTrue(RowViews.listed(RowViews.rowWith(listed, "HT7001")).contains("已取消"));
    }

    /** Invoice: a paid order asks for its invoice with one of the user's headers, sent to an e-mail; then it offers to change it. */
    @Test
    public void aPaidOrderAsksForItsInvoice() {
        // Puts the order back as seeded, so the invoice button reads 申请开票 even when the cancel
        // test ran first.
        Screens.server().store().reset();
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 0);
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("北京南站快捷酒店")));
        Screens.tap(RowViews.rowWith(list, "北京南站快捷酒店"));
        Screens.idle();
        Activity details = Screens.open(PrivateHotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> "申请开票".equals(Screens.text(details, "item_prh_order_details_ih_afi_view"))));
        Screens.click(details, "item_prh_order_details_ih_afi_view");
        // The invoice page is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is kept for receiveResult.
        Intent toInvoice = Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        Activity invoice = Screens.start(toInvoice);
        // A click toggles the check box, so it is clicked only when unchecked; a second click
        // would clear it.
        if (!Screens.<android.widget.CheckBox>view(invoice, "prh_invoice_info_general_invoice_check_box").isChecked()) {
            Screens.click(invoice, "prh_invoice_info_general_invoice_check_box");
        }
        RecyclerView headers = Screens.view(invoice, "prh_invoice_info_invoice_header_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(headers).contains("示例差旅科技有限公司")));
        // two new headers of the user's own: the form scrolls above 保存; once saved each joins the list (three headers: 添加 and 保存 keep their room)
        for (String[] added : new String[][] {{"示例咨询有限公司", "91110108MA01234567"}, {"示例软件有限公司", "91110108MA07654321"}}) {
            Screens.click(invoice, "prh_invoice_info_add_invoice_header_view");
            // Each header form is its own activity started for a result, so each pass replays that
            // form's result into the invoice page.
            Intent toHeader = Shadows.shadowOf(invoice).getNextStartedActivityForResult().intent;
            Activity header = Screens.start(toHeader);
            Screens.click(header, "pr_hotel_aih_enterprise_check_box");
            Screens.type(header, "ui_layout_ite_input_invoice_title_view", added[0]);
            Screens.type(header, "ui_layout_ite_input_tax_no_view", added[1]);
            Screens.click(header, "pr_hotel_aih_save_view");
            assertTrue(Screens.await(header::isFinishing));
            Shadows.shadowOf(invoice).receiveResult(toHeader, Shadows.shadowOf(header).getResultCode(), Shadows.shadowOf(header).getResultIntent());
            assertTrue(Screens.await(() -> RowViews.rows(headers).contains(added[0])));
        }
        // Checks the seeded header rather than either added one.
        RowViews.clickIn(RowViews.rowWith(headers, "示例差旅科技有限公司"), "item_pr_hotel_ih_check_box");
        // an e-mail address that is none is refused by the server: the page stays
        Screens.type(invoice, "prh_invoice_info_input_web_mail_address_view", "zhangming");
        Screens.click(invoice, "prh_invoice_info_save_view");
        // The refusal shows no change to wait for, so the test lets a fixed 500 ms pass before
        // checking that the page stayed open.
        Screens.settle(500);
        assertTrue(!invoice.isFinishing());
        Screens.type(invoice, "prh_invoice_info_input_web_mail_address_view", "zhangming@example.com");
        Screens.click(invoice, "prh_invoice_info_save_view");
        assertTrue(Screens.await(invoice::isFinishing));
        // Hands the saved invoice back; the details page then relabels its button and shows the
        // e-mail address.
        Shadows.shadowOf(details).receiveResult(toInvoice, Shadows.shadowOf(invoice).getResultCode(), Shadows.shadowOf(invoice).getResultIntent());
        assertTrue(Screens.await(() -> "修改开票信息".equals(Screens.text(details, "item_prh_order_details_ih_afi_view"))));
        assertTrue(Screens.text(details, "item_prh_order_details_ih_content_view").contains("zhangming@example.com"));
    }

    /** Saving the invoice with an e-mail but no header checked asks for a header and closes the loading. */
    @Test
    public void savingTheInvoiceWithoutAHeaderAsksForOne() {
        Screens.server().store().reset();
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 0);
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("北京南站快捷酒店")));
        Screens.tap(RowViews.rowWith(list, "北京南站快捷酒店"));
        Screens.idle();
        Activity details = Screens.open(PrivateHotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> "申请开票".equals(Screens.text(details, "item_prh_order_details_ih_afi_view"))));
        Screens.click(details, "item_prh_order_details_ih_afi_view");
        // The intent is not kept here, because the page is expected to stay open and no result is
        // handed back.
        Activity invoice = Screens.start(Shadows.shadowOf(details).getNextStartedActivityForResult().intent);
        RecyclerView headers = Screens.view(invoice, "prh_invoice_info_invoice_header_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(headers).contains("示例差旅科技有限公司")));
        Screens.type(invoice, "prh_invoice_info_input_web_mail_address_view", "zhangming@example.com");
        Screens.click(invoice, "prh_invoice_info_save_view");
        Screens.idle();
        // The toast is read right after idle, which has run the save's main-looper work.
        assertEquals("请选择一个有效的发票抬头", Screens.toast());
        assertTrue("the loading stays up", !app.dialog.LoadingDialogHelper.isShowing());
        assertTrue(!invoice.isFinishing());
    }
}
