package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * From the home's 考勤打卡, the clock-in calendar opens on today with no clock-in yet; the phone's
 * fix is turned into the place's address (the map service's reverse geocoding), the clock-in is sent with
 * the day's fees and shows on the calendar, where its remark is changed and, at another place, it is taken again;
 * a second clock-in of the day goes at once.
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

        // the window shows where the phone is; the clock-in goes with a remark and the day's fees
        assertEquals("中国北京市西城区西长安街街道西长安街", PatrolSteps.clockIn(calendar, "巡视变电站", "否"));
        assertEquals("打卡成功", Screens.toast());

        // the calendar shows the clock-in at the place, with its remark
        RecyclerView days = Screens.view(calendar, "patrol_clock_in_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(days).contains("中国北京市西城区西长安街街道西长安街")));
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(days), "中国北京市西城区西长安街街道西长安街"), "item_patrol_view_notes_view");
        TextView remark = RowViews.inWindow(calendar, "item_edit_cir_input_view");
        assertEquals("巡视变电站", remark.getText().toString());
        Screens.type(remark, "巡视变电站，更换绝缘子");
        Screens.tap(RowViews.inWindow(calendar, "item_edit_cir_submit_view"));
        assertTrue(Screens.await(() -> "修改成功".equals(Screens.toast())));
        assertEquals("巡视变电站，更换绝缘子", Screens.server().store().first("patrol", "clockIns",
                r -> r.get("userId").getAsInt() == 10001 && r.get("position").getAsString().startsWith("中国北京市西城区")).get("remarks").getAsString());

        // moved on to another place, the clock-in of today is taken again there
        Screens.locateAt(39.8301, 116.2899);
        RowViews.clickIn(RowViews.rowWith(RowViews.laidOut(days), "中国北京市西城区西长安街街道西长安街"), "item_patrol_update_clock_in_view");
        PatrolSteps.pressInDialog("确定");
        assertTrue(Screens.await(() -> RowViews.rows(days).contains("中国北京市丰台区卢沟桥街道南四环西路")));
        assertEquals("更新成功！", Screens.toast());

        // a second clock-in of the day goes at once, with its remark, at the place the phone is found again
        Screens.click(calendar, "tv_patrol_clock_in_right_view");
        Screens.type(RowViews.<TextView>inWindow(calendar, "window_lci_input_remarks_view"), "返程巡视");
        Screens.tap(RowViews.inWindow(calendar, "window_lci_right_view"));
        assertTrue(Screens.await(() -> "打卡成功".equals(Screens.toast())));
        assertEquals("中国北京市丰台区卢沟桥街道南四环西路", Screens.server().store().first("patrol", "clockIns",
                r -> "返程巡视".equals(r.get("remarks").getAsString())).get("position").getAsString());
    }

    @Test
    public void theCalendarPagesBackAMonthAndForwardUpToThisMonth() {
        Activity calendar = PatrolSteps.openCalendar("考勤打卡", 39.9088, 116.3974);
        DateTimeFormatter header = DateTimeFormatter.ofPattern("yyyy.MM");
        String thisMonth = RowViews.<TextView>inWindow(calendar, "item_cs_current_date_view").getText().toString();

        Screens.tap(RowViews.inWindow(calendar, "item_cs_last_month_view"));
        assertEquals(YearMonth.parse(thisMonth, header).minusMonths(1).format(header),
                RowViews.<TextView>inWindow(calendar, "item_cs_current_date_view").getText().toString());

        Screens.tap(RowViews.inWindow(calendar, "item_cs_next_month_view"));
        assertEquals(thisMonth, RowViews.<TextView>inWindow(calendar, "item_cs_current_date_view").getText().toString());
        Screens.tap(RowViews.inWindow(calendar, "item_cs_next_month_view"));
        assertEquals("已经到头了", Screens.toast());
        assertEquals(thisMonth, RowViews.<TextView>inWindow(calendar, "item_cs_current_date_view").getText().toString());
    }
}
