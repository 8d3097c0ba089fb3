/*
 * Exercises the settings screen's account actions against the shared test server. A password
 * change and a phone-number change are each proved by a fresh login with the new credential. A
 * wrong old password must show the server's message as a toast, and logging out must go through a
 * confirm dialog, start the login screen and finish settings. The two change tests write to the
 * shared store, so an after-each hook puts the seed user's password and mobile back, and test
 * order then does not matter.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;
import com.evtevia.ui.dialog.IOSDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** From the settings screen, change the password, change the phone number, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountTest {
    /**
     * Differs from the seed password, so the closing login proves the server took the change.
     */
    private static final String NEW_PASSWORD = "Changed2024";
    /**
     * Differs from the seed phone; the SMS toast checked later shows it as its first three and
     * last four digits.
     */
    private static final String NEW_PHONE = "13900000009";

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** The seed user as the seed has it, for the tests that follow. */
    @After
    public void restoreSeedUser() {
        // JUnit runs this after every test, failed ones too; it rewrites only the password and
        // mobile of the store's record with id 10001.
        com.google.gson.JsonObject user = Screens.server().store().userById(10001);
        user.addProperty("password", Screens.SEED_PASSWORD);
        user.addProperty("mobile", Screens.SEED_PHONE);
    }

    private static Activity settings() {
        return Screens.settings();
    }

    private static boolean logsIn(String phone, String password) {
        // A null result from Screens.logIn is taken as a refused login, anything else as success.
        return Screens.logIn(phone, password) != null;
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        Activity settings = settings();
        Activity modify = Screens.openBy(settings, "mp_setting_reset_password_view");
        Screens.type(modify, "form_pw", Screens.SEED_PASSWORD);
        Screens.type(modify, "new_pw", NEW_PASSWORD);
        Screens.type(modify, "conform_pw", NEW_PASSWORD);
        Screens.click(modify, "complete");
        // The screen finishes only after the server accepts the change, so the success toast is
        // read after this wait.
        assertTrue("the change did not end", Screens.await(modify::isFinishing));
        assertEquals("修改成功", Screens.toast());

        assertTrue("the new password does not log in", logsIn(Screens.SEED_PHONE, NEW_PASSWORD));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() {
        Activity settings = settings();
        Activity modify = Screens.openBy(settings, "mp_setting_reset_password_view");
        Screens.type(modify, "form_pw", "NotMine123");
        Screens.type(modify, "new_pw", NEW_PASSWORD);
        Screens.type(modify, "conform_pw", NEW_PASSWORD);
        Screens.click(modify, "complete");
        // Awaited rather than read at once, because the toast appears only after the server's
        // reply arrives.
        assertTrue(Screens.await(() -> "原密码错误".equals(Screens.toast())));
    }

    @Test
    public void newPhoneNumberIsTheOneThatLogsIn() {
        Activity settings = settings();
        Activity verify = Screens.openBy(settings, "mp_setting_phone_number_line_layout");
        Screens.type(verify, "mp_mpn_input_password_view", Screens.SEED_PASSWORD);
        Activity bind = Screens.openBy(verify, "mp_mpn_next_action_view");

        Screens.type(bind, "et_reguster_username", NEW_PHONE);
        Screens.click(bind, "btn_register_captcha");
        assertTrue("no SMS code was sent", Screens.await(() -> "验证码已发送至139****0009".equals(Screens.toast())));
        // The code comes from the server's record of the last SMS sent to this number, so no real
        // message is needed.
        Screens.type(bind, "et_register_captcha", Screens.server().lastSmsCode(NEW_PHONE));
        Screens.click(bind, "btn_user_register");
        assertTrue("the change did not end", Screens.await(bind::isFinishing));
        assertEquals("手机号修改成功，请重新登录", Screens.toast());

        assertTrue("the new number does not log in", logsIn(NEW_PHONE, Screens.SEED_PASSWORD));
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLogin() {
        Activity settings = settings();
        Screens.click(settings, "mp_setting_exit_login_view");
        // Logging out first asks for confirmation; the topmost IOSDialog is taken as that prompt.
        IOSDialog confirm = (IOSDialog) RowViews.onTop(d -> d instanceof IOSDialog);
        Screens.tap(confirm.positiveButton);
        // Lets time pass, because the login screen may only be started after the confirm tap's
        // work finishes.
        Intent next = Screens.nextStartedAsTimePasses();
        assertNotNull("logging out opened no screen", next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Screens.await(settings::isFinishing));
    }
}
