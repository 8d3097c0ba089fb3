/*
 * Shows invoice detail rows in a RecyclerView, followed by one extra add row at the end. Positions
 * below the item count bind through FlightTimeHolder, whose item click removes that row. Tapping
 * the add row appends a copy of the first row with its first two fields cleared, until the count
 * equals limit. setItems replaces the list and sets limit to 10, so before it is called a tap on
 * add only shows the limit message.
 */
package com.daltaza.fkb.saas.android.adapter.dtviewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;

import app.viewholder.EmptyViewHolder;
import app.apply.holder.FlightTimeHolder;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

import toast.ToastUtils2;

import app.util2.JsonUtils;

public class OcrInvoiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemClickListener {

    private final LayoutInflater inflater;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int detailType = 1;
    private final int addType = 2;
    private final List<BizCostInfoSwitchInvoiceTypeVo.ListBean> items = new ArrayList<>();
    private int limit;
    /**
     * Handed to each detail holder when it is created, so setParentView must come before the first
     * layout for holders to receive it.
     */
    private ViewGroup parentView;


    public OcrInvoiceItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 to 2 are detail rows and position 3 is the add row.
        return position < items.size() ? detailType : addType;
    }

    @NonNull
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == addType) {
            View addView = inflater.inflate(R.layout.self_ocr_child_item_add_layout, parent, false);
            holder = new EmptyViewHolder(addView);
            holder.itemView.setOnClickListener(this::onAddClicked);
        } else {
            View detailView = inflater.inflate(R.layout.self_ocr_child_item_detail_layout, parent, false);
            holder = new FlightTimeHolder(detailView);
            ((FlightTimeHolder) holder).setItemClickListener(this);
            ((FlightTimeHolder) holder).setContainer(parentView);
        }
        return holder;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemClick(@NonNull View view, int position) {
        // The position comes from the holder; a full refresh follows so later rows and the add row
        // get their new positions.
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The argument is cast to a list unchecked, and its elements are copied into this adapter's
     * own list.
     */
    public void setItems(Object items) {
        this.items.clear();
        this.items.addAll((List<BizCostInfoSwitchInvoiceTypeVo.ListBean>) items);
        limit = 10;
    }

    @Override
    public int getItemCount() {
        // One more than the item count for the add row, so the count is at least 1 even when the
        // list is empty.
        return items.size() + 1;
    }

    @SensorsDataInstrumented
    private void onAddClicked(View view) {
        // Only an exact match blocks adding; the message says at most 10 detail entries are
        // supported.
        if (items.size() == limit) {
            ToastUtils2.show("最多支持10条明细信息");
        } else if (!items.isEmpty()) {
            // copy the first item's fields and clear the first two values
            List<OcrInvoiceResultListBean> listBeans = (List<OcrInvoiceResultListBean>) JsonUtils.fromJsonType(
                    JsonUtils.toJson3(items.get(0).getList()), new ResultListType(this).getType());
            // The JSON round trip yields new bean objects, so clearing fields here leaves the
            // first row intact; the first row's list needs at least two entries or these calls
            // throw.
            listBeans.get(0).setData("");
            listBeans.get(0).setValue("");
            listBeans.get(1).setData("");
            listBeans.get(1).setValue("");
            BizCostInfoSwitchInvoiceTypeVo.ListBean listBean = new BizCostInfoSwitchInvoiceTypeVo.ListBean();
            listBean.setList(listBeans);
            items.add(listBean);
            notifyDataSetChanged();
        }
        // Runs for every tap, including blocked ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public List<BizCostInfoSwitchInvoiceTypeVo.ListBean> getItems() {
        // Returns the live list, so changes by the caller show up only after the next refresh.
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row holds no data, so only detail holders are bound.
        if (holder instanceof FlightTimeHolder) {
            ((FlightTimeHolder) holder).bindItem(items.get(position));
        }
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }
}
