/*
 * Two tests run against the stub server: one looks up trains with no travel application and checks
 * the day's trains and a train's seats, and one swaps the stations on the list and searches the
 * way back. Each test signs in from scratch and walks the screens through TrainFlow, pausing a
 * second between taps.
 */
package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/** Search trains between two stations, see the trains of the day and a train's seats. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {
    @BeforeClass
    public static void server() {
        // Runs once, before either test, so both tests share one stub server and whatever it
        // stores.
        StubServer.startForApp();
    }

    @Test
    public void searchListsTheDaysTrainsAndATrainsSeats() {
        Activity main = Screens.signIn();
        // The home's 火车票 entry without a travel application (仅查询): trains can be looked up only.
        Activity query = TrainFlow.openBookingFor(main, "");
        // An empty application code makes openBookingFor tap 仅查询 in place of picking a trip, yet
        // the same query screen opens.
        assertEquals(TrainQueryActivity.class, query.getClass());

        // pickStation first waits for the station list to reach the stations cache, then types the
        // pinyin and takes the first match, so the pinyin must put the wanted station first.
        TrainFlow.pickStation(query, "pb_train_query_departure_view", "beijingnan");
        TrainFlow.pickStation(query, "pb_train_query_arrive_view", "shanghaihongqiao");
        assertEquals("北京南", Screens.<android.widget.TextView>view(query, "pb_train_query_departure_view").getText().toString());
        assertEquals("上海虹桥", Screens.<android.widget.TextView>view(query, "pb_train_query_arrive_view").getText().toString());
        // tomorrow is picked in the query page's date calendar
        String today = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
        // Calendar.add rolls over the month and year, so on 31 January next is 1 February and
        // tomorrow reads "02月01日".
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        String tomorrow = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(next.getTime());
        TrainFlow.pause();
        // Only the day of the month is passed, for example "1" for 1 February, so the calendar
        // cell is found by that number alone.
        RowViews.pickDay(Screens.view(query, "pb_train_query_departure_time_view"), String.valueOf(next.get(Calendar.DAY_OF_MONTH)));
        assertTrue(Screens.await(() -> Screens.text(query, "pb_train_query_departure_time_view").startsWith(tomorrow)));

        TrainFlow.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Activity list = Screens.open(TrainListActivity.class);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        // The wait ends only once rows exist and their text holds "时", so rows still being filled
        // in do not count.
        assertTrue("no trains listed", Screens.await(() -> !RowViews.rowViews(trains).isEmpty() && RowViews.listed(trains).contains("时")));
        StringBuilder shown = new StringBuilder();
        for (View row : RowViews.rowViews(trains)) shown.append(RowViews.listed(row)).append('\n');
        System.out.println("LIST " + shown);
        // The "|" after each name tells trains apart: "G1|" is not found inside "G11|", so both
        // checks are needed.
        assertTrue(shown.toString(), shown.toString().contains("G1|") && shown.toString().contains("G11|"));
        // G79 is checked without the bar, so any train whose name begins with G79 fails the test.
        assertTrue(shown.toString(), !shown.toString().contains("G79") && !shown.toString().contains("D5|"));

        // the list opens on tomorrow with 前一天 open; it leads to today, where 前一天 is locked
        assertTrue(Screens.text(list, "pb_train_list_now_date_view").startsWith(tomorrow));
        assertTrue(Screens.view(list, "pb_train_list_before_day_view").isClickable());
        TrainFlow.pause();
        Screens.click(list, "pb_train_list_before_day_view");
        // A step back from tomorrow lands on today, the first day the list offers.
        assertTrue(Screens.await(() -> Screens.text(list, "pb_train_list_now_date_view").startsWith(today)));
        // On today the 前一天 button stops being clickable, so the list cannot go back before today.
        assertFalse(Screens.view(list, "pb_train_list_before_day_view").isClickable());
        // the list's date opens the calendar of the days ahead: tomorrow is picked
        TrainFlow.pause();
        RowViews.pickDay(Screens.view(list, "pb_train_list_now_date_view"), String.valueOf(next.get(Calendar.DAY_OF_MONTH)));
        assertTrue(Screens.await(() -> Screens.text(list, "pb_train_list_now_date_view").startsWith(tomorrow)));
        // Changing the date reloads the rows, so the G1 row is awaited again before the list is
        // used.
        assertTrue("no trains listed", Screens.await(() -> RowViews.listed(trains).contains("G1|")));

        List<View> rows = RowViews.rowViews(trains);
        TrainFlow.pause();
        // The first row is tapped, whichever train the list puts there, so the seat check only
        // needs some row with 二等座.
        Screens.tap(rows.get(0));
        Activity details = Screens.open(TrainDetailsActivity.class);
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        assertTrue("no seats", Screens.await(() -> !RowViews.rowViews(seats).isEmpty() && RowViews.listed(seats).contains("座")));
        StringBuilder seatText = new StringBuilder();
        for (View row : RowViews.rowViews(seats)) seatText.append(RowViews.listed(row)).append('\n');
        System.out.println("SEATS " + seatText);
        assertTrue(seatText.toString(), seatText.toString().contains("二等座"));
    }

    @Test
    public void swappingStationsOnTheListSearchesTheWayBack() {
        Activity main = Screens.signIn();
        Activity query = TrainFlow.openBookingFor(main, "");
        TrainFlow.pickStation(query, "pb_train_query_departure_view", "beijingnan");
        TrainFlow.pickStation(query, "pb_train_query_arrive_view", "shanghaihongqiao");
        Activity list = TrainFlow.search(query);
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue(RowViews.listed(trains).contains("G1|"));

        // the title's swap button, then 继续 in the notice: the way back is searched (no train runs south to north)
        TrainFlow.pause();
        Screens.click(list, "pb_train_title_reversal_view");
        // The swap's notice is taken to be the latest popup window the app has shown.
        android.widget.PopupWindow notice = org.robolectric.Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        assertTrue("no notice", notice != null && notice.isShowing());
        Screens.tap(notice.getContentView().findViewById(Screens.id("tv_confirm")));
        assertTrue(Screens.await(() -> TrainFlow.text(list, "pb_train_title_departure_city_view").equals("上海虹桥")
                && TrainFlow.text(list, "pb_train_title_arrival_city_view").equals("北京南")));
        // The rows are replaced once the way back is searched, so the test waits until G1 is gone
        // from the list.
        assertTrue(Screens.await(() -> !RowViews.listed(trains).contains("G1|")));
    }
}
