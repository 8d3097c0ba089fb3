package com.evtevia.trip.business.patrol.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import stubserver.StubServer;
import testsupport.Screens;

/**
 * Job 11.1: the clock-in calendar opens on today with what the server holds for it: no clock-in
 * yet, so the day offers "apply for a trip" and "clock in". (Turning the phone's location into an
 * address needs the map SDK's native authentication, which the host has not got.)
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarClockInTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void todayOffersTheClockIn() {
        Activity home = Screens.signIn();
        ActivityJump.openCalendarClockIn(home);
        Activity calendar = Screens.open(CalendarClockInActivity.class);
        TextView clockIn = Screens.view(calendar, "tv_patrol_clock_in_right_view");
        Screens.await(() -> "打卡".contentEquals(clockIn.getText()));
        assertEquals("打卡", clockIn.getText().toString());
        assertEquals("申请出差", ((TextView) Screens.view(calendar, "tv_patrol_clock_in_left_view")).getText().toString());
    }
}
