package com.android.sgcc.flightlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;

import testsupport.RowViews;
import testsupport.Screens;

/** What the corporate flight tests share: the next screen of a class, the city picker, a list row. */
final class Flights {
    private Flights() {
    }

    /** The next screen of the given class that the app started (others started meanwhile are passed over). */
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

    /** A view of the dialog on top, by resource name. */
    static <T extends View> T inDialog(String idName) {
        Dialog d = RowViews.dialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        T v = d.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError(idName + " is not on the dialog");
        return v;
    }

    /** Taps a city field of a query screen and picks a city by name in the city picker. */
    static void pickCity(Activity screen, String fieldId, String name) {
        Dialog before = RowViews.dialog();
        Screens.click(screen, fieldId);
        Screens.await(() -> RowViews.dialog() != before && RowViews.dialog() != null && RowViews.dialog().isShowing());
        EditText search = inDialog("et_search");
        search.setText(name);
        Screens.idle();
        RecyclerView found = inDialog("recycler_search");
        RowViews.laidOut(found).getChildAt(0).performClick();
        Screens.idle();
    }
}
