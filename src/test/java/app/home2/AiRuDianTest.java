/*
 * Signs in, waits for the home list's "爱如电" row and clicks it. It then starts the intent for
 * AiRuDianWebActivity and checks that its web view loaded the stub server's shop path with a
 * token. Fetching that address, it checks that the page greets the seed user.
 */
package app.home2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/** The home page's "爱如电" entry signs the user in through the channel login and opens its H5 shop for the user. */
@RunWith(RobolectricTestRunner.class)
public class AiRuDianTest {
    /**
     * The stub server's base address, read once before the tests, is the prefix the shop address
     * must start with.
     */
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void theEntryOpensTheShopForTheUser() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        // The home rows appear only after the server's replies, so the test polls until the
        // labelled row is found.
        assertTrue(Screens.await(() -> RowViews.find(RowViews.laidOut(home), "爱如电") != null));
        RowViews.clickText(RowViews.laidOut(home), "爱如电");

        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.AiRuDianWebActivity");
        assertNotNull("the shop was not opened", next);
        Activity shop = Screens.start(next);
        String url = WebPage.loaded(shop, "fs_web_view");
        // The address's token value follows "token=" and is not checked itself; on failure the
        // message shows the whole address.
        assertTrue(url, url.startsWith(root + "dist/tabindex?path=shanglvYunOriginApp&token="));
        String page = WebPage.fetch(url);
        // The greeting comes from the stub server's page for the token carried in the address.
        assertTrue(page, page.contains("张明，欢迎来到爱如电"));
    }
}
