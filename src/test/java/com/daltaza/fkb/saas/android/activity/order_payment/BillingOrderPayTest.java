/*
 * Drives the billing and settlement screens end to end against the test server and checks both the
 * screens and the server's store. The first test goes from settings to the billing centre. There
 * it checks which invoice applications and orders are listed, opens one application, then applies
 * for an invoice and checks the stored application and the settlement it marks. The second test
 * pays a trip's unpaid order through the cashier, then refunds a paid payment and follows the
 * refund to its detail page. The third binds a refund header holder directly, with no server.
 */
package com.daltaza.fkb.saas.android.activity.order_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.refund.detail.TopNodesHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaza.fkb.saas.android.bean.RefundHistoryDataDetailBean;
import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** The billing centre shows my invoice applications; applying for an invoice lists my paid orders not yet invoiced. */
@RunWith(RobolectricTestRunner.class)
public class BillingOrderPayTest {

    @BeforeClass
    public static void startServer() {
        // Brings the server up once, before any test signs in.
        Screens.server();
    }

    @Test
    public void invoiceHistoryAndOrdersToInvoiceAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openSetting(main);
        // openSetting only starts an intent, so the captured intent is launched here to get the
        // settings screen.
        Activity setting = Screens.start(Screens.nextStarted(main));
        Activity billing = Screens.openBy(setting, "mp_setting_manger_center");
        RecyclerView history = Screens.view(billing, "bill_list");
        assertTrue("my invoice applications are not listed: " + RowViews.texts(billing.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(history).contains("SF1234567890")));

        Activity pay = Screens.openBy(billing, "linear_apply_bill");
        RecyclerView orders = Screens.view(pay, "recyclerView");
        assertTrue("my orders to invoice are not listed: " + RowViews.texts(pay.getWindow().getDecorView()),
                Screens.await(() -> RowViews.rows(orders).contains("HU7608")));
        String rows = RowViews.rows(orders);
        // G36 must be offered too, while CA1501, already covered by the invoice opened below, and
        // CZ3102, another user's order, must not.
        assertTrue(rows, rows.contains("G36"));
        assertFalse("an invoiced order is offered again: " + rows, rows.contains("CA1501"));
        assertFalse("another user's order is offered: " + rows, rows.contains("CZ3102"));

        // an application opens with its invoice and the orders it covers
        RowViews.tap(RowViews.rowWith(history, "SF1234567890"));
        // Tapping the row starts the application's detail from the billing screen, so that
        // screen's next started intent is launched.
        Activity invoice = Screens.start(Screens.nextStarted(billing));
        assertTrue(Screens.await(() -> RowViews.texts(invoice.getWindow().getDecorView()).contains("780.00")));
        RecyclerView covered = Screens.view(invoice, "bill_detail_list");
        assertTrue(Screens.await(() -> RowViews.rows(covered).contains("CA1501")));

