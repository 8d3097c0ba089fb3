package com.daltaza.fkb.saas.android.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import navigation.ActivityJump;
import testsupport.MyOrders;
import testsupport.RowViews;
import testsupport.Screens;

/** Job 8.2: my orders, all kinds, latest booked first, as the server holds them. */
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
        RecyclerView trainList = MyOrders.trainTab(list, false);
        assertTrue(Screens.await(() -> RowViews.rows(trainList).contains("G80")));
        assertFalse(RowViews.rows(trainList), RowViews.rows(trainList).contains("CA1351"));
        assertTrue(trainList.isShown() && trainList.getHeight() > 0);
        // the train order opens its page, which the train module answers from the same order
        MyOrders.tap(trainList, "T203006051801");
        Activity trainOrder = Screens.open(com.jalbevia.trip.train.activity.TrainOrderDetailsActivity.class);
        android.view.View page = trainOrder.getWindow().getDecorView();
        assertTrue(Screens.await(() -> RowViews.listed(RowViews.tall(page)).contains("G80")));
        assertTrue(RowViews.listed(page), RowViews.listed(page).contains("广州南") && RowViews.listed(page).contains("已出票"));

        // a flight order opens its detail
        com.google.android.material.tabs.TabLayout tabs = Screens.view(orders, "apply_tab_layout");
        tabs.getTabAt(0).select();
        RowViews.tap(RowViews.rowWith(list, "CA1351"));
        Activity details = Screens.open(com.android.sgcc.flightlib.activity.PublicFenbeNixDetailsActivity.class);
        RecyclerView order = Screens.view(details, "rvOrderList");
        assertTrue(Screens.await(() -> RowViews.rows(order).contains("CA1351")));
        assertTrue(RowViews.rows(order), RowViews.rows(order).contains("已出票"));
    }

    /** 8.2 the private (travel) orders screen and my insurance policies, from the mine tab's entries. */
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
    }
}
