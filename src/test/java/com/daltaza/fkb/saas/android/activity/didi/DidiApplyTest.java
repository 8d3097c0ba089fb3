package com.daltaza.fkb.saas.android.activity.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import testsupport.RowViews;
import testsupport.Screens;

/** Job 7.1: a car-use application is filled in from the server's template and saved, listed under my applications, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DidiApplyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void applicationIsSavedListedAndDeleted() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "用车申请");
        Activity home = Screens.open(DidiHomeActivity.class);

        Activity form = Screens.openBy(home, "right_bar_add");
        RecyclerView fields = Screens.view(form, "applyVehicleRV");
        assertTrue("the template's fields are not shown", Screens.await(() -> RowViews.rows(fields).contains("用车事由")));
        View reason = RowViews.rowWith(fields, "用车事由");
        ((TextView) reason.findViewById(Screens.id("table_content"))).setText("项目现场验收");
        Screens.click(form, "saveTV");
        assertTrue("the saved application's form stays open", Screens.await(form::isFinishing));

        Activity applies = Screens.openBy(home, "rlApplyList");
        RecyclerView list = Screens.view(applies, "apply_recyclerView");
        // the form's date (today here) is kept by the server as China-time midnight and shown in this JVM's zone
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date(
                stubserver.Store.millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))));
        assertTrue("the saved application is not listed", Screens.await(() -> RowViews.rows(list).contains(today)));
        assertEquals("my two applications and the new one", 3, list.getAdapter().getItemCount());
        assertFalse("another user's application is listed", RowViews.rows(list).contains("DD2030060201"));

        // the saved application opens again with what was filled in
        RowViews.tap(RowViews.rowWith(list, today));
        Activity saved = Screens.open(VehicleApplicationActivity.class);
        RecyclerView savedFields = Screens.view(saved, "applyVehicleRV");
        assertTrue("the saved application's form is not shown", Screens.await(() -> RowViews.rows(savedFields).contains("项目现场验收")));
        saved.finish();

        View row = RowViews.rowWith(list, today);
        ViewGroup menu = row.findViewById(Screens.id("swipe_right"));
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        Screens.idle();
        RowViews.confirm();
        assertTrue("the deleted application is still listed", Screens.await(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(RowViews.rows(list).contains(today));
    }
}
