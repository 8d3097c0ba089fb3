/*
 * Shows a list of cities in which one city can be selected. Each holder reports clicks to
 * onItemClick. That method marks the clicked city as the only selected one, redraws, and then
 * passes the click on to the registered ItemBinder. setDatas replaces the city list.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.didi.holder.CityViewHolder;
import app.invoice.ItemBinder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;

import java.util.ArrayList;
import java.util.List;

public class AddressCityAdapter extends RecyclerView.Adapter<CityViewHolder> {
    private final ArrayList<DidiCityBean> cities = new ArrayList<>();
    private final LayoutInflater inflater;
    private ItemBinder itemClickListener;

    public AddressCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Runs only when a listener is set; without one, a click changes no selection. Example: with
     * three cities and pos 1, cities 0 and 2 get setSelect(false) and city 1 gets setSelect(true).
     */
    private void onItemClick(View view, int pos) {
        if (null != itemClickListener) {
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setSelect(i == pos);
            }
            // Redraws all rows before the listener runs, so the new selection is already drawn.
            notifyDataSetChanged();
            itemClickListener.bindView(view, pos);
        }
    }

    public void setDatas(List<DidiCityBean> beans) {
        cities.clear();
        if (null != beans) {
            cities.addAll(beans);
            notifyDataSetChanged();
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.didi_choose_city_head, parent, false);
        CityViewHolder holder = new CityViewHolder(itemView);
        // Every holder sends clicks through onItemClick rather than straight to the listener, so
        // the selection flags are updated first.
        holder.setListener(this::onItemClick);
        return holder;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }
}
