package app.home2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import androidx.recyclerview.widget.RecyclerView;

import testsupport.RowViews;
import testsupport.Screens;

/** The web pages the channel and product tests open: the screen a web page opens in, and what the page at an address shows. */
final class WebPage {
    private WebPage() {
    }

    /** The page at an address, as the web view gets it (GET). */
    static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError("page " + url + " unreadable", e);
        }
    }

    /** The address a screen's web view loaded last. */
    static String loaded(Activity screen, String webViewId) {
        WebView web = Screens.view(screen, webViewId);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    /** The next screen of a class the app started (earlier starts of other screens are passed over); null if none. */
    static Intent started(String className) {
        Intent[] found = new Intent[1];
        Screens.await(() -> {
            Intent i;
            while ((i = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a business entry of the home page and picks the application CC2025002 in the trip list it opens. */
    static void pickTrip(RecyclerView home, String entry) {
        RowViews.clickText(RowViews.laidOut(home), entry);
        Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_recycler_view")) != null
                && RowViews.rows(d.findViewById(Screens.id("bld_recycler_view"))).contains("CC2025002"));
        RowViews.rowWith(trips.findViewById(Screens.id("bld_recycler_view")), "CC2025002").performClick();
        Screens.idle();
        trips.findViewById(Screens.id("bld_confirm_btn")).performClick();
        Screens.idle();
    }
}
