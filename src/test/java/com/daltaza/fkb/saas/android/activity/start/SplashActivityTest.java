package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import java.util.List;
import testsupport.RowViews;
import testsupport.Screens;

import stubserver.StubServer;

/**
 * The program's start: the manifest's LAUNCHER activity, started the way a launcher starts it,
 * is the splash screen, shown with its layout while its start-up requests go to the server
 * stand-in. The app's classes are reached by the names the manifest gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    // The cold start's route: after the privacy step a first start shows the product
    // introduction, which leads a signed-out user to the login; a start after signing in goes
    // straight to the main screen.

    @Before
    public void signedOut() {
        StartSteps.signedOut();
    }

    @Test
    public void firstStartShowsTheIntroductionThenTheLogin() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        Intent intro = Screens.nextStarted(splash);
        assertEquals(ProductIntroductionActivity.class.getName(), intro.getComponent().getClassName());

        // swiped to its last page, the introduction offers the start, which leads to the login
        Activity introduction = Screens.start(intro);
        androidx.viewpager.widget.ViewPager pages = Screens.view(introduction, "pi_view_pager");
        pages.setCurrentItem(1);
        pages.setCurrentItem(2);
        Screens.idle();
        assertEquals(View.VISIBLE, Screens.view(introduction, "start_app_layout").getVisibility());
        Screens.click(introduction, "start_app");
        assertEquals("com.evtevia.trip.business.login.ui.activity.NewLoginActivity", StartSteps.nextScreen(introduction));
    }

    /** The company's splash advert (王芳's company has one) shows with its countdown; a tap on it opens its page. */
    @Test
    public void aTapOnTheSplashAdvertOpensItsPage() {
        Intent signedIn = Screens.logIn("13900000003", "North2024");
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", signedIn.getComponent().getClassName());
        StartSteps.newProcess();

        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        View skip = Screens.view(splash, "splash_jump_page_view");
        assertTrue("the advert was not shown", Screens.await(() -> skip.getVisibility() == View.VISIBLE));
        assertTrue(((android.widget.TextView) skip).getText().toString().startsWith("跳过"));
        Screens.click(splash, "splash_image_view");
        Intent page = Screens.nextStarted(splash);
        assertEquals("com.daltaza.fkb.saas.android.activity.web_view.WebActivity", page.getComponent().getClassName());
        assertEquals("安全出行月", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/activity/safeTravel"));
        assertTrue(splash.isFinishing());
    }

    /** A tap on the advert as soon as it is known, while its picture is still loading (no countdown yet), opens its page as well. */
    @Test
    public void aTapOnTheSplashAdvertBeforeItsCountdownOpensItsPage() {
        Screens.logIn("13900000003", "North2024");
        StartSteps.newProcess();

        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        assertTrue(Screens.await(() -> {
            Screens.click(splash, "splash_image_view");
            return splash.isFinishing();
        }));
        Intent page = Screens.nextStarted(splash);
        assertEquals("com.daltaza.fkb.saas.android.activity.web_view.WebActivity", page.getComponent().getClassName());
        assertEquals("安全出行月", page.getStringExtra("title"));
    }

    @Test
    public void startAfterSigningInOpensTheMainScreen() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        Screens.click(Screens.start(Screens.nextStarted(splash)), "product_introduction_pass_view");
        Screens.forgetStarted();
        Screens.signIn();
        Screens.forgetStarted();

        Activity again = StartSteps.startAsTaskBase(StartSteps.launcher());
        // the splash closes once it has opened the next screen; its replies (privacy version, then the splash
        // data) queue behind the main screen's, which are still landing: on a slow machine this takes longer
        // than one wait
        for (int i = 0; i < 3 && !again.isFinishing(); i++) Screens.await(again::isFinishing);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", StartSteps.nextScreen(again));
    }

    /** Refusing the privacy terms closes the app at once: the splash goes away and opens nothing. */
    @Test
    public void refusingPrivacyClosesTheApp() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        Screens.tap(RowViews.onTop(d -> d.findViewById(Screens.id("window_first_install_refuse_view")) != null)
                .findViewById(Screens.id("window_first_install_refuse_view")));
        Screens.idle();
        assertTrue(splash.isFinishing());
        assertNull(Screens.nextStarted(splash));
    }

    /** An app older than the server's latest version is offered the update, with the server's notes,
     *  on the first screen after the splash (the start starts the update check as a service). */
    @Test
    public void olderAppIsOfferedTheUpdateAfterTheSplash() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        Intent check = Shadows.shadowOf(Screens.app()).getNextStartedService();
        assertEquals("com.daltaza.fkb.saas.android.service.UpdateService", check.getComponent().getClassName());
        Robolectric.buildService(com.daltaza.fkb.saas.android.service.UpdateService.class, check).create().startCommand(0, 1);

        Screens.start(Screens.nextStarted(splash));
        Dialog offer = RowViews.onTop(d -> RowViews.allTexts(d.getWindow().getDecorView()).contains("更新提醒"));
        List<String> shown = RowViews.allTexts(offer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("更新提醒") && shown.contains("修复已知问题，提升稳定性") && shown.contains("下次再说"));
    }

    @Test
    public void launcherStartsTheSplashWithItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.daltaza.fkb.saas.android.SgccApplication", app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        assertEquals("com.daltaza.fkb.saas.android.activity.start.SplashActivity",
                launch.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        ShadowLooper.idleMainLooper();

        int imageId = app.getResources().getIdentifier("splash_image_view", "id", app.getPackageName());
        assertNotEquals(0, imageId);
        View image = splash.findViewById(imageId);
        assertNotNull("the splash layout is not shown", image);
        assertEquals(View.VISIBLE, image.getVisibility());
    }

    /** Cold start: the server's privacy version is newer than the accepted one, so the consent
     *  dialog shows; agreeing keeps that version, so the next start skips the dialog. */
    @Test
    public void firstStartAsksPrivacyConsentAndKeepsTheAcceptedVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(splashClass, launch).setup();
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no privacy dialog after the version reply", dialog);
        int agreeId = app.getResources().getIdentifier("window_first_install_agree_view", "id", app.getPackageName());
        Screens.tap(dialog.findViewById(agreeId));
        ShadowLooper.idleMainLooper();
        assertEquals(3, new SPUtils(app).getInt("sp_key_privacy", -1));
    }
}
