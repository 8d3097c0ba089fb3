/*
 * Robolectric tests of a corporate hotel order seen from my orders, a training hotel booked from
 * its application, and feedback about a hotel missing from the list. openOrder opens an order's
 * page the way the order list does and is also used by the application tests. Every test drives
 * screens against the stub server and then checks its store: a cancelled order gets a status and a
 * reason, a training booking is confirmed and refunded, and feedback is kept. Results of pages
 * that finish, such as the cancel page, are handed back to the order's page with receiveResult.
 */
package com.android.sgcc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/** The user's corporate hotel order, opened from my orders: its hotel, room and stay, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTest {

    /**
     * The stub server is started once for the class; its store is shared by all the tests in it.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /** My orders' corporate hotel order, opened as the list opens it (the TMC hotel login, then the order's page). */
    static Activity openOrder(String hotelName) {
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 0);
        // openOrderList only fires an intent, so the next started intent is taken and started by
        // hand.
        Activity orders = Screens.start(Screens.nextStarted(main));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue("no orders listed", Screens.await(() -> RowViews.rows(list).contains(hotelName)));
        RowViews.tap(RowViews.rowWith(list, hotelName));
        Activity details = Screens.open(HotelOrderDetailsActivity.class);
        // The wait ends once the hotel name is filled and no LoadingDialog2 is showing, so callers
        // read fields that have already loaded.
        Screens.await(() -> Screens.text(details, "pbh_order_details_hotel_name_view").length() > 0
                && !(RowViews.dialog() instanceof ui.loading.LoadingDialog2 && RowViews.dialog().isShowing()));
        return details;
    }

    @Test
    public void theOrderShowsItsStayAndIsCancelled() {
        Activity details = openOrder("广州珠江宾馆");
        assertEquals("已确认", Screens.text(details, "pbh_order_details_status_view"));
        assertEquals("广州珠江宾馆", Screens.text(details, "pbh_order_details_hotel_name_view"));
        assertEquals("高级大床房", Screens.text(details, "pbh_order_details_room_type_view"));
        // The stay text includes the night count, 3 nights for this order.
        assertTrue(Screens.text(details, "pbh_order_details_stay_view").contains("共3晚"));
        assertEquals("张明", Screens.text(details, "pbh_order_details_guest_view"));
        assertEquals("¥1350", Screens.text(details, "pbh_order_details_price_view"));
        assertEquals("020-88886666", Screens.text(details, "pbh_order_details_hotel_phone_view"));
        // a confirmed order needs no reminder: the server says so
        Screens.settle(1100);
        Screens.click(details, "pbh_order_details_remind_view");
        assertTrue(Screens.await(() -> "订单当前状态无需催单".equals(Screens.toast())));
        Screens.settle(1100);

        // cancel: the cancel screen shows what was paid, and its confirmation cancels the order
        Screens.click(details, "pbh_order_details_cancel_view");
        // The intent is kept so that the cancel page's result can be returned to the details page.
        Intent toCancel = Screens.started(HotelCancelOrderActivity.class);
        Activity cancel = Screens.start(toCancel);
        assertEquals("¥1350", Screens.text(cancel, "pbh_cancel_order_total_view"));
        // this order is cancelled with a reason: none picked is refused, then one is picked from the server's reasons
        Screens.click(cancel, "pbh_cancel_order_submit_view");
        // The missing reason is caught on the page itself, so the toast is there at once.
        assertEquals("请选择一项说明", Screens.toast());
        Screens.click(cancel, "pbh_cancel_order_reason_layout");
        // inWindow throws while the reasons' popup is not up yet, so the poll counts that as not
        // ready.
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.count(RowViews.inWindow(cancel, "rule_list_view")) > 0;
            } catch (AssertionError e) {
                return false;
            }
        }));
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(cancel, "rule_list_view"), "行程变更"));
        Screens.tap(RowViews.inWindow(cancel, "confirm_and_continue_view"));
        Screens.idle();
        assertEquals("行程变更", Screens.text(cancel, "pbh_cancel_order_reason_name_view"));
        Screens.click(cancel, "pbh_cancel_order_submit_view");
        assertTrue("no notice after the cancel", Screens.await(() -> {
            try {
                // The notice dialog is found by its confirm view; until it shows, inWindow throws
                // and the poll retries.
                return RowViews.inWindow(cancel, "tv_confirm") != null;
            } catch (AssertionError e) {
                return false;
            }
        }));
        assertTrue(RowViews.texts(RowViews.inWindow(cancel, "tv_notice_content")).contains("订单已取消"));
        Screens.tap(RowViews.inWindow(cancel, "tv_confirm"));
        Screens.idle();
        assertTrue(cancel.isFinishing());
        // The cancel page's result is handed back so the details page reloads and shows the new
        // status.
        Shadows.shadowOf(details).receiveResult(toCancel, Shadows.shadowOf(cancel).getResultCode(), Shadows.shadowOf(cancel).getResultIntent());
        assertTrue(Screens.await(() -> "已取消".equals(Screens.text(details, "pbh_order_details_status_view"))));
        com.google.gson.JsonObject stored = Screens.server().store().first("corporate-hotel-orders", "orders",
                o -> o.get("orderNum").getAsString().equals("H203006020901"));
        // The stored order now has status 4 and the picked reason.
        assertEquals(4, stored.get("orderStatus").getAsInt());
        assertEquals("行程变更", stored.get("cancelReason").getAsString());

        // my orders show it cancelled too
        ActivityJump.openOrderList(details, 0);
        Activity orders = Screens.start(Screens.nextStarted(details));
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("广州珠江宾馆")));
        // The listed row's text includes the cancelled status, so the list reads the order again
        // rather than keeping the earlier state.
        assertTrue(RowViews.listed(RowViews.rowWith(list, "广州珠江宾馆")), RowViews.listed(RowViews.rowWith(list, "广州珠江宾馆")).contains("已取消"));
    }

    /**
     * Ticket type 10: the training hotel entry and the training's application open the training centre's hotel for the
     * application's days; a room's details, then the room booked from its row; the order is submitted to the training,
     * which confirms it (so my orders show it), and once cancelled its refund is in the refund details.
     */
    @Test
    public void aTrainingsHotelIsBookedSubmittedAndRefunded() {
        Activity main = Screens.signIn();
        // The home entry is clicked by its text after the home is laid out; it opens a dialog of
        // the user's applications.
        RowViews.clickText(RowViews.laidOut(Screens.homeWith(main, "培训酒店")), "培训酒店");
        // The dialog is taken only once it lists application CC2025013, since the list loads after
        // the dialog shows.
        android.app.Dialog trips = RowViews.onTop(d -> d.findViewById(Screens.id("bld_recycler_view")) != null
                && RowViews.rows(d.findViewById(Screens.id("bld_recycler_view"))).contains("CC2025013"));
        Screens.tap(RowViews.rowWith(trips.findViewById(Screens.id("bld_recycler_view")), "CC2025013"));
        Screens.idle();
        Screens.tap(trips.findViewById(Screens.id("bld_confirm_btn")));
        Activity hotel = Screens.open(HotelDetailsAccessActivity.class);
        RecyclerView rooms = Screens.view(hotel, "pbh_access_room_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(rooms).contains("培训单人间")));
        assertEquals("国网大厦培训中心酒店", Screens.text(hotel, "pbh_access_title_view"));
        // The check-in date comes from the picked application.
        assertEquals("2030-06-16", Screens.text(hotel, "pbh_access_check_in_view"));

        // ll_house_info opens the room's details, whose price list runs day by day and includes
        // 2030-06-17.
        RowViews.clickIn(RowViews.rowWith(rooms, "培训单人间"), "ll_house_info");
        assertTrue(RowViews.texts(RowViews.inWindow(hotel, "pbh_room_detail_price_recycler_view")).contains("2030-06-17"));
        Screens.tap(RowViews.inWindow(hotel, "pbh_room_detail_close_view"));
        // ll_predetermine books the room and opens the training order page.
        RowViews.clickIn(RowViews.rowWith(rooms, "培训单人间"), "ll_predetermine");
        Activity order = Screens.open(TrainConfirmHotelOrderActivity.class);
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_train_confirm_total_price_view").contains("640")));
        Screens.click(order, "pbh_train_confirm_arrival_layout");
        RecyclerView times = RowViews.onTop(d -> d.findViewById(Screens.id("pb_hotel_dialog_at_recycler_view")) != null)
                .findViewById(Screens.id("pb_hotel_dialog_at_recycler_view"));
        RowViews.tap(RowViews.rowWith(times, "18:00"));
        Screens.click(order, "pbh_train_confirm_submit_view");

        // Submitting opens the order's page in the submitting state, whose action button sends the
        // order to the training.
        Activity details = Screens.open(HotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> "提交中".equals(Screens.text(details, "pbh_order_details_status_view"))));
        assertEquals("提交订单", Screens.text(details, "pbh_order_details_action_view"));
        Screens.click(details, "pbh_order_details_action_view");
        // After the action, the training confirms the order, and my orders list it as confirmed.
        assertTrue(Screens.await(() -> "已确认".equals(Screens.text(details, "pbh_order_details_status_view"))));
        ActivityJump.openOrderList(details, 0);
        RecyclerView list = Screens.view(Screens.start(Screens.nextStarted(details)), "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("国网大厦培训中心酒店")));
        assertTrue(RowViews.listed(RowViews.rowWith(list, "国网大厦培训中心酒店")).contains("已确认"));

        Screens.settle(1100);
        Screens.click(details, "pbh_order_details_cancel_view");
        Intent toCancel = Screens.started(HotelCancelOrderActivity.class);
        Activity cancel = Screens.start(toCancel);
        // No reason is picked here, yet the cancel goes through to its notice, unlike the first
        // test's order.
        Screens.click(cancel, "pbh_cancel_order_submit_view");
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.inWindow(cancel, "tv_confirm") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        Screens.tap(RowViews.inWindow(cancel, "tv_confirm"));
        Screens.idle();
        Shadows.shadowOf(details).receiveResult(toCancel, Shadows.shadowOf(cancel).getResultCode(), Shadows.shadowOf(cancel).getResultIntent());
        assertTrue(Screens.await(() -> "已取消".equals(Screens.text(details, "pbh_order_details_status_view"))));
        Screens.settle(1100);
        Activity refunds = Screens.openBy(details, "pbh_order_details_refund_view");
        // The refund list shows 640, and the total shows it with two decimals.
        assertTrue(Screens.await(() -> RowViews.rows(Screens.view(refunds, "pbh_train_refund_recycler_view")).contains("640")));
        assertEquals("退款总额 ¥640.00", Screens.text(refunds, "pbh_train_refund_total_view"));
    }

    /** Feedback: a hotel the list lacks is reported from the list (name, region from the picker, address) and kept by the server. */
    @Test
    public void aMissingHotelIsReportedFromTheList() {
        Activity main = Screens.signIn();
        // Request code 103 opens the hotel search home, which starts on Beijing.
        new app.approval.SsoResultHandler(main).startSearch(103);
        Activity home = Screens.open(HotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<android.widget.TextView>view(home, "pbh_home_city_view").getText())));
        Screens.click(home, "pbh_home_search_view");
        Activity list = Screens.open(HotelListActivity.class);
        Screens.click(list, "pbh_list_feedback_view");
        Activity feedback = Screens.open(HotelFeedbackActivity.class);
        Screens.type(feedback, "hotelNameInput", "望京商务酒店");
        // no region yet: refused on the screen
        Screens.click(feedback, "submitButton");
        // The region is checked on the page before any request is sent.
        assertEquals("请输入省、市、区", Screens.toast());
        Screens.settle(300);
        Screens.click(feedback, "regionLayout");
        // Confirming the picker with its defaults gives the joined region 北京市北京市东城区.
        RowViews.tapText(feedback, "确认");
        assertEquals("北京市北京市东城区", Screens.text(feedback, "regionText"));
        Screens.type(feedback, "addressInput", "望京街10号");
        Screens.click(feedback, "submitButton");
        assertTrue(Screens.await(() -> "提交成功".equals(Screens.toast())));
        assertTrue(feedback.isFinishing());
        com.google.gson.JsonObject kept = stubserver.StubServer.get().store().first("corporate-hotels", "feedbacks", f -> f.get("hotelName").getAsString().equals("望京商务酒店"));
        // The server keeps only the district as the area and the typed address as the location.
        assertEquals("东城区", kept.get("area").getAsString());
        assertEquals("望京街10号", kept.get("location").getAsString());
    }
}
