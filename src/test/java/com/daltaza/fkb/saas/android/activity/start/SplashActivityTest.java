package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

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
 * stand-in. The app's classes are reached by the names the manifest gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void launcherStartsTheSplashWithItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.daltaza.fkb.saas.android.SgccApplication", app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        assertEquals("com.daltaza.fkb.saas.android.activity.start.SplashActivity",
                launch.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> splashClass =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
        ShadowLooper.idleMainLooper();

        int imageId = app.getResources().getIdentifier("splash_image_view", "id", app.getPackageName());
        assertNotEquals(0, imageId);
        View image = splash.findViewById(imageId);
        assertNotNull("the splash layout is not shown", image);
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
