package com.daltaza.fkb.saas.android.activity.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

import app.user.UserManager;
import login.LoginPageState;
import testsupport.RowViews;
import testsupport.Screens;

/** The start-up tests' steps: the launcher's start, the privacy dialog, the screens it leads to. */
final class StartSteps {
    private StartSteps() {
    }

    /** The launcher's intent for this app, as the home screen sends it. */
    static Intent launcher() {
        Application app = Screens.app();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * A start in a new process, a while after whatever ran before in this test JVM: no login screen
     * is open yet, the last jump to it is long past (its guards are process-wide) and no screen
     * started before is pending.
     */
    static void newProcess() {
        LoginPageState.INSTANCE.setLoginPageStarted(false);
        // the host's clock restarts with each test; the real time keeps it moving forward across them
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        Screens.forgetStarted();
    }

    /** A start in a new process (see {@link #newProcess}) with nobody signed in. */
    static void signedOut() {
        UserManager.getInstance(Screens.app()).clearAll();
        newProcess();
    }

    /** Starts a screen as the base of the task, as the system reports it (the splash asks who the task's base is). */
    static <A extends Activity> A startAsTaskBase(Intent intent) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = intent.getComponent();
        task.topActivity = intent.getComponent();
        ActivityManager am = (ActivityManager) Screens.app().getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setTasks(Collections.singletonList(task));
        return Screens.start(intent);
    }

    /** The single sign-on link another app opens the start with (action=1, token = the user's one-time code). */
    static Intent ssoLink(String code) {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://m.example.com/sso?action=1&token=" + code))
                .setClass(Screens.app(), SplashActivity.class);
    }

    /** Taps "agree" on the privacy dialog once the server's version has made the splash show it. */
    static void agreePrivacy() {
        Dialog dialog = RowViews.onTop(d -> d.findViewById(Screens.id("window_first_install_agree_view")) != null);
        Screens.tap(dialog.findViewById(Screens.id("window_first_install_agree_view")));
        Screens.idle();
    }

    /** The class name of the next screen an activity started (waits for the server's replies). */
    static String nextScreen(Activity from) {
        Intent next = Screens.nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }
}
