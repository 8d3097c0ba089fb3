package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/**
 * Another app opens the splash with a single sign-on link (action=1, token = the user's
 * one-time code); the splash exchanges it for a session and opens the main screen, or, for a code
 * the server does not know, shows the server's message and opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoLinkLoginTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void signedOut() {
        StartSteps.signedOut();
    }

    @Test
    public void linkWithTheUsersCodeSignsInAndOpensTheMainScreen() {
        theUsersLinkOpensTheirMainScreen();
    }

    @Test
    public void linkWithAnUnknownCodeShowsTheServersMessageAndOpensTheLogin() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.ssoLink("no-such-code"));
        StartSteps.agreePrivacy();
        assertEquals("com.evtevia.trip.business.login.ui.activity.NewLoginActivity", StartSteps.nextScreen(splash));
        assertEquals("用户不存在", Screens.toast());
    }

    /** A user already signed in who opens a link with their own code keeps the session: the main screen opens. */
    @Test
    public void signedInUsersOwnLinkKeepsTheSessionAndOpensTheMainScreen() {
        Screens.signIn();
        StartSteps.newProcess();
        theUsersLinkOpensTheirMainScreen();
    }

    /** The link with the seed user's code opens the main screen, the user's: the home tab names the user's company. */
    private static void theUsersLinkOpensTheirMainScreen() {
        Activity splash = StartSteps.startAsTaskBase(StartSteps.ssoLink("sso-10001"));
        StartSteps.agreePrivacy();
        Intent next = Screens.nextStarted(splash);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
        Activity main = Screens.start(next);
        assertEquals("示例差旅科技有限公司", Screens.text(main, "home_page_company_name_view"));
    }
}
