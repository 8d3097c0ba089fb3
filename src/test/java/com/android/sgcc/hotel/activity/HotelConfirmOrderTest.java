/*
 * Robolectric tests of booking a corporate hotel room, from a room's row on the hotel page up to
 * the pay screen, then through my orders to the order's page. orderPage leads each test to the
 * order page, and the server's real-time price is polled because it arrives asynchronously. Each
 * change of room count or guest is checked against the price the server returns, 458 for one room
 * and 916 for two. Pages opened for a result (guest pick) hand it back with receiveResult. Other
 * tests check the refusals: guests of both sexes in one room, more rooms than remain, a room
 * without a guest, and ID numbers on the guest's certificate page.
 */
package com.android.sgcc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * A room of a corporate hotel's page opens the order page with the room's booking facts for the
 * stay (guest, contact, price); the room count asks the real-time price; an arrival time is picked;
 * the order goes to the server and the pay screen takes it over; the order is then in my orders and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelConfirmOrderTest {
    /**
     * The stub server is started once and shared by all the tests of the class.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void bookARoomUpToThePayScreen() {
        Activity order = orderPage("国网北京协议酒店", "高级大床房");
        // The total fills in only after the real-time price request returns, so it is polled until
        // 458 appears.
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("458")));
        assertEquals("高级大床房", Screens.text(order, "pbh_confirm_room_name_view"));
        RecyclerView guests = Screens.view(order, "pbh_confirm_occupant_recycler_view");
        assertTrue(RowViews.rows(guests), RowViews.rows(guests).contains("张明"));
        assertEquals("13800000001", Screens.text(order, "pbh_confirm_contact_phone_edit"));

        // two rooms: the real-time price for two
        RecyclerView counts = Screens.view(order, "pbh_confirm_room_count_recycler_view");
        // Row index 1 of the count list is two rooms: 2 × 458 gives 916, and the guest list grows
        // to one row per room.
        RowViews.click(counts, 1);
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("916")));
        assertEquals(2, RowViews.count(guests));

        // the second room's guest is picked among the company's people (the first room's guest can't be)
        RowViews.click(guests, 1);
        // The pick intent is kept so that the chosen guest can be returned to the order page
        // against it.
        Intent pick = Screens.started(HotelCheckInUserActivity.class);
        Activity checkIn = Screens.start(pick);
        RecyclerView people = Screens.view(checkIn, "pbh_check_in_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(people).contains("李华")));
        // A guest already placed in the first room shows disabled, so the same person cannot be
        // put in two rooms.
        assertFalse(RowViews.find(people, "张明").isEnabled());
        RowViews.tapText(people, "李华");
        Screens.click(checkIn, "right_bar");
        assertTrue(Screens.await(checkIn::isFinishing));
        // The result is handed back with RESULT_OK and the pick page's own result intent, as the
        // platform would on finishing.
        org.robolectric.Shadows.shadowOf(order).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(checkIn).getResultIntent());
        assertTrue(RowViews.rows(guests), RowViews.rows(guests).contains("张明") && RowViews.rows(guests).contains("李华"));

        // the arrival time
        Screens.click(order, "pbh_confirm_arrival_layout");
        // The arrival times sit in a dialog, so onTop finds the topmost dialog holding that list
        // and takes the list from it.
        RecyclerView times = RowViews.onTop(d -> d.findViewById(Screens.id("pb_hotel_dialog_at_recycler_view")) != null).findViewById(Screens.id("pb_hotel_dialog_at_recycler_view"));
        RowViews.tap(RowViews.rowWith(times, "18:00"));
        assertEquals("18:00", Screens.text(order, "pbh_confirm_selected_time_view"));

        Screens.click(order, "pbh_confirm_submit_view");
        Intent pay = Screens.started(SelectPayMethodActivity.class);
        // The pay intent carries the new order number, which starts with TH, and the hotel's code
        // as hotelId.
        assertTrue(pay.getStringExtra("orderId"), pay.getStringExtra("orderId").startsWith("TH"));
        assertEquals("TMC1001", pay.getStringExtra("hotelId"));

        // the pay screen: the order's price and stay, the hotel's pay methods (WeChat chosen); paying needs the WeChat app,
        // which is not here, so the order stays unpaid and the screen goes back to the order's page
        Activity payScreen = Screens.start(pay);
        assertTrue(Screens.await(() -> Screens.text(payScreen, "pbh_pay_total_price_view").contains("916")));
        RecyclerView methods = Screens.view(payScreen, "pbh_pay_method_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(methods).contains("支付宝支付")));
        // The first method is selected by default when the screen opens, before any tap.
        assertTrue(RowViews.rowWith(methods, "微信支付").findViewById(Screens.id("pbh_pay_method_check_view")).isSelected());
        assertTrue(Screens.text(payScreen, "pbh_pay_price_view"), Screens.text(payScreen, "pbh_pay_price_view").contains("张明、李华"));
        Screens.settle(1100);
        Screens.click(payScreen, "pbh_pay_submit_view");
        // The first confirm tap starts paying; the notice that the pay app is missing then shows,
        // and the second tap below dismisses it, after which the screen finishes.
        Screens.tap(RowViews.inWindow(payScreen, "tv_confirm"));
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<TextView>inWindow(payScreen, "tv_notice_content").getText().toString().contains("未安装微信");
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        Screens.tap(RowViews.inWindow(payScreen, "tv_confirm"));
        Screens.idle();
        assertTrue(payScreen.isFinishing());

        // the booked order is in my orders, and its page shows it waiting for payment
        ActivityJump.openOrderList(order, 0);
        // openOrderList only fires an intent, so nextStarted takes it and the list is started by
        // hand.
        RecyclerView list = Screens.view(Screens.start(Screens.nextStarted(order)), "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("国网北京协议酒店")));
        RowViews.tap(RowViews.rowWith(list, "国网北京协议酒店"));
        // Screens.open takes the details page that the row's tap started.
        Activity details = Screens.open(HotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> "待支付".equals(Screens.text(details, "pbh_order_details_status_view"))));
        assertEquals(pay.getStringExtra("orderId"), Screens.text(details, "pbh_order_details_order_number_view"));
        assertEquals("国网北京协议酒店", Screens.text(details, "pbh_order_details_hotel_name_view"));

        // its price by night
        Screens.click(details, "pbh_order_details_price_view");
        assertTrue(Screens.await(() -> {
            try {
                // The price detail lists the stay night by night, each at ¥458, even though the
                // order total is 916.
                return RowViews.rows(RowViews.inWindow(details, "pbh_price_detail_recycler_view")).contains("¥458");
            } catch (AssertionError notYet) {
                return false;
            }
        }));

        // 去支付 opens the cashier with the order's amount; closing it leaves the order unpaid
        Screens.settle(1100);
        Screens.click(details, "pbh_order_details_action_view");
        Screens.tap(RowViews.inWindow(details, "tv_confirm"));
        // The cashier is recognised as the dialog showing the order's amount ¥916.00, and cancel()
        // closes it without paying.
        android.app.Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "¥916.00") != null);
        cashier.cancel();
        Screens.idle();
        assertTrue(Screens.await(() -> "待支付".equals(Screens.text(details, "pbh_order_details_status_view"))));
        // The stored status of this order stays 1, the value it has while it waits for payment.
        assertEquals(1, stubserver.StubServer.get().store().first("corporate-hotel-orders", "orders",
                o -> o.get("orderNum").getAsString().equals(pay.getStringExtra("orderId"))).get("orderStatus").getAsInt());
    }

    @Test
    public void oneRoomsGuestsOfBothSexesAreConfirmedFirst() {
        Activity order = orderPage("国网北京协议酒店", "高级大床房");
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("458")));
        // Row 0 is the one room's guest row, already holding 张明.
        RowViews.click(Screens.view(order, "pbh_confirm_occupant_recycler_view"), 0);
        Activity checkIn = Screens.start(Screens.started(HotelCheckInUserActivity.class));
        RecyclerView people = Screens.view(checkIn, "pbh_check_in_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(people).contains("李华")));
        RowViews.tapText(people, "李华");
        Screens.click(checkIn, "right_bar");
        // Adding 李华 to the same room brings up a notice that the guests differ in sex, and the
        // pick page stays open instead of returning.
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<TextView>inWindow(checkIn, "tv_notice_content").getText().toString().contains("性别不同");
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        assertFalse(checkIn.isFinishing());
        // 重新选择 takes the picks back
        Screens.tap(RowViews.inWindow(checkIn, "tv_cancle"));
        Screens.idle();
        // The cancel view on the notice unchecks the pick, so 李华's row is no longer checked.
        assertFalse(((android.widget.CheckedTextView) RowViews.find(people, "李华")).isChecked());
    }

    @Test
    public void moreRoomsThanAreLeftAreRefused() {
        Activity order = orderPage("国网北京协议酒店", "高级大床房");
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("458")));
        // Row index 3 asks for four rooms; the server answers that only 3 are left.
        RowViews.click(Screens.view(order, "pbh_confirm_room_count_recycler_view"), 3);
        assertTrue(Screens.await(() -> {
            try {
                return RowViews.<TextView>inWindow(order, "tv_notice_content").getText().toString().contains("仅剩3间");
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        // The refused count changes nothing, so the total stays at one room's 458.
        assertTrue(Screens.text(order, "pbh_confirm_total_price_view").contains("458"));
    }

    @Test
    public void everyRoomNeedsAGuest() {
        Activity order = orderPage("国网北京协议酒店", "高级大床房");
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("458")));
        // Two rooms with one guest: the first room is filled, the second is not.
        RowViews.click(Screens.view(order, "pbh_confirm_room_count_recycler_view"), 1);
        assertTrue(Screens.await(() -> Screens.text(order, "pbh_confirm_total_price_view").contains("916")));
        Screens.click(order, "pbh_confirm_arrival_layout");
        RecyclerView times = RowViews.onTop(d -> d.findViewById(Screens.id("pb_hotel_dialog_at_recycler_view")) != null).findViewById(Screens.id("pb_hotel_dialog_at_recycler_view"));
        RowViews.tap(RowViews.rowWith(times, "20:00"));

        // Clearing the recorded starts means any activity found below could only have been started
        // by this submit.
        Screens.forgetStarted();
        Screens.click(order, "pbh_confirm_submit_view");
        // The missing guest is caught before any request, so the notice is there at once.
        assertEquals("请为每间房选择入住人", RowViews.<TextView>inWindow(order, "tv_notice_content").getText().toString());
        Screens.settle(500);
        // No activity is started, so the order never reaches the pay screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(Screens.app()).getNextStartedActivity());
    }

    @Test
    public void aTypedCertificateNumberIsTheOneChecked() {
        // the stand-in's rooms ask no ID number, so the order page hides its guests' certificates; the guest's
        // certificate page starts with the intent the order page builds for the guest it has from the server
        com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.Credentials idCard =
                new com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.Credentials();
        // Type 1 with credential type "1" makes this credential the ID card, which the guest holds
        // as the only entry in the list.
        idCard.type = 1;
        idCard.credentialType = "1";
        idCard.credentialName = "身份证";
        Intent edit = new Intent(Screens.app(), HotelPassengerInfoActivity.class).putExtra("passenger_info",
                new com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.UserListBean("1", "张明", "身份证", "", 1,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(idCard))));
        Activity passenger = Screens.start(edit);
        // The name is typed in two parts, surname and given name, before the number.
        Screens.type(passenger, "api_input_sur_name_view", "ZHANG");
        Screens.type(passenger, "api_input_given_name_view", "MING");
        Screens.type(passenger, "api_input_certificate_code_view", "110101199003071234");
        Screens.click(passenger, "right_bar");
        // the 18 characters typed are not refused as too short (the stand-in does not serve the update itself)
        assertTrue(Screens.await(() -> Screens.toast() != null));
        // Any toast is accepted except a length refusal, which shows the 18-character number
        // passed the length check.
        assertFalse(Screens.toast(), Screens.toast().contains("过短"));
    }

    @Test
    public void aPickedIdCardsNumberIsVerified() {
        com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.Credentials idCard =
                new com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.Credentials();
        idCard.type = 1;
        idCard.credentialType = "1";
        idCard.credentialName = "身份证";
        Activity passenger = Screens.start(new Intent(Screens.app(), HotelPassengerInfoActivity.class).putExtra("passenger_info",
                new com.android.sgcc.hotel.bean.HotelCheckInUserBean.DataBean.ListBean.UserListBean("1", "张明", "身份证", "", 1,
                        new java.util.ArrayList<>(java.util.Collections.singletonList(idCard)))));
        // Picking the ID card in the type popup makes its number rules apply, unlike the test
        // above, where the type is left as the page set it.
        Screens.click(passenger, "api_select_type_view");
        RowViews.tap(RowViews.rowWith(RowViews.inWindow(passenger, "window_bl_list_view"), "身份证"));
        Screens.idle();
        Screens.type(passenger, "api_input_sur_name_view", "ZHANG");
        Screens.type(passenger, "api_input_given_name_view", "MING");
        // the last character is not the number's check code (3)
        Screens.type(passenger, "api_input_certificate_code_view", "110101199003071234");
        Screens.click(passenger, "right_bar");
        assertTrue(Screens.await(() -> Screens.toast() != null));
        // The check-code rule rejects the number before any request, with this toast.
        assertEquals("身份证号码校验位不正确", Screens.toast());
    }

    /** Signs in, opens the hotel from the corporate list and books the room type: the order page, started. */
    static Activity orderPage(String hotel, String room) {
        // Waits for the room's row, since rooms load after the hotel page shows, then taps it and
        // returns the order page it started.
        Activity details = HotelDetailsTest.openHotel(hotel);
        RecyclerView rooms = Screens.view(details, "pbh_details_room_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(rooms, room) != null));
        RowViews.tap(RowViews.rowWith(rooms, room));
        return Screens.open(HotelConfirmOrderActivity.class);
    }
}
