package com.android.sgcc.flightlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import testsupport.RowViews;
import testsupport.Screens;

/** What the corporate flight tests share: the city picker. */
final class Flights {
    private Flights() {
    }

    /** Taps a city field of a query screen and picks a city by name in the city picker. */
    static void pickCity(Activity screen, String fieldId, String name) {
        Dialog before = RowViews.dialog();
        Screens.click(screen, fieldId);
        Screens.await(() -> RowViews.dialog() != before && RowViews.dialog() != null && RowViews.dialog().isShowing());
        EditText search = RowViews.inDialog("et_search");
        search.setText(name);
        Screens.idle();
        RecyclerView found = RowViews.inDialog("recycler_search");
        RowViews.laidOut(found).getChildAt(0).performClick();
        Screens.idle();
    }
}
