package com.android.sgcc.hotel.activity;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import testsupport.RowViews;
import testsupport.Screens;

/** The corporate (TMC) hotel from the booking hub: the TMC channel login opens the hotel search with its city and stay; 查询 lists the city's hotels. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchTest {
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void searchTheCitysHotelsFromTheHub() {
        // The home's 协议酒店 entry, searching only: the TMC channel login, then the hotel search page.
        Activity home = hotelHome();
        assertEquals("北京", Screens.<TextView>view(home, "pbh_home_destination_view").getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String stay = Screens.<TextView>view(home, "pbh_home_date_range_view").getText().toString();
        assertTrue(stay, stay.startsWith(today));
        assertTrue(Screens.<TextView>view(home, "pbh_home_night_count_view").getText().toString().contains("1"));
        assertEquals("1", Screens.<TextView>view(home, "pbh_home_room_count_view").getText().toString());

        // 查询: the list shows the city's hotels from the server, and no other city's.
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("国网北京协议酒店")));
        String shown = texts(rows(hotels));
        assertTrue(shown, shown.contains("北京西站商务酒店") && shown.contains("北京金融街豪华酒店"));
        assertFalse(shown, shown.contains("上海虹桥协议酒店"));
        assertTrue(shown, shown.contains("￥458"));
        assertTrue(Screens.<TextView>view(list, "pbh_list_hotel_count_view").getText().toString().endsWith("3家酒店"));


        // the title bar's pop: the city, the stay and the rooms; a room more and 查询 search again for two rooms
        Screens.click(list, "pbh_list_toolbar_layout");
        assertEquals("北京", RowViews.<TextView>inWindow(list, "pbh_title_pop_city_view").getText().toString());
        assertTrue(RowViews.<TextView>inWindow(list, "pbh_title_pop_check_in_view").getText().toString().startsWith(today));
        Screens.tap(RowViews.inWindow(list, "pbh_title_pop_plus_view"));
        assertEquals("2", RowViews.<TextView>inWindow(list, "pbh_title_pop_room_count_view").getText().toString());
        Screens.tap(RowViews.inWindow(list, "pbh_title_pop_confirm_view"));
        Screens.idle();
        assertEquals(2, hotel.common.HotelSearchParams.getInstance().getRoomCount());
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));
        // and back to one room
        Screens.click(list, "pbh_list_toolbar_layout");
        Screens.tap(RowViews.inWindow(list, "pbh_title_pop_minus_view"));
        Screens.tap(RowViews.inWindow(list, "pbh_title_pop_confirm_view"));
        Screens.idle();
        assertEquals(1, hotel.common.HotelSearchParams.getInstance().getRoomCount());

        // 位置: the city's areas; 商圈 → 金融街 → 确定 lists only that area's hotels
        Screens.click(list, "pbh_list_position_view");
        RecyclerView groups = RowViews.inWindow(list, "rv_multi_level1");
        assertTrue(Screens.await(() -> RowViews.rows(groups).contains("商圈")));
        RowViews.tap(RowViews.rowWith(groups, "商圈"));
        RecyclerView areas = RowViews.inWindow(list, "rv_multi_level3");
        assertTrue(RowViews.rows(areas), RowViews.rows(areas).contains("国贸"));
        RowViews.tap(RowViews.rowWith(areas, "金融街"));
        Screens.tap(RowViews.inWindow(list, "tv_multi_level_pop_ok"));
        assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店")));
        shown = texts(rows(hotels));
        assertTrue(shown, shown.contains("北京金融街豪华酒店") && !shown.contains("国网北京协议酒店"));
        // its tag at the foot, tapped away, leaves and every hotel is listed again
        View footer = Screens.view(list, "pbh_list_footer_layout");
        RowViews.tapText(footer, "金融街");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));
        assertEquals(null, RowViews.find(footer, "金融街"));
        // 国贸 picked again, then 清空: every hotel again, and 位置 still offers the city's areas
        for (String area : new String[] {"国贸", null}) {
            Screens.click(list, "pbh_list_position_view");
            assertTrue(Screens.await(() -> {
                try { return RowViews.rows(RowViews.inWindow(list, "rv_multi_level1")).contains("商圈"); } catch (AssertionError none) { return false; }
            }));
            if (area == null) {
                Screens.tap(RowViews.inWindow(list, "back")); // 返回 closes the popup again
                break;
            }
            RowViews.tap(RowViews.rowWith(RowViews.inWindow(list, "rv_multi_level1"), "商圈"));
            RowViews.tap(RowViews.rowWith(RowViews.inWindow(list, "rv_multi_level3"), area));
            Screens.tap(RowViews.inWindow(list, "tv_multi_level_pop_ok"));
            assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店")));
            Screens.click(list, "pbh_list_clear_all_view");
            assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));
        }
        // leaving the hotel search drops the picked area again
        assertTrue(Screens.await(() -> {
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    @Test
    public void sortingByPriceListsTheCheapestHotelFirst() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("国网北京协议酒店")));

        Screens.click(list, "pbh_list_sort_filter_layout");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(Screens.await(() -> "价格从低到高".contentEquals(Screens.<TextView>view(list, "pbh_list_sort_view").getText())));
        assertTrue(Screens.await(() -> {
            String shown = texts(rows(hotels));
            return shown.indexOf("北京西站商务酒店") < shown.indexOf("国网北京协议酒店")
                    && shown.indexOf("国网北京协议酒店") < shown.indexOf("北京金融街豪华酒店");
        }));

        // high to low: the dearest first
        Screens.click(list, "pbh_list_sort_filter_layout");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(Screens.await(() -> {
            String shown = texts(rows(hotels));
            return shown.indexOf("北京金融街豪华酒店") < shown.indexOf("国网北京协议酒店")
                    && shown.indexOf("国网北京协议酒店") < shown.indexOf("北京西站商务酒店");
        }));
    }

    @Test
    public void theCityPickerOffersTheCitiesAndFindsOneBySpelling() {
        Activity home = hotelHome();
        // the home drops a tap within a second of the one before, so the person taps until the picker shows
        android.app.Dialog picker = null;
        for (int i = 0; i < 30 && picker == null; i++) {
            Screens.click(home, "pbh_home_city_layout");
            android.app.Dialog top = RowViews.top();
            if (top != null && top.isShowing() && top.findViewById(Screens.id("et_search")) != null) picker = top;
            else Screens.settle(1100);
        }
        assertTrue("no city picker", picker != null);
        RecyclerView cities = picker.findViewById(Screens.id("recyclerView"));
        assertTrue(Screens.await(() -> RowViews.rows(cities).contains("上海")));
        Screens.type((android.widget.EditText) picker.findViewById(Screens.id("et_search")), "wu");
        RecyclerView found = picker.findViewById(Screens.id("recycler_search"));
        assertTrue(Screens.await(() -> RowViews.rows(found).contains("武汉")));
        RowViews.tapText(found, "武汉");
        assertTrue(Screens.await(() -> "武汉".contentEquals(Screens.<TextView>view(home, "pbh_home_city_view").getText())));

        // leaving the hotel search drops the chosen city again
        assertTrue(Screens.await(() -> {
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    @Test
    public void theStarFilterListsTheHotelsOfTheChosenStars() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        // the star levels come from the server, then their choice opens
        Screens.click(list, "pbh_list_star_filter_layout");
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("四星/高档", Screens.text(list, "pbh_list_star_filter_view"));
        assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店")));
        String shown = texts(rows(hotels));
        assertTrue(shown, shown.contains("国网北京协议酒店"));
        assertFalse(shown, shown.contains("北京金融街豪华酒店"));

        // 不限 lists every star again
        Screens.click(list, "pbh_list_star_filter_layout");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));
    }

    @Test
    public void aKeywordListsOnlyTheHotelsItMatches() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        // the search page: the typed text's matches, then the search with it
        Screens.click(list, "pbh_list_search_bar_layout");
        android.content.Intent asked = Screens.started(HotelSearchActivity.class);
        Activity search = Screens.start(asked);
        Screens.type(search, "pbh_search_input_view", "国贸");
        RecyclerView matches = Screens.view(search, "pbh_search_result_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(matches).contains("国贸")));
        Screens.click(search, "pbh_search_submit_view");
        assertTrue(search.isFinishing());
        Shadows.shadowOf(list).receiveResult(asked, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());

        assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店") && texts(rows(hotels)).contains("国网北京协议酒店")));
        String shown = texts(rows(hotels));
        assertFalse(shown, shown.contains("北京金融街豪华酒店"));
        assertEquals("国贸", Screens.text(list, "pbh_list_keyword_tag_view"));

        // searching with no text lists every hotel again
        Screens.click(list, "pbh_list_search_bar_layout");
        asked = Screens.started(HotelSearchActivity.class);
        Activity again = Screens.start(asked);
        Screens.type(again, "pbh_search_input_view", "");
        Screens.click(again, "pbh_search_submit_view");
        Shadows.shadowOf(list).receiveResult(asked, Shadows.shadowOf(again).getResultCode(), Shadows.shadowOf(again).getResultIntent());
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));
    }

    @Test
    public void aTradingAreaPickedFromItsGroupListsItsHotels() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        // the search page offers the city's keyword groups; a group's title opens all its entries
        Screens.click(list, "pbh_list_search_bar_layout");
        Activity search = Screens.start(Screens.started(HotelSearchActivity.class));
        RecyclerView groups = Screens.view(search, "pbh_search_menu_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(groups).contains("商圈")));
        Activity areas = Screens.start(tapUntil(() -> RowViews.rowWith(groups, "商圈").findViewById(Screens.id("rl_hotel_search_menu_title")),
                HotelSearchDetailsKeyWordActivity.class));
        assertEquals("商圈", Screens.text(areas, "title_bar"));
        RecyclerView entries = Screens.view(areas, "rv_hotel_search_details_keyword");
        assertTrue(Screens.await(() -> RowViews.rows(entries).contains("金融街")));
        assertTrue(RowViews.rows(entries).contains("国贸"));

        // picking one closes the search screens and lists only the hotels of that trading area
        // (a tap within a second of the one before is dropped, so the person taps until it takes)
        assertTrue(Screens.await(() -> {
            if (!areas.isFinishing()) RowViews.tap(RowViews.rowWith(entries, "金融街"));
            return areas.isFinishing();
        }));
        assertTrue(search.isFinishing());
        assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店") && texts(rows(hotels)).contains("北京金融街豪华酒店")));
        String shown = texts(rows(hotels));
        assertFalse(shown, shown.contains("国网北京协议酒店"));

        // leaving the hotel search (its home's back) drops the chosen area again
        // (the home drops a tap within a second of the one before, so the person taps until it goes)
        assertTrue(Screens.await(() -> {
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    @Test
    public void aTappedMatchListsOnlyThatHotel() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        Screens.click(list, "pbh_list_search_bar_layout");
        Activity search = Screens.start(Screens.started(HotelSearchActivity.class));
        Screens.type(search, "pbh_search_input_view", "国网");
        RecyclerView matches = Screens.view(search, "pbh_search_result_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(matches).contains("国网北京协议酒店")));
        assertTrue(Screens.await(() -> {
            if (!search.isFinishing()) RowViews.tap(RowViews.rowWith(matches, "国网北京协议酒店"));
            return search.isFinishing();
        }));
        assertTrue(Screens.await(() -> !texts(rows(hotels)).contains("北京西站商务酒店") && texts(rows(hotels)).contains("国网北京协议酒店")));


        // (the home drops a tap within a second of the one before, so the person taps until it goes)
        assertTrue(Screens.await(() -> {
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    @Test
    public void theMatchesFollowTheTextTypedLast() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        // a character typed right after the one before, then no more typing
        Screens.click(list, "pbh_list_search_bar_layout");
        Activity search = Screens.start(Screens.started(HotelSearchActivity.class));
        TextView input = (TextView) Screens.reach(Screens.view(search, "pbh_search_input_view"));
        input.setText("北京");
        input.setText("北京西");
        RecyclerView matches = Screens.view(search, "pbh_search_result_recycler_view");
        // the matches of the first text land before the window of 200 ms has passed
        assertTrue(Screens.await(() -> RowViews.rows(matches).contains("国网北京协议酒店")));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(Screens.await(() -> RowViews.rows(matches).contains("北京西站商务酒店") && !RowViews.rows(matches).contains("国网北京协议酒店")));
    }

    @Test
    public void aHotelWithoutACancelReminderShowsNoCancelTitle() {
        Activity home = hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京西站商务酒店")));

        // the seed's hotels carry no cancellation reminder (remindType 0), so no row shows its 取消 title
        int seen = 0;
        for (View row : rows(hotels)) {
            View title = row.findViewById(Screens.id("cancel_title_text_view"));
            if (title == null) continue;
            seen++;
            assertEquals(View.GONE, title.getVisibility());
        }
        assertTrue(seen > 0);
    }

    @Test
    public void thePositionFilterOpensInACityWithoutHotels() {
        // 武汉 has no hotels, so its 商圈 group holds no areas
        Activity home = hotelHome();
        android.app.Dialog picker = null;
        for (int i = 0; i < 30 && picker == null; i++) {
            Screens.click(home, "pbh_home_city_layout");
            android.app.Dialog top = RowViews.top();
            if (top != null && top.isShowing() && top.findViewById(Screens.id("et_search")) != null) picker = top;
            else Screens.settle(1100);
        }
        assertTrue("no city picker", picker != null);
        Screens.type((android.widget.EditText) picker.findViewById(Screens.id("et_search")), "wu");
        RecyclerView found = picker.findViewById(Screens.id("recycler_search"));
        assertTrue(Screens.await(() -> RowViews.rows(found).contains("武汉")));
        RowViews.tapText(found, "武汉");
        assertTrue(Screens.await(() -> "武汉".contentEquals(Screens.<TextView>view(home, "pbh_home_city_view").getText())));
        Screens.click(home, "pbh_home_search_view");
        Activity list = started(HotelListActivity.class);
        Screens.idle();

        // 位置 opens with the city's 商圈 group; 返回 closes it again
        Screens.click(list, "pbh_list_position_view");
        assertTrue(Screens.await(() -> {
            try { return RowViews.rows(RowViews.inWindow(list, "rv_multi_level1")).contains("商圈"); } catch (AssertionError none) { return false; }
        }));
        Screens.tap(RowViews.inWindow(list, "back"));
        Screens.idle();
        assertFalse(list.isFinishing());

        assertTrue(Screens.await(() -> {
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    /** Signs in and taps the home's 协议酒店 entry, searching only (no trip): the corporate hotel's search page for Beijing. */
    static Activity hotelHome() {
        Activity main = Screens.signIn();
        Screens.tapHome(main, "协议酒店");
        android.app.Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_only_query_btn")) != null);
        Screens.tap(trips.findViewById(Screens.id("bld_only_query_btn")));
        Activity home = started(HotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "pbh_home_city_view").getText())));
        return home;
    }

    static List<View> rows(RecyclerView list) {
        RowViews.laidOut(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    static String texts(List<View> views) {
        StringBuilder sb = new StringBuilder();
        for (View v : views) collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /**
     * Taps a view (found anew each time) as a person does until it opens a screen of a class: the list drops a tap that comes
     * within half a second of the one before, so the person waits a second and taps again.
     */
    static android.content.Intent tapUntil(java.util.function.Supplier<View> view, Class<?> screen) {
        for (int i = 0; i < 300; i++) {
            Screens.tap(view.get());
            Screens.idle();
            android.content.Intent next;
            while ((next = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    static <A extends Activity> A started(Class<A> type) {
        return Screens.open(type);
    }
}
