/*
 * Plain RecyclerView adapter that shows one DepartmentViewHolder per trip entry. addData appends
 * entries and refreshes, and each bind hands the holder its entry and the current
 * OnSelectChangeListener. The listener is read at bind time, so rows bound before setListener keep
 * the listener they were given until they are bound again.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;

import app.fee.ui.DepartmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareTripAdapter extends RecyclerView.Adapter<DepartmentViewHolder> {

    private List<TrainingTripBean.DataBean> data = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Set to each newly created holder, so it refers to the latest created one, which is not
     * necessarily visible.
     */
    private DepartmentViewHolder lastHolder;
    private ShareTripPersonAdapter.OnSelectChangeListener listener;

    public ShareTripAdapter(Context con) {
        inflater = LayoutInflater.from(con);
    }

    public void addData(List<TrainingTripBean.DataBean> data) {
        // Appends without removing duplicates, and a null list makes ArrayList.addAll throw a
        // NullPointerException.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, int position) {
        holder.bind(data.get(position));
        holder.setPersonListener(listener);
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_share_trip, parent, false);
        lastHolder = new DepartmentViewHolder(item);
        return lastHolder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setListener(ShareTripPersonAdapter.OnSelectChangeListener listener) {
        this.listener = listener;
    }
}
