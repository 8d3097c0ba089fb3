package testsupport;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** 我的订单 as a person opens it from the main screen: the mine tab, its 我的订单 entry. */
public final class MyOrders {
    private MyOrders() {
    }

    /** Opens 我的订单 from the main screen; its list of all my orders, once its first page is in. */
    public static RecyclerView open(Activity main) {
        Screens.tab(main, 4);
        Activity orders = Screens.openBy(main, "mf_my_order_view");
        RecyclerView list = Screens.view(orders, "mp_olf_recycler_view");
        if (!Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0)) throw new AssertionError("no orders listed");
        return list;
    }

    /**
     * The train tab of the 我的订单 screen that shows a list: its train orders, or (waiting) its waiting-list orders, once
     * some are listed.
     */
    public static RecyclerView trainTab(RecyclerView all, boolean waiting) {
        androidx.fragment.app.FragmentActivity orders = (androidx.fragment.app.FragmentActivity) all.getContext();
        com.google.android.material.tabs.TabLayout tabs = Screens.view(orders, "apply_tab_layout");
        tabs.getTabAt(3).select();
        Screens.idle();
        androidx.fragment.app.Fragment train = null;
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof order.list.OrderListTrainFragment) train = f;
        }
        if (waiting) Screens.tap(train.requireView().findViewById(Screens.id("train_waitlist")));
        RecyclerView list = train.getChildFragmentManager().getFragments().get(waiting ? 1 : 0).requireView().findViewById(Screens.id("mp_olf_recycler_view"));
        if (!Screens.await(() -> RowViews.count(list) > 0)) throw new AssertionError("no train orders listed");
        return list;
    }

    /** The texts of an order's row (found by its number) in a list of 我的订单. */
    public static String row(RecyclerView list, String orderId) {
        return RowViews.texts(find(list, orderId));
    }

    /** Taps an order's row (found by its number) in a list of 我的订单, which opens the order's page. */
    public static void tap(RecyclerView list, String orderId) {
        RowViews.tap(find(list, orderId));
    }

    /**
     * An order's row; an older order than the first page's ten comes once the list is swiped to its end (on a
     * phone-sized screen), which loads the next page.
     */
    private static android.view.View find(RecyclerView list, String orderId) {
        android.view.View row = RowViews.rowWith(list, orderId);
        for (int shown = RowViews.count(list); row == null && shown % 10 == 0; shown = RowViews.count(list)) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 640);
            list.scrollBy(0, 100_000);
            int before = shown;
            if (!Screens.await(() -> RowViews.count(list) > before)) break;
            row = RowViews.rowWith(list, orderId);
        }
        if (row == null) throw new AssertionError(orderId + " is not listed: " + RowViews.rows(list));
        return row;
    }
}
