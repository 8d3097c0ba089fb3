/*
 * Creates travel applications in ApplyCreateActivity against the shared server. openForm reaches
 * the form through the list screen's floating button and waits for its 11 rows. fill, pickDay,
 * choose and pickApprover are the steps each test chains; ApplyChangeTest reuses pickApprover.
 * Results are checked on the screens opened afterwards or in the server's store, where
 * "trips"/"trips" holds applications and "trips"/"approvals" their approval tasks. Steps run in
 * the order each test gives them, because a pick can redraw rows or empty a field that depends on
 * it, as the unit name does to the cost type.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.RowViews;
import testsupport.Screens;

/** A new travel application from the company's form, filled in and submitted into approval. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCreateTest {

    /**
     * Runs before any test so the form definition and pickers have a server to load from.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * Every test starts here; the form's rows only exist once the company's form has loaded, so
     * any label lookup before the count reaches 11 could find nothing.
     */
    static ApplyCreateActivity openForm() {
        ApplyListActivity list = ApplyScreens.openList();
        Screens.click(list, "layout_floating_newly_build_button");
        ApplyCreateActivity form = Screens.open(ApplyCreateActivity.class);
        assertTrue(Screens.await(() -> RowViews.count(Screens.view(form, "mp_apply_create_recycler_view")) == 11));
        return form;
    }

    /** Types into the form's field whose label is {@code label}. */
    static void fill(ApplyCreateActivity form, String label, String text) {
        // The row is found by the label among its texts, and the assertion names the label if it
        // is missing. Typing goes into the row's table_content view, and idle lets the form take
        // the text before the next step.
        View row = RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), label);
        assertNotNull(label, row);
        Screens.type((TextView) row.findViewById(Screens.id("table_content")), text);
        Screens.idle();
    }

    /** Picks a day in the calendar the form's date field opens. */
    static void pickDay(ApplyCreateActivity form, String label, String day) {
        // Finds the date row by label and taps the given day-of-month text in the calendar it
        // opens.
        RowViews.pickDay(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), label), day);
    }

    @Test
    public void aFilledFormIsSubmittedIntoApproval() {
        // The dates are picked before city and reason are typed. Submitting opens the detail and
        // finishes the form, and the detail must show the typed reason and city.
        ApplyCreateActivity form = openForm();
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        fill(form, "出差城市", "厦门");
        fill(form, "出差事由", "年度技术峰会");
        Screens.click(form, "submit");
        ApplyDetailActivity detail = Screens.open(ApplyDetailActivity.class);
        assertTrue(form.isFinishing());
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowShowing(Screens.view(detail, "mp_apply_detail_recycler_view"), "年度技术峰会") != null));
        assertNotNull(RowViews.rowShowing(Screens.view(detail, "mp_apply_detail_recycler_view"), "厦门"));

        // it waits in approval in my list
        ApplyListActivity list = ApplyScreens.openList();
        // The list is reopened to find the new application by its city. Its row must read as under
        // approval and show the name 张明.
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "厦门") != null));
        String row = RowViews.line(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "厦门"));
        assertTrue(row, row.contains("审批中") && row.contains("张明"));
    }

    /** The text the form's field of a label shows. */
    static String shownIn(ApplyCreateActivity form, String label) {
        // line joins a row's texts into one string, so callers test it with contains.
        return RowViews.line(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), label));
    }

    @Test
    public void theTravellerDepartmentAndCostTypeComeFromTheirPickers() {
        ApplyCreateActivity form = openForm();
        fill(form, "出差事由", "季度经营分析");
        // 出差人: the company's colleagues, one picked
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "出差人"));
        // The colleague popup may not exist yet, and inWindow throws AssertionError until it does;
        // the lambda turns that into false so the await keeps polling instead of failing.
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "李华") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(form, "window_ps_recycler_view"), "李华"));
        assertTrue(shownIn(form, "出差人"), Screens.await(() -> shownIn(form, "出差人").contains("李华")));

        // 出差部门: a department's sub-department, in the child picker
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "出差部门"));
        // Tapping select_into on 技术部 opens the child picker. Picking 软件开发组 there must finish both
        // picker activities and write the sub-department back into the form.
        SelectDepartmentActivity departments = Screens.open(SelectDepartmentActivity.class);
        RecyclerView deptRows = Screens.view(departments, "recyclerView");
        assertTrue(RowViews.shown(departments), Screens.await(() -> RowViews.rowWith(deptRows, "技术部") != null));
        RowViews.clickIn(RowViews.rowWith(deptRows, "技术部"), "select_into");
        SelectChildDepActivity children = Screens.open(SelectChildDepActivity.class);
        RecyclerView childRows = Screens.view(children, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.rowWith(childRows, "软件开发组") != null));
        RowViews.clickText(RowViews.rowWith(childRows, "软件开发组"), "软件开发组");
        assertTrue(children.isFinishing() && departments.isFinishing());
        assertTrue(shownIn(form, "出差部门"), shownIn(form, "出差部门").contains("软件开发组"));

        // 出差类别: the category brings its cost type
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "出差类别"));
        // Choosing the training category makes the form fill the cost type with 培训费 by itself.
        choose("培训出差");
        assertTrue(shownIn(form, "费用类型"), Screens.await(() -> shownIn(form, "费用类型").contains("培训费")));
        // the reason typed first is still there after the picks redrew its row
        assertTrue(shownIn(form, "出差事由"), shownIn(form, "出差事由").contains("季度经营分析"));

        // 单位名称 empties 费用类型; the row then offers the unit's cost types, one picked, and the form is saved with it
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "单位名称"));
        // After the unit is chosen, the cost-type row opens a search window. Its list is laid out
        // inside the await, because the window's rows exist only once laid out and loaded.
        choose("生产一部");
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "费用类型"));
        RecyclerView types = RowViews.onTop(d -> d.findViewById(Screens.id("window_sfd_recycler_view")) != null).findViewById(Screens.id("window_sfd_recycler_view"));
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.laidOut(types), "培训费") != null));
        RowViews.tap(RowViews.rowWith(types, "差旅费"));
        assertTrue(shownIn(form, "费用类型"), Screens.await(() -> shownIn(form, "费用类型").contains("差旅费")));
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        fill(form, "出差城市", "青岛");
        Screens.click(form, "save");
        // The reason field may be absent from a stored trip, hence the has() guard. The saved
        // form's JSON must carry the picked cost type as "data":"差旅费", and the toast becomes the
        // failure message.
        assertTrue(Screens.toast(), Screens.await(() -> Screens.server().store().first("trips", "trips", t -> "季度经营分析".equals(t.has("reason")
                ? t.get("reason").getAsString() : "") && t.get("form").toString().contains("\"data\":\"差旅费\"")) != null));
    }

    /** Picks an entry of the choice window a field of the form opened. */
    static void choose(String entry) {
        // The choice window is taken as the dialog in which a view with the entry's text is found,
        // and that text is clicked.
        android.app.Dialog choices = RowViews.onTop(d -> RowViews.find(RowViews.tall(d.getWindow().getDecorView()), entry) != null);
        RowViews.clickText(choices.getWindow().getDecorView(), entry);
    }

    /** Picks a holder of the post in the approver window a submission opens, and confirms. */
    static void pickApprover(String name) {
        // The approver window is recognised by its tvPositive button. Its holders list is laid out
        // and awaited, then the named holder is tapped and confirmed; idle lets the submission
        // carry on.
        android.app.Dialog pick = RowViews.onTop(d -> d.findViewById(Screens.id("tvPositive")) != null);
        RecyclerView holders = pick.findViewById(Screens.id("recyclerView"));
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.laidOut(holders), name) != null));
        RowViews.tap(RowViews.rowWith(holders, name));
        Screens.tap(pick.findViewById(Screens.id("tvPositive")));
        Screens.idle();
    }

    @Test
    public void aTrainingTripGoesToTheFirstApproverTheApplicantPicks() {
        ApplyCreateActivity form = openForm();
        RowViews.tap(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "出差类别"));
        choose("培训出差");
        assertTrue(shownIn(form, "费用类型"), Screens.await(() -> shownIn(form, "费用类型").contains("培训费")));
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        fill(form, "出差城市", "南京");
        fill(form, "出差事由", "新员工培训");
        Screens.click(form, "submit");
        // The trip is already stored before the approver is picked. The approval task is only
        // asserted after pickApprover, with the training supervisor node, approverId 10002 and
        // state pending.
        assertTrue(Screens.toast(), Screens.await(() -> Screens.server().store().first("trips", "trips",
                t -> "新员工培训".equals(t.has("reason") ? t.get("reason").getAsString() : "")) != null));

        // the training flow's first node goes to a holder of its post, picked by the applicant
        pickApprover("李华");
        ApplyDetailActivity detail = Screens.open(ApplyDetailActivity.class);
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.rowShowing(Screens.view(detail, "mp_apply_detail_recycler_view"), "新员工培训") != null));
        // The order number is assigned by the server, so it is read from the stored trip to find
        // that trip's approval task.
        String orderNo = Screens.server().store().first("trips", "trips",
                t -> "新员工培训".equals(t.has("reason") ? t.get("reason").getAsString() : "")).get("orderNo").getAsString();
        com.google.gson.JsonObject task = Screens.server().store().first("trips", "approvals", a -> orderNo.equals(a.get("orderNo").getAsString()));
        assertEquals("培训主管审批", task.get("nodeName").getAsString());
        assertEquals(10002, task.get("approverId").getAsInt());
        assertEquals("pending", task.get("state").getAsString());
    }

    @Test
    public void aWbsOfTheUnitIsPickedForTheCostAssignment() {
        // The same order of filling is kept: the cost type follows the category, and the WBS
        // search is only reached after a unit is chosen.
        ApplyCreateActivity form = openForm();
        RecyclerView rows = Screens.view(form, "mp_apply_create_recycler_view");
        // filled in this order: the reason, the category and the dates, the unit and its WBS, then the city
        fill(form, "出差事由", "港口设备验收");
        RowViews.tap(RowViews.rowShowing(rows, "出差类别"));
        choose("业务出差");
        assertTrue(shownIn(form, "费用类型"), Screens.await(() -> shownIn(form, "费用类型").contains("差旅费")));
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        // 单位名称: one of the company's profit centres
        RowViews.tap(RowViews.rowShowing(rows, "单位名称"));
        choose("生产一部");
        assertTrue(shownIn(form, "单位名称"), Screens.await(() -> shownIn(form, "单位名称").contains("生产一部")));

        // 成本归集: by WBS, which is then searched by a keyword
        Screens.tap(RowViews.rowShowing(rows, "成本归集").findViewById(Screens.id("cost_type")));
        Screens.idle();
        choose("WBS");
        Screens.tap(RowViews.rowShowing(rows, "成本归集").findViewById(Screens.id("table_content_vice")));
        Screens.idle();
        android.app.Dialog wbs = RowViews.onTop(d -> d.findViewById(Screens.id("window_sfd_recycler_view")) != null);
        RecyclerView found = wbs.findViewById(Screens.id("window_sfd_recycler_view"));
        // Without a keyword the list shows WBS-2025-001. After searching 营销 that row must be gone
        // and WBS-2025-002 present, and the latter is picked.
        assertTrue(Screens.await(() -> RowViews.rowWith(RowViews.laidOut(found), "WBS-2025-001") != null));
        Screens.type((TextView) wbs.findViewById(Screens.id("window_sfd_search_input_view")), "营销");
        Screens.tap(wbs.findViewById(Screens.id("window_sfd_search_action_view")));
        assertTrue(RowViews.rows(found), Screens.await(() -> RowViews.rowWith(RowViews.laidOut(found), "WBS-2025-001") == null
                && RowViews.rowWith(found, "WBS-2025-002") != null));
        RowViews.tap(RowViews.rowWith(found, "WBS-2025-002"));
        assertTrue(shownIn(form, "成本归集"), Screens.await(() -> shownIn(form, "成本归集").contains("WBS-2025-002")));

        // the reason typed before the picks is kept: the application is stored with it
        fill(form, "出差城市", "烟台");
        Screens.click(form, "submit");
        // The stored trip must carry both the reason typed first and the city typed last, so the
        // picks in between lost neither.
        assertTrue(Screens.toast(), Screens.await(() -> Screens.server().store().first("trips", "trips",
                t -> "港口设备验收".equals(t.has("reason") ? t.get("reason").getAsString() : "")
                        && "烟台".equals(t.has("travelCityName") ? t.get("travelCityName").getAsString() : "")) != null));
    }

    @Test
    public void submittingWithoutTheDatesShowsWhatIsMissing() {
        // Both dates are left empty, and the toast reports the departure date first.
        ApplyCreateActivity form = openForm();
        fill(form, "出差城市", "厦门");
        fill(form, "出差事由", "年度技术峰会");
        Screens.click(form, "submit");
        assertEquals("请选择出发日期", Screens.toast());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndShownAsAnAttachment() throws IOException {
        // The attachment grid starts with a single cell, the add cell at index 0. The storage
        // permission is granted so that choosing 相册 starts the gallery activity, whose intent is
        // captured.
        ApplyCreateActivity form = openForm();
        View attachments = RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), "附件");
        assertNotNull(attachments);
        RecyclerView grid = attachments.findViewById(Screens.id("recyclerView"));
        assertEquals(1, RowViews.count(grid));
        // the add cell offers the camera and the gallery; the gallery (a host screen, storage allowed) is asked for a picture
        Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        RowViews.tap(RowViews.row(grid, 0));
        RowViews.press("相册");
        Intent gallery = Screens.nextStarted(form);
        assertNotNull(gallery);

        // the gallery hands back the picture the user picked
        File picked = new File(form.getCacheDir(), "boarding-pass.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setMimeType("image/jpeg");
        List<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result is delivered to the form as the gallery would return it, through
        // PictureSelector's own intent format.
        Shadows.shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(result));

        // the picture shows in the attachment row, uploaded: no progress over it, and it can be deleted
        assertTrue(Screens.await(() -> RowViews.count(grid) == 2));
        View cell = RowViews.row(grid, 0);
        assertTrue(Screens.await(() -> cell.findViewById(Screens.id("progress")).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, cell.findViewById(Screens.id("deleteLayout")).getVisibility());
    }
}
