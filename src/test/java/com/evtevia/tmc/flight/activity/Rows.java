package com.evtevia.tmc.flight.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** What the flight/patrol/training tests share: rows of a list as the user sees them, the dialog on top. */
public final class Rows {
    private Rows() {
    }

    /**
     * The next screen of the given class that the app started, once the replies let it start (15 s
     * at most); screens that other ones start meanwhile (the main screen's own) are passed over.
     */
    public static Intent started(Class<?> screen) {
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

    /** Lets the app's requests and their replies run for a while (for screens that show nothing when they land). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        Screens.await(() -> System.currentTimeMillis() >= end);
    }

    /** Lays a list out on a phone-sized area so that its rows exist as views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        Screens.idle();
        return list;
    }

    /** The row view at an adapter position. */
    public static View row(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " (" + count(list) + " rows)");
        return holder.itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        Screens.idle();
    }

    /** Every text shown in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String text(View root) {
        return String.join(" ", texts(root));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The dialog shown last (popups show as dialogs), or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A view of the dialog on top, by resource name. */
    public static <T extends View> T inDialog(String idName) {
        Dialog d = dialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        T v = d.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError(idName + " is not on the dialog");
        return v;
    }

    /** A view by resource name under a root. */
    public static <T extends View> T in(View root, String idName) {
        T v = root.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError(idName + " is not under " + root);
        return v;
    }
}
