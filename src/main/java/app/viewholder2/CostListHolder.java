/*
 * Lists the cost entries kept by the FeeInfo singleton inside a form row, and keeps the row's
 * summary and the bound component bean in step with that list. bindData takes the list from
 * FeeInfo and refreshes the adapter and summary. A swipe delete removes the entry from FeeInfo's
 * payees and from the list, then rewrites the component value as a JSON array. It also recomputes
 * the count and total and pushes the total to AmountManager. The add icon leaves the holder
 * through the base callback, and item taps leave through an activity jump.
 */
package app.viewholder2;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.R;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.callback3.RangeCallback;
import navigation.ActivityJump;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import app.trip.holder.OrderBaseViewHolder;
import app.user.AmountManager;
import reimbursement.FeeInfo;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util2.DecimalUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the cost list held by FeeInfo with a count and total summary, swipe deletion and
 * a tap-through to each item's details.
 */
public class CostListHolder extends OrderBaseViewHolder implements
        RangeCallback, OnItemMenuClickListener {
    private final TextView orderInfo;
   private final BillListAdapter adapter7;
    private final FeeInfo controller;

    /**
     * Set only in bindData when FeeInfo has a list; the delete and tap handlers index into it and
     * assume it is set.
     */
    private List<CostListBean.DataBean.ResultBean> costList;

    private ApplyDetailBean.DataBean
            .DtComponentListBean componentBean;
    private final TextView title;

    public CostListHolder(View itemView) {
        super(itemView);

        this.title =  itemView.findViewById(R.id.title);

        itemView.findViewById(com.jalbevia.trip.R.id.addIcon)
                .setOnClickListener((this::onAddClick));
        this.orderInfo =  itemView.findViewById(com.jalbevia.trip.R.id.order_info);
        SwipeRecyclerView recyclerView =  itemView
                .findViewById(com.jalbevia.trip.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView
                .VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext()
                , RecyclerView.VERTICAL, com.jalbevia.trip.R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowFirstDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Nested scrolling is off so the inner list moves with the outer page instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter7 = new BillListAdapter(itemView.getContext());
        adapter7.setOperateListener(this);
        adapter7.setOptionEnabled(false);
        // Before any bind, the summary reads a count of 0 and an amount of "0.00".
        DecimalFormat df = new DecimalFormat("##0.00");
        String amountStr = df.format(0);
        orderInfo.setText(Html.fromHtml(itemView.getContext().getString(com.jalbevia.trip.R.string.label_amount_html, String.valueOf(0), amountStr)));
        // Both menu items go into the right menu, in this order: a 10dp spacer, then a 70dp
        // delete item.
        recyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            // The 10dp value sizes the spacer, and the 70dp value becomes the delete item's width.
            int width = ScreenUtils.dpToPx(Objects.requireNonNull(itemView.getContext()), 10f);
            int height = ScreenUtils.dpToPx(itemView.getContext(), 70f);
            // Narrow spacer item.
            SwipeMenuItem swipeLeftItem = new SwipeMenuItem(itemView.getContext());
            swipeLeftItem.setHeight(Color.WHITE);
            swipeLeftItem.setWidth(width);
            swipeRightMenu.addMenuItem(swipeLeftItem);

            // Delete item.
            SwipeMenuItem swipeRightItem = new SwipeMenuItem(itemView.getContext());
            swipeRightItem.setImage(com.jalbevia.trip.R.drawable.common_icon_list_card_delete);
            swipeRightItem.setHeight(Color.WHITE);
            swipeRightItem.setWidth(height);
            swipeRightMenu.addMenuItem(swipeRightItem);
        });
        recyclerView.setOnItemMenuClickListener(this);
        recyclerView.setAdapter(adapter7);
        this.controller = FeeInfo.getInstance();
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        // Forwards the add tap to the callback inherited from the base holder, with this row's
        // adapter position. That callback has to be set before the icon is tapped.
        callback.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Counts the entries and sums getAmountDouble over the list, writes both into the summary
     * HTML, and stores the raw double total in AmountManager as the self amount. For amounts 10.5
     * and 20 the summary gets count 2 and DecimalUtils.formatMoney of "30.5". A null or empty list
     * yields 0 and 0.
     */
    private float updateAmountTotal() {
        int qty = 0;
        double total = 0;
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean dataBean : costList) {
                total += dataBean.getAmountDouble();
                qty += 1;
            }
        }
        String value = DecimalUtils.formatMoney(Double.toString(total));
        orderInfo.setText(Html.fromHtml(itemView.getContext().getString(
                com.jalbevia.trip.R.string.label_amount_html, String.valueOf(qty), String.valueOf(value))));
        AmountManager.getInstance().setSelfAmount(total);
        return Double.valueOf(total).floatValue();
    }

    private void refreshAdapter() {
        adapter7.setItems(costList);
        updateAmountTotal();
    }

    private void saveCostListJson() {
        // Each entry is serialised with Gson and reparsed into a JSONObject, so the array holds
        // objects rather than strings. An entry that fails to parse is logged and left out. A null
        // or empty list stores "[]", and componentBean must already be bound.
        JSONArray jsonArray = new JSONArray();
        if (costList != null && !costList.isEmpty()) {
            for (CostListBean.DataBean.ResultBean costBean : costList) {
                String json = new Gson().toJson(costBean);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }

            }
        }
        componentBean.setValue(jsonArray.toString());
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        int menuPosition = menuBridge.getDirection();
        // Only the delete item (position 1, after the spacer) removes the row.
        if (menuPosition == SwipeRecyclerView.RIGHT_DIRECTION && menuBridge.getPosition() == 1) {
            // The payee is removed from FeeInfo before the list removal, while the entry still
            // sits at adapterPosition.
            FeeInfo.getInstance().removeUnselectedPayee(costList.get(adapterPosition));
            costList.remove(adapterPosition);
            saveCostListJson();
            updateAmountTotal();
            // After a delete the amount is marked not fixed. The outer adapter is then told to
            // select position 5 when FeeInfo auto-selects the first item, and 1 otherwise.
            FeeInfo.getInstance().setAmountFixed(false);
            if (adapter != null) {
                if (FeeInfo.getInstance().isAutoSelectFirst()) {
                    adapter.onPositionSelected(5);
                } else {
                    adapter.onPositionSelected(1);
                }
            }
        }
    }

    @Override
    public void bindData(Object bean) {
        this.componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) bean;
        title.setText( componentBean.getLabel());
        // When FeeInfo has no list, costList and the adapter keep whatever the previous bind left.
        if (controller.getCostList() != null) {
            costList = controller.getCostList();
            refreshAdapter();
        }
    }

    @Override
    public void onRangeChanged(int ind, int position) {
        // The id is read before the action check, so position must be valid for every ind. Only
        // ind 2 opens the self-paid detail screen, which also requires the item view's context to
        // be an Activity.
        String id = costList.get(position).getId();
        if (ind == 2) {
            ActivityJump.openAddSelfOrder(
                    ((Activity) itemView.getContext()), id, "自付单据详情",
                    1);
        }
    }

}
