/*
 * Lists the candidate places for one level of the picker and tracks the highlighted one by index,
 * where -1 means none. setCities replaces the list and clears the highlight. selectCity finds the
 * row whose code matches a given bean and highlights it. Holders get the shared click listener
 * when created and the highlight index on every bind.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder.HotelCitySelectHolder;

public class ChooseCityPopUpAdapter extends RecyclerView.Adapter<HotelCitySelectHolder> {

    private final Context context;
    private final List<HotelCityBean> cities = new ArrayList<>();
    private ItemBinder cityClickListener;
    /**
     * -1 means no row is highlighted; each holder receives this value on bind.
     */
    private int selectedIndex = -1;


    public ChooseCityPopUpAdapter(Context context) {
        this.context = context;
    }

    // 给RecyclerView设置新的数据

    public void setCities(List<HotelCityBean> cities) {
        this.cities.clear();
        this.cities.addAll(cities);
        // Clears the highlight, because an index into the old list would mark an unrelated row.
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public HotelCitySelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cv = LayoutInflater.from(context).inflate(R.layout.item_simple_text, parent, false);
        HotelCitySelectHolder holder = new HotelCitySelectHolder(cv, context);
        holder.setOnItemClickListener(cityClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotelCitySelectHolder holder, int position) {
        holder.bind(cities.get(position), selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void selectCity(HotelCityBean city) {
        // Scans in order and stops at the first match. If nothing matches, the previous highlight
        // stays and the view still refreshes.
        for (int i = 0; i < cities.size(); i++) {
            String code = cities.get(i).getCode();
            // For example, a row code "c1234" matches a city code "x1234", while codes without a
            // "c" must match exactly. A null row code throws NullPointerException.
            if (code.contains("c")) {
                // compare both codes without their first character
                if (code.substring(1).equals(city.getCode().substring(1))) {
                    selectedIndex = i;
                    break;
                }
            } else if (code.equals(city.getCode())) {
                selectedIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    public void setCityClickListener(ItemBinder cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public HotelCityBean getCity(int pos) {
        return cities.get(pos);
    }
}
