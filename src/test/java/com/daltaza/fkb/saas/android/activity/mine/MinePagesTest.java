/*
 * Checks the mine tab's report entry and about-us entry against the stub server. The report entry
 * must start the empty web screen with a URL built on the server's base URL. Its loading overlay
 * must hide when the page's JavaScript bridge is called from a thread other than the main one.
 * About us must show the contact values and open two screens, each checked by its class and title.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.daltaza.fkb.saas.android.activity.web_view.EmptyWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.Screens;

/**
 * The mine tab's report entry opens the personal report page of the web base; "about us"
 * shows the service phone and mail of the user's setting and opens the business licence and software copyright pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    /**
     * The stub server's base URL, read once per class. Expected page URLs are built on it rather
     * than written out in full.
     */
    private static String root;

    @BeforeClass
    public static void startServer() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void reportEntryOpensThePersonalReport() {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Screens.click(main, "mf_form_manage_view");
        // The click only records the intent, so its target class and url extra are checked before
        // it is started.
        Intent report = Screens.nextStarted(main);
        assertEquals(EmptyWebActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(root + "gwtmch5/#/report/personalReport", report.getStringExtra("url"));
        Screens.start(report);
    }

    @Test
    public void theReportPageHidesItsLoadingOverlayWhenThePageSaysSo() throws InterruptedException {
        Activity main = Screens.tab(Screens.signIn(), 4);
        Screens.click(main, "mf_form_manage_view");
        Activity report = Screens.start(Screens.nextStarted(main));
        WebView page = Screens.view(report, "ew_web_view");
        // Robolectric does not run page content, so onPageStarted is called on the registered
        // client by hand, with the last loaded URL, to make the overlay show.
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, Shadows.shadowOf(page).getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, Screens.view(report, "ll_lottieanimationview_layout").getVisibility());
        // the loaded page calls window.android.cancelAnimation(), which runs on the web view's JavaScript thread
        EmptyWebActivity bridge = (EmptyWebActivity) Shadows.shadowOf(page).getJavascriptInterface("android");
        // An exception on another thread would not fail the test by itself. The handler therefore
        // stores it in a one-element array, and join makes sure it is set before it is read.
        Throwable[] thrown = new Throwable[1];
        Thread js = new Thread(bridge::cancelAnimation);
        js.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        js.start();
        js.join();
        // idle runs whatever the bridge posted to the main looper, so the overlay's visibility is
        // read only afterwards.
        Screens.idle();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertEquals(View.GONE, Screens.view(report, "ll_lottieanimationview_layout").getVisibility());
    }

    @Test
    public void aboutUsShowsTheContactAndOpensLicencePages() {
        Activity about = Screens.openBy(Screens.tab(Screens.signIn(), 4), "mf_about_us_view");
        assertTrue(about instanceof ContactActivity);
        assertEquals("400-000-0000", Screens.text(about, "tel"));
        assertEquals("service@example.com", Screens.text(about, "email"));

        // Both pages open from the same about screen. Each is identified by its activity class and
        // the text of its title bar.
        Activity licence = Screens.openBy(about, "business");
        assertTrue(licence instanceof LicencsActivity);
        assertEquals("营业执照", Screens.text(licence, "title_bar"));
        Activity software = Screens.openBy(about, "software");
        assertTrue(software instanceof SoftWareActivity);
        assertEquals("软件著作权", Screens.text(software, "title_bar"));
    }
}
