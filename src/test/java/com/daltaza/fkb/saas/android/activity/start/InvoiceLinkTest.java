/*
 * Simulates another app's VIEW of a PDF: invoiceFile writes a small PDF into the cache directory,
 * and openedWith resolves the intent through the package manager and starts the activity that
 * matches. Each test begins signed out through StartSteps, taps the confirm button and reads the
 * next started intent. The signed-in test follows the intents on into the folder list and the bill
 * editor. It then types an invoice number and waits until the server's invoice store holds it.
 */
package com.daltaza.fkb.saas.android.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * Another app hands an invoice file to this one (VIEW of a PDF); after the user confirms,
 * a signed-in user's file goes to the invoice folder (which passes it on to the bill editor), a
 * signed-out user is sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceLinkTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Before
    public void signedOut() {
        // Clears any user and any started screens left by an earlier test, so each case sets up
        // its own sign-in state.
        StartSteps.signedOut();
    }

    private static File invoiceFile() throws Exception {
        // The same path on each call; FileOutputStream truncates, so the file holds only the bytes
        // written below.
        File f = new File(Screens.app().getCacheDir(), "invoice-2024-001.pdf");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Just a PDF header line and an end marker, in ASCII.
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        return f;
    }

    private static Activity openedWith(File file) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf");
        // Picks the first activity registered for VIEW of application/pdf; with no match, resolved
        // stays null and the assertion below fails before anything is started.
        Intent resolved = Screens.app().getPackageManager().queryIntentActivities(view, 0).isEmpty() ? null
                : view.setClassName(Screens.app(), Screens.app().getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);
        // The manifest must route this intent to GotoInvoiceLipActivity as the first match.
        assertEquals(GotoInvoiceLipActivity.class.getName(), resolved == null ? null : resolved.getComponent().getClassName());
        return Screens.start(resolved);
    }

    @Test
    public void signedOutUserIsSentToTheLogin() throws Exception {
        Activity confirm = openedWith(invoiceFile());
        Screens.click(confirm, "tvSure");
        assertEquals("com.evtevia.trip.business.login.ui.activity.NewLoginActivity", StartSteps.nextScreen(confirm));
    }

    @Test
    public void signedInUsersFileGoesToTheInvoiceFolder() throws Exception {
        Screens.signIn();
        // Drops the intents recorded during sign-in, so the next one read belongs to the confirm
        // screen.
        Screens.forgetStarted();
        File file = invoiceFile();
        Activity confirm = openedWith(file);
        Screens.click(confirm, "tvSure");
        Intent folder = Screens.nextStarted(confirm);
        assertEquals("com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderListActivity", folder.getComponent().getClassName());
        // The folder screen gets this one file's path as its list extra.
        assertEquals(Collections.singletonList(file.getPath()), folder.getStringArrayListExtra("list"));

        Activity list = Screens.start(folder);
        Intent editor = Screens.nextStarted(list);
        // The greedy pattern strips everything up to the last dot, so only the simple class name
        // is compared.
        assertEquals("EditBillDetailsActivity", editor.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(Collections.singletonList(file.getPath()), editor.getStringArrayListExtra("list"));

        // the editor hands the file in and shows the new invoice's fields; saved with its number, it is in the folder
        org.robolectric.Shadows.shadowOf(Screens.app()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Activity edit = Screens.start(editor);
        // Waits until the list exists and shows the invoice number row, which appears once the
        // handed-in file's fields are loaded.
        assertTrue(Screens.await(() -> edit.findViewById(Screens.id("rvRecyclerView")) != null
                && RowViews.rowWith(Screens.view(edit, "rvRecyclerView"), "发票号码") != null));
        EditText number = RowViews.rowWith(Screens.view(edit, "rvRecyclerView"), "发票号码").findViewById(Screens.id("etContent"));
        Screens.type(number, "24001001");
        Screens.click(edit, "btSave");
        // Passes only when the server's invoice store has an entry with that number and no pending
        // field.
        assertTrue(Screens.await(() -> Screens.server().store().first("invoice", "invoices",
                i -> "24001001".equals(i.get("number").getAsString()) && !i.has("pending")) != null));
    }

    /** A user whose company has no invoice folder is sent to the login instead. */
    @Test
    public void userWithoutAnInvoiceFolderIsSentToTheLogin() throws Exception {
        // Signs in through a single sign-on link as user 20001 instead of the seed user, and the
        // main screen is reached before the file is opened.
        Activity splash = StartSteps.startAsTaskBase(StartSteps.ssoLink("sso-20001"));
        StartSteps.agreePrivacy();
        assertEquals("com.daltaza.fkb.saas.android.activity.main.IndexActivity", StartSteps.nextScreen(splash));

        Activity confirm = openedWith(invoiceFile());
        Screens.click(confirm, "tvSure");
        assertEquals("com.evtevia.trip.business.login.ui.activity.NewLoginActivity", StartSteps.nextScreen(confirm));
    }
}
