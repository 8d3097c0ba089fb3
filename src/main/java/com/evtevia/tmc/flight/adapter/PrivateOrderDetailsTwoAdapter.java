/*
 * Second level of the order details screen. Each row holds a RecyclerView that shows one detail
 * item through a new PrivateOrderDetailsThreeAdapter. The selectable flag and order status set on
 * this adapter by its parent are handed to each inner adapter when a row is bound.
 */
package com.evtevia.tmc.flight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateOrderDetailsBean;

import java.util.List;

public class PrivateOrderDetailsTwoAdapter extends BaseQuickAdapter<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean, BaseViewHolder> {
    private boolean selectable;
    private String orderStatus;

    PrivateOrderDetailsTwoAdapter(List<PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean> data) {
        super(R.layout.item_level_two_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateOrderDetailsBean.DataBean.OrderDetailInfoBean.OrderDetailListBean.DetailListBean item) {
        Context context = helper.itemView.getContext();
        RecyclerView detailsView = helper.getView(R.id.rv_item_lt_view);
        detailsView.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_transparent_1);
        if (null != drawable) {
            decoration.setDrawable(drawable);
        }
        // The divider is added only when the list has none, so rebinding a recycled row does not
        // stack dividers. A new decoration object is still built on each bind.
        if (detailsView.getItemDecorationCount() == 0) {
            detailsView.addItemDecoration(decoration);
        }

        // The inner adapter gets its detail, editable flag and status before it is attached, since
        // it reads the detail to count its rows.
        PrivateOrderDetailsThreeAdapter adapter = new PrivateOrderDetailsThreeAdapter();
        adapter.setOrderDetail(item);
        adapter.setEditable(selectable);
        adapter.setOrderStatus(orderStatus);
        detailsView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Every row is rebound so each inner adapter is rebuilt with the new flag.
        notifyDataSetChanged();
    }

    public void setOrderStatus(String orderStatus) {
        // No rebind happens here, so the value takes effect on the next bind. The parent adapter
        // sets it right after construction.
        this.orderStatus = orderStatus;
    }
}
