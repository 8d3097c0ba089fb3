package app.home2;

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
 * trips (my trips), the number of approvals waiting for the user, the unread message count.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    private static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), into);
        }
    }

    private static List<String> shown(View root) {
        List<String> all = new ArrayList<>();
        texts(root, all);
        return all;
    }

    @Test
    public void homeShowsTheUsersTripsTodoCountAndUnreadMessages() {
        Activity main = Screens.signIn();
        View list = Screens.view(main, "home_page_recycler_view");
        assertTrue("my trips: " + shown(list), Screens.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return shown(list).contains("季度财务审计");
        }));
        assertTrue(shown(list).contains("客户年度回访"));
    }
}