        // applying for an invoice of an order: the user's header and address filled in, the type picked, sent to an e-mail
        RowViews.tap(RowViews.rowWith(orders, "HU7608"));
        Screens.click(pay, "button_pay");
        Activity apply = Screens.start(Screens.nextStarted(pay));
        // The header is filled from the server, so the test waits for it before picking the
        // invoice type.
        assertTrue(Screens.await(() -> "示例差旅科技有限公司".equals(Screens.text(apply, "text_company"))));
        Screens.click(apply, "iv_invoice");
        // The invoice type list opens in a new top window, so its text is searched there, not in
        // the apply screen.
        RowViews.tapText(RowViews.top().getWindow().getDecorView(), "电子发票(普通发票)");
        Screens.click(apply, "tv_apply_billing");
        // The e-mail field and its confirm button sit in a popup attached to the apply screen,
        // found through inWindow.
        Screens.type(RowViews.<android.widget.EditText>inWindow(apply, "ed_email"), "zhangming@example.com");
        Screens.tap(RowViews.inWindow(apply, "confirm_invoice"));
        assertTrue(Screens.await(apply::isFinishing));
        // The stored application is found by the header the screen filled in.
        com.google.gson.JsonObject applied = Screens.server().store().first("order", "invoiceApplies",
                a -> "示例差旅科技有限公司".equals(a.get("invoiceTitle").getAsString()));
        assertEquals("zhangming@example.com", applied.get("mailAddress").getAsString());
        assertEquals("增值税电子普通发票", applied.get("invoiceTypeShow").getAsString());
        // The settlement with recordId 90001 must carry the new application's number as its
        // invoiceNo.
        assertEquals(applied.get("applyBillNo").getAsString(), Screens.server().store().first("order", "settlements",
                r -> "90001".equals(r.get("recordId").getAsString())).get("invoiceNo").getAsString());
    }

    /**
     * Paying and refunding personal settlements (the payment list of the navigator's type-2 application list): a
     * trip's unpaid order is paid through the cashier (which takes no money); a paid payment is refunded with a reason
     * and the refund is listed.
     */
    @Test
    public void ordersArePaidAndRefunded() {
        Activity main = Screens.signIn();
        ActivityJump.openRelationApplyType2(main);
        Activity trips = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(trips, "relation_apply_recyclerView");
        // Only CC2025002 is listed on this type-2 list; CC2025001 must be absent.
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("CC2025002")));
        assertFalse(RowViews.rows(list), RowViews.rows(list).contains("CC2025001"));
        RowViews.tap(RowViews.rowWith(list, "CC2025002"));
        Activity pay = Screens.start(Screens.nextStarted(trips));
        RecyclerView unpaid = Screens.view(pay, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(unpaid).contains("CA1351")));
        RowViews.tap(RowViews.rowWith(unpaid, "CA1351"));
        Screens.click(pay, "button_pay");
        // a payment order is made for it and the cashier opened on it, which takes no money
        assertTrue(Screens.await(() -> !Screens.server().store().select("cashier", "payments", p -> true).isEmpty()));
        com.google.gson.JsonObject order = Screens.server().store().first("order", "payments", p -> !p.get("paid").getAsBoolean());
        assertEquals("1480.00", order.get("totalAmount").getAsString());
        // The cashier's ORDER_ID must match the payment order the server created, which shows the
        // cashier was opened on that order.
        assertEquals(order.get("paymentOrderNo").getAsString(), Screens.server().store().first("cashier", "payments", p -> true).get("ORDER_ID").getAsString());

        Screens.click(trips, "iv_refund");
        Activity payments = Screens.start(Screens.nextStarted(trips));
        RecyclerView paid = Screens.view(payments, "relation_apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(paid).contains("PO2025081801")));
        RowViews.tap(RowViews.rowWith(paid, "PO2025081801"));
        Activity refund = Screens.start(Screens.nextStarted(payments));
        RecyclerView refundable = Screens.view(refund, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(refundable).contains("HU7608")));
        // no reason: refused on the screen; then HU7608 is refunded with one
        RowViews.tap(RowViews.rowWith(refundable, "HU7608"));
        Screens.click(refund, "button_pay");
        // Read at once without a wait, because an empty reason is refused on the screen before any
        // server call.
        assertEquals("退款原因不能为空", Screens.toast());
        Screens.type(refund, "et_reason", "行程取消");
        Screens.click(refund, "button_pay");
        assertTrue(Screens.await(refund::isFinishing));
        Activity refunds = Screens.openBy(payments, "right_bar");
        RecyclerView refunded = Screens.view(refunds, "recycler_list");
        assertTrue(Screens.await(() -> RowViews.rows(refunded).contains("890.00")));
        // The stored refund keeps the reason typed before the second submit.
        assertEquals("行程取消", Screens.server().store().first("order", "refunds", r -> true).get("refundReason").getAsString());

        // the refund's page: its reason and the order refunded
        RowViews.tap(RowViews.rowWith(refunded, "890.00"));
        Activity detail = Screens.start(Screens.nextStarted(refunds));
        RecyclerView parts = Screens.view(detail, "refund_details_recycle");
        assertTrue(Screens.await(() -> RowViews.rows(parts).contains("行程取消")));
        assertTrue(RowViews.rows(parts), RowViews.rows(parts).contains("HU7608"));
    }

    /** The refund page's steps show newest first, and the same refund shown again keeps that order. */
    @Test
    public void aRefundsStepsKeepTheirOrderWhenShownAgain() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The layout is inflated against a throwaway LinearLayout, not attached, so it gets layout
        // params without a real list.
        TopNodesHolder holder = new TopNodesHolder(android.view.LayoutInflater.from(context).inflate(
                com.jalbevia.trip.R.layout.refund_item_detail_top_nodes, new android.widget.LinearLayout(context), false));
        RefundHistoryDataDetailBean.Nodes submitted = new RefundHistoryDataDetailBean.Nodes();
        submitted.setNodeName("提交退款申请");
        RefundHistoryDataDetailBean.Nodes refunded = new RefundHistoryDataDetailBean.Nodes();
        refunded.setNodeName("退款成功");
        RefundHistoryDataDetailBean.DisbursementRefund refund = new RefundHistoryDataDetailBean.DisbursementRefund();
        // The nodes are given oldest first, submitted then refunded; the screen is to show them
        // newest first.
        refund.setNodes(java.util.Arrays.asList(submitted, refunded));
        holder.bind(refund);
        // The second bind of the same refund is the point of the test: the adapter's first item
        // must still be the later node.
        holder.bind(refund);
        RecyclerView steps = holder.itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        assertEquals("退款成功", ((RefundHistoryDataDetailBean.Nodes) ((BaseQuickAdapter<?, ?>) steps.getAdapter()).getData().get(0)).getNodeName());
    }
}
