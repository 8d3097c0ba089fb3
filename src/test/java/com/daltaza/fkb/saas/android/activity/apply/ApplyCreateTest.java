package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 2.2: a new travel application from the company's form, filled in and submitted into approval. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCreateTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    static ApplyCreateActivity openForm() {
        ApplyListActivity list = ApplyScreens.openList();
        Screens.click(list, "layout_floating_newly_build_button");
        ApplyCreateActivity form = Screens.open(ApplyCreateActivity.class);
        assertTrue(Screens.await(() -> RowViews.count(Screens.view(form, "mp_apply_create_recycler_view")) == 5));
        return form;
    }

    /** Types into the form's field whose label is {@code label}. */
    static void fill(ApplyCreateActivity form, String label, String text) {
        View row = RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), label);
        assertNotNull(label, row);
        ((TextView) row.findViewById(Screens.id("table_content"))).setText(text);
        Screens.idle();
    }

    /** Picks a day in the calendar the form's date field opens. */
    static void pickDay(ApplyCreateActivity form, String label, String day) {
        RowViews.pickDay(RowViews.rowShowing(Screens.view(form, "mp_apply_create_recycler_view"), label), day);
    }

    @Test
    public void aFilledFormIsSubmittedIntoApproval() {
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
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "厦门") != null));
        String row = RowViews.line(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "厦门"));
        assertTrue(row, row.contains("审批中") && row.contains("张明"));
    }

    @Test
    public void submittingWithoutTheDatesShowsWhatIsMissing() {
        ApplyCreateActivity form = openForm();
        fill(form, "出差城市", "厦门");
        fill(form, "出差事由", "年度技术峰会");
        Screens.click(form, "submit");
        assertEquals("请选择出发日期", ShadowToast.getTextOfLatestToast());
    }
}
