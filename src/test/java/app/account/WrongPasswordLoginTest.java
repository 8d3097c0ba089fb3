/*
 * One Robolectric test of the password login with a wrong password. It types the seed phone and a
 * wrong password, clicks the check view and sets the captcha pass token. It then presses the login
 * button and waits for the server's error toast. Finally it checks that the login screen is not
 * finishing.
 */
package app.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dx.mobile.captcha.DXCaptchaView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/** The password login's error path: a wrong password on the login screen shows the server's message and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordLoginTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnTheLogin() {
        Activity login = Screens.loginScreen();
        Screens.type(login, "account_input_phone_view", Screens.SEED_PHONE);
        Screens.type(login, "account_input_pwd_view", "NotMyPassword1");
        Screens.click(login, "check");
        // The token only has to be in place before the login button is clicked on the next line.
        DXCaptchaView.passToken = "slider-passed";
        Screens.click(login, "fa_account_login_view");
        assertTrue(String.valueOf(Screens.toast()),
                Screens.await(() -> "手机号或密码错误".equals(Screens.toast())));
        // isFinishing() being false means the login screen did not close after the failed attempt.
        assertFalse(login.isFinishing());
    }
}
