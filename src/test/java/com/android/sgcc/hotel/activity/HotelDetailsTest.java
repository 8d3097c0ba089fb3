/*
 * Robolectric tests of a corporate hotel's page: its facts, rooms and nearby hotels, its pictures
 * by category, and marking it as a favourite. openHotel reaches each page from the hotel search
 * home and its list, so every test starts from a page whose name has loaded. The favourite mark is
 * set on the page, kept by the server and shown again when the hotel reopens, and the favourites
 * screen lists it. One test drives the favourites model's error callback directly. Another picks a
 * stay on the home and follows it through the list, the hotel page and its order page.
 */
package com.android.sgcc.hotel.activity;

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


import testsupport.RowViews;
import testsupport.Screens;

/** A hotel of the corporate list opens its page: name, address, phone, its room types, the hotels near it. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailsTest {
    /**
     * The stub server is started once and shared by the class's tests.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void aListedHotelShowsItsRooms() {
        Activity details = openHotel("国网北京协议酒店");
        // openHotel already waited for the name, so the address is filled and read without
        // polling.
        assertTrue(Screens.<TextView>view(details, "pbh_details_address_view").getText().toString().contains("建国路88号"));
        RecyclerView rooms = Screens.view(details, "pbh_details_room_recycler_view");
        // Rooms load after the page, so the text of all rows is polled until one room type
        // appears.
        assertTrue(Screens.await(() -> HotelSearchTest.texts(HotelSearchTest.rows(rooms)).contains("高级大床房")));
        String roomText = HotelSearchTest.texts(HotelSearchTest.rows(rooms));
        assertTrue(roomText, roomText.contains("商务双床房"));
        // The list holds only the room types this hotel has, so 标准大床房 must be missing.
        assertFalse(roomText, roomText.contains("标准大床房"));
        RecyclerView near = Screens.view(details, "pbh_details_near_recycler_view");
        assertTrue(Screens.await(() -> HotelSearchTest.texts(HotelSearchTest.rows(near)).contains("北京西站商务酒店")));

        // the facilities open as the hotel's page of the web server
        Screens.click(details, "pbh_details_facility_view");
        android.content.Intent facilities = Screens.started(HotelFacilityDetailsWebActivity.class);
        // The web page's URL carries this hotel's code TMC1001 and its city code 110100 as query
        // parameters.
        assertTrue(facilities.getStringExtra("URL"), facilities.getStringExtra("URL").contains("hotel/facilitiesDetails?hotelCode=TMC1001&cityCode=110100&"));
        Activity page = Screens.start(facilities);
        assertEquals("详情", Screens.text(page, "tvTitle"));
    }

    @Test
    public void theHotelsPicturesByCategory() {
        Activity details = openHotel("国网北京协议酒店");
        Screens.click(details, "pbh_details_image_layout");
        Activity images = HotelSearchTest.started(HotelImageActivity.class);
        RecyclerView tabs = Screens.view(images, "pbh_image_category_recycler_view");
        // Each tab shows its category with a picture count, and the title shows the sum, 3 + 2 =
        // 5.
        assertTrue(Screens.await(() -> testsupport.RowViews.rows(tabs).contains("客房(3)")));
        assertTrue(testsupport.RowViews.rows(tabs), testsupport.RowViews.rows(tabs).contains("外观(2)"));
        assertTrue(Screens.text(images, "pbh_image_title_view"), Screens.text(images, "pbh_image_title_view").contains("5"));

        // the rooms' pictures: three, the second opens large
        testsupport.RowViews.tap(testsupport.RowViews.rowWith(tabs, "客房(3)"));
        RecyclerView pictures = Screens.view(images, "pbh_image_picture_recycler_view");
        // Index 1 is the second picture; the pager intent carries all three of the category's
        // picture URLs.
        testsupport.RowViews.click(pictures, 1);
        android.content.Intent large = Screens.started(HotelPicturePagerActivity.class);
        assertEquals(3, large.getStringArrayListExtra("imageList").size());
        Activity pager = Screens.start(large);
        assertEquals("客房", Screens.text(pager, "title"));
        androidx.viewpager.widget.ViewPager pages = Screens.view(pager, "pager");
        // The pager opens on the tapped picture's index, 1.
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(2);
        Screens.idle();
        // The index label is the position plus one over the count, so item 2 of 3 shows 3/3.
        assertEquals("3/3", Screens.text(pager, "index"));
    }

    @Test
    public void aFavouriteHotelStaysMarked() {
        Activity details = openHotel("北京金融街豪华酒店");
        View heart = Screens.view(details, "pbh_details_favorite_view");
        assertFalse(heart.isSelected());
        Screens.click(details, "pbh_details_favorite_view");
        // The mark flips as soon as it is tapped; waiting for the loading dialog to close lets the
        // server save it before the hotel is opened again.
        assertTrue(heart.isSelected());
        assertTrue(Screens.await(() -> !app.loading.LoadingDialogHelper.isShowing()));

        // opened again, the hotel shows the mark the server keeps
        Activity again = openHotel("北京金融街豪华酒店");
        assertTrue(Screens.await(() -> Screens.<View>view(again, "pbh_details_favorite_view").isSelected()));
        Activity other = openHotel("北京西站商务酒店");
        // The mark belongs to one hotel, so another hotel opens unmarked.
        assertFalse(Screens.<View>view(other, "pbh_details_favorite_view").isSelected());

        // the favourites (the hotel search's 收藏): the hotel under its city, kept by the city filter, opened after the confirm
        Activity home = HotelSearchTest.hotelHome();
        // tapUntil repeats the tap until a start of the favourites screen is seen, and that intent
        // is then started.
        Activity favourites = Screens.start(HotelSearchTest.tapUntil(() -> home.findViewById(Screens.id("pbh_home_collect_view")), HotelCollectActivity.class));
        RecyclerView hotels = Screens.view(favourites, "levelRecycler");
        assertTrue(Screens.await(() -> testsupport.RowViews.rows(hotels).contains("北京金融街豪华酒店")));
        // The count shows only one hotel, so earlier favourites are not in the server's list.
        assertEquals("共1家酒店", Screens.text(favourites, "countView"));
        testsupport.RowViews.tapText(Screens.<RecyclerView>view(favourites, "cityRecycler"), "北京");
        assertTrue(testsupport.RowViews.rows(hotels).contains("北京金融街豪华酒店"));
        testsupport.RowViews.tapText(hotels, "北京金融街豪华酒店");
        // Tapping the hotel asks for confirmation, and only after confirm() does its page start,
        // with its code TMC1003.
        testsupport.RowViews.confirm();
        assertEquals("TMC1003", Screens.started(HotelDetailsActivity.class).getStringExtra("hotelCode"));
    }

    @Test
    public void aFailedHotelCheckReachesItsScreen() throws Exception {
        // no screen sends the favourites model's hotel check, so its callback is driven directly
        int[] failed = {0};
        com.android.sgcc.hotel.model.CollectHotelModel model = new com.android.sgcc.hotel.model.CollectHotelModel(Screens.app(), new callback.DataCallback() {
            @Override
            public void onError3(int id) {
                failed[0] = id;
            }

            @Override
            public void onData(Object data, int id) {
            }
        });
        // The callback class is reached by name and made accessible because it cannot be built
        // from this package; it wraps the model, whose DataCallback it reports to.
        java.lang.reflect.Constructor<?> check = Class.forName("com.android.sgcc.hotel.model.HotelCheckCallback")
                .getDeclaredConstructor(com.android.sgcc.hotel.model.CollectHotelModel.class);
        check.setAccessible(true);
        ((callback.SimpleResponseCallback<?>) check.newInstance(model)).onError(new RuntimeException("请求失败，请检查后再试"), 3, "");
        assertEquals(3, failed[0]);
    }

    @Test
    public void theStayPickedOnTheHomeReachesTheNextHotelsPageAndItsOrder() {
        // a hotel's page seen first, on today's stay
        openHotel("北京西站商务酒店");

        // then the home's stay picked anew: three nights from the day after tomorrow
        Activity home = HotelSearchTest.hotelHome();
        // (on the full-day tab: a favourite opened before leaves the search on the other one)
        Screens.settle(1100);
        Screens.click(home, "pbh_home_domestic_tab_view");
        // Days are counted in the Asia/Shanghai zone, e.g. on the 10th the stay runs from the 12th
        // to the 15th.
        java.time.LocalDate in = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(2);
        java.time.LocalDate out = in.plusDays(3);
        RowViews.pickDay(Screens.view(home, "pbh_home_date_layout"), String.valueOf(in.getDayOfMonth()));
        // The second day is searched in the calendar dialog by dayCell, because a day number can
        // show twice, e.g. check-in on the 30th gives check-out on the 3rd, and the earlier 3rd
        // takes no tap.
        View secondDay = dayCell(RowViews.top().getWindow().getDecorView(), String.valueOf(out.getDayOfMonth()));
        Screens.tap(secondDay);
        // The range view shows the check-out date in ISO form, as LocalDate.toString gives it.
        assertTrue(Screens.await(() -> Screens.text(home, "pbh_home_date_range_view").contains(out.toString())));

        // the next hotel's page and its order page are for that stay
        Screens.click(home, "pbh_home_search_view");
        Activity list = HotelSearchTest.started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(hotels, "国网北京协议酒店") != null));
        Activity details = Screens.start(HotelSearchTest.tapUntil(() -> RowViews.rowWith(hotels, "国网北京协议酒店"), HotelDetailsActivity.class));
        // The hotel page loads its dates, so the check-in date is polled before the check-out date
        // is read.
        assertTrue(Screens.await(() -> in.toString().equals(Screens.text(details, "pbh_details_check_in_view"))));
        assertEquals(out.toString(), Screens.text(details, "pbh_details_check_out_view"));
        RecyclerView rooms = Screens.view(details, "pbh_details_room_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(rooms, "高级大床房") != null));
        RowViews.tap(RowViews.rowWith(rooms, "高级大床房"));
        Activity order = Screens.open(HotelConfirmOrderActivity.class);
        assertEquals(in.toString(), Screens.text(order, "pbh_confirm_check_in_view"));
        assertEquals(out.toString(), Screens.text(order, "pbh_confirm_check_out_view"));

        // leaving the hotel search drops the stay again
        assertTrue(Screens.await(() -> {
            // The back view is clicked only while the home is still open, and the wait ends once
            // it finishes.
            if (!home.isFinishing()) Screens.click(home, "pbh_home_back_view");
            return home.isFinishing();
        }));
    }

    /** The calendar's cell of a day that takes a tap (days gone by take none). */
    private static View dayCell(View v, String day) {
        // The tree is searched depth-first, and the first match in child order is returned, so an
        // earlier matching cell wins over a later one.
        if (v instanceof TextView && day.contentEquals(((TextView) v).getText()) && v.isEnabled() && v.hasOnClickListeners()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View c = dayCell(((android.view.ViewGroup) v).getChildAt(i), day);
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Signs in, lists Beijing's corporate hotels from the hub and opens one: its page, with its facts shown. */
    static Activity openHotel(String name) {
        Activity home = HotelSearchTest.hotelHome();
        Screens.click(home, "pbh_home_search_view");
        Activity list = HotelSearchTest.started(HotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "pbh_list_recycler_view");
        assertTrue(Screens.await(() -> testsupport.RowViews.rowWith(hotels, name) != null));
        Activity details = Screens.start(HotelSearchTest.tapUntil(() -> testsupport.RowViews.rowWith(hotels, name), HotelDetailsActivity.class));
        // getText is a CharSequence, so contentEquals compares its characters, and the wait ends
        // only once the page has shown this hotel's name.
        assertTrue(Screens.await(() -> name.contentEquals(Screens.<TextView>view(details, "pbh_details_hotel_name_view").getText())));
        return details;
    }
}
