/*
 * Checks ApplyDetailActivity for orders seeded on the shared server, each opened by number through
 * ApplyScreens.openDetail. One test recalls an application and follows it back to the list;
 * another urges its approver twice. A third goes from an approved application's booking menu and
 * PDF mailing into the hotel and train screens of other modules. The last reads the approval
 * trail. trail() gathers every text of the laid-out detail list, so it includes the approval flow
 * at its end.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import testsupport.RowViews;
import testsupport.Screens;

/** An application's detail, recalling it from approval, urging its approver. */
@RunWith(RobolectricTestRunner.class)
public class ApplyDetailTest {

    /**
     * Starts the server before any detail is opened.
     */
    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    @Test
    public void detailShowsTheFormAndRecallSendsItBack() {
        // CC2025008 is in approval, so the withdraw button shows. Confirming it finishes the
        // detail with a success toast, and the list then marks the order as withdrawn.
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025008");
        assertTrue(RowViews.shown(detail), Screens.await(() -> RowViews.shown(detail).contains("设备巡检")));
        assertNotNull(RowViews.rowShowing(Screens.view(detail, "mp_apply_detail_recycler_view"), "西安"));
        assertEquals(View.VISIBLE, Screens.view(detail, "mp_apply_detail_withdraw_view").getVisibility());

        Screens.click(detail, "mp_apply_detail_withdraw_view");
        RowViews.confirm();
        assertTrue(Screens.await(detail::isFinishing));
        assertEquals("撤回成功", Screens.toast());

        // back in the list it waits unsubmitted, as recalled
        ApplyListActivity list = ApplyScreens.openList();
        assertTrue(Screens.await(() -> RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025008") != null));
        assertTrue(RowViews.line(RowViews.rowShowing(Screens.view(list, "apply_recyclerView"), "CC2025008")).contains("已撤回"));
    }

    @Test
    public void urgingTheApproverTwiceADayShowsTheServersMessage() {
        // CC2025005 awaits approval. The first urge is followed until the server has stamped
        // urgedOn on its task, and until neither the loading dialog nor the urge popup is on top.
        // Only then does the second tap go in, and the server refuses it with its once-a-day
        // message.
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025005");
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("项目验收")));
        assertEquals(View.VISIBLE, Screens.view(detail, "tv_press").getVisibility());

        Screens.click(detail, "tv_press");
        RowViews.confirm();
        // the first reminder has reached the approver's task
        Screens.await(() -> Screens.server().store().first("trips", "approvals",
                a -> "CC2025005".equals(a.get("orderNo").getAsString()) && a.has("urgedOn")) != null);
        // and its reply has reached the screen (the sent notice pops up in place of the loading dialog)
        Screens.await(() -> !(RowViews.dialog() instanceof ui.loading.LoadingDialog2)
                && !(RowViews.dialog() instanceof com.daltaza.fkb.saas.android.view.UrgePop));
        Screens.click(detail, "tv_press");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "今日已催办，请勿重复催办".equals(Screens.toast())));
    }

    @Test
    public void anApprovedApplicationIsBookedAgainstAndItsPdfMailed() {
        // CC2025002 is approved: it has no withdraw area, and its trail shows the approval.
        ApplyDetailActivity detail = ApplyScreens.openDetail("CC2025002");
        assertTrue(Screens.await(() -> RowViews.shown(detail).contains("季度财务审计")));
        assertEquals(View.GONE, Screens.view(detail, "withdraw_layout").getVisibility());
        // the approval trail: the approver passed it, with the opinion
        assertTrue(trail(detail), Screens.await(() -> trail(detail).contains("审批通过")));

        // 去预订: the booking kinds the company offers
        Screens.click(detail, "mp_apply_detail_go_to_booking_view");
        // The booking menu must offer train, flight and the corporate hotel, and it is dismissed
        // before the next step.
        Dialog kinds = RowViews.onTop(d -> d instanceof com.daltaza.fkb.saas.android.dialog.SelectGridMenu);
        assertTrue(RowViews.texts(kinds.getWindow().getDecorView()), Screens.await(() -> {
            String offered = RowViews.texts(RowViews.tall(kinds.getWindow().getDecorView()));
            return offered.contains("火车票") && offered.contains("机票") && offered.contains("协议酒店");
        }));
        kinds.dismiss();

        // 下载PDF: mailed to the address last used, sends left today counted down
        Screens.click(detail, "right_bar_add");
        // The overflow popup's list is laid out before its entry is clicked. The mail dialog comes
        // pre-filled with the address last used and 3 sends left, and a new address is typed and
        // confirmed.
        PopupWindow menu = Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
        RowViews.laidOut(menu.getContentView().findViewById(Screens.id("apply_type_recycler_view")));
        RowViews.clickText(menu.getContentView(), "下载PDF");
        EditText email = RowViews.inDialog("etEmail");
        assertEquals("zhangming@example.com", email.getText().toString());
        assertEquals("3", RowViews.<TextView>inDialog("tvFrequency").getText().toString());
        Screens.type(email, "audit@example.com");
        Screens.tap(RowViews.inDialog("tvConfirm"));
        assertTrue(Screens.await(() -> "已发送至audit@example.com".equals(Screens.toast())));

        // 去预订's 协议酒店: the corporate hotel's search opens on the application's city and days
        Screens.click(detail, "mp_apply_detail_go_to_booking_view");
        // Each opening of the booking menu creates another SelectGridMenu, so the predicates also
        // require the entry; the later one requires isShowing as well, so that an older dismissed
        // menu is not picked.
        Dialog again = RowViews.onTop(d -> d instanceof com.daltaza.fkb.saas.android.dialog.SelectGridMenu
                && RowViews.find(RowViews.tall(d.getWindow().getDecorView()), "协议酒店") != null);
        RowViews.clickText(RowViews.tall(again.getWindow().getDecorView()), "协议酒店");
        android.app.Activity hotels = Screens.open(com.android.sgcc.hotel.activity.HotelHomeActivity.class);
        // The hotel search opens on the application's city and on a range from its first day,
        // 2030-06-02, to 2030-06-05.
        assertTrue(Screens.await(() -> "广州".equals(Screens.text(hotels, "pbh_home_city_view"))));
        String stay = Screens.text(hotels, "pbh_home_date_range_view");
        assertTrue(stay, stay.startsWith("2030-06-02") && stay.contains("2030-06-05"));

        // 去预订's 火车票: the train search opens on the application's first day, and lists that day's trains between its cities
        Screens.click(detail, "mp_apply_detail_go_to_booking_view");
        Dialog third = RowViews.onTop(d -> d instanceof com.daltaza.fkb.saas.android.dialog.SelectGridMenu && d.isShowing()
                && RowViews.find(RowViews.tall(d.getWindow().getDecorView()), "火车票") != null);
        RowViews.clickText(RowViews.tall(third.getWindow().getDecorView()), "火车票");
        // the train booking's tips, confirmed
        assertTrue(Screens.await(() -> {
            PopupWindow tips = Shadows.shadowOf(Screens.app()).getLatestPopupWindow();
            return tips != null && tips.isShowing() && tips.getContentView().findViewById(Screens.id("tv_sure")) != null;
        }));
        Screens.tap(Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView().findViewById(Screens.id("tv_sure")));
        android.app.Activity trains = Screens.open(com.jalbevia.trip.train.activity.TrainQueryActivity.class);
        assertTrue(Screens.text(trains, "pb_train_query_departure_time_view"),
                Screens.await(() -> "06月02日".equals(Screens.text(trains, "pb_train_query_departure_time_view"))));
        // its date's calendar offers the trip's days only (06月01日 takes no tap); 06月03日 is picked
        Screens.settle(1100);
        Screens.click(trains, "pb_train_query_departure_time_view");
        // In the calendar, day 1 comes before the trip and is disabled, while day 3 is tapped. The
        // list then starts on 06月03日 and includes G81.
        Dialog calendar = RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "3") != null);
        assertFalse(RowViews.find(calendar.getWindow().getDecorView(), "1").isEnabled());
        Screens.tap(RowViews.find(calendar.getWindow().getDecorView(), "3"));
        assertTrue(Screens.await(() -> "06月03日".equals(Screens.text(trains, "pb_train_query_departure_time_view"))));
        Screens.settle(1100);
        Screens.click(trains, "pb_train_query_confirm_view");
        android.app.Activity list = Screens.open(com.jalbevia.trip.train.activity.TrainListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = Screens.view(list, "pb_train_list_train_number_recycler_view");
        assertTrue(Screens.await(() -> RowViews.listed(rows).contains("G81")));
        assertTrue(Screens.text(list, "pb_train_list_now_date_view").startsWith("06月03日"));

        // a trip begun already (CC2025014): its train search opens on today, not on the day searched last
        Screens.click(ApplyScreens.openDetail("CC2025014"), "mp_apply_detail_go_to_booking_view");
        RowViews.clickText(RowViews.tall(RowViews.onTop(d -> d instanceof com.daltaza.fkb.saas.android.dialog.SelectGridMenu && d.isShowing()
                && RowViews.find(RowViews.tall(d.getWindow().getDecorView()), "火车票") != null).getWindow().getDecorView()), "火车票");
        assertTrue(Screens.await(() -> Shadows.shadowOf(Screens.app()).getLatestPopupWindow().isShowing()
                && Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView().findViewById(Screens.id("tv_sure")) != null));
        Screens.tap(Shadows.shadowOf(Screens.app()).getLatestPopupWindow().getContentView().findViewById(Screens.id("tv_sure")));
        android.app.Activity begun = Screens.open(com.jalbevia.trip.train.activity.TrainQueryActivity.class);
        String today = new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue(Screens.text(begun, "pb_train_query_departure_time_view"),
                Screens.await(() -> today.equals(Screens.text(begun, "pb_train_query_departure_time_view"))));
        // its list's 后一天 and 前一天 move within the trip's days, with no word of the presale period
        Screens.settle(1100);
        Screens.click(begun, "pb_train_query_confirm_view");
        android.app.Activity days = Screens.open(com.jalbevia.trip.train.activity.TrainListActivity.class);
        Screens.settle(1100);
        // Next day must move off today and previous day must return to it, with no presale toast,
        // and next day stays clickable.
        Screens.click(days, "pb_train_list_next_day_view");
        assertTrue(Screens.await(() -> !Screens.text(days, "pb_train_list_now_date_view").startsWith(today)));
        Screens.settle(1100);
        Screens.click(days, "pb_train_list_before_day_view");
        assertTrue(Screens.await(() -> Screens.text(days, "pb_train_list_now_date_view").startsWith(today)));
        assertFalse("所选日期超出预售期".equals(Screens.toast()));
        assertTrue(Screens.view(days, "pb_train_list_next_day_view").isClickable());
    }

    @Test
    public void theTrailShowsWhoWaitsAndWhoRefused() {
        // A pending order's trail shows a waiting approver and no refusal. The refused CC2025006
        // shows the refusal together with its opinion.
        ApplyDetailActivity pending = ApplyScreens.openDetail("CC2025005");
        assertTrue(trail(pending), Screens.await(() -> trail(pending).contains("待审批")));
        assertFalse(trail(pending).contains("审批拒绝"));
        ApplyDetailActivity refused = ApplyScreens.openDetail("CC2025006");
        assertTrue(trail(refused), Screens.await(() -> trail(refused).contains("审批拒绝")));
        assertTrue(trail(refused).contains("行程安排不合理"));
    }

    /** The texts of the whole detail, its approval flow at the end included. */
    static String trail(ApplyDetailActivity detail) {
        // The list is laid out first so that rows further down, the approval flow among them,
        // exist when their texts are read.
        return RowViews.texts(RowViews.laidOut(Screens.view(detail, "mp_apply_detail_recycler_view")));
    }
}
