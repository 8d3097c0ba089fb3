package com.evtevia.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** The private hotel search from the booking hub: the city's hotels, then one hotel's page with its rooms. */
@RunWith(RobolectricTestRunner.class)
public class PrivateHotelSearchTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void searchTheCitysHotelsAndOpenOne() {
        Activity home = openSearch();

        Screens.click(home, "prh_query_search_view");
        Activity list = Screens.open(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("北京国贸大酒店")));
        String shown = RowViews.listed(RowViews.rowViews(hotels));
        assertTrue(shown, shown.contains("北京南站快捷酒店"));
        assertFalse(shown, shown.contains("上海外滩酒店"));
        // 位置 → 商圈 → 国贸 → 确定 keeps the hotels of that trading area
        Screens.click(list, "prh_hotel_list_filter2_parent_layout");
        RecyclerView groups = RowViews.inWindow(list, "rv_multi_level1");
        assertTrue(Screens.await(() -> RowViews.rows(groups).contains("商圈")));
        RowViews.tap(RowViews.rowWith(groups, "商圈"));
        RecyclerView areas = RowViews.inWindow(list, "rv_multi_level3");
        assertTrue(Screens.await(() -> RowViews.rows(areas).contains("国贸")));
        RowViews.tap(RowViews.rowWith(areas, "国贸"));
        Screens.tap(RowViews.inWindow(list, "tv_multi_level_pop_ok"));
        assertTrue(Screens.await(() -> !RowViews.listed(RowViews.rowViews(hotels)).contains("北京南站快捷酒店")));
        assertTrue(RowViews.listed(RowViews.rowViews(hotels)).contains("北京国贸大酒店"));

        for (View row : RowViews.rowViews(hotels)) {
            if (RowViews.listed(row).contains("北京国贸大酒店")) {
                Screens.tap(row);
                break;
            }
        }
        Activity details = Screens.open(PrivateHotelDetailsActivity.class);
        assertTrue(Screens.await(() -> "北京国贸大酒店".contentEquals(Screens.<TextView>view(details, "private_hotel_details_hotel_name_view").getText())));
        RecyclerView rooms = Screens.view(details, "rv_house_type");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(rooms)).contains("豪华大床房")));
        String roomText = RowViews.listed(RowViews.rowViews(rooms));
        assertTrue(roomText, roomText.contains("1,280") && roomText.contains("含双早"));
        // its pictures: two, then the page that opens them all
        assertEquals("2张", Screens.text(details, "private_hotel_details_image_count_view"));
        assertEquals(View.VISIBLE, Screens.view(details, "private_hotel_details_image_count_layout").getVisibility());
        androidx.viewpager.widget.ViewPager pager = Screens.view(details, "private_hotel_details_view_pager");
        assertEquals(3, pager.getAdapter().getCount());
        // a picture opens the gallery: the hotel's two pictures
        View picture = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners() && pager.getChildAt(i).getLeft() == pager.getScrollX()) picture = pager.getChildAt(i);
        }
        Screens.tap(picture);
        Activity gallery = Screens.open(com.android.sgcc.hotel.activity.HotelImageActivity.class);
        RecyclerView kinds = Screens.view(gallery, "pbh_image_category_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(kinds).contains("全部(2)")));
        assertTrue(RowViews.rows(kinds), RowViews.rows(kinds).contains("酒店(2)"));
    }

    /** The search page's city picker and keyword page; the list's sort (dearest first) and its 含早餐 option. */
    @Test
    public void pickCityKeywordSortAndBreakfast() {
        Activity home = openSearch();

        // the destination opens the city picker (the cities the app ships, updated by the server)
        Screens.click(home, "prh_query_destination_layout");
        assertEquals("选择城市", RowViews.<TextView>inWindow(home, "tv_title").getText().toString());

        // the keyword page: the city's trading areas, and what a typed name matches
        Screens.click(home, "prh_query_keyword_search_view");
        Activity keywords = Screens.open(PrivateHotelSearchActivity.class);
        RecyclerView menu = Screens.view(keywords, "prh_search_menu_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(menu).contains("国贸")));
        assertTrue(RowViews.rows(menu), RowViews.rows(menu).contains("商圈") && RowViews.rows(menu).contains("北京南站"));
        Screens.type(keywords, "prh_search_input_keyword_view", "国贸");
        RecyclerView matches = Screens.view(keywords, "prh_search_result_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(matches).contains("北京国贸大酒店")));
        assertFalse(RowViews.rows(matches), RowViews.rows(matches).contains("北京南站快捷酒店"));
        // the match picked is the list's condition, shown at its foot; tapped there, it is dropped and the city's hotels list again
        RowViews.tap(RowViews.rowWith(matches, "北京国贸大酒店"));
        assertTrue(keywords.isFinishing());

        Screens.click(home, "prh_query_search_view");
        Activity list = Screens.open(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("北京国贸大酒店")));
        android.view.ViewGroup conditions = Screens.view(list, "rv_hotel_list_info_foot");
        assertEquals(1, conditions.getChildCount());
        assertEquals("北京国贸大酒店", ((TextView) conditions.getChildAt(0)).getText().toString());
        assertFalse(RowViews.listed(RowViews.rowViews(hotels)), RowViews.listed(RowViews.rowViews(hotels)).contains("北京南站快捷酒店"));
        Screens.tap(conditions.getChildAt(0));
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("北京南站快捷酒店")));
        assertEquals(0, conditions.getChildCount());
        // sort: the options the server offers; 高价优先 lists the dearest first
        Screens.click(list, "prh_hotel_list_filter1_parent_layout");
        RecyclerView sorts = RowViews.inWindow(list, "rv_query_sort");
        assertTrue(Screens.await(() -> RowViews.rows(sorts).contains("高价优先")));
        RowViews.tap(RowViews.rowWith(sorts, "高价优先"));
        assertTrue(Screens.await(() -> "高价优先".equals(Screens.text(list, "prh_hotel_list_condition_sort_label_view"))));
        assertTrue(Screens.await(() -> {
            String shown = RowViews.listed(RowViews.rowViews(hotels));
            return shown.indexOf("北京国贸大酒店") >= 0 && shown.indexOf("北京国贸大酒店") < shown.indexOf("北京南站快捷酒店");
        }));
        // 含早餐 keeps the hotels whose rooms serve breakfast
        RowViews.tapText(list, "含早餐");
        assertTrue(Screens.await(() -> !RowViews.listed(RowViews.rowViews(hotels)).contains("北京南站快捷酒店")));
        assertTrue(RowViews.listed(RowViews.rowViews(hotels)).contains("北京国贸大酒店"));
    }

    /** The keyword page matches what was typed last, also when it was typed right after an earlier search. */
    @Test
    public void quickTypingMatchesTheLastText() {
        Activity home = openSearch();
        Screens.click(home, "prh_query_keyword_search_view");
        Activity keywords = Screens.open(PrivateHotelSearchActivity.class);
        RecyclerView matches = Screens.view(keywords, "prh_search_result_recycler_view");
        Screens.type(keywords, "prh_search_input_keyword_view", "北京");
        Screens.type(keywords, "prh_search_input_keyword_view", "北京南站");
        assertTrue(RowViews.rows(matches), Screens.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return RowViews.rows(matches).contains("北京南站快捷酒店") && !RowViews.rows(matches).contains("北京国贸大酒店");
        }));
    }

    /** The booking hub's private hotel entry (type 203): the channel login, then the hotel search page with its city. */
    private static Activity openSearch() {
        Activity main = Screens.signIn();
        new app.approval.SsoResultHandler(main).startSearch(203);
        Activity home = Screens.open(PrivateHotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "prh_query_destination_view").getText())));
        return home;
    }

    /** A room's policy rows and the score rules make their rows (built directly: no screen builds these adapters yet). */
    @Test
    public void policyAndScoreRuleRowsAreMade() {
        com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean.PolicyListBean policy = new com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean.PolicyListBean();
        policy.name = "入住时间";
        policy.value = "14:00以后";
        assertTrue(shown(new com.evtevia.tmc.hotel.adapter.HouseDetailsPolicyAdapter() {}, policy).contains("14:00以后"));
        assertTrue(shown(new com.evtevia.tmc.hotel.adapter.ScoreRuleAdapter() {}, "位置 4.8").contains("位置 4.8"));
        assertTrue(shown(new com.evtevia.tmc.hotel.adapter.HotelPolicyAdapter() {}, policy).contains("14:00以后"));
    }

    private static <T> String shown(com.chad.library.adapter.base.BaseQuickAdapter<T, ?> adapter, T item) {
        RecyclerView list = new RecyclerView(Screens.app());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(Screens.app()));
        adapter.setNewData(new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
        list.setAdapter(adapter);
        return RowViews.rows(list);
    }
}
