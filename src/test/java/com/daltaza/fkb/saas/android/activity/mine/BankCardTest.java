package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.Screens;

/**
 * Job 9.8: my bank cards for reimbursement payments, as the server holds them (numbers masked);
 * a card opened from the list is made the default one, and the list then marks it.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void cardOpenedFromTheListBecomesTheDefaultOne() {
        Activity main = Screens.signIn();
        ActivityJump.openBankCard(main);
        Activity cards = Screens.open(BankCardActivity.class);
        RecyclerView rows = Screens.view(cards, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("招商银行")));
        assertFalse(Rows.texts(rows).contains("中国银行")); // another user's
        assertEquals(View.INVISIBLE, Rows.row(rows, "招商银行").findViewById(Screens.id("is_default")).getVisibility());
        assertTrue(Rows.texts(rows).contains("**** **** **** 5678"));

        Rows.tap(rows, "招商银行");
        Activity detail = Screens.open(BankCardDetailActivity.class);
        TextView branch = Screens.view(detail, "bank_name");
        assertTrue(Screens.await(() -> "招商银行北京分行营业部".equals(branch.getText().toString())));
        assertEquals("张明", ((TextView) Screens.view(detail, "uer_name")).getText().toString());

        Screens.click(detail, "is_default");
        assertTrue(Screens.await(() -> "已设为默认银行卡".equals(Rows.toast())));

        assertTrue(Screens.await(() -> Rows.row(rows, "招商银行").findViewById(Screens.id("is_default")).getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, Rows.row(rows, "中国工商银行").findViewById(Screens.id("is_default")).getVisibility());
    }
}
