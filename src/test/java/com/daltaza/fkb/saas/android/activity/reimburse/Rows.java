package com.daltaza.fkb.saas.android.activity.reimburse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** What a list on screen shows: its rows laid out as on a phone, and the texts under a view. */
public final class Rows {
    private Rows() {
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out on a 1080x1920 screen and returns every text its rows show. */
    public static String texts(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    /** Taps the row of a list that shows the given text (the row itself, as a finger on it would). */
    public static void tap(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> out = new ArrayList<>();
            collect(row, out);
            if (out.contains(text)) {
                // the row itself (its outermost tappable view), not a part of it with its own action (copying a number)
                View target = row;
                for (View v = find(row, text); v != null; v = v == row || !(v.getParent() instanceof View) ? null : (View) v.getParent()) {
                    if (v.hasOnClickListeners()) target = v;
                }
                target.performClick();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The row of a list that shows the given text. */
    public static View row(RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> out = new ArrayList<>();
            collect(list.getChildAt(i), out);
            if (out.contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Taps what shows the given text under a view (the nearest tappable view holding it, as a finger would). */
    public static void tapText(View root, String text) {
        texts(root);
        View found = find(root, text);
        if (found == null) throw new AssertionError("nothing shows " + text + ": " + texts(root));
        View v = found;
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        (v == null ? found : v).performClick();
        Screens.idle();
    }

    /** Taps the text in the dialog on screen. */
    public static void tapInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog on screen");
        tapText(dialog.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Starts the screen of the given class that the app opened next. The sign-in may open the main
     * screen a second time late (its setting reply), so other screens' intents are passed over.
     */
    public static <A extends android.app.Activity> A open(android.app.Activity from, Class<A> screen) {
        for (int i = 0; i < 5; i++) {
            android.content.Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (screen.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(screen.getSimpleName() + " was not opened");
    }

    /** Presses the confirming button of the dialog on screen. */
    public static void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog on screen");
        dialog.findViewById(Screens.id("dialog_ios_style_positive_button")).performClick();
        Screens.idle();
    }

    /** The texts of the dialog (or popup) on screen; "" when none shows. */
    public static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
