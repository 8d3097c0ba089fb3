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
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 4.2: a company that books hotels through Ctrip: the user picks the Ctrip hotel entry and a trip,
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

    /**
     * 4.2 flights from the seed as delivered: 王芳's company (北方示例工程有限公司) books its flights through Ctrip, so its
     * flight entry (home entry 2), searched without a trip (仅查询), opens Ctrip's flight search with the server's
     * sign-on for her. Relies on the company flags of issue 32 (companies.json: company 2's entry 2); the lead enables it
     * once they are merged. (Seen with those flags: it passes, and the hotel test above, run after it in the same JVM,
     * then found no 携程酒店 on 张明's home.)
     */
    @Ignore("relies on issue 32's company flags (company 2: the Ctrip flight entry 2)")
    @Test
    public void theNorthCompanysFlightsAreBookedThroughCtrip() {
        Activity main = Screens.start(Screens.logIn("13900000003", "North2024"));
        // (the main screen first offers her the gesture login: not now; then tells of the booking services: known)
        android.app.Dialog gesture = RowViews.onTop(d -> d.findViewById(Screens.id("dog_no_remind_view")) != null);
        Screens.tap(gesture.findViewById(Screens.id("dog_no_remind_view")));
        android.app.Dialog services = RowViews.onTop(d -> d.findViewById(Screens.id("window_tmc_hint_i_known_view")) != null);
        Screens.tap(services.findViewById(Screens.id("window_tmc_hint_i_known_view")));
        String entry = IntlFlightTest.entry(2, 2);
        RowViews.clickText(RowViews.laidOut(Screens.homeWith(main, entry)), entry);
        android.app.Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_only_query_btn")) != null);
        Screens.tap(trips.findViewById(Screens.id("bld_only_query_btn")));

        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity");
        assertNotNull("the Ctrip channel was not opened", next);
        assertEquals("FlightSearch", next.getStringExtra("InitPage"));
        JsonObject signOn = JsonParser.parseString(next.getStringExtra("C_TripTokenNew")).getAsJsonObject();
        assertEquals("N20001", signOn.get("card").getAsString());
        String page = WebPage.fetch(root + "m/SingleSignOn/H5SignInfo?token=" + signOn.get("token").getAsString());
        assertTrue(page, page.contains("王芳，欢迎使用携程商旅"));
    }
}
