package app.home2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 4.8: the international flight entry. While the company has not taken up international flights
 * the channel login's notice shows; once it has, the international flight site opens for the user
 * (its page at the address the login gave).
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void theSiteOpensOnceTheCompanyHasTakenItUp() {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", 9);
        entry.addProperty("icon", "");
        entry.addProperty("showName", "国际机票");
        entry.addProperty("hasDisplay", true);
        JsonObject setting = Screens.server().store().company(1).getAsJsonObject("bizSetting");
        setting.getAsJsonArray("businessList").add(entry);

        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> RowViews.find(RowViews.laidOut(home), "国际机票") != null));

        Screens.pickTrip(home, "国际机票");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("贵公司暂未开通国际机票预订"));
        RowViews.confirm();

        setting.addProperty("hasInternationalAirTicket", true);
        Screens.pickTrip(home, "国际机票");
        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.InternationalAirTicketActivity");
        assertNotNull("the international flight site was not opened", next);
        Activity site = Screens.start(next);
        String url = WebPage.loaded(site, "iat_web_view");
        assertTrue(url, url.startsWith(root));
        assertTrue(WebPage.fetch(url).contains("张明，请选择国际航线"));
    }

    /**
     * 4.8 from the seed as delivered: the user's company offers 国际机票 (home entry 9) and has taken it up, so its site
     * opens for the user and the trip picked. Relies on the company flags of issue 32 (companies.json: company 1's
     * entry 9 and hasInternationalAirTicket); the lead enables it once they are merged.
     */
    @Ignore("relies on issue 32's company flags (company 1: entry 9, hasInternationalAirTicket)")
    @Test
    public void theSiteOpensForTheUsersCompany() {
        Activity main = Screens.signIn();
        String entry = entry(1, 9);
        Screens.pickTrip(Screens.homeWith(main, entry), entry);
        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.InternationalAirTicketActivity");
        assertNotNull("the international flight site was not opened", next);
        String url = WebPage.loaded(Screens.start(next), "iat_web_view");
        assertTrue(url, url.startsWith(root));
        assertTrue(WebPage.fetch(url).contains("张明，请选择国际航线"));
    }

    /** The name a company's home grid shows for a business entry (companies.json "businessList", read, not changed). */
    static String entry(int company, int id) {
        for (com.google.gson.JsonElement e : Screens.server().store().company(company).getAsJsonObject("bizSetting").getAsJsonArray("businessList")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("showName").getAsString();
        }
        throw new AssertionError("company " + company + " offers no entry " + id);
    }
}
