/*
 * Runs the login screen's view model directly against the server started once for the class, and
 * reads the results it posts to LiveData. The right password must give code "0" and a non-empty
 * token. The test puts that token in the shared request headers and uses it to fetch the user's
 * setting, whose mobile must match. A wrong password must give an error result carrying the
 * server's message.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.evtevia.trip.business.login.data.LoginResultBean;
import com.evtevia.trip.net.bean.KBaseBean;
import com.evtevia.trip.user.data.UserInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.callback.ErrorResult;
import app.callback.Result;
import app.callback.SuccessResult;
import app.captcha.HeaderConfig;
import stubserver.StubServer;

/**
 * The password login of the login screen's view model (login4, as the account fragment
 * sends it) reaches the backend stand-in; the right password gives a token that then opens the
 * user's setting (user/config/v3), a wrong one gives the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordLoginTest {

    @BeforeClass
    public static void startServer() {
        // Started once per class, before any view model sends a request.
        StubServer.startForApp();
    }

    /**
     * Polls for up to 15 seconds. Each pass idles the main looper so a value posted from a worker
     * thread reaches the LiveData, then sleeps 20 ms. On timeout it returns null, which the
     * callers' assertions then report.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void rightPasswordLogsInAndTheTokenOpensTheUserSetting() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.login4("13800000001", "Passw0rd!", "", "", false);
        Result<KBaseBean<LoginResultBean>> result = await(viewModel.getLoginResult());

        // The failure message carries the error's throwable, or null if no result arrived in time.
        assertTrue(String.valueOf(result == null ? null : result.getThrowable()), result instanceof SuccessResult);
        LoginResultBean login = result.getResult().getData();
        assertEquals("0", login.getCode());
        assertNotNull(login.getToken());
        assertFalse(login.getToken().isEmpty());

        // the token travels in the "token" header, as the user manager stores it after a login
        HeaderConfig.getInstance().putHeader("token", login.getToken());
        // The user id is sent as a string. The call only succeeds if the header set above goes
        // with the request.
        viewModel.fetchUserConfigurationInfo(String.valueOf(login.getUserId()), "", "", false);
        Result<KBaseBean<UserInfoBean>> setting = await(viewModel.getUserInfo());
        assertTrue(String.valueOf(setting == null ? null : setting.getThrowable()), setting instanceof SuccessResult);
        assertEquals("13800000001", setting.getResult().getData().getUser().getMobile());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.login4("13800000001", "wrong-password", "", "", false);
        Result<KBaseBean<LoginResultBean>> result = await(viewModel.getLoginResult());

        assertTrue(result instanceof ErrorResult);
        // An error result still carries the server's body, so its message is read through
        // getResult().
        assertEquals("手机号或密码错误", result.getResult().getMsg());
    }
}
