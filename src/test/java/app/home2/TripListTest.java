/*
 * Signs in, runs a few actions, then opens the trip tab (tab index 1) and checks what the
 * server-fed list shows. The first test cancels one flight order from 我的订单, waits for the trip
 * adapter to fill, and lays the list out at a fixed tall size so every row is bound. It then joins
 * the texts of all rows and asserts on that string: which trips appear and which are absent. It
 * also works the controls inside a flight row and a hotel row. The second test compares the live
 * Timer threads before and after the tab opens, then removes the tab's fragment and waits for
 * those threads to end.
 */
package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import testsupport.RowViews;
import testsupport.Screens;

/** The trip tab shows the signed-in user's coming tickets by day, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void tripTabShowsMyComingTicketsByDay() {
        Activity main = Screens.signIn();
        // TF70001 (CA1501 on 2027-01-20) cancelled from 我的订单 first: a cancelled order is no coming trip
        testsupport.MyOrders.tap(testsupport.MyOrders.open(main), "TF70001");
        Activity details = Screens.open(com.android.sgcc.flightlib.activity.PublicFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "rvOrderList");
        // The cancel button is only clicked once the order list has rows, so the click reaches a
        // bound order.
        Screens.await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() > 0);
        Screens.click(details, "tvCancelTicket");
        RowViews.confirm();
        // Switching tabs only after 已取消 shows keeps the trip tab from loading before the
        // cancellation has shown.
        assertTrue(Screens.await(() -> RowViews.rows(order).contains("已取消")));
        Screens.tab(main, 1);
        RecyclerView list = Screens.view(main, "apply_recyclerView");
        assertTrue("no trip days shown", Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Measuring at exactly 1080 by 20000 and laying out at that size makes the RecyclerView
        // bind every row as a child view; at a smaller height, later rows would be left out of the
        // collected texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        String shown = String.join("|", texts);
        assertTrue(shown, shown.contains("2030-06-02"));
        assertTrue(shown, shown.contains("北京-广州"));
        assertTrue(shown, shown.contains("CA1351"));
        // The absence checks search the joined text, so each one needs a date or flight number
        // that only the unwanted trip would show.
        assertTrue("a past trip is on the coming list: " + shown, !shown.contains("2025-03-10"));
        assertTrue("another user's trip is shown: " + shown, !shown.contains("CZ3108"));
        assertTrue("a cancelled order is shown: " + shown, !shown.contains("CA1501"));

        // what a row offers: a flight's travel helper (gate, check-in counter, meal) folds open and shut
        View flight = RowViews.rowShowing(list, "CA1351");
        TextView control = flight.findViewById(Screens.id("item_ht_flight_control_view"));
        View helper = flight.findViewById(Screens.id("item_ht_flight_helper_view"));
        // The helper starts folded; each tap on the control flips its label and the helper's
        // visibility.
        assertEquals("点击展开", control.getText().toString());
        Screens.tap(control);
        assertEquals("点击收起", control.getText().toString());
        assertEquals(View.VISIBLE, helper.getVisibility());
        assertEquals("C12", ((TextView) flight.findViewById(Screens.id("item_ht_flight_boarding_gate_value_view"))).getText().toString());
        Screens.tap(control);
        assertEquals(View.GONE, helper.getVisibility());
        // a hotel with its place offers navigation, which needs a map app (none here)
        View hotel = RowViews.rowShowing(list, "广州珠江宾馆");
        View navigate = hotel.findViewById(Screens.id("item_ht_hotel_navigation_text_view"));
        assertEquals(View.VISIBLE, navigate.getVisibility());
        // With no map app installed, tapping navigation shows this toast instead of opening a map.
        Screens.tap(navigate);
        assertEquals("您尚未安装地图类应用，无法使用导航", Screens.toast());
    }

    /** The trip tab counts its tickets' time down once a minute; the tab gone for good (its screen closed), the countdown ends with it. */
    @Test
    public void theTripTabsCountdownEndsWithTheTab() {
        Activity main = Screens.signIn();
        // Taking this snapshot after sign-in means timers started by the main screen are not
        // counted as the tab's.
        Set<Thread> before = timers();
        Screens.tab(main, 1);
        RecyclerView list = Screens.view(main, "apply_recyclerView");
        assertTrue("no trip days shown", Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        Set<Thread> started = timers();
        // Removing the earlier threads leaves only the timers that started while the tab opened.
        started.removeAll(before);
        assertFalse("the trip tab started no countdown", started.isEmpty());
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // commitNow removes the fragment at once. The tag must match the one the tab's fragment
        // was added under, or there is nothing to remove.
        fragments.beginTransaction().remove(fragments.findFragmentByTag("TripListFragment")).commitNow();
        assertTrue("the countdown runs on after the tab is gone: " + started,
                Screens.await(() -> started.stream().noneMatch(Thread::isAlive)));
    }

    /** The live threads of java.util.Timer ("Timer-N"). */
    static Set<Thread> timers() {
        // getAllStackTraces gives the threads alive at this moment. The filter keeps
        // java.util.Timer's default thread names.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /**
     * Walks the tree depth first and takes every TextView's text, including views that are not
     * visible.
     */
    static void collect(View v, List<String> into) {
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), into);
        }
    }
}
