/*
 * Shows a list of OtherpropJsonObjectBean entries as form rows in a RecyclerView. getItemViewType
 * maps each entry's type string to a view type, onCreateViewHolder turns that type into a normal
 * or input row holder wired to the shared ItemBinder, and onBindViewHolder hands the entry to the
 * holder's bindData. The update methods write into the held entries and then redraw the whole
 * list, and setListener should be called before rows are first created.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.trip.holder.OrderBaseViewHolder;
import app.viewholder2.ComponentInputViewHolder;
import app.viewholder2.DtNormalViewHolder;

public class AddTripCardAdapter extends RecyclerView.Adapter<OrderBaseViewHolder> {

    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items =
            new ArrayList<>();
    private ItemBinder listener;

    public AddTripCardAdapter(Context cx) {
        inflater = LayoutInflater.from(cx);
    }

    private final LayoutInflater inflater;

    @Override
    public int getItemViewType(int position) {
        // type must not be null, since a switch on a null String throws NullPointerException; for
        // example "text_date" maps to 1 and "text_number" to 3.
        String type = items.get(position).getType();
        int k = 0;
        switch (type) {
            case "select":
            case "text_city":
            case "text_date":
                k = 1;
                break;
            case "text_number":
                k = 3;
                break;
            // RecyclerView.Adapter's default type is 0. onCreateViewHolder gives every type
            // other than 3 the normal layout.
            default:
                k = super.getItemViewType(position);
        }
        return k;
    }

    public void addItems(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Stores the same string as both value and data of the entry at index; an index outside the
     * list throws IndexOutOfBoundsException.
     */
    public void updateValue(int index, String value) {
        items.get(index).setValue(value);
        items.get(index).setData(value);
        notifyDataSetChanged();
    }

    /**
     * Unlike updateValue, keeps the shown value and the underlying data apart.
     */
    public void updateValueAndData(int index, String data, String value) {
        items.get(index).setValue(value);
        items.get(index).setData(data);
        notifyDataSetChanged();
    }

    @Override
    public OrderBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderBaseViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
            default:
                view = inflater.inflate(R.layout.apply_create_normal_layout, parent, false);
                viewHolder = new DtNormalViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.apply_create_input_layout, parent, false);
                viewHolder = new ComponentInputViewHolder(view);
                break;
        }
        if (viewHolder != null) {
            // The listener is read here at creation time, so a later setListener call does not
            // reach holders already created.
            viewHolder.setCallback(listener);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(OrderBaseViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
