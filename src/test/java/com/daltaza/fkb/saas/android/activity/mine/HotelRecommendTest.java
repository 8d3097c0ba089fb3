package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.Screens;

/** 5.7: an employee's recommended hotels: the list, recommending a new one (city picked level by level), a wrong contact refused. */
@RunWith(RobolectricTestRunner.class)
public class HotelRecommendTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void recommendAHotelAndSeeItListed() {
        Activity main = Screens.signIn();
        navigation.ActivityJump.openHotelRecommend(main);
        Activity list = started(HotelRecommendActivity.class);
        RecyclerView hotels = Screens.view(list, "recyclerView");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("国贸商务酒店")));

        Screens.click(list, "add_recommend_hotel");
        Activity create = started(CreateHotelRecommendActivity.class);
        Screens.type(create, "hotel_name", "陆家嘴滨江酒店");
        Screens.click(create, "tvCity");
        pick(create, "上海市");
        pick(create, "浦东新区");
        Screens.type(create, "address", "滨江大道88号");
        Screens.type(create, "recommended_reason", "步行可到客户办公楼");
        Screens.type(create, "hotel_room_type", "高级双床房");
        Screens.type(create, "hotel_price", "680");

        // A contact that is no phone number: the server's message is shown and nothing is saved.
        Screens.type(create, "hotel_contact", "abc");
        Screens.click(create, "submit");
        assertTrue(Screens.await(() -> "请填写正确的酒店联系方式".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(!create.isFinishing());

        Screens.type(create, "hotel_contact", "021-58880000");
        Screens.click(create, "submit");
        assertTrue(Screens.await(create::isFinishing));
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("陆家嘴滨江酒店")));
        List<View> shown = rows(hotels);
        assertTrue(texts(shown.subList(0, 1)).contains("陆家嘴滨江酒店"));
        assertEquals(2, shown.size());
    }

    /** Taps a region in the city picker over the screen. */
    private static void pick(Activity screen, String name) {
        assertTrue(Screens.await(() -> texts(rows(popupList(screen))).contains(name)));
        for (View row : rows(popupList(screen))) {
            if (texts(java.util.Collections.singletonList(row)).contains(name)) {
                row.performClick();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the city picker");
    }

    private static RecyclerView popupList(Activity screen) {
        ShadowWindowManagerImpl wm = Shadow.extract(screen.getWindowManager());
        List<View> views = wm.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            RecyclerView v = views.get(i).findViewById(Screens.id("choose_city_list"));
            if (v != null) return v;
        }
        throw new AssertionError("the city picker is not shown");
    }

    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        Screens.idle();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static String texts(List<View> views) {
        StringBuilder sb = new StringBuilder();
        for (View v : views) collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    private static <A extends Activity> A started(Class<A> type) {
        Intent[] found = new Intent[1];
        Screens.await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(Screens.app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return Screens.start(found[0]);
    }
}
