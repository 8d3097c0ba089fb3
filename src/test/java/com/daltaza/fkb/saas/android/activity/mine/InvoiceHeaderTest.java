/*
 * Works through the invoice headers reached from settings, then the management centre, then the
 * header manager. The list must hold only the signed-in user's headers. One header is added
 * through the form and deleted by its row's delete icon. The billing screen is kept so that
 * openHeaders can open a fresh list afterwards, which proves the delete reached the server and not
 * only the adapter.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** The invoice headers under Settings, management centre: listed from the server, one added, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHeaderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * The click only records an intent, so the header list is started by hand from the intent that
     * billing launched.
     */
    private static Activity openHeaders(Activity billing) {
        Screens.click(billing, "linear_header_manger");
        return Screens.start(Screens.nextStarted(billing));
    }

    @Test
    public void headersAreListedAddedAndDeleted() {
        Activity main = Screens.signIn();
        ActivityJump.openSetting(main);
        Activity setting = Screens.start(Screens.nextStarted(main));
        Activity billing = Screens.openBy(setting, "mp_setting_manger_center");
        Activity headers = openHeaders(billing);
        RecyclerView list = Screens.view(headers, "address_recycler_list");
        // The list loads asynchronously, so the seed header is awaited first. The negative check
        // only means something once rows are there.
        assertTrue("my headers are not listed", Screens.await(() -> RowViews.rows(list).contains("示例差旅科技有限公司")));
        assertFalse("another user's header is listed", RowViews.rows(list).contains("李华"));

        Activity add = Screens.openBy(headers, "my_tv_add_invoice");
        Screens.type(add, "ed_add_invoice_name", "示例差旅科技有限公司上海分公司");
        Screens.type(add, "ed_add_invoice_no", "91310000MA1FL0XY3K");
        Screens.type(add, "ed_add_bank_name", "招商银行上海分行");
        Screens.type(add, "ed_add_bank_card", "6214830000009876");
        Screens.type(add, "ed_enterprise_phone", "021-55556666");
        Screens.type(add, "ed_enterprise_address", "上海市浦东新区世纪大道100号");
        Screens.click(add, "my_tv_add_address");
        // Saving closes the form, and the new header is then awaited in the list view already held
        // from before.
        assertTrue("the saved header did not close the form", Screens.await(add::isFinishing));
        assertTrue("the saved header is not listed", Screens.await(() -> RowViews.rows(list).contains("上海分公司")));

        View row = RowViews.rowWith(list, "上海分公司");
        RowViews.clickIn(row, "add_iv_del");
        // Deleting asks for confirmation, and the row only goes away once the dialog is confirmed.
        RowViews.confirm();
        assertFalse(RowViews.rows(list).contains("上海分公司"));
        // The seed header is awaited before the absence check. Otherwise an empty, still-loading
        // list would pass that check trivially.
        Activity again = openHeaders(billing);
        RecyclerView list2 = Screens.view(again, "address_recycler_list");
        assertTrue(Screens.await(() -> RowViews.rows(list2).contains("示例差旅科技有限公司")));
        assertFalse("the deleted header is still on the server", RowViews.rows(list2).contains("上海分公司"));
    }
}
