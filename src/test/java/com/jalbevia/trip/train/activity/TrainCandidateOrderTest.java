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
import org.robolectric.shadows.ShadowToast;


import testsupport.RowViews;
import testsupport.Screens;

/**
 * A sold-out seat in the train list is wait-listed (候补): its queue level is shown, the order is
 * submitted for a traveller with a redeem deadline, its prepayment confirmed, and the order then waits
 * for a seat.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainCandidateOrderTest {
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void aSoldOutSeatIsWaitListedConfirmedAndShownWaiting() {
        Activity main = Screens.signIn();
        Activity query = TrainFlow.openBookingFor(main, "CC2025014");
        assertTrue(Screens.await(() -> TrainFlow.text(query, "pb_train_query_select_passenger_view").contains("张明")));
        // the leg searched: Beijing South to Nanjing South (G11 runs on to Shanghai), outside the trip's stations, so
        // the search goes on once confirmed
        TrainFlow.pickStation(query, "pb_train_query_arrive_view", "nanjingnan");
        TrainFlow.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Screens.tap(Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView().findViewById(Screens.id("tv_confirm")));
        Activity list = Screens.open(TrainListActivity.class);
        // the next day's trains (today's may have left already)
        String today = TrainFlow.text(list, "pb_train_list_now_date_view");
        TrainFlow.pause();
        Screens.click(list, "pb_train_list_next_day_view");
        RecyclerView trains = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue(Screens.await(() -> !today.equals(TrainFlow.text(list, "pb_train_list_now_date_view"))));
        assertTrue(RowViews.loaded(list));

        // G11's first class is sold out: it offers 候补; tapping it adds the wait-list entry.
        assertTrue(RowViews.listed(RowViews.laidOut(trains)).contains("G11|"));
        View g11 = TrainFlow.rowWith(trains, "G11|");
        RecyclerView seats = g11.findViewById(Screens.id("item_pb_train_list_seats_recycler_view"));
        View firstClass = TrainFlow.rowWith(seats, "一等座");
        assertTrue(RowViews.listed(firstClass), RowViews.listed(firstClass).contains("候补"));
        TrainFlow.pause();
        Screens.tap(firstClass);
        Screens.idle();
        assertEquals("1", TrainFlow.text(list, "pb_train_list_candidate_count_view"));

        // The wait-list window shows the train with its queue level; next checks the travellers.
        Screens.click(list, "pb_train_list_candidate_layout");
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.texts(RowViews.dialog().getWindow().getDecorView()).contains("较少")));
        String window = RowViews.texts(RowViews.dialog().getWindow().getDecorView());
        assertTrue(window, window.contains("G11") && window.contains("一等座"));
        Screens.tap(RowViews.<View>inDialog("window_pb_train_candidate_train_list_next_action_view"));
        Activity submit = Screens.open(TrainSubmitCandidateOrderActivity.class);
        assertTrue(RowViews.shown(submit), RowViews.shown(submit).contains("已添加1个候补需求"));

        // The traveller, the operator and the redeem deadline.
        TrainFlow.pause();
        Screens.click(submit, "item_train_order_sp_add_icon_view");
        Intent chooseIntent = Screens.started(TrainSelectPassengerActivity.class);
        Activity choose = Screens.start(chooseIntent);
        RecyclerView riders = Screens.view(choose, "rvSelectRider");
        assertTrue(Screens.await(() -> !RowViews.rowViews(riders).isEmpty() && RowViews.listed(riders).contains("张明")));
        Screens.tap(TrainFlow.rowWith(riders, "张明").findViewById(Screens.id("cb_check")));
        Screens.idle();
        Screens.click(choose, "tvRightBar");
        Shadows.shadowOf(submit).receiveResult(chooseIntent, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        Screens.idle();
        RecyclerView operators = Screens.view(submit, "item_train_set_operator_recycler_view");
        Screens.tap(TrainFlow.rowWith(operators, "张明"));
        Screens.idle();
        Screens.click(submit, "item_train_order_cct_time_break_off_view");
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("window_select_tbo_confirm_view")) != null));
        Screens.tap(RowViews.<View>inDialog("window_select_tbo_confirm_view"));
        TrainFlow.pause();
        assertTrue(TrainFlow.text(submit, "item_train_order_cct_time_break_off_view"),
                TrainFlow.text(submit, "item_train_order_cct_time_break_off_view").startsWith("开车前"));

        // Submitted, the order waits for its prepayment: the confirm page shows the train, the traveller and the amount.
        Screens.click(submit, "train_sco_submit_view");
        Activity details = Screens.open(TrainCandidateOrderDetailsActivity.class);
        Activity confirm = Screens.open(TrainConfirmCandidateOrderActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(confirm).contains("933.0")));
        String shown = TrainFlow.screen(confirm);
        String confirmed = shown;
        assertTrue(shown, shown.contains("G11") && shown.contains("一等座") && shown.contains("张明") && shown.contains("HB"));
        assertTrue(shown, shown.contains("南京南") && !shown.contains("上海虹桥"));

        // Confirmed, it waits for a seat.
        TrainFlow.pause();
        Screens.click(confirm, "pb_train_cco_confirm_candidate_view");
        Activity waiting = Screens.open(TrainCandidateOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(waiting).contains("待兑现")));
        shown = TrainFlow.screen(waiting);
        assertTrue(shown, shown.contains("G11") && shown.contains("张明") && shown.contains("933.0"));
        assertTrue(details.isFinishing());

        // While it waits, its redeem deadline is changed: the wheel's last offer, confirmed, is kept and shown.
        Screens.click(waiting, "item_train_mcct_modify_view");
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("window_select_tbo_wheel_view")) != null));
        com.contrarywind.view.WheelView wheel = RowViews.inDialog("window_select_tbo_wheel_view");
        wheel.setCurrentItem(wheel.getItemsCount() - 1);
        String chosen = String.valueOf(wheel.getAdapter().getItem(wheel.getItemsCount() - 1));
        Screens.tap(RowViews.<View>inDialog("window_select_tbo_confirm_view"));
        TrainFlow.pause();
        assertTrue(String.valueOf(Screens.toast()), Screens.await(() -> "修改成功".equals(Screens.toast())));
        assertEquals(chosen, TrainFlow.text(waiting, "item_train_mcct_time_break_off_view"));
        assertEquals(chosen, Screens.server().store().first("trains", "candidateOrders", o -> confirmed.contains(o.get("hbOrderNum").getAsString()))
                .get("redeemDeadlineDesc").getAsString());

        // 我的订单 (the mine tab) lists it among the train tab's waiting-list orders, waiting
        String num = Screens.server().store().first("trains", "candidateOrders", o -> confirmed.contains(o.get("hbOrderNum").getAsString())).get("hbOrderNum").getAsString();
        RecyclerView waitList = testsupport.MyOrders.trainTab(testsupport.MyOrders.open(main), true);
        String row = testsupport.MyOrders.row(waitList, num);
        assertTrue(row, row.contains("待兑现") && row.contains("G11"));
        // and its row opens the order's page (the wait-list's channel login, then its details)
        testsupport.MyOrders.tap(waitList, num);
        Activity opened = Screens.open(TrainCandidateOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> TrainFlow.screen(opened).contains("待兑现")));
        assertTrue(TrainFlow.screen(opened), TrainFlow.screen(opened).contains("G11") && TrainFlow.screen(opened).contains("张明"));
    }

    @Test
    public void theWaitListWindowWithNothingAddedOffersNoNextStep() {
        Activity main = Screens.signIn();
        Activity query = TrainFlow.openBookingFor(main, "CC2025014");
        assertTrue(Screens.await(() -> TrainFlow.text(query, "pb_train_query_select_passenger_view").contains("张明")));
        TrainFlow.pickStation(query, "pb_train_query_arrive_view", "nanjingnan");
        TrainFlow.pause();
        Screens.click(query, "pb_train_query_confirm_view");
        Screens.tap(Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView().findViewById(Screens.id("tv_confirm")));
        Activity list = Screens.open(TrainListActivity.class);
        String today = TrainFlow.text(list, "pb_train_list_now_date_view");
        TrainFlow.pause();
        Screens.click(list, "pb_train_list_next_day_view");
        assertTrue(Screens.await(() -> !today.equals(TrainFlow.text(list, "pb_train_list_now_date_view"))));
        assertTrue(RowViews.loaded(list));

        // 候补 tapped before any seat is wait-listed: the window's next button is off and looks it (grey, not white).
        Screens.click(list, "pb_train_list_candidate_layout");
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("window_pb_train_candidate_train_list_next_action_view")) != null));
        android.widget.TextView next = RowViews.inDialog("window_pb_train_candidate_train_list_next_action_view");
        assertFalse(next.isEnabled());
        assertEquals(androidx.core.content.ContextCompat.getColor(list, com.jalbevia.trip.train.R.color.color_c6cccc), next.getCurrentTextColor());
    }
}
