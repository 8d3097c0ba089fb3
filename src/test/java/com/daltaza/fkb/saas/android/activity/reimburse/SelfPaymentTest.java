package com.daltaza.fkb.saas.android.activity.reimburse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import navigation.ActivityJump;
import testsupport.Screens;

/**
 * Job 9.4: my self-paid costs as the server holds them (the screen that picks them for a
 * reimbursement); a new one is added through a fee type the company offers and its form (the
 * amount typed on the amount keyboard), saved, and listed there.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfPaymentTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void selfPaidCostIsAddedThroughItsFeeTypeForm() {
        Activity main = Screens.signIn();
        ActivityJump.openSelfPayment(main, 1, new Bundle());
        Activity costs = Screens.start(Screens.nextStarted(main));
        RecyclerView rows = Screens.view(costs, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.count(rows) == 1));
        assertTrue(Rows.texts(rows), Rows.texts(rows).contains("交通费"));

        ActivityJump.openCostType(main, 1, "");
        Activity types = Screens.start(Screens.nextStarted(main));
        RecyclerView typeRows = Screens.view(types, "cost_type_recyclerview");
        assertTrue(Screens.await(() -> Rows.texts(typeRows).contains("招待费")));
        Rows.tapText(typeRows, "招待费");

        Activity form = Screens.start(Screens.nextStarted(types));
        RecyclerView fields = Screens.view(form, "order_recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(fields).contains("金额")));
        Rows.tapText(fields, "金额");
        Dialog keyboard = ShadowDialog.getLatestDialog();
        for (String key : new String[]{"btn_1", "btn_2", "btn_8", "btn_sure"}) {
            keyboard.findViewById(Screens.id(key)).performClick();
        }
        Screens.idle();
        Screens.click(form, "mp_add_self_order_save_view");
        assertTrue(Screens.await(form::isFinishing));

        ActivityJump.openSelfPayment(main, 1, new Bundle());
        Activity again = Screens.start(Screens.nextStarted(main));
        RecyclerView all = Screens.view(again, "self_pay_recyclerView");
        assertTrue(Screens.await(() -> Rows.count(all) == 2));
        String shown = Rows.texts(all);
        assertTrue(shown, shown.contains("招待费") && shown.contains("128"));
    }
}
