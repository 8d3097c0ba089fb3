/*
 * Robolectric tests that drive the login screen's SMS mode against the stub server reached through
 * Screens. smsMode opens the login screen and switches it to SMS mode. It sets the captcha pass
 * token, types the seed phone and clicks the check view. sendCode presses the code button and
 * waits for the server to record a code. Each test then types the server's last code or a wrong
 * one, or clears the phone, and checks the started screen, that only one screen starts, the
 * button's state or the toast.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dx.mobile.captcha.DXCaptchaView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;

/** The login screen's SMS mode sends a code to the phone; that code logs the user in. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static Activity smsMode() {
        Screens.server();
        Activity login = Screens.loginScreen();
        Screens.click(login, "smsLoginLayout");
        // passToken is a static field, so the value is in place before the code button or the
        // login button is pressed.
        DXCaptchaView.passToken = "slider-passed";
        Screens.type(login, "fsl_input_phone_view", Screens.SEED_PHONE);
        Screens.click(login, "check");
        return login;
    }

    /** Asks for a code; the code is on the phone once the reply starts the button's countdown. */
    private static void sendCode(Activity login) {
        Screens.click(login, "fsl_get_check_code_view");
        android.view.View button = Screens.view(login, "fsl_get_check_code_view");
        // The button is looked up once and read by the lambda on every poll; await returns false
        // if the condition never holds, which fails the test with the message.
        assertTrue("no SMS code was sent", Screens.await(() ->
                Screens.server().lastSmsCode(Screens.SEED_PHONE) != null && !button.isEnabled()));
    }

    @Test
    public void theCodeSentToThePhoneLogsIn() {
        Activity login = smsMode();
        // Dropping any stored code for the seed phone first means lastSmsCode can only be non-null
        // once this test's own request has reached the server.
        Screens.server().store().smsCodes().remove(Screens.SEED_PHONE);
        sendCode(login);

        Screens.type(login, "fsl_input_check_code_view", Screens.server().lastSmsCode(Screens.SEED_PHONE));
        Screens.click(login, "fsl_login_view");
        Intent next = Screens.nextStarted(login);
        assertNotNull("the SMS login opened no screen", next);
        // The next screen is matched by its class name string rather than by a class reference.
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
    }

    @Test
    public void theSmsLoginOpensTheMainScreenOnce() {
        Activity login = smsMode();
        Screens.server().store().smsCodes().remove(Screens.SEED_PHONE);
        sendCode(login);
        Screens.type(login, "fsl_input_check_code_view", Screens.server().lastSmsCode(Screens.SEED_PHONE));
        Screens.click(login, "fsl_login_view");
        assertNotNull("the SMS login opened no screen", Screens.nextStarted(login));
        // the password page shown first does not answer the SMS login's user-setting reply too
        Screens.settle(500);
        // getNextStartedActivity pops the next queued start intent, so null here means nothing
        // else started during the 500 ms settle.
        assertNull("the SMS login opened a second screen", Shadows.shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void clearingThePhoneTurnsTheCodeButtonOff() {
        Activity login = smsMode();
        // Typing an empty string erases the seed phone that smsMode entered.
        Screens.type(login, "fsl_input_phone_view", "");
        assertFalse("the code would go to the erased number", Screens.view(login, "fsl_get_check_code_view").isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        Activity login = smsMode();
        sendCode(login);
        // The wrong code always differs from the real one: if the server sent "000000" the test
        // types "111111", otherwise "000000".
        String wrong = Screens.server().lastSmsCode(Screens.SEED_PHONE).equals("000000") ? "111111" : "000000";
        Screens.type(login, "fsl_input_check_code_view", wrong);
        Screens.click(login, "fsl_login_view");
        // The assertion message is the toast text at the moment the assertion is built, which
        // shows what appeared instead.
        assertTrue(String.valueOf(Screens.toast()),
                Screens.await(() -> "短信验证码错误".equals(Screens.toast())));
    }
}
