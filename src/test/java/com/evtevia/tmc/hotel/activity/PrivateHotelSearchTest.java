package com.evtevia.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import testsupport.Screens;

/** 5.5: the private hotel search from the booking hub: the city's hotels, then one hotel's page with its rooms. */
@RunWith(RobolectricTestRunner.class)
public class PrivateHotelSearchTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void searchTheCitysHotelsAndOpenOne() {
        Activity main = Screens.signIn();
        // The booking hub's private hotel entry (type 203): the channel login, then the hotel search page.
        new app.approval.SsoResultHandler(main).startSearch(203);
        Activity home = started(PrivateHotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "prh_query_destination_view").getText())));

        Screens.click(home, "prh_query_search_view");
        Activity list = started(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> texts(rows(hotels)).contains("北京国贸大酒店")));
        String shown = texts(rows(hotels));
        assertTrue(shown, shown.contains("北京南站快捷酒店"));
        assertFalse(shown, shown.contains("上海外滩酒店"));

        for (View row : rows(hotels)) {
            if (texts(java.util.Collections.singletonList(row)).contains("北京国贸大酒店")) {
                row.performClick();
                break;
            }
        }
        Activity details = started(PrivateHotelDetailsActivity.class);
        assertTrue(Screens.await(() -> "北京国贸大酒店".contentEquals(Screens.<TextView>view(details, "private_hotel_details_hotel_name_view").getText())));
        RecyclerView rooms = Screens.view(details, "rv_house_type");
        assertTrue(Screens.await(() -> texts(rows(rooms)).contains("豪华大床房")));
        String roomText = texts(rows(rooms));
        assertTrue(roomText, roomText.contains("1,280") && roomText.contains("含双早"));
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
