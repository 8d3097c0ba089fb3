package com.evtevia.tmc.flight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;
import testsupport.RowViews;
import testsupport.Screens;

/**
 * An own-expense flight from the home page's 因私机酒 entry (the travel page): pick the arrival city, the next day's
 * flights, a flight's cabins, then book for a family member; the order is created and goes to the
 * cashier, and closing the cashier (the stand-in takes no payment) opens the order's details; a child travels on a
 * child's ticket and the reimbursement voucher is invoiced to the user's saved title.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFlightBookingTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startForApp();
    }

    @Test
    public void searchListCabinsAndBook() {
        Activity home = Screens.signIn();
        Screens.tapHome(home, "因私机酒");
        Activity travel = Screens.open(com.evtevia.trip.business.home.ui.TravelActivity.class);
        RecyclerView kinds = Screens.view(travel, "travel_recycler_view");
        // the kinds are pictures: flights first, then hotels and the tour products
        assertEquals(3, RowViews.count(kinds));
        RowViews.click(kinds, 0);

        // search: Beijing (the default departure) to Shanghai, picked in the city dialog
        Activity query = Screens.open(PrivateFlightQueryActivity.class);
        Screens.settle(2000);
        Screens.click(query, "pfq_arrive_city_name_view");
        // the picker's letter bar is a column beside the city list, the search field above them
        Screens.reach(RowViews.inDialog("sideBarView"));
        Screens.reach(RowViews.inDialog("recyclerView"));
        EditText search = RowViews.inDialog("et_search");
        Screens.type(search, "上海");
        RowViews.click(RowViews.inDialog("recycler_search"), 0);
        assertEquals("上海", ((TextView) Screens.view(query, "pfq_arrive_city_name_view")).getText().toString());
        Screens.click(query, "pfq_search_view");

        // the list: the timetable's three Beijing-Shanghai flights (after the tips row), for the next day
        Activity list = Screens.open(PrivateFlightListActivity.class);
        RecyclerView flights = Screens.view(list, "pfl_list_view");
        Screens.await(() -> RowViews.count(flights) > 1);
        Screens.click(list, "pfl_day_after_view");
        // the next day's rows are the same flights: its reply has landed once the loading dialog is gone
        assertTrue(RowViews.loaded(list));
        Screens.await(() -> RowViews.count(flights) == 4);
        assertEquals(4, RowViews.count(flights));
        assertTrue(RowViews.line(RowViews.row(flights, 1)).contains("CA1501"));
        assertTrue(RowViews.line(RowViews.row(flights, 2)).contains("MU5102"));
        assertTrue(RowViews.line(RowViews.row(flights, 3)).contains("HU7605"));
        RowViews.click(flights, 2);

        // the cabins of MU5102 with their fares
        Activity cabins = Screens.open(PrivateFlightCabinListActivity.class);
        RecyclerView cabinList = Screens.view(cabins, "pcl_cabin_list_view");
        Screens.await(() -> RowViews.count(cabinList) == 3);
        assertTrue(RowViews.line(RowViews.row(cabinList, 1)).startsWith("1240"));
        assertTrue(RowViews.line(RowViews.row(cabinList, 2)).startsWith("860"));
        RowViews.clickIn(RowViews.row(cabinList, 2), "item_pcl_reserve_view");
        Screens.idle();

        // booking: the user's family members, the user as contact; book for the first one
        Activity booking = Screens.open(PrivateFlightBookingActivity.class);
        RecyclerView family = Screens.view(booking, "prf_booking_family_grid_view");
        Screens.await(() -> RowViews.count(family) > 0);
        assertEquals(3, RowViews.count(family));
        assertEquals("张明", ((TextView) Screens.view(booking, "prf_booking_input_name_view")).getText().toString());
        // the fare lines: the cabin's adult fare with its taxes, the service fee
        assertEquals("成人票价¥860+ 机建燃油¥50+ 服务费¥20", Screens.text(booking, "prf_booking_adult_price_view"));
        RowViews.click(family, 0);
        RowViews.click(family, 2);

        // a reimbursement voucher, invoiced to the user's saved title
        Screens.click(booking, "prf_booking_need_reimbursement_voucher_layout");
        Intent optionIntent = Screens.started(PrivateFlightReimburseOptionActivity.class);
        Activity option = Screens.start(optionIntent);
        Screens.click(option, "prf_ro_need_check_box");
        RecyclerView titles = Screens.view(option, "prf_invoice_info_invoice_header_list_view");
        assertTrue(Screens.await(() -> RowViews.rows(titles).contains("示例差旅科技有限公司")));
        // a new title of the user's own: its form scrolls above 保存; once saved it joins the list
        Screens.click(option, "prf_invoice_info_add_invoice_title_view");
        Intent titleIntent = Screens.started(PrivateFlightInvoiceTitleActivity.class);
        Activity title = Screens.start(titleIntent);
        Screens.click(title, "prf_ai_enterprise_check_box");
        Screens.type(title, "ui_layout_ite_input_invoice_title_view", "示例咨询有限公司");
        Screens.type(title, "ui_layout_ite_input_tax_no_view", "91110108MA01234567");
        Screens.click(title, "prf_ai_save_view");
        assertTrue(Screens.await(title::isFinishing));
        Shadows.shadowOf(option).receiveResult(titleIntent, Shadows.shadowOf(title).getResultCode(), Shadows.shadowOf(title).getResultIntent());
        assertTrue(Screens.await(() -> RowViews.rows(titles).contains("示例咨询有限公司")));
        RowViews.clickIn(RowViews.rowWith(titles, "示例差旅科技有限公司"), "item_prf_ih_check_box");
        Screens.type(option, "prf_ro_input_contact_name_view", "张明");
        Screens.type(option, "prf_ro_input_contact_number_view", "13800000001");
        Screens.type(option, "prf_ro_input_mailing_address_view", "北京市海淀区中关村大街1号");
        Screens.type(option, "prf_ro_input_email_view", "zhangming@example.com");
        Screens.click(option, "prf_ro_save_view");
        Shadows.shadowOf(booking).receiveResult(optionIntent, Shadows.shadowOf(option).getResultCode(), Shadows.shadowOf(option).getResultIntent());
        Screens.idle();
        // the total the booking shows: the adult's and the child's fares, taxes and service fees (910 + 20, 430 + 20)
        assertEquals("￥ 1380", Screens.text(booking, "prf_order_total_price_view"));
        Screens.click(booking, "prf_booking_agreement_check_view");
        Screens.click(booking, "prf_booking_pay_view");

        // the order is created (unpaid) and goes to the cashier; closing the cashier opens the order's details on its number
        RowViews.onTop(d -> RowViews.find(d.getWindow().getDecorView(), "确认支付") != null).cancel();
        Screens.idle();
        Intent details = Screens.started(PrivateFenbeNixDetailsActivity.class);
        assertNotNull(details);
        String orderNum = details.getStringExtra("mainOrderNumber");
        JsonObject order = Screens.server().store().first("flight", "orders",
                o -> o.get("mainOrderNum").getAsString().equals(orderNum));
        assertNotNull(order);
        assertEquals("MU5102", order.getAsJsonArray("flights").get(0).getAsJsonObject().get("flightCode").getAsString());
        assertEquals("张明", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("待支付", order.get("orderStatusDesc").getAsString());
        assertEquals("IT80001", order.get("invoiceTitleId").getAsString());
        assertEquals("1380", order.get("totalPrice").getAsString());

        // the order lists the child's ticket as a child's, at half the fare
        Activity shown = Screens.start(details);
        RecyclerView legs = Screens.view(shown, "private_flight_order_details_order_list_view");
        Screens.await(() -> legs.getAdapter() != null && RowViews.rows(legs).contains("张小宇"));
        assertTrue(RowViews.rows(legs), RowViews.rows(legs).contains("儿童票") && RowViews.rows(legs).contains("成人票"));
    }

    /** The travel page's kinds: each new list of kinds is announced to the list as rows inserted, as many as it holds. */
    @Test
    public void travelKindsAnnounceTheirRows() {
        app.home.QuickAdapter kinds = new app.home.QuickAdapter();
        int[] announced = {0};
        kinds.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { announced[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { announced[0] -= count; }
        });
        kinds.setItems(java.util.Arrays.asList(new com.daltaza.fkb.saas.android.bean.QuickBean(0, "机票")));
        kinds.setItems(java.util.Arrays.asList(new com.daltaza.fkb.saas.android.bean.QuickBean(0, "机票"),
                new com.daltaza.fkb.saas.android.bean.QuickBean(0, "酒店")));
        assertEquals(2, announced[0]);
    }
}
