package testsupport;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the order, invoice and car tests share: a list's rows as the user sees them, a row's button, the open dialog's buttons. */
public final class RowViews {
    private RowViews() {
    }

    /** Lays a list out tall enough to show every row, and returns it. */
    public static RecyclerView laidOut(RecyclerView list) {
        Screens.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list;
    }

    /** Every visible text under a view, joined by "|". */
    public static String texts(View v) {
        List<String> into = new ArrayList<>();
        collect(v, into);
        return String.join("|", into);
    }

    private static void collect(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }

    /** The texts of a list's rows, once laid out. */
    public static String rows(RecyclerView list) {
        return texts(laidOut(list));
    }

    /** The list's row (its child) that shows a text; null if none. */
    public static View rowWith(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Clicks the view of a resource name inside a row. */
    public static void clickIn(View row, String idName) {
        View v = row.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError("no " + idName + " in the row");
        v.performClick();
        Screens.idle();
    }

    /** Clicks the view showing a text under root, as a tap on it: the nearest clickable view holding it gets the click. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
        v.performClick();
        Screens.idle();
    }

    /** The visible text view showing exactly a text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the confirming button of the dialog shown last (the app's iOS-style dialog). */
    public static void confirm() {
        Dialog d = dialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        View b = d.findViewById(Screens.id("dialog_ios_style_positive_button"));
        if (b == null) throw new AssertionError("the dialog has no confirm button");
        b.performClick();
        Screens.idle();
    }
}
