/*
 * Lists address history entries using address_history_item rows. setAddresses stores an address
 * type and replaces the list. Each new holder is built with the current type. Its clicks go
 * through onItemClick to the ItemBinder, when one is set.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.didi.holder.AddressViewHolder;
import app.invoice.ItemBinder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressHistoryAdapter extends RecyclerView.Adapter<AddressViewHolder> {

    /**
     * Read only when a holder is created, so holders made before a later setAddresses keep the
     * type they were built with.
     */
    int addressType;
    private final ArrayList<DidiAddressBean> addresses = new ArrayList<>();
    private final LayoutInflater inflater;
    private ItemBinder itemClickListener;

    public AddressHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private void onItemClick(View view, int pos) {
        if (null != itemClickListener) {
            itemClickListener.bindView(view, pos);
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.address_history_item, parent, false);
        AddressViewHolder holder = new AddressViewHolder(itemView, addressType);
        holder.setListener(this::onItemClick);
        return holder;
    }

    public void setAddresses(int addressType, List<DidiAddressBean> addresses) {
        // The type and the clearing of old entries both happen before the null check, so they
        // apply even when addresses is null.
        this.addressType = addressType;
        this.addresses.clear();
        if (null != addresses) {
            this.addresses.addAll(addresses);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }
}
