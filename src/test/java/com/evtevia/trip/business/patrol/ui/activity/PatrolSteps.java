package com.evtevia.trip.business.patrol.ui.activity;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.RowViews;
import testsupport.Screens;

/** What the patrol tests share: a tap on a dialog that shows a text. */
final class PatrolSteps {
    private PatrolSteps() {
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
}
