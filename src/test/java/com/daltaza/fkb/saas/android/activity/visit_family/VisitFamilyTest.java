package com.daltaza.fkb.saas.android.activity.visit_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;
import testsupport.Screens;

/** Job 2.7: home-visit applications (home item 2015): the list holds the user's, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class VisitFamilyTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void listHoldsMyHomeVisitsAndOpensOne() {
        Activity home = Screens.signIn();
        ActivityJump.openVisitFamilyList(home);
        VisitFamilyListActivity list = startNext(home, VisitFamilyListActivity.class);
        assertTrue(shown(list), Screens.await(() -> row(list, "CC2025010") != null));
        String row = String.join(" ", texts(row(list, "CC2025010")));
        assertTrue(row, row.contains("哈尔滨") && row.contains("张明"));
        // business trips are not home visits
        assertFalse(shown(list).contains("CC2025005"));

        tap(row(list, "CC2025010"));
        VisitFamilyDetailActivity detail = startNext(list, VisitFamilyDetailActivity.class);
        assertTrue(shown(detail), Screens.await(() -> row(detail, "探望父母") != null));
    }

    @Test
    public void aHomeVisitIsFilledInAndSubmitted() {
        Activity home = Screens.signIn();
        ActivityJump.openVisitFamilyList(home);
        VisitFamilyListActivity list = startNext(home, VisitFamilyListActivity.class);
        View menu = Screens.view(list, "layout_floating_create_menu");
        tap(find(menu, com.getbase.floatingactionbutton.AddFloatingActionButton.class));
        VisitFamilyCreateActivity form = startNext(list, VisitFamilyCreateActivity.class);
        assertTrue(Screens.await(() -> row(form, "探亲地点") != null));
        pickDay(form, "出发日期", "28");
        pickDay(form, "返回日期", "30");
        ((TextView) row(form, "探亲地点").findViewById(Screens.id("table_content"))).setText("大连");
        ((TextView) row(form, "探亲事由").findViewById(Screens.id("table_content"))).setText("看望祖父母");
        Screens.idle();
        Screens.click(form, "submit");
        assertTrue(Screens.await(form::isFinishing));
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ActivityJump.openVisitFamilyList(home);
        VisitFamilyListActivity again = startNext(home, VisitFamilyListActivity.class);
        assertTrue(shown(again), Screens.await(() -> row(again, "大连") != null));
        assertTrue(String.join(" ", texts(row(again, "大连"))).contains("审批中"));
    }

    static void pickDay(Activity form, String label, String day) {
        tap(row(form, label));
        android.app.Dialog calendar = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(label + " opened no calendar", calendar != null && calendar.isShowing());
        View cell = dayCell(calendar.getWindow().getDecorView(), day);
        assertTrue("no day " + day, cell != null);
        cell.performClick();
        Screens.idle();
    }

    private static View dayCell(View v, String day) {
        if (v instanceof TextView && day.contentEquals(((TextView) v).getText()) && v.isEnabled() && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = dayCell(((ViewGroup) v).getChildAt(i), day);
                if (c != null) return c;
            }
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static <A extends Activity> A startNext(Activity from, Class<A> type) {
        for (int i = 0; i < 5; i++) {
            android.content.Intent next = Screens.nextStarted(from);
            if (next == null) break;
            if (type.getName().equals(next.getComponent().getClassName())) return Screens.start(next);
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    static String shown(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** The row of any shown list whose texts include {@code text}, scrolling the list to it; or null. */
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
                if (pos < count) {
                    list.scrollToPosition(pos);
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                    list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    Screens.idle();
                }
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

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps a list row as a finger does: the outermost view under it that reacts to a tap. */
    static void tap(View v) {
        View t = tappable(v);
        if (t == null) throw new AssertionError("the row takes no tap");
        t.performClick();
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
