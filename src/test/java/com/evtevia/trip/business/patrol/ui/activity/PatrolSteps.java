package com.evtevia.trip.business.patrol.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.robolectric.Shadows;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.RowViews;
import testsupport.Screens;

/** What the patrol tests share: the clock-in calendar opened from the home, a tap on a dialog that shows a text. */
final class PatrolSteps {
    private PatrolSteps() {
    }

    /**
     * Signs the seed user in, with the location allowed and the phone's fix at a place (latitude, longitude), and
     * opens the clock-in calendar from a home item (考勤打卡 or 巡线打卡), loaded.
     */
    static Activity openCalendar(String homeItem, double latitude, double longitude) {
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity main = Screens.signIn();
        Screens.homeItem(main, homeItem);
        Activity calendar = Screens.open(CalendarClockInActivity.class);
        RowViews.loaded(calendar);
        android.widget.TextView right = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        Screens.await(() -> right.length() > 0);
        return calendar;
    }

    /** Picks an option of a fee form's choice row (the row's tap opens a dialog of the options). */
    static void choose(androidx.recyclerview.widget.RecyclerView list, String row, String option) {
        Screens.settle(600);
        RowViews.rowWith(list, row).performClick();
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
