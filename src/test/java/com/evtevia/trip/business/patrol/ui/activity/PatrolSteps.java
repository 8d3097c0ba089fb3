package com.evtevia.trip.business.patrol.ui.activity;

import android.content.Intent;

import android.app.Dialog;
import android.view.View;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.RowViews;

import testsupport.Screens;

/** What the patrol tests share: the screen the app started next, by its class. */
final class PatrolSteps {
    private PatrolSteps() {
    }

    /** The intent of the next screen of a class that the app started (others started before it are skipped). */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        Screens.await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError(screen.getSimpleName() + " was not started");
        return found[0];
    }

    /** Taps a text on the showing dialog that shows it (a loading dialog may come and go meanwhile). */
    static void pressInDialog(String text) {
        View[] found = new View[1];
        Screens.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && RowViews.find(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError("no dialog shows \"" + text + "\"");
        RowViews.clickText(found[0], text);
    }

    /** Lets time pass as between two taps of a person (the app ignores a second tap within half a second). */
    static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        Screens.await(() -> System.currentTimeMillis() >= end);
    }
}
