package com.evtevia.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * A private hotel room is booked from the hotel's page: the guest picked on the guests'
 * screen, an arrival time the hotel offers and the contact's phone (the user's, filled in); the order
 * is placed unpaid and goes to the cashier, which is the hand-over (the cashier stand-in takes no
 * payment, so the screen keeps its booking button off while the cashier is open).
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateHotelBookingTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void bookARoomUpToTheCashier() {
        Activity main = Screens.signIn();
        new app.approval.SsoResultHandler(main).startSearch(203);
        Activity home = started(PrivateHotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "prh_query_destination_view").getText())));
        Screens.click(home, "prh_query_search_view");
        Activity list = started(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(hotels, "北京国贸大酒店") != null));
        Screens.tap(RowViews.rowWith(hotels, "北京国贸大酒店"));
        Screens.idle();
        Activity details = started(PrivateHotelDetailsActivity.class);
        RecyclerView rooms = Screens.view(details, "rv_house_type");
        assertTrue(Screens.await(() -> RowViews.rowWith(rooms, "豪华大床房") != null));
        View room = RowViews.rowWith(rooms, "豪华大床房");
        RowViews.clickIn(room, "ll_predetermine");
        PrivateHotelConfirmOrderActivity confirm = started(PrivateHotelConfirmOrderActivity.class);
        assertTrue(Screens.await(() -> "豪华大床房".contentEquals(Screens.<TextView>view(confirm, "pr_hotel_confirm_order_room_name_view").getText())));

        // the guest: the user, picked on the guests' screen
        RecyclerView occupants = Screens.view(confirm, "pr_hotel_confirm_order_occupant_recycler_view");
        Screens.tap(RowViews.laidOut(occupants).getChildAt(0));
        Screens.idle();
        Intent pick = Shadows.shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(PrivateHotelSelectUserActivity.class.getName(), pick.getComponent().getClassName());
        Activity guests = Screens.start(pick);
        RecyclerView people = Screens.view(guests, "rv_check_in_user");
        assertTrue(Screens.await(() -> RowViews.rowWith(people, "张明") != null));
        // a new guest is saved and offered with the others
        Screens.click(guests, "layout_add_user");
        Intent add = Shadows.shadowOf(guests).getNextStartedActivityForResult().intent;
        Activity edit = Screens.start(add);
        Screens.type(edit, "api_input_name_view", "李雷");
        Screens.type(edit, "api_input_certificate_code_view", "110101199001011237");
        Screens.type(edit, "api_input_phone_number_view", "13912345678");
        Screens.click(edit, "right_bar");
        assertTrue(Screens.await(edit::isFinishing));
        Shadows.shadowOf(guests).receiveResult(add, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        assertTrue(Screens.await(() -> RowViews.rowWith(people, "李雷") != null));
        RowViews.clickIn(RowViews.rowWith(people, "张明"), "layout_select");
        Screens.click(guests, "right_bar");
        Shadows.shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(guests).getResultIntent());
        Screens.idle();
        assertTrue(RowViews.rows(occupants), RowViews.rows(occupants).contains("张明"));

        // the arrival time, from the times the hotel offers
        Screens.click(confirm, "pr_hotel_confirm_order_estimated_time_of_arrival_layout");
        assertTrue(Screens.await(() -> RowViews.dialog() != null && RowViews.dialog().isShowing()
                && RowViews.dialog().findViewById(Screens.id("rv_hotel_arrival_time")) != null
                && RowViews.rows(RowViews.dialog().findViewById(Screens.id("rv_hotel_arrival_time"))).contains("18:00")));
        RowViews.clickText(RowViews.dialog().findViewById(Screens.id("rv_hotel_arrival_time")), "18:00");
        assertEquals("18:00", Screens.<TextView>view(confirm, "pr_hotel_confirm_order_estimated_time_of_arrival_view").getText().toString());

        // the order goes to the cashier with the contact's phone (the user's, filled in)
        // (the screen drops a second tap within a second of the last one, as a double tap)
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Screens.click(confirm, "tv_room_reservation");
        assertTrue(Screens.await(() -> !Screens.server().store().select("hotels", "orders", o -> o.get("userId").getAsInt() == 10001 && "H1001".equals(o.get("hotelCode").getAsString())).isEmpty()));
        com.google.gson.JsonObject order = Screens.server().store().select("hotels", "orders", o -> o.get("userId").getAsInt() == 10001 && "H1001".equals(o.get("hotelCode").getAsString())).get(0).getAsJsonObject();
        assertEquals("待支付", order.get("statusText").getAsString());
        assertEquals("[\"张明\"]", order.get("guests").toString());
        assertEquals("13800000001", order.get("phone").getAsString());
        assertTrue("the order can be sent again while the cashier is open", !Screens.view(confirm, "tv_room_reservation").isEnabled());
        // my orders list it, waiting for payment
        navigation.ActivityJump.openOrderList(confirm, 0);
        Activity orders = Screens.start(Screens.nextStarted(confirm));
        RecyclerView listed = Screens.view(orders, "mp_olf_recycler_view");
        String orderNum = order.get("orderNum").getAsString();
        assertTrue(Screens.await(() -> RowViews.rows(listed).contains(orderNum)));
        assertTrue(RowViews.listed(RowViews.rowWith(listed, orderNum)).contains("待支付"));

        // its page: 去支付 opens the cashier on the order's amount, the loading closed
        RowViews.tap(RowViews.rowWith(listed, orderNum));
        Activity page = started(PrivateHotelOrderDetailsActivity.class);
        assertTrue(Screens.await(() -> Screens.view(page, "prh_order_details_pay_view").getVisibility() == View.VISIBLE));
        String amount = String.format("¥%.2f", order.get("totalPrice").getAsDouble());
        Screens.click(page, "prh_order_details_pay_view");
        assertTrue(Screens.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && owner(d) == page && RowViews.find(d.getWindow().getDecorView(), amount) != null)));
        assertTrue(!app.loading.LoadingDialogHelper.isShowing());
    }

    /**
     * The booked order's cashier shows the order's amount and the user's pay methods; paying from the
     * balance (pay password and the SMS code sent to the user) ends unpaid: the balance is short of the amount, so
     * the pay-failed page opens with the failure toast and the order stays unpaid. The password screen's "forgot"
     * resets the pay password (name and ID number, SMS code, new password), and paying takes the new one.
     */
    @Test
    public void theCashierShowsItsPayMethodsAndPayingEndsUnpaid() {
        bookARoomUpToTheCashier();
        Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "余额支付") != null);
        View counter = cashier.getWindow().getDecorView();
        String shown = RowViews.texts(counter) + RowViews.rows(list(counter));
        com.google.gson.JsonArray booked = Screens.server().store().select("hotels", "orders", o -> o.get("userId").getAsInt() == 10001 && "H1001".equals(o.get("hotelCode").getAsString()));
        com.google.gson.JsonObject order = booked.get(booked.size() - 1).getAsJsonObject();
        assertTrue(shown, shown.contains(String.format("¥%.2f", order.get("totalPrice").getAsDouble())));
        for (String method : new String[]{"银行卡支付", "工商银行储蓄卡(6688)", "余额支付", "微信支付", "支付宝支付"}) {
            assertTrue(method + " is not offered: " + shown, shown.contains(method));
        }

        RowViews.clickText(list(counter), "余额支付");
        RowViews.clickText(counter, "确认支付");
        // the pay password forgotten: found again by the holder's name and ID number and an SMS code, then a new one
        Screens.click(Screens.open(com.evdara.sop.balancepay.BalancePayActivity.class), "btn_forget_password");
        Activity forget = Screens.open(com.evdara.sop.bankpay.setPayPassword.ForgetPayPasswordActivity.class);
        assertTrue(Screens.await(() -> String.valueOf(Screens.<TextView>view(forget, "txt_user_realName").getHint()).startsWith("*明")));
        Screens.type(forget, "txt_user_realName", "张明");
        Screens.type(forget, "txt_user_IdNo", "110101199001011230");
        Screens.click(forget, "btn_next");
        assertTrue(Screens.await(() -> "姓名或身份证号不正确".equals(Screens.toast())));
        Screens.type(forget, "txt_user_IdNo", "110101199001011237");
        Screens.click(forget, "btn_next");
        Activity sms = Screens.open(com.evdara.sop.bankpay.setPayPassword.ForgetPayPasswordSendSMSActivity.class);
        assertEquals("138****0001", Screens.text(sms, "txt_phone"));
        Screens.type(sms, "et_verifyCode", "000000");
        Screens.click(sms, "btn_commit");
        assertTrue(Screens.await(() -> "短信验证码错误".equals(Screens.toast())));
        Screens.type(sms, "et_verifyCode", Screens.server().lastSmsCode(Screens.SEED_PHONE));
        Screens.click(sms, "btn_commit");
        androidx.fragment.app.FragmentActivity reset = Screens.open(com.evdara.sop.bankpay.setPayPassword.ResetPayPasswordActivity.class);
        com.evdara.sop.bankpay.setPayPassword.ResetPayPasswordNormalFragment simple =
                (com.evdara.sop.bankpay.setPayPassword.ResetPayPasswordNormalFragment) reset.getSupportFragmentManager().getFragments().get(0);
        Screens.type(simple.etPassword, "654321");
        Screens.type(simple.etPasswordRe, "654321");
        Screens.tap(simple.btnOk);
        assertTrue(Screens.await(reset::isFinishing));

        // paying again takes the new password (the balance is what stops it)
        RowViews.clickText(counter, "确认支付");
        Activity password = Screens.open(com.evdara.sop.balancepay.BalancePayActivity.class);
        Screens.type(password, "et_normal_password", "654321");
        Screens.click(password, "btn_verify");
        assertTrue(Screens.await(() -> Screens.text(password, "btn_verify").startsWith("重新获取")));
        Screens.type(password, "et_code", Screens.server().lastSmsCode(Screens.SEED_PHONE));
        Screens.click(password, "btn_commit");

        Screens.started(com.android.sgcc.hotel.activity.HotelPayFailedActivity.class);
        assertTrue(Screens.await(() -> "支付失败！".equals(Screens.toast())));
        assertTrue(password.isFinishing());
        assertEquals("待支付", Screens.server().store().first("hotels", "orders", o -> o == order).get("statusText").getAsString());
        com.google.gson.JsonArray payments = Screens.server().store().table("cashier", "payments");
        assertEquals("余额不足，", payments.get(payments.size() - 1).getAsJsonObject().get("message").getAsString());
    }

    /**
     * "更多" under the cashier's bank cards opens adding a card. When the holder check fails (the
     * toast shows its message), a card number typed and "next" tapped ask for the holder again.
     */
    @Test
    public void addingACardAfterAFailedHolderCheckAsksAgain() {
        bookARoomUpToTheCashier();
        Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "余额支付") != null);
        ShadowToast.reset();
        RowViews.clickText(cashier.getWindow().getDecorView(), "更多");
        Activity add = Screens.open(com.evdara.sop.bankpay.AddBankCardStep1Activity.class);
        assertTrue(Screens.await(() -> Screens.toast() != null));
        String failed = Screens.toast();
        ShadowToast.reset();
        Screens.type(add, "txt_bankcard_no", "6222020200112233445");
        Screens.click(add, "btn_next");
        assertTrue(Screens.await(() -> failed.equals(Screens.toast())));
        assertTrue(!add.isFinishing());
    }

    /** Adding a card offers the banks it takes: the debit card's on the first tab, the credit card's on the second. */
    @Test
    public void addingACardListsTheBanksItTakes() {
        Screens.settle(1000); // the hotel list opens a hotel once per moment (its double-tap guard), and the case before may have just tapped one
        bookARoomUpToTheCashier();
        Dialog cashier = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "余额支付") != null);
        RowViews.clickText(cashier.getWindow().getDecorView(), "更多");
        Screens.click(Screens.open(com.evdara.sop.bankpay.AddBankCardStep1Activity.class), "btn_support_bank");
        androidx.fragment.app.FragmentActivity banks = Screens.open(com.evdara.sop.bankpay.SupportBankListActivity.class);
        java.util.List<androidx.fragment.app.Fragment> tabs = banks.getSupportFragmentManager().getFragments();
        RecyclerView debit = tabs.get(0).getView().findViewById(Screens.id("recyclerView"));
        RecyclerView credit = tabs.get(1).getView().findViewById(Screens.id("recyclerView"));
        boolean listed = Screens.await(() -> RowViews.rows(debit).equals("工商银行"));
        assertTrue(RowViews.texts(banks.getWindow().getDecorView()), listed);
        RowViews.clickText(banks.getWindow().getDecorView(), "信用卡");
        assertTrue(RowViews.rows(credit), Screens.await(() -> RowViews.rows(credit).equals("招商银行")));
        assertEquals(1, Screens.<androidx.viewpager.widget.ViewPager>view(banks, "viewpager").getCurrentItem());
    }

    /** A room whose cancel rule changed since it was listed: the booking page shows the new rule, and confirming puts it on the page. */
    @Test
    public void aChangedCancelRuleIsShownBeforeBooking() {
        Activity main = Screens.signIn();
        new app.approval.SsoResultHandler(main).startSearch(203);
        Activity home = started(PrivateHotelHomeActivity.class);
        assertTrue(Screens.await(() -> "北京".contentEquals(Screens.<TextView>view(home, "prh_query_destination_view").getText())));
        Screens.click(home, "prh_query_search_view");
        Activity list = started(PrivateHotelListActivity.class);
        RecyclerView hotels = Screens.view(list, "prh_hotel_list_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rowWith(hotels, "北京国贸大酒店") != null));
        Screens.tap(RowViews.rowWith(hotels, "北京国贸大酒店"));
        Screens.idle();
        Activity details = started(PrivateHotelDetailsActivity.class);
        RecyclerView rooms = Screens.view(details, "rv_house_type");
        assertTrue(Screens.await(() -> RowViews.rowWith(rooms, "行政双床房") != null));
        com.google.gson.JsonObject held = Screens.server().store().first("hotels", "hotels", h -> "H1001".equals(h.get("hotelCode").getAsString()))
                .getAsJsonArray("rooms").get(1).getAsJsonObject();
        held.addProperty("cancelTypeText", "不可取消");
        RowViews.clickIn(RowViews.rowWith(rooms, "行政双床房"), "ll_predetermine");
        PrivateHotelConfirmOrderActivity confirm = started(PrivateHotelConfirmOrderActivity.class);
        assertTrue(Screens.await(() -> {
            try {
                return "不可取消".contentEquals(RowViews.<TextView>inWindow(confirm, "tv_status").getText());
            } catch (AssertionError notYet) {
                return false;
            }
        }));
        Screens.tap(RowViews.<View>inWindow(confirm, "tv_confirm"));
        Screens.idle();
        held.remove("cancelTypeText");
        assertEquals("不可取消", Screens.text(confirm, "pr_hotel_confirm_order_cancel_type_title_view"));
    }

    /** The pay password screen opened without the pay check's result closes, as it means to, and is released. */
    @Test
    public void thePasswordScreenWithoutThePayCheckCloses() {
        org.robolectric.android.controller.ActivityController<com.evdara.sop.balancepay.BalancePayActivity> password =
                org.robolectric.Robolectric.buildActivity(com.evdara.sop.balancepay.BalancePayActivity.class).setup();
        assertTrue(password.get().isFinishing());
        password.destroy();
    }

    /** The screen a dialog shows over. */
    private static Activity owner(Dialog d) {
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The first list under a view. */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <A extends Activity> A started(Class<A> type) {
        return Screens.open(type);
    }
}
