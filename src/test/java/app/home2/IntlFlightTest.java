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

/**
 * The international flight entry. Where the company has not taken up international flights
 * (the other seed company, 王芳's) the channel login's notice shows; where it has (the seed user's), the
 * international flight site opens for the user (its page at the address the login gave).
 */
@RunWith(RobolectricTestRunner.class)
public class IntlFlightTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void theSiteOpensForTheUser() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.homeWith(main, "国际机票");
        Screens.pickTrip(home, "国际机票");
        Intent next = WebPage.started("com.daltaza.fkb.saas.android.activity.web_view.InternationalAirTicketActivity");
        assertNotNull("the international flight site was not opened", next);
        Activity site = Screens.start(next);
        String url = WebPage.loaded(site, "iat_web_view");
        assertTrue(url, url.startsWith(root));
        assertTrue(WebPage.fetch(url).contains("张明，请选择国际航线"));
    }

    @Test
    public void aCompanyWithoutThemIsToldSo() {
        Activity main = Screens.signIn("13900000003", "North2024");
        Screens.pickTrip(Screens.homeWith(main, "国际机票"), "国际机票", "CC2025301");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("贵公司暂未开通国际机票预订"));
        RowViews.confirm();
    }
}
