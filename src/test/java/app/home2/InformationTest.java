package app.home2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.Screens;

/**
 * The information tab loads the news page (news/news) under the app's web base, which
 * the environment setting points at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    private static String root;

    @BeforeClass
    public static void startServer() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void informationTabLoadsTheServersNewsPage() {
        Activity main = Screens.signIn();
        Screens.tab(main, 2);
        WebView web = Screens.view(main, "vb_content");
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(root + "gwtmch5/#/news/news?"));
    }
}
