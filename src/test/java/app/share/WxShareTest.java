package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Job 15.4: a shareable banner's page offers sharing to WeChat friends or moments; picking WeChat
 * hands the page to the WeChat SDK (registered by the app at its start) to send on to the WeChat
 * app. The host has no WeChat app, so the SDK's send stops at its check of the installed WeChat:
 * that is the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class WxShareTest {
    private static String root;

    @BeforeClass
    public static void server() {
        root = Screens.server().baseUrl();
    }

    @Test
    public void aBannersPageIsHandedToWechat() {
        JsonObject row = Screens.server().store().first("content", "banners", b -> b.get("id").getAsInt() == 1).deepCopy();
        row.addProperty("ifShare", 1);
        row.addProperty("jumpUrl", root + "news/news?id=1");
        row.addProperty("shareTitle", "差旅新规上线");
        row.addProperty("shareDescribe", "差旅标准更新说明");
        BannerDataBean.DataBean.ListByCityCodeBean banner = new Gson().fromJson(row, BannerDataBean.DataBean.ListByCityCodeBean.class);
        Activity main = Screens.signIn();

        ActivityJump.openBannerWeb(main, banner.getTitle(), banner.getJumpUrl(), banner, false);
        Intent next = Screens.nextStarted(main);
        assertNotNull(next);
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
