package com.daltaza.fkb.saas.android.activity.apply;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.ui.dialog.IOSDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** What the travel-application tests read off the screens: the texts shown, a list's rows, the open dialog. */
final class ApplyScreens {
    private ApplyScreens() {
    }

    /** The signed-in user's applications list, opened from the main screen as home item 1001 does. */
    static ApplyListActivity openList() {
        Activity home = Screens.signIn();
        navigation.ActivityJump.openApplyList(home);
        return startNext(home, ApplyListActivity.class);
    }

    /** Opens an application's detail by tapping its row in the list. */
    static ApplyDetailActivity openDetail(String orderNo) {
        ApplyListActivity list = openList();
        if (!Screens.await(() -> row(list, "apply_recyclerView", orderNo) != null)) throw new AssertionError(orderNo + " not listed: " + shown(list));
        tap(row(list, "apply_recyclerView", orderNo));
        return startNext(list, ApplyDetailActivity.class);
    }

    /** Every visible text under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** All texts the screen shows, joined by "|". */
    static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** The first row of a list (under the view with the given id) whose texts include {@code text}, scrolling the list to it; or null. */
    static View row(Activity a, String listId, String text) {
        RecyclerView list = Screens.view(a, listId);
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int pos = 0; pos <= count; pos++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            if (pos < count) scrollTo(list, pos);
        }
        return null;
    }

    /** Scrolls a list so that the row at {@code pos} is laid out, as a swipe would. */
    static void scrollTo(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Screens.idle();
    }

    /** How many rows a list holds. */
    static int rowCount(Activity a, String listId) {
        RecyclerView list = Screens.view(a, listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the confirm button of the dialog showing now. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof IOSDialog) || !d.isShowing()) throw new AssertionError("no confirm dialog shows: " + d);
        ((IOSDialog) d).positiveButton.performClick();
        Screens.idle();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Starts the screen of {@code type} that {@code from} asked for, skipping other screens started meanwhile. */
    static <A extends Activity> A startNext(Activity from, Class<A> type) {
        for (int i = 0; i < 5; i++) {
            android.content.Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (type.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** Taps a list row as a finger does: the outermost view under it that reacts to a tap. */
    static void tap(View row) {
        View target = tappable(row);
        if (target == null) throw new AssertionError("the row takes no tap");
        target.performClick();
        Screens.idle();
    }

    private static View tappable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = tappable(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
