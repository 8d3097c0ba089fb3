/*
 * Binds the top level of the private flight order details screen. Each row shows one order's
 * status icon and status text, and a countdown when the status is "1". Below these, each row nests
 * a PrivateOrderDetailsTwoAdapter over that order's detail list. The selectable flag is pushed
 * down into every nested adapter each time a row is bound. refreshNotifyItemChanged lets a caller
 * update a single row through convertPayloads, whose first payload carries the countdown value.
 */
package com.evtevia.tmc.flight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;

import app.flight.helper.OrderCountdownHelper;

import java.util.List;

public class PrivateOrderDetailsOneAdapter extends BaseQuickAdapter<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean, BaseViewHolder> {
    /**
     * Whether nested rows offer selection. It is copied into each new nested adapter at bind time,
     * so a change only shows after a rebind, which setSelectable triggers.
     */
    private boolean selectable;

    public PrivateOrderDetailsOneAdapter(List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean> data) {
        super(R.layout.item_private_flight_order_details_level_one_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean item) {
        Context context = helper.itemView.getContext();
        ImageView statusIconView = helper.getView(R.id.item_private_flight_order_details_status_image_view);
        String orderStatus = item.getOrderStatus();
        if (TextUtils.isEmpty(orderStatus)) {
            statusIconView.setImageResource(R.drawable.pf_point_55a4ff);
        } else {
            // The drawable is looked up by name at run time, so a status of "2" resolves to a
            // drawable named icon_order_status_2 in the app package. An empty or null status falls
            // back to the fixed point drawable above.
            statusIconView.setImageResource(context.getResources().getIdentifier(
                    "icon_order_status_" + orderStatus, "drawable", context.getPackageName()));
        }
        TextView statusView = helper.getView(R.id.item_private_flight_order_details_status_text_view);
        statusView.setText(item.getOrderStatusDesc());

        TextView countDownView = helper.getView(R.id.item_private_flight_order_details_count_down_view);
        // Only status "1" shows the countdown. Any other status, including null, hides the view so
        // a recycled row does not keep an old countdown.
        if ("1".equals(orderStatus)) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setText(OrderCountdownHelper.formatCountdown(item.getDeadLineTime()));
        } else {
            countDownView.setVisibility(View.GONE);
        }

        RecyclerView detailListView = helper.getView(R.id.item_private_flight_order_details_status_list_view);
        // A new layout manager and child adapter are built on every bind, so the nested list
        // always reflects the current item and the current selectable flag.
        detailListView.setLayoutManager(new LinearLayoutManager(context));
        List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean> list = item.getDetailList();
        PrivateOrderDetailsTwoAdapter adapter = new PrivateOrderDetailsTwoAdapter(list);
        adapter.setSelectable(selectable);
        adapter.setOrderStatus(orderStatus);
        detailListView.setAdapter(adapter);
    }


    /**
     * 部分更新
     * @param helper 列表项的 ViewHolder
     * @param item 常规数据源
     * @param payloads A non-null list, {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int, List)}
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean item, @NonNull List<Object> payloads) {
        // No payload means a full bind, so the work is handed to convert.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            Context context = helper.itemView.getContext();
            ImageView statusIconView = helper.getView(R.id.item_private_flight_order_details_status_image_view);
            String orderStatus = item.getOrderStatus();
            if (TextUtils.isEmpty(orderStatus)) {
                statusIconView.setImageResource(R.drawable.pf_point_55a4ff);
            } else {
                statusIconView.setImageResource(context.getResources().getIdentifier(
                        "icon_order_status_" + orderStatus, "drawable", context.getPackageName()));
            }
            TextView statusView = helper.getView(R.id.item_private_flight_order_details_status_text_view);
            statusView.setText(item.getOrderStatusDesc());

            TextView countDownView = helper.getView(R.id.item_private_flight_order_details_count_down_view);
            if ("1".equals(orderStatus)) {
                countDownView.setVisibility(View.VISIBLE);
                // Precondition: when the status is "1", the first payload must be an Integer,
                // because it is cast and unboxed to int here. On this path the item's own deadline
                // time is not read.
                countDownView.setText(OrderCountdownHelper.formatCountdown(((int) payloads.get(0))));
            } else {
                countDownView.setVisibility(View.GONE);
            }

            RecyclerView detailListView = helper.getView(R.id.item_private_flight_order_details_status_list_view);
            detailListView.setLayoutManager(new LinearLayoutManager(context));
            List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean> list = item.getDetailList();
            PrivateOrderDetailsTwoAdapter adapter = new PrivateOrderDetailsTwoAdapter(list);
            adapter.setSelectable(selectable);
            adapter.setOrderStatus(orderStatus);
            detailListView.setAdapter(adapter);
        }
    }

    /**
     * Rebinds the row at a data position (the header is counted in), handing the payload to
     * convertPayloads.
     */
    public void refreshNotifyItemChanged(int position, Object payload) {
        // The header count is added to turn a data index into an adapter position, so with one
        // header, data index 0 becomes position 1.
        notifyItemChanged(position + getHeaderLayoutCount(), payload);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Every row is rebound so each nested adapter is rebuilt with the new flag.
        notifyDataSetChanged();
    }
}
