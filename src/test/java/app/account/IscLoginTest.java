/*
 * Tests the company-account login path against the shared test server, which is started once per
 * class. iscMode switches the login screen into company mode through the mode menu and picks the
 * first company the server lists. enter fills in account and password, waits for the server to
 * issue an image code, types that code and confirms. One test expects the main screen to start,
 * and the other expects the server's wrong-password toast.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * The login screen's company-account (ISC) mode: pick the company from the server's list,
 * the unified account, its password and the image code; the server's user logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class IscLoginTest {
    private static final String ISC_USER = "wangfang";
    private static final String ISC_PASSWORD = "Isc@2024";

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    private static Activity iscMode() {
        Activity login = Screens.loginScreen();
        Screens.click(login, "fa_switch_login_type_view");
        // The mode menu is found as the top dialog that contains llLayout5, the company tile.
        Dialog menu = RowViews.onTop(d -> d.findViewById(Screens.id("llLayout5")) != null);
        View iscTile = menu.findViewById(Screens.id("llLayout5"));
        assertEquals("the mode menu offers no company login", View.VISIBLE, iscTile.getVisibility());
        Screens.tap(iscTile);
        // Lets the mode switch settle before the company picker is used.
        Screens.idle();

        // the company list comes from the server: until it has come, a tap only says there is none yet
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the server's companies are not listed", Screens.await(() -> {
            Screens.click(login, "tv_isc_select_company_view");
            // The list is read from the latest dialog on each poll, since each tap may open a new
            // dialog.
            list[0] = ShadowDialog.getLatestDialog().findViewById(Screens.id("rc_isc_sc_list_view"));
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        // Taps the first row; the name checked next is the server's first company.
        Screens.tap(list[0].getChildAt(0));
        Screens.idle();
        assertEquals("北方统一认证", ((android.widget.TextView) Screens.view(login, "tv_isc_select_company_view")).getText().toString());
        return login;
    }

    private static void enter(Activity login, String password) {
        Screens.type(login, "et_isc_login_input_account", ISC_USER);
        Screens.type(login, "et_isc_login_input_password", password);
        // the image code is drawn once the company, account and password are in
        assertTrue("no image code", Screens.await(() -> Screens.server().lastImageCode("isc:" + ISC_USER) != null));
        // This wait's result is not asserted; typing needs only the code the server recorded.
        Screens.await(() -> ((android.widget.ImageView) Screens.view(login, "fa_image_code_view")).getDrawable() != null);
        Screens.type(login, "fa_input_code_view", Screens.server().lastImageCode("isc:" + ISC_USER));
        Screens.click(login, "tv_isc_login_confirm");
    }

    @Test
    public void theCompanyAccountLogsIn() {
        Activity login = iscMode();
        enter(login, ISC_PASSWORD);
        // The started intent is matched by class name against the main screen.
        Intent next = Screens.nextStarted(login);
        assertNotNull("the company account did not log in", next);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity login = iscMode();
        // Same account and flow as the login test, so only the server's answer differs.
        enter(login, "Wrong@2024");
        assertTrue(Screens.await(() -> "统一账号或密码错误".equals(Screens.toast())));
    }
}
