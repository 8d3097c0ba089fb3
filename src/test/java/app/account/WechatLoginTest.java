package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.jalbevia.trip.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;
import testsupport.Screens;

/**
 * Log in with WeChat. WeChat answers the login screen's request with an authorization code
 * at WXEntryActivity; the app trades it for the WeChat user (WeChat's web API, here the server
 * stand-in through the "app.wx.api" setting) and asks the server whom it is bound to. A bound WeChat
 * logs in; an unbound one is bound to an account with its phone and password, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    private static final String INDEX = "com.daltaza.fkb.saas.android.activity.main.IndexActivity";

    @BeforeClass
    public static void startServer() {
        Screens.server();
        System.setProperty("app.wx.api", StubServer.get().baseUrl());
    }

    @After
    public void restoreSeedUser() {
        Screens.server().store().userById(10002).addProperty("wechatOpenId", "");
    }

    /** WeChat's answer to the login screen's authorization request, as it reaches the app's WXEntryActivity. */
    private static void wechatAnswers(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "登录";
        entry.onResp(resp);
        Screens.idle();
    }

    @Test
    public void aBoundWechatLogsIn() {
        Activity login = Screens.loginScreen();
        wechatAnswers("wx-code-zhangming");
        Intent next = Screens.nextStarted(login);
        assertNotNull("the WeChat login opened no screen", next);
        assertEquals(INDEX, next.getComponent().getClassName());
        Screens.settle(500);
        assertNull("the WeChat login opened a second screen", Shadows.shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void anUnboundWechatIsBoundWithPhoneAndPassword() {
        Activity login = Screens.loginScreen();
        wechatAnswers("wx-code-new");
        // the screen asks for the account to bind the WeChat to
        Screens.await(() -> login.findViewById(Screens.id("ivBack")) != null);
        Screens.type(login, "account_input_phone_view", "13800000002");
        Screens.type(login, "account_input_pwd_view", "Travel123");
        Screens.click(login, "fa_account_login_view");
        Intent next = Screens.nextStarted(login);
        assertNotNull("binding opened no screen", next);

        // from now on this WeChat logs in by itself
        Activity again = Screens.loginScreen();
        wechatAnswers("wx-code-new");
        assertNotNull("the bound WeChat does not log in", Screens.nextStarted(again));
    }
}
