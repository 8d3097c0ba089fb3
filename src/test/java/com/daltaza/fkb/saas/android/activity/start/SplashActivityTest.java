package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.daltaza.fkb.saas.android.SgccApplication;
import com.jalbevia.trip.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The program's start: the manifest's LAUNCHER activity, started the way a launcher starts it,
 * is the splash screen, shown with its layout while its start-up requests go to the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void launcherStartsTheSplashWithItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SgccApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(splash.findViewById(R.id.splash_image_view));
        assertNotNull(splash.findViewById(R.id.mp_splash_main_layout));
    }
}
