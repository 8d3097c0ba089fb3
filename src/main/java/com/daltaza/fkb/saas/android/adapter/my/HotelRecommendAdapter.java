/*
 * Supplies hotel recommendation results to a RecyclerView, and setData replaces the whole set and
 * repaints. Each HotelRecommendViewHolder receives the Context and the click handler when it is
 * created. A handler set after rows exist reaches only the holders created afterwards.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.android.sgcc.hotel.bean.HotelRecommendListBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.authorization.ui.HotelRecommendViewHolder;

public class HotelRecommendAdapter extends RecyclerView.Adapter<HotelRecommendViewHolder> {

    /**
     * Kept in addition to the inflater because HotelRecommendViewHolder takes a Context in its
     * constructor.
     */
    private final Context context;
    private final List<HotelRecommendListBean.DataBean.ResultBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    private ItemBinder listener;

    public HotelRecommendAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<HotelRecommendListBean.DataBean.ResultBean> list){
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public HotelRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hotel_recommend_item, parent, false);
        HotelRecommendViewHolder holder = new HotelRecommendViewHolder(view, context);
        // Passes the listener as it is at creation time, null included; holders are not updated
        // when setListener runs later.
        holder.setListener(listener);
        if (listener != null){
            holder.setListener(listener);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HotelRecommendViewHolder holder, int position) {
        // The position stays within items because getItemCount returns its size.
        HotelRecommendListBean.DataBean.ResultBean bean = items.get(position);
        holder.bind(bean);
    }
}
