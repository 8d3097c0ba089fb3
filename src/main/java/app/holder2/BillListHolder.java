/*
 * Shows the cost list kept in ApplyDetailManager as a swipeable list with an item count and total
 * line, and mirrors the list into the bound component's value as a JSON array. bind takes the
 * component and the manager's list, and refreshList pushes it to the adapter and recomputes the
 * total, which also goes to AmountStore as the self-paid amount. A swipe delete removes the item,
 * rewrites the component value, recalculates the total and reports a state to stateListener.
 * Tapping an item opens its detail, and the add icon forwards to itemClickListener.
 */
package app.holder2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.udesk.R;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.List;

import app.base.BaseViewHolder2;
import navigation.ActivityJump;
import app.config2.AmountStore;
import app.config2.ApplyDetailManager;
import app.common.MoneyFormatter;
import app.listener.OnListItemSelectedListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.util.Logger;
import app.util.ScreenUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillListHolder extends BaseViewHolder2 implements OnListItemSelectedListener,
        OnItemMenuClickListener {

    private final TextView titleView;
    private final TextView amountView;
    private final BillListAdapter adapter;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private final ApplyDetailManager dataStore;
    /**
     * Holds the list object returned by getCostList; it is not copied here.
     */
    private List<CostListBean.DataBean.ResultBean> items;

    public BillListHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        titleView = itemView.findViewById(R.id.title);
        itemView.findViewById(com.jalbevia.trip.R.id.addIcon)
                .setOnClickListener(this::onAddClick);
        amountView = itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView = itemView.findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(context,
                1, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BillListAdapter(context);
        adapter.setOnListItemSelectedListener(this);
        adapter.setSelectable(false);
        // Before any bind the line shows a count of 0 and an amount of "0.00".
        String zero = new DecimalFormat("##0.00").format(0);
        amountView.setText(Html.fromHtml(context.getString(com.jalbevia.trip.R.string.label_amount_html,
                String.valueOf(0), zero)));
        // Each row's right menu gets two items: the first built with a 10dp value, the second with
        // the delete icon and a 70dp value.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            int width = ScreenUtils.dp2px(context, 10);
            int height = ScreenUtils.dp2px(itemView.getContext(), 70);
            // Blank spacer in front of the delete button
            SwipeMenuItem swipemenu3 = new SwipeMenuItem(itemView.getContext());
            swipemenu3.setHeight(Color.WHITE);
            swipemenu3.setWidth(width);
            //将菜单添加至菜单列表
            rightMenu.addMenuItem(swipemenu3);
            SwipeMenuItem swipemenu2 = new SwipeMenuItem(itemView.getContext());
            swipemenu2.setImage(com.jalbevia.trip.R.drawable.common_icon_list_card_delete);
            swipemenu2.setHeight(Color.WHITE);
            swipemenu2.setWidth(height);
            //将菜单添加至菜单列表
            rightMenu.addMenuItem(swipemenu2);
        });
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        dataStore = ApplyDetailManager.getInstance();
    }

    /**
     * Each item goes through Gson and is reparsed into a JSONObject so the array holds objects
     * rather than quoted strings; an item that fails to parse is logged and skipped, and a null or
     * empty list yields "[]".
     */
    private void saveItemsAsJson() {
        JSONArray array = new JSONArray();
        if (items != null && !items.isEmpty()) {
            for (CostListBean.DataBean.ResultBean item : items) {
                String json = new Gson().toJson(item);
                try {
                    JSONObject obj = new JSONObject(json);
                    array.put(obj);
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }
        }
        component.setValue(array.toString());
    }

    @Override
    public void bind(Object data) {
        // The cast assumes data is always the component bean.
        component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        titleView.setText(component.getLabel());
        // Refreshes only when the manager has a list; otherwise earlier items and total stay on
        // screen.
        if (dataStore.getCostList() != null) {
            items = dataStore.getCostList();
            refreshList();
        }
    }

    private float updateTotal() {
        // Sums every item's amount and counts the items; two items of 10.5 and 4.5 give a count of
        // 2 and a total of 15.0, formatted by MoneyFormatter.
        double total = 0d;
        int number = 0;
        if (items != null && !items.isEmpty()) {
            for (CostListBean.DataBean.ResultBean item : items) {
                total += item.getAmountDouble();
                number++;
            }
        }
        String formatted = MoneyFormatter.format(Double.toString(total));
        amountView.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html,
                String.valueOf(number), String.valueOf(formatted))));
        // Every recalculation overwrites the self-paid amount in AmountStore with this list's
        // total.
        AmountStore.getInstance().setSelfPaidAmount(total);
        return Double.valueOf(total).floatValue();
    }

    private void refreshList() {
        adapter.setData(items);
        updateTotal();
    }

    @Override
    public void onItemClick(com.yanzhenjie.recyclerview.SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int menuPosition = menuBridge.getDirection();
        // The delete branch runs only when menuBridge.getDirection() returns -1 and the tapped
        // menu item is the delete button at index 1.
        if (menuPosition == -1 && menuBridge.getPosition() == 1) {
            // The manager is told about the item before it is removed, while position still points
            // at it.
            ApplyDetailManager.getInstance().onCostDeleted(items.get(position));
            items.remove(position);
            saveItemsAsJson();
            updateTotal();
            ApplyDetailManager.getInstance().setChanged(false);
            if (stateListener != null) {
                // Reports state 5 while any cost remains selected in the manager, else state 1.
                if (ApplyDetailManager.getInstance().hasSelectedCost()) {
                    stateListener.onStateChanged(5);
                } else {
                    stateListener.onStateChanged(1);
                }
            }
        }
    }

    @Override
    public void onItemClick(int action, int position) {
        // Position indexes straight into items; only action 2 opens the detail screen, with a
        // fixed title and mode 1.
        String orderId = items.get(position).getId();
        if (action == 2) {
            ActivityJump.openBillDetail((Activity) itemView.getContext(), orderId, "自付单据详情", 1);
        }
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        // Forwards the click to the base listener with this row's adapter position, then records
        // the click for analytics.
        itemClickListener.onClick(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
