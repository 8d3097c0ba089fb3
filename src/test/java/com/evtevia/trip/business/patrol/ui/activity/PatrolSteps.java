package com.evtevia.trip.business.patrol.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.RowViews;
import testsupport.Screens;

/** What the patrol tests share: the clock-in calendar opened from the home, a clock-in there, a choice on the fee form, a tap on a dialog. */
final class PatrolSteps {
    private PatrolSteps() {
    }

    /**
     * Signs the seed user in, with the location allowed and the phone's fix at a place (latitude, longitude), and
     * opens the clock-in calendar from a home item (考勤打卡 or 巡线打卡), loaded.
     */
    static Activity openCalendar(String homeItem, double latitude, double longitude) {
        Screens.locateAt(latitude, longitude);
        Activity main = Screens.signIn();
        Screens.tapHome(main, homeItem);
        Activity calendar = Screens.open(CalendarClockInActivity.class);
        RowViews.loaded(calendar);
        android.widget.TextView right = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        Screens.await(() -> right.length() > 0);
        return calendar;
    }

    /**
     * Clocks in where the calendar's fix is: the clock-in window (with a remark), the day's fees (meals paid or
     * not) and their confirmation; returns the place the window showed.
     */
    static String clockIn(Activity calendar, String remark, String meals) {
        Screens.settle(1000);
        Screens.click(calendar, "tv_patrol_clock_in_right_view");
        String place = RowViews.<android.widget.TextView>inWindow(calendar, "window_lci_location_view").getText().toString();
        Screens.type(RowViews.<android.widget.TextView>inWindow(calendar, "window_lci_input_remarks_view"), remark);
        Screens.tap(RowViews.inWindow(calendar, "window_lci_right_view"));
        Screens.settle(600);
        Activity form = Screens.open(FillFeeInfoActivity.class);
        androidx.recyclerview.widget.RecyclerView fees = Screens.view(form, "fci_recycler_view");
        Screens.await(() -> RowViews.rows(fees).contains("是否有餐饮费"));
        choose(fees, "是否有餐饮费", meals);
        choose(fees, "是否有市内交通费", "否");
        Screens.click(form, "patrol_fill_fee_info_right_action_view");
        Screens.await(form::isFinishing);
        return place;
    }

    /** Opens an entry of the calendar's "more" menu (those of an accountant too) and starts the screen it opens. */
    static <A extends Activity> A openFromMenu(Activity calendar, String entryId, Class<A> screen) {
        Screens.click(calendar, "iv_summary_submit_view");
        View entry = RowViews.inDialog(entryId);
        if (!entry.isShown()) throw new AssertionError("the menu does not offer " + entryId);
        Screens.tap(entry);
        Screens.idle();
        return Screens.open(screen);
    }

    /** Opens the calendar's summary sheet, pays its payee to a card on file (by its bank) and picks today; returns the sheet. */
    static Activity sumUpToday(Activity calendar, String bank) {
        Activity summary = openFromMenu(calendar, "llCalendarSummary", CalendarSummaryActivity.class);
        androidx.recyclerview.widget.RecyclerView sheet = Screens.view(summary, "patrol_cis_recycler_view");
        Screens.await(() -> RowViews.rows(sheet).contains("张明"));
        RowViews.clickIn(RowViews.rowWith(sheet, "张明"), "item_patrol_pi_payment_view");
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(summary, "rv_single_list"), bank));
        RowViews.clickText(RowViews.row(sheet, 0), String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        return summary;
    }

    /** Picks an option of a fee form's choice row (the row's tap opens a dialog of the options). */
    static void choose(androidx.recyclerview.widget.RecyclerView list, String row, String option) {
        Screens.settle(600);
        Screens.tap(RowViews.rowWith(list, row));
        Screens.idle();
        pressInDialog(option);
    }

    /** Taps a text on the showing dialog that shows it (a loading dialog may come and go meanwhile). */
    static void pressInDialog(String text) {
        View[] found = new View[1];
        Screens.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && RowViews.find(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError("no dialog shows \"" + text + "\"");
        RowViews.clickText(found[0], text);
    }
}
