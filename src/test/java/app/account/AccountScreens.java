package app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;

import org.robolectric.Shadows;

import navigation.ActivityJump;
import testsupport.Screens;

/** What the account tests share beside {@link Screens}. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /**
     * Forgets the screens started so far but not looked at (a login's result is observed by both the
     * login screen and its fragment, and each opens the main screen), so that the next started one
     * is the one a test's step opens.
     */
    public static void forgetStarted() {
        Screens.idle();
        while (Shadows.shadowOf(Screens.app()).getNextStartedActivity() != null) {
            // drop it
        }
    }

    /** Signs the seed user in and returns the main screen, with nothing else pending. */
    public static Activity signIn() {
        Activity main = Screens.signIn();
        forgetStarted();
        return main;
    }

    /** Signs the seed user in and opens the settings the way the "Mine" tab does. */
    public static Activity settings() {
        Activity main = signIn();
        ActivityJump.openSetting(main);
        return Screens.start(Screens.nextStarted(main));
    }

    /** The login screen, with nothing pending. */
    public static Activity loginScreen() {
        forgetStarted();
        Activity login = Screens.start(new Intent(Screens.app(), NewLoginActivity.class));
        return login;
    }

    /** Logs in on the login screen with phone and password; the screen the login opens, or null. */
    public static Intent passwordLogin(String phone, String password) {
        Activity login = loginScreen();
        Screens.type(login, "account_input_phone_view", phone);
        Screens.type(login, "account_input_pwd_view", password);
        Screens.click(login, "check");
        com.dx.mobile.captcha.DXCaptchaView.passToken = "slider-passed";
        Screens.click(login, "fa_account_login_view");
        return Screens.nextStarted(login);
    }

    /** Waits for a condition while the clock runs on (work that the app or a library schedules after a delay). */
    public static boolean awaitAsTimePasses(java.util.function.BooleanSupplier condition) {
        return Screens.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The next screen started, letting the clock run on (screens opened after a delay, such as a logout's). */
    public static Intent nextStartedAsTimePasses() {
        Intent[] found = new Intent[1];
        Screens.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return (found[0] = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null;
        });
        return found[0];
    }

    /** A finger's tap on a view: down, then up. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Screens.idle();
    }
}
