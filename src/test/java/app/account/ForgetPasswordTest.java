/*
 * Drives the forgot-password screen, opened from the login screen, against the test server that
 * Screens provides. The SMS code is read from the code the server recorded for the phone. Both
 * tests set the slider token before asking for a code and type identical new and confirm
 * passwords. After each test, restoreUser writes the user's stored password back so that the reset
 * does not carry into other tests.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dx.mobile.captcha.DXCaptchaView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/**
 * "forgot password" on the login screen sends an SMS code to the registered phone; the code
 * and a new password reset it, and the new password then logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * Must be a user held in the test server's store, since restoreUser looks the user up by this
     * number.
     */
    private static final String PHONE = "13800000002";
    private static final String NEW_PASSWORD = "NewPass2024";

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @After
    public void restoreUser() {
        // Writes the password directly into the server's store rather than through the screen.
        Screens.server().store().userByMobile(PHONE).addProperty("password", "Travel123");
    }

    /** Asks for a code; the code is on the phone once the reply starts the button's countdown. */
    private static void sendCode(Activity forget, String phone) {
        Screens.click(forget, "btn_captcha");
        android.view.View button = Screens.view(forget, "btn_captcha");
        // The code is looked up per phone, so a code sent to another number on the same server
        // does not satisfy the wait.
        assertTrue("no SMS code was sent", Screens.await(() -> Screens.server().lastSmsCode(phone) != null && !button.isEnabled()));
    }

    @Test
    public void theSmsCodeResetsThePasswordAndTheNewOneLogsIn() {
        Activity login = Screens.loginScreen();
        Activity forget = Screens.openBy(login, "account_forget_pwd_view");

        // The slider captcha is passed through this static token, set before the code is
        // requested, as in the other test.
        DXCaptchaView.passToken = "slider-passed";
        Screens.type(forget, "et_phone", PHONE);
        sendCode(forget, PHONE);

        Screens.type(forget, "et_captcha", Screens.server().lastSmsCode(PHONE));
        Screens.type(forget, "et_new_password", NEW_PASSWORD);
        Screens.type(forget, "et_confirm_password", NEW_PASSWORD);
        Screens.click(forget, "btn_next");
        // The reset counts as done once the screen is finishing; only then is the toast read.
        assertTrue("the reset did not end", Screens.await(forget::isFinishing));
        assertEquals("密码重置成功", Screens.toast());

        // Checks the change on the server: a fresh login with the new password must return
        // non-null.
        assertNotNull("the new password did not log in", Screens.logIn(PHONE, NEW_PASSWORD));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        Activity login = Screens.loginScreen();
        Activity forget = Screens.openBy(login, "account_forget_pwd_view");
        DXCaptchaView.passToken = "slider-passed";
        Screens.type(forget, "et_phone", Screens.SEED_PHONE);
        sendCode(forget, Screens.SEED_PHONE);
        // Picks a code that surely differs from the one sent: 000000, or 111111 if the server sent
        // 000000.
        String wrong = Screens.server().lastSmsCode(Screens.SEED_PHONE).equals("000000") ? "111111" : "000000";
        Screens.type(forget, "et_captcha", wrong);
        Screens.type(forget, "et_new_password", NEW_PASSWORD);
        Screens.type(forget, "et_confirm_password", NEW_PASSWORD);
        Screens.click(forget, "btn_next");
        // The message comes from the server's reply, so it is awaited rather than read at once.
        assertTrue(Screens.await(() -> "短信验证码错误".equals(Screens.toast())));
    }
}
