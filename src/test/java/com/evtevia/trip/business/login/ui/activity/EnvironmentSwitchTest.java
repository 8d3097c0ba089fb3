/*
 * Checks the login screen's switches for the backend environment and the encryption under
 * Robolectric. The switches are gated by the static SgccApplication.isDebugBuild flag, so each
 * debug test sets it before opening the login screen. The After method restores the flag, the
 * environment and HttpConfig's content type after every test, so a debug test's changes don't
 * reach the next one.
 */
package com.evtevia.trip.business.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.SgccApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.ServerConfig;
import app.config.ServerEnvironment;
import ig.HttpConfig;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * A debug build's login screen shows the backend environment and the encryption; a tap picks another
 * environment from the list (kept for the next start) or another encryption. A release build shows neither.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {

    @BeforeClass
    public static void startServer() {
        // Starts the stub server that the login in aDebugBuildSwitchesTheEnvironmentAndKeepsIt
        // talks to.
        Screens.server();
    }

    /**
     * This static state outlives a single test, so it is put back after each one whatever the test
     * changed.
     */
    @After
    public void releaseBuild() {
        SgccApplication.isDebugBuild = false;
        ServerConfig.switchEnvironment(ServerEnvironment.RELEASE);
        HttpConfig.setContentType("application/json;charset=utf-8");
    }

    @Test
    public void aReleaseBuildOffersNoSwitch() {
        Activity login = Screens.loginScreen();
        assertEquals(View.GONE, Screens.view(login, "nl_switch_base_url_view").getVisibility());
        assertEquals(View.GONE, Screens.view(login, "nl_switch_encryption_mode_view").getVisibility());
    }

    @Test
    public void aDebugBuildSwitchesTheEnvironmentAndKeepsIt() {
        // Set before the screen is opened, as the test then reads the switches' visibility from
        // it.
        SgccApplication.isDebugBuild = true;
        Activity login = Screens.loginScreen();
        assertEquals(View.VISIBLE, Screens.view(login, "nl_switch_base_url_view").getVisibility());
        // The label shows the current environment's enum name, RELEASE after the reset in the
        // After method.
        assertEquals(ServerEnvironment.RELEASE.name(), Screens.text(login, "nl_switch_base_url_view"));

        Screens.click(login, "nl_switch_base_url_view");
        RecyclerView environments = RowViews.inDialog("list_menu1");
        assertTrue(RowViews.rows(environments), RowViews.rows(environments).contains("145环境"));
        // Tapping 145环境 in the dialog list is the whole switch; the label then shows that row's
        // text.
        RowViews.press("145环境");
        assertEquals("145环境", Screens.text(login, "nl_switch_base_url_view"));

        // the next start reads the kept choice
        ServerConfig.init(Screens.app());
        assertEquals(ServerEnvironment.URL_145.name(), Screens.text(Screens.loginScreen(), "nl_switch_base_url_view"));
        // the server set for this installation (app.server.url) still answers: the login goes on to the main screen
        Intent next = Screens.logIn(Screens.SEED_PHONE, Screens.SEED_PASSWORD);
        assertNotNull("the login opened no screen", next);
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", next.getComponent().getClassName());
    }

    @Test
    public void aDebugBuildSwitchesTheEncryption() {
        SgccApplication.isDebugBuild = true;
        Activity login = Screens.loginScreen();
        assertEquals("非加密", Screens.text(login, "nl_switch_encryption_mode_view"));
        Screens.click(login, "nl_switch_encryption_mode_view");
        RowViews.pick("加密");
        assertEquals("加密", Screens.text(login, "nl_switch_encryption_mode_view"));
        // Switching back to 非加密 shows that a second pick replaces the first.
        Screens.click(login, "nl_switch_encryption_mode_view");
        RowViews.pick("非加密");
        assertEquals("非加密", Screens.text(login, "nl_switch_encryption_mode_view"));
    }
}
