package com.evtevia.tts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The voice assistant from the home page's microphone button. The microphone is the host: its stand-in
 * here writes the words spoken into the recording the screen made; the server's recognizer stand-in reads them.
 * A booking said is summed up with the kinds of travel the company offers; for business travel the user's
 * approved trips are offered, and the one picked is booked from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aSpokenGreetingIsAnsweredAndTheHelpPageOpens() throws Exception {
        ChatActivity chat = openChat();

        speak(chat, "你好，在吗");
        RecyclerView talk = Screens.view(chat, "rv_chat");
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("您好，我是差旅小助手")));
        assertTrue(RowViews.rows(talk), RowViews.rows(talk).contains("你好，在吗"));

        // the help page: the server's page of what can be said
        Screens.click(chat, "iv_help");
        Activity help = Screens.open(HelpCenterActivity.class);
        WebView page = Screens.view(help, "wv_content");
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/hisiri/index"));
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("按住话筒说"));
        }
    }

    @Test
    public void aBookingSaidIsSummedUpAndMadeForTheTripPicked() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView talk = Screens.view(chat, "rv_chat");
        String tomorrow = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern(" MM月dd日"));

        // words that are no scene and answer nothing asked
        speak(chat, "帮我查询我的行程");
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("抱歉，我还不明白您的意思。")));

        speak(chat, "帮我订明天北京到上海的机票");
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("好的，为您查询" + tomorrow + "北京到上海的飞机票。")));
        View summary = RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1);
        // the company books flights for business and for private travel
        assertEquals(View.VISIBLE, summary.findViewById(Screens.id("ll_bottom_other")).getVisibility());
        Screens.tap(summary.findViewById(Screens.id("ll_work")));
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("已为您查询到下列申请单，说出卡片编号或点击它来关联申请单")));
        RecyclerView trips = RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1).findViewById(Screens.id("rv"));
        View trip = RowViews.row(trips, 0); // the first approved trip offered
        Screens.forgetStarted();
        Screens.tap(trip.findViewById(Screens.id("cardview")));
        assertTrue(chat.isFinishing());
        // the main screen signs in to the company's flight channel and opens its search on the route said
        android.content.Intent search = Screens.started(com.android.sgcc.flightlib.activity.PublicFlightQueryActivity.class);
        assertEquals("北京", search.getStringExtra("departureCityName"));
        assertEquals("上海", search.getStringExtra("arriveCityName"));
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")), search.getStringExtra("departureDate"));
        // its form takes the route and day said, verifies the trip and goes on to the flights of that day (the trip's
        // own day is 2 June 2030)
        Screens.start(search);
        Activity flights = Screens.open(com.android.sgcc.flightlib.activity.PublicFlightListActivity.class);
        assertTrue(Screens.await(() -> tomorrow.trim().equals(Screens.text(flights, "pb_flight_list_current_date_view"))));
    }

    /** 仅查询 instead of a trip: the flight form takes the route and day said and goes on to that day's flights. */
    @Test
    public void aFlightSaidIsOnlySearchedOnTheRouteAndDaySaid() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView talk = Screens.view(chat, "rv_chat");
        String tomorrow = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
        speak(chat, "帮我订明天北京到上海的机票");
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("北京到上海的飞机票。")));
        Screens.tap(RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1).findViewById(Screens.id("ll_work")));
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("已为您查询到下列申请单，说出卡片编号或点击它来关联申请单")));
        Screens.forgetStarted();
        Screens.tap(RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1).findViewById(Screens.id("ll_search")));
        assertTrue(chat.isFinishing());
        // the form takes the route and day said and goes on by itself to the flights
        Screens.open(com.android.sgcc.flightlib.activity.PublicFlightQueryActivity.class);
        Activity flights = Screens.open(com.android.sgcc.flightlib.activity.PublicFlightListActivity.class);
        assertEquals("北京 - 上海", Screens.text(flights, "public_flight_common_title_view"));
        RecyclerView list = Screens.view(flights, "pb_flight_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("CA1501")));
        assertEquals(tomorrow, Screens.text(flights, "pb_flight_list_current_date_view"));
        assertTrue(RowViews.rows(list), RowViews.rows(list).contains("MU5102") && RowViews.rows(list).contains("HU7605"));
    }

    @Test
    public void aHotelSaidIsSearchedForTheTripPickedOnTheCityAndDaysSaid() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView talk = Screens.view(chat, "rv_chat");
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1);
        String tomorrow = day.format(java.time.format.DateTimeFormatter.ofPattern(" MM月dd日"));

        speak(chat, "帮我订明天上海的酒店");
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("好的，为您查询" + tomorrow + "-")
                && RowViews.rows(talk).contains("上海的酒店。")));
        View summary = RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1);
        Screens.tap(summary.findViewById(Screens.id("ll_work")));
        assertTrue(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("已为您查询到下列申请单，说出卡片编号或点击它来关联申请单")));
        RecyclerView trips = RowViews.laidOut(talk).getChildAt(talk.getChildCount() - 1).findViewById(Screens.id("rv"));
        View trip = RowViews.rowShowing(trips, "CC2025014"); // the trip to Shanghai
        Screens.forgetStarted();
        Screens.tap(trip.findViewById(Screens.id("cardview")));
        assertTrue(chat.isFinishing());
        // the main screen signs in to the company's hotel channel: its search on the city and days said
        Activity hotels = Screens.open(com.android.sgcc.hotel.activity.HotelHomeActivity.class);
        assertTrue(Screens.await(() -> "上海".equals(Screens.text(hotels, "pbh_home_city_view"))));
        String stay = Screens.text(hotels, "pbh_home_date_range_view");
        assertTrue(stay, stay.startsWith(day.toString()) && stay.contains(day.plusDays(1).toString()));
    }

    /** A hold the system cancels (the screen takes the finger over) sends nothing, not even once the time limit passes. */
    @Test
    public void aCancelledHoldSendsNothing() throws Exception {
        ChatActivity chat = openChat();
        RecyclerView talk = Screens.view(chat, "rv_chat");
        View mic = Screens.view(chat, "iv_mic");
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        mic.dispatchTouchEvent(down);
        down.recycle();
        java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("audioFile");
        f.setAccessible(true);
        File recording = (File) f.get(chat);
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), "你好，在吗".getBytes(StandardCharsets.UTF_8));
        MotionEvent cancel = MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_CANCEL, 1, 1, 0);
        mic.dispatchTouchEvent(cancel);
        cancel.recycle();
        // past the 20 seconds a recording may last
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertFalse(RowViews.rows(talk), Screens.await(() -> RowViews.rows(talk).contains("你好，在吗")));
    }

    /** Signs in and opens the assistant from the home page's microphone button, the recording permissions granted. */
    private static ChatActivity openChat() {
        Activity home = Screens.signIn();
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the home keeps its voice entry hidden (the home page hides it as it is built), so no person taps it: the
        // assistant is started as that entry's launcher starts it, with the user's token and name
        assertEquals(View.GONE, Screens.view(home, "home_page_speech_recognition_view").getVisibility());
        app.user.UserManager user = app.user.UserManager.getInstance(home);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("token", user.getToken2());
        extras.putString("userName", user.getUserName2());
        new voice.VoiceLauncher().start(home, extras);
        return Screens.open(ChatActivity.class);
    }

    /** Holds the microphone button for two seconds while the words are said, then lets go. */
    private static void speak(ChatActivity chat, String words) throws Exception {
        View mic = Screens.view(chat, "iv_mic");
        // a press within a second of the last release is not taken
        Thread.sleep(1100);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        mic.dispatchTouchEvent(down);
        down.recycle();
        // the microphone's stand-in: what was said is what the recording holds
        java.lang.reflect.Field f = ChatActivity.class.getDeclaredField("audioFile");
        f.setAccessible(true);
        File recording = (File) f.get(chat);
        recording.getParentFile().mkdirs();
        Files.write(recording.toPath(), words.getBytes(StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Thread.sleep(1100);
        MotionEvent up = MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 1, 1, 0);
        mic.dispatchTouchEvent(up);
        up.recycle();
        Screens.idle();
    }
}
