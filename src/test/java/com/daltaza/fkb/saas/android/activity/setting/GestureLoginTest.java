/*
 * Drives the gesture screens with simulated touches: setUpGesture walks from the settings to the
 * gesture switch and draws PATTERN twice, then each test opens the login screen and draws on its
 * locker view. draw turns cell indices into touch points on a 3x3 grid and sends them as one down,
 * move and up stroke. It then idles so the screen has reacted before the next assertion. Setting
 * up, logging in and the forgotten-gesture flow all work against the server obtained from Screens.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The gesture pattern set up under settings → security is the login screen's way
 * back in; a wrong pattern is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLoginTest {
    /**
     * Five cells: the top row from left to right, then down the right column (cells run 0-8 row by
     * row).
     */
    private static final int[] PATTERN = {0, 1, 2, 5, 8};

    @BeforeClass
    public static void startServer() {
        // Makes the server available before any test draws or logs in.
        Screens.server();
    }

    /** A finger drawing through the pattern's cells (0-8, row by row) of a 3x3 pattern view. */
    private static void draw(View locker, int... cells) {
        // Cells are squares a third of the shorter side long, so a 300x300 view gives a step of
        // 100.
        float step = Math.min(locker.getWidth(), locker.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands in the middle of its cell: cell 5 is column 2, row 1, so with a
            // step of 100 x = 250 and y = 150.
            float x = step * (cells[i] % 3) + step / 2f;
            float y = step * (cells[i] / 3) + step / 2f;
            // The first cell starts the stroke with DOWN and the rest continue it with MOVE, 20 ms
            // apart, all sharing the stroke's down time t.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            locker.dispatchTouchEvent(e);
            e.recycle();
        }
        // UP ends the stroke 20 ms per cell after t, after the last MOVE.
        MotionEvent up = MotionEvent.obtain(t, t + cells.length * 20, MotionEvent.ACTION_UP, 0, 0, 0);
        locker.dispatchTouchEvent(up);
        up.recycle();
        // Lets the locker's callbacks and any screen they start run before the caller checks hints
        // or toasts.
        Screens.idle();
    }

    /** Sets the gesture up under settings → security; returns the security settings it was set from. */
    private static Activity setUpGesture() {
        Activity settings = Screens.settings();
        Activity security = Screens.openBy(settings, "mp_setting_security_manager_view");
        Activity gestureSetting = Screens.openBy(security, "mp_security_graphic_line_layout");
        RowViews.touch(Screens.view(gestureSetting, "gs_switch_1"));
        Activity draw = Screens.start(Screens.nextStarted(gestureSetting));
        draw(Screens.view(draw, "ag_locker_view"), PATTERN);
        // The first drawing only records the pattern; the hint asks for a second drawing before
        // anything is saved.
        assertEquals("请再绘制一次", ((TextView) Screens.view(draw, "ag_graphic_hint_view")).getText().toString());
        draw(Screens.view(draw, "ag_locker_view"), PATTERN);
        // The second, identical drawing confirms the pattern, and the success toast shows that the
        // gesture was saved.
        assertEquals("手势密码设置成功！", Screens.toast());
        return security;
    }

    @Test
    public void theGestureSetUpInSettingsLogsIn() {
        setUpGesture();
        Activity login = Screens.loginScreen();
        draw(Screens.view(login, "fg_locker_view"), PATTERN);
        Intent next = Screens.nextStarted(login);
        assertNotNull("the gesture did not log in", next);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWrongGestureIsRefused() {
        setUpGesture();
        Activity login = Screens.loginScreen();
        // Cells 0, 3, 6 and 7 differ from PATTERN; the hint reports the refusal together with the
        // attempts left, 4 after one miss.
        draw(Screens.view(login, "fg_locker_view"), 0, 3, 6, 7);
        assertEquals("手势密码不正确 剩余尝试次数4次", ((TextView) Screens.view(login, "fg_action_hint_view")).getText().toString());
    }

    @Test
    public void aForgottenGestureIsSetAnewAfterTheLoginPassword() {
        // back on the security settings, the gesture settings opened again show the rows of a gesture set
        Activity gestureSetting = Screens.openBy(setUpGesture(), "mp_security_graphic_line_layout");
        Activity forget = Screens.openBy(gestureSetting, "gs_line_layout_4");
        // The key the server's lastImageCode is read with for this screen and the seed user 10001.
        String key = "gesture:10001";
        // Waits until the server has issued an image code and the screen shows its picture, so the
        // code typed below is the current one.
        assertTrue("no image code", Screens.await(() -> Screens.server().lastImageCode(key) != null
                && ((android.widget.ImageView) Screens.view(forget, "cg_image_code_view")).getDrawable() != null));

        // A wrong password comes first: the server refuses it and counts down the attempts left.
        Screens.type(forget, "cg_input_pwd_view", "NotMine123");
        Screens.type(forget, "cg_input_check_code_view", Screens.server().lastImageCode(key));
        Screens.click(forget, "cg_next_action_view");
        assertTrue(String.valueOf(Screens.toast()),
                Screens.await(() -> "密码错误，还可输入4次".equals(Screens.toast())));

        // Only the password is retyped before the second submit; the image code typed above is not
        // entered again.
        Screens.type(forget, "cg_input_pwd_view", Screens.SEED_PASSWORD);
        Screens.click(forget, "cg_next_action_view");
        Intent drawAgain = Screens.nextStarted(forget);
        assertNotNull("the password did not lead to a new gesture", drawAgain);
        Activity draw = Screens.start(drawAgain);
        // A pattern different from PATTERN, so the final login is drawn with the new one.
        int[] newPattern = {6, 7, 8, 5};
        draw(Screens.view(draw, "ag_locker_view"), newPattern);
        draw(Screens.view(draw, "ag_locker_view"), newPattern);
        assertEquals("手势密码设置成功！", Screens.toast());

        Activity login = Screens.loginScreen();
        draw(Screens.view(login, "fg_locker_view"), newPattern);
        assertNotNull("the new gesture did not log in", Screens.nextStarted(login));
    }
}
