/*
 * Keeps the breadcrumb row of a province, city, district and street picker. The row holds the
 * entries chosen so far, followed by one prompt placeholder whose level is "-1". It starts with
 * only the province prompt. selectCity cuts the trail back to the chosen entry's level and appends
 * the entry. It then adds the next prompt, which carries the entry's code as its parent code, and
 * moves the highlight onto that prompt. Holders get the shared click listener when created and the
 * highlight index on every bind.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.util.LogUtils2;
import app.viewholder.HotelCityHolder;

public class ChooseCityHeadAdapter extends RecyclerView.Adapter<HotelCityHolder> {
    private final Context context;
    private final List<HotelCityBean> cities = new ArrayList<>();
    /**
     * This is read only in onCreateViewHolder, so it must be set before holders are created.
     * Existing holders keep the listener they already have.
     */
    private ItemBinder cityClickListener;

    /**
     * Index of the highlighted slot, passed to each holder on bind; 0 is the initial province
     * prompt.
     */
    private int selectedIndex = 0;

    public ChooseCityHeadAdapter(Context context) {
        this.context = context;
        HotelCityBean hotelCityBean = new HotelCityBean();
        hotelCityBean.setName("选择省");
        hotelCityBean.setLevel("-1");
        cities.add(hotelCityBean);
    }

    public void selectCity(HotelCityBean city) {
        // drop every entry from the selected city's level onward
        for (int i = Integer.parseInt(city.getLevel()) - 2; i < cities.size(); i++) {
            cities.remove(i);
            i--;
        }
        HotelCityBean c = city;
        cities.add(c);
        // The new entry's position after trimming picks the follow-up prompt. Index 0 adds the
        // city prompt, 1 the district prompt, 2 the street prompt, and deeper levels a generic
        // prompt.
        int index = cities.indexOf(c);
        try {
            if (index == 0) {
                HotelCityBean cc = new HotelCityBean();
                cc.setName("选择市");
                cc.setLevel("-1");
                cc.setParentCode(c.getCode());
                cities.add(cc);
            } else if (index == 1) {
                HotelCityBean cc = new HotelCityBean();
                cc.setName("选择区");
                cc.setLevel("-1");
                cc.setParentCode(c.getCode());
                cities.add(cc);
            } else if (index == 2) {
                HotelCityBean cc = new HotelCityBean();
                cc.setName("选择街道");
                cc.setLevel("-1");
                cc.setParentCode(c.getCode());
                cities.add(cc);
            }else {
                HotelCityBean cc = new HotelCityBean();
                cc.setName("请选择");
                cc.setLevel("-1");
                cc.setParentCode(c.getCode());
                cities.add(cc);
            }
        }catch (Exception e){
            LogUtils2.logStackTrace(e);
            HotelCityBean cc = new HotelCityBean();
            cc.setName("请选择");
            cc.setLevel("-1");
            cc.setParentCode(c.getCode());
            cities.add(cc);
        }
        // Highlights the prompt just after the chosen entry; for example, a city landing at index
        // 1 makes slot 2 selected.
        selectedIndex = cities.indexOf(c) + 1;
        notifyDataSetChanged();
    }

    public void setCities(List<HotelCityBean> cities) {
        // This check may remove the last entry from the caller's own list. An empty list throws
        // IndexOutOfBoundsException at get(size - 1).
        if (TextUtils.isEmpty(cities.get(cities.size() - 1).getMemo1())) {
            // the last entry is dropped when it has no memo1
            cities.remove(cities.get(cities.size() - 1));
        }
        // selectedIndex is not reset here, so callers adjust it with setSelectedIndex when the new
        // trail is shorter.
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HotelCityHolder holder, int position) {
        holder.bind(cities.get(position), selectedIndex);
    }

    @Override
    public HotelCityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cv = LayoutInflater.from(context).inflate(R.layout.item_simple_short_text, parent, false);
        HotelCityHolder holder = new HotelCityHolder(cv, context);
        holder.setOnItemClickListener(cityClickListener);
        return holder;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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

    /**
     * Returns the live list; changes made through it are not announced to the view.
     */
    public List<HotelCityBean> getCities() {
        return cities;
    }
}
