package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.evtevia.tmc.flight.activity.Rows;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.Screens;

/**
 * Job 11.1: the clock-in calendar opens on today with the server's buttons; the phone's location
 * (Robolectric's location manager) is turned into an address, shown in the clock-in window, and
 * confirming opens the clock-in form for that place.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarClockInTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void clockInAtTheCurrentPlace() {
        Activity home = Screens.signIn();
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9090);
        here.setLongitude(116.3970);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locationManager).simulateLocation(here);

        ActivityJump.openCalendarClockIn(home);
        Activity calendar = Screens.start(Rows.started(CalendarClockInActivity.class));
        TextView clockIn = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        Screens.await(() -> "打卡".contentEquals(clockIn.getText()));
        assertEquals("打卡", clockIn.getText().toString());
        assertEquals("申请出差", ((TextView) Screens.view(calendar, "tv_patrol_clock_in_left_view")).getText().toString());

        // the located place's address reaches the clock-in window
        Rows.settle(1500);
        clockIn.performClick();
        Screens.idle();
        TextView place = Rows.inDialog("window_lci_location_view");
        assertTrue(place.getText().toString(), place.getText().toString().contains("西长安街86号"));
        ((TextView) Rows.inDialog("window_lci_right_view")).performClick();
        Screens.idle();

        Intent form = Rows.started(FillFeeInfoActivity.class);
        assertEquals("北京市", form.getStringExtra("cityName"));
        assertEquals("110102", form.getStringExtra("cityCode"));
        assertTrue(form.getStringExtra("address").contains("国网大厦"));
    }
}
