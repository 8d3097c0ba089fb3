package com.daltaza.fkb.saas.android.activity.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ch.ielse.view.SwitchView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.AccountScreens;
import testsupport.Screens;

/**
 * Job 1.10: the handwritten-signature switch of the settings is saved on the server; a later
 * sign-in shows it as saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureSettingTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @After
    public void restoreSeedUser() {
        Screens.server().store().userById(10001).addProperty("handwrittenSignature", 0);
    }

    private static Activity signatureSetting() {
        Activity settings = AccountScreens.settings();
        Screens.click(settings, "mp_setting_handwriting_signature_view");
        return Screens.start(Screens.nextStarted(settings));
    }

    @Test
    public void switchingTheSignatureOnIsKeptForTheNextSignIn() {
        Activity setting = signatureSetting();
        SwitchView sw = Screens.view(setting, "swSignature");
        assertFalse(sw.isOpened());
        AccountScreens.tap(sw);
        assertTrue(sw.isOpened());
        assertTrue("the server did not keep the switch", Screens.await(() ->
                Screens.server().store().userById(10001).get("handwrittenSignature").getAsInt() == 1));

        SwitchView again = Screens.view(signatureSetting(), "swSignature");
        assertTrue("the next sign-in does not show the signature switched on", again.isOpened());
    }
}
