/*
 * A Robolectric test that opens the delegation list from the home item and checks that its visible
 * texts show 李华 and 销售部. Up to five intents started by home are checked for AttorneyActivity.
 * shown gathers the screen's visible text depth-first from the decor view, joined with '|' and
 * skipping hidden subtrees and empty TextViews.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/** The approval authority the user has handed over (home item 2002). */
@RunWith(RobolectricTestRunner.class)
public class AttorneyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void delegationsShowWhoActsForMe() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "授权委托");
        Activity attorney = null;
        // The loop ends at the first AttorneyActivity intent, and null intents are skipped.
        for (int i = 0; i < 5 && attorney == null; i++) {
            android.content.Intent next = Screens.nextStarted(home);
            if (next != null && AttorneyActivity.class.getName().equals(next.getComponent().getClassName())) attorney = Screens.start(next);
        }
        assertTrue("the delegation screen did not open", attorney != null);
        Activity screen = attorney;
        // The assertion's message is the screen's current text, so a failure shows what was
        // listed.
        assertTrue(shown(screen), Screens.await(() -> shown(screen).contains("李华")));
        assertTrue(shown(screen).contains("销售部"));
    }

    static String shown(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView's text ends with a '|', so texts from next to each other cannot run together
        // in a search.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
