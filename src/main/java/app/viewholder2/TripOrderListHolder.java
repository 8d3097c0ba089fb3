/*
 * Shows a component's trip orders from the JSON in its data field. When editable, the user can
 * open the component through the title row or delete orders by swiping. bindData parses the JSON
 * into the orders list and the adapter. A swipe delete removes the order from that list, refreshes
 * the adapter and writes the list back as JSON into both the value and the data of the bean kept
 * from the last bind. When read-only, neither the swipe menu nor the title click is set up, and a
 * component with no data hides its root view.
 */
package app.viewholder2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.udesk.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.PayOrderListAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import app.trip.holder.OrderBaseViewHolder;
import app.util.ScreenUtils;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder listing the trip orders of a component, with swipe-to-delete when editable.
 */
public class TripOrderListHolder extends OrderBaseViewHolder
        implements View.OnClickListener, OnItemMenuClickListener {
    private final boolean editable;
    private final PayOrderListAdapter adapter4;
    private final TextView titleView;
    /**
     * Holds the parsed orders. onItemClick removes from it by adapter position, so it must match
     * the adapter's rows.
     */
    private List<SGCCTripOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    private DtComponentListBean selectedBean;

    /**
     * Builds the right-swipe menu: first a narrow 10 dp white item, then a 70 dp delete item. This
     * puts the delete item at menu position 1, which is the position onItemClick checks.
     */
    private static void buildSwipeMenu(View itemView,
                                       SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                                       int viewType) {
        SwipeMenuItem closeItem = new SwipeMenuItem(itemView.getContext());
        closeItem.setHeight(Color.WHITE);
        closeItem.setWidth(ScreenUtils.dpToPx(itemView.getContext(), 10.0F));
        closeItem.setBackground(com.jalbevia.trip.R.color.color_white);
        swipeRightMenu.addMenuItem(closeItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(itemView.getContext());
        deleteItem.setText("删除");
        deleteItem.setTextColor(ContextCompat.getColor(itemView.getContext(), com.jalbevia.trip.R.color.color_white));
        deleteItem.setHeight(Color.WHITE);
        deleteItem.setWidth(ScreenUtils.dpToPx(itemView.getContext(), 70.0F));
        deleteItem.setBackground(com.jalbevia.trip.R.drawable.sgcc_shape_radius5_d94646);
        swipeRightMenu.addMenuItem(deleteItem);
    }

    public TripOrderListHolder(View itemView, boolean editable) {
        super(itemView);
        this.editable = editable;
        titleView = itemView.findViewById(R.id.title);
        RelativeLayout titleLayout = itemView.findViewById(com.jalbevia.trip.R.id.title_layout);
        SwipeRecyclerView recyclerView = itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        ImageView addIcon = itemView.findViewById(com.jalbevia.trip.R.id.addIcon);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(),
                1,
                com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        divider.setShowFirstDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setNestedScrollingEnabled(false);
        adapter4 = new PayOrderListAdapter(itemView.getContext());
        adapter4.setSelectable(false);
        // addIcon may be absent from the layout, hence the null check.
        if (addIcon != null) {
            addIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        // Only editable holders get a title click and swipe menus; read-only ones also lose the
        // title's compound drawables.
        if (editable) {
            titleLayout.setOnClickListener(this);
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) ->
                    buildSwipeMenu(itemView, leftMenu, rightMenu, viewType));
        } else {
            titleView.setCompoundDrawables(null, null, null, null);
        }
        // The menu listener is set in both cases, but without a menu creator a read-only list has
        // nothing to tap.
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter4);

        // itemView2 comes from the base class and is the view hidden when a read-only component
        // has no data. findViewById leaves it null if the layout has no rootView.
        this.itemView2 = itemView.findViewById(com.jalbevia.trip.R.id.rootView);
    }

    private void loadOrders(String orderJson) {
        // Text that is not JSON leaves the current orders and adapter rows untouched.
        if (JsonUtils.isNotJson(orderJson)) {
            return;
        }
        Gson gson = new Gson();
        orders.clear();
        orders = gson.fromJson(orderJson,
                new TypeToken<List<SGCCTripOrderBean.DataBean.ListBean>>() {
                }.getType());
        adapter4.replaceData(orders);
    }

    private void saveOrderTotal() {
        String orderListMulID = "";
        // An empty list stores an empty string, not "[]", in both value and data, so the next bind
        // treats the component as having no data.
        if (orders.size() > 0) {
            orderListMulID = JsonUtils.toJson3(orders);
        }
        selectedBean.setValue(orderListMulID);
        selectedBean.setData(orderListMulID);
    }

    @Override
    public synchronized void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu(); // 关闭被点击的菜单。
        // Only when getDirection() returns -1 and the delete item is clicked is the order at position removed,
        // the adapter refreshed and the shortened list written back to the bean. Anything else just
        // closes the menu.
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) {
            // position is the adapter position of the swiped row and must index orders.
            orders.remove(position);
            adapter4.replaceData(orders);
            saveOrderTotal();
        }
    }

    @Override
    public void bindData(Object data) {
        selectedBean = (DtComponentListBean) data;
        titleView.setText(selectedBean.getLabel());
        String orderTotalJson = selectedBean.getData();
        // There are three cases. With data, the root is shown and the orders are loaded. With no
        // data and read-only, the root is hidden. With no data and editable, the adapter rows are
        // cleared.
        if (!TextUtils.isEmpty(orderTotalJson)) {
            if (itemView2 != null) {
                itemView2.setVisibility(View.VISIBLE);
            }
            loadOrders(orderTotalJson);
        } else if (!editable) {
            if (itemView2 != null) {
                itemView2.setVisibility(View.GONE);
            }
        } else {
            adapter4.clear();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only taps on the title layout are passed to the callback with this holder's position,
        // but every tap is tracked.
        if (v.getId() == com.jalbevia.trip.R.id.title_layout) {
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
