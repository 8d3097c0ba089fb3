/*
 * Keeps a list of NationBean rows for a RecyclerView whose view creation, binding, item count,
 * view type and the t and u members are all declared native. setNations swaps the whole list in
 * place and redraws every row, and getNations hands back that same list object rather than a copy.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.bean.NationBean;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class NationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private OnItemClickListener listener;
    private ArrayList<NationBean> nations = new ArrayList<>();

    public NationListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        t();
    }

    public void setNations(List<NationBean> nations) {
        // Clearing happens before copying, so a null argument makes addAll throw only after the
        // old rows are already gone.
        this.nations.clear();
        this.nations.addAll(nations);
        notifyDataSetChanged();
    }

    private native void t();

    public native void u(OnItemClickListener listener);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native int getItemCount();

    @Override
    public native int getItemViewType(int position);

    public ArrayList<NationBean> getNations() {
        return nations;
    }
}
