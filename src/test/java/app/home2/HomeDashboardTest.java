package app.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Screens;

/**
 * Job 0.5: after signing in, the home tab shows the dashboard from the server: the user's approved
 * trips (my trips) and, on the approvals entry, the number of approvals waiting for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /** The texts shown under a view, and the views with a given id name shown there. */
    private static void walk(View v, List<String> texts, String idName, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v.getId() == Screens.id(idName)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), texts, idName, found);
        }
    }

    private static List<String> shown(View list) {
        List<String> texts = new ArrayList<>();
        walk(tall(list), texts, "item_home_bi_message_count_view", new ArrayList<>());
        return texts;
    }

    private static List<View> badges(View list) {
        List<View> found = new ArrayList<>();
        walk(tall(list), new ArrayList<>(), "item_home_bi_message_count_view", found);
        return found;
    }

    /** Lays the list out tall enough to hold every row, as scrolling through it would show them. */
    private static View tall(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void homeShowsTheUsersTripsAndTheApprovalsWaiting() {
        int waiting = Screens.server().store().select("trips", "approvals",
                a -> a.get("approverId").getAsInt() == 10001 && "pending".equals(a.get("state").getAsString())).size();
        Activity main = Screens.signIn();
        View list = Screens.view(main, "home_page_recycler_view");

        Screens.await(() -> shown(list).contains("季度财务审计"));
        List<String> home = shown(list);
        assertTrue("my trips: " + home, home.contains("季度财务审计") && home.contains("客户年度回访"));

        if (waiting > 0) {
            Screens.await(() -> !badges(list).isEmpty());
            List<View> badge = badges(list);
            assertEquals("approvals waiting: " + home, 1, badge.size());
            assertEquals(String.valueOf(waiting), ((TextView) badge.get(0)).getText().toString());
        } else {
            assertTrue(badges(list).isEmpty());
        }
    }
}
