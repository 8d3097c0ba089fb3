/*
 * Binds the signed-in seed user to a unified (ISC) account from settings, then security. It checks
 * that the bound account shows when that entry is opened again, and then unbinds it with the
 * password. Success of each step is judged by the screen that step starts, plus its toast. The
 * server's store outlives a single test, so an @After hook writes the user's binding fields and
 * the account's user list back, which keeps other tests independent of run order.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/**
 * Under settings → security the user binds the company's unified (ISC) account,
 * then sees it in the binding information and can unbind it.
 */
@RunWith(RobolectricTestRunner.class)
public class IscBindingTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @After
    public void restoreSeed() {
        // Puts user 10001 back to unbound and clears its bind name and org code.
        JsonObject user = Screens.server().store().userById(10001);
        user.addProperty("hasIscBinding", false);
        user.addProperty("bindName", "");
        user.addProperty("orgIscCode", "");
        // The account's users array is rebuilt as 10001 and 10002, replacing whatever binding or
        // unbinding left there.
        JsonObject account = Screens.server().store().first("users", "iscAccounts", a -> a.get("iscUserName").getAsString().equals("zhangming"));
        JsonArray users = new JsonArray();
        users.add(10001);
        users.add(10002);
        account.add("users", users);
    }

    /**
     * Collects the text of every TextView under a view, depth first, each followed by a space.
     * Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void theUnifiedAccountIsBoundShownAndUnbound() {
        Activity settings = Screens.settings();
        Activity security = Screens.openBy(settings, "mp_setting_security_manager_view");
        Activity bind = Screens.openBy(security, "llIsc");
        Screens.type(bind, "etAccessAccount", "zhangming");
        Screens.type(bind, "etPassWord", "Isc@2024");
        Screens.click(bind, "tvBindingAccessAccount");
        // A successful bind starts another screen. Only its intent is checked here, and it is
        // never started.
        Intent home = Screens.nextStarted(bind);
        assertNotNull("binding opened no screen", home);
        assertEquals("绑定成功", Screens.toast());

        // security now shows the binding
        Activity look = Screens.openBy(security, "llIsc");
        View rows = Screens.view(look, "allLayout");
        // The binding information is fetched from the server, so the text of the whole layout is
        // polled until the account name appears.
        assertTrue("the bound account is not shown", Screens.await(() -> texts(rows).contains("zhangming")));

        // Unbinding asks only for the password. Its success is again a started screen plus the
        // toast.
        Activity unbind = Screens.openBy(look, "tvCancelBind");
        Screens.type(unbind, "etPassWord", "Isc@2024");
        Screens.click(unbind, "tvBindingAccessAccount");
        assertNotNull(Screens.nextStarted(unbind));
        assertEquals("解绑成功", Screens.toast());
    }
}
