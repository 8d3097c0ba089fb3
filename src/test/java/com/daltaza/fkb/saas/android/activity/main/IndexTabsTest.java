package com.daltaza.fkb.saas.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltaza.fkb.saas.android.view.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screens;

/**
 * Job 0.4: the main screen the login opens has the five tabs of BottomTabController (home, trip,
 * information, customer service, mine); a tap on each tab shows that tab's fragment and hides the others.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** The one fragment of the main screen that is on screen now. */
    private static Fragment shown(Activity main) {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                if (shown != null) throw new AssertionError("two tabs shown: " + shown + ", " + f);
                shown = f;
            }
        }
        return shown;
    }

    private static String text(Fragment f, String id) {
        TextView v = f.requireView().findViewById(Screens.id(id));
        return v.getText().toString();
    }

    @Test
    public void eachTabShowsItsFragment() {
        Activity main = Screens.signIn();
        assertTrue(main instanceof IndexActivity);
        BottomBar bar = Screens.view(main, "bottombar");
        assertEquals(5, bar.container.getChildCount());
        assertEquals("HomePageFragment", shown(main).getClass().getSimpleName());

        String[] tabs = {"TripListFragment", "InformationFragment", "CustomerServiceFragment", "MineFragment", "HomePageFragment"};
        String[] views = {"trip_title_view", "information_title_view", "service_list_view", "mf_user_name_view", "home_page_company_name_view"};
        int[] positions = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            bar.getTab(positions[i]).performClick();
            Screens.idle();
            Fragment f = shown(main);
            assertEquals(tabs[i], f == null ? null : f.getClass().getSimpleName());
            assertEquals(View.VISIBLE, f.requireView().findViewById(Screens.id(views[i])).getVisibility());
            assertEquals(positions[i], bar.getCurrentPosition());
        }
        // the mine tab and the home tab show the signed-in user's name and company
        bar.getTab(4).performClick();
        Screens.idle();
        assertEquals("张明", text(shown(main), "mf_user_name_view"));
        bar.getTab(0).performClick();
        Screens.idle();
        assertEquals("示例差旅科技有限公司", text(shown(main), "home_page_company_name_view"));
    }
}
