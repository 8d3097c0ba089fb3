package com.jalbevia.trip.train.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/** What the train tests share: the rows a list shows, the texts on a screen, the latest dialog's views. */
final class TrainViews {
    private TrainViews() {
    }

    /** Lays a list out (as a frame would) so that its rows exist, and returns them. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        Screens.idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Every text a screen shows, laid out on a tall display so that its lists' rows exist. */
    static String screen(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        Screens.idle();
        return texts(root);
    }

    static String dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(dump(((ViewGroup) v).getChildAt(i), indent + "  "));
        return sb.toString();
    }

    /** Every text shown under a view. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static <T extends View> T inDialog(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog shown");
        T v = d.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError(idName + " is not in the dialog");
        return v;
    }

    /** A view of the newest window (popup or dialog) over a screen that holds that id. */
    static <T extends View> T inWindow(android.app.Activity activity, String idName) {
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager());
        List<View> views = wm.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            T v = views.get(i).findViewById(Screens.id(idName));
            if (v != null && views.get(i).isShown()) return v;
        }
        throw new AssertionError(idName + " is in no window over " + activity.getClass().getSimpleName());
    }

    /** A second passes, as between a person's taps (screens ignore a repeated tap within one). */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The screen of that class started next (other starts on the way are passed over), started. */
    static <A extends android.app.Activity> A started(Class<A> type) {
        android.content.Intent[] found = new android.content.Intent[1];
        Screens.await(() -> {
            android.content.Intent next;
            while ((next = org.robolectric.Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " was not started");
        lastIntent = found[0];
        return Screens.start(found[0]);
    }

    /** The intent the last {@link #started} screen was started with. */
    static android.content.Intent lastIntent;

    /** Picks a station in the station picker the field opens: types its pinyin and taps the first match. */
    static void pickStation(android.app.Activity screen, String fieldId, String pinyin) {
        Screens.click(screen, fieldId);
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView search = inDialog("et_search");
        search.setText(pinyin);
        Screens.idle();
        List<View> found = rows(inDialog("recycler_search"));
        if (found.isEmpty()) throw new AssertionError("no station matches " + pinyin);
        found.get(0).performClick();
        Screens.idle();
    }
}
