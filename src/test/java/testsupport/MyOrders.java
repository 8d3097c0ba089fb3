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

    /** The texts of an order's row (found by its number) in a list of 我的订单. */
    public static String row(RecyclerView list, String orderId) {
        android.view.View row = RowViews.rowWith(list, orderId);
        if (row == null) throw new AssertionError(orderId + " is not listed: " + RowViews.rows(list));
        return RowViews.texts(row);
    }

    /** Taps an order's row (found by its number) in a list of 我的订单, which opens the order's page. */
    public static void tap(RecyclerView list, String orderId) {
        android.view.View row = RowViews.rowWith(list, orderId);
        if (row == null) throw new AssertionError(orderId + " is not listed: " + RowViews.rows(list));
        RowViews.tap(row);
    }
}
