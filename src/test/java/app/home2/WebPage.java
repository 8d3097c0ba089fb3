package app.home2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
}
