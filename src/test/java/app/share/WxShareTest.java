package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A shareable banner's page (the home's banner, tapped) offers sharing to WeChat friends or
 * moments; picking WeChat hands the page to the WeChat SDK (registered by the app at its start) to send
 * on to the WeChat app. The host has no WeChat app, so the SDK's send stops at its check of the installed WeChat:
 * that is the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class WxShareTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    /** The home's banner on screen now (in the home's first row, as bound now). */
    private static View shownBanner(RecyclerView home) {
        RecyclerView.ViewHolder top = RowViews.laidOut(home).findViewHolderForAdapterPosition(0);
        com.youth.banner.Banner<?, ?> banner = top == null ? null : top.itemView.findViewById(Screens.id("nhp_banner_view3"));
        if (banner == null || banner.getRealCount() == 0) return null;
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
        return page == null ? null : page.itemView;
    }

    @Test
    public void aBannersPageIsHandedToWechat() {
        Activity main = Screens.signIn();
        RecyclerView home = Screens.view(main, "home_page_recycler_view");
        assertTrue(Screens.await(() -> shownBanner(home) != null));
        Screens.forgetStarted();
        Screens.tap(shownBanner(home));
        Intent next = Screens.started(com.daltaza.fkb.saas.android.activity.web_view.WebActivity.class);
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").startsWith(root));
        Activity page = Screens.start(next);
        Screens.click(page, "right_bar");
        Dialog menu = RowViews.onTop(d -> d.findViewById(Screens.id("list_menu1")) != null);
        assertTrue(menu != null && menu.isShowing());
        RecyclerView targets = menu.findViewById(Screens.id("list_menu1"));
        assertTrue(RowViews.rows(targets), RowViews.rows(targets).contains("微信"));
        ShadowLog.clear();
        Screens.tap(RowViews.rowWith(targets, "微信"));
        Screens.idle();

        boolean handedOver = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq"));
        assertTrue("the share did not reach WeChat's SDK: " + ShadowLog.getLogs(), handedOver);
        assertTrue(!menu.isShowing());
    }
}
