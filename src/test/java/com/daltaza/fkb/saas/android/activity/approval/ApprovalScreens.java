package com.daltaza.fkb.saas.android.activity.approval;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;
import testsupport.Screens;

/** What the approval tests read off the screens. */
final class ApprovalScreens {
    private ApprovalScreens() {
    }

    /** The to-do list, opened from the main screen as home item 1004 does. */
    static ApprovalListActivity openToDo() {
        Activity home = Screens.signIn();
        ActivityJump.openApprovalList(home, 0);
        return startNext(home, ApprovalListActivity.class);
    }

    static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** The shown list row (of any visible list) whose texts include {@code text}, or null. */
    static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int pos = 0; pos <= count; pos++) {
                for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                if (pos < count) scrollTo(list, pos);
            }
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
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

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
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

    /** Taps the shown text (a tab's title, a button's label): the nearest view around it that takes a tap. */
    static void tapText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap shows " + text);
        v.performClick();
        Screens.idle();
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = withText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }
}
