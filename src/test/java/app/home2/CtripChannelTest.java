package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A company that books hotels through Ctrip: the user picks the Ctrip hotel entry and a trip,
 * the channel login answers with Ctrip's sign-on for the user and the trip, and the Ctrip screen opens
 * with it (its sign-in page lies under the app's setting for the Ctrip site, here the server stand-in,
 * whose page greets the user of that sign-on; Robolectric's web view keeps no record of the post itself);
 * the channel's callback address closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CtripChannelTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
        System.setProperty("app.ctrip.url", root);
    }

    @AfterClass
    public static void forgetSetting() {
        System.clearProperty("app.ctrip.url");
    }

    @Test
    public void theCtripScreenSignsTheUserInForTheTrip() {
        Screens.server().store().file("startup").getAsJsonObject("bookingChannels").getAsJsonObject("1")
                .addProperty("hotelPriorityChannel", "CTRIP");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", 3);
        entry.addProperty("icon", "");
        entry.addProperty("showName", "携程酒店");
        entry.addProperty("hasDisplay", true);
        Screens.server().store().company(1).getAsJsonObject("bizSetting").getAsJsonArray("businessList").add(entry);

        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> RowViews.find(RowViews.laidOut(home), "携程酒店") != null));
        Screens.pickTrip(home, "携程酒店");

        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity");
        assertNotNull("the Ctrip channel was not opened", next);
        assertEquals("HotelSearch", next.getStringExtra("InitPage"));
        Activity ctrip = Screens.start(next);
        // the server's sign-on for the user and the trip; the channel's page (at the setting) signs the user in with it
        JsonObject signOn = JsonParser.parseString(next.getStringExtra("C_TripTokenNew")).getAsJsonObject();
        assertEquals("E10001", signOn.get("card").getAsString());
        assertEquals("CC2025002", signOn.get("orderNo").getAsString());
        assertEquals(64, signOn.get("sig").getAsString().length());
        String page = WebPage.fetch(root + "m/SingleSignOn/H5SignInfo?token=" + signOn.get("token").getAsString());
        assertTrue(page, page.contains("张明，欢迎使用携程商旅"));

        // the channel's callback address closes the screen
        WebView web = Screens.view(ctrip, "ctrip_web_view");
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/"));
        assertTrue(ctrip.isFinishing());
    }
}
