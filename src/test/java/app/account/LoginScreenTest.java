package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dx.mobile.captcha.DXCaptchaView;
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.Screens;

/** On the login screen the seed user types phone and password, agrees and logs in; the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void seedUserLogsInWithPasswordAndReachesTheMainScreen() {
        Activity login = Screens.start(new Intent(Screens.app(), NewLoginActivity.class));
        Screens.type(login, "account_input_phone_view", "13800000001");
        Screens.type(login, "account_input_pwd_view", "Passw0rd!");
        Screens.click(login, "check");
        DXCaptchaView.passToken = "slider-passed"; // the slider captcha stand-in passes the user's slide
        Screens.click(login, "fa_account_login_view");
        Intent next = Screens.nextStarted(login);
        assertNotNull("no screen after the login", next);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
        // once: the login screen and its account page do not both answer the user-setting reply
        Screens.settle(500);
        assertNull("the login opened a second screen", Shadows.shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void theMainScreenReplacesTheLoginScreensTask() {
        Activity login = Screens.start(new Intent(Screens.app(), NewLoginActivity.class));
        Screens.type(login, "account_input_phone_view", "13800000001");
        Screens.type(login, "account_input_pwd_view", "Passw0rd!");
        Screens.click(login, "check");
        DXCaptchaView.passToken = "slider-passed";
        Screens.click(login, "fa_account_login_view");
        Intent next = Screens.nextStarted(login);
        assertNotNull("no screen after the login", next);
        // back from the main screen must not lead to the login screen again
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals("the login screen stays under the main screen", clearTask, next.getFlags() & clearTask);
    }

    @Test
    public void aDigitTypedInsideThePhoneNumberKeepsTheCursorAfterIt() {
        Activity login = Screens.start(new Intent(Screens.app(), NewLoginActivity.class));
        Screens.type(login, "account_input_phone_view", "1380000001");
        EditText phone = Screens.view(login, "account_input_phone_view");
        assertEquals("138 0000 001", phone.getText().toString());
        // the person puts the cursor after "138 0" and types one more 0
        phone.setSelection(5);
        phone.getText().insert(5, "0");
        Screens.idle();
        assertEquals("138 0000 0001", phone.getText().toString());
        assertEquals("the cursor jumped away from the typed digit", 6, phone.getSelectionEnd());
    }
}
