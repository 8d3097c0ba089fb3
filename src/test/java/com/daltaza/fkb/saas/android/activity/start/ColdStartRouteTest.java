package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import testsupport.Screens;

/**
 * Job 0.1, the cold start's route: after the privacy step a first start shows the product
 * introduction, which leads a signed-out user to the login; a start after signing in goes
 * straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdStartRouteTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void signedOut() {
        UserManager.getInstance(Screens.app()).clearAll();
        StartSteps.newProcess();
        StartSteps.forgetStarted();
    }

    @Test
    public void firstStartShowsTheIntroductionThenTheLogin() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        Intent intro = Screens.nextStarted(splash);
        assertEquals(ProductIntroductionActivity.class.getName(), intro.getComponent().getClassName());

        Activity introduction = Screens.start(intro);
        Screens.click(introduction, "product_introduction_pass_view");
        assertEquals("com.evtevia.trip.business.login.ui.activity.NewLoginActivity", StartSteps.nextScreen(introduction));
    }

    @Test
    public void startAfterSigningInOpensTheMainScreen() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.launcher());
        StartSteps.agreePrivacy();
        Screens.click(Screens.start(Screens.nextStarted(splash)), "product_introduction_pass_view");
        StartSteps.forgetStarted();
        Screens.signIn();
        StartSteps.forgetStarted();

        Activity again = StartSteps.startAsTaskBase(StartSteps.launcher());
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", StartSteps.nextScreen(again));
    }
}
