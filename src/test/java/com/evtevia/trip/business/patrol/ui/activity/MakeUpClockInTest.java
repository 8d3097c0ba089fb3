/*
 * Signs in at a fixed location, opens the clock-in calendar from the home screen and picks
 * yesterday, which turns the calendar's right-hand action from 打卡 into 补卡. Tapping it opens the
 * fee form for that day. The test fills in a reason, a city found through the picker's search and
 * the two fee choices, then checks the meal allowance. Confirming must close the form with the
 * 补卡成功 toast. The server is started once for the class, before this test runs.
 */
package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import testsupport.RowViews;
import testsupport.Screens;

/** A day missed on the calendar is clocked in afterwards (a make-up clock-in). */
@RunWith(RobolectricTestRunner.class)
public class MakeUpClockInTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aMissedDayIsMadeUp() {
        Screens.locateAt(39.9088, 116.3974);
        Activity home = Screens.signIn();
        Screens.tapHome(home, "考勤打卡");
        Intent open = Screens.started(CalendarClockInActivity.class);
        // on the 1st, yesterday lies in last month: the calendar opens on it, as the summary's day link does
        if (LocalDate.now().getDayOfMonth() == 1) {
            // selectDate takes a java.util.Date for the start of yesterday in the system time
            // zone.
            open.putExtra("selectDate", java.util.Date.from(LocalDate.now().minusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()));
        }
        Activity calendar = Screens.start(open);
        TextView right = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        // The label reads 打卡 before another day is picked; the wait after the click depends on it
        // changing from this text.
        Screens.await(() -> "打卡".contentEquals(right.getText()));
        // The calendar cell is matched by its day number alone, so on the 15th this is "14".
        String day = String.valueOf(LocalDate.now().minusDays(1).getDayOfMonth());
        View root = calendar.getWindow().getDecorView();
        RowViews.clickText(root, day);
        Screens.await(() -> !"打卡".contentEquals(right.getText()));
        // Waiting first for any change and only then comparing lets a wrong label fail here
        // instead of timing out.
        assertEquals("补卡", right.getText().toString());
        Screens.tap(right);
        Screens.idle();
        Activity form = Screens.start(Screens.started(FillFeeInfoActivity.class));
        RecyclerView list = Screens.view(form, "fci_recycler_view");
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        String shown = RowViews.rows(list);
        // For yesterday as 2026-12-14 the form must show "2026-12-14 08:00".
        assertTrue(shown, shown.contains(LocalDate.now().minusDays(1) + " 08:00"));

        // the reason, the city (found by search in the city picker) and the day's fees
        View card = list.getChildAt(0);
        // The first row of the list is the card holding the reason input and the city selector.
        Screens.type((TextView) card.findViewById(Screens.id("item_s_clock_in_input_reason_view")), "现场无信号");
        Screens.tap(card.findViewById(Screens.id("item_s_clock_in_select_city_view")));
        Screens.idle();
        // The city picker is found as the window on top that holds a search field.
        View picker = RowViews.onTop(d -> d.findViewById(Screens.id("et_search")) != null).getWindow().getDecorView();
        Screens.type((TextView) picker.findViewById(Screens.id("et_search")), "北京");
        Screens.idle();
        RecyclerView cities = picker.findViewById(Screens.id("recycler_search"));
        // The search results are laid out first so that their rows exist to be clicked.
        RowViews.clickText(RowViews.laidOut(cities), "北京");
        PatrolSteps.choose(list, "是否有餐饮费", "是");
        PatrolSteps.choose(list, "是否有市内交通费", "否");
        // 北京's standard (the picker gives the city's code), not the other cities' 80
        assertTrue(RowViews.rows(list), Screens.await(() -> RowViews.rows(list).contains("伙食补助：|100.00")));

        Screens.click(form, "patrol_fill_fee_info_right_action_view");
        // The toast is the failure message, so a form that stays open shows what it reported.
        assertTrue(Screens.toast(), Screens.await(form::isFinishing));
        assertEquals("补卡成功", Screens.toast());
    }

}
