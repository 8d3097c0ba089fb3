/*
 * Keeps a list of NationBean rows for a RecyclerView: each row shows the country name, its English
 * name and a check mark on the selected entry, and a tap reports the row's view and position.
 * setNations swaps the whole list in place and redraws every row, and getNations hands back that
 * same list object rather than a copy.
 */
package com.jalbevia.trip.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.NationBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

public class NationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private ItemBinder listener;
    private ArrayList<NationBean> nations = new ArrayList<>();

    public NationListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        clearNations();
    }

    public void setNations(List<NationBean> nations) {
        // Copying happens before clearing, so a null argument makes the copy throw while the
        // old rows are still there.
        ArrayList<NationBean> copy = new ArrayList<>(nations);
        this.nations.clear();
        this.nations.addAll(copy);
        notifyDataSetChanged();
    }

    private void clearNations() {
        nations.clear();
    }

    public void setOnNationClickListener(ItemBinder listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = inflater.inflate(R.layout.train_item_search_nation, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.bindView(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NationBean nation = nations.get(position);
        ((TextView) holder.itemView.findViewById(R.id.listItemTv)).setText(nation.getCountryName());
        ((TextView) holder.itemView.findViewById(R.id.tvPath)).setText(nation.getEnglish());
        ImageView checkView = holder.itemView.findViewById(R.id.iv_single);
        // Rows are recycled, so both states are set.
        if (nation.isSelect()) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setImageResource(R.drawable.city_duigou);
        } else {
            checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return nations.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public ArrayList<NationBean> getNations() {
        return nations;
    }
}
