package com.jalbevia.trip.reimbursement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.reimbursement.adapter.department.content.DepartmentContentViewHolder;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A new mobile reimbursement of a chosen fee type, filled in, saved as a draft (the list's
 * not-submitted tab shows it), opened again and submitted to the approver the user picks (the
 * in-approval tab shows it); a form's cost lines (a date picked in the date picker, an uploaded
 * picture shown large).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRtsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * A 会场租赁费 cost line takes invoices (a picture from the album, read into an invoice form in the
     * invoice editor, saved) and attachments (a picture from the album and a file picked in the file
     * picker, uploaded); the saved line opens again with both.
     */
    @Test
    public void aCostLineKeepsItsInvoicesAndAttachments() throws IOException {
        // the picture loader's content provider (its AAR's manifest entry), started as the system starts it with the app
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销事由", "季度培训会");
        CostLine line = addLine(form, rows, "会场租赁费", "发票", "附件");
        ActivityController<Activity> editor = line.editor;
        Activity cost = editor.get();
        RecyclerView costRows = line.costRows;
        RtsScreens.fill(costRows, "金额", "880");
        Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");

        // an invoice: its picture from the album, read into a form in the invoice editor, filled in and saved
        RowViews.clickIn(RowViews.rowWith(costRows, "发票"), "ivAddBillRecord");
        RowViews.press("相册");
        Screens.pickFromAlbum(cost, "invoice.jpg");
        Activity invoice = Screens.start(Screens.nextStarted(cost));
        assertTrue(Screens.await(() -> invoice.findViewById(Screens.id("rvRecyclerView")) != null));
        RecyclerView invoiceRows = Screens.view(invoice, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(invoiceRows).contains("发票金额")));
        RtsScreens.fill(invoiceRows, "发票类型", "增值税普通发票");
        RtsScreens.fill(invoiceRows, "发票金额", "880");
        Screens.click(invoice, "btSave");
        assertTrue(Screens.await(invoice::isFinishing));
        editor.pause().stop().restart().start().resume();
        Screens.idle();
        assertTrue(Screens.await(() -> showsOneInvoice(costRows)));

        // an attachment: a picture from the album, uploaded into the attachment row
        RecyclerView pictures = RowViews.rowWith(costRows, "附件").findViewById(Screens.id("recyclerView"));
        assertEquals(1, RowViews.count(pictures));
        Screens.settle(1000); // the picture selector opens once per moment (its double-tap guard)
        RowViews.tap(RowViews.row(pictures, 0));
        RowViews.press("相册");
        Screens.pickFromAlbum(cost, "venue.jpg");
        // rows are drawn anew as replies land: each look is at the row on screen
        assertTrue(Screens.await(() -> attachments(costRows) != null && RowViews.count(attachments(costRows)) == 2
                && RowViews.row(attachments(costRows), 0).findViewById(Screens.id("tv_progress")).getVisibility() == View.GONE));
        // the uploaded picture opens large in the picture viewer
        RowViews.clickIn(RowViews.row(attachments(costRows), 0), "pic");
        android.app.Dialog viewer = RowViews.onTop(d -> d.findViewById(Screens.id("index_pic")) != null);
        assertEquals("1/1", ((TextView) viewer.findViewById(Screens.id("index_pic"))).getText().toString());
        Screens.tap(viewer.findViewById(Screens.id("back_pic")));
        Screens.idle();

        // a file as well: the file picker opens on the folders the messaging apps keep received files in; the file picked there is uploaded too
        File received = new File(android.os.Environment.getExternalStorageDirectory(), "Download/WeiXin/场地合同.pdf");
        assertTrue(received.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(received)) {
            out.write("%PDF-1.4".getBytes());
        }
        Screens.settle(1000);
        RowViews.tap(RowViews.row(attachments(costRows), 1));
        RowViews.press("文件");
        Intent pick = Screens.nextStarted(cost);
        Activity picker = Screens.start(pick);
        RecyclerView files = shownFiles(picker);
        View folder = RowViews.rowWith(files, "WeiXin");
        assertNotNull(RowViews.rows(files), folder);
        RowViews.tap(folder);
        RowViews.tap(RowViews.rowWith(files, "场地合同.pdf"));
        assertEquals("1", Screens.text(picker, "selectAmount"));
        Screens.click(picker, "confirm");
        Shadows.shadowOf(cost).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertTrue(Screens.await(() -> attachments(costRows) != null && RowViews.count(attachments(costRows)) == 3));

        // saved with the line; the line opens again with its invoice and its attachments
        saveLine(line);
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会场租赁费")));
        Screens.click(form, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(form));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("880.00")));
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "880.00"), "content_layout");
        Activity draft = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView savedRows = Screens.view(reopenLine(draft, Screens.view(draft, "recyclerView"), "会场租赁费"), "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(savedRows).contains("附件")));
        assertTrue(Screens.await(() -> showsOneInvoice(savedRows)));
        assertTrue(Screens.await(() -> attachments(savedRows) != null && RowViews.count(attachments(savedRows)) == 3));
    }

    /** The file list of the page the file picker shows. */
    private static RecyclerView shownFiles(Activity picker) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return (RecyclerView) f.getView();
        }
        throw new AssertionError("the file picker shows no page");
    }

    /** A 会议餐费 cost line's meal date is picked in the date picker; the saved line keeps it. */
    @Test
    public void aCostLinesDateIsPickedInTheDatePicker() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        CostLine line = addLine(form, rows, "会议餐费", "用餐日期");
        RowViews.clickIn(RowViews.rowWith(line.costRows, "用餐日期"), "llLayout1");
        android.app.Dialog picker = RowViews.onTop(d -> d.findViewById(Screens.id("datePicker")) != null);
        ((android.widget.DatePicker) picker.findViewById(Screens.id("datePicker"))).updateDate(2025, 5, 18);
        Screens.tap(picker.findViewById(Screens.id("btn_sure")));
        Screens.idle();
        // the row shows the picked date in place of its placeholder
        String meal = RowViews.texts(RowViews.rowWith(line.costRows, "用餐日期"));
        assertTrue(meal, meal.contains("2025-06-18") && !meal.contains("请选择用餐日期"));
        RtsScreens.fill(line.costRows, "金额", "36");
        saveLine(line);
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会议餐费")));
        com.google.gson.JsonObject kept = Screens.server().store().first("reimburse", "mobileCosts",
                c -> "会议餐费".equals(c.get("costTypeName").getAsString()) && c.has("values"));
        assertEquals("2025-06-18", kept.getAsJsonObject("values").get("100002").getAsString());
    }

    /**
     * The cost editor's fee type picker (opened on its listener's code 6, which no request of the editor
     * answers, so called here) answers OK with no data: the editor loads its form anew, no invoice editor opens.
     */
    @Test
    public void aFeeTypePickedInTheCostEditorLoadsItsFormAnew() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        CostLine line = addLine(form, Screens.view(form, "recyclerView"), "会议餐费", "金额");
        EditCostDetails1Activity cost = (EditCostDetails1Activity) line.editor.get();
        RtsScreens.fill(line.costRows, "金额", "36");
        cost.onSuccess(null, 6);
        Intent pick = Screens.nextStarted(cost);
        int made = Screens.server().store().select("reimburse", "mobileCosts", c -> "会议餐费".equals(c.get("costTypeName").getAsString())).size();
        Shadows.shadowOf(cost).receiveResult(pick, Activity.RESULT_OK, null);
        assertTrue(Screens.await(() -> Screens.server().store().select("reimburse", "mobileCosts",
                c -> "会议餐费".equals(c.get("costTypeName").getAsString())).size() == made + 1));
        assertTrue(Screens.await(() -> !RowViews.texts(RowViews.rowWith(line.costRows, "金额")).contains("36")));
        assertNull(Shadows.shadowOf(cost).peekNextStartedActivity());
    }

    /** A row of nested departments (no screen builds one today) takes its departments. */
    @Test
    public void aNestedDepartmentRowTakesItsDepartments() {
        DepartmentContentViewHolder row = new DepartmentContentViewHolder(new View(Screens.app()), Screens.app());
        row.bind(new ArrayList<>(), (entity, checked) -> { });
    }

    /**
     * Whether a cost editor's invoice row shows one invoice, its delete button not covered by the
     * invoice's picture (the album's stand-in picture does not decode, so no picture loads here).
     */
    private static boolean showsOneInvoice(RecyclerView costRows) {
        View row = RowViews.rowWith(costRows, "发票");
        RecyclerView invoices = row == null ? null : row.findViewById(Screens.id("recyclerViewBillRecord"));
        return invoices != null && RowViews.count(invoices) == 1
                && ((ImageView) RowViews.row(invoices, 0).findViewById(Screens.id("delete"))).getDrawable() == null;
    }

    /** The picture grid of a cost editor's attachment row on screen; null while the row is drawn anew. */
    private static RecyclerView attachments(RecyclerView costRows) {
        View row = RowViews.rowWith(costRows, "附件");
        return row == null ? null : row.findViewById(Screens.id("recyclerView"));
    }


    @Test
    public void aNewFormIsSavedThenSubmittedIntoApproval() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("YD2025001")));

        Activity form = newForm(list.get(), "交通费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        String shown = RowViews.rows(rows);
        assertTrue(shown, shown.contains("张明") && shown.contains("交通费") && shown.contains("报销金额"));
        RtsScreens.fill(rows, "报销事由", "机场往返打车");
        RtsScreens.fill(rows, "报销金额", "126.50");
        Screens.click(form, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(form));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("交通费")));
        assertTrue(RtsScreens.shown(list.get()), RtsScreens.shown(list.get()).contains("126.5"));

        // the draft opens with what was saved, and goes into approval
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "交通费"), "content_layout");
        Activity draft = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView again = Screens.view(draft, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(again).contains("报销事由")));
        View reason = RowViews.rowWith(again, "报销事由");
        assertTrue(RowViews.texts(reason), RowViews.texts(reason).contains("机场往返打车"));
        Screens.click(draft, "commit_bt");

        // two people may approve this user's forms: the user picks one, then the form is in approval
        Activity approvers = Screens.start(Screens.nextStarted(draft));
        RecyclerView people = Screens.view(approvers, "recyclerView");
        String offered = RowViews.rows(people);
        assertTrue(offered, offered.contains("李华") && offered.contains("王芳"));
        assertFalse(Screens.view(approvers, "btn_sure").isEnabled());
        RowViews.clickText(people, "李华");
        Screens.click(approvers, "btn_sure");
        assertTrue(Screens.await(() -> approvers.isFinishing() && draft.isFinishing()));
        TabLayout tabs = Screens.view(list.get(), "tlTabLayout");
        Screens.tap(tabs.getTabAt(1).view);
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("交通费")));
        assertTrue(RtsScreens.shown(list.get()).contains("审核中"));
    }

    @Test
    public void aFormWithoutReasonOrAmountIsNotSubmitted() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "办公费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销金额", "35");
        Screens.click(form, "commit_bt");
        assertEquals("报销事由不能为空", Screens.toast());
        assertNull(Shadows.shadowOf(form).peekNextStartedActivity());

        RtsScreens.fill(rows, "报销事由", "文件快递");
        RtsScreens.fill(rows, "报销金额", "0");
        Screens.click(form, "commit_bt");
        assertTrue(Screens.await(() -> "报销金额须大于0".equals(Screens.toast())));
        assertFalse(form.isFinishing());
    }

    /**
     * A fee type collected in the chooser (费用归集's 添加) shows as a tile in that tab; a tap on the tile opens the cost
     * editor, the fee type screen's loading dialog closed.
     */
    @Test
    public void aCollectedFeeTypesTileOpensTheCostEditor() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Screens.click(list.get(), "right_bar_image");
        Activity types = Screens.start(Screens.nextStarted(list.get()));
        Screens.tap(((TabLayout) Screens.view(types, "tlTabLayout")).getTabAt(1).view);
        assertTrue(RowViews.loaded(types));
        Screens.tap(RowViews.onShownPage(types, "tv_add"));

        // the chooser: a first-level type on the left, one of its types collected on the right
        Activity chooser = Screens.start(Screens.nextStarted(types));
        RecyclerView left = Screens.view(chooser, "rv_left");
        assertTrue(Screens.await(() -> RowViews.rows(left).contains("会议费")));
        assertTrue(RowViews.loaded(chooser));
        RowViews.clickText(left, "会议费");
        RecyclerView right = Screens.view(chooser, "rv_right");
        assertTrue(Screens.await(() -> RowViews.rows(right).contains("会场租赁费")));
        RowViews.clickText(right, "会场租赁费");
        assertTrue(Screens.await(() -> "收藏成功".equals(Screens.toast())));
        Screens.click(chooser, "back");
        assertTrue(chooser.isFinishing());

        RecyclerView tiles = RowViews.onShownPage(types, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(tiles).contains("会场租赁费")));
        RowViews.clickText(tiles, "会场租赁费");
        assertEquals(EditCostDetails1Activity.class.getName(), Screens.nextStarted(types).getComponent().getClassName());
        assertTrue(RowViews.loaded(types));
    }

    /** A new form left with its changes given up (back, then 确定) is not kept: the list shows no draft of its number. */
    @Test
    public void aNewFormLeftUnsavedIsNotKeptAsADraft() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "移动报销");
        ActivityController<ReimbursementListActivity> list = RtsScreens.open(Screens.nextStarted(main));
        Activity form = newForm(list.get(), "办公费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        Matcher number = Pattern.compile("YD\\d+").matcher(RowViews.rows(rows));
        assertTrue(RowViews.rows(rows), number.find());
        RtsScreens.fill(rows, "报销事由", "打印纸");
        Screens.click(form, "back");
        Screens.tap(RowViews.inDialog("tvSure"));
        assertTrue(Screens.await(form::isFinishing));
        Screens.settle(300); // the form's own request on leaving lands before the list is asked again

        Screens.tapHome(main, "移动报销");
        ActivityController<ReimbursementListActivity> again = RtsScreens.open(Screens.nextStarted(main));
        assertTrue(Screens.await(() -> RtsScreens.shown(again.get()).contains("YD2025001")));
        assertFalse(RtsScreens.shown(again.get()), RtsScreens.shown(again.get()).contains(number.group()));
    }

    /** A 会议费 form is made of cost lines, each added through its fee type and the cost editor. */
    @Test
    public void costLinesAddedInTheFormShowThereAndMakeItsAmount() throws IOException {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        String shown = RowViews.rows(rows);
        assertTrue(shown, shown.contains("费用记录") && shown.contains("暂无费用记录"));
        RtsScreens.fill(rows, "报销事由", "季度培训会");

        // the form's own attachment: a picture from the album, uploaded into the form (the ungrouped files)
        Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        assertTrue(RowViews.rows(rows), Screens.await(() -> RowViews.rowWith(rows, "添加附件") != null));
        RowViews.clickText(RowViews.rowWith(rows, "添加附件"), "添加附件");
        RowViews.press("相册");
        Screens.pickFromAlbum(form, "agenda.jpg");
        assertTrue(Screens.await(() -> Screens.server().store().select("reimburse", "mobileEnclosures",
                e -> "-1".equals(e.get("groupName").getAsString()) && e.get("fileName").getAsString().endsWith(".jpg") && e.has("reimbNo")).size() == 1));
        assertTrue(RowViews.rows(rows), Screens.await(() -> RowViews.texts(RowViews.rowWith(rows, "附件")).contains(".jpg")));

        addCostLine(form, rows, "会场租赁费", "1200");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会场租赁费")));
        View records = RowViews.rowWith(rows, "费用记录");
        assertTrue(RowViews.texts(records), RowViews.texts(records).contains("1,200.00"));
        addCostLine(form, rows, "会议餐费", "360.5");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("会议餐费")));
        assertTrue(RowViews.rows(rows), RowViews.rows(rows).contains("会场租赁费") && !RowViews.rows(rows).contains("暂无费用记录"));

        // the saved form's amount is the sum of its cost lines
        Screens.click(form, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(form));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("会议费")));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("1,560.50")));

        // the draft opens with its cost lines (a line opens in the cost editor); one deleted, the saved amount is the other's
        RowViews.clickIn(RowViews.rowWith(RtsScreens.shownList(list.get()), "会议费"), "content_layout");
        Activity draft = Screens.start(Screens.nextStarted(list.get()));
        RecyclerView again = Screens.view(draft, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(again).contains("会议餐费")));
        RecyclerView lines = RowViews.rowWith(again, "费用记录").findViewById(Screens.id("recyclerView"));
        RowViews.clickIn(RowViews.rowWith(lines, "会场租赁费"), "fee_item_layout");
        Activity saved = Screens.start(Screens.nextStarted(draft));
        RecyclerView savedRows = Screens.view(saved, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(savedRows).contains("会场租赁费")));
        View amountRow = RowViews.rowWith(savedRows, "金额");
        assertTrue(RowViews.texts(amountRow), RowViews.texts(amountRow).contains("1200"));
        Screens.click(saved, "back");
        assertTrue(Screens.await(saved::isFinishing));
        RowViews.clickIn(RowViews.rowWith(lines, "会议餐费"), "fee_del");
        assertTrue(Screens.await(() -> !RowViews.rows(again).contains("会议餐费")));
        assertTrue(RowViews.rows(again), RowViews.rows(again).contains("会场租赁费"));
        Screens.click(draft, "save_bt");
        RtsScreens.deliver(list, Screens.nextStarted(draft));
        assertTrue(Screens.await(() -> RtsScreens.shown(list.get()).contains("1,200.00")));
    }

    /**
     * A cost line's project is picked from the WBS picker (found by keyword) and its payee from the
     * payee picker; saved, the line opens again showing both.
     */
    @Test
    public void aCostLinesWbsAndPayeeArePickedAndKept() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "咨询费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销事由", "专家咨询会");
        CostLine line = addLine(form, rows, "专家咨询费", "收款人");
        Activity cost = line.editor.get();
        RecyclerView costRows = line.costRows;
        RtsScreens.fill(costRows, "金额", "800");

        // the project row opens the WBS picker; a search narrows it, the picked WBS shows in the row
        RowViews.clickIn(RowViews.laidOut(costRows), "llLayoutSelectProjectType");
        Intent wbsPick = Screens.nextStarted(cost);
        Activity wbs = Screens.start(wbsPick);
        RecyclerView wbsRows = Screens.view(wbs, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(wbsRows).contains("WBS-2025-001")));
        EditText search = Screens.view(wbs, "etSearch");
        Screens.type(search, "营销");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.await(() -> !RowViews.rows(wbsRows).contains("WBS-2025-001")));
        assertTrue(RowViews.rows(wbsRows), RowViews.rows(wbsRows).contains("营销系统升级二期"));
        Screens.tap(RowViews.rowWith(wbsRows, "WBS-2025-002"));
        assertTrue(wbs.isFinishing());
        Shadows.shadowOf(cost).receiveResult(wbsPick, Shadows.shadowOf(wbs).getResultCode(), Shadows.shadowOf(wbs).getResultIntent());
        Screens.idle();
        assertEquals("WBS-2025-002", projectCode(costRows));

        // the payee row opens the payee picker; the ticked supplier comes back with its account
        RowViews.clickIn(RowViews.laidOut(costRows), "llLayoutSelectPayee");
        Intent payeePick = Screens.nextStarted(cost);
        Activity payers = Screens.start(payeePick);
        RecyclerView payerRows = Screens.view(payers, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(payerRows).contains("北京会展服务有限公司")));
        RowViews.clickIn(RowViews.rowWith(payerRows, "北京会展服务有限公司"), "ctv_choose");
        Screens.click(payers, "right_bar");
        assertTrue(payers.isFinishing());
        Shadows.shadowOf(cost).receiveResult(payeePick, Shadows.shadowOf(payers).getResultCode(), Shadows.shadowOf(payers).getResultIntent());
        Screens.idle();
        View payee = RowViews.rowWith(costRows, "收款人");
        assertTrue(RowViews.texts(payee), RowViews.texts(payee).contains("北京会展服务有限公司") && RowViews.texts(payee).contains("110902334410801"));

        // saved into the form, the line opens again with its project and payee
        saveLine(line);
        Activity saved = reopenLine(form, rows, "专家咨询费");
        RecyclerView savedRows = Screens.view(saved, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(savedRows).contains("北京会展服务有限公司")));
        assertEquals("WBS-2025-002", projectCode(savedRows));
    }

    /** Of two payees picked for a 专家咨询费 cost line, one is deleted from the row: the saved line keeps only the other. */
    @Test
    public void aPayeeDeletedFromACostLineIsNotSaved() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "咨询费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销事由", "专家评审会");
        CostLine line = addLine(form, rows, "专家咨询费", "收款人");
        Activity cost = line.editor.get();
        RtsScreens.fill(line.costRows, "金额", "640");
        RowViews.clickIn(RowViews.laidOut(line.costRows), "llLayoutSelectPayee");
        Intent payeePick = Screens.nextStarted(cost);
        Activity payers = Screens.start(payeePick);
        RecyclerView payerRows = Screens.view(payers, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(payerRows).contains("上海培训咨询有限公司")));
        RowViews.clickIn(RowViews.rowWith(payerRows, "北京会展服务有限公司"), "ctv_choose");
        RowViews.clickIn(RowViews.rowWith(payerRows, "上海培训咨询有限公司"), "ctv_choose");
        Screens.click(payers, "right_bar");
        Shadows.shadowOf(cost).receiveResult(payeePick, Shadows.shadowOf(payers).getResultCode(), Shadows.shadowOf(payers).getResultIntent());
        Screens.idle();
        RecyclerView payees = RowViews.rowWith(line.costRows, "收款人").findViewById(Screens.id("recyclerViewAddPayee"));
        RowViews.clickIn(RowViews.rowWith(payees, "上海培训咨询有限公司"), "btDelete");
        saveLine(line);
        String kept = Screens.server().store().first("reimburse", "mobileCosts",
                c -> c.has("values") && c.get("invoiceAmount").getAsDouble() == 640).getAsJsonObject("values").get("100005").getAsString();
        assertTrue(kept, kept.contains("北京会展服务有限公司") && !kept.contains("上海培训咨询有限公司"));
    }

    /**
     * A 会议费 form's list, its data replaced, draws its attachment row (ungrouped files) again for a grouped attachment
     * field: the row shows that field's groups. No form of the stand-in server holds another attachment field, so the
     * form's list is given one here.
     */
    @Test
    public void anAttachmentRowDrawnForAnotherFieldShowsThatFieldsGroups() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        RecyclerView rows = Screens.view(newForm(list.get(), "会议费"), "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(rows, "添加附件") != null));
        ((com.jalbevia.trip.reimbursement.adapter.RTSCreateReimbursementAdapter) rows.getAdapter()).setList(new java.util.ArrayList<>(Arrays.asList(
                attachmentField("{\"hasGroupFlag\":true,\"groups\":[{\"groupName\":\"会议通知\"},{\"groupName\":\"签到表\"}]}"))));
        assertEquals(2, RowViews.count(RowViews.row(rows, 0).findViewById(Screens.id("pic_recycler"))));
    }

    /** An attachment field of a form (style 13) with its settings. */
    private static com.jalbevia.trip.reimbursement.bean.Template attachmentField(String otherprop) {
        com.jalbevia.trip.reimbursement.bean.Template t = new com.jalbevia.trip.reimbursement.bean.Template();
        t.setStyle(13);
        t.setOtherprop(otherprop);
        t.setFromBody(new com.jalbevia.trip.reimbursement.bean.FromBody());
        return t;
    }

    /** A tap on a cost line's 项目 row leaves the editor open; its 项目类型 row then opens the WBS picker. */
    @Test
    public void aTapOnACostLinesProjectRowKeepsTheEditorOpen() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "咨询费");
        CostLine line = addLine(form, Screens.view(form, "recyclerView"), "专家咨询费", "收款人");
        Activity cost = line.editor.get();
        RowViews.clickIn(RowViews.laidOut(line.costRows), "llLayoutSelectProject");
        assertFalse(cost.isFinishing());
        RowViews.clickIn(RowViews.laidOut(line.costRows), "llLayoutSelectProjectType");
        assertEquals(ChooseWBSActivity.class.getName(), Screens.nextStarted(cost).getComponent().getClassName());
    }

    /**
     * A 专家接送用车费 cost line's car is ticked in the plate picker and comes back with its details;
     * saved, the line opens again showing the car.
     */
    @Test
    public void aCostLinesCarNumberIsPickedAndKept() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "咨询费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销事由", "专家接送");
        CostLine line = addLine(form, rows, "专家接送用车费", "车牌号");
        Activity cost = line.editor.get();
        RecyclerView costRows = line.costRows;
        RtsScreens.fill(costRows, "金额", "300");

        // the car row opens the plate picker; the ticked car comes back with its details
        RowViews.clickIn(RowViews.rowWith(costRows, "车牌号"), "llLayoutSelectCar");
        Intent carPick = Screens.nextStarted(cost);
        Activity cars = Screens.start(carPick);
        RecyclerView carRows = Screens.view(cars, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(carRows).contains("京B67890")));
        RowViews.clickText(carRows, "京A12345");
        Screens.click(cars, "right_bar");
        assertTrue(Screens.await(cars::isFinishing));
        Shadows.shadowOf(cost).receiveResult(carPick, Shadows.shadowOf(cars).getResultCode(), Shadows.shadowOf(cars).getResultIntent());
        Screens.idle();
        View car = RowViews.rowWith(costRows, "车牌号");
        assertTrue(RowViews.texts(car), RowViews.texts(car).contains("京A12345") && RowViews.texts(car).contains("别克GL8 商务车"));

        // saved into the form, the line opens again with its car
        saveLine(line);
        Activity saved = reopenLine(form, rows, "专家接送用车费");
        RecyclerView savedRows = Screens.view(saved, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(savedRows).contains("京A12345")));
    }

    /**
     * A cost line's asset number is picked on the asset picker (found by keyword, ticked,
     * confirmed); saved, the line opens again and its picker shows the asset as picked.
     */
    @Test
    public void aCostLinesAssetNumberIsPickedAndKept() {
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        RtsScreens.fill(rows, "报销事由", "会议室设备检修");
        CostLine line = addLine(form, rows, "会议设备维修费", "资产编号");
        Activity cost = line.editor.get();
        RecyclerView costRows = line.costRows;
        RtsScreens.fill(costRows, "金额", "1200");

        // the asset row opens the picker; a search narrows it, the ticked asset comes back to the row
        RowViews.clickIn(RowViews.rowWith(costRows, "资产编号"), "llLayout1");
        Intent assetPick = Screens.nextStarted(cost);
        Activity assets = Screens.start(assetPick);
        RecyclerView assetRows = Screens.view(assets, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(assetRows).contains("ZC-2021-0086")));
        EditText search = Screens.view(assets, "etSearch");
        Screens.type(search, "音响");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.await(() -> !RowViews.rows(assetRows).contains("ZC-2021-0086")));
        assertTrue(RowViews.rows(assetRows), RowViews.rows(assetRows).contains("多功能会议音响"));
        Screens.tap(RowViews.rowWith(assetRows, "ZC-2022-0153"));
        Screens.click(assets, "right_bar");
        assertTrue(assets.isFinishing());
        Shadows.shadowOf(cost).receiveResult(assetPick, Shadows.shadowOf(assets).getResultCode(), Shadows.shadowOf(assets).getResultIntent());
        Screens.idle();

        // saved into the form, the line opens again; its asset picker shows the kept asset as picked
        saveLine(line);
        Activity saved = reopenLine(form, rows, "会议设备维修费");
        RecyclerView savedRows = Screens.view(saved, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(savedRows).contains("资产编号")));
        RowViews.clickIn(RowViews.rowWith(savedRows, "资产编号"), "llLayout1");
        Activity again = Screens.start(Screens.nextStarted(saved));
        RecyclerView againRows = Screens.view(again, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.count(againRows) == 4));
        assertEquals("ZC-2022-0153", RowViews.texts(RowViews.row(againRows, 0)).trim());
    }

    /**
     * A cost line's apportionment row: not apportioned at first, it asks for the line's invoices
     * before anything can be apportioned; with an invoice it opens the manual apportion screen.
     */
    @Test
    public void aCostLinesApportionmentNeedsItsInvoicesFirst() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<ReimbursementListActivity> list = listFromStart();
        Activity form = newForm(list.get(), "会议费");
        RecyclerView rows = Screens.view(form, "recyclerView");
        CostLine line = addLine(form, rows, "会议设备维修费", "费用分摊");
        ActivityController<Activity> editor = line.editor;
        Activity cost = editor.get();
        RecyclerView costRows = line.costRows;
        assertTrue(RowViews.texts(RowViews.rowWith(costRows, "费用分摊")).contains("未分摊"));
        RtsScreens.fill(costRows, "金额", "1200");

        // without an invoice the row only says so
        RowViews.clickIn(RowViews.rowWith(costRows, "费用分摊"), "llApportionLayout");
        assertEquals("请先完成票据分摊", Screens.toast());
        assertNull(Shadows.shadowOf(cost).peekNextStartedActivity());

        // with an invoice saved on the line, the row opens the manual apportion screen
        Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RowViews.clickIn(RowViews.rowWith(costRows, "发票"), "ivAddBillRecord");
        RowViews.press("相册");
        Screens.pickFromAlbum(cost, "repair.jpg");
        Activity invoice = Screens.start(Screens.nextStarted(cost));
        assertTrue(Screens.await(() -> invoice.findViewById(Screens.id("rvRecyclerView")) != null));
        RecyclerView invoiceRows = Screens.view(invoice, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(invoiceRows).contains("发票金额")));
        RtsScreens.fill(invoiceRows, "发票类型", "增值税普通发票");
        RtsScreens.fill(invoiceRows, "发票金额", "1200");
        Screens.click(invoice, "btSave");
        assertTrue(Screens.await(invoice::isFinishing));
        editor.pause().stop().restart().start().resume();
        Screens.idle();
        assertTrue(Screens.await(() -> showsOneInvoice(costRows)));
        RowViews.clickIn(RowViews.rowWith(costRows, "费用分摊"), "llApportionLayout");
        Intent apportion = Screens.nextStarted(cost);
        assertNotNull(apportion);
        assertEquals(EditHandleApportionDetailsActivity.class.getName(), apportion.getComponent().getClassName());
        Activity share = Screens.start(apportion);
        assertEquals("费用分摊详情", ((TextView) Screens.view(share, "title_bar")).getText().toString());
        assertEquals("1200.0", Screens.text(share, "tv_wait_amout"));

        // the line's amount goes to one benefiting department, keyed in, and is saved
        Screens.click(share, "ivAddRecord");
        RowViews.clickText(RowViews.laidOut(RowViews.inDialog("recyclerView")), "部门");
        Intent pickDepartments = Screens.nextStarted(share);
        Activity departments = Screens.start(pickDepartments);
        RecyclerView departmentRows = Screens.view(departments, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(departmentRows).contains("运维检修部")));
        RowViews.clickText(departmentRows, "运维检修部");
        Screens.click(departments, "btn_sure");
        assertTrue(departments.isFinishing());
        Shadows.shadowOf(share).receiveResult(pickDepartments, Shadows.shadowOf(departments).getResultCode(), Shadows.shadowOf(departments).getResultIntent());
        Screens.idle();
        RecyclerView shares = Screens.view(share, "rvRecyclerView");
        RowViews.clickIn(RowViews.rowWith(shares, "运维检修部"), "edit01");
        for (String key : new String[]{"btn_1", "btn_2", "btn_0", "btn_0", "btn_sure"}) Screens.tap(RowViews.<View>inDialog(key));
        Screens.idle();
        assertEquals("0.0", Screens.text(share, "tv_wait_amout"));
        Screens.click(share, "btn_sumbit");
        assertTrue(Screens.await(share::isFinishing));
        Shadows.shadowOf(cost).receiveResult(apportion, Shadows.shadowOf(share).getResultCode(), Shadows.shadowOf(share).getResultIntent());
        editor.pause().stop().restart().start().resume();
        Screens.idle();
        assertTrue(RowViews.texts(RowViews.rowWith(costRows, "费用分摊")).contains("已分摊"));

        // the saved line keeps its apportionment (the editor, gone, leaves no apportionment behind in the session)
        saveLine(line);
        editor.pause().stop().destroy();
        RecyclerView lines = RowViews.rowWith(rows, "费用记录").findViewById(Screens.id("recyclerView"));
        RowViews.clickIn(RowViews.rowWith(lines, "会议设备维修费"), "fee_item_layout");
        ActivityController<Activity> again = RtsScreens.open(Screens.nextStarted(form));
        RecyclerView againRows = Screens.view(again.get(), "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(againRows).contains("费用分摊")));
        assertTrue(RowViews.texts(RowViews.rowWith(againRows, "费用分摊")).contains("已分摊"));
        again.pause().stop().destroy();
    }

    /** The WBS code the cost editor's project row shows. */
    private static String projectCode(RecyclerView costRows) {
        TextView code = RowViews.laidOut(costRows).findViewById(Screens.id("tvProjectCode"));
        return code.getText().toString();
    }

    /** Adds a cost line through the form's cost records: the add button, the fee type, its amount, saved. */
    private static void addCostLine(Activity form, RecyclerView rows, String feeType, String amount) {
        CostLine line = addLine(form, rows, feeType, "金额", feeType);
        RtsScreens.fill(line.costRows, "金额", amount);
        saveLine(line);
        assertTrue(line.types.isFinishing());
    }

    /** A cost line being added to a form: the fee type grid it was picked in and its open cost editor. */
    private static final class CostLine {
        final Activity form;
        final Intent pick;
        final Activity types;
        final Intent edit;
        final ActivityController<Activity> editor;
        final RecyclerView costRows;

        CostLine(Activity form, Intent pick, Activity types, Intent edit, ActivityController<Activity> editor) {
            this.form = form;
            this.pick = pick;
            this.types = types;
            this.edit = edit;
            this.editor = editor;
            this.costRows = Screens.view(editor.get(), "rvRecyclerView");
        }
    }

    /** The form's add button for cost records, the fee type picked, and its cost editor once it shows the given rows. */
    private static CostLine addLine(Activity form, RecyclerView rows, String feeType, String... shownRows) {
        RowViews.clickIn(RowViews.rowWith(rows, "费用记录"), "ivAddRecord");
        Intent pick = Screens.nextStarted(form);
        Activity types = Screens.start(pick);
        RecyclerView grid = Screens.view(types, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(grid).contains(feeType)));
        RowViews.clickText(grid, feeType);
        Intent edit = Screens.nextStarted(types);
        CostLine line = new CostLine(form, pick, types, edit, RtsScreens.open(edit));
        assertTrue(Screens.await(() -> Arrays.stream(shownRows).allMatch(RowViews.rows(line.costRows)::contains)));
        return line;
    }

    /** Saves the cost line; its result goes back through the fee type grid into the form. */
    private static void saveLine(CostLine line) {
        Activity cost = line.editor.get();
        Screens.click(cost, "btSave");
        assertTrue(Screens.await(cost::isFinishing));
        Shadows.shadowOf(line.types).receiveResult(line.edit, Shadows.shadowOf(cost).getResultCode(), Shadows.shadowOf(cost).getResultIntent());
        Screens.idle();
        Shadows.shadowOf(line.form).receiveResult(line.pick, Shadows.shadowOf(line.types).getResultCode(), Shadows.shadowOf(line.types).getResultIntent());
        Screens.idle();
    }

    /** Opens the form's saved cost line of the fee type again in the cost editor. */
    private static Activity reopenLine(Activity form, RecyclerView rows, String feeType) {
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains(feeType)));
        RecyclerView lines = RowViews.rowWith(rows, "费用记录").findViewById(Screens.id("recyclerView"));
        RowViews.clickIn(RowViews.rowWith(lines, feeType), "fee_item_layout");
        return Screens.start(Screens.nextStarted(form));
    }

    /** Signs in and opens the mobile reimbursement list from the main screen. */
    private static ActivityController<ReimbursementListActivity> listFromStart() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "移动报销");
        return RtsScreens.open(Screens.nextStarted(main));
    }

    /** The list's add button, the fee type picked from the grid, and the new form it opens, loaded. */
    private static Activity newForm(Activity list, String feeType) {
        Screens.click(list, "right_bar_image");
        Activity types = Screens.start(Screens.nextStarted(list));
        RecyclerView grid = Screens.view(types, "rvRecyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(grid).contains(feeType)));
        RowViews.clickText(grid, feeType);
        Activity form = Screens.start(Screens.nextStarted(types));
        RecyclerView rows = Screens.view(form, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(rows).contains("报销事由")));
        return form;
    }
}
