/*
 * Logs in as an account that has not accepted the agreement, checks the login opens the agreement
 * screen loading the userAgree page, completes the page load by hand so the agree button shows,
 * and taps it to reach the main screen. A second login then goes to the main screen directly.
 * After each test the stored user's agreeProtocol is set back to 0 so the next run on the same
 * server starts unaccepted again.
 */
package com.daltaza.fkb.saas.android.activity.web_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.Screens;

/**
 * A user who has not yet accepted the user agreement is shown it after logging in; accepting
 * it opens the main screen, and the next login goes straight there.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private static final String PHONE = "13800000002";
    private static final String PASSWORD = "Travel123";
    /**
     * Compared by class name as a string; the main screen class is not referenced directly.
     */
    private static final String INDEX = "com.daltaza.fkb.saas.android.activity.main.IndexActivity";

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @After
    public void restoreUser() {
        Screens.server().store().userByMobile(PHONE).addProperty("agreeProtocol", 0);
    }

    @Test
    public void acceptingTheAgreementOpensTheMainScreenAndIsKept() {
        Intent shown = Screens.logIn(PHONE, PASSWORD);
        assertNotNull("the login opened no screen", shown);
        assertEquals(ProtocolActivity.class.getName(), shown.getComponent().getClassName());
        Activity agreement = Screens.start(shown);

        WebView page = Screens.view(agreement, "webView");
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("questionList/userAgree"));
        // the page has loaded: the agree button shows
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, url);
        View agree = Screens.view(agreement, "bottom_agree");
        assertEquals(View.VISIBLE, agree.getVisibility());

        Screens.click(agreement, "bottom_agree");
        Intent next = Screens.nextStarted(agreement);
        assertNotNull("accepting opened no screen", next);
        assertEquals(INDEX, next.getComponent().getClassName());

        Intent again = Screens.logIn(PHONE, PASSWORD);
        assertNotNull(again);
        assertEquals("the next login asks again", INDEX, again.getComponent().getClassName());
    }
}
