package com.evtevia.tts.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import testsupport.RowViews;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ScratchVoiceTest {
    @BeforeClass
    public static void startServer() { Screens.server(); }

    @Test
    public void explore() throws Exception {
        Activity home = Screens.signIn();
        Shadows.shadowOf(Screens.app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(home, "home_page_speech_recognition_view");
        ChatActivity chat = Screens.open(ChatActivity.class);
        RecyclerView talk = Screens.view(chat, "rv_chat");
        speak(chat, "帮我订明天上海的酒店");
        Screens.settle(2000);
        System.out.println("ROWS1 " + RowViews.rows(talk));
        speak(chat, "帮我查询我的行程");
        Screens.settle(2000);
        System.out.println("ROWS2 " + RowViews.rows(talk));
        speak(chat, "帮我订明天北京到上海的机票");
        Screens.settle(2000);
        System.out.println("ROWS3 " + RowViews.rows(talk));
        View row = talk.getChildAt(talk.getChildCount() - 1);
        View work = row.findViewById(Screens.id("ll_work"));
        System.out.println("WORK " + work.getVisibility() + " other=" + row.findViewById(Screens.id("ll_bottom_other")).getVisibility());
        work.performClick();
        Screens.settle(2000);
        System.out.println("ROWS4 " + RowViews.rows(talk));
        RecyclerView cards = talk.getChildAt(talk.getChildCount() - 1).findViewById(Screens.id("rv"));
        System.out.println("CARDS " + RowViews.rows(cards));
        Screens.forgetStarted();
        RowViews.laidOut(cards).getChildAt(0).performClick();
        Screens.settle(3000);
        System.out.println("FINISHING " + chat.isFinishing());
        Intent i;
        while ((i = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) System.out.println("STARTED " + i.getComponent() + " " + i.getExtras());
        speak(chat, "我明天要从北京去上海出差");
    }

    private static void speak(ChatActivity chat, String words) throws Exception {
        View mic = Screens.view(chat, "iv_mic");
        Thread.sleep(1100);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        mic.dispatchTouchEvent(down);
        down.recycle();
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
