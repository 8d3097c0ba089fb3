package com.daltaza.fkb.saas.android.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The main screen the login opens has the five tabs of BottomTabController (home, trip,
 * information, customer service, mine); a tap on each tab shows that tab's fragment and hides the others.
 * The screen keeps the server's rest days with their version, and its help icon opens the user
 * guide once. Its pop-ups come one after another: the gesture offer, the company's TMC entries, then
 * the server's urge to reimburse the trips that have ended, which a refresh of the home asks for again.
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
            Screens.tap(bar.getTab(positions[i]));
            Screens.idle();
            Fragment f = shown(main);
            assertEquals(tabs[i], f == null ? null : f.getClass().getSimpleName());
            assertEquals(View.VISIBLE, f.requireView().findViewById(Screens.id(views[i])).getVisibility());
            assertEquals(positions[i], bar.getCurrentPosition());
        }
        // the mine tab and the home tab show the signed-in user's name and company
        Screens.tap(bar.getTab(4));
        Screens.idle();
        assertEquals("张明", text(shown(main), "mf_user_name_view"));
        Screens.tap(bar.getTab(0));
        Screens.idle();
        assertEquals("示例差旅科技有限公司", text(shown(main), "home_page_company_name_view"));
    }

    @Test
    public void restDaysAreKeptWithTheServersVersion() {
        Activity main = Screens.signIn();
        app.quanotec.net.basemoudel.remote.utils.SPUtils prefs = new app.quanotec.net.basemoudel.remote.utils.SPUtils(main);
        Screens.await(() -> "1735660800000".equals(prefs.getString("restDayVersion", "")));
        assertEquals("1735660800000", prefs.getString("restDayVersion", ""));
        assertTrue(app.util2.HolidayDao.getInstance().isHoliday("2025-10-01"));
        assertFalse(app.util2.HolidayDao.getInstance().isHoliday("2025-10-09"));
    }

    @Test
    public void helpIconOpensTheGuideOnce() {
        Activity main = Screens.signIn();
        View help = Screens.view(main, "problem_icon");
        assertEquals(View.VISIBLE, help.getVisibility());
        Screens.tap(help);
        android.content.Intent guide = Screens.nextStarted(main);
        assertTrue(String.valueOf(guide.getExtras()), String.valueOf(guide.getExtras()).contains(app.config.ServerConfig.BASE_URL + "userNav/navList"));
        // the next start of the main screen no longer shows it
        Activity again = Screens.start(new android.content.Intent(main, IndexActivity.class));
        assertEquals(View.GONE, Screens.view(again, "problem_icon").getVisibility());
    }

    /** The dialog on top that shows a view of a resource name, once it shows. */
    private static android.app.Dialog popup(String idName) {
        return testsupport.RowViews.onTop(d -> d.isShowing() && d.findViewById(Screens.id(idName)) != null);
    }

    @Test
    public void popUpsEndWithTheUrgeToReimburseAndARefreshRenewsTheTabs() throws Exception {
        // a new process: the pop-up stack (process-wide) holds none of the earlier tests' screens
        java.lang.reflect.Field queued = com.evtevia.trip.window.WindowStack.class.getDeclaredField("wrappers");
        queued.setAccessible(true);
        ((java.util.List<?>) queued.get(com.evtevia.trip.window.WindowStack.Companion.getInstance())).clear();
        Activity main = Screens.signIn();
        Screens.tap(popup("dog_no_remind_view").findViewById(Screens.id("dog_no_remind_view")));
        Screens.idle();
        android.app.Dialog tmc = popup("window_tmc_hint_i_known_view");
        assertEquals("机票", ((TextView) tmc.findViewById(Screens.id("window_tmc_hint_flight_title_view"))).getText().toString());
        Screens.tap(tmc.findViewById(Screens.id("window_tmc_hint_i_known_view")));
        Screens.idle();
        // the seed user has one approved trip that has ended and is not reimbursed
        android.app.Dialog urge = popup("tvMessage");
        assertEquals("您有1个已结束的行程尚未报销，请及时提交报销。", ((TextView) urge.findViewById(Screens.id("tvMessage"))).getText().toString());
        Screens.tap(urge.findViewById(Screens.id("tvCancel")));
        Screens.idle();
        assertFalse(urge.isShowing());

        // the company renames a tab; a pull on the home reads the setting again and the bottom bar follows it
        for (com.google.gson.JsonElement tab : Screens.server().store().company(1).getAsJsonObject("bizSetting").getAsJsonArray("mainMenuIcons")) {
            if (tab.getAsJsonObject().get("id").getAsInt() == 3003) tab.getAsJsonObject().addProperty("showName", "新闻资讯");
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = Screens.view(main, "home_page_refresh_layout");
        // a moment later (the start's refresh header has settled) the user pulls the home down
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(pull.autoRefresh());
        BottomBar bar = Screens.view(main, "bottombar");
        assertTrue(testsupport.RowViews.texts(bar), Screens.await(() -> testsupport.RowViews.texts(bar.getTab(2)).contains("新闻资讯")));
    }
}
