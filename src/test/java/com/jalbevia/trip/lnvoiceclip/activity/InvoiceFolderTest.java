package com.jalbevia.trip.lnvoiceclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.invoice.ui.InvoiceListFragment;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The invoice folder from the home page: my invoices listed and by status, one opened for editing (its type
 * switched) and deleted; a linked one (not editable) lists the reimbursements it went into from its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceFolderTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void myInvoicesAreListedOpenedAndDeleted() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue("the home page has no invoice folder entry: " + RowViews.texts(home),
                Screens.await(() -> RowViews.find(RowViews.laidOut(home), "发票夹") != null));
        RowViews.clickText(RowViews.laidOut(home), "发票夹");
        Activity folder = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(folder, "rvRecyclerView");
        assertTrue("my invoices are not listed", Screens.await(() -> RowViews.rows(list).contains("北京首都航空服务有限公司")));
        String rows = RowViews.rows(list);
        assertTrue(rows, rows.contains("上海虹桥宾馆有限公司"));
        assertFalse("another user's invoice is listed: " + rows, rows.contains("深圳示例酒店有限公司"));
        // the add menu says what each item does: the album first, and a cancel
        Screens.click(folder, "right_bottom_add");
        String menu = RowViews.texts(RowViews.onTop(d -> d.findViewById(Screens.id("tvPhoto")) != null).getWindow().getDecorView());
        assertTrue(menu, menu.equals("相册|拍照|文件|取消"));
        Screens.tap(RowViews.inDialog("tvSure"));

        View row = RowViews.rowWith(list, "北京首都航空服务有限公司");
        RowViews.clickIn(row, "card_item");
        Activity detail = Screens.start(Screens.nextStarted(folder));
        RecyclerView fields = Screens.view(detail, "rvRecyclerView");
        assertTrue("the invoice's fields are not shown", Screens.await(() -> RowViews.rows(fields).contains("011002300111")));

        // an invoice not yet linked opens for editing: the editor shows its fields, its number among them
        Screens.click(detail, "btn_edit");
        Activity editor = Screens.open(EditBillDetailsActivity.class);
        assertTrue(Screens.text(editor, "title_bar"), Screens.text(editor, "title_bar").contains("发票"));
        RecyclerView form = Screens.view(editor, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(form).contains("发票号码")));
        assertTrue(RowViews.rows(form), RowViews.texts(RowViews.rowWith(form, "发票号码")).contains("20250310"));
        // a save without its number is refused and keeps nothing of the form: the invoice is not left blank
        Screens.type((EditText) RowViews.rowWith(form, "发票号码").findViewById(Screens.id("etContent")), "");
        Screens.click(editor, "btSave");
        assertTrue(Screens.await(() -> "请填写发票号码".equals(Screens.toast())));
        assertTrue("20250310".equals(Screens.server().store().first("invoice", "invoices", i -> "7201".equals(i.get("id").getAsString())).get("number").getAsString()));

        // its type is picked on the option screen; once confirmed, the editor shows that type's form, whose save keeps the type
        assertTrue(RowViews.rows(form), RowViews.texts(RowViews.rowWith(form, "发票类型")).contains("增值税电子普通发票"));
        RowViews.tap(RowViews.rowWith(form, "发票类型"));
        Intent pick = Screens.started(MoreOrSingleSelectActivity.class);
        Activity types = Screens.start(pick);
        RowViews.tap(RowViews.rowWith(Screens.view(types, "recyclerView"), "增值税专用发票"));
        assertTrue(types.isFinishing());
        Shadows.shadowOf(editor).receiveResult(pick, Shadows.shadowOf(types).getResultCode(), Shadows.shadowOf(types).getResultIntent());
        RowViews.confirm();
        assertTrue(RowViews.rows(form), Screens.await(() -> RowViews.texts(RowViews.rowWith(form, "发票类型")).contains("增值税专用发票")));
        // the switched form keeps the invoice's values
        String kept = RowViews.rows(form);
        assertTrue(kept, kept.contains("20250310") && kept.contains("011002300111") && kept.contains("北京首都航空服务有限公司") && kept.contains("北京-上海机票服务费"));
        Screens.click(editor, "btSave");
        assertTrue(Screens.await(() -> "1".equals(Screens.server().store().first("invoice", "invoices",
                i -> "7201".equals(i.get("id").getAsString())).get("ticketType").getAsString())));
        editor.finish();

        Screens.click(detail, "btn_delete");
        RowViews.confirm();
        assertTrue("the deleted invoice's screen stays open", Screens.await(detail::isFinishing));
        assertTrue("the deleted invoice is still listed", Screens.await(() -> !RowViews.rows(list).contains("北京首都航空服务有限公司")));
    }

    @Test
    public void linkedInvoiceListsItsReimbursements() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "发票夹");
        Activity folder = Screens.open(InvoiceFolderListActivity.class);
        RecyclerView list = Screens.view(folder, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("上海虹桥宾馆有限公司")));
        RowViews.clickIn(RowViews.rowWith(list, "上海虹桥宾馆有限公司"), "card_item");
        Activity detail = Screens.start(Screens.nextStarted(folder));
        RecyclerView fields = Screens.view(detail, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(fields).contains("查看报销单")));
        // a linked invoice (ticketStatus 2) is not edited or deleted: its detail hides the edit and delete bar
        assertTrue(Screens.view(detail, "ll_bottom_menu").getVisibility() != View.VISIBLE);

        RowViews.clickText(RowViews.laidOut(fields), "查看报销单");
        Activity reimbursements = Screens.open(ReimListActivity.class);
        RecyclerView linked = Screens.view(reimbursements, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(linked).contains("YD2025006")));
        // the mobile reimbursement it went into opens as that reimbursement's detail
        RowViews.clickIn(RowViews.rowWith(linked, "YD2025006"), "card_item");
        Activity reimbursement = Screens.start(Screens.nextStarted(reimbursements));
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(reimbursement, "rvRecyclerView")).contains("北京项目评审")));
    }

    /** The photo sheet offers the invoice folder to a user who has one, unless its caller turns that row off. */
    @Test
    public void thePhotoSheetLeavesOutTheBillFileRowItsCallerTurnsOff() {
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) Screens.signIn();
        assertEquals(View.VISIBLE, billFileRow(main, true));
        assertEquals(View.GONE, billFileRow(main, false));
    }

    /** The visibility of the bill-file row of an invoice photo sheet (type 1) shown with that row enabled or not. */
    private static int billFileRow(androidx.fragment.app.FragmentActivity host, boolean enabled) {
        com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog sheet = com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog.newInstance();
        sheet.setBillFileEnabled(enabled);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("type", "1");
        sheet.showDialog(host, args, "PhotoSelectDialog");
        Screens.idle();
        int shown = sheet.getDialog().findViewById(Screens.id("tvBillFileLayout")).getVisibility();
        sheet.close();
        Screens.idle();
        return shown;
    }

    /** Turned (the screen made again), the folder shows one list of invoices, not the old one under the new one. */
    @Test
    public void theFolderShowsOneListAfterTurning() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "发票夹");
        ActivityController<InvoiceFolderListActivity> folder =
                Robolectric.buildActivity(InvoiceFolderListActivity.class, Screens.started(InvoiceFolderListActivity.class)).setup();
        Screens.idle();
        folder.recreate();
        Screens.idle();
        long shown = folder.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InvoiceListFragment && f.isVisible()).count();
        assertEquals(1, shown);
    }
}
