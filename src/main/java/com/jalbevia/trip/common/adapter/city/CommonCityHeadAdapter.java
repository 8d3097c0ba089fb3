/*
 * RecyclerView adapter for the top city rows, each shown through a CityLocationViewHolder.
 * setCities copies the given cities into the adapter's own list and redraws. The listener is
 * handed to each holder only when the holder is created, so it must be set before any holders
 * exist. selectedIndex and selectedType are pushed into the holder on every bind. Their setters do
 * not notify, so changes show only on the next rebind.
 */
package com.jalbevia.trip.common.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CommonCityBean;

import app.city2.CityLocationViewHolder;

import app.invoice.ItemBinder;

import java.util.ArrayList;
import java.util.List;

public class CommonCityHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int selectedIndex;
    private int selectedType;
    private final LayoutInflater inflater;
    private List<CommonCityBean> cityList = new ArrayList<>();
    private ItemBinder listener;

    public CommonCityHeadAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which always builds a
        // CityLocationViewHolder, so this cast holds.
        CityLocationViewHolder cityLocationViewHolder = (CityLocationViewHolder) holder;
        cityLocationViewHolder.setCompactMode(selectedIndex);
        cityLocationViewHolder.setLocationType(selectedType);
        cityLocationViewHolder.bind(cityList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cc_item_layout_top, parent, false);
        CityLocationViewHolder holder = new CityLocationViewHolder(view);
        // A listener set after this point never reaches holders that were already created.
        holder.setItemClickListener(this.listener);
        return holder;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not affect what is shown.
     */
    public void setCities(List<CommonCityBean> cities) {
        this.cityList.clear();
        this.cityList.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }
}
