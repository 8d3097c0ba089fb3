package com.android.sgcc.flightlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RowViews;
import testsupport.Screens;

/**
 * A corporate flight search from the home page's 机票 entry for an approved trip: the trip's
 * cities and day, a city picked, the day's flights the server lists; a return search; a trip under way; 仅查询.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicFlightSearchTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void searchListsTheDaysFlights() {
        // the trip's cities and first day; the same city twice is refused with a message
        Activity query = Flights.queryForTrip();
        assertEquals("北京", Screens.text(query, "pbfq_one_way_departure_city_view"));
        String firstDay = new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(stubserver.Store.millis("2030-06-02")));
        assertEquals(firstDay, Screens.text(query, "pbfq_one_way_start_date_view"));
        Flights.pickCity(query, "pbfq_one_way_arrival_city_view", "北京");
        Screens.click(query, "pbfq_one_way_search_view");
        Dialog same = RowViews.onTop(d -> RowViews.texts(d.getWindow().getDecorView()).contains("出发和到达不能为同一城市"));
        same.dismiss();
        RecyclerView flights = Flights.searchShanghai(query);
        Activity list = (Activity) flights.getContext();
        String rows = RowViews.rows(flights);
        assertTrue(rows, rows.contains("CA1501"));
        assertTrue(rows, rows.contains("MU5102"));
        assertTrue(rows, rows.contains("HU7605"));
        assertTrue(rows, rows.contains("¥680"));
        assertEquals("北京 - 上海", ((TextView) Screens.view(list, "public_flight_common_title_view")).getText().toString());

        // the airline filter: the airline picked is listed as chosen, and only its flights stay once confirmed
        Screens.click(list, "pb_fl_filter_view");
        Dialog filter = RowViews.onTop(d -> d.findViewById(Screens.id("window_filter_right_view")) != null);
        RecyclerView airlines = filter.findViewById(Screens.id("window_filter_right_view"));
        Screens.tap(RowViews.rowWith(RowViews.laidOut(airlines), "东方航空"));
        Screens.idle();
        assertTrue(RowViews.rows(RowViews.laidOut(filter.findViewById(Screens.id("window_filter_selected_view")))).contains("东方航空"));
        Screens.tap(filter.findViewById(Screens.id("window_filter_confirm_view")));
        Screens.idle();
        assertTrue(Screens.await(() -> RowViews.count(flights) == 1));
        assertTrue(RowViews.rows(flights), RowViews.rows(flights).contains("MU5102"));
    }

    /**
     * 往返: the return form offers the trip's days and searches them as a return trip, whose cabin screen says so;
     * the outbound cabin booked leads to the return flights (Guangzhou to Beijing on the trip's last day), whose cabin
     * screen pages the outbound cabin chosen (去程) and the return cabins (返程); the order booked (on the 去程 page) holds
     * both legs, each at its page's cabin, and its two-leg success screen scrolls. Going back from the return list goes
     * back to the outbound step, and a new 搜索 on the form or the next 往返 starts afresh: each offers the return list.
     */
    @Test
    public void theReturnFormSearchesAReturnTrip() {
        Activity query = returnForm();
        RecyclerView outbound = search(query);
        Activity cabins = Flights.openCabins(outbound, "CA1351", 1);
        assertTrue(Screens.text(cabins, "title"), Screens.text(cabins, "title").contains("往返"));

        // a return flight picked, then all left back to the form and searched again
        book(cabins, "¥1460");
        RecyclerView first = returnList();
        Screens.click(Flights.openCabins(first, "CZ3107", 2), "btnReturn");
        Screens.click((Activity) first.getContext(), "iv_back");
        Screens.click(cabins, "btnReturn");
        Screens.click((Activity) outbound.getContext(), "iv_back");
        cabins = Flights.openCabins(search(query), "CA1351", 1);
        // its outbound cabin booked offers the return list; a return flight picked and the list left, the outbound
        // cabin booked again offers it again
        book(cabins, "¥1460");
        RecyclerView again = returnList();
        Screens.click(Flights.openCabins(again, "CZ3107", 2), "btnReturn");
        Screens.click((Activity) again.getContext(), "iv_back");
        book(cabins, "¥1460");
        RecyclerView returns = returnList();
        Activity back = (Activity) returns.getContext();
        assertEquals("广州 - 北京", Screens.text(back, "public_flight_common_title_view"));
        assertEquals(day("2030-06-05"), Screens.text(back, "pb_flight_list_current_date_view"));
        assertTrue(RowViews.rows(returns), RowViews.rows(returns).contains("CZ3107"));

        // its cabins are the 返程 page shown; its ¥990 fare picked, the booking left, then booked on the 去程 page for a
        // colleague: the order holds both flights, each at the cabin of its own page
        Activity backCabins = Flights.openCabins(returns, "CZ3107", 2);
        book(backCabins, "¥990");
        Screens.click(Screens.open(PublicFlightBookingActivity.class), "pbf_booking_back_view");
        Screens.click(backCabins, "btnFirstTab");
        book(backCabins, "¥1460");
        bookForLiHua();
        Activity success = Screens.open(PublicFlightSuccessfulBookingActivity.class);
        Screens.await(() -> Screens.text(success, "tv_public_flight_order_number").length() > 0);
        String num = Screens.text(success, "tv_public_flight_order_number");
        com.google.gson.JsonArray legs = Screens.server().store().first("flight", "tmcOrders",
                o -> o.get("mainOrderNum").getAsString().equals(num)).getAsJsonArray("flights");
        assertEquals(legs.toString(), 2, legs.size());
        assertEquals("CA1351", legs.get(0).getAsJsonObject().get("flightCode").getAsString());
        assertEquals("2030-06-02", legs.get(0).getAsJsonObject().get("flightDate").getAsString());
        assertEquals("Y", legs.get(0).getAsJsonObject().get("cabin").getAsString());
        assertEquals("CZ3107", legs.get(1).getAsJsonObject().get("flightCode").getAsString());
        assertEquals("2030-06-05", legs.get(1).getAsJsonObject().get("flightDate").getAsString());
        assertEquals("E", legs.get(1).getAsJsonObject().get("cabin").getAsString());
        String shown = RowViews.line(Screens.view(success, "ll_flight_info"));
        assertTrue(shown, shown.matches(".*CA1351.*票价¥1460.*CZ3107.*票价¥990.*"));
        // both legs shown, the screen scrolls to its last buttons
        Screens.reach(Screens.view(success, "agt_get_new_order_view"));
        Screens.reach(Screens.view(success, "asb_return_main_view"));
        // the 行程 tab lists each leg on its own day: the return flight too
        RecyclerView days = Screens.view(Screens.tab(Screens.signIn(), 1), "apply_recyclerView");
        assertTrue(RowViews.texts(days), Screens.await(() -> RowViews.texts(RowViews.laidOut(days)).matches(".*2030-06-05.*CZ3107.*")));

        // the next 往返 from the home's 机票 starts without this trip's legs: its outbound cabin leads to the return list;
        // booked on its 去程 page before any pick on the 返程 page, the return leg is shown at the cabin the order keeps
        // (the list row's cheapest, E at ¥990)
        book(Flights.openCabins(search(returnForm()), "CA1351", 1), "¥1460");
        Activity lastCabins = Flights.openCabins(returnList(), "CZ3107", 2);
        Screens.click(lastCabins, "btnFirstTab");
        book(lastCabins, "¥1460");
        bookForLiHua();
        // (李华 flies this trip already, booked above: the overlapping trip is shown first, and gone on from)
        Screens.tap(RowViews.onTop(d -> d.findViewById(Screens.id("tv_continue")) != null).findViewById(Screens.id("tv_continue")));
        shown = RowViews.line(Screens.view(Screens.open(PublicFlightSuccessfulBookingActivity.class), "ll_flight_info"));
        assertTrue(shown, shown.matches(".*CA1351.*票价¥1460.*CZ3107.*票价¥990.*"));
    }

    /** The return trip's cabin screen is titled with its route, from the departure to the arrival city, and its day. */
    @Test
    public void theReturnTripsCabinTitleNamesBothCities() {
        Activity cabins = Flights.openCabins(search(returnForm()), "CA1351", 1);
        assertEquals("北京 - 广州 (2030-06-02 往返)", Screens.text(cabins, "title"));
    }

    /** From the main screen: the trip's 往返 form, on the trip's days. */
    private static Activity returnForm() {
        Activity query = Flights.queryForTrip();
        Screens.click(query, "tv_tab_right");
        assertTrue(Screens.await(() -> day("2030-06-02").equals(Screens.text(query, "pbfq_return_way_start_date_view"))));
        assertEquals(day("2030-06-05"), Screens.text(query, "pbfq_return_way_end_date_view"));
        return query;
    }

    /** 搜索 on the 往返 form: its outbound list (CA1351, CZ3108), loaded. */
    private static RecyclerView search(Activity query) {
        Flights.pause();
        Screens.click(query, "pbfq_return_way_search_view");
        Activity list = Screens.open(PublicFlightListActivity.class);
        RecyclerView flights = Screens.view(list, "pb_flight_list_recycler_view");
        Screens.await(() -> flights.getAdapter() != null && flights.getAdapter().getItemCount() == 2);
        return flights;
    }

    /** The return list an outbound cabin's 预订 opened (its one flight, CZ3107), loaded. */
    private static RecyclerView returnList() {
        RecyclerView returns = Screens.view(Screens.open(PublicFlightListActivity.class), "pb_flight_list_recycler_view");
        Screens.await(() -> returns.getAdapter() != null && returns.getAdapter().getItemCount() == 1);
        return returns;
    }

    /** 预订 on the cabin of a fare on the page a cabin screen shows. */
    private static void book(Activity cabins, String fare) {
        RowViews.clickIn(RowViews.rowWith(Flights.cabinPage(cabins), fare), "item_public_flight_cabin_booking_layout");
    }

    /** The booking screen opened, its colleague 李华 checked and the order submitted. */
    private static void bookForLiHua() {
        Activity booking = Screens.open(PublicFlightBookingActivity.class);
        android.widget.LinearLayout passengers = Screens.view(booking, "pbf_booking_passenger_layout");
        Screens.await(() -> passengers.getChildCount() == 2);
        ((android.widget.CheckBox) RowViews.find(passengers, "李华")).setChecked(true);
        Screens.click(booking, "pbf_booking_submit_view");
    }

    /** A trip under way (CC2025014, from 2026-01-05): both forms start today, not on its first day, which has passed. */
    @Test
    public void aTripUnderWayIsSearchedFromToday() {
        Activity main = Screens.signIn();
        Screens.pickTrip(Screens.homeWith(main, "机票"), "机票", "CC2025014");
        RowViews.confirm();
        Activity query = Screens.open(PublicFlightQueryActivity.class);
        Screens.await(() -> "上海".equals(Screens.text(query, "pbfq_one_way_arrival_city_view")));
        String today = day(java.time.LocalDate.now().toString());
        assertEquals(today, Screens.text(query, "pbfq_one_way_start_date_view"));
        Screens.click(query, "tv_tab_right");
        assertTrue(Screens.await(() -> today.equals(Screens.text(query, "pbfq_return_way_start_date_view"))));
    }

    /**
     * 仅查询 (no trip): once the cities are picked the date field shows the day the list then searches: today, or
     * the day last searched in this process (the search state lives as long as the app), never the epoch.
     */
    @Test
    public void aQueryWithoutATripShowsTheDayItSearches() {
        Activity main = Screens.signIn();
        RowViews.clickText(RowViews.laidOut(Screens.homeWith(main, "机票")), "机票");
        android.app.Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_only_query_btn")) != null);
        Screens.tap(trips.findViewById(Screens.id("bld_only_query_btn")));
        Activity query = Screens.open(PublicFlightQueryActivity.class);
        Screens.settle(500);
        Flights.pickCity(query, "pbfq_one_way_departure_city_view", "北京");
        Flights.pickCity(query, "pbfq_one_way_arrival_city_view", "上海");
        String shown = Screens.text(query, "pbfq_one_way_start_date_view");
        assertTrue(shown, !shown.isEmpty() && !"01月01日".equals(shown));
        Flights.pause();
        Screens.click(query, "pbfq_one_way_search_view");
        Activity list = Screens.open(PublicFlightListActivity.class);
        assertEquals(shown, Screens.text(list, "pb_flight_list_current_date_view"));
    }

    /** 后一天 tapped twice: the list moves on a day at each tap, from the trip's first day to two days later. */
    @Test
    public void theNextDayMovesTheListADayAtEachTap() {
        Activity list = (Activity) Flights.searchBeijingShanghai().getContext();
        assertEquals(day("2030-06-02"), Screens.text(list, "pb_flight_list_current_date_view"));
        Screens.click(list, "pb_flight_list_the_next_day_view");
        Screens.idle();
        Screens.click(list, "pb_flight_list_the_next_day_view");
        Screens.idle();
        assertEquals(day("2030-06-04"), Screens.text(list, "pb_flight_list_current_date_view"));
    }

    /** The 往返 form's 出发 date tapped: the day picked on the calendar it opens is the day the list then searches. */
    @Test
    public void theDayPickedOnTheCalendarIsSearched() {
        Activity query = returnForm();
        Screens.click(query, "pbfq_return_way_start_date_view");
        Activity calendar = Screens.open(PublicFlightDateSelectActivity.class);
        java.time.LocalDate tomorrow = java.time.LocalDate.now().plusDays(1);
        // tapped twice: the day alone, or a range that starts and ends on it
        pickDay(calendar, tomorrow);
        pickDay(calendar, tomorrow);
        Flights.pause();
        Screens.click(calendar, "tv_public_flight_submit");
        Activity list = Screens.open(PublicFlightListActivity.class);
        assertEquals(day(tomorrow.toString()), Screens.text(list, "pb_flight_list_current_date_view"));
    }

    /** Taps a day's cell in its month on the calendar screen. */
    private static void pickDay(Activity calendar, java.time.LocalDate date) {
        RecyclerView months = Screens.view(calendar, "calendar_vertical");
        View month = RowViews.rowWith(months, date.getYear() + "年" + date.getMonthValue() + "月");
        Screens.tap(RowViews.find(month, String.valueOf(date.getDayOfMonth())));
    }

    /** A day (yyyy-MM-dd) as the query forms show it. */
    private static String day(String date) {
        return new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(stubserver.Store.millis(date)));
    }

    @Test
    public void aFlightsCabinsAreShown() {
        RecyclerView flights = Flights.searchBeijingShanghai();

        // the cabin screen: the flight's three cabins with their fares and seats left, as the server lists them
        Activity cabins = Flights.openCabins(flights, "CA1501", 3);
        String shown = RowViews.rows(Flights.cabinPage(cabins));
        assertTrue(shown, shown.contains("经济舱 · Y"));
        assertTrue(shown, shown.contains("¥680"));
        assertTrue(shown, shown.contains("公务舱 · C"));
        assertTrue(shown, shown.contains("¥4650"));
        assertEquals(3, RowViews.count(Flights.cabinPage(cabins)));
    }
}
