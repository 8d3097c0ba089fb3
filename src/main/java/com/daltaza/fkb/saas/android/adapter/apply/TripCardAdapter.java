/*
 * Shows trip cards, where each card is itself a list of form fields handed whole to a
 * SixTabViewHolder. setTrips copies the outer list into the adapter's own, and removeTrip drops
 * one card by index; both redraw every row.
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
import app.viewholder2.SixTabViewHolder;

public class TripCardAdapter extends RecyclerView.Adapter<SixTabViewHolder> {

    private List<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>> trips = new ArrayList<>();
    private final LayoutInflater inflater;
    private ItemBinder callback;

    public TripCardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setTrips(List<List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean>> trips) {
        this.trips.clear();
        this.trips.addAll(trips);
        notifyDataSetChanged();
    }

    public void removeTrip(int position) {
        // The int argument selects List.remove(int), so this removes by position; an index outside
        // 0 to size-1 throws.
        trips.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public SixTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.trip_child_item, parent, false);
        SixTabViewHolder holder = new SixTabViewHolder(view);
        holder.setItemClickListener(callback);
        return holder;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every row, so all cards share one holder type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(SixTabViewHolder holder, int position) {
        holder.bindItems(trips.get(position));
    }
}
