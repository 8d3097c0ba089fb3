/*
 * Runs train booking end to end on the stub server, starting from a travel application opened
 * through TrainFlow.openBookingFor. The first test reads TrainDataManager's shared booking state
 * to check which dates the application allows. The second fills the query page and opens
 * tomorrow's G1, then edits travellers on the passenger and rider screens. It hands each child
 * screen's result back by hand with receiveResult, books a seat and confirms the issue on the
 * order details. Screens are found through the intents that started them.
 */
package com.jalbevia.trip.train.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Calendar;

import app.train.DatePickerHelper;
import stubserver.StubServer;
import train.TrainDataManager;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * Against an approved travel application, choose the travellers (completing one's missing
 * phone first, and a passport holder's nationality), book a seat and confirm the issue; the order shows the
 * issued tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {
    @BeforeClass
    public static void server() {
        StubServer.startForApp();
    }

    @Test
    public void onlyTheDaysOfAnApplicationStillAheadAreInItsRange() {
        // CC2025002 runs from 2030-06-02 to 06-05: only its days may be booked (date control 1).
        TrainFlow.openBookingFor(Screens.signIn(), "CC2025002");
        TrainDataManager booking = TrainDataManager.getInstance();
        // The range type is set once the application's data arrives, so the test polls until it
        // reads 1.
        assertTrue(Screens.await(() -> booking.getRangeType() == 1));
        // Checked directly: the stand-in server's applications carry no over-standard criterion, the only way there.
        assertTrue(DatePickerHelper.isDateInRangeOf(booking.getTrainDate(), booking));
        assertFalse(DatePickerHelper.isDateInRangeOf(System.currentTimeMillis(), booking));
    }

    @Test
    public void choosePassengersBookAndConfirmTheIssue() {
        Activity main = Screens.signIn();
        Activity query = TrainFlow.openBookingFor(main, "CC2025014");
        // The application's cities and traveller fill the page.
        assertTrue(Screens.await(() -> "北京南".contentEquals(Screens.<android.widget.TextView>view(query, "pb_train_query_departure_view").getText())));
        assertEquals("上海虹桥", TrainFlow.text(query, "pb_train_query_arrive_view"));
        assertTrue(Screens.await(() -> TrainFlow.text(query, "pb_train_query_select_passenger_view").contains("张明")));

        // Tomorrow's G1: today's 07:00 G1 may leave within the half hour that asks the rider to hurry.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        TrainFlow.pause();
        // The date picker is driven by day-of-month text, so tomorrow's day number is passed as a
        // string.
        RowViews.pickDay(Screens.view(query, "pb_train_query_departure_time_view"), String.valueOf(next.get(Calendar.DAY_OF_MONTH)));
        Activity details = TrainFlow.openTrain(TrainFlow.search(query), "G1");

        // Choose travellers: 李华 lacks a phone, so first complete it.
        TrainFlow.pause();
        Screens.click(details, "pb_train_details_select_passenger_view");
        // The chooser's intent is kept so its result can later be routed back to the details
        // screen, since Robolectric does not pass activity results between activities on its own.
        Intent chooseIntent = Screens.started(TrainSelectPassengerActivity.class);
        Activity choose = Screens.start(chooseIntent);
        RecyclerView riders = Screens.view(choose, "rvSelectRider");
        // Rows arrive asynchronously; the wait requires a non-empty list that contains the rider
        // before any row is looked up.
        assertTrue(Screens.await(() -> !RowViews.rowViews(riders).isEmpty() && RowViews.listed(riders).contains("李华")));
        View li = TrainFlow.rowWith(riders, "李华");
        assertTrue(RowViews.listed(li).contains("请补充乘车人手机号"));
        Screens.tap(li.findViewById(Screens.id("iv_edit")));
        Activity edit = Screens.open(TrainEditRiderActivity.class);
        assertTrue(Screens.await(() -> "李华".contentEquals(Screens.<android.widget.TextView>view(edit, "train_et_name").getText())));
        // For an ID-card rider the nationality row stays hidden, unlike the passport rider edited
        // below.
        assertFalse("an ID card asks for a nationality", Screens.view(edit, "train_nation_layout").isShown());
        Screens.type(edit, "train_et_phone", "13900001111");
        Screens.click(edit, "tvRightBar");
        // The editor finishing is taken as the sign that the save went through.
        assertTrue("the rider was not saved", Screens.await(edit::isFinishing));
        // The rider list refreshes after the save, so the test waits until the completion prompt
        // is gone from that rider's row.
        assertTrue(Screens.await(() -> !RowViews.listed(TrainFlow.rowWith(riders, "李华")).contains("请补充")));

        // A passport holder's nationality (the row an ID card has not) is picked in the nation list and saved.
        RowViews.clickIn(TrainFlow.rowWith(riders, "EMMA BROWN"), "iv_edit");
        Activity passport = Screens.open(TrainEditRiderActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.text(passport, "train_tv_nation").contains("美国")));
        // The nation list is fetched when the editor opens, and loaded confirms that the request
        // completed before the row is tapped.
        assertTrue("the nation list never came", RowViews.loaded(passport));
        assertTrue(Screens.view(passport, "train_nation_layout").isShown());
        Screens.click(passport, "train_nation_layout");
        Intent nationsIntent = Screens.started(ChooseNationActivity.class);
        Activity nations = Screens.start(nationsIntent);
        RecyclerView nationList = Screens.view(nations, "train_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(nationList).contains("中国")));
        RowViews.tap(RowViews.rowWith(nationList, "中国"));
        // The nation choice returns as an activity result, replayed here onto the editor from the
        // nations screen's result code and intent.
        Shadows.shadowOf(passport).receiveResult(nationsIntent, Shadows.shadowOf(nations).getResultCode(), Shadows.shadowOf(nations).getResultIntent());
        Screens.idle();
        // After the result, the field shows the Chinese name followed by the English one.
        assertEquals("中国 China", TrainFlow.text(passport, "train_tv_nation"));
        Screens.click(passport, "tvRightBar");
        assertTrue("the rider was not saved", Screens.await(passport::isFinishing));
        // The stored passenger is read straight from the server's store by personnel number,
        // proving the nationality was saved and not only displayed.
        com.google.gson.JsonObject emma = Screens.server().store().first("trains", "passengers", p -> p.get("personnelNum").getAsString().equals("P1003"));
        assertEquals("中国", emma.get("countryName").getAsString());
        // Ticking the completed rider's check box selects that traveller. The confirm button then
        // sets the chooser's result.
        Screens.tap(TrainFlow.rowWith(riders, "李华").findViewById(Screens.id("cb_check")));
        Screens.idle();
        Screens.click(choose, "tvRightBar");
        // The chooser's result is handed to the train details screen the same way, so it learns
        // the selected travellers.
        Shadows.shadowOf(details).receiveResult(chooseIntent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        Screens.idle();

        // Book a second-class seat for both.
        RecyclerView seats = Screens.view(details, "pb_train_details_seat_recycler_view");
        TrainFlow.pause();
        // The seat row is found by its class name and its booking button tapped, which opens the
        // order page.
        Screens.tap(TrainFlow.rowWith(seats, "二等座").findViewById(Screens.id("item_train_details_seat_booking_view")));
        Activity order = Screens.open(TrainOrderActivity.class);
        TrainFlow.pause();
        Screens.click(order, "tvCommitButton");
        Activity orderDetails = Screens.open(TrainOrderDetailsActivity.class);
        // The order details load after submission. The wait targets the added rider, and the
        // failure message prints the whole screen.
        assertTrue(TrainFlow.screen(orderDetails), Screens.await(() -> TrainFlow.screen(orderDetails).contains("李华")));
        String shown = TrainFlow.screen(orderDetails);
        assertTrue(shown, shown.contains("张明") && shown.contains("待出票") && shown.contains("二等座"));

        // Confirm the issue: the tickets are issued.
        TrainFlow.pause();
        Screens.click(orderDetails, "pbt_order_details_bottom_confirm_view");
        // Confirming the issue moves the order from awaiting issue to issued, which is polled for.
        assertTrue(Screens.await(() -> TrainFlow.screen(orderDetails).contains("已出票")));
    }
}
