package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.activity.reimburse.Rows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * My bank cards for reimbursement payments (the mine tab's entry), as the server holds
 * them (numbers masked); a card opened from the list is made the default one, and the list then
 * marks it. A card is added by its city (picked by province), its bank and its branch there.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void cardOpenedFromTheListBecomesTheDefaultOne() {
        Activity cards = Screens.openBy(Screens.tab(Screens.signIn(), 4), "mf_my_bank_card_view");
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

    @Test
    public void cardAddedByItsCityBankAndBranchIsListed() {
        Activity cards = Screens.openBy(Screens.tab(Screens.signIn(), 4), "mf_my_bank_card_view");
        RecyclerView rows = Screens.view(cards, "recyclerView");
        assertTrue(Screens.await(() -> Rows.texts(rows).contains("招商银行")));
        Activity add = Screens.openBy(cards, "add_card");
        // the first time, a guide shows how to add a card: the user taps it away
        Screens.tap(RowViews.inDialog("mp_abg_known_view"));
        Screens.idle();

        tap(add, "select_city");
        pick("浙江省");
        pick("杭州市");
        tap(add, "select_bank");
        pick("中国工商银行");
        tap(add, "select_child_bank");
        pick("中国工商银行杭州西湖支行");
        Screens.type(add, "bank_num", "6222021234567890123");
        tap(add, "btSave");
        assertTrue(Screens.await(() -> "添加成功".equals(Rows.toast())));
        assertTrue(add.isFinishing());

        assertTrue(Screens.await(() -> Rows.texts(rows).contains("**** **** **** 0123")));
        assertTrue(Rows.texts(Rows.row(rows, "**** **** **** 0123")).contains("中国工商银行"));
    }

    /** Taps a view a moment after the last tap (the screen drops taps that follow each other too fast). */
    private static void tap(Activity screen, String idName) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.settle(1100);
        Screens.click(screen, idName);
    }

    /** Taps an entry of the picker that shows it (the city, bank and branch pickers' lists, laid out as on a phone). */
    private static void pick(String text) {
        Dialog picker = RowViews.onTop(d -> RowViews.find(RowViews.tall(d.getWindow().getDecorView()), text) != null);
        RowViews.tapText(picker.getWindow().getDecorView(), text);
    }
}
