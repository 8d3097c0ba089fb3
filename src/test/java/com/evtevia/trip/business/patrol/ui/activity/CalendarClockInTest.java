package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 11.1: from the home's 考勤打卡, the clock-in calendar opens on today with no clock-in yet; the phone's
 * fix is turned into the place's address (the map service's reverse geocoding), the clock-in is sent with
 * the day's fees and shows on the calendar, and its remark is changed there.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarClockInTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aClockInAtThePlaceThePhoneIsShowsOnTheCalendar() {
        Activity calendar = PatrolSteps.openCalendar("考勤打卡", 39.9088, 116.3974);
        TextView clockIn = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        assertEquals("打卡", clockIn.getText().toString());
        assertEquals("申请出差", ((TextView) Screens.view(calendar, "tv_patrol_clock_in_left_view")).getText().toString());

        // the window shows where the phone is, with a remark written
        Screens.settle(1000);
        clockIn.performClick();
        Screens.idle();
        TextView place = RowViews.inWindow(calendar, "window_lci_location_view");
        assertEquals("中国北京市西城区西长安街街道西长安街", place.getText().toString());
        RowViews.<TextView>inWindow(calendar, "window_lci_input_remarks_view").setText("巡视变电站");
        RowViews.inWindow(calendar, "window_lci_right_view").performClick();
        Screens.settle(600);

        // the day's fees, and the clock-in sent
        Activity form = Screens.open(FillFeeInfoActivity.class);
        RecyclerView fees = Screens.view(form, "fci_recycler_view");
        Screens.await(() -> RowViews.rows(fees).contains("是否有餐饮费"));
        PatrolSteps.choose(fees, "是否有餐饮费", "否");
        PatrolSteps.choose(fees, "是否有市内交通费", "否");
        Screens.click(form, "patrol_fill_fee_info_right_action_view");
        assertTrue(Screens.await(form::isFinishing));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());

        // the calendar shows the clock-in at the place, with its remark
        RecyclerView days = Screens.view(calendar, "patrol_clock_in_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(days).contains("中国北京市西城区西长安街街道西长安街")));
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(days), "中国北京市西城区西长安街街道西长安街"), "item_patrol_view_notes_view");
        TextView remark = RowViews.inWindow(calendar, "item_edit_cir_input_view");
        assertEquals("巡视变电站", remark.getText().toString());
        remark.setText("巡视变电站，更换绝缘子");
        RowViews.inWindow(calendar, "item_edit_cir_submit_view").performClick();
        assertTrue(Screens.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("巡视变电站，更换绝缘子", Screens.server().store().first("patrol", "clockIns",
                r -> r.get("userId").getAsInt() == 10001 && r.get("position").getAsString().startsWith("中国北京市西城区")).get("remarks").getAsString());
    }
}
