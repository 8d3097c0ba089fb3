/*
 * Shows fee rows and, when editable and showAdd are both set, one trailing row that appends a new
 * fee when tapped. getItemCount adds that row, and getItemViewType marks any position at or past
 * the end of items as type 1, the add row. Other positions bind a FeeAmountHolder to the matching
 * bean. Holders report deletes back through onIndexSelected, which removes the bean from the
 * caller's list and then fires the ClearCallback that holders also receive as their subtotal
 * listener.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessFeeAmountBean;

import app.expense.holder.EmptyComponentHolder;
import app.expense.holder.FeeAmountHolder;
import app.callback3.ClearCallback;
import app.callback3.IndexCallback;
import app.util2.JsonUtils;
import toast.ToastUtils2;

import java.util.List;

/**
 * 费用明细 item 的显示
 */

public class FeeAmountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IndexCallback {

    private boolean editable;

    private boolean showAdd = true;

    private final LayoutInflater inflater;
    private List<BusinessFeeAmountBean> items;
    private ClearCallback listener;

    public FeeAmountAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemHolder;
        if (viewType != 1) {
            View view;
            if (editable) {
                view = inflater.inflate(R.layout.fee_amount_item_layout, parent, false);
            } else {
                view = inflater.inflate(R.layout.fee_amount_detail_item_layout, parent, false);
            }
            FeeAmountHolder holder = new FeeAmountHolder(view);
            itemHolder = holder;
            // Both callbacks are fixed when the holder is made, so setListener must run before
            // rows are first created.
            holder.setSubtotalListener(listener);
            holder.setDeleteListener(this);
        } else {
            View view = inflater.inflate(R.layout.buisiness_fee_add_padding_layout, parent, false);
            // Adds only while fewer than 21 rows exist, which caps the list at 21; otherwise a
            // toast refuses.
            view.setOnClickListener(v ->{ if (items.size() < 21) {
                addItem();
            } else {
                ToastUtils2.show("无法新增，已经超过新增数量上限");
            }
            }
            );
            TextView textView = view.findViewById(cn.udesk.R.id.title);
            textView.setText("新增费用");
            itemHolder = new EmptyComponentHolder(view);
        }
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeeAmountHolder) {
            ((FeeAmountHolder) holder).bind(items.get(position),editable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 items with the add row shown give a count of 4, and position 3 returns type
        // 1.
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and binding are never reached before
        // setData.
        if (items != null) {
            int count = items.size();
            return showAdd && editable ? count + 1 : count;
        } else {
            return 0;
        }
    }

    public void setData(List<BusinessFeeAmountBean> items, boolean showAdd) {
        this.items = items;
        this.showAdd = showAdd;
        notifyDataSetChanged();
    }

    /**
     * Nothing is refreshed here, so the flag reaches rows only when they are next created or
     * bound.
     */
    public void setEditable(boolean b) {
        this.editable = b;
    }

    public void setListener(ClearCallback listener) {
        this.listener = listener;
    }

    // 增加子项
    private void addItem() {
        if (items.isEmpty()) {
            return;
        }
        // Copies the first row through its JSON form so its other fields carry over, then blanks
        // name, subtotal, quantity and unit price and sets isAdd to 1; an empty list returns
        // earlier because there is no row to copy.
        BusinessFeeAmountBean newItem = JsonUtils.fromJson3(JsonUtils.toJson3(items.get(0)),BusinessFeeAmountBean.class);
        newItem.setCostName(null);
        newItem.setSubtotal(null);
        newItem.setQuantity(null);
        newItem.setUnitPrice(null);
        newItem.setIsAdd(1);
        items.add(newItem);
        notifyItemInserted(items.size() - 1);
    }

    // 删除子项
    @Override
    public void onIndexSelected(int index) {
        items.remove(index);
        notifyItemRemoved(index);
        if (listener != null) {
            listener.onClear();
        }
    }
}
