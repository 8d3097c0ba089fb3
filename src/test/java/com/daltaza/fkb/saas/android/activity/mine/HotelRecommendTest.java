package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** An employee's recommended hotels: the list, recommending a new one (city picked level by level), a wrong contact refused. */
@RunWith(RobolectricTestRunner.class)
public class HotelRecommendTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void recommendAHotelAndSeeItListed() {
        Activity list = openList();
        RecyclerView hotels = Screens.view(list, "recyclerView");

        Screens.click(list, "add_recommend_hotel");
        Activity create = Screens.open(CreateHotelRecommendActivity.class);
        Screens.type(create, "hotel_name", "陆家嘴滨江酒店");
        Screens.click(create, "tvCity");
        pick(create, "上海市");
        pick(create, "浦东新区");
        // the picker closes and names the city once the server has no further level under the district
        assertTrue(Screens.await(() -> Screens.text(create, "tvCity").length() > 0));
        Screens.type(create, "address", "滨江大道88号");
        Screens.type(create, "recommended_reason", "步行可到客户办公楼");
        Screens.type(create, "hotel_room_type", "高级双床房");
        Screens.type(create, "hotel_price", "680");

        // A contact that is no phone number: the server's message is shown and nothing is saved.
        Screens.type(create, "hotel_contact", "abc");
        Screens.click(create, "submit");
        assertTrue(Screens.await(() -> "请填写正确的酒店联系方式".equals(String.valueOf(Screens.toast()))));
        assertTrue(!create.isFinishing());

        Screens.type(create, "hotel_contact", "021-58880000");
        Screens.click(create, "submit");
        assertTrue(Screens.await(create::isFinishing));
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("陆家嘴滨江酒店")));
        List<View> shown = RowViews.rowViews(hotels);
        assertTrue(RowViews.listed(shown.subList(0, 1)).contains("陆家嘴滨江酒店"));
        assertEquals(2, shown.size());
        // the new one waits for an answer; the one taken on is online
        assertEquals("未反馈", ((android.widget.TextView) shown.get(0).findViewById(Screens.id("status"))).getText().toString());
        assertEquals("已上线", ((android.widget.TextView) shown.get(1).findViewById(Screens.id("status"))).getText().toString());
    }

    @Test
    public void aRecommendationOpensWithItsDetails() {
        RecyclerView hotels = Screens.view(openList(), "recyclerView");
        RowViews.tap(RowViews.rowWith(hotels, "国贸商务酒店"));
        Activity shown = Screens.open(CreateHotelRecommendActivity.class);
        assertTrue(Screens.await(() -> "国贸商务酒店".equals(Screens.text(shown, "hotel_name"))));
        assertEquals("建国门外大街1号", Screens.text(shown, "address"));
        assertEquals("010-65050000", Screens.text(shown, "hotel_contact"));
        assertEquals("北京市朝阳区", Screens.text(shown, "etCity"));
        // read only: no submit
        assertEquals(View.GONE, Screens.view(shown, "submit").getVisibility());
    }

    /** The region picked level by level is shown whole, its last level included. */
    @Test
    public void thePickedRegionIsShownWhole() {
        Activity list = openList();
        Screens.click(list, "add_recommend_hotel");
        Activity create = Screens.open(CreateHotelRecommendActivity.class);
        Screens.click(create, "tvCity");
        pick(create, "上海市");
        pick(create, "浦东新区");
        assertTrue(Screens.await(() -> Screens.text(create, "tvCity").length() > 0));
        assertEquals("上海市浦东新区", Screens.text(create, "tvCity"));
    }

    /** The recommended hotels' list as the mine tab opens it, once the user's recommendation is listed. */
    private static Activity openList() {
        Activity main = Screens.signIn();
        navigation.ActivityJump.openHotelRecommend(main);
        Activity list = Screens.open(HotelRecommendActivity.class);
        RecyclerView hotels = Screens.view(list, "recyclerView");
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(hotels)).contains("国贸商务酒店")));
        return list;
    }

    /** Taps a region in the city picker over the screen. */
    private static void pick(Activity screen, String name) {
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.rowViews(RowViews.<RecyclerView>inWindow(screen, "choose_city_list"))).contains(name)));
        for (View row : RowViews.rowViews(RowViews.<RecyclerView>inWindow(screen, "choose_city_list"))) {
            if (RowViews.listed(row).contains(name)) {
                Screens.tap(row);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the city picker");
    }
}
