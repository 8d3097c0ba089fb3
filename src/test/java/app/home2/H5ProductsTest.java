package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The H5 products. The travel page's tour products ask once for the user's consent and then
 * open the product site's page for the user; the home page's insurance, car rental and DAP entries
 * ask the server for their link and open it in the web page screen, titled, showing the user's page;
 * its duty-free entry opens the CDF members' shop; its mobile reimbursement portal opens once the user
 * has bound the unified account.
 */
@RunWith(RobolectricTestRunner.class)
public class H5ProductsTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void productEntriesOpenTheProductPagesOfTheUser() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> RowViews.find(RowViews.laidOut(home), "一嗨租车") != null));

        String[][] cases = {{"保险服务", "保险产品", "张明，请选择保险产品。"}, {"一嗨租车", "租车服务", "张明，请选择取车城市和时间。"},
                {"掌上DAP", "掌上DAP", "张明 的掌上DAP"}};
        for (String[] c : cases) {
            RowViews.clickText(RowViews.laidOut(home), c[0]);
            String url = openedPage("com.daltaza.fkb.saas.android.activity.web_view.HandDapWebViewActivity", c[1]);
            String page = WebPage.fetch(url);
            assertTrue(c[0] + ": " + page, page.contains(c[2]));
        }

        // the duty-free entry opens the members' shop (its site root a setting, here the server's)
        System.setProperty("app.cdf.url", root);
        try {
            RowViews.clickText(RowViews.laidOut(home), "免税购物");
            Activity shop = Screens.start(WebPage.started("com.evtevia.trip.web.CdfVipShoppingActivity"));
            assertEquals("cdf会员购", Screens.<TextView>view(shop, "title_bar").getText().toString());
            String shopUrl = WebPage.loaded(shop, "web_cdf_vip_shopping_web_view");
            assertTrue(shopUrl, shopUrl.startsWith(root + "shop/500024716/home"));
            assertTrue(WebPage.fetch(shopUrl), WebPage.fetch(shopUrl).contains("欢迎光临cdf会员购"));
        } finally {
            System.clearProperty("app.cdf.url");
        }

        // the mobile reimbursement portal: once the user has bound the unified account it asks for, it opens for the user
        RowViews.clickText(RowViews.laidOut(home), "移动报账");
        RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("统一权限管理平台账号绑定"));
        RowViews.confirm();
        Activity bind = Screens.start(WebPage.started("com.daltaza.fkb.saas.android.activity.mine.AccessFirmAccountActivity"));
        Screens.type(bind, "etAccessAccount", "zhangming");
        Screens.type(bind, "etPassWord", "Isc@2024");
        Screens.click(bind, "tvBindingAccessAccount");
        assertTrue(Screens.await(() -> "绑定成功".equals(Screens.toast())));
        RowViews.clickText(RowViews.laidOut(home), "移动报账");
        String portal = openedPage("com.daltaza.fkb.saas.android.activity.web_view.HandDapWebViewActivity", "移动报账");
        assertTrue(WebPage.fetch(portal), WebPage.fetch(portal).contains("张明 的报账单"));

        // the travel page's tour products (the business tools entry opens it): the user's consent once, then the product site's page
        RowViews.clickText(RowViews.laidOut(home), "商旅工具");
        Activity travel = Screens.start(WebPage.started("com.evtevia.trip.business.home.ui.TravelActivity"));
        RecyclerView kinds = Screens.view(travel, "travel_recycler_view");
        // the kinds the company offers: the seed's own-expense flights and hotels, then the tour products (their tile last)
        assertEquals(3, RowViews.laidOut(kinds).getChildCount());
        Screens.tap(kinds.getChildAt(2));
        Screens.idle();

        // the consent: agreed, then on to the product site
        Dialog consent = RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("授权确认"));
        Screens.tap(consent.findViewById(Screens.id("ckBox")));
        Screens.tap(consent.findViewById(Screens.id("positive")));
        Screens.idle();
        String url = openedPage("com.daltaza.fkb.saas.android.activity.web_view.HomeTourProductActivity", "旅游产品");
        assertTrue(WebPage.fetch(url), WebPage.fetch(url).contains("张明，欢迎选购员工旅游产品"));

        // the next time the page opens straight away
        Screens.tap(kinds.getChildAt(2));
        Screens.idle();
        openedPage("com.daltaza.fkb.saas.android.activity.web_view.HomeTourProductActivity", "旅游产品");
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue("the consent was asked again", !d.isShowing() || !RowViews.texts(d.getWindow().getDecorView()).contains("授权确认"));
        }

        // the travel page's 我的订单: its 旅游产品 tab shows the product site's orders page of the user
        Screens.click(travel, "mp_travel_my_order_view");
        Activity orders = Screens.open(com.evtevia.trip.business.order.ui.activity.OrderListTravelActivity.class);
        View tourTab = RowViews.find(Screens.view(orders, "apply_tab_layout"), "旅游产品");
        while (!(tourTab instanceof com.google.android.material.tabs.TabLayout.TabView)) tourTab = (View) tourTab.getParent();
        Screens.tap(tourTab);
        assertTrue(Screens.await(() -> orders.findViewById(Screens.id("fragment_order_web_view")) != null
                && WebPage.loaded(orders, "fragment_order_web_view") != null));
        String tourOrders = WebPage.loaded(orders, "fragment_order_web_view");
        assertTrue(tourOrders, tourOrders.contains("dist/customPage?userIdentification="));
        assertTrue(WebPage.fetch(tourOrders), WebPage.fetch(tourOrders).contains("张明 的旅游产品订单"));
    }

    /** The web page screen the app opened: its title, and the address its web view loaded (a page of the app's server). */
    private static String openedPage(String screen, String title) {
        Intent next = WebPage.started(screen);
        assertNotNull(screen + " was not opened", next);
        Activity page = Screens.start(next);
        if (!screen.endsWith("HomeTourProductActivity")) {
            assertEquals(title, Screens.<TextView>view(page, "title_bar").getText().toString());
        }
        String url = WebPage.loaded(page, "web_view");
        assertTrue(url, url.startsWith(root));
        return url;
    }
}
