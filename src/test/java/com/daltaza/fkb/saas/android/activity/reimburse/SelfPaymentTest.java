package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * My self-paid costs as the server holds them (the screen that picks them for a
 * reimbursement, from the travel reimbursement form's cost list), in a company that keeps them in
 * the app (王芳's, no integrated payment system); a new one is added through a fee type the company
 * offers (the list's add menu) and its form (the amount typed on the amount keyboard), saved, and
 * listed there. An invoice picture taken from the album for a cost is kept and opens as a
 * recognition form, whose amounts the user completes on the amount keyboard; they fill the cost.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfPaymentTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void selfPaidCostIsAddedThroughItsFeeTypeForm() {
        Activity reimbursement = reimbursementWithoutIntegrate();
        Activity costs = selfPaidCosts(reimbursement);
        RecyclerView rows = Screens.view(costs, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("差旅费")));
        assertFalse(Rows.texts(rows).contains("交通费")); // another user's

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

        Activity listed = selfPaidCosts(reimbursement);
        RecyclerView all = Screens.view(listed, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(all).contains("招待费")));
        String shown = Rows.texts(Rows.row(all, "招待费"));
        assertTrue(shown, shown.contains("128"));

        // a cost ticked goes into the form; opened again, the picker shows the form's cost ticked, and 确定 keeps it beside the new one
        RecyclerView picked = Screens.view(reimbursement, "reimburse_recyclerView");
        confirm(reimbursement, listed, "差旅费");
        assertTrue(RowViews.texts(RowViews.tall(picked)), RowViews.texts(RowViews.tall(picked)).contains("共1笔，合计¥88.00"));
        Activity again = selfPaidCosts(reimbursement);
        RecyclerView offered = Screens.view(again, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(offered).contains("招待费")));
        assertTrue(((CheckedTextView) Rows.row(offered, "差旅费").findViewById(Screens.id("check_bill"))).isChecked());
        confirm(reimbursement, again, "招待费");
        assertTrue(RowViews.texts(RowViews.tall(picked)), RowViews.texts(RowViews.tall(picked)).contains("共2笔，合计¥216.00"));
    }

    @Test
    public void cameraKeyOnTheAmountKeyboardEntersNothing() {
        Activity form = costForm(selfPaidCosts(reimbursementWithoutIntegrate()), "招待费");
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        Rows.tapText(fields, "金额");
        Dialog keyboard = RowViews.onTop(d -> d.findViewById(Screens.id("btn_sure")) != null);
        for (String key : new String[]{"ib_camera", "btn_1", "btn_2", "btn_8", "btn_sure"}) {
            Screens.tap(keyboard.findViewById(Screens.id(key)));
        }
        Screens.idle();
        assertTrue(RowViews.rows(fields), RowViews.texts(RowViews.rowWith(fields, "金额")).contains("128"));
    }

    @Test
    public void decimalTaxRateIsTypedOnTheCostForm() {
        Activity form = costForm(selfPaidCosts(reimbursementWithoutIntegrate()), "差旅费");
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        android.widget.TextView rate = RowViews.rowWith(fields, "税率(%)").findViewById(Screens.id("table_content"));
        Screens.type(rate, "6.5");
        assertEquals("6.5", rate.getText().toString());
        assertFalse(form.isFinishing());
    }

    /**
     * The over-standard reason row (component 10049, which no fee type of the stand-in has), reused for a bean whose
     * limit is longer than the last one's, keeps that bean's saved reason whole.
     */
    @Test
    public void overStandardReasonKeepsItsTextInAReusedRow() {
        Activity screen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        app.holder2.ReasonInputHolder row = new app.holder2.ReasonInputHolder(android.view.LayoutInflater.from(screen)
                .inflate(com.jalbevia.trip.R.layout.dt_create_exceeding_standard, null));
        row.bind(overStandard(5, "满房"));
        com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean longer = overStandard(50, "协议酒店满房只能订高一档");
        row.bind(longer);
        assertTrue(longer.getData(), longer.getData().contains("协议酒店满房只能订高一档"));
    }

    private static com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean overStandard(int maxlen, String reason) {
        com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean limit =
                new com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean();
        limit.setMaxlen(maxlen);
        com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean bean =
                new com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean();
        bean.setComponentId(10049);
        bean.setOtherpropJsonObject(new java.util.ArrayList<>(java.util.List.of(limit)));
        bean.setData("{\"value\":\"是\",\"feeOverDesc\":\"" + reason + "\"}");
        bean.setValue(bean.getData());
        return bean;
    }

    /** Ticks the cost of the given fee type on the picker, confirms (确定) and hands the pick back to the form. */
    private static void confirm(Activity form, Activity costs, String feeType) {
        RowViews.clickIn(Rows.row(Screens.view(costs, "self_pay_recyclerView"), feeType), "check_bill");
        Screens.click(costs, "write_note_save");
        Shadows.shadowOf(form).receiveResult(costs.getIntent(), Shadows.shadowOf(costs).getResultCode(), Shadows.shadowOf(costs).getResultIntent());
        Screens.idle();
    }

    @Test
    public void invoicePictureOpensItsRecognitionForm() throws java.io.IOException {
        // the picture loader's content provider (its AAR's manifest entry), started as the system starts it with the app
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity form = costForm(selfPaidCosts(reimbursementWithoutIntegrate()), "招待费");
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        assertTrue(Rows.texts(fields).contains("发票影像"));

        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RowViews.clickIn(Rows.row(fields, "发票影像"), "pic_add_layout");
        RowViews.press(" 相册"); // the upload menu's entries are shown after a space
        Screens.pickFromAlbum(form, "receipt.jpg");
        Intent opened = Screens.started(OcrDetailActivity.class);
        Activity recognition = Screens.start(opened);
        assertTrue(Screens.text(recognition, "title_bar").contains("识别"));
        RecyclerView read = Screens.view(recognition, "order_recyclerView");
        assertTrue(RowViews.rows(read), Screens.await(() -> RowViews.rows(read).contains("价税合计（小写）")));
        assertEquals(1, Screens.server().store().select("reimburse", "ocrs", o -> o.get("userId").getAsInt() == 20001).size());

        // the total on the amount keyboard; the amount without tax and the tax must add up to it
        typeAmount(read, "价税合计（小写）", "btn_1", "btn_2", "btn_8");
        Screens.click(recognition, "mp_add_self_order_save_view");
        assertEquals("不含税金额与税额的和应等于含税金额(小写)，请调整", Rows.toast());
        // the tax typed, the amount without tax is the rest
        typeAmount(read, "税额", "btn_8");
        assertTrue(RowViews.rows(read), RowViews.rows(read).contains("120.00"));
        Screens.click(recognition, "mp_add_self_order_save_view");
        assertTrue(Screens.await(recognition::isFinishing));
        Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(recognition).getResultCode(), Shadows.shadowOf(recognition).getResultIntent());
        Screens.idle();
        assertTrue(RowViews.rows(fields), RowViews.texts(RowViews.rowWith(fields, "金额")).contains("128.00"));
    }

    /** Types an amount on the keyboard a row of the recognition form opens, and confirms it. */
    private static void typeAmount(RecyclerView form, String label, String... keys) {
        RowViews.clickIn(RowViews.rowWith(form, label), "table_content");
        Dialog keyboard = RowViews.onTop(d -> d.findViewById(Screens.id("btn_sure")) != null);
        for (String key : keys) Screens.tap(keyboard.findViewById(Screens.id(key)));
        Screens.tap(keyboard.findViewById(Screens.id("btn_sure")));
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

    /**
     * 王芳 (北方示例工程有限公司, a company that keeps self-paid costs in the app: no integrated payment system) signed in: a
     * new travel reimbursement of her trip CC2025031. Her company's home offers no 差旅报销 entry, so the list opens as the
     * app's navigator opens it.
     */
    private static Activity reimbursementWithoutIntegrate() {
        Screens.tapHome(Screens.signIn("13900000003", "North2024"), "差旅报销");
        return Rows.newTravelReimbursement("CC2025031");
    }

    /** My self-paid costs, as the form's cost list add shows them to pick from. */
    private static Activity selfPaidCosts(Activity form) {
        RecyclerView fields = Screens.view(form, "reimburse_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("费用明细")));
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(fields), "费用明细"), "addIcon");
        return Screens.start(Shadows.shadowOf(form).getNextStartedActivityForResult().intent);
    }
}
