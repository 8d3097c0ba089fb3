package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 9.4: my self-paid costs as the server holds them (the screen that picks them for a
 * reimbursement, from the travel reimbursement form's cost list); a new one is added through a fee
 * type the company offers (the list's add menu) and its form (the amount typed on the
 * amount keyboard), saved, and listed there. An invoice picture taken from the
 * album for a cost is kept and opens as a recognition form for the user to complete.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfPaymentTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void selfPaidCostIsAddedThroughItsFeeTypeForm() {
        Activity reimbursement = Rows.newTravelReimbursement(signInWithoutIntegrate());
        Activity costs = selfPaidCosts(reimbursement);
        RecyclerView rows = Screens.view(costs, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("交通费")));
        assertFalse(Rows.texts(rows).contains("招待费")); // another user's

        Activity form = costForm(costs, "招待费");
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        Rows.tapText(fields, "金额");
        Dialog keyboard = RowViews.onTop(d -> d.findViewById(Screens.id("btn_sure")) != null);
        for (String key : new String[]{"btn_1", "btn_2", "btn_8", "btn_sure"}) {
            Screens.tap(keyboard.findViewById(Screens.id(key)));
        }
        Screens.idle();
        Screens.click(form, "mp_add_self_order_save_view");
        assertTrue(Screens.await(form::isFinishing));

        RecyclerView all = Screens.view(selfPaidCosts(reimbursement), "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("招待费")));
        String shown = Rows.texts(Rows.row(all, "招待费"));
        assertTrue(shown, shown.contains("128"));
    }

    @Test
    public void invoicePictureOpensItsRecognitionForm() throws java.io.IOException {
        Activity form = costForm(selfPaidCosts(Rows.newTravelReimbursement(signInWithoutIntegrate())), "招待费");
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        assertTrue(Rows.texts(fields).contains("发票影像"));

        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RowViews.clickIn(Rows.row(fields, "发票影像"), "pic_add_layout");
        RowViews.press(" 相册"); // the upload menu's entries are shown after a space
        Screens.pickFromAlbum(form, "receipt.jpg");
        Activity recognition = Screens.open(OcrDetailActivity.class);
        assertTrue(Screens.text(recognition, "title_bar").contains("识别"));
        RecyclerView read = Screens.view(recognition, "order_recyclerView");
        assertTrue(RowViews.rows(read), Screens.await(() -> RowViews.rows(read).contains("金额")));
        assertEquals(1, Screens.server().store().select("reimburse", "ocrs", o -> o.get("userId").getAsInt() == 10001).size());
    }

    /** A new self-paid cost of a fee type the company offers, from the add menu of my self-paid costs: its form, loaded. */
    private static Activity costForm(Activity costs, String feeType) {
        Screens.click(costs, "right_bar_add");
        RowViews.press("选择费用明细");
        Activity types = Screens.open(CostTypeActivity.class);
        RecyclerView typeRows = Screens.view(types, "cost_type_recyclerview");
        assertTrue(Screens.await(() -> Rows.texts(typeRows).contains(feeType)));
        Rows.tapText(typeRows, feeType);
        Activity form = Screens.open(AddSelfOrderActivity.class);
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("金额")));
        return form;
    }

    /** The seed user, in a company that keeps self-paid costs in the app (no integrated payment system). */
    private static Activity signInWithoutIntegrate() {
        Screens.server().store().first("companies", "companies", c -> c.get("orgId").getAsInt() == 1)
                .getAsJsonObject("bizSetting").addProperty("hasIntegrate", 0);
        return Screens.signIn();
    }

    /** My self-paid costs, as the form's cost list add shows them to pick from. */
    private static Activity selfPaidCosts(Activity form) {
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("费用明细")));
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "费用明细"), "addIcon");
        return Screens.start(Shadows.shadowOf(form).getNextStartedActivityForResult().intent);
    }
}
