/*
 * Builds a phone with a fingerprint reader: before each test the package manager reports the
 * feature and the shadow BiometricManager reports that a finger can authenticate.
 * switchFingerprintOn walks from settings to the fingerprint screen, turns the switch on, confirms
 * the dialog, and answers Robolectric's shadow prompt with a successful scan. The test then clears
 * the shadow prompt so that only the login screen's own prompt is detected. Finally it passes that
 * prompt too and expects the main screen to be the activity started next.
 */
package com.daltaza.fkb.saas.android.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;

import ch.ielse.view.SwitchView;

import com.evtevia.ui.dialog.IOSDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * On a phone with a fingerprint reader, the fingerprint login switched on under
 * settings → security (after a successful scan) lets the login screen sign in with a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** A phone with a fingerprint reader and an enrolled finger. */
    @Before
    public void fingerprintReader() {
        // Without this feature flag the app would treat the phone as having no reader.
        Shadows.shadowOf(Screens.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        BiometricManager biometrics = Screens.app().getSystemService(BiometricManager.class);
        ShadowBiometricManager shadow = Shadow.extract(biometrics);
        // Lets a biometric authentication go through, which stands for having a finger enrolled.
        shadow.setCanAuthenticate(true);
    }

    /** Whether the system's fingerprint prompt comes up (the prompt's fragment shows it a moment later). */
    private static boolean promptShown() {
        return Screens.await(() -> {
            // Each poll advances the main looper by 100 ms, because the prompt's fragment shows
            // the prompt after a delay.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowBiometricPrompt.getCurrentPrompt() != null;
        });
    }

    private static void switchFingerprintOn() {
        Activity settings = Screens.settings();
        Activity security = Screens.openBy(settings, "mp_setting_security_manager_view");
        Activity fingerSetting = Screens.openBy(security, "mp_security_fingerprint_line_layout");
        SwitchView sw = Screens.view(fingerSetting, "tb_finger_login_open");
        RowViews.touch(sw);
        // Switching on first asks for confirmation in a dialog; the prompt appears only after its
        // positive button is tapped.
        Screens.tap(((IOSDialog) RowViews.onTop(d -> d instanceof IOSDialog)).positiveButton);
        Screens.idle();
        assertTrue("no fingerprint prompt", promptShown());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Screens.idle();
        // The success toast shows the settings screen handled the scan result.
        assertEquals("指纹验证成功", Screens.toast());
        // The switch counts as on only once the scan has succeeded.
        assertTrue(sw.isOpened());
    }

    @Test
    public void theFingerprintSwitchedOnInSettingsLogsIn() {
        switchFingerprintOn();
        // Clears the prompt left over from settings, so the next check sees only a prompt raised
        // by the login screen.
        ShadowBiometricPrompt.reset();
        Activity login = Screens.loginScreen();
        Screens.view(login, "ffp_finger_image_view");
        assertTrue("the login screen asks for no scan", promptShown());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // Returns the intent the login screen started after the scan, which is null if the scan
        // led nowhere.
        Intent next = Screens.nextStarted(login);
        assertNotNull("the scan did not log in", next);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
    }
}
