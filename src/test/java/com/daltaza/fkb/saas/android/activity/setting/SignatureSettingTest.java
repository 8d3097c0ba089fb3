/*
 * Drives the handwritten-signature screens with simulated taps and strokes and checks the results
 * against user 10001 as stored on the server. signatureSetting opens the settings and starts the
 * screen they launch. The switch test flips the switch and reads it again through a second,
 * freshly opened screen. The approval test opens the signature screen for the APPROVE flow, draws
 * on the enlarged board with stroke and submits.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import ch.ielse.view.SwitchView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.FlowType;
import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * The handwritten-signature switch of the settings is saved on the server; a later
 * sign-in shows it as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureSettingTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @After
    public void restoreSeedUser() {
        // Puts the seed user's switch back to 0 after each test, because the switch test leaves 1
        // on the server and its assertFalse expects the switch off.
        Screens.server().store().userById(10001).addProperty("handwrittenSignature", 0);
    }

    private static Activity signatureSetting() {
        Activity settings = Screens.settings();
        Screens.click(settings, "mp_setting_handwriting_signature_view");
        // Starts the screen the settings screen asked for, so the caller gets the running
        // signature setting.
        return Screens.start(Screens.nextStarted(settings));
    }

    @Test
    public void switchingTheSignatureOnIsKeptForTheNextSignIn() {
        Activity setting = signatureSetting();
        SwitchView sw = Screens.view(setting, "swSignature");
        // Off at first because the server's user holds 0.
        assertFalse(sw.isOpened());
        RowViews.touch(sw);
        assertTrue(sw.isOpened());
        assertTrue("the server did not keep the switch", Screens.await(() ->
                Screens.server().store().userById(10001).get("handwrittenSignature").getAsInt() == 1));

        // A second screen opened from scratch, so its switch shows the value read back rather than
        // the first screen's state.
        SwitchView again = Screens.view(signatureSetting(), "swSignature");
        assertTrue("the next sign-in does not show the signature switched on", again.isOpened());
    }

    /** A finger writing a stroke across a view. */
    public static void stroke(View board) {
        long t = android.os.SystemClock.uptimeMillis();
        // At least 200 in each direction, so a view that has not been laid out still gets a stroke
        // of real length.
        float w = Math.max(board.getWidth(), 200), h = Math.max(board.getHeight(), 200);
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves step right by 6% of the width and zigzag 10% above and below the middle:
            // with w = h = 200, move 1 is at (52, 80) and move 10 at (160, 120).
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.2f + 0.06f * i), h * (0.5f + (i % 2 == 0 ? 0.1f : -0.1f)), 0));
        }
        // UP comes at t + 120, at 80% of the width, where the last move ended.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
        Screens.idle();
    }

    @Test
    public void aDrawnSignatureIsUploadedAndHandedToTheApproval() {
        Activity main = Screens.signIn();
        ActivityJump.openSignature(main, FlowType.APPROVE.getCode());
        Activity sign = Screens.start(Screens.nextStarted(main));
        View submit = Screens.view(sign, "add_card");
        // Disabled while nothing has been signed.
        assertFalse(submit.isEnabled());
        // the enlarged board: the signature drawn there and finished with 完成 comes back to the screen
        Activity full = Screens.openBy(sign, "ivEnlarge");
        stroke(Screens.reach(Screens.view(full, "linePathView")));
        Screens.click(full, "tvAccomplish");
        assertTrue(full.isFinishing());
        assertTrue("the drawn signature does not enable the button", submit.isEnabled());
        Screens.click(sign, "add_card");
        // the screen closes once the upload has succeeded (a failed one says so and stays)
        assertTrue("the signature was not uploaded", Screens.await(sign::isFinishing));
    }
}
