package com.daltaza.fkb.saas.android.activity.mine;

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

import navigation.ActivityJump;
import testsupport.MyOrders;
import testsupport.RowViews;
import testsupport.Screens;

/** My orders, all kinds, latest booked first, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void startServer() {
        Screens.server();
    }

    /**
     * 我的订单 from the mine tab: the orders each module keeps, as it keeps them (the corporate and own-expense flights of
     * flight.json, the trains of trains.json, hotels and cars), latest booked first; a train order opens its page.
     */
    @Test
    public void myOrdersAreListed() {
        Activity main = Screens.signIn();
        RecyclerView list = MyOrders.open(main);
        Activity orders = (Activity) list.getContext();
        String rows = RowViews.rows(list);
        assertTrue(rows, rows.contains("CA1351"));
        assertTrue(rows, rows.contains("广州珠江宾馆"));
        assertTrue(rows, rows.contains("G80"));
        assertTrue(MyOrders.row(list, "TF70001"), MyOrders.row(list, "TF70001").contains("待支付") && MyOrders.row(list, "TF70001").contains("CA1501"));
        assertTrue(MyOrders.row(list, "PF90002"), MyOrders.row(list, "PF90002").contains("已出票") && MyOrders.row(list, "PF90002").contains("MU5102"));
        assertFalse("another user's order is listed: " + rows, rows.contains("CZ3108"));
        assertTrue("the latest booked is not first: " + rows, rows.indexOf("进京") < rows.indexOf("PF90002"));
        // older orders come as the list is swiped to its end
        assertTrue(MyOrders.row(list, "F202503100801"), MyOrders.row(list, "F202503100801").contains("已使用"));

        // the search icon opens the order search: the kinds of order with their statuses, my orders, then a keyword
        Activity search = Screens.openBy(orders, "right_bar_add");
        assertTrue(Screens.await(() -> "全部".equals(Screens.text(search, "mp_sa_document_type_text_view"))));
        RecyclerView found = Screens.view(search, "mp_olf_recycler_view");
        assertTrue(Screens.await(() -> RowViews.rows(found).contains("CA1351")));
        Screens.type(search, "et_search", "杭州");
        Screens.<android.widget.EditText>view(search, "et_search").onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.await(() -> RowViews.rows(found).contains("杭州西湖国宾馆") && !RowViews.rows(found).contains("CA1351")));

        // the train tab lists the train orders
        com.google.android.material.tabs.TabLayout tabs = Screens.view(orders, "apply_tab_layout");
        RecyclerView trainList = MyOrders.trainTab(list, false);
        assertTrue(Screens.await(() -> RowViews.rows(trainList).contains("G80")));
        assertFalse(RowViews.rows(trainList), RowViews.rows(trainList).contains("CA1351"));
        assertTrue(trainList.isShown() && trainList.getHeight() > 0);
        // the train order opens its page, which the train module answers from the same order
        MyOrders.tap(trainList, "T203006051801");
        Activity trainOrder = Screens.open(com.jalbevia.trip.train.activity.TrainOrderDetailsActivity.class);
        android.view.View page = trainOrder.getWindow().getDecorView();
        assertTrue(RowViews.listed(RowViews.tall(page)), Screens.await(() -> RowViews.listed(RowViews.tall(page)).contains("G80")));
        assertTrue(RowViews.listed(page), RowViews.listed(page).contains("广州南") && RowViews.listed(page).contains("已出票"));
        // its ticket is insured (a policy of 我的保险): 退保, once confirmed, refunds the policy, and the ticket may be insured again
        RecyclerView riders = Screens.view(trainOrder, "recycler_passenger");
        assertTrue(RowViews.rows(riders), Screens.await(() -> RowViews.rows(riders).contains("已投保")));
        RowViews.clickIn(RowViews.rowWith(riders, "张明"), "round_back_safe");
        RowViews.confirm();
        assertTrue(Screens.await(() -> "0".equals(Screens.server().store().first("order", "insurances",
                i -> i.get("policyNo").getAsString().equals("PI2030060501")).get("policyStatus").getAsString())));
        // the page is built again from the order's reply
        assertTrue(Screens.await(() -> {
            String shown = RowViews.rows(Screens.view(trainOrder, "recycler_passenger"));
            return shown.contains("已退保") && shown.contains("购买乘意险");
        }));

        // the 接送机 tab lists the car orders: the pick-up car to Beijing, its car class before its name
        View carTab = RowViews.find(tabs, "接送机");
        while (!(carTab instanceof com.google.android.material.tabs.TabLayout.TabView)) carTab = (View) carTab.getParent();
        Screens.tap(carTab);
        androidx.fragment.app.Fragment cars = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getSerializable("status") == app.config.TravelType.CAR) cars = f;
        }
        RecyclerView carList = cars.requireView().findViewById(Screens.id("mp_olf_recycler_view"));
        assertTrue(Screens.await(() -> RowViews.rows(carList).contains("进京接站用车")));
        assertTrue(RowViews.rows(carList), RowViews.rows(carList).contains("舒适型  进京接站用车") && !RowViews.rows(carList).contains("CA1351"));

        // a flight order opens its detail
        Screens.tap(tabs.getTabAt(0).view);
        RowViews.tap(RowViews.rowWith(list, "CA1351"));
        Activity details = Screens.open(com.android.sgcc.flightlib.activity.PublicFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "rvOrderList");
        assertTrue(Screens.await(() -> RowViews.rows(order).contains("CA1351")));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));
    }

    /** 我的订单 opened on its flight tab (type 102, as the main screen's order page opens it): the flight orders. */
    @Test
    public void theFlightTabOpensWithTheFlightOrders() {
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 102);
        androidx.fragment.app.FragmentActivity orders = (androidx.fragment.app.FragmentActivity) Screens.start(Screens.nextStarted(main));
        assertEquals(1, Screens.<com.google.android.material.tabs.TabLayout>view(orders, "apply_tab_layout").getSelectedTabPosition());
        RecyclerView shown = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f.requireView().findViewById(Screens.id("mp_olf_recycler_view"));
        }
        RecyclerView list = shown;
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("CA1351")));
        assertFalse(RowViews.rows(list), RowViews.rows(list).contains("G80") || RowViews.rows(list).contains("广州珠江宾馆"));
    }

    /** The private (travel) orders screen and my insurance policies, from the mine tab's entries. */
    @Test
    public void travelOrdersAndPoliciesAreListed() {
        Activity main = Screens.signIn();
        ActivityJump.openOrderList(main, 206);
        Activity travel = Screens.start(Screens.nextStarted(main));
        assertEquals("我的订单", Screens.text(travel, "title_bar"));
        assertTrue(RowViews.texts(Screens.view(travel, "apply_tab_layout")), RowViews.texts(Screens.view(travel, "apply_tab_layout")).contains("酒店"));

        Screens.tab(main, 4);
        Activity policies = Screens.openBy(main, "mf_my_policy_view");
        RecyclerView list = Screens.view(policies, "apply_recyclerView");
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("PI2030060201")));
        String shown = RowViews.rows(list);
        assertTrue(shown, shown.contains("CA1351") && shown.contains("乘意险 30 元"));
        assertFalse("another user's policy is listed: " + shown, shown.contains("PI2025082001"));
        // the train ticket's policy is listed too
        assertTrue(shown, shown.contains("PI2030060501") && shown.contains("G80 广州南-北京西"));

        // the policy whose flight has not left is refunded (退保), once confirmed; it then offers nothing
        assertTrue(Screens.await(() -> RowViews.rows(list).contains("PI2025031001")));
        assertTrue(RowViews.loaded(policies));
        View coming = RowViews.rowWith(list, "PI2030060201");
        assertTrue(RowViews.texts(coming), RowViews.texts(coming).contains("退保") && !RowViews.texts(coming).contains("申请发票"));
        RowViews.clickIn(coming, "tvDischarge");
        RowViews.confirm();
        assertTrue(Screens.await(() -> windowShows(policies, "tv_title", "退保成功")));
        Screens.tap(RowViews.inWindow(policies, "tv_confirm"));
        assertTrue(Screens.await(() -> !RowViews.texts(RowViews.rowWith(list, "PI2030060201")).contains("退保")));
        assertEquals("0", Screens.server().store().first("order", "insurances", i -> i.get("policyNo").getAsString().equals("PI2030060201")).get("policyStatus").getAsString());

        // the flight taken offers its invoice (申请发票), asked for once
        View taken = RowViews.rowWith(list, "PI2025031001");
        assertTrue(RowViews.texts(taken), RowViews.texts(taken).contains("申请发票") && !RowViews.texts(taken).contains("退保"));
        RowViews.clickIn(taken, "tvApplyBill");
        assertTrue(Screens.await(() -> windowShows(policies, "tv_title", "发票确认")));
        Screens.tap(RowViews.inWindow(policies, "tv_confirm"));
        assertTrue(Screens.await(() -> windowShows(policies, "tv_content", "发票申请已提交")));
        Screens.tap(RowViews.inWindow(policies, "tv_confirm"));
        assertTrue(Screens.await(() -> RowViews.texts(RowViews.rowWith(list, "PI2025031001")).contains("已申请发票")));

        // a policy opens its page at the insurer's (保单详情), which the server answers
        Screens.forgetStarted();
        RowViews.tap(RowViews.rowWith(list, "PI2030060201"));
        android.content.Intent page = Screens.nextStarted(policies);
        String url = page.getStringExtra("URL");
        assertTrue(url, url.contains("wap/Policyinformation?data="));
        assertTrue(fetch(url).contains("保单详情"));
    }

    /** Whether the newest window over a screen that holds a view of that id shows the text there. */
    private static boolean windowShows(Activity screen, String idName, String text) {
        try {
            return RowViews.<android.widget.TextView>inWindow(screen, idName).getText().toString().contains(text);
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The page at an address, as a web view gets it. */
    private static String fetch(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError("page " + url + " unreadable", e);
        }
    }
}
