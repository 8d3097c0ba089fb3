/*
 * Lists points detail entries and switches to a single empty-state row once clearData sets the
 * list to null. getItemViewType returns 1 for that null state and 2 otherwise, and
 * onCreateViewHolder maps type 1 to an ExtraViewHolder with the empty layout. onBindViewHolder
 * binds only IntegralViewHolder rows, so the empty row stays exactly as inflated.
 */
package com.daltaza.fkb.saas.android.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.IntegralForMonthBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.adapter2.ExtraViewHolder;
import app.authorization.ui.IntegralViewHolder;

public class IntegralDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Null means cleared. setData stores the caller's list itself without copying it, so the
     * caller's later edits to that list show up here.
     */
    private List<IntegralForMonthBean.DataBean.MyPointDetailVoBean.PersonalPointsDetailVosBean> items = new ArrayList<>();

    private ItemBinder listener;



    public IntegralDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only null selects the empty layout; a non-null empty list makes getItemCount return 0,
        // so no row is shown at all.
        if (items == null){
            return 1; //数据为空也展示空白布局
        }else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // One row so that the empty-state view appears when the list has been cleared.
        if (items == null) return 1;
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntegralViewHolder) {
            ((IntegralViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The points row is inflated and given the listener before the view type is checked, and
        // for type 1 it is replaced by the empty holder.
        View view = inflater.inflate(R.layout.integral_item_layout, parent, false);
        IntegralViewHolder integralViewHolder = new IntegralViewHolder(view);
        RecyclerView.ViewHolder holder = integralViewHolder;
        integralViewHolder.setListener(listener);
        if (viewType == 1) {
            view = inflater.inflate(R.layout.layout_integral_empty, parent, false);
            ExtraViewHolder emptyViewHolder = new ExtraViewHolder(view);
            holder = emptyViewHolder;
        }
        return holder;
    }

    public String getOrderNo3(int position) {
        // Returns an empty string when cleared; with a list set, a position outside it throws
        // IndexOutOfBoundsException.
        return items != null ? items.get(position).getOrderNo() : "";
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setData(List<IntegralForMonthBean.DataBean.MyPointDetailVoBean.PersonalPointsDetailVosBean> list){
        // Passing null here has the same effect as clearData and shows the empty row.
        this.items = list;
        notifyDataSetChanged();
    }

    public void clearData(){
        this.items = null;
        notifyDataSetChanged();
    }
}
