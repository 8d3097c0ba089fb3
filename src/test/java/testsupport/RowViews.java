package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
        Screens.tap(v);
    }

    /** Clicks the view showing a text under root, as a tap on it: the nearest clickable view holding it gets the click. */
    public static void clickText(View root, String text) {
        View v;
        // a late reply (the home's counts, a list's page) can rebuild the row as the finger reaches it: look again, as a person does
        for (int tries = 1; ; tries++) {
            v = find(root, text);
            if (v == null) throw new AssertionError("no \"" + text + "\" on the screen: " + texts(root));
            try {
                Screens.reach(v);
                break;
            } catch (AssertionError e) {
                if (tries == 3 || !String.valueOf(e.getMessage()).contains("leaves the screen")) throw e;
            }
        }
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

    /** Clicks the button of the dialog shown last that shows a text (once a dialog showing it is on top). */
    public static void press(String text) {
        Dialog d = onTop(s -> find(s.getWindow().getDecorView(), text) != null);
        clickText(d.getWindow().getDecorView(), text);
    }

    /** Picks the item that shows a text in the item list of the dialog shown last (an alert dialog's items). */
    public static void pick(String text) {
        Dialog d = onTop(s -> find(s.getWindow().getDecorView(), text) != null);
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog: " + texts(d.getWindow().getDecorView()));
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        if (!(v.getParent() instanceof android.widget.AdapterView)) throw new AssertionError("\"" + text + "\" is in no item list");
        android.widget.AdapterView<?> items = (android.widget.AdapterView<?>) v.getParent();
        Screens.reach(v);
        int position = items.getPositionForView(v);
        items.performItemClick(v, position, items.getItemIdAtPosition(position));
        Screens.idle();
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether a dialog is a loading dialog (the spinner a request shows until its reply lands). */
    public static boolean loading(Dialog d) {
        return d instanceof ui.loading.LoadingDialog2 || d instanceof ig.LoadingDialog;
    }

    /** The dialog on top: the one shown last that still shows, loading dialogs passed over; null if none. */
    public static Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && !loading(d)) return d;
        }
        return null;
    }

    /**
     * Lets time pass (100 ms a step) until no loading dialog shows over a screen: the replies of the requests that
     * showed one have landed (some screens close it a while after the reply); false if one still shows after 15 s.
     */
    public static boolean loaded(Activity screen) {
        return Screens.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (loading(d) && d.isShowing() && owner(d) == screen) return false;
            }
            return true;
        });
    }

    private static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * The newest showing dialog (loading dialogs passed over) that the condition holds for, if no newer dialog of
     * its screen covers it (a dialog that another screen shows, such as the main screen behind, does not); else null.
     */
    public static Dialog uncovered(java.util.function.Predicate<Dialog> condition) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (!d.isShowing() || loading(d) || !condition.test(d)) continue;
            for (int j = i + 1; j < shown.size(); j++) {
                Dialog n = shown.get(j);
                if (n != d && n.isShowing() && !loading(n) && owner(n) == owner(d)) return null;
            }
            return d;
        }
        return null;
    }

    /**
     * The dialog on top of its screen that the condition holds for (see {@link #uncovered}), once there is one (a
     * reply may show it, or show a dialog over it, a little later); throws if none comes.
     */
    public static Dialog onTop(java.util.function.Predicate<Dialog> condition) {
        Dialog[] found = new Dialog[1];
        if (Screens.await(() -> (found[0] = uncovered(condition)) != null)) return found[0];
        Dialog d = top();
        if (d == null) throw new AssertionError("no dialog is showing");
        View content = d.findViewById(android.R.id.content);
        View inner = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0 ? ((ViewGroup) content).getChildAt(0) : content;
        throw new AssertionError("the dialog on top is not the one looked for: " + d.getClass().getSimpleName()
                + (inner == null ? "" : "(" + inner.getClass().getSimpleName() + ")") + " " + texts(d.getWindow().getDecorView()));
    }

    /** Clicks the confirming button of the dialog shown last (the app's iOS-style dialog, or the invoice folder's hint dialog). */
    public static void confirm() {
        Dialog d = onTop(s -> s.findViewById(Screens.id("dialog_ios_style_positive_button")) != null
                || s.findViewById(Screens.id("tvSure")) != null);
        View b = null;
        for (String name : new String[]{"dialog_ios_style_positive_button", "tvSure"}) {
            if (b == null) b = d.findViewById(Screens.id(name));
        }
        if (b == null) throw new AssertionError("the dialog has no confirm button");
        Screens.tap(b);
    }

    /** Every visible, non-empty text under a view, in layout order. */
    public static List<String> textList(View root) {
        List<String> out = new ArrayList<>();
        collectShown(root, out);
        return out;
    }

    private static void collectShown(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectShown(g.getChildAt(i), out);
        }
    }

    /** Every text a screen shows (the non-empty ones), joined by "|". */
    public static String shown(Activity a) {
        return String.join("|", textList(a.getWindow().getDecorView()));
    }

    /** Every visible, non-empty text under a view, joined by spaces (as a line of them reads). */
    public static String line(View root) {
        return String.join(" ", textList(root));
    }

    /** Every visible text under a view, each followed by "|" (empty ones too: "a||b|"). */
    public static String listed(View v) {
        StringBuilder sb = new StringBuilder();
        collectEach(v, sb);
        return sb.toString();
    }

    /** The texts of several views (a list's rows), each followed by "|" (see {@link #listed(View)}). */
    public static String listed(List<View> views) {
        StringBuilder sb = new StringBuilder();
        for (View v : views) collectEach(v, sb);
        return sb.toString();
    }

    private static void collectEach(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectEach(g.getChildAt(i), sb);
        }
    }

    /** How many rows a list's adapter holds (0 without one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at an adapter position, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        laidOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " (" + count(list) + " rows)");
        return holder.itemView;
    }

    /** Clicks the row at an adapter position. */
    public static void click(RecyclerView list, int position) {
        Screens.tap(row(list, position));
    }

    /** The row views of a list laid out as a frame would (phone-wide, up to 4000 high). */
    public static List<View> rowViews(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        Screens.idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Scrolls a list (laid out by its screen) so that the row at {@code pos} is laid out, as a swipe would. */
    public static void scrollTo(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Screens.idle();
    }

    /**
     * The row of the first shown list under a view (or of the view itself, a list) that shows a text among its
     * texts, scrolling the list to it; null if none.
     */
    public static View rowShowing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            int count = count(list);
            for (int pos = 0; pos <= count; pos++) {
                for (int i = 0; i < list.getChildCount(); i++) if (textList(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                if (pos < count) scrollTo(list, pos);
            }
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowShowing(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The row of a screen's shown lists that shows a text (see {@link #rowShowing(View, String)}); null if none. */
    public static View rowOnScreen(Activity a, String text) {
        return rowShowing(a.getWindow().getDecorView(), text);
    }

    /** Taps a list row as a finger does: the first view in it that reacts to a tap. */
    public static void tap(View row) {
        View target = tappable(row);
        if (target == null) throw new AssertionError("the row takes no tap");
        Screens.tap(target);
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

    /** Taps a shown text (a tab's title, a button's label): the nearest view around it that takes a tap. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text + ": " + texts(root));
        Screens.reach(v);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap shows " + text);
        v.performClick();
        Screens.idle();
    }

    /** Taps a text a screen shows (see {@link #tapText(View, String)}). */
    public static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Picks a day in the calendar that a field opens when tapped (see {@link #tap}): the day's cell that takes a tap. */
    public static void pickDay(View field, String day) {
        tap(field);
        Dialog calendar = onTop(s -> dayCell(s.getWindow().getDecorView(), day) != null);
        if (calendar == null) throw new AssertionError("the field opened no calendar: " + texts(field));
        View cell = dayCell(calendar.getWindow().getDecorView(), day);
        if (cell == null) throw new AssertionError("no day " + day + " to pick");
        Screens.tap(cell);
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

    /** A view of the dialog shown last, by resource name. */
    public static <T extends View> T inDialog(String idName) {
        Dialog d = onTop(s -> s.findViewById(Screens.id(idName)) != null);
        T v = d.findViewById(Screens.id(idName));
        if (v == null) throw new AssertionError(idName + " is not on the dialog");
        return v;
    }

    /** The view of a resource name on the page (fragment) a screen shows now, where each page has one of that id. */
    public static <T extends View> T onShownPage(Activity activity, String idName) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) return f.getView().findViewById(Screens.id(idName));
        }
        throw new AssertionError("no page on show");
    }

    /** A view of the newest window (popup or dialog) over a screen that holds that id. */
    public static <T extends View> T inWindow(Activity activity, String idName) {
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(activity.getWindowManager());
        List<View> views = wm.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            T v = views.get(i).findViewById(Screens.id(idName));
            if (v != null && views.get(i).isShown()) return v;
        }
        throw new AssertionError(idName + " is in no window over " + activity.getClass().getSimpleName());
    }

    /** Every visible text under a view, empty ones too, in layout order. */
    public static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** Lays a view (a list, a page) out on a very tall phone screen so that all its rows exist; returns it. */
    public static View tall(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** A finger's tap on a view: down, then up (for views that act on touches, not clicks). */
    public static void touch(View v) {
        Screens.reach(v);
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        Screens.idle();
    }

    /** The add button of a floating action menu (the list screens' "+"). */
    public static View addButton(View menu) {
        if (menu instanceof com.getbase.floatingactionbutton.AddFloatingActionButton) return menu;
        if (menu instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) menu).getChildCount(); i++) {
                View found = addButton(((ViewGroup) menu).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
